package com.garvivan.forum.util;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

/**
 * Bottom-sheet behaviour whose sheet keeps clear of the system bars: the window insets are added to
 * the sheet's own padding, at the bottom always and at the top when it fits the top.
 */
public class FixScrollingChildBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Pads view by the insets over its initial padding; the top only when fitTop.
     */
    public void onApplyInsets(boolean fitTop, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        int top = fitTop ? padding.top + insets.getSystemWindowInsetTop() : padding.top;
        ViewCompat.setPaddingRelative(view, padding.start, top, padding.end, padding.bottom + insets.getSystemWindowInsetBottom());
    }
}
