/*
 * Shows the reply conversation under one comment of a video topic. bindConversationData loads the
 * comment and the reply being answered into the view model and starts loading replies. The view
 * model's events then open a share menu, open the comment dialog or scroll to the top. The
 * throttled, login-gated reply button and the dialog callbacks send replies through the view
 * model. scrollToPosition, with pendingScroll and a scroll listener, brings a list item to the top
 * even when it starts off-screen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.shared.SharedItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.TopicDetailConversationBundleBean;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailConversationVM;

import java.util.List;
import java.util.concurrent.TimeUnit;

// 视频主题的回复对话界面
public class TopicVideoDetailConversationFragment extends BaseMvvmFragment<TopicVideoDetailBinding, TopicVideoDetailConversationVM>
        implements CommentListener, ShareListener, ScrollLoadRecyclerView.LoadMoreListener {

    /**
     * Set, together with targetPosition, when a requested position lies below the visible items.
     * The scroll listener in initListeners clears it and retries once scrolling stops.
     */
    public boolean pendingScroll;
    public int targetPosition;

    public static TopicVideoDetailConversationFragment newInstance() {
        Bundle args = new Bundle();
        TopicVideoDetailConversationFragment fragment = new TopicVideoDetailConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_topic_video_conversation_layout;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public TopicVideoDetailConversationVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(TopicVideoDetailConversationVM.class);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initView() {
        final Drawable backDrawable = ResourceUtils.getDrawable(R.drawable.icon_back_white);
        binding.titleBar.toolbar.setNavigationIcon(backDrawable);
        initListeners();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.replyButton.getLayoutParams();
        // Gives the reply button 5dp side margins and a 15dp bottom margin by changing its
        // existing layout params object in place.
        layoutParams.setMargins(SizeUtils.dp2px(5), 0, (SizeUtils.dp2px(5)), SizeUtils.dp2px(15));
    }

    @Override
    public void initData() {
        // The three events are observed with this fragment as lifecycle owner. rootEvent opens a
        // copy/delete share menu, replyToEvent opens the comment dialog with its text, and
        // refreshEvent scrolls to the top.
        viewModel.events.rootEvent.observe(this, this::showInputDialog);
        viewModel.events.replyToEvent.observe(this, this::onShareContentReceived);
        viewModel.events.refreshEvent.observe(this, this::scrollListToTop);
    }

    // 弹出回复输入对话框
    public final void showCommentDialog(String defContent) {
        CommentDialog inputDialog = new CommentDialog(getActivity());
        inputDialog.setContent(defContent);
        // The fragment is the dialog's listener, so onSend, onExpand and onPictureClick below
        // receive what the user types.
        inputDialog.setListener(this);
        inputDialog.setMessageType(MessageType.CONVERSATION);
        inputDialog.show();
    }


    /**
     * The event's string is not used; the menu is built the same way each time and passed with a
     * null first argument.
     */
    private void showInputDialog(String str) {
        List<SharedItemBean> menuArray = ShareMenuFactory.buildCopyDeleteMenu();
        showShareDialog(null, menuArray, this);
    }

    @Override
    public void onSend(String inputContent) {
        viewModel.postReply(inputContent);
    }

    @Override
    public void onExpand(String inputContent, boolean anonymous) {
        // The anonymous flag is not passed on; only the typed text reaches the reply editor.
        viewModel.openReplyEditor(inputContent);
    }

    @Override
    public void onPictureClick(String content) {
        viewModel.openReplyEditor(content);
    }

    // 绑定外部传入的对话数据
    public void bindConversationData(TopicDetailConversationBundleBean convSelect) {
        // All three must be non-null, or nothing changes. Old replies are cleared before the new
        // comment and target are set, and loadReplies runs last so it sees them. The title shows
        // the comment's floor number.
        if (convSelect != null && convSelect.commentItemBean != null && convSelect.repliesBean != null) {
            viewModel.replyItems.clear();
            viewModel.commentItem.set(convSelect.commentItemBean);
            String textContent = String.format(getString(R.string.ph_game_video_reply_reply_list_originator), String.valueOf(convSelect.commentItemBean.floor));
            binding.titleBar.titleText.setText(textContent);
            viewModel.replyTarget.set(convSelect.repliesBean);
            viewModel.loadReplies();
        }
    }

    @SuppressLint("CheckResult")
    public void initListeners() {
        binding.titleBar.toolbar.setNavigationOnClickListener(item ->
                EventBus.getDefault().send(2, "TAG_TOPIC_VIDEO_TOPIC_PAGER_TOGGLE")
        );
        // Registers this fragment for onLoadMore, which asks the view model for more replies.
        binding.recyclerView.setLoadingData(this);
        // 点击回复按钮的事件处理逻辑 600毫秒内多次点击1次有效
        RxView.clicks(binding.replyButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onReplyClicked);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当滚动停止时处理目标滚动
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    // The flag is cleared first, so each deferred request is retried only once. By
                    // now the earlier smooth scroll has normally brought the target into view, so
                    // this call aligns it to the top.
                    scrollToPosition(binding.recyclerView, targetPosition);
                }
            }
        });
    }

    private void onReplyClicked(Object item) throws Exception {
        if (!AppPreferences.isLoggedIn()) {
            startActivity2(LoginActivity.class);
            return;
        }
        // Clears any replyToId set earlier, then opens the dialog prefilled with the reply
        // target's nickname. replyTarget must already be set, as bindConversationData does.
        viewModel.replyToId = "";
        String nickname = viewModel.replyTarget.get().user.nickname;
        showCommentDialog(nickname);
    }

    private void onShareContentReceived(String shareText) {
        // Empty or null text opens nothing.
        if (StringUtils.isEmpty(shareText)) {
            return;
        }
        showCommentDialog(shareText);
    }

    private void scrollListToTop(String keyword) {
        final int targetPosition = 0;
        scrollToPosition(binding.recyclerView, targetPosition);
    }

    // 滚动到对话列表指定的位置
    public final void scrollToPosition(RecyclerView recyclerView, int targetPosition) {
        // The layout positions of the first and last attached children bound the visible range.
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // Example with items 3 to 8 visible: target 1 smooth-scrolls to it. Target 5 gives
        // movePosition 2 and scrolls by that child's top so it lands at the top. Target 12
        // smooth-scrolls and records a pending retry.
        if (targetPosition < firstVisibleItemPosition) {
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisibleItemPosition) {
            int movePosition = targetPosition - firstVisibleItemPosition;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(targetPosition);
            this.targetPosition = targetPosition;
            pendingScroll = true;
        }
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum shareType) {
        // Only the complaint option triggers an action; other share types are ignored here.
        if (shareType == SharedTypeEnum.COMPLAINT) {
            viewModel.reportReply();
        }
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMoreReplies();
    }
}
