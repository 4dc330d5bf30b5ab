package com.garvivan.forum.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

import unnamed.LoopPagerAdapter;
import unnamed.PageIndexUtil;

/**
 * Banner over a ViewPager2 with a LoopPagerAdapter: endless paging once it has two pages or more,
 * automatic turning every few seconds after start() (held while touched or while the lifecycle
 * is paused), a dot indicator kept on the real page, and touch start / end reported to a
 * listener so a parent can keep its own gestures off meanwhile.
 */
public class CustomBannerViewPager extends FrameLayout implements LifecycleEventObserver {

    public interface TouchEventListener {
        void onTouchStart();

        void onTouchEnd();
    }

    public interface OnPageClickListener {
        void onPageClick(View view, int position);
    }

    private static final long INTERVAL_MS = 3000;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoopPagerAdapter adapter;
    private IndicatorView indicator;
    private TouchEventListener touchEventListener;
    private boolean started;
    private boolean held;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getRealItemCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public CustomBannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public CustomBannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null && adapter != null) {
                    indicator.onPageSelected(PageIndexUtil.getRealPosition(position, adapter.getRealItemCount()));
                }
            }
        });
    }

    public void setTouchEventListener(TouchEventListener listener) {
        this.touchEventListener = listener;
    }

    /** Turning pauses and resumes with the lifecycle and stops for good when it is destroyed. */
    public void setLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    public void setIndicator(IndicatorView indicator) {
        this.indicator = indicator;
        syncIndicator();
    }

    /** Dot radius in px. */
    public void setIndicatorRadius(int radius) {
        if (indicator != null) indicator.setSliderWidth(radius * 2f);
    }

    /** Space between dots in px. */
    public void setIndicatorGap(int gap) {
        if (indicator != null) indicator.setSliderGap(gap);
    }

    /** Dot diameter in px. */
    public void setIndicatorSize(int size) {
        if (indicator != null) indicator.setSliderWidth(size);
    }

    /** Shows the pages of data (a null list keeps the old ones) from the first one. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        if (adapter == null) return;
        adapter.setItems(data);
        adapter.setLoopEnabled(true);
        adapter.notifyDataSetChanged();
        int count = adapter.getRealItemCount();
        // Starts in the middle of the looping range, on a position that maps to the first page.
        int start = adapter.getItemCount() > count ? adapter.getItemCount() / 2 - (adapter.getItemCount() / 2) % count : 0;
        viewPager.setCurrentItem(start, false);
        syncIndicator();
    }

    public void start() {
        started = true;
        schedule();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(turnPage);
    }

    private void schedule() {
        handler.removeCallbacks(turnPage);
        if (started && !held) {
            handler.postDelayed(turnPage, INTERVAL_MS);
        }
    }

    private void syncIndicator() {
        if (indicator != null && adapter != null) {
            indicator.setPageSize(adapter.getRealItemCount());
            indicator.onPageSelected(PageIndexUtil.getRealPosition(viewPager.getCurrentItem(), adapter.getRealItemCount()));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                held = true;
                handler.removeCallbacks(turnPage);
                if (touchEventListener != null) touchEventListener.onTouchStart();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                held = false;
                schedule();
                if (touchEventListener != null) touchEventListener.onTouchEnd();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            held = false;
            schedule();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            held = true;
            handler.removeCallbacks(turnPage);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stop();
            source.getLifecycle().removeObserver(this);
        }
    }
}
