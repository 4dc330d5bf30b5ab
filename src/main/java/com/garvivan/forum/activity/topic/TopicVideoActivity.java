/*
 * Shows one video topic: a player filling the screen, the topic's rich-text caption,
 * like/collect/comment counters, and a bottom sheet holding a three-page pager of comments, reply
 * detail and conversation detail. initView builds the pager, player and sheet, reads the intent
 * extras and starts the detail load. TopicVideoVM then drives the screen through the LiveData
 * events observed in initListeners, which refresh counters, start playback, render the caption and
 * switch pages. The fragments list keeps a fixed order (comment, reply, conversation), and every
 * index-based cast in the class relies on it. Back presses step back through the pages and then
 * close the sheet before leaving the activity.
 */
package com.garvivan.forum.activity.topic;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.TopicDetailConversationBundleBean;
import com.garvivan.forum.entity.topic.TopicDetailReplyBundleBean;
import com.garvivan.forum.entity.topic.TopicItemVideoBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.util.BottomScrollingBehavior;
import com.garvivan.forum.view.TopicViedoExpandSpanTextView;
import com.garvivan.forum.view.videoPlay.TopicVideoCompleteView;
import com.garvivan.forum.view.videoPlay.TopicVideoControlView;
import com.garvivan.forum.view.videoPlay.TopicVideoSeekBarView;
import com.garvivan.forum.viewmodel.topic.TopicVideoVM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityTopicVideoBinding;
import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.BlockFormatter;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.ContentParser;
import unnamed.ContentType;
import unnamed.ImmersiveModeUtils;
import unnamed.NativeViewPool;
import unnamed.NullSafeUtils;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.RichTextHelper;
import unnamed.ScreenKeepOnUtils;
import unnamed.ShapeBuilder;
import unnamed.ShareListener;
import unnamed.ShareMenuFactory;
import unnamed.TopicVideoCommentFragment;
import unnamed.TopicVideoDetailConversationFragment;
import unnamed.TopicVideoDetailReplyFragment;
import unnamed.TopicViewModelFactory;

import com.garvivan.forum.view.videoPlay.TopicVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.VideoView;

public class TopicVideoActivity extends BaseActivity<ActivityTopicVideoBinding, TopicVideoVM> implements ShareListener {

    /**
     * Created in initPlayer and set to null in onDestroy. Callers check it for null before
     * pausing, resuming or releasing.
     */
    public VideoView videoView;
    public TopicVideoController videoController;
    /**
     * Seek-bar control component. It is kept in a field so that opening and closing the sheet can
     * hide and show its seek bar.
     */
    public TopicVideoControlView controlView;

    /**
     * Attached to binding.viewPager in setupBottomSheet. State 3 is the state the sheet-opening
     * paths request, and state 4 is the state in which back leaves the activity.
     */
    public BottomScrollingBehavior bottomSheetBehavior;

    /**
     * Filled in initViewPager as comment (0), reply (1), conversation (2). bindReplyToPage and
     * bindConversationToPage cast by index and also check the list size.
     */
    public List<Fragment> fragments;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_video;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        setStatusBarColor(getColor(R.color.video_status_bar));
        initViewPager();
        initPlayer();
        readIntentExtras();
        setupBottomSheet();
        bindClicks();
        viewModel.registerMessengers();
        viewModel.loadRewardPunishment();
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initListeners() {
        // Each observer maps one view-model event onto a UI update. pagerToggle, replyToggle and
        // conversationToggle drive the sheet and pager, and followRefresh redraws the follow
        // button and pushes the topic to the comment page.
        viewModel.events.supportRefresh.observe(this, s -> updateLikeState(s));
        viewModel.events.video.observe(this, bean -> onVideoSourceChanged(bean));
        viewModel.events.contentSeparate.observe(this, this::renderRichText);
        viewModel.events.contentRefresh.observe(this, s -> refreshDetailFragment(s));
        viewModel.events.pagerToggle.observe(this, integer -> setSheetState(integer));
        viewModel.events.replyToggle.observe(this, bean -> bindReplyToPage(bean));
        viewModel.events.conversationToggle.observe(this, bean -> bindConversationToPage(bean));
        viewModel.events.commentCount.observe(this, integer -> updateCommentCount(integer));
        viewModel.events.shareToChat.observe(this, bean -> shareTopic(bean));
        viewModel.events.shareToMoments.observe(this, bean -> showMoreMenu(bean));
        viewModel.events.followRefresh.observe(this, o -> refreshDetail(o));
        // When the base view model's state event reports true and a user is logged in, the
        // reward/punishment data is fetched again.
        viewModel.getUC().getStateEvent().observe(this, flag -> onAutoPlayChanged(flag));
        viewModel.events.loadRefresh.observe(this, o -> onExpandRequested(o));
    }

