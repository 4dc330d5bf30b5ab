// Stand-in for TwinklingRefreshLayout (com.lcodecore:twinklingrefreshlayout, not on Maven Central): a
// FrameLayout around a scrolling child. Pulling down at the child's top past a threshold refreshes,
// pulling up at its bottom loads more; startRefresh/startLoadMore do the same from code, and the
// finish calls end them. The obfuscated B/C/E names the app also uses are kept.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private PullListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final float threshold;
    private float downY;
    private float pulled;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(PullListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void startRefresh() {
        if (!enableRefresh || refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        // As the library does after its header animation: the listener, set by a binding pass that
        // may still be pending, hears of the refresh on the next turn of the main loop.
        post(() -> {
            if (listener != null) {
                listener.onRefresh(this);
            }
        });
    }

    public void startLoadMore() {
        if (!enableLoadmore || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (refreshing) {
            refreshing = false;
            if (listener != null) {
                listener.onFinishRefresh();
            }
        }
    }

    public void finishLoadmore() {
        if (loadingMore) {
            loadingMore = false;
            if (listener != null) {
                listener.onFinishLoadMore();
            }
        }
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulled = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > 0 && enableRefresh && !target.canScrollVertically(-1))
                        || (dy < 0 && enableLoadmore && !target.canScrollVertically(1));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulled = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                pulled = ev.getY() - downY;
                if (listener != null) {
                    if (pulled > 0) {
                        listener.onPullingDown(this, pulled / threshold);
                    } else {
                        listener.onPullingUp(this, -pulled / threshold);
                    }
                }
                if (enableOverScroll) {
                    View target = target();
                    if (target != null) {
                        target.setTranslationY(pulled / 2);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View target = target();
                if (target != null) {
                    target.setTranslationY(0);
                }
                if (listener != null) {
                    if (pulled > 0) {
                        listener.onPullDownReleasing(this, pulled / threshold);
                    } else if (pulled < 0) {
                        listener.onPullUpReleasing(this, -pulled / threshold);
                    }
                }
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && pulled >= threshold) {
                    startRefresh();
                } else if (up && pulled <= -threshold) {
                    startLoadMore();
                } else if (listener != null && pulled > 0) {
                    listener.onRefreshCanceled();
                } else if (listener != null && pulled < 0) {
                    listener.onLoadMoreCanceled();
                }
                pulled = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * What the library's gesture decorators read from the layout, under its shrunk names: w() the
     * touch slop, v() the scrolling child, b() whether an over-scroll may run now, h() whether
     * over-scroll is enabled, m() the animator of the over-scroll.
     */
    public interface d {
        int w();

        View v();

        boolean b();

        boolean h();

        OverScrollAnimator m();
    }

    /**
     * Over-scroll animations of a fling that reaches an edge: F(velocity, ticks) past the top,
     * E(velocity, ticks) past the bottom; ticks is how long the fling ran before it got there.
     */
    public interface OverScrollAnimator {
        void E(float velocity, int ticks);

        void F(float velocity, int ticks);
    }
}
