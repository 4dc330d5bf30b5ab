/*
 * Shows one forum topic: a header with an image banner, rich-text body and linked games or
 * circles, a paged comment list, and a bottom bar of counts. initView wires the views, copies
 * intent extras into the view model and only then asks it to load the detail, comments and reward
 * records. initListeners routes each view-model event to a handler here: banner data, menus and
 * dialogs, scrolling, app-bar collapse and the loading skeleton. Most binders read the shared
 * viewModel.topicDetail. A local broadcast receiver keeps the banner page in step with the
 * picture-library preview.
 */
package com.garvivan.forum.activity.topic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.garvivan.forum.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.RichTextType;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.AnimationFactory;
import unnamed.CircleListAdapter;
import unnamed.CommentDialog;
import unnamed.CommentListener;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.ContentType;
import unnamed.DateFormatter;
import unnamed.GameAssociationAdapter;
import unnamed.ImageBannerAdapter;
import unnamed.LocalBroadcast;
import unnamed.Logger;
import unnamed.MessageType;
import unnamed.NullSafeUtils;
import unnamed.PictureCompressProvider;
import unnamed.PictureSelectionOptions;
import unnamed.RichTextHelper;
import unnamed.ShapeBuilder;
import unnamed.ShareListener;
import unnamed.ShareMenuFactory;
import unnamed.MainThreadToast;
import unnamed.TopicCommentItemViewModel;
import unnamed.TopicDetailV2Binding;
import unnamed.TopicViewModelFactory;
import unnamed.PictureSelector;
import unnamed.PictureSelectorStyle;

/**
 * Acts as its own CommentListener (given to each CommentDialog), ShareListener (passed to the
 * topic share sheets, answered in onShareTypeSelected) and LoadMoreListener (given to the comment
 * list, answered in onLoadMore).
 */
