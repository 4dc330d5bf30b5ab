/*
 * Shows a refreshable list that is backed by a TopicBrowseVM. initView sets the empty notice,
 * registers the view model's messengers and then starts a refresh. initData observes three
 * view-model events: one ends the refresh animation, one ends the load-more animation and one
 * switches between the list and the empty notice. The view model comes from a ViewModelProvider
 * scoped to this fragment and built with MineViewModelFactory.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.viewmodel.mine.TopicBrowseVM;

public class TopicBrowseFragment extends BaseMvvmFragment<AbstractTopicBrowseFragmentBinding, TopicBrowseVM> {
    /**
     * The event's value is ignored; its arrival alone ends the refresh animation.
     */
    private void onRefreshDone(Object o) {
        binding.refreshLayout.finishRefreshing();
    }

    private void onLoadMoreDone(Object o) {
        binding.refreshLayout.finishLoadmore();
    }

    /**
     * The list and the empty notice are never shown together. A null value throws on
     * unboxing.
     */
    private void showEmptyState(Boolean hasData) {
        binding.recyclerView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        binding.mineEmptyLayout.emptyLayout.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_topic_recent_browse_layout;
    }

    public static TopicBrowseFragment newInstance() {
        // The arguments bundle is set but left empty.
        Bundle args = new Bundle();
        TopicBrowseFragment fragment = new TopicBrowseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TopicBrowseVM createViewModel() {
        // getActivity() must be non-null here, so the view model can only be created while the
        // fragment is attached.
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(TopicBrowseVM.class);
    }

    @Override
    public void initView() {
        // The empty notice tells that nothing was browsed yet.
        binding.mineEmptyLayout.emptyText.setText(getString(R.string.not_browsed_yet));

        viewModel.registerMessengers();
        // Runs after registerMessengers, so the first refresh starts with the view model already
        // registered.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initData() {
        viewModel.uiEvents.refreshDone.observe(this, this::onRefreshDone);
        viewModel.uiEvents.loadMoreDone.observe(this, this::onLoadMoreDone);
        // Each event value flows into showEmptyState, so a true value shows the list and a false
        // one shows the notice.
        viewModel.uiEvents.emptyState.observe(this, this::showEmptyState);
    }
}
