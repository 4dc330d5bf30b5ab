/*
 * Hosts a sliding row: the first child fills the layout's width and the second sits just past its
 * right edge, so shifting both children left by up to the second child's width reveals it as a
 * menu. The offset field runs from 0 (closed) to -menuWidth (open) and records that shift; dragBy,
 * onLayout and the attach callbacks keep the children's positions in step with it. A nested
 * AutoScroller animates offset frame by frame, and touchMode tells whether a finger is down, a
 * drag is running or an animation is running. SlideTouchListener is added to a RecyclerView whose
 * direct children are these layouts. For each gesture it decides whether a swipe drags an item or
 * goes to the list, and it closes an open menu when another spot is touched.
 */
package com.garvivan.forum.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger;

/**
 * 可左滑菜单的容器
 * <p>
 * 必须有且仅有两个子视图，菜单视图定义布局为ViewGroup，内容视图为ViewGroup
 */
public class LeftSlideLayout extends ViewGroup {
    /**
     * True once onLayout has run. Before that, the child fields are still null, so the attach and
     * detach callbacks skip offsetChildren instead of dereferencing them.
     */
    private boolean laidOut = false;
    private static final String TAG = LeftSlideLayout.class.getName();

    /**
     * Both fields are set by ensureChildViews. leftView is child 0, which spans the layout's
     * width, and contentView is child 1, the part revealed by sliding.
     */
    private ViewGroup contentView = null;
    private ViewGroup leftView = null;
    private TouchMode touchMode = TouchMode.RESET;

    /**
     * Quintic ease-out: f(t) = (t - 1)^5 + 1 rises from 0 to 1 and flattens near the end. At t =
     * 0.5 it is 1 - 0.03125 = 0.96875, so about 97% of the distance is covered in the first half
     * of the animation.
     */
    private static final Interpolator SCROLL_INTERPOLATOR = new Interpolator() {
        // Interpolate distance to decelerate it.
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    /**
     * Created in the constructor, so every instance has one.
     */
    private AutoScroller scroller = null;

    /**
     * The furthest the children may slide. onLayout sets it from child 1's width plus its
     * horizontal margins.
     */
    private int menuWidth;
    /**
     * Current shift of both children: 0 when closed and -menuWidth when open. dragBy keeps it
     * within [-menuWidth, 0].
     */
    private int offset = 0;

    public LeftSlideLayout(Context context) {
        this(context, null);
    }

    public LeftSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new AutoScroller(context);
    }