public class TopicDetailV2Activity extends BaseActivity<TopicDetailV2Binding, TopicDetailV2VM>
        implements CommentListener, ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    /**
     * Created in initBannerAdapter, which initView runs before initBanner so the banner never
     * receives a null adapter.
     */
    public ImageBannerAdapter bannerAdapter;
    /**
     * Holds the most recent dialog from showCommentDialog; releaseCommentDialog dismisses whatever
     * this points at.
     */
    public CommentDialog commentDialog;
    /**
     * Registered in initView and unregistered in onDestroy; the null check there covers a destroy
     * before registration.
     */
    public PreviewPositionReceiver previewReceiver;
    /**
     * Replaced on each showSkeleton call, so hideSkeleton only hides the most recently shown
     * skeleton.
     */
    public SkeletonScreen skeletonScreen;
    // 列表滚动到下方目标时记录，滚动停止后再次定位
    public int scrollTargetPosition;
    /**
     * Set only by the below-viewport branch of smoothScrollToPositionSafely and cleared by the
     * scroll listener once the list goes idle, which triggers the second positioning pass.
     */
    public boolean pendingScroll;

    /**
     * Driven by showLoadingEvent; the payload is ignored.
     */
    private void onLoadingStart(Object obj) {
        showSkeleton();
    }

    private void onLoadingEnd(Object obj) {
        hideSkeleton();
    }

    /**
     * Click target for game links built in renderContentSeparate; with an empty data_id the click
     * does nothing, and no analytics event is recorded.
     */
    private void onGameSpanClick(TopicV2ContentTypeBean rich, ClickableSpan span) {
        binding.header.contentText.getEditableText().getSpanEnd(span);
        if (!TextUtils.isEmpty(rich.data_id)) {
            Bundle b = new Bundle();
            b.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", rich.data_id);
            this.navigateToWithBundle(GameDetailActivity.class, b);
            Analytics.trackGameClick();
        }
    }

    /**
     * Click target for @-mention links; opens the personal page keyed by user_id, or does nothing
     * when user_id is empty.
     */
    private void onUserSpanClick(TopicV2ContentTypeBean rich, ClickableSpan span) {
        binding.header.contentText.getEditableText().getSpanEnd(span);
        if (!TextUtils.isEmpty(rich.user_id)) {
            Bundle b = new Bundle();
            b.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", rich.user_id);
            this.navigateToWithBundle(PersonalActivity.class, b);
        }
    }

    /**
     * Click target for discussion links; renderContentSeparate only builds this link when the
     * title is non-empty, so the title passed along is always set, while an empty data_id still
     * blocks navigation.
     */
    private void onDiscussionSpanClick(TopicV2ContentTypeBean rich, ClickableSpan span) {
        binding.header.contentText.getEditableText().getSpanEnd(span);
        if (!TextUtils.isEmpty(rich.data_id)) {
            Bundle b = new Bundle();
            b.putString("TAG_TO_DISCUSSION_WITH_TITLE", rich.title);
            b.putString("TAG_TO_DISCUSSION_WITH_ID", rich.data_id);
            this.navigateToWithBundle(DiscussionListActivity.class, b);
            Analytics.trackDiscussionClick();
        }
    }

    /**
     * Fired by circleEvent; the string payload is ignored and the comment dialog opens.
     */
    private void onCommentClick(String obj) {
        showCommentDialog();
    }

    /**
     * Top-bar share button. It asks the view model for a share sheet for this topic, and the
     * answer comes back through shareSheetEvent into showLinkShare. Without a topic id, for
     * example when the intent lacked TAG_TO_TOPIC_DETAIL_WITH_ID, nothing happens.
     */
    private void onShareBodyClick(View ev) {
        if (!TextUtils.isEmpty(viewModel.topicId.get())) {
            ShareBodyBean body = new ShareBodyBean(viewModel.topicId.get(), null, ShareEnum.TOPIC_DETAIL_SEPARATE.getValue());
            viewModel.loadShareSheet(body);
        }
    }

    /**
     * Handles picks from the menu opened by showPostMenu. COMPLAINT and DELETE act on the comment
     * stored in bean.vm, while COLLECT acts on the whole topic. Any other type is ignored.
     */
    private void onShareAction(ShareBean bean, SharedTypeEnum type) {
        if (type.equals(SharedTypeEnum.COMPLAINT)) {
            viewModel.complainComment((TopicCommentItemViewModel) bean.vm);
        } else if (type.equals(SharedTypeEnum.COLLECT)) {
            viewModel.collectTopic();
        } else if (type == SharedTypeEnum.DELETE) {
            showDeleteConfirm((TopicCommentItemViewModel) bean.vm);
        }
    }

    /**
     * Handles picks from the per-comment menu opened by showItemMenu; types other than COMPLAINT,
     * DELETE and COPY_TEXT are ignored.
     */
    private void onMoreAction(TopicCommentItemViewModel vm, SharedTypeEnum type) {
        if (type.equals(SharedTypeEnum.COMPLAINT)) {
            //评论列表的更多
            viewModel.complainComment(vm);
        } else if (type == SharedTypeEnum.DELETE) {
            showDeleteConfirm(vm);
        } else if (type == SharedTypeEnum.COPY_TEXT) {
            // Copies only the comment's content field, then confirms with a toast on the
            // application context.
            ClipboardUtils.copyText(vm.comment.get().content);
            MainThreadToast.show(Utils.getApp().getApplicationContext(), getString(R.string.copy_success), 5);
        }
    }

    /**
     * Runs after a comment is added. Target 0 is never greater than a valid first visible
     * position, so this takes the scroll-up or already-visible branch and never arms
     * pendingScroll.
     */
    private void scrollListToStart(String obj) {
        smoothScrollToPositionSafely(binding.commentList, 0);
    }

    /**
     * Runs on reportEvent; collapses the app bar using the no-animation overload.
     */
    private void collapseAppBar(String obj) {
        binding.appBar.setExpanded(false);
    }

    /**
     * Runs on commentsClearedEvent; the explicit true requests an animated collapse.
     */
    private void collapseAppBarAnimated(Object obj) {
        binding.appBar.setExpanded(false, true);
    }

    private void previewViewModelImages(TopicCommentItemViewModel vm) {
        if (viewModel.images == null) return;
        //构建预览数据
        List<LocalMedia> medias = new ArrayList<>();
        Logger.log("vm.showImageList=" + viewModel.images);
        for (ImageVo it : viewModel.images) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(it.src);
            localMedia.setPath(it.src);
            medias.add(localMedia);
        }
        this.selectPictures(vm.clickedPosition, medias);
    }

    /**
     * Opens the preview for a comment's images, fired by replyEvent. Each ImageVo.src is used as
     * both the real path and the path, and the preview starts at vm.clickedPosition. Null images
     * open nothing.
     */
    private void previewItemImages(TopicCommentItemViewModel vm) {
        if (vm.images == null) return;
        //构建预览数据
        List<LocalMedia> medias = new ArrayList<>();
        Logger.log("vm.showImageList=" + vm.images);
        for (ImageVo it : vm.images) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(it.src);
            localMedia.setPath(it.src);
            medias.add(localMedia);
        }
        this.selectPictures(vm.clickedPosition, medias);
    }

    /**
     * Banner click handler: builds the preview list from viewModel.images and opens it at the
     * tapped banner position.
     */
    private void openImagePreview(int position) {
        if (viewModel.images == null) return;
        //构建预览数据
        List<LocalMedia> medias = new ArrayList<>();
        for (ImageVo it : viewModel.images) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(it.src);
            localMedia.setPath(it.src);
            medias.add(localMedia);
        }
        this.selectPictures(position, medias);
    }

    /**
     * Configures the picture selector for preview, with compression, the default style and the
     * shared compress engine. It finishes with setSelectedPreview, so the preview opens at
     * position within vo.
     */
    @Override
    public void selectPictures(int position, List<LocalMedia> vo) {
        PictureSelectionOptions selector = PictureSelector.create(this).setTheme(R.style.picture_WeChat_style);
        selector.setCompressEnabled(true);
        selector.setStyle(PictureSelectorStyle.getDefaultStyle());
        selector.setMaxSelectNum(-1);
        selector.setPreviewEnabled(true);
        selector.setCompressEngine(PictureCompressProvider.getEngine());
        selector.setSelectedPreview(position, vo);
    }

    /**
     * Fired by refreshEvent, so like, collect and comment counts are redrawn after a topic
     * refresh.
     */
    private void onTopicRefreshed(String obj) {
        this.refreshCountIndicators();
    }

    // 图片预览翻页时同步 banner 位置
    public class PreviewPositionReceiver extends BroadcastReceiver {

        public PreviewPositionReceiver() {
        }

        /**
         * The picture library broadcasts the page shown in its preview. A missing position extra
         * defaults to -1 and is ignored. Otherwise the banner jumps to the same page, so it shows
         * the image last viewed when the preview closes.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.luck.picture.lib.action.slide_preview_position".equals(intent.getAction())) {
                int position = intent.getIntExtra("position", -1);
                if (position != -1) binding.header.imageBanner.setCurrentItem(position);
            }

        }
    }

    /**
     * Fired by followChangedEvent; only the follow button is redrawn, not the counts.
     */
    private void onFollowChanged(Object o) {
        //改关注按钮
        updateFollowButton();
    }

    /**
     * Ignores verticalOffset, so any app-bar offset change shows the author block and paints the
     * bar white. Each call sets a fresh fadeIn(200) animation. Nothing here hides these views
     * again.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The follow block appears only once the detail has loaded and the author is not yet
        // followed.
        if (viewModel.topicDetail.get() != null && !viewModel.topicDetail.get().followedFlag) {
            binding.topBar.followLayout.setVisibility(View.VISIBLE);
            binding.topBar.followLayout.setAnimation(AnimationFactory.fadeIn(200));
        }

        binding.topBar.authorLayout.setVisibility(View.VISIBLE);
        binding.topBar.authorLayout.setAnimation(AnimationFactory.fadeIn(200));
        int bgWhite = Color.parseColor("#FFFFFF");
        binding.topBar.barLayout.setBackgroundColor(bgWhite);

    }


    /**
     * Topic share sheet. The collect menu takes two flags. The first is true only when a user id
     * is stored and equals the author's id; logged out, the id is empty, so it is false. The
     * second is true when the topic is collected. Picks go to onShareTypeSelected.
     */
    private void shareTopic(ShareBean bean) {
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCollectMenu(viewModel.topicDetail.get() != null
                        && viewModel.topicDetail.get().user != null && !TextUtils.isEmpty(AppPreferences.getUserId())
                        && viewModel.topicDetail.get().user.id.equals(AppPreferences.getUserId()),
                viewModel.topicDetail.get() != null && NullSafeUtils.isTrue(viewModel.topicDetail.get().collectedFlag))
                , this, bean);
    }

    private void showItemMenu(TopicCommentItemViewModel vm) {
        // Comment "more" menu with no share row. The ownership flag follows the same rule as
        // shareTopic but compares the comment author. Unlike showPostMenu, false is passed as the
        // second argument.
        showShareDialog(null, ShareMenuFactory.buildCommentMenu(!TextUtils.isEmpty(AppPreferences.getUserId()) && vm.comment.get().userVo != null && vm.comment.get().userVo.id.equals(AppPreferences.getUserId()), false), (it) -> {
            this.onMoreAction(vm, it);
        });
    }

    private void showPostMenu(ShareBean bean) {
        // Share row plus comment menu for the comment in bean.vm, with true as the second menu
        // flag; picks go to onShareAction together with the bean.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCommentMenu(!TextUtils.isEmpty(AppPreferences.getUserId()) && ((TopicCommentItemViewModel) bean.vm).comment.get().userVo != null && ((TopicCommentItemViewModel) bean.vm).comment.get().userVo.id.equals(AppPreferences.getUserId()), true), (it) -> {
            this.onShareAction(bean, it);
        }, bean);
    }

    /**
     * Confirmation before deleting a comment. Confirm passes the comment id and its item view
     * model to deleteComment, and cancel dismisses the dialog.
     */
    public void showDeleteConfirm(TopicCommentItemViewModel vm) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.delete_reply_tips));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                viewModel.deleteComment(vm.comment.get().id, vm);
            }
        });
        dialog.show();
    }

    public void showDeleteTopicConfirm() {
        // Does nothing until the detail has loaded.
        if (viewModel.topicDetail.get() == null) return;
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.delete_topic_tips));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // topicDetail is read again at confirm time, so the id is whatever detail is
                // loaded when the user taps confirm.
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
     * Share sheet with a single-link menu, opened once the view model answers onShareBodyClick;
     * picks go to onShareTypeSelected.
     */
    private void showLinkShare(ShareBean bean) {
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildSingleLinkMenu(), this, bean);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_topic_detail_v2;
    }

    @Override
    public void initView() {
        // Order matters: the adapter exists before the banner is set up, and intent extras reach
        // the view model before the loads that read them. The preview receiver is registered
        // before any image preview can open.
        initTabs();
        setupRecyclerAndListeners();
        initBannerAdapter();
        initBanner();
        readIntentExtras();
        registerPreviewReceiver();

        viewModel.loadTopicDetail();
        viewModel.loadComments();
        bindAppBarListeners();
        viewModel.subscribeEvents();
        viewModel.loadRewardRecords();
    }

    @Override
    public void initListeners() {
        // Every observer is bound to this activity's lifecycle, so events only reach the UI while
        // it is active.
        viewModel.events.imagesEvent.observe(this, this::onImagesLoaded);
        viewModel.events.circleEvent.observe(this, (it) -> {
            onCommentClick(it);
        });
        viewModel.events.refreshEvent.observe(this, this::onTopicRefreshed);
        viewModel.events.replyEvent.observe(this, (vm) -> {
            previewItemImages(vm);
        });
        viewModel.events.commentShareEvent.observe(this, (it) -> {
            showPostMenu(it);
        });
        viewModel.events.commentAddedEvent.observe(this, (it) -> {
            scrollListToStart(it);
        });
        viewModel.events.shareSheetEvent.observe(this, (it) -> {
            showLinkShare(it);
        });
        viewModel.events.followChangedEvent.observe(this, this::onFollowChanged);
        viewModel.events.reportEvent.observe(this, (it) -> {
            collapseAppBar(it);
        });
        viewModel.events.commentsClearedEvent.observe(this, (it) -> {
            collapseAppBarAnimated(it);
        });
        viewModel.events.detailLoadedEvent.observe(this, new Observer() {
            private void collapse() {
                binding.appBar.setExpanded(false);
            }

            @Override
            public void onChanged(Object it) {
                // Runs after the detail loads. Text and body are bound first, then the banner is
                // sized, and the game and circle lists are rebuilt last.
                bindTopicInfo();
                adjustImageHeight();
                // sortKeyword comes from the TAG_TO_TOPIC_DETAIL_FROM_COMMENT extra. When it
                // equals "fromComment", the header collapses 500 ms after binding.
                if (!TextUtils.isEmpty(viewModel.sortKeyword) && viewModel.sortKeyword.equals("fromComment")) {
                    binding.appBar.postDelayed(() -> {
                                collapse();
                            }
                            , 500L);
                }
                bindGameAndCircleLists();
            }
        });
        viewModel.events.shareEvent.observe(this, (it) -> {
            shareTopic(it);
        });
        viewModel.events.commentMenuEvent.observe(this, (it) -> {
            showItemMenu(it);
        });
        viewModel.events.showLoadingEvent.observe(this, it -> {
            onLoadingStart(it);
        });
        viewModel.events.hideLoadingEvent.observe(this, it -> {
            onLoadingEnd(it);
        });
        viewModel.getUC().getStateEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean it) {
                // Reward records are reloaded only when the state event is true and a user is
                // logged in.
                if (it && AppPreferences.isLoggedIn()) {
                    viewModel.loadRewardRecords();
                }
            }
        });
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public TopicDetailV2VM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(this.getApplication());
        // Obtained through ViewModelProvider scoped to this activity, so the same instance comes
        // back across configuration changes.
        return new ViewModelProvider(this, factory).get(TopicDetailV2VM.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (previewReceiver != null) {
            // Unregisters the receiver from the same LocalBroadcast instance used to register it.
            LocalBroadcast.getInstance(this).unregister(previewReceiver);
        }
    }

    public final void registerPreviewReceiver() {
        previewReceiver = new PreviewPositionReceiver();
        // Listens only for the picture library's slide-preview action that PreviewPositionReceiver
        // checks.
        LocalBroadcast.getInstance(this).register(previewReceiver, "com.luck.picture.lib.action.slide_preview_position");
    }

    /**
     * Each extra is copied only when present, so a missing extra leaves the view model's default
     * in place. The boolean comment extra goes into viewModel.refreshing, and the from-comment
     * string goes into sortKeyword.
     */
    public void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID")) {
            viewModel.searchKeyword = getIntent().getStringExtra("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID");
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_WITH_COMMENT")) {
            viewModel.refreshing.set(getIntent().getBooleanExtra("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", false));
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_WITH_ID")) {
            viewModel.topicId.set(getIntent().getStringExtra("TAG_TO_TOPIC_DETAIL_WITH_ID"));
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_FROM_COMMENT")) {
            viewModel.sortKeyword = getIntent().getStringExtra("TAG_TO_TOPIC_DETAIL_FROM_COMMENT");
        }
    }

    // ===================================================================