    @SuppressLint("CheckResult")
    public final void bindClicks() {
        // throttleFirst keeps only the first tap in each 600 ms window, so a double tap cannot
        // open the sheet twice. bindToLifecycle disposes the subscription with the activity.
        RxView.clicks(binding.commentListEntry)
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .subscribe(o -> onCollapseRequested(o));

        RxView.clicks(binding.commentInputEntry)
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .subscribe(o -> onExpandTapped(o));

        // Tapping the caption body and tapping its expand control both open the sheet with the
        // comment input visible.
        RxView.clicks(binding.tvContent)
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .subscribe(o -> onCommentTapped(o));

        binding.tvContent.setExpandClickListener(view -> onFullscreenTapped(view));

        RxView.clicks(binding.btnToggle)
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .subscribe(o -> toggleLikeSelected(o));
    }

    /**
     * Redraws the like, collect and comment counters and icons from topicDetail. It returns early
     * while the detail has not loaded. The type argument is not read.
     */
    private void updateLikeState(String type) {
        if (viewModel.topicDetail.get() == null) return;
        binding.tvLikeCount.setText(BlockFormatter.formatCount(String.valueOf(viewModel.topicDetail.get().likeCount)));
        binding.tvCollectCount.setText(BlockFormatter.formatCount(String.valueOf(viewModel.topicDetail.get().collectCount)));
        binding.ivLike.setImageDrawable(getDrawable(NullSafeUtils.isTrue(viewModel.topicDetail.get().likedFlag) ? R.drawable.ic_video_liked : R.drawable.ic_video_like));
        binding.ivCollect.setImageDrawable(getDrawable(NullSafeUtils.isTrue(viewModel.topicDetail.get().collectedFlag) ? R.drawable.ic_video_collected : R.drawable.ic_video_collect));
        binding.tvCommentCount.setText(BlockFormatter.formatCount(String.valueOf(viewModel.topicDetail.get().allCommentCount)));
    }

    private void toggleLikeSelected(Object o) throws Exception {
        // Writes 0 to supportCount when the button was already selected and 4 otherwise, and only
        // then flips the selection. The value therefore reflects the state before the flip.
        viewModel.supportCount.set(binding.btnToggle.isSelected() ? 0 : 4);
        binding.btnToggle.setSelected(!binding.btnToggle.isSelected());
    }

    private void onCollapseRequested(Object o) throws Exception {
        setSheetExpanded(false);
    }

    private void onExpandTapped(Object o) throws Exception {
        setSheetExpanded(true);
    }

    private void onVideoSourceChanged(TopicItemVideoBean bean) {
        // An empty or null src leaves the current playback untouched. Any other src restarts the
        // player through playUrl.
        if (!StringUtils.isEmpty(bean.src)) {
            playUrl(bean.src);
        }
    }

    /**
     * Opens the sheet only after the topic detail has loaded. Both true and false request state 3;
     * the flag only decides whether the comment fragment shows its comment input layout. The seek
     * bar is hidden while the sheet covers the video and shown again in onStateChanged.
     */
    public final void setSheetExpanded(boolean expand) {
        if (viewModel.topicDetail.get() != null) {
            if (controlView != null) controlView.setSeekBarVisibility(false);
            ((TopicVideoCommentFragment) fragments.get(0)).setCommentLayoutVisible(expand);
            bottomSheetBehavior.setState(3);
        }
    }

    private void onCommentTapped(Object o) throws Exception {
        setSheetExpanded(true);
    }

    private void onFullscreenTapped(View view) {
        setSheetExpanded(true);
    }

    private void onExpandRequested(Object o) {
        setSheetExpanded(true);
    }

    private void refreshDetailFragment(String s) {
        // Passes the current detail and topicUrl to the comment page, which is skipped while the
        // fragment list is empty.
        if (CollectionUtils.isNotEmpty(fragments) && fragments.get(0) != null) {
            ((TopicVideoCommentFragment) fragments.get(0)).onTopicDataUpdated(viewModel.topicDetail.get(), viewModel.topicUrl);
        }
    }

