/*
 * Shows one topic comment (a numbered floor) with its replies, and lets the user reply, like,
 * share, report or delete. initView reads the intent extras into the view model first, then wires
 * the reply bar and scroll listeners, builds two tab bars kept in step, and loads the first page
 * of replies. View-model events observed in initListeners drive the reply dialog, the per-reply
 * menu, the share sheet, scrolling and the like icon. The comment held in viewModel.topicComment,
 * the topic id in inputHint and the topicType field are set from the intent and read later by the
 * menus, the like icon and the share action.
 */
package com.garvivan.forum.activity.topic;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicReplyVM;

import java.util.HashMap;

import unnamed.AnimationFactory;
import unnamed.AppPreferences;
import unnamed.CommentDialog;
import unnamed.CommentListener;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.MessageType;
import unnamed.NullSafeUtils;
import unnamed.ShareListener;
import unnamed.ShareMenuFactory;
import unnamed.TabSelectListener;
import unnamed.TitleBar;
import unnamed.MainThreadToast;
import unnamed.TopicDetailMode;
import unnamed.TopicReplyBinding;
import unnamed.TopicReplyItemViewModel;
import unnamed.TopicViewModelFactory;

/**
 * Serves as the reply dialog's listener (onSend, onExpand, onPictureClick), the main comment's
 * share-menu listener (onShareTypeSelected) and the recycler's load-more callback.
 */