// 初始化
// ===================================================================
    public final void initTabs() {
        getResources().getStringArray(R.array.comment_sort_tabs);
        // Comment sorting starts at sort type 0 each time the view is initialised.
        this.viewModel.sortType.set(0);
    }

    public final void setupRecyclerAndListeners() {
        // LinkMovementMethod is needed for the ClickableSpans inserted by renderContentSeparate to
        // receive taps; the transparent highlight hides the press highlight on those links.
        binding.header.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.header.contentText.setHighlightColor(Utils.getApp().getColor(R.color.transparent));
        binding.topBar.shareButton.setOnClickListener(this::onShareBodyClick);

        // Registers this activity as the list's load-more callback, answered by onLoadMore.
        binding.commentList.setLoadingData(this);
        binding.commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. For a target below the viewport,
                // smoothScrollToPosition only brings it into view. On the idle pass it lies within
                // the visible range, so the second call scrolls it to the top.
                if (pendingScroll && newState == 0) {
                    pendingScroll = false;
                    smoothScrollToPositionSafely(binding.commentList, scrollTargetPosition);
                }
            }
        });
    }

    public final void initBannerAdapter() {
        bannerAdapter = new ImageBannerAdapter(this);
    }


    /**
     * The banner follows the activity lifecycle, uses the indicator view from the header, and is
     * built with create() after its adapter and indicator are set. Item taps open the full-image
     * preview.
     */
    public final void initBanner() {
        BannerViewPager banner = binding.header.imageBanner;
        banner.setLifecycleRegistry(getLifecycle());
        banner.setAdapter(bannerAdapter);
        banner.setIndicatorView(binding.header.bannerIndicator);
        banner.create();
        bannerAdapter.setOnItemClickListener((position) -> {
            this.openImagePreview(position);
        });
    }

    @Override
    public void onLoadMore() {
        this.viewModel.loadNextPage();
    }

    /**
     * Sizes the banner to the tallest image when scaled to screen width. Height per image is
     * screenWidth × length / width, and empty or "0" dimensions count as 0. The result is capped
     * at 4/3 of the width. Example on a 1080 px screen: 600 wide, 800 long gives 1440; 1000 wide,
     * 2000 long gives 2160, capped to 1080*4/3 = 1440. If every image scores 0, the cap itself is
     * used.
     */
    public void adjustImageHeight() {
        TopicDetailBean data = viewModel.topicDetail.get();
        List<ImageVo> images = data.images;
        if (images != null && images.size() > 0) {
            double maxHeight = images.parallelStream().mapToDouble(it -> {
                if (!TextUtils.isEmpty(it.length) && !TextUtils.isEmpty(it.width) && !TextUtils.equals("0", it.width) && !TextUtils.equals("0", it.length)) {
                    int imageHeight = ScreenUtils.getScreenWidth();
                    double scale = Double.parseDouble(it.length) / Double.parseDouble(it.width);
                    return imageHeight * scale;
                } else {
                    return 0;
                }
            }).max().getAsDouble();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = ScreenUtils.getScreenWidth();
            int topicImageMaxHeight = params.width * 4 / 3;
            int topicImageHeight;
            if (maxHeight == 0) {
                topicImageHeight = topicImageMaxHeight;
            } else topicImageHeight = (int) Math.min((float) maxHeight, topicImageMaxHeight);
            params.height = topicImageHeight;
            params.topMargin = SizeUtils.dp2px(44);
            params.bottomMargin = SizeUtils.dp2px(10);
            // The layout params are replaced outright, with 44 dp above and 10 dp below the
            // banner.
            binding.header.imageBanner.setLayoutParams(params);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindAppBarListeners() {
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            this.onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });
        // Keeps the banner's parent from intercepting down events, so horizontal swipes reach the
        // pager inside the app bar.
        binding.header.imageBanner.disallowParentInterceptDownEvent(true);
    }

    public final void setupImageBanner(boolean hasImages) {
        // 8 is View.GONE, so the library's own indicator stays hidden and imageIndexText shows the
        // position instead.
        binding.header.imageBanner.setIndicatorVisibility(8);
        binding.header.imageBanner.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        binding.header.imageBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages are zero-based, so selecting page 2 of 5 shows "3/5". The total is read
                // from countVisible each time.
                binding.header.imageIndexText.setText(position + 1 + "/" + viewModel.countVisible.get());
            }
        });
        if (hasImages) {
            // Before any page is selected, the counter starts at "1/total".
            binding.header.imageIndexText.setText("1/" + viewModel.countVisible.get());
        }
    }

    // ===================================================================
