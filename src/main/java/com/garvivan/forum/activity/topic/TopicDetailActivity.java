/*
 * Shows one forum topic with its comment list. initView copies the launching intent's extras into
 * TopicDetailVM, starts the detail, comment and reward loads, and wires the scroll and click
 * listeners. initListeners then maps each view-model UI event to a handler that redraws the bound
 * views from viewModel.topicDetail. Comment entry goes through a CommentDialog whose callbacks
 * return here, and share menus route the user's choice back through onShareTypeSelected or a
 * per-menu handler. scrollToPosition and the list's scroll listener share pendingPosition and
 * isScrolling to finish long scrolls in two steps, and a pooled native view under one key follows
 * the activity lifecycle.
 */
package com.garvivan.forum.activity.topic;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.garvivan.forum.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTopicDetailBinding;
import unnamed.AnimationFactory;
import unnamed.AppPreferences;
import unnamed.CircleListAdapter;
import unnamed.CommentDialog;
import unnamed.CommentListener;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.DateFormatter;
import unnamed.GameAssociationAdapter;
import unnamed.Logger;
import unnamed.MessageType;
import unnamed.NativeViewPool;
import unnamed.NullSafeUtils;
import unnamed.ShapeBuilder;
import unnamed.ShareListener;
import unnamed.ShareMenuFactory;
import unnamed.TopicCommentVM;
import unnamed.TopicViewModelFactory;
import unnamed.MainThreadToast;

/**
 * Serves as the comment dialog's listener, the listener for topic-level share menus, and the
 * load-more callback that initListeners4 hands to the comment list through setLoadingData.
 */
