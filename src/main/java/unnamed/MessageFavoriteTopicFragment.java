/*
 * Fragment that lists the topics a user has favorited, with pull-to-refresh, paging and a share
 * dialog. newInstance stores the user id in the arguments. initView copies that id into the view
 * model's searchKeyword before asking for the first page, so the id is set before loadFavorites
 * runs. initData turns the view model's UI events into calls on the refresh layout and into
 * showing the share dialog.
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
import com.garvivan.forum.viewmodel.message.MessageFavoriteTopicVM;

public class MessageFavoriteTopicFragment extends BaseMvvmFragment<MessageFavoriteTopicBinding, MessageFavoriteTopicVM> implements ShareListener {

    /**
     * Only instances made here carry the user id argument; otherwise getArguments() returns null
     * when loadFavoriteTopics reads it.
     */
    public static MessageFavoriteTopicFragment newInstance(String userId) {

        Bundle args = new Bundle();
        MessageFavoriteTopicFragment fragment = new MessageFavoriteTopicFragment();
        args.putString("TAG_TO_USER_FAVORITE_PAGE_WITH_USER_ID", userId);
        fragment.setArguments(args);
        return fragment;
    }

    //读取并设置用户id
    public void loadFavoriteTopics(){
        String userId = getArguments().getString("TAG_TO_USER_FAVORITE_PAGE_WITH_USER_ID");
        //设置userId
        viewModel.searchKeyword.set(userId);
    }
    @Override
    public MessageFavoriteTopicVM createViewModel() {
        //ViewModel的创建
        MessageFavoriteTopicViewModelFactory factory = MessageFavoriteTopicViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MessageFavoriteTopicVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return R.layout.fragment_message_favorite_topic_layout;
    }

    @Override
    public void initView() {
        //设置用户id
        loadFavoriteTopics();
        //加载收藏的主题
        viewModel.loadFavorites(true);

    }

    /**
     * Each observer is tied to this fragment as lifecycle owner, so events arrive only while the
     * fragment's lifecycle is active.
     */
    @Override
    public void initData() {
        //结束刷新
        viewModel.uiEvents.refreshFinished.observe(this, (o) -> {
            onRefreshFinished(o);
        });
        //结束加载更多
        viewModel.uiEvents.loadMoreFinished.observe(this, (o) -> {
            onLoadMoreFinished(o);
        });
        //显示分享弹窗
        viewModel.uiEvents.shareEvent.observe(this, (o) -> {
            showShareDialog(o);
        });
        //设置是否可加载更多
        viewModel.uiEvents.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The loading flag directly toggles pull-up load-more, so false stops further
                // paging until it turns true again.
                binding.refreshLayout.setEnableLoadmore(aBoolean);
            }
        });
    }


    //结束刷新
    private void onRefreshFinished(Object obj) {
        binding.refreshLayout.finishRefreshing();
    }

    //结束加载更多
    private void onLoadMoreFinished(Object obj) {
        binding.refreshLayout.finishLoadmore();
    }

    /**
     * No action is taken here for a chosen share type.
     */
    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {

    }
    //显示分享列表Dialog
    private void showShareDialog(ShareBean bean) {
        // The second menu argument is null, whereas MyReplyFragment passes an owner menu in that
        // position.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), null,this, bean);
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
