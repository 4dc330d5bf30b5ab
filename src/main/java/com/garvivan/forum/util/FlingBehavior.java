/*
 * Changes an AppBarLayout's behavior so that a fling started in the scrolling content stops
 * driving the bar once the user touches it or a new nested scroll begins. isFlinging is set by
 * non-touch nested pre-scroll events, and isTouchDown follows ACTION_DOWN. isFlingBlocked copies
 * isFlinging on each intercepted touch, and while it is set, nested scroll and pre-scroll events
 * skip the base behavior. stopFling uses reflection to reach the base class's private fling
 * runnable and scroller, trying two field names, and cancels them. onStopNestedScroll clears both
 * fling flags.
 */
package com.garvivan.forum.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Copied from isFlinging on each intercepted touch. While true, onNestedScroll and
     * onNestedPreScroll do not call the base behavior.
     */
    public boolean isFlingBlocked;
    /**
     * isTouchDown is true only from an ACTION_DOWN until the next event of any other action,
     * including a move. isFlinging stays true from the first non-touch pre-scroll until
     * onStopNestedScroll.
     */
    public boolean isTouchDown = false, isFlinging;

    /**
     * Looks for mFlingRunnable two classes above this one and, on a miss, for flingRunnable three
     * classes above. It returns null if a superclass in that chain is absent. A
     * NoSuchFieldException from the second lookup propagates to the caller.
     */
    public final Field getFlingRunnableField() throws NoSuchFieldException {
        Field flingRunnableField;
        Class<?> headerBehaviorType = FlingBehavior.this.getClass().getSuperclass();
        try {
            flingRunnableField = headerBehaviorType != null && headerBehaviorType.getSuperclass() != null ? headerBehaviorType.getSuperclass().getDeclaredField("mFlingRunnable") : null;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            flingRunnableField = headerBehaviorType.getSuperclass().getSuperclass() != null
                    ? headerBehaviorType.getSuperclass().getSuperclass()
                    .getDeclaredField("flingRunnable") : null;
        }
        return flingRunnableField;
    }

    /**
     * Same two-step lookup for the scroller field (mScroller, then scroller), except that the
     * first miss is not printed.
     */
    public final Field getScrollerField() throws NoSuchFieldException {
        Field overScrollerField;
        Class<?> headerBehaviorType = FlingBehavior.this.getClass().getSuperclass();
        try {
            overScrollerField = headerBehaviorType != null && headerBehaviorType.getSuperclass() != null ? headerBehaviorType.getSuperclass().getDeclaredField("mScroller") : null;
        } catch (NoSuchFieldException e) {
            overScrollerField = headerBehaviorType.getSuperclass().getSuperclass() != null
                    ? headerBehaviorType.getSuperclass().getSuperclass()
                    .getDeclaredField("scroller") : null;
        }

        return overScrollerField;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout appBarLayout, MotionEvent ev) {
        // Captures the fling state before handling the event. A touch that arrives during a fling
        // therefore blocks the nested scroll events that follow, until onStopNestedScroll clears
        // the flags.
        isFlingBlocked = isFlinging; // fling passthrough check

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouchDown = true; // 按住

                stopFling(appBarLayout); // 解除fling
                break;
            default:
                isTouchDown = false;
                break;
        }
        return super.onInterceptTouchEvent(parent, appBarLayout, ev);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!isFlingBlocked)
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH)
            isFlinging = true; // 下滑加速，不再是手指按住，而是以惯性往下滑，则阻止它事件传递
        // If a finger is down while fling-driven scrolling is still arriving, nested scrolling of
        // that type on the target is stopped.
        if (isFlinging && isTouchDown) // 按住时，停止惯性传递事件
            ViewCompat.stopNestedScroll(target, type);
        if (!isFlingBlocked)
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    /**
     * Removes any posted fling runnable from the app bar and nulls the field so the base class
     * sees no fling in progress. It then aborts the scroller if it has not finished.
     * NoSuchFieldException and IllegalAccessException are swallowed.
     */
    public final void stopFling(AppBarLayout appBarLayout) {
        try {
            Field flingRunnableField = getFlingRunnableField();
            Field overScrollerField = getScrollerField();

            if (flingRunnableField != null)
                flingRunnableField.setAccessible(true);
            if (overScrollerField != null) {
                overScrollerField.setAccessible(true);
            }

            Runnable flingRunnable = flingRunnableField != null ? (Runnable) flingRunnableField.get(this) : null;
            final OverScroller overScroller = (OverScroller) overScrollerField.get(this);

            if (flingRunnable != null) {
                appBarLayout.removeCallbacks(flingRunnable);
                flingRunnableField.set(this, null);
            }

            if (overScroller != null && !overScroller.isFinished())
                overScroller.abortAnimation();
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        stopFling(child); // 开始嵌套滚动时，停止惯性滚动
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Clears both flags after the nested scroll ends, so the next gesture starts unblocked.
        isFlinging = false;
        isFlingBlocked = false;
    }

    /**
     * Tracks touch-down the same way as onInterceptTouchEvent but does not stop a fling.
     */
    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                @NonNull MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouchDown = true; // 按住
                break;
            default:
                isTouchDown = false;
                break;
        }
        return super.onTouchEvent(parent, child, ev);
    }

    /**
     * The context and attribute-set constructor lets CoordinatorLayout create this behavior from a
     * layout_behavior attribute in XML.
     */
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
