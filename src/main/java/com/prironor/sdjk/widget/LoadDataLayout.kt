package com.prironor.sdjk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows its content, or over it a loading, empty or error state; tapping the error state calls
 * the reload listener.
 */
class LoadDataLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val progress = ProgressBar(context)
    private val message = TextView(context)
    private val stateView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(progress)
        addView(message)
    }
    private var onReload: (() -> Unit)? = null
    private var status = CONTENT

    init {
        stateView.setOnClickListener { if (status == ERROR) onReload?.invoke() }
    }

    fun getStatus(): Int = status

    /** 10 loading, 11 content, 12 empty, 13 error. */
    fun setStatus(status: Int) {
        this.status = status
        if (stateView.parent == null) addView(stateView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        stateView.bringToFront()
        stateView.visibility = if (status == CONTENT) View.GONE else View.VISIBLE
        progress.visibility = if (status == LOADING) View.VISIBLE else View.GONE
        message.text = when (status) {
            LOADING -> "加载中..."
            EMPTY -> "暂无数据"
            ERROR -> "加载失败，点击重试"
            else -> ""
        }
    }

    fun setOnReloadListener(listener: () -> Unit) {
        onReload = listener
    }

    companion object {
        const val LOADING = 10
        const val CONTENT = 11
        const val EMPTY = 12
        const val ERROR = 13
    }
}
