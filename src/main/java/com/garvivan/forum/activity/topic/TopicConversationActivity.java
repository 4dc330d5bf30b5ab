/*
 * Shows the replies under one comment floor in a list that loads further pages as the user
 * scrolls, with a reply button and reply dialogs. initView reads the comment and the reply from
 * the intent, puts the floor number in the title, and asks the view model for the replies.
 * View-model events open the share menu, open a reply dialog for a given target, or scroll the
 * list. The dialog and menu callbacks this activity implements send the text or the chosen action
 * back to the view model. pendingScrollToTarget and targetPosition carry a two-step scroll between
 * scrollToItem and the scroll listener.
 */
package com.garvivan.forum.activity.topic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicConversationVM;

import unnamed.AppPreferences;
import unnamed.CommentDialog;
import unnamed.CommentListener;
import unnamed.ImmersiveModeUtils;
import unnamed.Logger;
import unnamed.MessageType;
import unnamed.ShareListener;
import unnamed.ShareMenuFactory;
import unnamed.TitleBar;
import unnamed.TopicConversationBindingBase;
import unnamed.TopicViewModelFactory;

/**
 * 类描述：回复详情
 */
public class TopicConversationActivity extends BaseActivity<TopicConversationBindingBase, TopicConversationVM>
        implements CommentListener, ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    /**
     * Set by scrollToItem when the target is below the visible range, and cleared by the scroll
     * listener once scrolling goes idle.
     */
    public boolean pendingScrollToTarget;
    public int targetPosition;

    /**
     * 获取布局 ID
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_conversation;
    }

    /**
     * 获取 ViewModel ID
     */
    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    /**
     * 是否启用导航图标
     */
    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    /**
     * 是否启用沉浸式状态栏
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * 获取标题栏绑定视图
     */
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    /**
     * 初始化视图
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        // The top margin is the status bar height plus 44dp, which keeps the content below the
        // title bar while the status bar is immersive.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(44), 0, 0);

        if (getIntent() != null && getIntent().hasExtra("TAG_TO_REPLY_CONVERSATION_WITH_COMMENT_INFO")) {
            TopicCommentItemBean bean = (TopicCommentItemBean) getIntent().getSerializableExtra("TAG_TO_REPLY_CONVERSATION_WITH_COMMENT_INFO");
            if (bean != null) {
                viewModel.topicCommentItem.set(bean);
                // The floor number is formatted into the reply_of_building_number title string.
                setTitleText(String.format(getString(R.string.reply_of_building_number), String.valueOf(bean.floor)));
            }
        }

        if (getIntent() != null && getIntent().hasExtra("TAG_TO_REPLY_CONVERSATION_WITH_REPLY_INFO")) {
            TopicCommentRepliesBean replyBean = (TopicCommentRepliesBean) getIntent().getSerializableExtra("TAG_TO_REPLY_CONVERSATION_WITH_REPLY_INFO");
            if (replyBean != null) {
                viewModel.commentReply.set(replyBean);
                // The reply list is requested only when a reply bean was passed in.
                viewModel.getRepliesList();
            }
        }

        binding.titleBar.toolbar.setNavigationIcon(getDrawable(R.drawable.ic_nav_back));

        initScrollListener();
        binding.replyButton.setOnClickListener(this::onReplyClick);
        // Registers this activity as the list's load-more listener, so reaching the end calls
        // onLoadMore and fetches the next page.
        binding.recyclerView.setLoadingData(this);

        ConstraintLayout.LayoutParams replayLayoutParams = (ConstraintLayout.LayoutParams) binding.replyButton.getLayoutParams();
        Logger.log("StatusBarUtil getNavigationBarHeight=" + ImmersiveModeUtils.getNavigationBarHeight(this)
                + ",status=" + ImmersiveModeUtils.getStatusBarHeight(this));
        // The bottom margin is the navigation bar height minus the status bar height plus 5dp. For
        // example, 96px minus 48px plus 10px (5dp at density 2) gives 58px.
        replayLayoutParams.setMargins(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5),
                ImmersiveModeUtils.getNavigationBarHeight(this) - ImmersiveModeUtils.getStatusBarHeight(this) + SizeUtils.dp2px(5));
    }

    /**
     * 创建 ViewModel
     */
    @Override
    public TopicConversationVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(TopicConversationVM.class);
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
        // listRefreshEvent opens the share menu, replyNicknameEvent opens a reply dialog, and
        // scrollToBottomEvent is handled by scrollToTop, which scrolls to position 0.
        viewModel.uiEvents.listRefreshEvent.observe(this, this::openShareDialog);
        viewModel.uiEvents.replyNicknameEvent.observe(this, this::replyTo);
        viewModel.uiEvents.scrollToBottomEvent.observe(this, this::scrollToTop);
    }

    /**
     * 处理加载更多
     */
    @Override
    public void onLoadMore() {
        viewModel.loadNextPage();
    }

    /**
     * 打开分享对话框
     */
    private void openShareDialog(String title) {
        // The event's title argument is not used. The menu offers copy and delete actions with
        // this activity as the listener, and onShareTypeSelected acts only on COMPLAINT.
        showShareDialog(null, ShareMenuFactory.buildCopyDeleteMenu(), this);
    }

    /**
     * 初始化滚动监听器
     */
    public void initScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the second step of a long scroll. Once smoothScrollToPosition has
                // stopped, the target is on screen, and scrollToItem runs again to bring its top
                // to the top of the list.
                if (pendingScrollToTarget && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScrollToTarget = false;
                    scrollToItem(binding.recyclerView, targetPosition);
                }
            }
        });
    }

    /**
     * 显示回复对话框
     */
    public final void showReplyDialog(String uniqueKey) {
        CommentDialog dialog = new CommentDialog(this);
        dialog.setReplyTarget(uniqueKey);
        dialog.setListener(this);
        dialog.setMessageType(MessageType.CONVERSATION);
        dialog.show();
    }

    /**
     * 处理回复按钮点击
     */
    private void onReplyClick(View view) {
        // Replying requires a login; otherwise the user is sent to the login screen and no dialog
        // opens.
        if (!AppPreferences.isLoggedIn()) {
            navigateTo(LoginActivity.class);
            return;
        }
        // replyToId is reset to empty before the dialog opens for the thread author's nickname;
        // replyTo does not touch this field.
        viewModel.replyToId = "";
        showReplyDialog(viewModel.commentReply.get().user.nickname);
    }

    /**
     * 回复指定评论
     */
    private void replyTo(String replyToId) {
        // An empty id from the view-model event is ignored, so no dialog opens.
        if (StringUtils.isEmpty(replyToId)) {
            return;
        }
        showReplyDialog(replyToId);
    }

    /**
     * 滚动到指定条目
     */
    public final void scrollToItem(RecyclerView recyclerView, int targetPosition) {
        // The first and last attached children give the range of visible adapter positions.
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // There are three cases. Take visible positions 10 to 15. A target of 5 scrolls up
        // directly. A target of 12 gives movePosition 2, and scrolling by that child's top moves
        // it to the top of the list. A target of 30 scrolls it into view, then marks a pending
        // second step that aligns it.
        if (targetPosition < firstVisibleItem) {
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisibleItem) {
            int movePosition = targetPosition - firstVisibleItem;
            // Guards the child index, because the visible range can hold gaps or change between
            // the two reads.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(targetPosition);
            this.targetPosition = targetPosition;
            pendingScrollToTarget = true;
        }
    }

    /**
     * 滚动到顶部
     */
    private void scrollToTop(String s) {
        scrollToItem(binding.recyclerView, 0);
    }

    /**
     * 处理评论提交
     */
    @Override
    public void onSend(String comment) {
        viewModel.postReply(comment);
    }

    /**
     * 处理分享类型选择
     */
    @Override
    public void onShareTypeSelected(SharedTypeEnum sharedTypeEnum) {
        // Only the complaint choice is handled; the other menu choices do nothing here.
        if (sharedTypeEnum == SharedTypeEnum.COMPLAINT) {
            viewModel.openComplaint();
        }
    }

    /**
     * 处理评论发布
     */
    @Override
    public void onExpand(String replyToId, boolean isReply) {
        // onExpand and onPictureClick both open the full comment-publish screen for replyToId; the
        // isReply flag is not used.
        viewModel.openCommentPublish(replyToId);
    }

    /**
     * 处理指定评论发布
     */
    @Override
    public void onPictureClick(String replyToId) {
        viewModel.openCommentPublish(replyToId);
    }
}
