/*
 * Fragment showing one floor comment of a topic video with its replies, and letting the user like,
 * share, report, reply to, copy and delete them. loadReplyData feeds the view model the chosen
 * comment, sets the title and like icon, then starts the reply and reward loads. initData
 * subscribes to view-model UI events that open dialogs, scroll, or refresh the like icon. Dialog
 * and list callbacks (comment, share, load more) route back into the view model. The share action
 * reads sharedType and the topic id, both of which loadReplyData sets.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.TopicDetailReplyBundleBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailReplyVM;

import java.util.HashMap;

public class TopicVideoDetailReplyFragment extends BaseMvvmFragment<TopicVideoDetailReplyBinding, TopicVideoDetailReplyVM> implements CommentListener, ShareListener, ScrollLoadRecyclerView.LoadMoreListener {
    /**
     * 贴的类型
     */
    public String sharedType;


    /**
     * The arguments bundle stays empty; the comment data arrives later through loadReplyData, not
     * through arguments.
     */
    public static TopicVideoDetailReplyFragment newInstance() {
        Bundle args = new Bundle();
        TopicVideoDetailReplyFragment fragment = new TopicVideoDetailReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_topic_video_reply_layout;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public TopicVideoDetailReplyVM createViewModel() {
        // getActivity() is used here, so the fragment must be attached when the view model is
        // created.
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so later calls with the same owner get back the same view model
        // instance.
        TopicVideoDetailReplyVM model = new ViewModelProvider(this, factory).get(TopicVideoDetailReplyVM.class);
        return model;
    }

    @Override
    public void initView() {
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        initToolbar();
        initReplyClick();
    }

    @Override
    public void initData() {
        // Each UI event is observed with this fragment as owner and maps to exactly one handler
        // below.
        viewModel.uiEvents.atUserEvent.observe(this, content -> replyTo(content));
        viewModel.uiEvents.replyClickEvent.observe(this, item -> showMoreMenu(item));
        viewModel.uiEvents.loadFinishEvent.observe(this, content -> onScrollRequest(content));
        viewModel.uiEvents.shareEvent.observe(this, content -> shareComment(content));
        viewModel.uiEvents.likeEvent.observe(this, content -> onLikeChanged(content));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_reply_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Sharing needs a non-empty topic id and a loaded comment. True is returned either way, so
        // the click is consumed even when nothing is shared.
        if (item.getItemId() == R.id.action_share) {
            if (!TextUtils.isEmpty(viewModel.contentObservable.get()) &&
                    viewModel.commentItem.get() != null
            ) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("shareCommentId", viewModel.commentItem.get().id);
                // The share type is the mixed-detail value when sharedType equals the
                // TOPIC_DETAIL_MIX key, and the separate-video value otherwise.
                ShareBodyBean shareBodyBean = new ShareBodyBean(viewModel.contentObservable.get(),
                        hashMap, sharedType.equals(TopicDetailMode.TOPIC_DETAIL_MIX.getKey()) ? ShareEnum.TOPIC_DETAIL_MIX.getValue() : ShareEnum.TOPIC_DETAIL_SEPARATE_VIDEO.getValue()
                        );
                viewModel.fetchShare(shareBodyBean, viewModel.commentItem.get().content);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
        // Only COMPLAINT is handled for the floor comment, and it reports it; other choices do
        // nothing.
        if (type == SharedTypeEnum.COMPLAINT) {
            viewModel.reportComment();
        }
    }

    public final void initReplyClick() {
        binding.replyBar.setOnClickListener(v -> onReplyClick(v));
    }

    public void setFloorText(String text) {
        binding.toolbarLayout.titleText.setText(text);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initToolbar() {
        binding.toolbarLayout.toolbar.setNavigationIcon(getActivity().getDrawable(R.drawable.module_nav_arrow_back_dark));
        // Back navigation posts an event on the default EventBus instead of popping this fragment.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> EventBus.getDefault().send(1, "TAG_TOPIC_VIDEO_TOPIC_PAGER_TOGGLE"));
        // Registers this fragment so that scrolling to the end of the list calls onLoadMore.
        binding.recyclerView.setLoadingData(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.replyBar.getLayoutParams();
        // Sets margins of 5dp on the sides and 15dp at the bottom on the bar's existing layout
        // params object.
        layoutParams.setMargins(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(15));
    }

    /**
     * Checks run in this order: not logged in opens login, then a user who may not speak gets a
     * toast, and only then does a comment author with a nickname open the reply dialog.
     */
    private void onReplyClick(View v) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity2(LoginActivity.class);
            return;
        }
        if (!viewModel.rewardManager.canSpeak()) {
            MainThreadToast.show(Utils.getApp().getApplicationContext(), StringUtils.getString(R.string.amt_to_comment), 5);
            return;
        }
        //标记为回复楼主
        if (viewModel.commentItem.get() != null
                && viewModel.commentItem.get().userVo != null
                && !StringUtils.isEmpty(viewModel.commentItem.get().userVo.nickname)
        ) {
            viewModel.replyToId = "";
            showReplyDialog(viewModel.commentItem.get().userVo.nickname);
        }
    }


    @Override
    public void onExpand(String content, boolean isVoice) {
        // isVoice is not read; the text is published as a reply, just as in onPictureClick.
        viewModel.publishReply(content);
    }

    @Override
    public void onSend(String content) {
        // Unlike onExpand and onPictureClick, sending goes through sendCommentContent.
        viewModel.sendCommentContent(content);
    }

    @Override
    public void onPictureClick(String content) {
        viewModel.publishReply(content);
    }

    @Override
    public void onLoadMore() {
        viewModel.loadNextPage();
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateLikeState() {
        Drawable likeIcon;
        // commentItem must already be set, since its fields are read without a null check.
        if (NullSafeUtils.isTrue(viewModel.commentItem.get().likedFlag)) {
            likeIcon = getActivity().getDrawable(R.drawable.module_icon_like_selected);
        } else {
            likeIcon = getActivity().getDrawable(R.drawable.module_icon_like_normal);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first, or the icon would not show.
        likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());
        binding.likeText.setCompoundDrawables(likeIcon, null, null, null);
        binding.likeText.setText(BlockFormatter.format(String.valueOf(viewModel.commentItem.get().likeCount)));
    }

    private void replyTo(String item) {
        // A null or empty name opens no dialog.
        if (StringUtils.isEmpty(item)) {
            return;
        }
        showReplyDialog(item);
    }

    /**
     * Handles the menu choice for a single reply. COMPLAINT reports the reply, DELETE asks for
     * confirmation first, and COPY_TEXT copies the reply text only when the item and its comment
     * are present.
     */
    private void handleShareAction(TopicReplyItemViewModel item, SharedTypeEnum type) {
        if (type == SharedTypeEnum.COMPLAINT) {
            viewModel.reportReply(item.replyComment.get());
        } else if (type == SharedTypeEnum.DELETE) {
            showDeleteDialog(item);
        } else if (type == SharedTypeEnum.COPY_TEXT) {
            if (null != item && null != item.replyComment.get()) {
                ClipboardUtils.copyText("" + item.replyComment.get().content);
                MainThreadToast.show(Utils.getApp().getApplicationContext(), getString(R.string.copy_success), 5);
            }
        }
    }


    public final void showReplyDialog(String item) {
        // A new dialog is made on each call. This fragment is its listener, so the text entered
        // comes back through onExpand, onSend or onPictureClick.
        CommentDialog commentDialog = new CommentDialog(getActivity());
        commentDialog.setReplyName(item);
        commentDialog.setCommentListener(this);
        commentDialog.setMessageType(MessageType.BUILD_REPLY);
        commentDialog.showDialog();
    }


    private void showMoreMenu(TopicReplyItemViewModel item) {
        // The owner flag is true only when a user id is stored and equals the reply author's id;
        // the chosen item goes to handleShareAction together with this reply.
        showShareDialog(null, ShareMenuFactory.buildReplyMenu(!TextUtils.isEmpty(AppPreferences.getUserId()) && item.replyComment.get().user.id.equals(AppPreferences.getUserId())), type -> handleShareAction(item, type));
    }

    public final void scrollToComment() {
        // Scrolls to a fixed 138dp offset converted to pixels, for example 276 px at a density of
        // 2.0.
        binding.scrollView.scrollTo(0, SizeUtils.dp2px(138));
    }

    /**
     * The event content is not used; any load-finish event triggers the same scroll.
     */
    private void onScrollRequest(String content) {
        scrollToComment();
    }

    public void shareComment(ShareBean item) {
        // This fragment is passed as ShareListener, so a choice made in this dialog reaches
        // onShareTypeSelected.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(),
                this, item);
    }

    private void onLikeChanged(String content) {
        updateLikeState();
    }

    public void showDeleteDialog(TopicReplyItemViewModel item) {
        // Cancel dismisses the dialog; confirm passes the reply id and item to deleteReply and
        // does not dismiss it here.
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setContent(getString(R.string.delete_confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismissDialog();
            }

            @Override
            public void onConfirm() {
                viewModel.deleteReply(item.replyComment.get().id, item);

            }
        });
        dialog.showDialog();
    }


    public void loadReplyData(TopicDetailReplyBundleBean item) {
        // A null bundle leaves the current state unchanged.
        if (item == null) {
            return;
        }
        // Old replies are cleared before the new comment is set, so two floors never mix.
        // commentItem must be set before updateLikeState, which reads it.
        viewModel.items.clear();
        viewModel.commentItem.set(item.topicCommentItemBean);
        // The floor number fills the floor_num format string, for example floor 3 gives "3" in the
        // title.
        setFloorText(String.format(this.getString(R.string.floor_num), String.valueOf(item.topicCommentItemBean.floor)));
        updateLikeState();
        // The topic id stored here is what the share action checks and sends.
        viewModel.contentObservable.set(item.topicId);
        sharedType = item.sharedType;
        viewModel.loadReplies();
        viewModel.loadRewardPunishments();

    }

}
