package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.viewmodel.item.mine.MineTopicSupportVM;

/**
 * The topics the user liked (first tab of MineSupportActivity), 10 a page, pulled down to refresh
 * and up to load more.
 */
public class SupportFragment extends BaseMvvmFragment<FragmentMineTopicSupportLayoutBinding, MineTopicSupportVM> implements ShareListener {

    public static SupportFragment newInstance() {
        SupportFragment fragment = new SupportFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public MineTopicSupportVM createViewModel() {
        MyReplyViewModelFactory factory = MyReplyViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MineTopicSupportVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine_topic_support_layout;
    }

    @Override
    public void initView() {
        viewModel.requestTopicPage();
    }

    @Override
    public void initData() {
        viewModel.uiEvents.refreshFinished.observe(this, o -> binding.refreshLayout.finishRefreshing());
        viewModel.uiEvents.loadMoreFinished.observe(this, o -> binding.refreshLayout.finishLoadmore());
        // emptyState carries "has data": false shows the placeholder instead of the list.
        viewModel.uiEvents.emptyState.observe(this, hasData -> {
            binding.refreshLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
            binding.emptyLayout.setVisibility(hasData ? View.GONE : View.VISIBLE);
        });
        // share() also fires the event without a value; only share data opens the sheet.
        viewModel.uiEvents.shareEvent.observe(this, shareBean -> {
            if (shareBean != null) {
                showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(), this, shareBean);
            }
        });
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
    }
}
