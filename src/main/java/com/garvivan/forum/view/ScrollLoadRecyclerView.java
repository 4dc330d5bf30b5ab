/*
 * Turns scroll events into a load-more callback. onScrolled records the last visible adapter
 * position from the layout manager, detecting the manager's kind once and caching it in
 * layoutType. When scrolling stops, onScrollStateChanged compares that stored position with the
 * item count and calls loadMoreListener.onLoadMore(). The listener and the threshold
 * scrollCountToEnd are set through setLoadingData and setScrollCountToEnd.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import unnamed.Logger;

/**
 * RecyclerView that calls loadMoreListener when the last visible position reaches the item count
 * minus scrollCountToEnd. Only linear, grid and staggered-grid layout managers are supported.
 */
public class ScrollLoadRecyclerView extends RecyclerView {
    /**
     * Written by onScrolled and read by onScrollStateChanged; starts at 0.
     */
    public int lastVisiblePosition; // 最后一个可见元素的位置
    public LoadMoreListener loadMoreListener; // 加载更多数据的监听
    public LayoutManagerType layoutType;
    /**
     * Reused buffer with one last-visible position per staggered span, sized to the span count on
     * first use.
     */
    public int[] lastStaggeredPositions;
    public int scrollCountToEnd=1;

    public ScrollLoadRecyclerView(Context context) {
        super(context);
    }

    public ScrollLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    // 获取数组中的最大值
    public final int findMaxValue(int[] values) {
        // Linear scan seeded with values[0], so the array must hold at least one element.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        // Checked only when the scroll state becomes idle, and a layout manager must be set
        // by then. The match is a threshold: with 20 items and scrollCountToEnd 1 it fires once
        // position 19 or later is the last visible one.
        int visibleItemCount = layoutManager.getChildCount(); // 可见元素个数
        int totalItemCount = layoutManager.getItemCount(); // 所有元素个数
        Logger.log("layoutManagerType===lastVisibleItemPosition="+lastVisiblePosition+",totalItemCount="+(totalItemCount - scrollCountToEnd)+",state=RecyclerView.SCROLL_STATE_IDLE is"+(state == RecyclerView.SCROLL_STATE_IDLE));
        // visibleItemCount > 0 keeps an empty list from firing: with no items the threshold is -1
        // and the initial lastVisiblePosition of 0 would pass it. The listener is called on each
        // idle stop while the end stays visible.
        if (state == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0
                && lastVisiblePosition >= totalItemCount - scrollCountToEnd) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        LayoutManager layoutManager = getLayoutManager();
        // Detected once, so a layout manager set later keeps the first kind. LinearLayoutManager
        // is tested first and GridLayoutManager extends it, so a grid is recorded as LINEAR, which
        // calls the same lookup method.
        if (layoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = LayoutManagerType.LINEAR;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LayoutManagerType.STAGGERED_GRID;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutType = LayoutManagerType.GRID;
            } else {
                // Any other manager, including none, makes scrolling throw here.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutType) {
            case LINEAR:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastStaggeredPositions == null) {
                    lastStaggeredPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                // Fills the reused array with each span's last visible position; the highest
                // across spans stands for the whole list.
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastStaggeredPositions);
                lastVisiblePosition = findMaxValue(lastStaggeredPositions);
                break;
        }
    }

    public void setLoadingData(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 设置剩下多少个的时候调用onLoadMore
     *
     * @param scrollCount 剩余数量
     */
    public void setScrollCountToEnd(int scrollCount) {
        // With 50 items and a value of 5, onLoadMore fires once position 45 or later is the last
        // visible one when scrolling stops.
        this.scrollCountToEnd=scrollCount;
    }

    public enum LayoutManagerType {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    /**
     * 加载更多的监听
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
