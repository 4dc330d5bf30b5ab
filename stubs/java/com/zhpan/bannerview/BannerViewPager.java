// Stand-in for BannerViewPager (com.zhpan.bannerview, not on Maven Central): a ViewPager2 in a
// FrameLayout showing the pages of its adapter, with an indicator view kept on the current page.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.BaseIndicatorView;

public class BannerViewPager extends FrameLayout {
    private final ViewPager2 viewPager;
    private RecyclerView.Adapter<?> adapter;
    private BaseIndicatorView indicatorView;
    private boolean disallowParentIntercept;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            syncIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            syncIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            syncIndicator();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorView != null) {
                    indicatorView.onPageScrolled(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) {
                    indicatorView.onPageSelected(position);
                }
            }
        });
    }

    /** The banner stops with the lifecycle; it does not auto-play, so nothing is kept from it. */
    public BannerViewPager setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager setAdapter(RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager setIndicatorView(BaseIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        syncIndicator();
        return this;
    }

    /** Creates the banner: attaches the adapter to the pager and the indicator to the pages. */
    public void create() {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.registerAdapterDataObserver(dataObserver);
        viewPager.setAdapter(adapter);
        syncIndicator();
    }

    /** Whether a touch that starts on the banner keeps the parent from taking it. */
    public BannerViewPager disallowParentInterceptDownEvent(boolean disallow) {
        disallowParentIntercept = disallow;
        return this;
    }

    /** Shows or hides the indicator (View.VISIBLE, INVISIBLE or GONE). */
    public BannerViewPager setIndicatorVisibility(int visibility) {
        if (indicatorView != null) {
            indicatorView.setVisibility(visibility);
        }
        return this;
    }

    /** Gives the pages new data; the adapter must be a BaseBannerAdapter. */
    @SuppressWarnings("unchecked")
    public void refreshData(java.util.List<?> list) {
        ((BaseBannerAdapter<Object>) adapter).setData(list);
        syncIndicator();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }


    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disallowParentIntercept && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void syncIndicator() {
        if (indicatorView != null) {
            indicatorView.setPageSize(adapter == null ? 0 : adapter.getItemCount());
            indicatorView.setCurrentPosition(viewPager.getCurrentItem());
            indicatorView.invalidate();
        }
    }
}
