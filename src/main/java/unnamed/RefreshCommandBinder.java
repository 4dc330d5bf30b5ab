/*
 * Forwards a refresh layout's gestures to view-model commands: each bind overload installs one
 * listener on the layout that runs the matching BindingCommand when its gesture fires, and a null
 * command makes that gesture do nothing.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds a pull-to-refresh layout's pull down and pull up to the view model's refresh and load
 * more commands.
 */
public final class RefreshCommandBinder {
    private RefreshCommandBinder() {
    }

    public static void bind(TwinklingRefreshLayout layout, final BindingCommand onRefresh, final BindingCommand onLoadMore) {
        // Only refresh and load more are overridden; EmptyRefreshListener's other callbacks keep
        // the behaviour it defines.
        layout.setOnRefreshListener(new EmptyRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (onRefresh != null) {
                    onRefresh.execute();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (onLoadMore != null) {
                    onLoadMore.execute();
                }
            }
        });
    }

    /**
     * Only pull down is bound here, because SwipeRefreshLayout has no load more gesture.
     */
    public static void bind(SwipeRefreshLayout layout, final BindingCommand onRefresh) {
        layout.setOnRefreshListener(() -> {
            if (onRefresh != null) {
                onRefresh.execute();
            }
        });
    }
}