public class TopicReplyActivity extends BaseActivity<TopicReplyBinding, TopicReplyVM> implements CommentListener, ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    /**
     * Read only by onOptionsItemSelected: a value equal to the TOPIC_DETAIL_MIX key selects
     * ShareEnum.TOPIC_DETAIL_MIX, and anything else, null included, selects TOPIC_DETAIL_SEPARATE.
     */
    public String topicType;

    @Override
    public int getLayoutId(Bundle var) {
        return R.layout.activity_topic_reply;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public void initView() {
        // Runs before loadReplies, so topicComment, inputHint and topicType are already filled
        // from the intent when the first page is requested.
        initFromIntent();
        bindListeners();
        TopicReplyVM vm = viewModel;
        vm.loadReplies();
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initFromIntent() {
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        // The status bar is immersive here, so the content's top margin becomes the status bar
        // height plus 44dp to start below it.
        ViewGroup.MarginLayoutParams finesse = (ViewGroup.MarginLayoutParams) binding.contentLayout
                .getLayoutParams();
        finesse.setMargins(0, BarUtils
                        .getStatusBarHeight() + SizeUtils.dp2px(44), 0,
                0);
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_REPLY_CONVERSATION_WITH_TOPIC_ID")) {
            String topicId = getIntent().getStringExtra(
                    "TAG_TO_REPLY_CONVERSATION_WITH_TOPIC_ID");
            // The topic id is kept in inputHint, and the share action later reads it back as the
            // share id, acting only when it is non-empty.
            viewModel.inputHint.set(topicId);
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_REPLY_CONVERSATION_WITH_TOPIC_TYPE")) {
            topicType = getIntent().getStringExtra(
                    "TAG_TO_REPLY_CONVERSATION_WITH_TOPIC_TYPE");
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_COMMENT_AND_REPLY_WITH_COMMENT_INFO")) {
            TopicCommentItemBean commentInfo = (TopicCommentItemBean) getIntent().getSerializableExtra(
                    "TAG_TO_TOPIC_COMMENT_AND_REPLY_WITH_COMMENT_INFO"
            );
            // A deleted comment hides the content and shows the empty view. The title gets the
            // floor number, so floor 3 is formatted into reply_of_building_number as "3".
            if (commentInfo != null) {
                viewModel.topicComment.set(commentInfo);
                viewModel.contentVisibility.set(commentInfo.deleted ? View.GONE : View.VISIBLE);
                viewModel.emptyVisibility.set(commentInfo.deleted ? View.VISIBLE : View.GONE);
                setTitleText(String.format(getString(R.string.reply_of_building_number), String.valueOf(commentInfo.floor)));
                // updateLikeState dereferences topicComment, so here it is only called after
                // topicComment has been set.
                updateLikeState();
            }
        }
        binding.titleBar.toolbar
                .setNavigationIcon(getDrawable(R.drawable.ic_nav_back)
                );
        // The recycler calls onLoadMore on this activity when it wants the next page.
        binding.recyclerView.setLoadingData(this);
        setupTabs();

    }

    @Override
    public void initListeners() {
        // Each view-model event is routed to one handler: a reply target, a reply's menu, a
        // reload, a share bean and a like change.
        viewModel.events.nicknameEvent.observe(this,
                this::onReplyRequested
        );
        viewModel.events.replyClickEvent.observe(this,
                this::showCommentMenu
        );
        viewModel.events.reloadEvent.observe(this,
                this::scrollToReplyOnComplaint
        );
        viewModel.events.shareEvent.observe(this,
                this::showShareDialog
        );
        viewModel.events.likeEvent.observe(this,
                this::refreshLikeIcon
        );
    }

    /**
     * With a reply item it deletes that reply by its id. Otherwise it deletes the given comment.
     * The reply menu passes (item, null) and the main comment's share menu passes (null,
     * topicComment).
     */
    public void showDeleteConfirm(TopicReplyItemViewModel item, TopicCommentItemBean comment) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(getString(R.string.delete_reply_tips));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setDialogListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismissDialog();
            }

            @Override
            public void onConfirm() {
                if (item != null) {
                    viewModel.deleteReply(item.replyComment.get().id, item);
                } else {
                    viewModel.deleteComment(comment.id);
                }
            }
        });
        dialog.showDialog();
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    public final void bindListeners() {
        binding.replyBar.setOnClickListener(this::onReplyClick);
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
    }

    public final void setupTabs() {
        // Two tab bars, the inline one and a sticky copy, get the same titles. Selecting a tab on
        // either bar moves the other to the same position, stores the position in replyCount,
        // resets paging and reloads. For example, tapping tab 1 on the sticky bar sets tabLayout
        // to 1 and replyCount to 1.
        String[] tabs = getResources().getStringArray(R.array.topic_reply_tabs);
        binding.tabLayout.setTabData(tabs);
        binding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                binding.stickyTabLayout.setCurrentTab(position);
                viewModel.replyCount.set(position);
                viewModel.resetPage();
                viewModel.loadReplies();
            }

            // Re-tapping the current tab does nothing, so it does not trigger a reload.
            @Override
            public void onTabReselected(int position) {
            }
        });
        binding.stickyTabLayout.setTabData(tabs);
        binding.stickyTabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                viewModel.replyCount.set(position);
                viewModel.resetPage();
                viewModel.loadReplies();
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    @Override
    public TopicReplyVM createViewModel() {
        // The factory is fetched as an application-wide instance. ViewModelProvider scopes the
        // view model to this activity, so it survives configuration changes.
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(TopicReplyVM.class);
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public void onSend(String comment) {
        // Called by CommentDialog with the text the user submits.
        this.viewModel.sendReply(comment);
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
        // Handles choices from the main comment's menu only. Per-reply choices go through the
        // lambda in showCommentMenu, and other types are ignored here.
        if (type == SharedTypeEnum.COMPLAINT) {
            this.viewModel.reportComment();
        } else if (type == SharedTypeEnum.DELETE) {
            showDeleteConfirm(null, viewModel.topicComment.get());
        }
    }

    @Override
    public void onExpand(String content, boolean flag) {
        // Both editor buttons open the full reply editor with the text typed so far.
        viewModel.openReplyPublish(content);
    }

    @Override
    public void onPictureClick(String content) {
        viewModel.openReplyPublish(content);
    }

    private void onReplyClick(View v) {
        // Logged-out users go to login. Otherwise replyTargetId is emptied and the dialog is
        // addressed to the comment author's nickname. Nothing opens if there is no comment, author
        // or nickname.
        if (!AppPreferences.isLoggedIn()) {
            navigateTo(LoginActivity.class);
        } else {
            if (viewModel.topicComment.get() != null && viewModel.topicComment.get().userVo != null && !StringUtils.isEmpty(viewModel.topicComment.get().userVo.nickname)) {
                this.viewModel.replyTargetId = "";
                showReplyDialog(viewModel.topicComment.get().userVo.nickname);
            }
        }
    }

    // Shows the floating tab bar once the header has scrolled out of view, hides it again when scrolled back.
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX,
                                 int oldScrollY) {
        // The threshold is the header plus comment heights. With heights of 300 and 500 it is 800:
        // scrollY 801 shows the sticky tabs, 799 hides them, and 800 leaves them unchanged. The
        // visibility checks keep each scroll event from restarting the animation.
        int top = binding.topLayout.getHeight() + binding.commentLayout
                .getHeight();
        if (scrollY > top) {
            if (binding.stickyTabLayout.getVisibility() == View.INVISIBLE) {
                binding.stickyTabLayout.setAnimation(
                        AnimationFactory.createShowAnimation(200));
                binding.stickyTabLayout.setVisibility(View.VISIBLE);
            }
        } else if (scrollY < top) {
            if (binding.stickyTabLayout.getVisibility() == View.VISIBLE) {
                binding.stickyTabLayout.setAnimation(
                        AnimationFactory.createHideAnimation(200));
                binding.stickyTabLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The nicknameEvent payload is used as the dialog's reply name, and an empty value opens
     * nothing.
     */
    private void onReplyRequested(String targetUserId) {
        if (StringUtils.isEmpty(targetUserId)) {
            return;
        }
        showReplyDialog(targetUserId);
    }

    private void showCommentMenu(TopicReplyItemViewModel item) {
        // The reply menu is built in owner mode only when a user id is stored and equals the reply
        // author's id. Its callback reports, confirms a delete, or copies the reply text and shows
        // a toast.
        showShareDialog(null, ShareMenuFactory
                .buildReplyMenu(
                        !TextUtils.isEmpty(AppPreferences.getUserId())
                                && item
                                .replyComment
                                .get()
                                .user
                                .id
                                .equals(
                                        AppPreferences.getUserId()
                                )
                ), (SharedTypeEnum type) -> {
            if (type == SharedTypeEnum.COMPLAINT) {
                viewModel.reportReply(item
                        .replyComment.get());
            } else if (type == SharedTypeEnum.DELETE) {
                showDeleteConfirm(item, null);
            } else if (type == SharedTypeEnum.COPY_TEXT && item != null && item.replyComment.get() != null) {
                ClipboardUtils.copyText("" + item.replyComment.get().content);
                MainThreadToast.show(Utils.getApp().getApplicationContext(), getString(R.string.copy_success), 5);
            }
        });
    }

    /**
     * The event's id is ignored, and the view always scrolls to the fixed offset used by
     * scrollToReply.
     */
    private void scrollToReplyOnComplaint(String id) {
        scrollToReply();
    }

    public final void scrollToReply() {
        // Scrolls to a fixed vertical position of 138dp, converted to pixels.
        binding.scrollView.scrollTo(0, SizeUtils
                .dp2px(138));
    }

    private void refreshLikeIcon(String id) {
        updateLikeState();
    }

    /**
     * Chooses the liked or not-liked icon from topicComment.likedFlag. setBounds is needed because
     * setCompoundDrawables draws with the drawable's existing bounds, unlike the
     * WithIntrinsicBounds variant.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateLikeState() {
        Drawable drawable;
        if (NullSafeUtils.isTrue(viewModel.topicComment.get().likedFlag)) {
            drawable = getApplication().getDrawable(R.drawable.ic_comment_liked);
        } else {
            drawable = getApplication().getDrawable(R.drawable.ic_comment_like);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.likeText.setCompoundDrawables(drawable, null, null, null);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.replyBar
                .getLayoutParams();
        params.setMargins(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils
                .dp2px(15));
    }

    public final void showReplyDialog(String replyToTag) {
        // Creates a new dialog on each call and registers this activity for its send and expand
        // callbacks.
        CommentDialog mDialog;
        mDialog = new CommentDialog(this);
        mDialog.setReplyName(replyToTag);
        mDialog.setCommentListener(this);
        mDialog.setMessageType(MessageType.BUILD_REPLY);
        mDialog.showDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reply, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();

        // Builds a share request only when a topic id and a comment are present, using
        // shareCommentId and the share mode taken from topicType. It returns true either way, so
        // the item counts as handled.
        if (id == R.id.action_top) {
            if (!TextUtils.isEmpty(viewModel.inputHint.get()) && viewModel.topicComment.get() != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("shareCommentId", viewModel.topicComment.get().id);
                ShareEnum shareEnum = topicType != null && topicType.equals(TopicDetailMode.TOPIC_DETAIL_MIX.getKey()) ? ShareEnum.TOPIC_DETAIL_MIX : ShareEnum.TOPIC_DETAIL_SEPARATE;
                ShareBodyBean shareBody = new ShareBodyBean(viewModel.inputHint.get(), map, shareEnum.getValue());
                viewModel.prepareShare(shareBody, viewModel.topicComment.get().content);

            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Receives the bean from shareEvent. The first menu lists the share targets and the second
     * holds the comment actions, in owner mode when the current user wrote the comment. Choices
     * come back through onShareTypeSelected.
     */
    public void showShareDialog(ShareBean bean) {
        showShareDialogWithBean(ShareMenuFactory
                        .buildShareMenu(),
                ShareMenuFactory
                        .buildCommentMenu(
                                !TextUtils.isEmpty(AppPreferences.getUserId())
                                        && viewModel.topicComment.get() != null
                                        && viewModel.topicComment.get().userVo != null
                                        && viewModel
                                        .topicComment
                                        .get()
                                        .userVo
                                        .id
                                        .equals(
                                                AppPreferences.getUserId()
                                        ), true
                        )
                , this, bean
        );
    }

}
