/*
 * Shows a countdown label and steps it from 5 to 0 with a main-thread Handler, one post per
 * second. start resets the count and tells the listener it began, each tick lowers the count, and
 * reaching 0 calls onFinish. Leaving the window while a tick is pending calls onPause and cancels
 * the count.
 */
package com.prironor.sdjk.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Counts down 5 s, one second a step, showing the seconds left, then tells its listener. */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    interface CountdownListener {
        fun onStart()
        fun onPause()
        fun onFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: CountdownListener? = null
    private var left = 5
    private val tick = object : Runnable {
        override fun run() {
            left--
            text = "跳过 $left"
            // After start shows 5, the ticks show 4, 3, 2, 1 and then 0, when onFinish fires,
            // about 5 s after start.
            if (left <= 0) listener?.onFinish() else handler.postDelayed(this, 1000)
        }
    }

    fun setCountdownListener(listener: CountdownListener) {
        this.listener = listener
    }

    fun start() {
        // Removing a pending tick first keeps a repeated start from running two chains of ticks.
        handler.removeCallbacks(tick)
        left = 5
        text = "跳过 $left"
        listener?.onStart()
        handler.postDelayed(tick, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // onPause is reported only when a tick was still pending, that is, before the count
        // finished.
        if (handler.hasCallbacks(tick)) listener?.onPause()
        handler.removeCallbacks(tick)
    }
}
