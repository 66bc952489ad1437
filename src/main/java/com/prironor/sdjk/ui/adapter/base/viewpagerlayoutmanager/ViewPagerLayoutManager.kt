/*
 * Lays pages out vertically, lets a PagerSnapHelper settle each scroll on one page, and turns
 * layout and scroll events into listener calls. The first layout that produces children reports
 * onInitComplete once and marks page 0 selected. After that, whenever scrolling stops on a page
 * other than selected, the previous page is released and the new one is reported as selected.
 */
package com.prironor.sdjk.ui.adapter.base.viewpagerlayoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import viewpager.OnViewPagerListener

/** A vertical list that snaps to one full-height page at a time and reports the pages. */
class ViewPagerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    /**
     * The last page reported to the listener; it stays NO_POSITION until the first layout.
     */
    private var selected = RecyclerView.NO_POSITION
    private var initDone = false

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // A RecyclerView accepts only one fling listener, and PagerSnapHelper fails to attach if
        // one is already set, so the helper is attached only when the slot is free.
        if (view.onFlingListener == null) snapHelper.attachToRecyclerView(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // initDone makes this fire once, even though onLayoutChildren runs on every layout pass.
        if (!initDone && childCount > 0) {
            initDone = true
            selected = 0
            listener?.onInitComplete()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Pages are settled only when scrolling stops; the snap view is the page the helper
        // centred on.
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val view: View = snapHelper.findSnapView(this) ?: return
        val position = getPosition(view)
        if (position == selected) return
        // The first argument is true when the move went to a higher position, and the second is
        // the page being left.
        if (selected != RecyclerView.NO_POSITION) listener?.onPageRelease(position > selected, selected)
        selected = position
        listener?.onPageSelected(position, position == itemCount - 1)
    }
}
