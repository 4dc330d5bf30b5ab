/*
 * Fragment that gets its MineCommentSupportVM through MyReplyViewModelFactory and inflates
 * fragment_mine_comment_support_layout. In initView it asks the view model for its first page. In
 * initData it links the view model's uiEvents to the refresh layout's finish calls and to the
 * switch between the list and the empty placeholder.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.viewmodel.item.mine.MineCommentSupportVM;

/**
 * The comments and replies the user liked (second tab of MineSupportActivity), 10 a page, pulled
 * down to refresh and up to load more.
 */
public class CollectFragment extends BaseMvvmFragment<FragmentMineCommentSupportLayoutBinding, MineCommentSupportVM> {

    public static CollectFragment newInstance() {
        CollectFragment fragment = new CollectFragment();
        // An empty Bundle is set so that getArguments returns a Bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public MineCommentSupportVM createViewModel() {
        // getActivity() must not be null here, so the view model can only be created while the
        // fragment is attached.
        MyReplyViewModelFactory factory = MyReplyViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so the provider returns the same view model for this fragment
        // and does not share it with other fragments.
        return new ViewModelProvider(this, factory).get(MineCommentSupportVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine_comment_support_layout;
    }

    @Override
    public void initView() {
        viewModel.loadPage();
    }

    @Override
    public void initData() {
        // Each finish event stops the matching refresh or load-more indicator once the view model
        // has finished loading; without them the indicators keep showing.
        viewModel.uiEvents.finishRefresh.observe(this, o -> binding.refreshLayout.finishRefreshing());
        viewModel.uiEvents.finishLoadMore.observe(this, o -> binding.refreshLayout.finishLoadmore());
        // showEmpty carries "has content": false shows the placeholder instead of the list.
        viewModel.uiEvents.showEmpty.observe(this, hasContent -> {
            binding.refreshLayout.setVisibility(hasContent ? View.VISIBLE : View.GONE);
            binding.emptyLayout.setVisibility(hasContent ? View.GONE : View.VISIBLE);
        });
    }
}
