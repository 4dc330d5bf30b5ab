/*
 * Shows the home feed of followed content, with pull-to-refresh, load-more, an empty-state panel
 * and a login prompt. The view model drives the screen through events observed in initData:
 * refresh and load-more completion, empty state, user and topic menus, image preview, sharing,
 * scroll-to-top and login state. Menu choices either call viewModel.submitRequest with a user id
 * or open the complaint screen, and image taps open an external picture preview. updateLoginView
 * decides whether a refresh starts, and it runs at setup, on scroll-to-top and after login.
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
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.topic.TopicComplaintActivity;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicUserBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.viewmodel.home.HomeAttentionVM;

import java.util.ArrayList;
import java.util.List;

public class HomeAttentionFragment extends BaseMvvmFragment<FragmentHomeAttentionBinding, HomeAttentionVM> implements ShareListener {

    public static HomeAttentionFragment newInstance() {
        Bundle args = new Bundle();
        HomeAttentionFragment fragment = new HomeAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomeAttentionVM createViewModel() {
        HomeAttentionViewModelFactory factory = HomeAttentionViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(HomeAttentionVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_attention_layout;
    }

    @Override
    public void initView() {
        // The empty-state action posts TAG_HOME_WANT_PAGE_SWITCH on the EventBus instead of
        // navigating itself.
        binding.emptyLayout.tipText.setText(getString(R.string.topic_home_attention_empty));
        binding.emptyLayout.actionText.setText(getString(R.string.topic_home_attention_hot_topic));
        binding.emptyLayout.actionText.setOnClickListener(v -> {
            EventBus.getDefault().sendNoMsg("TAG_HOME_WANT_PAGE_SWITCH");
        });
        // This runs before viewModel.registerEvents(), so for a logged-in user the first refresh
        // is started here.
        updateLoginView();
        viewModel.registerEvents();
    }

    @Override
    public void initData() {
        viewModel.events.refreshFinish.observe(this, this::finishRefresh);
        viewModel.events.loadMoreFinish.observe(this, this::finishLoadMore);
        viewModel.events.emptyState.observe(this, this::toggleEmptyView);
        viewModel.events.userSelect.observe(this, this::showUserMenu);
        viewModel.events.topicMenu.observe(this, this::showTopicMenu);
        viewModel.events.dismissAction.observe(this, this::finishLoadMoreWithNoMore);
        viewModel.events.pendingTopic.observe(this, this::openImagePreview);
        viewModel.events.shareResult.observe(this, this::shareBean);
        viewModel.getUC().getStateEvent().observe(this, this::onLoginStatus);
        // Scroll-to-top also re-checks the login state, which starts another refresh when the user
        // is logged in.
        viewModel.events.scrollTop.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.recyclerView.scrollToPosition(0);
                updateLoginView();
            }
        });
    }

    private void shareBean(ShareBean shareBean) {
        doShare(shareBean);
    }

    /**
     * Only a true value acts; a false value leaves the current views as they are until
     * updateLoginView runs again.
     */
    private void onLoginStatus(Boolean loggedIn) {
        if (loggedIn) {
            updateLoginView();
        }
    }

    private void finishRefresh(Object v) {
        binding.refreshLayout.finishRefreshing();
    }

    private void finishLoadMore(Object v) {
        binding.refreshLayout.finishLoadmore();
    }

    /**
     * A dismissAction event starts a fresh refresh of the list.
     */
    private void finishLoadMoreWithNoMore(Object v) {
        binding.refreshLayout.startRefresh();
    }

    /**
     * True shows the list and hides the empty-state panel; false does the opposite.
     */
    private void toggleEmptyView(Boolean show) {
        binding.recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.emptyLayout.container.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showUserMenu(UserVo user) {
        CommentOperatePopup popup = new CommentOperatePopup(getContext());
        // The user menu passes false to OperateMenuItems.create, whereas the topic menu passes
        // true.
        popup.setOperateList(OperateMenuItems.create(false));
        popup.setListener(code -> {
            onAttentionMenuAction(user, code);
        });
        popup.show();
    }

    /**
     * Only CANCEL_ATTENTION is handled, and a null or empty user id sends no request.
     */
    private void onAttentionMenuAction(UserVo user, MineActionType action) {
        switch (action) {
            case CANCEL_ATTENTION:
                if (!StringUtils.isEmpty(user.id)) {
                    viewModel.submitRequest(user.id);
                }
                break;
        }
    }

    private void showTopicMenu(HomeFeedTopicItemViewModel model3) {
        CommentOperatePopup popup = new CommentOperatePopup(getContext());
        popup.setOperateList(OperateMenuItems.create(true));
        popup.setListener(code -> {
            onTopicMenuAction(model3, code);
        });
        popup.show();
    }

    /**
     * CANCEL_ATTENTION needs both a user and a non-empty id. COMPLAINT passes the topic and a
     * possibly null user on to openComplaint.
     */
    private void onTopicMenuAction(HomeFeedTopicItemViewModel model3, MineActionType action) {
        switch (action) {
            case CANCEL_ATTENTION:
                if (null == model3.user.get()) {
                    break;
                }
                if (!StringUtils.isEmpty(model3.user.get().id)) {
                    viewModel.submitRequest(model3.user.get().id);
                }
                break;
            case COMPLAINT:
                openComplaint(model3.topic.get(), model3.user.get());
                break;
        }
    }

    /**
     * Nothing opens when the topic is missing or its image list is null or empty. Each image's src
     * fills both path and real path, and the preview starts at model3.index.
     */
    private void openImagePreview(HomeFeedTopicItemViewModel model3) {
        if (model3.topic.get() == null) {
            return;
        }
        if (CollectionUtils.isEmpty(model3.topic.get().images)) {
            return;
        }
        List<LocalMedia> previewList = new ArrayList<>();
        for (ImageVo image : model3.topic.get().images) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(image.src);
            media.setPath(image.src);
            previewList.add(media);
        }
        openPictureSelector(model3.index, previewList);
    }

    private void goToLogin(View v) {
        startActivity2(LoginActivity.class);
    }

    /**
     * Logged in: the prompt is hidden and refreshLayout.startRefresh() is called. Logged out: the prompt is
     * shown and wired, and the early return skips that call.
     */
    public void updateLoginView() {
        if (AppPreferences.isLoggedIn()) {
            binding.loginLayout.container.setVisibility(View.GONE);
        } else {
            binding.loginLayout.container.setVisibility(View.VISIBLE);
            binding.loginLayout.loginButton.setOnClickListener(v -> {
                goToLogin(v);
            });
            return;
        }
        binding.refreshLayout.startRefresh();
    }

    /**
     * A null topic does nothing, and a null user leaves info.userBean unset. Images are copied
     * into a new list, and only the first video's thumbnail is kept as videoSrc. The info is
     * passed to the complaint screen as a Serializable extra.
     */
    public void openComplaint(TopicListItemBean bean, UserVo user) {
        if (bean == null) {
            return;
        }
        TopicComplaintUserInfo info = new TopicComplaintUserInfo();
        if (null != user) {
            TopicUserBean tu = new TopicUserBean();
            tu.id = user.id;
            tu.nickname = user.nickname;
            tu.avatar = user.avatar;
            info.userBean = tu;
        }
        info.content = bean.content;
        info.id = bean.id;
        info.title = bean.title;
        info.complaintType = ComplaintType.TOPIC;
        if (CollectionUtils.isNotEmpty(bean.images)) {
            info.images = new ArrayList<>();
            for (ImageVo image : bean.images) {
                info.images.add(image);
            }
        }
        if (CollectionUtils.isNotEmpty(bean.video)) {
            info.videoSrc = bean.video.get(0).thumbnail;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", info);
        startActivityWithBundle(TopicComplaintActivity.class, bundle);
    }

    public void openPictureSelector(int currentPosition, List<LocalMedia> previewList) {
        // The preview is set up with downloads disabled, video preview enabled and the image
        // engine from PictureCompressProvider, then opens at currentPosition.
        PictureSelectionOptions options = PictureSelector.create(this).setTheme(R.style.picture_default_style);
        options.setNotPreviewDownload(true);
        options.setPictureStyle(PictureSelectorStyle.getDefaultStyle());
        options.setRequestedOrientation(-1);
        options.setPreviewVideo(true);
        options.setImageEngine(PictureCompressProvider.getEngine());
        options.openExternalPreview(currentPosition, previewList);
    }

    public final void doShare(ShareBean shareBean) {
        // Passes this fragment as the ShareListener, so the selected share type arrives in
        // onShareTypeSelected.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(), this, shareBean);
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {

    }
}