    private void onAutoPlayChanged(Boolean flag) {
        if (flag && AppPreferences.isLoggedIn()) {
            viewModel.loadRewardPunishment();
        }
    }

    private void updateCommentCount(Integer integer) {
        // Reads the count from topicDetail rather than from the event value.
        binding.tvCommentCount.setText(BlockFormatter.formatCount(String.valueOf(viewModel.topicDetail.get().allCommentCount)));
    }

    private void refreshDetail(Object o) {
        refreshTopicInfo();
    }

    private void shareTopic(ShareBean bean) {
        // The share-to-chat event offers the share menu plus a single link row.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildSingleLinkMenu(), this, bean);
    }

    private void showMoreMenu(ShareBean bean) {
        // The second menu row depends on two flags. The first is true only when the author and the
        // logged-in user id are both present and equal, so an anonymous user never counts as
        // owner. The second mirrors the topic's collected flag, and a missing detail makes both
        // false.
        showShareDialogWithBean(
            ShareMenuFactory.buildShareMenu(),
            ShareMenuFactory.buildCollectMenu(
                viewModel.topicDetail.get() != null && viewModel.topicDetail.get().user != null
                && !TextUtils.isEmpty(AppPreferences.getUserId()) && viewModel.topicDetail.get().user.id.equals(AppPreferences.getUserId()),
                viewModel.topicDetail.get() != null && NullSafeUtils.isTrue(viewModel.topicDetail.get().collectedFlag)
            ),
            this,
            bean
        );
    }

