package unnamed;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base of a refresh layout's gesture decorators: holds the layout it reads from and the next
 * listener of the chain, which subclasses hand events on to.
 */
public abstract class BaseFlingHandler implements OverScrollListener {
    public final TwinklingRefreshLayout.d refreshLayout;
    public final OverScrollListener listener;

    public BaseFlingHandler(TwinklingRefreshLayout.d refreshLayout, OverScrollListener listener) {
        this.refreshLayout = refreshLayout;
        this.listener = listener;
    }
}
