/*
 * Shows the comments the user has received, loading the first page when the view is set up and
 * stopping the refresh layout's spinners when the view model reports a refresh or load-more has
 * ended. Tapping an item opens an operation popup whose choice becomes a like, reply, open-topic
 * or report call on the view model. A reply can also start from the item's own reply event. Both
 * paths go through showReplyDialog, which records the chosen bean so the dialog's send callback
 * knows which comment it answers.
 */
package com.garvivan.forum.activity.message;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.entity.message.UserInfoBean;
import com.garvivan.forum.viewmodel.message.MessageCommentVM;

import unnamed.CommentDialog;
import unnamed.CommentListener;
import unnamed.OperateSelectListener;
import unnamed.CommentOperatePopup;
import unnamed.MessageCommentBinding;
import unnamed.MessageFavoriteTopicViewModelFactory;
import unnamed.MessageType;
import unnamed.MineActionType;
import unnamed.NullSafeUtils;
import unnamed.OperateListFactory;
import unnamed.TitleBar;
import unnamed.MessageSupportItem;

public class MessageCommentActivity extends BaseActivity<MessageCommentBinding, MessageCommentVM> implements CommentListener {

    /**
     * Points at the most recently created reply dialog; each showReplyDialog call replaces it with
     * a new instance.
     */
    public CommentDialog replyDialog;
    /**
     * Holds the bean whose ids onSend sends. It is replaced only when a reply dialog
     * actually opens.
     */
    public MessageSupportCollectionBean selectedBean;

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_comment;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.received_comment));
        viewModel.loadComments(true);
    }

    @Override
    public void initListeners() {
        // Both finish handlers ignore the event value and only end the matching spinner on the
        // refresh layout.
        viewModel.uiEvents.refreshFinished.observe(this, this::onRefreshFinished);
        viewModel.uiEvents.loadMoreFinished.observe(this, this::onLoadMoreFinished);
        viewModel.uiEvents.itemClicked.observe(this, new Observer<MessageSupportItem>() {
            @Override
            public void onChanged(MessageSupportItem item) {
                // A fresh popup is built on each click, so its operation list always reflects the
                // item's state at that moment.
                CommentOperatePopup commentOperatePopup = new CommentOperatePopup(MessageCommentActivity.this);
                // A missing bean counts as not liked, so build receives false rather than the
                // popup failing on a null bean.
                commentOperatePopup.setOperateList(OperateListFactory.build(
                        item.bean.get() == null ? false : NullSafeUtils.isTrue(item.bean.get().likedFlag)));
                commentOperatePopup.setListener(new OperateSelectListener() {
                    @Override
                    public void onSelect(MineActionType actionType) {
                        // The bean is read again at selection time because the popup stays open
                        // and the item's bean may have changed or been cleared since the click.
                        MessageSupportCollectionBean bean = item.bean.get();
                        if (bean == null) {
                            return;
                        }
                        // Like and cancel-like both go to the same view model calls, so the
                        // current liked state, not the chosen label, decides the effect.
                        if (actionType.getValue().equals("SUPPORT") ||
                                actionType.getValue().equals("CANCEl_SUPPORT")) {
                            // A top-level comment has the same id as its business id; replies do not.
                            if (bean.businessId.equals(bean.commentId)) {
                                viewModel.toggleEvaluateLike(item);
                            } else {
                                viewModel.toggleEvaluateLikeWithLogin(item);
                            }
                        } else if (actionType.getValue().equals("REPLY")) {
                            showReplyDialog(bean);
                        } else if (actionType.getValue().equals("DETAILS")) {
                            // Opening the topic needs the bean's deleted flag as well as its ids,
                            // so the view model can act on a topic that no longer exists.
                            viewModel.openTopic(
                                    bean.sourceId,
                                    bean.businessType,
                                    bean.businessId,
                                    bean.getTopicToClass(),
                                    bean.deleted
                            );
                        } else if (actionType.getValue().equals("COMPLAINT")) {
                            viewModel.reportComment(item);
                        }
                    }
                });
                commentOperatePopup.show();
            }
        });
        // This path skips the popup and opens the reply dialog straight from the item's reply
        // event.
        viewModel.uiEvents.replyClicked.observe(this, new Observer<MessageSupportItem>() {
            @Override
            public void onChanged(MessageSupportItem item) {
                MessageSupportCollectionBean bean = item.bean.get();
                if (bean == null) {
                    return;
                }
                showReplyDialog(bean);
            }
        });
        viewModel.uiEvents.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enableLoadMore) {
                // The Boolean from the loading event is passed as is, so true turns load-more on
                // and false turns it off.
                binding.refreshLayout.setEnableLoadmore(enableLoadMore);
            }
        });
    }

    private void onRefreshFinished(Object o) {
        binding.refreshLayout.finishRefreshing();
    }

    private void onLoadMoreFinished(Object o) {
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public MessageCommentVM createViewModel() {
        // All the message screens shown here get their view models from the same shared factory;
        // ViewModelProvider scoped to this activity keeps one instance across configuration
        // changes.
        MessageFavoriteTopicViewModelFactory factory = MessageFavoriteTopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MessageCommentVM.class);
    }

    /**
     * Returns without opening anything when the bean, its user info or the nickname is missing or
     * empty, leaving selectedBean unchanged. The nickname is required because it becomes the
     * dialog title.
     */
    public final void showReplyDialog(MessageSupportCollectionBean bean) {
        if (bean == null) {
            return;
        }
        UserInfoBean userInfo = bean.userInfo;
        if (userInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(userInfo.nickname)) {
            return;
        }
        selectedBean = bean;
        // This is the only place the activity registers itself as the dialog listener, so onSend
        // runs only after selectedBean has been set here.
        replyDialog = new CommentDialog(this);
        replyDialog.setTitle(bean.userInfo.nickname);
        replyDialog.setMessageType(MessageType.BUILD_REPLY);
        replyDialog.setListener(this);
        replyDialog.setPresetText(null);
        replyDialog.show();
    }

    /**
     * Only the dialog held in replyDialog is closed; before any dialog is created this does
     * nothing.
     */
    public final void dismissReplyDialog() {
        if (replyDialog == null) {
            return;
        }
        replyDialog.dismiss();
    }

    @Override
    public void onExpand(String editable, boolean longInput) {
    }

    @Override
    public void onSend(String content) {
        // The reply goes out with the comment id, the reply id and the source id of the bean
        // chosen when the dialog opened. For example, replying to a nested reply sends both that
        // reply's comment id and its reply id.
        viewModel.replyComment(content, selectedBean.commentId, selectedBean.commentReplyId, selectedBean.sourceId);
    }

    @Override
    public void onPictureClick(String content) {
        // A picture tap closes the reply dialog without sending anything.
        dismissReplyDialog();
    }
}
