/*
 * Keeps the scrolling content below an AppBarLayout padded at the bottom by the bar's remaining
 * scroll distance, so the end of the content stays reachable while the bar is partly collapsed.
 * Each time the bar moves, onDependentViewChanged recomputes that padding and requests layout only
 * if it changed.
 */
package com.garvivan.forum.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    public AppBarLayout appBarLayout;

    public FixScrollingBehavior() {
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * totalScrollRange plus top: with a range of 300 px and the bar moved up 120 px (top -120),
     * the padding is 180, and fully collapsed it is 0.
     */
    public final int getAppBarBottom(AppBarLayout abl) {
        return abl.getTotalScrollRange() + abl.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency seen is cached and used for every later call.
        if (appBarLayout == null)
            appBarLayout = (AppBarLayout) dependency;
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        int bottom = getAppBarBottom(appBarLayout);
        boolean bottomMarginUpdated = bottom != child.getPaddingBottom();
        if (bottomMarginUpdated) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    bottom);
            child.requestLayout();
        }
        // True if either the base offset update or the padding changed, telling CoordinatorLayout
        // the child moved or resized.
        return bottomMarginUpdated || result;
    }
}
