/*
 * Places every item on each layout pass, left to right, wrapping to a new row under the tallest
 * item of the previous row. Whether the view may scroll vertically comes from the scrollEnabled
 * flag. Auto-measure lets the RecyclerView size itself to the laid-out rows.
 */
package com.tuya.smart.dashboard.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right, wrapping to a new row when a row is full; scrolls vertically
 * only when enabled.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private boolean scrollEnabled = true;

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and every item is laid out again on each pass, not just the
        // visible ones.
        detachAndScrapAttachedViews(recycler);
        // The right edge of the usable area, inside the padding.
        int width = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // An item wraps only when it overflows and is not first in its row; with a width of
            // 300 and items 120 wide, the third starts at 240, reaches 360 and moves to a new row,
            // while a single item wider than the row still gets a row to itself.
            if (left + w > width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                // The next row starts below the tallest item of the finished row.
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, left, top, left + w, top + h);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }
}
