/*
 * Adds a right-side gap, converted from dp to pixels, after each item except the last.
 */
package com.prironor.sdjk.ui.adapter.base

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of spaceDp dp after every item but the last. */
class HorizontalItemSpaceDecoration(context: Context?, spaceDp: Int) : RecyclerView.ItemDecoration() {
    /**
     * The dp value is scaled by density and truncated: 10 dp at density 2.75 gives 27 px. A null
     * context uses density 1.
     */
    private val space = (spaceDp * (context?.resources?.displayMetrics?.density ?: 1f)).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The last position, count - 1, gets no gap.
        if (position < (parent.adapter?.itemCount ?: 0) - 1) outRect.right = space
    }
}
