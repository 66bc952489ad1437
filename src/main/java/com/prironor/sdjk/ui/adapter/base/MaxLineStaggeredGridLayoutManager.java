/*
 * Caps a staggered grid's height at maxLines rows, measured from the first item. With more rows,
 * it measures with an exact height so the rest scroll; otherwise it measures normally.
 */
package com.prironor.sdjk.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid whose height stops growing at maxLines rows; more rows scroll.
 */
public class MaxLineStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private final int maxLines;

    public MaxLineStaggeredGridLayoutManager(int spanCount, int orientation, int maxLines) {
        super(spanCount, orientation);
        this.maxLines = maxLines;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Nothing is capped when there are no items.
        if (getItemCount() > 0 && state.getItemCount() > 0) {
            // The first item is borrowed to measure one row; every row is assumed to have its
            // height.
            View child = recycler.getViewForPosition(0);
            measureChildWithMargins(child, 0, 0);
            // This is ceiling division: 7 items in 3 spans give 3 rows.
            int rows = (getItemCount() + getSpanCount() - 1) / getSpanCount();
            if (rows > maxLines) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int rowHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // For example, rows of 100 px with maxLines 2 and 8 px padding top and bottom give
                // 216 px.
                int height = rowHeight * maxLines + getPaddingTop() + getPaddingBottom();
                // The borrowed view goes back to the recycler before the real measure.
                recycler.recycleView(child);
                super.onMeasure(recycler, state, widthSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                return;
            }
            recycler.recycleView(child);
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
