/*
 * Shows a video topic's header (rich text, follow button, related games or circles) and its
 * comment list, and routes user actions to TopicVideoCommentVM. initView registers the view
 * model's events, and initData subscribes to ten uiEvents streams, each mapped to a handler that
 * opens a dialog, menu or preview, or scrolls. The host pushes data through onTopicDataUpdated. It
 * loads the view model first and then renders from viewModel.topicDetail, the state that every
 * rendering method reads. Typed comments come back through the CommentListener methods.
 * Share-sheet picks arrive in onShareTypeSelected or in per-menu lambdas.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.DiscussionListActivity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.viewmodel.topic.TopicVideoCommentVM;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 视频话题详情评论页
 * </pre>
 */
public class TopicVideoCommentFragment extends BaseMvvmFragment<TopicVideoCommentBinding, TopicVideoCommentVM> implements CommentListener, ShareListener {

    /**
     * Holds the comment dialog most recently created by showShareDialog. It stays null until the
     * first one opens, which is why dismissShareDialog checks it.
     */
    public CommentDialog shareDialog2;

    /**
     * One snap helper serves both horizontal lists. setupRecyclerViews attaches it to whichever
     * list is shown, which detaches it from the other.
     */
    public PagerSnapHelper snapHelper = new PagerSnapHelper();