    private void setSheetState(Integer integer) {
        // Event values map as follows: 0 moves the sheet to state 4, 1 shows the comment page, and
        // any other value shows the reply page. For example, 2 selects page 1, not page 2.
        if (integer == 0) {
            bottomSheetBehavior.setState(4);
        } else if (integer == 1) {
            binding.viewPager.setCurrentItem(0);
        } else {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void bindReplyToPage(TopicDetailReplyBundleBean bean) {
        // Fills the reply page first and then switches to it, so the page is populated by the time
        // it appears.
        if (CollectionUtils.isNotEmpty(fragments) && fragments.size() > 1 && fragments.get(1) != null) {
            ((TopicVideoDetailReplyFragment) fragments.get(1)).loadReplyData(bean);
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void bindConversationToPage(TopicDetailConversationBundleBean bean) {
        if (CollectionUtils.isNotEmpty(fragments) && fragments.size() > 2 && fragments.get(2) != null) {
            ((TopicVideoDetailConversationFragment) fragments.get(2)).bindConversationData(bean);
            binding.viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
        if (type.equals(SharedTypeEnum.COMPLAINT)) {
            viewModel.openComplaint();
        } else if (type.equals(SharedTypeEnum.COLLECT)) {
            viewModel.collect();
        } else if (type == SharedTypeEnum.DELETE) {
            showDeleteDialog();
        } else if (type.equals(SharedTypeEnum.EDIT)) {
            editTopic();
        }
    }

    public void updateFollowedFlag(Boolean flag) {
        // Stores the new follow flag on the loaded detail and redraws the button. Before the
        // detail loads, the call does nothing.
        if (viewModel.topicDetail.get() != null) {
            viewModel.topicDetail.get().followedFlag = flag;
            updateFollowButton();
        }
    }

    public void showDeleteDialog() {
        if (viewModel.topicDetail.get() == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.delete_topic_tips));
        dialog.setMessage(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setListener(new ConfirmDialogListener() {
            // Confirming passes the loaded topic id to deleteTopic. The null check above
            // guarantees the detail existed when the dialog opened.
            @Override
            public void onConfirm() {
                viewModel.deleteTopic(viewModel.topicDetail.get().id);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Draws the follow button as a pill with a 50 dp corner radius and a 0.5 dp stroke. Fill and
     * stroke colours and the label switch on followedFlag, treating a null flag as not followed.
     */
    public final void updateFollowButton() {
        TextView followView = binding.tvFollow;
        boolean followed = NullSafeUtils.isTrue(viewModel.topicDetail.get().followedFlag);
        ShapeBuilder builder = new ShapeBuilder();
        builder.setCornerRadius(SizeUtils.dp2px(50));
        builder.setSolidColor(followed ? getColor(R.color.followed_button_bg) : getColor(R.color.theme_primary));
        builder.setStrokeColor(followed ? getColor(R.color.accent_stroke) : getColor(R.color.theme_primary));
        builder.setStrokeWidth(SizeUtils.dp2px(0.5f));
        builder.applyTo(followView);
        followView.setText(followed ? getString(R.string.has_attention) : getString(R.string.attention));
        followView.setTextColor(getColor(R.color.accent_stroke));
    }

    public void editTopic() {
        if (viewModel.topicDetail.get() == null) {
            return;
        }
        // Marks the topic as a separate video before converting it, so the editor receives the
        // video topic type. The converted bean travels under the TAG_EDIT_POST_TOPIC key.
        viewModel.topicDetail.get().myTopictype = TopicTypeEnum.SEPARATE_VIDEO;
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_EDIT_POST_TOPIC", MyTopicListItemBean.getDataBean(viewModel.topicDetail.get()));
        navigateToWithBundle(NewTopicPostActivity.class, bundle);
    }

    public final void setupBottomSheet() {
        // controlHeight is the screen minus the status bar and 210 dp, and peek is 70 dp. ratio is
        // ContentParser.divide of the two with scale 4, and it is the slide offset below which the
        // video keeps full height.
        int controlHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(210);
        int peek = SizeUtils.dp2px(70);
        double ratio = ContentParser.divide(peek, controlHeight, 4);
        // fullHeight is the screen minus the status bar and 70 dp. It is the base that the video
        // container shrinks from.
        final int fullHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(70);
        bottomSheetBehavior = BottomScrollingBehavior.from(binding.viewPager);
        // The sheet has no peek height and may hide, so the pager is fully out of view until a
        // code path opens it.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.addCallback(new BottomScrollingBehavior.SheetCallback() {
            // Shrinks the video container as the sheet slides up past the threshold
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                int peekHeight = binding.sheetHeader.getHeight();
                // Branch choice by example: with ratio 0.16, an offset of 0.1 takes the
                // MATCH_PARENT branch and 0.5 takes the shrinking branch.
                if (slideOffset > ratio && slideOffset <= 1.0f) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.videoContainer.getLayoutParams();
                    // Worked example: a header height of 300 at offset 0.5 gives (int)(300 * 0.34)
                    // = 102. If divideScaled then yields 0.06 against a fullHeight of 1710, the
                    // container becomes (int)(1710 * 0.94) = 1607 px.
                    int controlRaw = (int) (peekHeight * (slideOffset - ratio));
                    double controlAdjust = ContentParser.divideScaled(controlRaw, fullHeight, 3);
                    int adjusted = fullHeight;
                    double factor = 1.0f - controlAdjust;
                    int targetHeight = (int) (adjusted * factor);
                    params.height = targetHeight;
                    binding.videoContainer.setLayoutParams(params);
                } else if (slideOffset <= ratio) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.videoContainer.getLayoutParams();
                    params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    binding.videoContainer.setLayoutParams(params);
                } else if (slideOffset == 1.0f) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.videoContainer.getLayoutParams();
                    params.height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - peekHeight;
                    binding.videoContainer.setLayoutParams(params);
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // On reaching state 4, the pager resets to the comment page and the seek bar
                // returns. The next opening therefore always starts from comments.
                if (newState == 4) {
                    if (binding.viewPager.getCurrentItem() != 0) {
                        binding.viewPager.setCurrentItem(0);
                    }
                    if (controlView != null) {
                        controlView.setSeekBarVisibility(true);
                    }
                }
            }
        });
    }

    /**
     * Releases the player first, then leaves full screen and hands orientation back to the system
     * if it is not portrait. Without a player this does nothing.
     */
    public final void releaseVideo() {
        if (videoView == null) {
            return;
        }

        videoView.release();

        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }

        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public final void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public final void resumeVideo() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void renderRichText(List<TopicV2ContentTypeBean> displayBeans) {
        // Clears the caption, then appends each segment at the view's current selection start in
        // list order. Game, mention and discussion segments with an empty label are skipped
        // entirely. A game segment adds an icon before its link, and discussion links reuse the
        // mention colour.
        TopicViedoExpandSpanTextView view = binding.tvContent;
        view.setText("");
        for (TopicV2ContentTypeBean bean : displayBeans) {
            switch (bean.type) {
                case TEXT:
                    RichTextHelper.insertText(view, bean.text, view.getSelectionStart());
                    break;
                case GAME:
                    if (!TextUtils.isEmpty(bean.title)) {
                        RichTextHelper.insertImage(view, getDrawable(R.drawable.ic_rich_text_game), view.getSelectionStart());
                        RichTextHelper.insertClickableSpan(
                            view,
                            bean.title,
                            bean.data_id,
                            view.getSelectionStart(),
                            getColor(R.color.game_link_text),
                            ContentType.GAME,
                            span -> openGameDetail(view, bean, span)
                        );
                    }
                    break;
                case AT:
                    if (!TextUtils.isEmpty(bean.username)) {
                        RichTextHelper.insertClickableSpan(
                            view,
                            bean.username,
                            bean.user_id,
                            view.getSelectionStart(),
                            getColor(R.color.at_mention_text),
                            ContentType.FRIEND,
                            span -> openUserProfile(view, bean, span)
                        );
                    }
                    break;
                case DISCUSSION:
                    if (!TextUtils.isEmpty(bean.title)) {
                        RichTextHelper.insertClickableSpan(
                            view,
                            bean.title,
                            bean.data_id,
                            view.getSelectionStart(),
                            getColor(R.color.at_mention_text),
                            ContentType.DISCUSSION,
                            span -> openDiscussion(view, bean, span)
                        );
                    }
                    break;
                case BR:
                    RichTextHelper.insertLineBreak(view, view.getSelectionStart());
                    break;
            }
        }
        // Once all segments are in, ellipsize collapses the full text to the view's collapsed
        // form.
        view.ellipsize();
    }

    private void openGameDetail(TopicViedoExpandSpanTextView view, TopicV2ContentTypeBean bean, ClickableSpan span) {
        view.getEditableText().getSpanEnd(span);
        // Navigation happens only when the segment carries a game id. The click is then reported
        // to Analytics.
        if (!TextUtils.isEmpty(bean.data_id)) {
            Bundle bd = new Bundle();
            bd.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", bean.data_id);
            navigateToWithBundle(GameDetailActivity.class, bd);
            Analytics.onGameLinkClicked();
        }
    }

    private void openUserProfile(TopicViedoExpandSpanTextView view, TopicV2ContentTypeBean bean, ClickableSpan span) {
        view.getEditableText().getSpanEnd(span);
        // Opens the profile only for a non-empty user id. This link, unlike the game and
        // discussion links, reports no analytics event.
        if (!TextUtils.isEmpty(bean.user_id)) {
            Bundle bd = new Bundle();
            bd.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", bean.user_id);
            navigateToWithBundle(PersonalActivity.class, bd);
        }
    }

    private void openDiscussion(TopicViedoExpandSpanTextView view, TopicV2ContentTypeBean bean, ClickableSpan span) {
        view.getEditableText().getSpanEnd(span);
        // The discussion screen receives both the title and the id, but only a non-empty id allows
        // navigation.
        if (!TextUtils.isEmpty(bean.data_id)) {
            Bundle bd = new Bundle();
            bd.putString("TAG_TO_DISCUSSION_WITH_TITLE", bean.title);
            bd.putString("TAG_TO_DISCUSSION_WITH_ID", bean.data_id);
            navigateToWithBundle(DiscussionListActivity.class, bd);
            Analytics.onDiscussionLinkClicked();
        }
    }

    /**
     * Redraws the follow button and hands the latest detail to the comment page.
     * updateFollowButton reads topicDetail without a check, so this expects the detail to be
     * loaded.
     */
    public final void refreshTopicInfo() {
        updateFollowButton();
        if (CollectionUtils.isNotEmpty(fragments) && fragments.get(0) != null) {
            ((TopicVideoCommentFragment) fragments.get(0)).updateTopicDetail(viewModel.topicDetail.get());
        }
    }

    public final void initViewPager() {
        int startMargin = SizeUtils.dp2px(75);
        // The caption width is the screen width minus 75 dp. It is set before any text arrives, so
        // the expandable view can measure its lines.
        binding.tvContent.setLayoutWidth(ScreenUtils.getScreenWidth() - startMargin);
        fragments = new ArrayList<>();
        fragments.add(TopicVideoCommentFragment.newInstance());
        fragments.add(TopicVideoDetailReplyFragment.newInstance());
        fragments.add(TopicVideoDetailConversationFragment.newInstance());

        TopicVideoPagerAdapter adapter = new TopicVideoPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // Paging by swipe is off, so only code changes the page. An offscreen limit of 2 keeps all
        // three pages created for the index-based calls.
        binding.viewPager.setPagingEnabled(false);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0);
    }

    public final void initPlayer() {
        videoView = new VideoView(this);
        videoController = new TopicVideoController(this);
        // Error, gesture, seek-bar and complete components are added before the custom control
        // view. That view is added last, after its listener is set.
        videoController.addControlComponent(new ErrorView(this));
        videoController.addControlComponent(new GestureView(this));
        videoController.addControlComponent(new TopicVideoSeekBarView(this));
        videoController.addControlComponent(new TopicVideoCompleteView(this));
        controlView = new TopicVideoControlView(this);
        controlView.setVideoPlayListener(new TopicVideoControlView.ControlsVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Sets replyCount to GONE while the player controls are visible and to VISIBLE
                // when they hide.
                viewModel.replyCount.set(visible ? View.GONE : View.VISIBLE);
            }
        });
        videoController.addControlComponent(controlView);
        videoController.setEnableOrientation(false);
        videoView.setVideoController(videoController);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // When the play state reaches 0, the video view is removed from its parent.
                if (playState == 0) {
                    ScreenKeepOnUtils.detachFromParent(videoView);
                }
            }
        });
        videoController.setSingleClickStopPlay(true);
        // Single taps stop playback, and an empty double-click listener is installed in place of
        // any default double-tap action.
        videoController.setDoubleClickListener(() -> {
        });
    }

    public final void readIntentExtras() {
        // The LIKE_ID extra becomes topicUrl and the COMMENT extra sets firstLoad. Only a non-null
        // topic id triggers loadDetail, so without that extra nothing is fetched.
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID")) {
            viewModel.topicUrl = getIntent().getStringExtra("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID");
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_WITH_COMMENT")) {
            viewModel.firstLoad.set(getIntent().getBooleanExtra("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", false));
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_WITH_ID") && getIntent().getStringExtra("TAG_TO_TOPIC_DETAIL_WITH_ID") != null) {
            viewModel.topicId = getIntent().getStringExtra("TAG_TO_TOPIC_DETAIL_WITH_ID");
            viewModel.loadDetail();
        }
    }

    @Override
    public void onBackPressed() {
        int currentTab = binding.viewPager.getCurrentItem();
        // Back press unwinds one step at a time. In state 4 the activity closes; otherwise the
        // comment page closes the sheet, and the conversation and reply pages step back one page
        // each.
        if (bottomSheetBehavior.getState() == 4) {
            super.onBackPressed();
        } else if (currentTab == 0) {
            bottomSheetBehavior.setState(4);
        } else if (currentTab == 1) {
            binding.viewPager.setCurrentItem(0);
        } else if (currentTab == 2) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        // After the superclass teardown, the player is released, the field is cleared, and every
        // view registered under VIDEO_SINGLE in the pool is released.
        super.onDestroy();
        releaseVideo();
        videoView = null;
        NativeViewPool.getInstance().releaseByTag("VIDEO_SINGLE");
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive mode is reapplied on every resume before playback continues.
        ImmersiveModeUtils.applyImmersiveMode(this, true);
        resumeVideo();
    }

    @Override
    public TopicVideoVM createViewModel() {
        // The view model comes from the application-wide factory singleton, scoped to this
        // activity by ViewModelProvider.
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(TopicVideoVM.class);
    }

    public void playUrl(String url) {
        // Any previous stream is released first. The view is detached from its old parent before
        // addView, because Android rejects a child that still has a parent. Index 0 places the
        // video beneath the container's other children. It is pooled under VIDEO_SINGLE for
        // onDestroy, and the view model is told only after start.
        releaseVideo();
        videoView.setUrl(url);
        ScreenKeepOnUtils.detachFromParent(videoView);
        binding.videoContainer.addView(videoView, 0);
        NativeViewPool.getInstance().add(videoView, "VIDEO_SINGLE");
        videoView.start();
        viewModel.requestPlayVideo();
    }

    /**
     * Serves the instances held in the activity's fragments list, so the page count and order
     * follow that list. Every page title is empty.
     */
    public class TopicVideoPagerAdapter extends FragmentPagerAdapter {

        public TopicVideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
