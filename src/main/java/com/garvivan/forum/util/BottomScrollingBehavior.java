package com.garvivan.forum.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom-sheet behaviour of a sheet that holds a pager of lists (layout_behavior in the layout).
 * SheetCallback and addCallback are a second name for material's callback and addBottomSheetCallback.
 */
public class BottomScrollingBehavior<V extends View> extends BottomSheetBehavior<V> {

    public abstract static class SheetCallback extends BottomSheetCallback {
    }

    public BottomScrollingBehavior() {
        super();
    }

    public BottomScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(SheetCallback callback) {
        addBottomSheetCallback(callback);
    }

    /** The behaviour of view, which must be a CoordinatorLayout child with this behaviour set. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomScrollingBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomScrollingBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomScrollingBehavior");
        }
        return (BottomScrollingBehavior<V>) behavior;
    }
}
