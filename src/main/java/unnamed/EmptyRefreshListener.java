package unnamed;

import com.lcodecore.tkrefreshlayout.PullListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * No-op versions of every PullListener callback, so subclasses override only the events they
 * need. Abstract, so it is never used on its own.
 */
public abstract class EmptyRefreshListener implements PullListener {

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    @Override
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    @Override
    public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    @Override
    public void onFinishRefresh() {

    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    @Override
    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    @Override
    public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    @Override
    public void onFinishLoadMore() {

    }

    @Override
    public void onRefreshCanceled() {

    }

    @Override
    public void onLoadMoreCanceled() {

    }
}