public class TopicDetailActivity extends BaseActivity<ActivityTopicDetailBinding, TopicDetailVM> implements
        CommentListener, ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    /**
     * Holds only the dialog most recently opened by showCommentDialog, because each call replaces
     * it; earlier dialogs are no longer reachable from here.
     */
    public CommentDialog commentDialog;
    private String[] tabTitles;
    /**
     * Stays null until the first loading event calls showSkeleton, which is why hideSkeleton
     * checks it before hiding.
     */
    public SkeletonScreen skeletonScreen;

    /**
     * Does nothing when no comment dialog has been created yet.
     */
    public final void dismissCommentDialog() {
        if (commentDialog != null) commentDialog.dismiss();
    }

    /**
     * Asks for confirmation before removing a comment; both the comment's id and its view model
     * are passed to deleteComment, and only the cancel branch dismisses the dialog here.
     */
    public void showDeleteCommentDialog(TopicCommentVM vm) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.dialog_comment_delete));
        dialog.setCancelText(getString(R.string.dialog_cancel));
        dialog.setConfirmText(getString(R.string.dialog_confirm));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                viewModel.deleteComment(vm.bean.get().id, vm);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showDeleteTopicDialog() {
        // Returns before building the dialog while the topic detail has not loaded, since the
        // delete call needs its id.
        if (viewModel.topicDetail.get() == null) return;
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.dialog_topic_delete));
        dialog.setCancelText(getString(R.string.dialog_cancel));
        dialog.setConfirmText(getString(R.string.dialog_confirm));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // topicDetail is read again at confirm time; the earlier null check only covered
                // the moment the dialog opened.
                viewModel.deleteTopic(viewModel.topicDetail.get().id);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onLoadMore() {
        // Paging is left entirely to the view model; this only forwards the list's request for
        // more items.
        viewModel.loadNextPage();
    }

    private List<TopicCommentVM> commentVMS = new ArrayList<>();

    /**
     * The pool is looked up by the same key on every call rather than the entry being kept in a
     * field, so once onDestroy removes the key every later lookup returns null.
     */
    public final void pauseNativeAd() {
        if (NativeViewPool.getInstance().get("TOPIC_DETAIL_NATIVE") != null) {
            NativeViewPool.getInstance().get("TOPIC_DETAIL_NATIVE").pause();
        }
    }

    public final void releaseNativeAd() {
        // With no pooled entry the method stops here, so the orientation reset below is skipped as
        // well.
        if (NativeViewPool.getInstance().get("TOPIC_DETAIL_NATIVE") == null) return;
        NativeViewPool.getInstance().get("TOPIC_DETAIL_NATIVE").detach();
        // The view is detached in every case but destroyed only when it reports being loaded.
        if (NativeViewPool.getInstance().get("TOPIC_DETAIL_NATIVE").isLoaded()) {
            NativeViewPool.getInstance().get("TOPIC_DETAIL_NATIVE").destroy();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // Any requested orientation other than portrait is reset to unspecified, so the
            // activity no longer forces it after the pooled view is released.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public final void resumeNativeAd() {
        if (NativeViewPool.getInstance().get("TOPIC_DETAIL_NATIVE") != null) {
            NativeViewPool.getInstance().get("TOPIC_DETAIL_NATIVE").resume();
        }
    }

    public final void setupAppBarListener() {
        binding.z.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is zero when the header is fully expanded and negative as it
            // collapses, so the absolute value is the distance scrolled; an offset of -160 px
            // gives scrollY 160.
            int scrollY = Math.abs(verticalOffset);
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // The threshold is 52dp converted to pixels; on a 3x density screen that is 156 px, so
            // the example offset of 160 px crosses it.
            if (scrollY >= SizeUtils.dp2px(52)) {
                // binding.B.z is revealed only when the topic is loaded and followedFlag is false;
                // the visibility check makes the fade run once per crossing instead of on every
                // offset callback.
                if (viewModel.topicDetail.get() != null && !viewModel.topicDetail.get().followedFlag
                        && binding.B.z.getVisibility() != View.VISIBLE) {
                    binding.B.z.setVisibility(View.VISIBLE);
                    binding.B.z.setAnimation(AnimationFactory.createFadeIn(200));
                }
                // binding.B.C has no follow condition and fades in only when it is currently GONE.
                if (binding.B.C.getVisibility() == View.GONE) {
                    binding.B.C.setVisibility(View.VISIBLE);
                    binding.B.C.setAnimation(AnimationFactory.createFadeIn(200));
                }
            } else {
                // Below the threshold both views are hidden, and the checks again keep the
                // fade-out from restarting on each callback.
                if (binding.B.z.getVisibility() != View.GONE) {
                    binding.B.z.setVisibility(View.GONE);
                    binding.B.z.setAnimation(AnimationFactory.createFadeOut(200));
                }
                if (binding.B.C.getVisibility() != View.GONE) {
                    binding.B.C.setVisibility(View.GONE);
                    binding.B.C.setAnimation(AnimationFactory.createFadeOut(200));
                }
            }
        });
    }

    public void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * Redraws the counters and the meta line from the current topicDetail, then the follow
     * buttons; nothing changes before the detail has loaded.
     */
    public final void updateTopicStats() {
        if (viewModel.topicDetail.get() == null) return;
        TopicDetailBean topicDetailBean = viewModel.topicDetail.get();
        //collect count
        int iconCollectResId = topicDetailBean.collectedFlag ? R.drawable.ic_topic_collect_pres : R.drawable.ic_topic_collect;
        // The icon is chosen purely by the flag, so a toggled collect or like only shows once
        // topicDetail holds the new value and this method runs again.
        binding.C.z.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconCollectResId, 0, 0);
        binding.C.z.setText(String.valueOf(topicDetailBean.collectCount));
        //like count
        int iconLikeResId = topicDetailBean.likedFlag ? R.drawable.ic_topic_slight_pres : R.drawable.ic_topic_slight;
        binding.C.B.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconLikeResId, 0, 0);
        binding.C.B.setText(String.valueOf(topicDetailBean.likeCount));
        //all comment
        binding.C.A.setText(String.valueOf(topicDetailBean.allCommentCount));
        //date and plate
        StringBuilder sb = new StringBuilder();
        // The meta line is the formatted creation time, followed by a space and the plate title
        // when a plate is set; a topic with plate title "News" shows the date, a space, then
        // "News".
        sb.append(DateFormatter.format(topicDetailBean.createTime));
        if (topicDetailBean.plate != null) {
            sb.append(" ").append(topicDetailBean.plate.title);
        }
        binding.A.B.setText(sb.toString());
        //games
        if (!CollectionUtils.isNotEmpty(topicDetailBean.games)) {
            binding.A.F.setVisibility(View.GONE);
        } else {
            binding.A.F.setVisibility(View.VISIBLE);
        }
        //follow buttons
        updateFollowButtons();
    }

    /**
     * Both buttons get the same 50dp pill shape and colours, second background with main text when
     * followed and primary colour with third text otherwise. Unlike updateTopicStats it reads
     * topicDetail without a null check, so callers need the detail to be loaded.
     */
    public final void updateFollowButtons() {
        TextView followBtn = binding.A.A;
        boolean isFollowed = NullSafeUtils.isTrue(viewModel.topicDetail.get().followedFlag);
        ShapeBuilder shape1 = new ShapeBuilder();
        shape1.setCornerRadius(SizeUtils.dp2px(50));
        shape1.setSolidColor(isFollowed ? getColor(R.color.base_bg_second) : getColor(R.color.primary_base));
        shape1.into(followBtn);
        followBtn.setText(isFollowed ? StringUtils.getString(R.string.topic_detail_followed) : StringUtils.getString(R.string.topic_detail_follow));
        followBtn.setTextColor(isFollowed ? getColor(R.color.text_main) : getColor(R.color.text_third));

        // The second button repeats the same styling so both stay in step with followedFlag.
        TextView title = binding.B.y;
        ShapeBuilder shape = new ShapeBuilder();
        shape.setCornerRadius(SizeUtils.dp2px(50));
        shape.setSolidColor(isFollowed ? getColor(R.color.base_bg_second) : getColor(R.color.primary_base));
        shape.into(title);
        title.setText(isFollowed ? getString(R.string.topic_detail_followed) : getString(R.string.topic_detail_follow));
        title.setTextColor(isFollowed ? getColor(R.color.text_main) : getColor(R.color.text_third));
    }

    private void shareTopicBody(View view) {
        // With a null or empty topic id no share-card request is sent.
        if (!TextUtils.isEmpty(viewModel.topicId.get())) {
            ShareBodyBean shareBody = new ShareBodyBean(viewModel.topicId.get(), null, ShareEnum.TOPIC_DETAIL_MIX.getValue());
            viewModel.shareTopicCard(shareBody);
        }
    }

    @Override
    public void initView() {
        //initialization data
        initData();
        //initialize the listener
        initListeners4();
        //initialize the setting
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_WITH_ID")) {
            viewModel.topicId.set(getIntent().getStringExtra("TAG_TO_TOPIC_DETAIL_WITH_ID"));
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_WITH_COMMENT")) {
            // The boolean stored under the comment key goes into isRefreshing, and the two string
            // extras below go into searchKeyword and topicTitle, using the keys as they stand.
            viewModel.isRefreshing.set(getIntent().getBooleanExtra("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", false));
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID")) {
            viewModel.searchKeyword = getIntent().getStringExtra("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID");
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_DETAIL_FROM_COMMENT")) {
            viewModel.topicTitle = getIntent().getStringExtra("TAG_TO_TOPIC_DETAIL_FROM_COMMENT");
        }
        viewModel.loadTopicDetail();
        viewModel.loadComments();
        // The offset listener and event bus registration follow the load calls.
        setupAppBarListener();
        viewModel.registerEventBus();
        viewModel.loadRewardPunishment();
    }

    @Override
    public void initListeners() {
        // Each observer is tied to this activity's lifecycle through observe(this), so handlers
        // only run while the activity is active and stop after it is destroyed.
        viewModel.uiEvents.circleEvent.observe(this, value -> onCommentClick(value));
        viewModel.uiEvents.topicRefreshEvent.observe(this, value -> updateCounts(value));
        viewModel.uiEvents.commentMenuEvent.observe(this, vm -> showImagePreview(vm));
        viewModel.uiEvents.topicShareEvent.observe(this, bean -> showCommentShareMenu(bean));
        viewModel.uiEvents.commentShareEvent.observe(this, value -> scrollToComments(value));
        viewModel.uiEvents.topicShareCardEvent.observe(this, bean -> shareTopic(bean));
        viewModel.uiEvents.collapseEvent.observe(this, value -> onFollowChanged(value));
        viewModel.uiEvents.editTopicEvent.observe(this, value -> collapseAppBar(value));
        viewModel.uiEvents.commentShareCardEvent.observe(this, bean -> showTopicShareMenu(bean));
        viewModel.uiEvents.showLoadingEvent.observe(this, value -> onLoadingChanged(value));
        viewModel.uiEvents.hideLoadingEvent.observe(this, value -> onContentLoaded(value));
        // A login-state event reloads reward data only when the event value is true and
        // AppPreferences also reports a logged-in user.
        viewModel.getUC().getStateEvent().observe(this, login -> onLoginChanged(login));
        viewModel.uiEvents.topicContentEvent.observe(this, content -> setTopicContent(content));
        viewModel.uiEvents.scrollToTopEvent.observe(this, value -> updateGameCircles(value));
        // Each refreshListEvent emission collapses binding.z after a 500 ms delay.
        viewModel.uiEvents.refreshListEvent.observe(this, value -> collapseAppBarDelayed(value));
        viewModel.uiEvents.commentActionEvent.observe(this, vm -> showTopicMenu(vm));
        viewModel.uiEvents.refreshListEvent.observe(this, value -> {
        });
    }

    public final void initData() {
        tabTitles = getResources().getStringArray(R.array.topic_detail_tab_names);
        viewModel.sortType.set(0);
    }

    public final void initListeners4() {
        // Wires the share click, the load-more callback, the deferred scroll and the topic body's
        // image clicks.
        binding.B.B.setOnClickListener(v -> shareTopicBody(v));
        binding.y.setLoadingData(this);
        binding.y.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a smooth scroll toward an item below the screen stops, that item is now on
                // screen, so scrollToPosition is called again to bring its top to the list's top.
                // isScrolling is cleared first, so the second call sets it again only if the
                // target is still beyond the last visible item.
                if (isScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    scrollToPosition(binding.y, pendingPosition);
                }
            }
        });
        // Clicks on images in the topic body pass the image list and tapped index to
        // selectPictures.
        binding.A.G.setTopicContentClickListener((list, position) -> openImages(list, position));
    }

    /**
     * Target remembered when a scroll must finish in two steps; the scroll listener reads it only
     * while isScrolling is true.
     */
    public int pendingPosition;
    public boolean isScrolling;

    /**
     * Scrolls so the item at position lands at the top. With items 5 to 9 visible, position 3 is
     * above and is brought in by smoothScrollToPosition; position 7 is visible, so the list
     * scrolls by the top of child 2 (7 minus 5); position 12 is below, so a smooth scroll starts
     * and 12 is saved for the idle callback. With no children nothing happens.
     */
    public final void scrollToPosition(RecyclerView recyclerView, int position) {
        // 获取当前可见项的第一项和最后一项
        if (recyclerView.getChildCount() == 0) return;
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstVisibleItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            int movePosition = position - firstVisibleItem;
            // Keeps movePosition inside the attached children so getChildAt returns a view rather
            // than null.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                // Scrolling by the child's current top offset moves its top edge to the list's top
                // edge.
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            pendingPosition = position;
            isScrolling = true;
        }
    }

    /**
     * Shows the games row or the circles row, never both: games win when both lists are non-empty,
     * and with neither, both rows and their titles are hidden. Layout managers are recreated on
     * each call, and topicDetail is read without a null check, so it must already be loaded.
     */
    public void updateGameCircleLists() {
        TopicDetailBean topicDetailBean = viewModel.topicDetail.get();
        RecyclerView rvGames = binding.A.z;
        TextView rvGamesTitle = binding.A.F;
        RecyclerView rvCircles = binding.A.y;
        TextView rvCirclesTitle = binding.A.E;
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGames.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCircles.setLayoutManager(linearLayoutManager2);
        if (CollectionUtils.isNotEmpty(topicDetailBean.games)) {
            rvGames.setVisibility(View.VISIBLE);
            rvGamesTitle.setVisibility(View.VISIBLE);
            rvCircles.setVisibility(View.GONE);
            rvCirclesTitle.setVisibility(View.GONE);

            GameAssociationAdapter gameAssociationAdapter = new GameAssociationAdapter(this, topicDetailBean.games);
            rvGames.setAdapter(gameAssociationAdapter);
            // A RecyclerView keeps only one OnFlingListener, and attachToRecyclerView throws if
            // another is already set, so a snap helper is attached only on the first call.
            if (rvGames.getOnFlingListener() == null) {
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(rvGames);
            }
        } else if (CollectionUtils.isNotEmpty(topicDetailBean.circles)) {
            rvCircles.setVisibility(View.VISIBLE);
            rvCirclesTitle.setVisibility(View.VISIBLE);
            rvGames.setVisibility(View.GONE);
            rvGamesTitle.setVisibility(View.GONE);
            CircleListAdapter circleListAdapter = new CircleListAdapter(this, topicDetailBean.circles);
            rvCircles.setAdapter(circleListAdapter);
            if (rvCircles.getOnFlingListener() == null) {
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(rvCircles);
            }
        } else {
            rvCircles.setVisibility(View.GONE);
            rvCirclesTitle.setVisibility(View.GONE);
            rvGames.setVisibility(View.GONE);
            rvGamesTitle.setVisibility(View.GONE);
        }

    }

    public final void showCommentDialog() {
        // replyTo stays null unless the detail, its user and a non-empty nickname are all present.
        String replyTo = null;
        if (viewModel.topicDetail.get() != null && viewModel.topicDetail.get().user != null && !StringUtils.isEmpty(viewModel.topicDetail.get().user.nickname)) {
            replyTo = viewModel.topicDetail.get().user.nickname;
        }
        // A new dialog is created on every call and replaces the stored one, with this activity as
        // its listener.
        commentDialog = new CommentDialog(this);
        commentDialog.setReplyTo(replyTo);
        commentDialog.setMessageType(MessageType.TOPIC_COMMENT);
        commentDialog.setListener(this);
        commentDialog.show();
    }

    private void openImages(List list, int position) {
        selectPictures(position, list);
    }

    public void showSkeleton() {
        // Replaces skeletonScreen with a new skeleton bound over binding.E; hideSkeleton later
        // hides whichever one was stored last.
        skeletonScreen = Skeleton.bind(binding.E)
                .load(R.layout.activity_topic_detail_skeleton)
                .duration(600)
                .color(R.color.gray_darker)
                .angle(20)
                .shimmer(false)
                .show();
    }

    private void scrollToComments(String value) {
        // The event value is ignored; the comment list always scrolls back to position 0.
        scrollToPosition(binding.y, 0);
    }

    /**
     * Converts the comment's ImageVo list into LocalMedia entries, using each src as both real
     * path and path, then opens them at the comment's position; nothing opens when images is null.
     */
    private void showImagePreview(TopicCommentVM vm) {
        if (vm.images == null) {
            return;
        }
        List<LocalMedia> list = new ArrayList<>();
        Logger.debug("vm.showImageList=" + vm.images);
        for (ImageVo media : vm.images) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(media.src);
            localMedia.setPath(media.src);
            list.add(localMedia);
        }
        selectPictures(vm.position, list);
    }

    @Override
    public void onExpand(String text, boolean anonymity) {
        // Passes the text and the dialog's own anonymity choice to the full publishing flow.
        viewModel.openPublishComment(text, anonymity);
    }

    @Override
    public TopicDetailVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        // Going through ViewModelProvider with the shared factory keeps one TopicDetailVM per
        // activity instance across configuration changes.
        return new ViewModelProvider(this, factory).get(TopicDetailVM.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pooled view is released after the base teardown, then its key is removed so later
        // lookups see null.
        releaseNativeAd();
        NativeViewPool.getInstance().remove("TOPIC_DETAIL_NATIVE");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the pooled view whenever the activity pauses, matching resumeNativeAd in
        // onResume.
        pauseNativeAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeNativeAd();
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
        // Handles menus opened with this activity as listener (shareTopic and showTopicShareMenu):
        // report, collect toggle, delete with confirmation, or edit; any other type does nothing
        // here.
        if (type.equals(SharedTypeEnum.COMPLAINT)) {
            viewModel.reportTopic();
        } else if (type.equals(SharedTypeEnum.COLLECT)) {
            viewModel.toggleCollect();
        } else if (type == SharedTypeEnum.DELETE) {//delete
            showDeleteTopicDialog();
        } else if (type.equals(SharedTypeEnum.EDIT)) {//edit
            editTopic();
        }
    }

    /**
     * Comment share menu choices: report and delete act on the comment held in bean.vm, which must
     * be a TopicCommentVM for the casts, while collect still toggles the topic.
     */
    private void handleShareAction(ShareBean bean, SharedTypeEnum type) {
        if (type.equals(SharedTypeEnum.COMPLAINT)) {
            viewModel.reportComment((TopicCommentVM) bean.vm);
        } else if (type.equals(SharedTypeEnum.COLLECT)) {
            viewModel.toggleCollect();
        } else if (type == SharedTypeEnum.DELETE) {//delete
            showDeleteCommentDialog((TopicCommentVM) bean.vm);
        }
    }

    public void editTopic() {
        if(viewModel.topicDetail.get() == null)return;
        // Changes the held topicDetail itself to MIX before it is converted for the editor, so the
        // change stays after returning.
        viewModel.topicDetail.get().myTopictype = TopicTypeEnum.MIX;//set mix type
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_EDIT_POST_TOPIC", MyTopicListItemBean.getDataBean(viewModel.topicDetail.get()));
        navigateToWithBundle(NewTopicPostActivity.class, bundle);
    }

    private void showTopicMenu(TopicCommentVM vm) {
        // The owner flag is true only when a user id is stored and equals the comment user's id;
        // the second argument is false here and true in showCommentShareMenu.
        showShareDialog(null, ShareMenuFactory.buildCommentMenu(!TextUtils.isEmpty(AppPreferences.getUserId()) && vm.bean.get().userVo != null && vm.bean.get().userVo.id.equals(AppPreferences.getUserId()), false), type -> handleContentAction(vm, type));
    }

    private void handleContentAction(TopicCommentVM vm, SharedTypeEnum type) {
        if (type.equals(SharedTypeEnum.COMPLAINT)) {
            viewModel.reportComment(vm);
        } else if (type == SharedTypeEnum.DELETE) {//delete
            showDeleteCommentDialog(vm);
        } else if (type == SharedTypeEnum.COPY_TEXT) {
            // Copy puts the comment's content on the clipboard and then shows a confirmation
            // toast.
            ClipboardUtils.copyText(vm.bean.get().content);
            MainThreadToast.show(Utils.getApp().getApplicationContext(), getString(R.string.common_copy_done), 5);
        }
    }

    private void updateCounts(String value) {
        // The event value is ignored; any topic refresh redraws all stats and the follow buttons.
        updateTopicStats();
    }

    private void showCommentShareMenu(ShareBean bean) {
        // The comment's share menu uses the same owner check as showTopicMenu, with the bean
        // passed along so handleShareAction can reach its view model.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(),
                ShareMenuFactory.buildCommentMenu(!TextUtils.isEmpty(AppPreferences.getUserId()) && ((TopicCommentVM) bean.vm).bean.get().userVo != null && ((TopicCommentVM) bean.vm).bean.get().userVo.id.equals(AppPreferences.getUserId()), true),
                type -> handleShareAction(bean, type), bean);
    }

    private void shareTopic(ShareBean bean) {
        // The topic share card gets only a single-link row, with this activity handling the choice
        // through onShareTypeSelected.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildSingleLinkMenu(), this, bean);
    }

    private void showTopicShareMenu(ShareBean bean) {
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(),
                ShareMenuFactory.buildCollectMenu(viewModel.topicDetail.get() != null && viewModel.topicDetail.get().user != null
                                && !TextUtils.isEmpty(AppPreferences.getUserId()) && viewModel.topicDetail.get().user.id.equals(AppPreferences.getUserId()),
                        viewModel.topicDetail.get() != null && NullSafeUtils.isTrue(viewModel.topicDetail.get().collectedFlag)),
                this, bean);
    }

    @Override
    public void onSend(String text) {
        // Plain text from the dialog is published directly, without opening the full publishing
        // flow.
        viewModel.publishCommentText(text);
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_detail;
    }

    private void onCommentClick(String value) {
        // The event value is ignored; every such event opens a fresh comment dialog.
        showCommentDialog();
    }

    /**
     * A reply is always sent with anonymity set to true, and the dialog is closed here.
     * onExpand leaves closing to the dialog.
     */
    @Override
    public void onPictureClick(String text) {
        viewModel.openPublishComment(text, true);
        dismissCommentDialog();
    }

    private void onFollowChanged(Object value) {
        // Only the follow buttons are restyled; the counters stay as they were.
        updateFollowButtons();
    }

    private void collapseAppBar(String comments) {
        // Collapses binding.z immediately when the edit event fires.
        binding.z.setExpanded(false);
    }

    private void onLoadingChanged(Object content) {
        // Each loading event binds a new skeleton, and hideLoadingEvent hides it through
        // onContentLoaded.
        showSkeleton();
    }

    private void onContentLoaded(Object content) {
        hideSkeleton();
    }

    private void onLoginChanged(Boolean login) {
        // Unboxes the event value, then also checks AppPreferences before reloading reward data.
        if (login && AppPreferences.isLoggedIn()) {
            viewModel.loadRewardPunishment();
        }
    }

    private void setTopicContent(List content) {
        // Hands the parsed content list to the topic body view, whose image clicks were wired in
        // initListeners4.
        binding.A.G.setTopicContentData(content);
    }

    private void updateGameCircles(Object comments) {
        // Rebuilds the games and circles rows from the current topicDetail.
        updateGameCircleLists();
    }

    private void collapseAppBarNow() {
        // Collapses binding.z with animation, unlike collapseAppBar, which calls the one-argument
        // setExpanded.
        binding.z.setExpanded(false, true);
    }

    private void collapseAppBarDelayed(Object data) {
        // postDelayed runs the collapse on the main thread 500 ms after the event, not at once.
        binding.z.postDelayed(() -> collapseAppBarNow(), 500L);
    }
}
