/*
 * Arranges children in wrapped rows in two passes that must agree: onMeasure walks the visible
 * children for the widest row and the sum of row heights, and onLayout repeats the walk to place
 * each child and record the rows used and the children in the first one and two rows. Both passes
 * cast to MarginLayoutParams, which the layout-params overrides ensure. setChildrenViewList
 * rebuilds the children and routes each tap through the one listener field.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, wrapping to a new line when a child does not fit, with
 * their margins. Tags added with setChildrenViewList report taps with their position.
 */
public class ZFlowLayout extends ViewGroup {
    public interface OnTagClickListener {
        void onTagClick(View view, int position);
    }

    /**
     * Read at tap time, so a listener set after setChildrenViewList still gets the taps.
     */
    private OnTagClickListener tagClickListener;
    /**
     * With the next two, reset and recounted in every onLayout: zero before the first layout, and
     * GONE children are not counted.
     */
    private int lineCount;
    private int twoLineViewCount;
    private int expandLineViewCount;

    public ZFlowLayout(Context context) {
        super(context);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the children with views; a tap on one reaches the tag listener. */
    public void setChildrenViewList(List<View> views) {
        // Old children go first, so each position equals both the list index and the child index.
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(v -> {
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(v, position);
                }
            });
            addView(view);
        }
    }

    /** The tag views in their order. */
    public List<View> getChildrenViewList() {
        // A new list each call, so changing it leaves the children alone; GONE children are
        // included.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        return views;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    /** Lines used by the last layout. */
    public int getLineCount() {
        return lineCount;
    }

    /** Children placed on the first two lines by the last layout. */
    public int getTwoLineViewCount() {
        return twoLineViewCount;
    }

    /** Children placed on the first line by the last layout. */
    public int getExpandLineViewCount() {
        return expandLineViewCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Under UNSPECIFIED the width is no limit, so all children stay on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than the row from opening an empty row first: it
            // sits alone and overflows. With available 100, widths 40, 50, 30 give rows [40, 50]
            // and [30], usedWidth 90.
            if (bounded && lineWidth > 0 && lineWidth + w > available) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is never closed inside the loop, so it is added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A right edge in this view's coordinates, since x starts at the left padding.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        lineCount = 0;
        twoLineViewCount = 0;
        expandLineViewCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > available) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
                lineCount++;
            }
            // The first visible child opens row 1 and each wrap counts one more. Widths 40, 50, 30
            // in 100 give rows 1, 1, 2: expandLineViewCount 2, twoLineViewCount 3, lineCount 2.
            // With no visible child lineCount stays 0.
            if (lineCount == 0) {
                lineCount = 1;
            }
            if (lineCount == 1) {
                expandLineViewCount++;
            }
            if (lineCount <= 2) {
                twoLineViewCount++;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * addView passes params failing this check to generateLayoutParams(LayoutParams), so the casts
     * in onMeasure and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