// 绑定数据
// ===================================================================

    public void onImagesLoaded(List<ImageVo> imgs) {
        List<ImageVo> data = imgs;
        // The banner shows at most 9 images: 12 images become subList(0, 9), and the counter reads
        // "1/9".
        if (CollectionUtils.isNotEmpty(imgs) && imgs.size() >= 9) {
            data = imgs.subList(0, 9);
        }
        // countVisible is set before setupImageBanner so the index text uses the new total. An
        // empty list hides the banner.
        viewModel.countVisible.set(data.size());
        binding.header.imageBanner.refreshData(data);
        setupImageBanner(CollectionUtils.isNotEmpty(data));
    }

    /**
     * Binds the title, the rich body, and an info line made of the formatted create time followed
     * by a space and the plate title when a plate exists.
     */
    public void bindTopicInfo() {
        TopicDetailBean data = viewModel.topicDetail.get();
        if (data == null) return;
        binding.header.titleText.setText(data.title);
        renderContentSeparate();
        StringBuilder sb = new StringBuilder();
        sb.append(DateFormatter.format(data.createTime));
        if (data.plate != null) {
            sb.append(" ").append(data.plate.title);
        }
        binding.header.infoText.setText(sb.toString());
    }

    /**
     * Redraws the bottom bar from the loaded detail, with icons placed above each count. The
     * collect and like icons switch on their flags, and the follow button is refreshed as well.
     */
    public final void refreshCountIndicators() {
        if (viewModel.topicDetail.get() == null) return;
        TopicDetailBean data = viewModel.topicDetail.get();

        int collectIcon = data.collectedFlag ? R.drawable.small_icon_collect : R.drawable.small_icon_un_collect;
        binding.bottomBar.collectText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, collectIcon, 0, 0);
        binding.bottomBar.collectText.setText(String.valueOf(data.collectCount));

        int likeIcon = data.likedFlag ? R.drawable.small_icon_likes : R.drawable.small_icon_detail_like;
        binding.bottomBar.likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, likeIcon, 0, 0);
        binding.bottomBar.likeText.setText(String.valueOf(data.likeCount));

        binding.bottomBar.commentText.setText(String.valueOf(data.allCommentCount));

        updateFollowButton();
    }

    /**
     * Games take precedence: the circle row appears only when there are no games, and both rows
     * hide when neither list has items. Each row is horizontal and snaps one item per fling
     * through PagerSnapHelper.
     */
    public void bindGameAndCircleLists() {
        TopicDetailBean data = viewModel.topicDetail.get();
        RecyclerView gameAsRecyclerView = binding.header.gamesList;
        TextView gameAsTextView = binding.header.gamesLabel;
        RecyclerView byCircleRecyclerView = binding.header.circlesList;
        TextView byCircleTextView = binding.header.circlesLabel;

        LinearLayoutManager gameAsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gameAsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gameAsRecyclerView.setLayoutManager(gameAsLayoutManager);

        LinearLayoutManager byCircleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        byCircleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        byCircleRecyclerView.setLayoutManager(byCircleLayoutManager);

        if (CollectionUtils.isNotEmpty(data.games)) {
            gameAsRecyclerView.setVisibility(View.VISIBLE);
            gameAsTextView.setVisibility(View.VISIBLE);
            byCircleRecyclerView.setVisibility(View.GONE);
            byCircleTextView.setVisibility(View.GONE);
            gameAsRecyclerView.setAdapter(new GameAssociationAdapter(this, data.games));
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(gameAsRecyclerView);
        } else {
            if (CollectionUtils.isNotEmpty(data.circles)) {
                byCircleRecyclerView.setVisibility(View.VISIBLE);
                byCircleTextView.setVisibility(View.VISIBLE);
                gameAsRecyclerView.setVisibility(View.GONE);
                gameAsTextView.setVisibility(View.GONE);
                byCircleRecyclerView.setAdapter(new CircleListAdapter(this, data.circles));
                SnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(byCircleRecyclerView);
            } else {
                gameAsRecyclerView.setVisibility(View.GONE);
                gameAsTextView.setVisibility(View.GONE);
                byCircleRecyclerView.setVisibility(View.GONE);
                byCircleTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the body from contentSeparate, starting from an empty text. Each piece is inserted
     * at the view's current selection start. With no detail or no pieces the body stays empty.
     */
    public void renderContentSeparate() {
        binding.header.contentText.setText("");
        TopicDetailBean data = viewModel.topicDetail.get();
        if (data != null && !CollectionUtils.isEmpty(data.contentSeparate)) {
            List<TopicV2ContentTypeBean> separate = data.contentSeparate;
            for (TopicV2ContentTypeBean it : separate) {
                RichTextType type = it.type;
                // Mentions without a username and games or discussions without a title are
                // skipped. A game link is preceded by a game icon drawable, and unlisted types add
                // nothing.
                switch (type) {
                    case TEXT:
                        RichTextHelper.insertText(binding.header.contentText, it.text, binding.header.contentText.getSelectionStart());
                        break;
                    case BR:
                        Logger.log("type===" + type + ", text=" + it.text);
                        RichTextHelper.insertLineBreak(binding.header.contentText, binding.header.contentText.getSelectionStart());
                        break;
                    case AT:
                        if (!TextUtils.isEmpty(it.username)) {
                            RichTextHelper.insertLink(binding.header.contentText, it.username, it.user_id,
                                    binding.header.contentText.getSelectionStart(), getColor(R.color.color_078AF5),
                                    ContentType.FRIEND, (span) -> {
                                        this.onUserSpanClick(it, span);
                                    });
                        }
                        break;
                    case GAME:
                        if (!TextUtils.isEmpty(it.title)) {
                            RichTextHelper.insertImage(binding.header.contentText, getDrawable(R.drawable.rich_text_img_game),
                                    binding.header.contentText.getSelectionStart());
                            RichTextHelper.insertLink(binding.header.contentText, it.title, it.data_id,
                                    binding.header.contentText.getSelectionStart(), getColor(R.color.game_link_text),
                                    ContentType.GAME, (span) -> {
                                        this.onGameSpanClick(it, span);
                                    });
                        }
                        break;
                    case DISCUSSION:
                        Logger.log("type===" + type + ", text=" + it.text);
                        if (!TextUtils.isEmpty(it.title)) {
                            RichTextHelper.insertLink(binding.header.contentText, it.title, it.data_id,
                                    binding.header.contentText.getSelectionStart(), getColor(R.color.color_078AF5),
                                    ContentType.DISCUSSION,
                                    (span) -> {
                                        this.onDiscussionSpanClick(it, span);
                                    });
                        }
                        break;
                }
            }
        }
    }

    /**
     * Draws the follow button as a pill with a 50 dp corner radius. When followed it is grey with
     * the followed label and grey text; otherwise it is white with the follow label and dark text.
     */
    public final void updateFollowButton() {
        boolean followed = viewModel.topicDetail.get().followedFlag;
        TextView tv = binding.topBar.followText;
        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.setCornerRadius(SizeUtils.dp2px(50));
        shapeBuilder.setSolidColor(ColorUtils.getColor(followed ? R.color.color_D9D9D9 : R.color.color_FFFFFF));
        shapeBuilder.applyTo(tv);
        tv.setText(StringUtils.getString(followed ? R.string.has_attention : R.string.attention));
        tv.setTextColor(ColorUtils.getColor(followed ? R.color.color_808080 : R.color.color_030712));
    }


    // ===================================================================
// 评论弹窗
// ===================================================================
    public final void showCommentDialog() {
        // Replies are addressed to the topic author's nickname when one is loaded; otherwise the
        // target is null.
        String reply = viewModel.topicDetail.get() != null && viewModel.topicDetail.get().user != null && !StringUtils.isEmpty(viewModel.topicDetail.get().user.nickname) ? viewModel.topicDetail.get().user.nickname : null;

        CommentDialog dialog = new CommentDialog(this);
        // Kept in a field so onPictureClick can dismiss the dialog after handing off the text.
        this.commentDialog = dialog;
        dialog.setReplyTarget(reply);
        dialog.setMessageType(MessageType.TOPIC_COMMENT);
        // This activity receives the dialog's expand, send and picture callbacks.
        dialog.setListener(this);
        dialog.show();
    }

    /**
     * Dismisses the dialog kept in commentDialog, if any.
     */
    public final void releaseCommentDialog() {
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    @Override
    public void onExpand(String text, boolean isImage) {
        // Hands the draft text and the image flag to the full publish flow in the view model.
        viewModel.openCommentPublish(text, isImage);
    }

    @Override
    public void onSend(String text) {
        // Sends a text-only comment through the view model.
        viewModel.publishTextComment(text);
    }

    @Override
    public void onPictureClick(String text) {
        // Moves the draft into the publish flow with the image flag forced on, then dismisses the
        // small dialog.
        viewModel.openCommentPublish(text, true);
        releaseCommentDialog();
    }

    public void showSkeleton() {
        // Covers contentLayout with the skeleton layout: 600 duration, 20 angle, shimmer off.
        skeletonScreen = Skeleton.bind(binding.contentLayout)
                .load(R.layout.item_view_skeleton)
                .duration(600)
                .color(R.color.message_loading_skeleton_shadow_color)
                .angle(20)
                .shimmer(false)
                .show();
    }

    public void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * Three cases, for example with positions 3 to 8 visible. Target 1 is above, so the list
     * smooth-scrolls to it. Target 5 is visible, so the list scrolls by the top of child 5 − 3 = 2
     * and brings it to the top edge. Target 12 is below, so the list scrolls toward it and arms
     * pendingScroll for a second idle pass.
     */
    public final void smoothScrollToPositionSafely(RecyclerView recyclerView, int targetPosition) {
        int firstVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (targetPosition < firstVisible) {
            // 目标在上方
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisible) {
            // 目标已在可视区域
            int movePosition = targetPosition - firstVisible;
            // Guards the child index so getChildAt never gets a position outside the attached
            // children.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 目标在下方
            recyclerView.smoothScrollToPosition(targetPosition);
            // 设置挂起滚动目标，等滚动结束后二次定位
            scrollTargetPosition = targetPosition;
            pendingScroll = true;
        }
    }

    public void openEditTopic() {
        // Does nothing until the detail has loaded.
        if (viewModel.topicDetail.get() == null) return;
        // The topic type is set on the shared detail bean itself before it is converted and passed
        // as a serializable extra to the post editor.
        this.viewModel.topicDetail.get().myTopictype = TopicTypeEnum.SEPARATE_IMAGE;
        Bundle b = new Bundle();
        b.putSerializable("TAG_EDIT_POST_TOPIC", MyTopicListItemBean.getDataBean(viewModel.topicDetail.get()));
        this.navigateToWithBundle(NewTopicPostActivity.class, b);
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum id) {
        if (id.equals(SharedTypeEnum.COMPLAINT)) {
            viewModel.complainTopic();
        } else if (id.equals(SharedTypeEnum.COLLECT)) {
            viewModel.collectTopic();
        } else if (id == SharedTypeEnum.DELETE) {
            showDeleteTopicConfirm();
        } else if (id.equals(SharedTypeEnum.EDIT)) {
            openEditTopic();
        }
    }
}