    public static TopicVideoCommentFragment newInstance() {
        // The arguments bundle is empty. Topic data arrives later through onTopicDataUpdated.
        Bundle args = new Bundle();
        TopicVideoCommentFragment fragment = new TopicVideoCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_topic_video_comment_layout;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public TopicVideoCommentVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getActivity().getApplication());
        // The ViewModelProvider is scoped to this fragment, so the view model belongs to the
        // fragment, not the host activity. getActivity() must be non-null when this runs.
        return new ViewModelProvider(this, factory).get(TopicVideoCommentVM.class);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "CheckResult"})
    @Override
    public void initView() {
        // Without LinkMovementMethod, the ClickableSpans that renderRichContent inserts would not
        // receive taps.
        binding.layoutHeader.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewModel.registerEvents();
    }

    @Override
    public void onExpand(String content, boolean isPicture) {
        // Passes the caller's picture flag through as is.
        viewModel.openCommentPublish(content, isPicture);
    }


    @Override
    public void onSend(String content) {
        viewModel.postComment(content);
    }


    @Override
    public void onPictureClick(String commentContent) {
        // This passes true as the picture flag whatever the caller had, then closes the comment
        // dialog. onExpand passes the caller's flag through instead.
        viewModel.openCommentPublish(commentContent, true);
        dismissShareDialog();
    }

    @Override
    public void initData() {
        // replyEvent opens the comment input dialog through showShareDialog, despite the handler's
        // name.
        viewModel.uiEvents.replyEvent.observe(this, this::onShareRequested);

        viewModel.uiEvents.selectCommentEvent.observe(this, this::onPreviewImages);

        viewModel.uiEvents.commentShareEvent.observe(this, this::showShareMenu);

        // A newly posted comment scrolls the list back to position 0.
        viewModel.uiEvents.newCommentEvent.observe(this, this::onScrollToTop);

        viewModel.uiEvents.topicShareEvent.observe(this, this::showShareSheet);

        viewModel.uiEvents.followChangedEvent.observe(this, this::onFollowChanged);

        viewModel.uiEvents.shareEvent.observe(this, this::showSecondaryShare);

        viewModel.uiEvents.refreshEvent.observe(this, this::onCollectLikeRefresh);

        // When the topic finishes loading, the related games/circles lists are rebuilt.
        viewModel.uiEvents.topicLoadedEvent.observe(this, this::onRecommendRefresh);

        viewModel.uiEvents.commentMenuEvent.observe(this, this::showMoreMenu);
    }

    private void onRecommendRefresh(Object v) {
        setupRecyclerViews();
    }

    private void onCollectLikeRefresh(String v) {
        // The refresh tag goes out on EventBus before this fragment redraws its own bottom bar.
        EventBus.getDefault().sendNoMsg("TAG_REFRESH_TOPIC_COLLECT_AND_LIKE_ICON");
        // Returns early without touching the views when no topic is loaded.
        updateActionIcons();
    }

    /**
     * 处理第二层级菜单中选择的项
     */
    @Override
    public void onShareTypeSelected(SharedTypeEnum sharedTypeEnum) {
        // Receives picks from the sheets that pass this fragment as listener (showShareSheet and
        // showSecondaryShare). Here COMPLAINT reports the whole topic, whereas
        // onShareActionSelected reports a single comment.
        if (sharedTypeEnum.equals(SharedTypeEnum.COMPLAINT)) {
            //举报
            viewModel.reportTopic();
        } else if (sharedTypeEnum.equals(SharedTypeEnum.COLLECT)) {
            //收藏
            viewModel.collectTopic();
        } else if (sharedTypeEnum == SharedTypeEnum.DELETE) {
            //删除评论
        }
    }

    /**
     * 打开分享
     */
    private void onShareRequested(String v) {
        showShareDialog();
    }

    /**
     * 预览图片
     */
    private void onPreviewImages(TopicCommentVM topicCommentVM) {
        // Only null is filtered here; a list of images goes on to build the preview.
        if (topicCommentVM.images == null) {
            //没有图片时不处理
            return;
        }
        List<LocalMedia> files = new ArrayList<>();
        for (ImageVo image : topicCommentVM.images) {
            LocalMedia localMedia = new LocalMedia();
            // Both the real path and the display path use small_src, so the preview loads the
            // small image URL.
            localMedia.setRealPath(image.small_src);
            localMedia.setPath(image.small_src);
            files.add(localMedia);
        }

        //打开图片预览
        openImagePreview(topicCommentVM.position, files);
    }

    /**
     * 分享评论 -> 点击分享项
     */
    private void onShareActionSelected(ShareBean shareBean, SharedTypeEnum sharedTypeEnum) {
        // shareBean.vm is cast to TopicCommentVM, so whatever posts commentShareEvent must put one
        // there or a ClassCastException follows.
        if (sharedTypeEnum.equals(SharedTypeEnum.COMPLAINT)) {
            //举报
            TopicCommentVM topicCommentVM = (TopicCommentVM) shareBean.vm;
            viewModel.reportComment(topicCommentVM);
        } else if (sharedTypeEnum.equals(SharedTypeEnum.COLLECT)) {
            //收藏
            viewModel.collectTopic();
        } else if (sharedTypeEnum == SharedTypeEnum.DELETE) {
            //删除评论
            showDeleteDialog((TopicCommentVM) shareBean.vm);
        }
    }

    //处理更多菜单中选中的项
    private void onMoreActionSelected(TopicCommentVM topicCommentVM, SharedTypeEnum sharedTypeEnum) {
        // Handles the menu opened by showMoreMenu. The comment whose menu was opened is captured
        // by the lambda there, not read from shared state.
        if (sharedTypeEnum.equals(SharedTypeEnum.COMPLAINT)) {
            //举报
            viewModel.reportComment(topicCommentVM);
        } else if (sharedTypeEnum == SharedTypeEnum.DELETE) {
            //选择了删除
            showDeleteDialog(topicCommentVM);
        } else if (sharedTypeEnum == SharedTypeEnum.COPY_TEXT) {
            //选择复制
            ClipboardUtils.copyText(topicCommentVM.bean.get().content);
            MainThreadToast.show(Utils.getApp().getApplicationContext(), getString(R.string.toast_request_copy_success), 5);
        }
    }

    /**
     * 打开三点的操作菜单
     */
    private void showMoreMenu(TopicCommentVM topicCommentVM) {
        // The owner flag is true only when a user id is stored, the comment has a userVo, and the
        // two ids match. With id "42" on both sides it is true. With no stored id it is false
        // before userVo is ever read. Null stands in the first slot, where showShareMenu builds a
        // share menu.
        showShareDialog(null,
                ShareMenuFactory.buildCommentMenu(!TextUtils.isEmpty(AppPreferences.getUserId()) && topicCommentVM.bean.get().userVo != null && topicCommentVM.bean.get().userVo.id.equals(AppPreferences.getUserId()), false),
                sharedTypeEnum -> onMoreActionSelected(topicCommentVM, sharedTypeEnum));
    }

    /**
     * 打开评论分享的操作菜单
     */
    private void showShareMenu(ShareBean shareBean) {
        // Same owner check as showMoreMenu but with true as the second argument. shareBean is
        // passed along so the dialog has the item to share.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(),
                ShareMenuFactory.buildCommentMenu(!TextUtils.isEmpty(AppPreferences.getUserId()) && ((TopicCommentVM) shareBean.vm).bean.get().userVo != null && ((TopicCommentVM) shareBean.vm).bean.get().userVo.id.equals(AppPreferences.getUserId()), true),
                sharedTypeEnum -> onShareActionSelected(shareBean, sharedTypeEnum), shareBean);
    }

    /**
     * 列表滚动到顶部
     */
    private void onScrollToTop(String v) {
        // Goes through scrollRecyclerTo rather than smoothScrollToPosition directly, so a visible
        // target is scrolled flush to the top.
        scrollRecyclerTo(binding.rvComments, 0);
    }

    /**
     * 分享到-主链接
     */
    private void showShareSheet(ShareBean shareBean) {
        // This fragment is the ShareListener, so a selection from this sheet arrives in
        // onShareTypeSelected.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(),
                ShareMenuFactory.buildSingleLinkMenu(), this, shareBean);
    }

    /**
     * 关注状态变更，更新关注按钮
     */
    private void onFollowChanged(Object ignore) {
        refreshFollowStatus();
    }

    /**
     * 分享到-专题
     */
    private void showSecondaryShare(ShareBean shareBean) {
        // Uses buildTopicMenu(false) where showShareSheet uses buildSingleLinkMenu. Picks from
        // both end up in onShareTypeSelected.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(),
                ShareMenuFactory.buildTopicMenu(false), this, shareBean);
    }

    public void updateTopicDetail(TopicDetailBean topicDetailBean) {
        // Acts only when a topic is already loaded, so the first load must go through
        // onTopicDataUpdated. Only the follow button is redrawn; icons and rich content keep the
        // old values.
        if (viewModel.topicDetail.get() != null) {
            viewModel.topicDetail.set(topicDetailBean);
            updateFollowButton();
        }
    }

    public final void updateActionIcons() {
        TopicDetailBean topicDetailBean = viewModel.topicDetail.get();
        if (topicDetailBean == null) {
            return;
        }

        // 根据点赞与收藏状态更新图标
        int collectIcon = topicDetailBean.collectedFlag ? R.drawable.play_ic_collected : R.drawable.play_ic_collect;
        // The icon goes in the top slot of the (start, top, end, bottom) compound drawables.
        binding.layoutBottom.tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, collectIcon, 0, 0);
        binding.layoutBottom.tvCollect.setText(String.valueOf(topicDetailBean.collectCount));
        int likeIcon = topicDetailBean.likedFlag ? R.drawable.play_ic_liked : R.drawable.play_ic_like;
        binding.layoutBottom.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, likeIcon, 0, 0);
        binding.layoutBottom.tvLike.setText(String.valueOf(topicDetailBean.likeCount));
        // 更新评论数
        binding.layoutBottom.tvCommentCount.setText(String.valueOf(topicDetailBean.allCommentCount));

        // 时间与板块
        StringBuilder bottomInfoSb = new StringBuilder();
        // Gives the formatted time, then a space and the plate title when a plate exists,
        // otherwise the time alone.
        bottomInfoSb.append(DateFormatter.formatTime(topicDetailBean.createTime));
        if (topicDetailBean.plate != null) {
            bottomInfoSb.append(" ").append(topicDetailBean.plate.title);
        }
        binding.layoutHeader.tvInfo.setText(bottomInfoSb.toString());

        // 游戏列表
        binding.layoutHeader.rvGames.setVisibility(CollectionUtils.isNotEmpty(topicDetailBean.games) ? View.VISIBLE : View.GONE);
        binding.layoutHeader.tvGameTitle.setVisibility(CollectionUtils.isNotEmpty(topicDetailBean.games) ? View.VISIBLE : View.GONE);

        // 更新关注按钮
        refreshFollowStatus();
    }

    public void setCommentLayoutVisible(boolean visible) {
        // Maps the boolean onto the view model's progressVisibility, VISIBLE or GONE.
        viewModel.progressVisibility.set(visible ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void renderRichContent() {
        TopicDetailBean topicDetailBean = viewModel.topicDetail.get();
        if (topicDetailBean == null) {
            return;
        }

        AppCompatTextView tvRichContent = binding.layoutHeader.tvContent;

        // Cleared first so a repeat call rebuilds the content instead of appending to it.
        tvRichContent.setText("");

        // contentSeparate must not be null, since the loop dereferences it directly.
        List<TopicV2ContentTypeBean> richTexts = topicDetailBean.contentSeparate;
        for (TopicV2ContentTypeBean topicV2ContentTypeBean : richTexts) {
            // Each segment is inserted at the view's current selection start. GAME adds an icon
            // plus orange clickable text, AT and DISCUSSION add blue clickable text, and BR adds a
            // line break. A GAME, AT or DISCUSSION segment with an empty title or username is
            // skipped whole, icon included.
            switch (topicV2ContentTypeBean.type) {
                case TEXT:
                    RichTextHelper.insertText(tvRichContent, topicV2ContentTypeBean.text, tvRichContent.getSelectionStart());
                    break;
                case GAME:
                    if (!TextUtils.isEmpty(topicV2ContentTypeBean.title)) {
                        // getActivity() must be attached here, since it supplies both drawables
                        // and colours.
                        RichTextHelper.insertDrawable(tvRichContent, getActivity().getDrawable(R.drawable.ic_game_label), tvRichContent.getSelectionStart());
                        RichTextHelper.insertClickableText(tvRichContent, topicV2ContentTypeBean.title, topicV2ContentTypeBean.data_id,
                                tvRichContent.getSelectionStart(), getActivity().getColor(R.color.color_FF8C40), ContentType.GAME, (clickSpan) -> onGameSpanClick(tvRichContent, topicV2ContentTypeBean, clickSpan));
                    }
                    break;
                case AT:
                    if (!TextUtils.isEmpty(topicV2ContentTypeBean.username)) {
                        RichTextHelper.insertClickableText(tvRichContent, topicV2ContentTypeBean.username, topicV2ContentTypeBean.user_id,
                                tvRichContent.getSelectionStart(), getActivity().getColor(R.color.color_75AAFF), ContentType.FRIEND, (clickSpan) -> onAtSpanClick(tvRichContent, topicV2ContentTypeBean, clickSpan));
                    }
                    break;
                case DISCUSSION:
                    if (!TextUtils.isEmpty(topicV2ContentTypeBean.title)) {
                        RichTextHelper.insertClickableText(tvRichContent, topicV2ContentTypeBean.title, topicV2ContentTypeBean.data_id,
                                tvRichContent.getSelectionStart(), getActivity().getColor(R.color.color_75AAFF), ContentType.DISCUSSION, (clickSpan) -> onDiscussionSpanClick(tvRichContent, topicV2ContentTypeBean, clickSpan));
                    }
                    break;
                case BR:
                    RichTextHelper.insertLineBreak(tvRichContent, tvRichContent.getSelectionStart());
                    break;
                default:
                    break;
            }
        }
    }

    private void onGameSpanClick(AppCompatTextView appCompatTextView, TopicV2ContentTypeBean topicV2ContentTypeBean, ClickableSpan clickSpan) {
        //获取被点击文字尾坐标
        appCompatTextView.getEditableText().getSpanEnd(clickSpan);
        // Navigates only when the span has a data_id, and the analytics call fires only after that
        // navigation.
        if (!TextUtils.isEmpty(topicV2ContentTypeBean.data_id)) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", topicV2ContentTypeBean.data_id);
            startActivityWithBundle(GameDetailActivity.class, bundle);

            Analytics.onGameTagClick();
        }
    }

    private void onAtSpanClick(AppCompatTextView appCompatTextView, TopicV2ContentTypeBean contentTypeBean, ClickableSpan clickSpan) {
        //获取被点击文字尾坐标
        appCompatTextView.getEditableText().getSpanEnd(clickSpan);
        // An AT span with no user_id does nothing when tapped.
        if (!TextUtils.isEmpty(contentTypeBean.user_id)) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", contentTypeBean.user_id);
            startActivityWithBundle(PersonalActivity.class, bundle);
        }
    }

    private void onDiscussionSpanClick(AppCompatTextView appCompatTextView, TopicV2ContentTypeBean topicV2ContentTypeBean, ClickableSpan clickSpan) {
        //获取被点击文字尾坐标
        appCompatTextView.getEditableText().getSpanEnd(clickSpan);
        if (!TextUtils.isEmpty(topicV2ContentTypeBean.data_id)) {
            Bundle bundle = new Bundle();
            // The discussion screen gets both the title and the id, so a DISCUSSION segment needs
            // both filled for a useful page.
            bundle.putString("TAG_TO_DISCUSSION_WITH_TITLE", topicV2ContentTypeBean.title);
            bundle.putString("TAG_TO_DISCUSSION_WITH_ID", topicV2ContentTypeBean.data_id);
            startActivityWithBundle(DiscussionListActivity.class, bundle);

            Analytics.onDiscussionTagClick();
        }
    }

    public void onTopicDataUpdated(TopicDetailBean topicDetailBean, String commentCount) {
        // 绑定数据到 ViewModel
        viewModel.loadTopic(topicDetailBean, commentCount);
        // 根据专题数据渲染富文本
        renderRichContent();
        // 更新操作区图标
        updateActionIcons();
    }

    /**
     * 弹出评论框
     */
    public final void showShareDialog() {
        String authorName = null;
        // authorName stays null unless the topic, its user and a non-empty nickname are all
        // present.
        if (viewModel.topicDetail.get() != null && viewModel.topicDetail.get().user != null && !StringUtils.isEmpty(viewModel.topicDetail.get().user.nickname)) {
            authorName = viewModel.topicDetail.get().user.nickname;
        }

        // Each call builds a new dialog and overwrites the field. With this as listener, onSend,
        // onExpand and onPictureClick come back to this fragment.
        shareDialog2 = new CommentDialog(getActivity());
        shareDialog2.setAuthorName(authorName);
        shareDialog2.setMessageType(MessageType.TOPIC_COMMENT);
        shareDialog2.setListener(this);
        shareDialog2.show();
    }

    /**
     * 图片预览
     */
    public void openImagePreview(int position, List<LocalMedia> files) {
        PictureSelectionOptions options = MediaPicker.from(this).setThemeStyle(R.style.picture_default_style);
        options.setNotPreviewDownload(true);
        options.setPictureStyle(PreviewStyleFactory.defaultStyle());
        options.setRequestedOrientation(-1);
        options.setPreviewVideo(true);
        options.setCompressProvider(PictureCompressProvider.create());
        // position indexes into files and picks the image shown first.
        options.openExternalPreview(position, files);
    }

    /**
     * 通过滚动实现滑动到指定 position
     */
    public final void scrollRecyclerTo(RecyclerView recyclerView, int position) {
        // Compares the target with the layout positions of the first and last attached children,
        // picking one of three cases.
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // E.g. first visible 3, target 0: the target is above the screen, so the list scrolls
        // until it comes into view.
        if (position < firstVisibleItemPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // E.g. first visible 3, last 8, target 5: the child at index 2 is found, and the list
            // scrolls by its top offset so that row lands at the top edge.
            int top = position - firstVisibleItemPosition;
            if (top >= 0 && top < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(top).getTop());
            }
        } else {
            // A target below the last visible row also uses smoothScrollToPosition, which only
            // brings it into view.
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * 关闭当前评论框
     */
    public final void dismissShareDialog() {
        // Guards the case where no comment dialog was ever opened.
        if (shareDialog2 != null) {
            shareDialog2.dismiss();
        }
    }

    /**
     * 弹出删除确认框
     */
    public void showDeleteDialog(TopicCommentVM topicCommentVM) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle(getString(R.string.dialog_title_delete_comment));
        dialog.setContent(getString(R.string.dialog_msg_delete_comment));
        dialog.setConfirmText(getString(R.string.dialog_action_delete));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                // Cancel closes the dialog. Confirm only asks the view model to delete, passing
                // the comment id and its view model.
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                viewModel.deleteComment(topicCommentVM.bean.get().id, topicCommentVM);
            }
        });
        dialog.showDialog();
    }

    public final void refreshFollowStatus() {
        updateFollowButton();
        // The follow flag reaches the host activity only when it is a TopicVideoActivity.
        // viewModel.topicDetail must be non-null here and in updateFollowButton, which
        // updateActionIcons ensures by checking first.
        if (getActivity() instanceof TopicVideoActivity) {
            TopicVideoActivity activity2 = (TopicVideoActivity) getActivity();
            activity2.updateFollowedFlag(viewModel.topicDetail.get().followedFlag);
        }
    }

    public void updateFollowButton() {
        TextView btnFollow = binding.layoutHeader.tvFollow;
        // The flag is read through BooleanUtil.isTrue rather than used directly.
        boolean followed = BooleanUtil.isTrue(viewModel.topicDetail.get().followedFlag);

        ShapeBuilder shapeBuilder = new ShapeBuilder();
        // Draws a 50dp-radius pill. Followed gets the layoutBg fill, secondary_text colour and the
        // TitleFollowed label; not followed gets the app colour, white text and TitleFollow.
        shapeBuilder.setCornerRadius(SizeUtils.dp2px(50));
        shapeBuilder.setSolidColor(followed ? ColorUtils.getColor(R.color.layoutBg) : ColorUtils.getColor(R.color.app));
        shapeBuilder.applyTo(btnFollow);

        btnFollow.setText(followed ? StringUtils.getString(R.string.TitleFollowed) : StringUtils.getString(R.string.TitleFollow));
        btnFollow.setTextColor(followed ? ColorUtils.getColor(R.color.secondary_text) : ColorUtils.getColor(R.color.white));
    }

    /**
     * 设置关联游戏、关联圈子列表的数据
     */
    public void setupRecyclerViews() {
        // viewModel.topicDetail must be non-null, since games is read from it below without a
        // check.
        TopicDetailBean topicDetailBean = viewModel.topicDetail.get();

        RecyclerView recyclerGameSimilar = binding.layoutHeader.rvGames;
        TextView GameTitle = binding.layoutHeader.tvGameTitle;

        RecyclerView recyclerGroup = binding.layoutHeader.rvCircles;
        TextView CircleTitle = binding.layoutHeader.tvCircleTitle;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerGameSimilar.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManagerGroup = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        layoutManagerGroup.setOrientation(RecyclerView.HORIZONTAL);
        recyclerGroup.setLayoutManager(layoutManagerGroup);
        // Games take precedence: when both lists have items, only games are shown and circles stay
        // hidden.
        if (CollectionUtils.isNotEmpty(topicDetailBean.games)) {
            recyclerGameSimilar.setVisibility(View.VISIBLE);
            GameTitle.setVisibility(View.VISIBLE);
            recyclerGroup.setVisibility(View.GONE);
            CircleTitle.setVisibility(View.GONE);
            recyclerGameSimilar.setAdapter(new GameAssociationAdapter(getActivity(), topicDetailBean.games));
            // Attaching here moves the shared snap helper onto the games list.
            snapHelper.attachToRecyclerView(recyclerGameSimilar);
        } else if (CollectionUtils.isNotEmpty(topicDetailBean.circles)) {
            recyclerGroup.setVisibility(View.VISIBLE);
            CircleTitle.setVisibility(View.VISIBLE);
            recyclerGameSimilar.setVisibility(View.GONE);
            GameTitle.setVisibility(View.GONE);
            recyclerGroup.setAdapter(new CircleListAdapter(getActivity(), topicDetailBean.circles));
            snapHelper.attachToRecyclerView(recyclerGroup);
        } else {
            // With neither games nor circles, both lists and both titles are hidden.
            recyclerGameSimilar.setVisibility(View.GONE);
            GameTitle.setVisibility(View.GONE);
            recyclerGroup.setVisibility(View.GONE);
            CircleTitle.setVisibility(View.GONE);
        }
    }

}
