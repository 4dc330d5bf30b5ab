/*
 * Fragment that lists topics found for a search keyword and links view-model events to its
 * pull-to-refresh layout and a share dialog. newInstance stores the keyword in the arguments;
 * initView copies it into the view model and then loads the first page. initData observes the view
 * model's share, refresh-done, load-more-done, loading and state events for the fragment's
 * lifecycle. The keyword must be set before loadTopics is called, so the first request uses it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.viewmodel.game.GameSearchTopicVM;

public class SearchTopicFragment extends BaseMvvmFragment<SearchTopicBinding, GameSearchTopicVM>
        implements ShareListener {

    private void onShare(ShareBean shareBean) {
        shareTopic(shareBean);
    }

    /**
     * The event value is ignored; any emission stops the refresh animation.
     */
    private void onRefreshComplete(Object obj) {
        binding.refreshLayout.finishRefreshing();
    }

    private void onLoadMoreComplete(Object obj) {
        binding.refreshLayout.finishLoadmore();
    }

    /**
     * A true value starts a refresh; a null Boolean would fail when it is unboxed.
     */
    private void onEnableLoadMore(Boolean aBoolean) {
        if (aBoolean) {
            binding.refreshLayout.startRefresh();
        }
    }


    /**
     * The keyword is stored under the same argument key that initKeyword reads back.
     */
    public static SearchTopicFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        SearchTopicFragment fragment = new SearchTopicFragment();
        args.putString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If the arguments, the key or the keyword are missing, the view model keeps the keyword it
     * already has.
     */
    public void initKeyword() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD")) {
                if (bundle.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD") != null) {
                    String keyword = bundle.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD");
                    viewModel.keyword2.set(keyword);
                }
            }
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_search_topic;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public GameSearchTopicVM createViewModel() {
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment's store lives; getActivity must be non-null here.
        GameViewModelFactory factory = GameViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(GameSearchTopicVM.class);
    }

    @Override
    public void initView() {
        initKeyword();
        viewModel.loadTopics(true);
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
    }


    public final void shareTopic(ShareBean shareBean) {
        // Passes the share menu, the copy-link menu, this fragment as listener and the topic to
        // the base class dialog.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(), this, shareBean);
    }

    @Override
    public void initData() {
        // Each observer is tied to this fragment's lifecycle, so events are delivered only while
        // it is active and are dropped when it is destroyed.
        viewModel.uiEvents.shareEvent.observe(this, new Observer<ShareBean>() {
            @Override
            public void onChanged(ShareBean shareBean) {
                onShare(shareBean);
            }
        });
        viewModel.uiEvents.refreshDoneEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
               onRefreshComplete(o);
            }
        });
        viewModel.uiEvents.loadMoreDoneEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onLoadMoreComplete(o);
            }
        });
        viewModel.uiEvents.loadingEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each loading value switches load-more on or off for the refresh layout.
                binding.refreshLayout.setEnableLoadmore(aBoolean);
            }
        });
        viewModel.getUC().getStateEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onEnableLoadMore(aBoolean);
            }
        });
    }
}
