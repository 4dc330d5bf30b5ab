/*
 * A fragment for the home recommended feed that turns the view model's uiEvents into actions on
 * the refresh layout, recycler view, image preview, share sheet and complaint screen. initView
 * registers the view model's messengers and starts a refresh. initData wires each LiveData event
 * to a private handler, so the view model drives the UI and the fragment only reacts. Item actions
 * arrive as HomeFeedTopicItemViewModel values: a topic event opens an image preview, an open event
 * shows an operation popup, and a chosen operation either opens a complaint screen or removes the
 * item.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CollectionUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.activity.topic.TopicComplaintActivity;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.viewmodel.home.HomeRecommendVM;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFragment extends BaseMvvmFragment<FragmentHomeRecommendBinding, HomeRecommendVM>
        implements ShareListener {

    /**
     * Ends the pull-to-refresh animation. The event payload is ignored.
     */
    private void onRefreshed(Object _obj) {
        binding.refreshLayout.finishRefreshing();
    }

    /**
     * Ends the load-more animation. The event payload is ignored.
     */
    private void onLoadMoreFinished(Object _obj) {
        binding.refreshLayout.finishLoadmore();
    }

    /**
     * This is observed from showEmpty. A true value shows the list, and false hides it with GONE,
     * so it takes no layout space.
     */
    private void setListVisible(Boolean visible) {
        binding.recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * This is observed from showLoading. The value directly enables or disables pulling up to load
     * more.
     */
    private void setLoadMoreEnabled(Boolean enabled) {
        binding.refreshLayout.setEnableLoadmore(enabled);
    }

    /**
     * Returns without opening anything when the topic or its image list is null or empty.
     * Otherwise each ImageVo src becomes both the path and the real path of a LocalMedia, in the
     * same order, and the preview opens at itemViewModel.index. For example, three images with
     * index 1 open on the second image.
     */
    private void onImagesLoaded(HomeFeedTopicItemViewModel itemViewModel) {
        if (itemViewModel.topic.get() == null || CollectionUtils.isEmpty(itemViewModel.topic.get().images)) {
            return;
        }

        List<LocalMedia> localMedias = new ArrayList<>();
        for (ImageVo imageVo : itemViewModel.topic.get().images) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(imageVo.src);
            localMedia.setPath(imageVo.src);
            localMedias.add(localMedia);
        }

        openPictureSelector(itemViewModel.index, localMedias);
    }

    private void onShareBean(ShareBean shareBean) {
        shareContent(shareBean);
    }

    /**
     * COMPLAINT opens the complaint screen for the topic. Every other MineActionType asks the view
     * model to remove the item from the feed.
     */
    private void onShareOptionSelected(HomeFeedTopicItemViewModel itemViewModel, MineActionType type) {
        switch (type) {
            case COMPLAINT: {
                complainTopic(itemViewModel.topic.get());
                break;
            }
            default: {
                viewModel.removeItem(itemViewModel);
                break;
            }
        }
    }

    /**
     * Items with no topic or no user show no popup. The operations offered depend on the topic's
     * gameName through OperateListProvider, and the chosen one is handled by
     * onShareOptionSelected.
     */
    private void showShareDialog(HomeFeedTopicItemViewModel itemViewModel) {
        if (itemViewModel == null || itemViewModel.topic.get() == null || itemViewModel.user.get() == null) {
            return;
        }

        CommentOperatePopup popup = new CommentOperatePopup(getContext());
        popup.setOperateList(OperateListProvider.getOperateList(itemViewModel.topic.get().gameName));
        popup.setListener(type -> {
            onShareOptionSelected(itemViewModel, type);
        });
        popup.show();
    }

    private void onScrollToPosition(Integer position) {
        binding.recyclerView.scrollToPosition(position);
    }

    private void onAutoRefresh(Boolean visible) {
        // Only a true value triggers startRefresh(); false is ignored.
        if (visible) {
            binding.refreshLayout.startRefresh();
        }
    }

    /**
     * The arguments bundle is empty, because this fragment takes no parameters.
     */
    public static HomeRecommendFragment newInstance() {
        Bundle args = new Bundle();
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores a null topic. Otherwise it copies the topic's content, id, title and images into a
     * TopicComplaintUserInfo typed as TOPIC; for videos, only the first video's thumbnail is kept
     * as videoSrc. The object travels as a Serializable under the bundle key, so
     * TopicComplaintUserInfo must stay Serializable for the complaint activity to receive it.
     */
    public void complainTopic(TopicListItemBean topicListItemBean) {
        if (topicListItemBean == null) {
            return;
        }
        TopicComplaintUserInfo topicComplaintUserInfo = new TopicComplaintUserInfo();
        topicComplaintUserInfo.content = topicListItemBean.content;
        topicComplaintUserInfo.id = topicListItemBean.id;
        topicComplaintUserInfo.title = topicListItemBean.title;
        topicComplaintUserInfo.complaintType = ComplaintType.TOPIC;
        // When the topic has no images, the images list on the complaint info is left unset.
        if (CollectionUtils.isNotEmpty(topicListItemBean.images)) {
            topicComplaintUserInfo.images = new ArrayList<>();
            for (ImageVo imageVo : topicListItemBean.images) {
                topicComplaintUserInfo.images.add(imageVo);
            }
        }
        if (CollectionUtils.isNotEmpty(topicListItemBean.video)) {
            topicComplaintUserInfo.videoSrc = topicListItemBean.video.get(0).thumbnail;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", topicComplaintUserInfo);
        startActivityWithBundle(TopicComplaintActivity.class, bundle);
    }


    @Override
    public void onShareTypeSelected(SharedTypeEnum sharedType) {
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_recommend_layout;
    }

    @Override
    public int getVariableId() {
        // data binding variable id
        return 4;
    }

    @Override
    public HomeRecommendVM createViewModel() {
        // Scoped to this fragment, so the view model survives as long as the fragment's view model
        // store does.
        HomeAttentionViewModelFactory homeAttentionViewModelFactory = HomeAttentionViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, homeAttentionViewModelFactory)
                .get(HomeRecommendVM.class);
    }

    @Override
    public void initView() {
        viewModel.registerMessengers();

        // Starts the refresh layout's refresh as soon as the view is set up.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initData() {
        viewModel.uiEvents.finishRefresh.observe(this, this::onRefreshed);
        viewModel.uiEvents.finishLoadMore.observe(this, this::onLoadMoreFinished);
        viewModel.uiEvents.showEmpty.observe(this, this::setListVisible);
        viewModel.uiEvents.showLoading.observe(this, this::setLoadMoreEnabled);
        // The observer names do not match their events: topicToShow opens the image preview and
        // openTopicEvent shows the operation popup.
        viewModel.uiEvents.topicToShow.observe(this, this::onImagesLoaded);
        viewModel.uiEvents.shareEvent.observe(this, this::onShareBean);
        viewModel.uiEvents.openTopicEvent.observe(this, this::showShareDialog);
        viewModel.uiEvents.scrollToPosition.observe(this, this::onScrollToPosition);
        // A reset returns the list to the top before calling startRefresh() on the refresh layout.
        viewModel.uiEvents.scrollToTopEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object _obj) {
                binding.recyclerView.scrollToPosition(0);

                binding.refreshLayout.startRefresh();
            }
        });
        // State events go through onAutoRefresh, which starts a refresh only for true.
        viewModel.getUC().getStateEvent().observe(this, this::onAutoRefresh);
    }

    /**
     * Builds a picture selector with the default theme and style, camera and compression settings
     * applied, then opens it in preview mode on the given list, starting at index.
     */
    public void openPictureSelector(int index, List<LocalMedia> localMedias) {
        PictureSelectionOptions pictureSeleniumInstance = PictureSelector.create(this)
                .theme(R.style.picture_default_style);
        pictureSeleniumInstance.setShowCamera(true);
        pictureSeleniumInstance.setStyle(PictureSelectorStyle.defaultStyle());
        pictureSeleniumInstance.setMaxSelectNum(-1);
        pictureSeleniumInstance.setCompressEnabled(true);
        pictureSeleniumInstance.setCompressEngine(PictureCompressProvider.getEngine());

        pictureSeleniumInstance.openPreview(index, localMedias);
    }

    /**
     * Shows the share dialog with the share menu and the copy-link menu, passing this fragment as
     * the listener and shareBean as the content.
     */
    public final void shareContent(ShareBean shareBean) {
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(),
                this, shareBean);
    }
}
