/*
 * Measures a RecyclerView grid from its content by measuring every item during onMeasure. Each
 * position is measured through measureItem, which adds the item's margins and accounts for the
 * layout's padding. The size of the first item in each span group is summed along the scroll
 * direction, and item 0 alone sets the cross size. A dimension whose spec is EXACTLY keeps the
 * size it was given.
 */
package com.garvivan.forum.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 这个Manager的作用是实现wrap_content
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch buffer reused by measureItem: index 0 holds measured width plus horizontal margins,
     * and index 1 holds height plus vertical margins. It keeps the previous values when a position
     * is skipped or fails.
     */
    public int[] itemSize = new int[2];
    /**
     * Saved by onMeasure so measureItem can bound positions by the state's item count, which means
     * measureItem relies on onMeasure having run first.
     */
    public RecyclerView.State state;

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        this.state = state;
        int width = 0;
        int height = 0;

        int count = getItemCount();
        int span = getSpanCount();
        // Only positions divisible by the span count add to the total, so each row or column
        // counts once, by its first item. For example, with 7 items in 3 spans laid out
        // vertically, items 0, 3 and 6 add their heights, giving three rows.
        for (int i = 0; i < count; i++) {
            measureItem(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);

            if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                if (i % span == 0) {
                    width += itemSize[0];
                }
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                if (i % span == 0) {
                    height += itemSize[1];
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }
        }
        // EXACTLY keeps the parent's size. AT_MOST and UNSPECIFIED take the summed content size,
        // which is not clamped to the AT_MOST limit.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ?
                widthSize : width, heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    public final void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec,
                                  int heightSpec, int[] size) {
        // Positions at or beyond the state's item count leave the size buffer untouched.
        if (position < state.getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    size[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    size[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Hands the view back to the recycler after measuring, so the later layout
                    // pass can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Any failure getting or measuring the view is printed, and the buffer keeps its
                // previous values for this position.
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes a span count of 1, so getSpanCount in onMeasure returns 1 unless setSpanCount changes
     * it.
     */
    protected FullyGridLayoutManager() {
        super(null, 1);
    }
}