    /**
     * Returns the topmost child whose current bounds contain (x, y), or null if none does. It
     * scans from the last child because later children draw above earlier ones. x and y are in the
     * group's coordinates, and the bounds include any offsetLeftAndRight shift, so the hit test
     * follows the slid position.
     */
    private static View findChildAt(ViewGroup group, int x, int y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View v = group.getChildAt(i);
            if (x >= v.getLeft() && x < v.getRight() &&
                    y >= v.getTop() && y < v.getBottom()) {
                return v;
            }
        }
        return null;
    }

    /**
     * Only MarginLayoutParams are accepted because onMeasure and onLayout cast every child's
     * params to that type.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return (p instanceof MarginLayoutParams) && super.checkLayoutParams(p);
    }

    /**
     * Animates to closed. It returns at once if the menu is already closed or if an animation
     * toward 0 is running (reverse false). An opening animation is aborted first, so the new one
     * starts from the current offset.
     */
    public void closeMenu() {
        if (offset == 0) {
            return;
        }
        if (touchMode == TouchMode.FLING && !scroller.isReverse()) {
            return;
        }
        if (touchMode == TouchMode.FLING) {
            scroller.abort();
        }
        scroller.smoothScrollTo(offset, 0);
    }

    /**
     * Caches the two children. It returns false unless there are exactly two children and both are
     * ViewGroups, in which case onMeasure and onLayout throw.
     */
    private boolean ensureChildViews() {
        if (getChildCount() != 2) {
            return false;
        }
        View v = getChildAt(0);
        if (!(v instanceof ViewGroup)) {
            return false;
        }
        leftView = (ViewGroup) v;
        v = getChildAt(1);
        if (!(v instanceof ViewGroup)) {
            return false;
        }
        contentView = (ViewGroup) v;
        return true;
    }

    /**
     * Children added without params fill the layout on both axes.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Non-margin params are wrapped, so width and height carry over and the margins start at
        // zero.
        return p instanceof MarginLayoutParams ? p : new MarginLayoutParams(p);
    }

    public TouchMode getTouchMode() {
        return touchMode;
    }

    /**
     * Called by SlideTouchListener when the finger lifts. The argument is the horizontal velocity
     * in pixels per second, positive when moving right.
     */
    void fling(final int serror) {
        scroller.onRelease(offset, serror);
    }

    /**
     * Any non-zero offset counts as open, including a partial drag.
     */
    public boolean isMenuOpen() {
        return offset != 0;
    }

    /**
     * Shifts both children by olr pixels without a layout pass. Callers pass the change in offset,
     * not its new value.
     */
    void offsetChildren(final int olr) {
        // 将两个子容器一起水平移动
        ViewCompat.offsetLeftAndRight(leftView, olr);
        ViewCompat.offsetLeftAndRight(contentView, olr);
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        // Mirror of closeMenu. It skips when the menu is fully open or an opening animation
        // (reverse true) is running; otherwise it aborts a closing animation and animates to
        // -menuWidth.
        if (offset == -menuWidth) {
            return;
        }
        if (touchMode == TouchMode.FLING && scroller.isReverse()) {
            return;
        }
        if (touchMode == TouchMode.FLING) {
            scroller.abort();
        }
        scroller.smoothScrollTo(offset, -menuWidth);
    }

    /**
     * Snaps to the nearer end without using velocity; it is used when a gesture is cancelled. With
     * menuWidth 200, offset -101 opens and -100 closes.
     */
    void settle() {
        if (offset < -menuWidth / 2) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    /**
     * Moves by dx and clamps the result to [-menuWidth, 0]. It returns true only when the move
     * would pass the bound it heads toward. For example, with menuWidth 200, offset -190 and dx
     * -30 give -220, which is clamped to -200, so the children move -10 and the result is true.
     */
    boolean dragBy(int dx) {
        if (dx == 0) {
            return false;
        }
        int noff = dx + offset;
        boolean needen = false;
        // Only the bound in the direction of travel is tested, because offset already lies in
        // range.
        if ((dx > 0 && noff > 0) || (dx < 0 && noff < -menuWidth)) {
            noff = Math.max(Math.min(noff, 0), -menuWidth);
            needen = true;
        }
        // The children are moved by the clamped difference before offset is updated, which keeps
        // their positions and the field in step.
        offsetChildren(noff - offset);
        offset = noff;
        return needen;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A laid-out layout left open is slid back by -offset, so each attach starts closed.
        if (offset == 0 || !laidOut) {
            offset = 0;
            return;
        }
        offsetChildren(-offset);
        offset = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The same reset happens on detach. removeCallbacks also drops any pending animation
        // frame, so the scroller stops running on a detached view.
        if (offset == 0 || !laidOut) {
            offset = 0;
            removeCallbacks(scroller);
            return;
        }
        offsetChildren(-offset);
        offset = 0;
        removeCallbacks(scroller);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes events away from the layout's own children in two cases: a DOWN on child 0 while
        // open, and an UP on child 0 in TAP mode while open. onTouchEvent then closes the menu
        // instead of the child handling the tap.
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                final View v = findChildAt(this, x, y);
                if (v != null && v == leftView && offset != 0) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                View v = findChildAt(this, x, y);
                if (v != null && v == leftView && touchMode == LeftSlideLayout.TouchMode.TAP) {
                    // 菜单打开时拦截，以便关闭菜单
                    if (offset != 0) {
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Set while onLayout runs, so requestLayout calls made during that pass are dropped instead of
     * scheduling another pass.
     */
    private boolean inLayout;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Both measure and layout need the two-ViewGroup structure and throw a RuntimeException
        // without it.
        if (!ensureChildViews()) {
            throw new RuntimeException("LeftSlideLayout的子视图不符合规定");
        }

        inLayout = true;

        int l = getPaddingLeft();
        int t = getPaddingTop();
        int r = getPaddingRight();
        int b = getPaddingBottom();

        MarginLayoutParams lp = (MarginLayoutParams) leftView.getLayoutParams();

        // 这里为LeftSlideLayout的子视图进行布局
        int l2 = l + lp.leftMargin;
        int t2 = t + lp.topMargin;
        // Child 0 spans the full width inside the padding and its own margins, so r2 is its right
        // edge.
        int r2 = getWidth() - (r + lp.rightMargin);
        int b2 = getHeight() - (b + lp.bottomMargin);
        leftView.layout(l2, t2, r2, b2);

        lp = (MarginLayoutParams) contentView.getLayoutParams();
        // Child 1 starts at child 0's right edge plus its left margin and takes its measured
        // width, so at offset 0 it lies to the right of child 0.
        l2 = r2 + lp.leftMargin;
        t2 = t + lp.topMargin;
        r2 = l2 + contentView.getMeasuredWidth();
        b2 = getHeight() - (b + lp.bottomMargin);
        contentView.layout(l2, t2, r2, b2);

        // menuWidth includes both horizontal margins of child 1, so opening reveals the child
        // together with its margins.
        menuWidth = contentView.getWidth() + lp.leftMargin + lp.rightMargin;
        // The layout() calls above put both children back at their closed positions, so the old
        // offset is snapped against the new menuWidth and applied again. With menuWidth 200, -120
        // becomes -200 and -80 becomes 0.
        offset = offset < -menuWidth / 2 ? -menuWidth : 0;
        offsetChildren(offset);

        inLayout = false;
        laidOut = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!ensureChildViews()) {
            throw new RuntimeException("LeftSlideLayout的子视图不符合规定");
        }

        final int ws = MeasureSpec.getMode(widthMeasureSpec);
        int wd = MeasureSpec.getSize(widthMeasureSpec);
        final int hs = MeasureSpec.getMode(heightMeasureSpec);
        int hd = MeasureSpec.getSize(heightMeasureSpec);

        final int extraWidth = getPaddingLeft() + getPaddingRight();
        final int extraHeight = getPaddingTop() + getPaddingBottom();

        // left view
        MarginLayoutParams lp = (MarginLayoutParams) leftView.getLayoutParams();
        final int hExtra = extraWidth + lp.leftMargin + lp.rightMargin;
        final int vExtra = extraHeight + lp.topMargin + lp.bottomMargin;
        measureChildWithMargins(leftView, widthMeasureSpec, hExtra, heightMeasureSpec, vExtra);

        // The layout's own size follows child 0 only. EXACTLY keeps the spec size, AT_MOST takes
        // the smaller of the spec and the child plus padding and margins, and UNSPECIFIED takes
        // the child's size. Child 1 never widens the layout.
        if (ws == MeasureSpec.AT_MOST) {
            wd = Math.min(wd, leftView.getMeasuredWidth() + hExtra);
        } else if (ws == MeasureSpec.UNSPECIFIED) {
            wd = leftView.getMeasuredWidth() + hExtra;
        }
        if (hs == MeasureSpec.AT_MOST) {
            hd = Math.min(hd, leftView.getMeasuredHeight() + vExtra);
        } else if (hs == MeasureSpec.UNSPECIFIED) {
            hd = leftView.getMeasuredHeight() + vExtra;
        }
        setMeasuredDimension(wd, hd);

        // content view
        lp = (MarginLayoutParams) contentView.getLayoutParams();
        // Child 1 gets an unspecified width, so it takes its own preferred width. Its height is
        // exact: this layout's measured height minus vertical padding and its margins. For
        // example, 120 high with padding 8 + 8 and margins 4 + 4 leaves 96.
        final int ccw = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int cch = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - lp.topMargin - lp.bottomMargin - extraHeight, MeasureSpec.EXACTLY);
        contentView.measure(ccw, cch);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true on a DOWN over child 0 while open keeps the rest of the gesture coming
        // here, and the matching UP in TAP mode closes the menu. All other events return false.
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                final View v = findChildAt(this, x, y);
                if (v != null && v == leftView && offset != 0) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                View v = findChildAt(this, x, y);
                if (v != null && v == leftView && touchMode == LeftSlideLayout.TouchMode.TAP) {
                    // 关闭菜单
                    if (offset != 0) {
                        closeMenu();
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding the layout only clears the field, so isMenuOpen reports closed. The next onLayout
        // places the children at the closed position because offset is then 0.
        if (getVisibility() != VISIBLE) {
            offset = 0;
            invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!inLayout) super.requestLayout();
    }

    public void setTouchMode(TouchMode mode) {
        // Leaving FLING aborts the running animation, even when the new mode is FLING again.
        // smoothScrollTo relies on this to stop an earlier animation.
        switch (touchMode) {
            case FLING:
                scroller.abort();
                break;
            default:
                break;
        }
        touchMode = mode;
    }

    /**
     * A Runnable reposted on each animation frame while the Scroller computes the target offset;
     * each frame applies the change through dragBy. Once finished is set, run returns at once.
     */
    private class AutoScroller implements Runnable {
        Scroller scroller;
        boolean finished;
        /**
         * True for animations toward a more negative offset, that is, toward open.
         */
        boolean reverse;
        /**
         * Release speed in pixels per second above which a release counts as a fling.
         */
        int minFlingVelocity;

        AutoScroller(Context context) {
            scroller = new Scroller(context, SCROLL_INTERPOLATOR);
            finished = false;
            reverse = false;
            ViewConfiguration configuration = ViewConfiguration.get(context);
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        }

        void abort() {
            // Marks the task cancelled. The pending frame is removed only while the Scroller is
            // still running.
            if (!finished) {
                finished = true;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    removeCallbacks(this);
                }
            }
        }

        boolean isReverse() {
            return reverse;
        }

        void onRelease(int offset, int velocityX) {
            Logger.e(TAG, offset + "");
            // A fast rightward release closes and a fast leftward one opens, each only if not
            // already there. Otherwise the layout snaps to the nearer end. Unlike settle, the
            // exact midpoint opens here: with menuWidth 200, offset -100 goes to -200.
            if (velocityX > minFlingVelocity && offset != 0) {
                smoothScrollTo(offset, 0);
                return;
            } else if (velocityX < -minFlingVelocity && offset != -menuWidth) {
                smoothScrollTo(offset, -menuWidth);
                return;
            }
            smoothScrollTo(offset, offset <= -menuWidth / 2 ? -menuWidth : 0);
        }

        void smoothScrollTo(int x0, int x1) {
            if (x0 == x1) {
                return;
            }
            Logger.e(TAG, x0 + " " + x1);
            // setTouchMode(FLING) runs first because it aborts any earlier animation and sets
            // finished. finished is cleared after it, so the new run is not treated as cancelled.
            // The duration is a fixed 400 ms whatever the distance.
            setTouchMode(TouchMode.FLING);
            finished = false;
            reverse = x1 < x0;
            scroller.startScroll(x0, 0, x1 - x0, 0,400);
            ViewCompat.postOnAnimation(LeftSlideLayout.this, this);
        }

        @Override
        public void run() {
            Logger.e(TAG, finished + "");
            if (finished) {  // NB: this happens if the task was canceled
                return;
            }
            // The Scroller's x axis is the offset itself, so each frame moves the children by the
            // gap between offset and the current x.
            final boolean more = scroller.computeScrollOffset();
            final int x = scroller.getCurrX();
            Logger.e(TAG, x + "");
            final boolean end = dragBy(x - offset);
            if (!more || end) {    // scroll finished or hit a bound
                // At a bound, the Scroller is stopped and no more frames are posted. Switching
                // from FLING to RESET also marks the task finished through abort.
                if (end) {
                    removeCallbacks(this);
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    setTouchMode(TouchMode.RESET);
                }
                // When the Scroller has run out and offset is non-zero, the field is snapped to
                // the nearer end and one more frame is posted.
                if (!more) {
                    setTouchMode(TouchMode.RESET);
                    if (offset != 0) {
                        offset = Math.abs(offset) > menuWidth / 2 ? -menuWidth : 0;
                        ViewCompat.postOnAnimation(LeftSlideLayout.this, this);
                        return;
                    }
                }
                return;
            }
            ViewCompat.postOnAnimation(LeftSlideLayout.this, this);
        }
    }

    /**
     * touchMode drives both the layout's tap handling and SlideTouchListener's choice between
     * dragging an item and letting the list scroll.
     */
    public enum TouchMode {
        // Idle, no touch or animation in progress
        RESET,

        // The view follows the finger
        DRAG,

        // Animating toward the open or closed position
        FLING,

        // Finger down, direction not yet decided
        TAP
    }

    /**
     * Tracks one LeftSlideLayout at a time in the layout field. Items must be direct RecyclerView
     * children, because findChildAt tests only rv's children. While dragging, downX and downY hold
     * the last position used, not the original down point.
     */
    public static class SlideTouchListener implements RecyclerView.OnItemTouchListener {
        VelocityTracker velocityTracker;
        LeftSlideLayout layout;
        float downX, downY;
        /**
         * Id of the pointer whose movement drives the drag; -1 when there is no gesture.
         */
        int activePointerId;

        /**
         * intercepted records that RecyclerView's own intercept claimed the gesture.
         * dispatchingToChild guards against re-entry, since RecyclerView.onInterceptTouchEvent
         * calls its item touch listeners, this one included.
         */
        boolean intercepted, dispatchingToChild;
        int touchSlop;
        int maxFlingVelocity;

        public SlideTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
            activePointerId = -1;
            intercepted = false;
            dispatchingToChild = false;
        }

        private void reset() {
            // layout is kept, so a later DOWN on the same item still finds it tracked.
            intercepted = false;
            activePointerId = -1;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // 正在把事件交给RecyclerView自身判断时不处理
            if (dispatchingToChild) {
                return false;
            }
            final int action = e.getActionMasked();
            // Created lazily and recycled by reset at each UP or CANCEL.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(e);
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    activePointerId = e.getPointerId(0);
                    final float fdX = e.getX();
                    final float fdY = e.getY();
                    downX = fdX;
                    downY = fdY;

                    // 点击未定
                    boolean forbid = false;
                    boolean requestHandle = false;
                    final View v = findChildAt(rv, (int) fdX, (int) fdY);
                    LeftSlideLayout lsl = null;
                    if (!(v instanceof LeftSlideLayout)) {
                        forbid = true;
                    } else {
                        lsl = (LeftSlideLayout) v;
                    }

                    // 0.点击需要分发
                    // 1.当前空白地方点击，且当前有不为该子项的menu打开，需要拦截
                    if (forbid || layout == null || layout != lsl) {
                        // A DOWN outside the tracked item closes that item's menu if it is open,
                        // and requestHandle then consumes the gesture so the tap only closes it.
                        // The item hit, if any, becomes the tracked one in TAP mode.
                        forbid = true;
                        if (layout != null && layout.isMenuOpen()) {
                            requestHandle = true;
                            layout.closeMenu();
                            layout = null;
                        }
                        if (lsl != null) {
                            layout = lsl;
                            layout.setTouchMode(TouchMode.TAP);
                        } else {
                            layout = null;
                        }
                    }

                    // A DOWN on the same item again: catching a running animation turns it into a
                    // drag and claims the gesture. Otherwise it enters TAP, and an open menu stops
                    // the list's parent from taking the gesture.
                    if (!forbid) {
                        boolean disallowParent = false;
                        if (layout.getTouchMode() == TouchMode.FLING) {
                            layout.setTouchMode(TouchMode.DRAG);
                            requestHandle = true;
                            disallowParent = true;
                        } else {
                            layout.setTouchMode(TouchMode.TAP);
                            if (layout.isMenuOpen()) {
                                disallowParent = true;
                            }
                        }
                        if (disallowParent) {
                            final ViewParent parent = rv.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }

                    // 确定后一方面分发一方面拦截
                    // 通知子项拦截并分发触摸事件(根据是否需要处理决定)
                    dispatchingToChild = true;
                    // RecyclerView is asked with the guard set. If it wants the gesture, this
                    // listener steps back; otherwise it claims the gesture only when requestHandle
                    // is set.
                    intercepted = rv.onInterceptTouchEvent(e);
                    dispatchingToChild = false;
                    if (intercepted) {
                        return false;
                    } else {
                        return requestHandle;
                    }
                }
                case MotionEvent.ACTION_MOVE: {
                    final int index = e.findPointerIndex(activePointerId);
                    // A move that does not contain the active pointer is skipped.
                    if (index == -1) {
                        break;
                    }
                    if (intercepted) {
                        // Once RecyclerView owns the gesture, a menu still open is closed and the
                        // move is left to the list.
                        if (layout != null && layout.isMenuOpen()) {
                            // RecyclerView已接管滑动，关闭菜单
                            layout.closeMenu();
                        }
                        return false;
                    }
                    final int x = (int) (e.getX(index) + 0.5f);
                    final int y = (int) ((int) e.getY(index) + 0.5f);
                    // A drag resets downX and downY on every move, so while dragging dx and dy are
                    // per-event deltas.
                    int dx = (int) (x - downX);
                    int dy = (int) (y - downY);
                    int adx = Math.abs(dx);
                    int ady = Math.abs(dy);
                    if (layout != null && !intercepted) {
                        if (layout.getTouchMode() == TouchMode.TAP) {
                            // 按下后根据滑动方向决定是否拖动
                            if (adx > touchSlop && adx > ady) {
                                // A horizontal move beyond touchSlop that outweighs the vertical
                                // one starts a drag. The slop is subtracted so the item does not
                                // jump: with slop 16 and dx 25, it moves 9.
                                layout.setTouchMode(TouchMode.DRAG);
                                // 忽略满足瞬间dx
                                ViewParent parent = rv.getParent();
                                parent.requestDisallowInterceptTouchEvent(true);
                                dx = dx > 0 ? dx - touchSlop : dx + touchSlop;
                            } else {
                                // 未满足阈值就交给RecyclerView判断
                                dispatchingToChild = true;
                                intercepted = rv.onInterceptTouchEvent(e);
                                dispatchingToChild = false;
                                if (intercepted) {
                                    // 滑动距离失败之前分发并接受子元素处理，关闭本项
                                    layout.closeMenu();
                                }
                            }
                        }
                        // Returning true makes RecyclerView send the rest of the gesture to
                        // onTouchEvent. The first drag step can happen in the same event that
                        // switched to DRAG.
                        if (layout.getTouchMode() == TouchMode.DRAG) {
                            downX = x;
                            downY = y;
                            layout.dragBy(dx);
                            return true;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    final int index = e.getActionIndex();
                    final int id = e.getPointerId(index);
                    if (id == activePointerId) {
                        // 手指不再是主要手指，选择一个移动
                        final int newIndex = index == 0 ? 1 : 0;
                        // Index 1 is used when the lifted pointer was at 0, and index 0 otherwise.
                        // The reference point is rebased so the drag does not jump.
                        activePointerId = e.getPointerId(newIndex);
                        downX = e.getX(newIndex);
                        downY = e.getY(newIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    final int index = e.getActionIndex();
                    // The newest finger takes over, and the reference point moves to it.
                    activePointerId = e.getPointerId(index);
                    downX = e.getX(index);
                    downY = e.getY(index);
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    if (layout != null) {
                        // A cancelled gesture snaps the item to the nearer end without using
                        // velocity.
                        layout.settle();
                    }
                    reset();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    boolean handled = false;
                    if (layout != null && layout.getTouchMode() == TouchMode.DRAG) {
                        final VelocityTracker velocityTracker = this.velocityTracker;
                        // Velocity is in pixels per second (unit 1000 ms), capped at the system's
                        // maximum fling velocity. handled is true only when a drag ends.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int vX = (int) velocityTracker.getXVelocity(activePointerId);
                        layout.fling(vX);
                        handled = true;
                    }
                    reset();
                    return handled;
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Gets the events after the intercept claimed the gesture. It follows the active
            // pointer only during DRAG and ends with a fling, a settle or a reset.
            final int action = e.getActionMasked();
            final int actionIndex = e.getActionIndex();
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(e);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: {
                    activePointerId = e.getPointerId(actionIndex);
                    downX = e.getX(actionIndex);
                    downY = e.getY(actionIndex);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    final int index = e.findPointerIndex(activePointerId);
                    if (index == -1) {
                        // 收到无效id事件，可能不是我们自己的
                        return;
                    }
                    final float x = e.getX(index);
                    final int y = (int) e.getY(index);
                    final int dx = (int) (x - downX);
                    if (layout != null && layout.getTouchMode() == TouchMode.DRAG) {
                        downX = x;
                        downY = y;
                        layout.dragBy(dx);
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    final int id = e.getPointerId(actionIndex);
                    if (id == activePointerId) {
                        // 手指不再是主要手指，选择另一个
                        final int newIndex = actionIndex == 0 ? 1 : 0;
                        activePointerId = e.getPointerId(newIndex);
                        downX = e.getX(newIndex);
                        downY = e.getY(newIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    if (layout != null) {
                        layout.settle();
                    }
                    reset();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Same release handling as in the intercept path.
                    if (layout != null && layout.getTouchMode() == TouchMode.DRAG) {
                        final VelocityTracker velocityTracker = this.velocityTracker;
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        final int xv = (int) velocityTracker.getXVelocity(activePointerId);
                        layout.fling(xv);
                    }
                    reset();
                    break;
                }
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
