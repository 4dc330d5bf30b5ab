/*
 * Backs a screen that shows the reply thread under one comment. getRepliesList fetches pages of
 * replies keyed by commentReply's sessionId, and applyPage wraps each one as a
 * TopicReplyItemViewModel row in observableList. adapter draws each row with its like icon and
 * clickable "回复 nickname：" text. Replies are sent directly through postReply and sendReply, or
 * through the publish screen opened by openCommentPublish. Both target replyToId when it is set
 * and commentReply's id otherwise. topicCommentItem and commentReply must be set before
 * getRepliesList, postReply or openCommentPublish run, because those methods read them without a
 * null check.
 */
package com.garvivan.forum.viewmodel.topic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicCommentPublishActivity;
import com.garvivan.forum.activity.topic.TopicComplaintActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ReplyClickListener;
import unnamed.ResponseObserver;
import unnamed.MessageType;
import unnamed.ComplaintType;
import unnamed.NullSafeUtils;
import unnamed.TopicReplyItemViewModel;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.TextSpanHelper;
import unnamed.RxSchedulers;
import unnamed.TopicApi;
import unnamed.SingleLiveEvent;

/**
 * <p>描述：评论回复</p>
 */
public class TopicConversationVM extends BaseViewModel<TopicApi> {

    /**
     * Supplies the commentId for every outgoing reply.
     */
    public ObservableField<TopicCommentItemBean> topicCommentItem = new ObservableField<>();
    /**
     * Its sessionId keys reply paging, and its id is the reply target whenever replyToId is empty.
     */
    public ObservableField<TopicCommentRepliesBean> commentReply = new ObservableField<>();

    /**
     * The reply picked through selectReply; openComplaint reads it.
     */
    public ObservableField<TopicCommentRepliesBean> currentReply = new ObservableField<>();
    public ObservableList<TopicReplyItemViewModel> observableList = new ObservableArrayList<>();

    /**
     * Binds each row model to the vm variable of item_in_comment_reply_layout.
     */
    public ItemBinding<TopicReplyItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.item_in_comment_reply_layout);
    public final BindingRecyclerViewAdapter<TopicReplyItemViewModel> adapter = new BindingRecyclerViewAdapter<TopicReplyItemViewModel>() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TopicReplyItemViewModel item) {
            // The default binding runs first, and the code below then sets the views that the
            // layout binding does not fill.
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // A row without reply data keeps only what the default binding set.
            if (item.replyComment.get() == null) {
                return;
            }

            ConstraintLayout constraintLayout = binding.getRoot().findViewById(R.id.cl_topic_reply_like_container);
            TextView content = binding.getRoot().findViewById(R.id.tv_topic_reply_content);
            TextView tvLike = binding.getRoot().findViewById(R.id.tv_topic_reply_like_count);
            Drawable imgLike;
            // Picks the filled or outline like icon from the reply's liked state.
            if (NullSafeUtils.isTrue(item.replyComment.get().likedFlag)) {
                imgLike = getApplication().getDrawable(R.drawable.ic_comment_liked);
            } else {
                imgLike = getApplication().getDrawable(R.drawable.ic_comment_like);
            }
            // setCompoundDrawables draws with the bounds already on the drawable, so without
            // setBounds the icon would have no size.
            imgLike.setBounds(0, 0, imgLike.getMinimumWidth(), imgLike.getMinimumHeight());
            tvLike.setCompoundDrawables(imgLike, null, null, null);
            TopicCommentRepliesBean bean = item.replyComment.get();
            // Prefixes the reply target when there is one. For example, nickname "Ann" and content
            // "hi" give "回复 Ann：hi", while no nickname gives just "hi".
            String contentString = (bean.replyUser != null && !StringUtils.isEmpty(bean.replyUser.nickname)
                    ? ("回复 " + bean.replyUser.nickname + "：") : "")
                    + (StringUtils.isEmpty(bean.content) ? "" : bean.content);
            // The nickname (or "") and the content are handed to TextSpanHelper with the full
            // text, so those parts can be made clickable in the theme colour.
            String link1 = bean.replyUser != null && !StringUtils.isEmpty(bean.replyUser.nickname) ? bean.replyUser.nickname : "";

            TextSpanHelper.setClickableLinks(content, contentString, link1, bean.content,
                    Utils.getApp().getColor(R.color.theme_primary), new ReplyClickListener() {
                        @Override
                        public void onSecondLinkClick() {
                            ToastUtils.showShort(StringUtils.isEmpty(bean.replyUser.nickname) ? "" : bean.replyUser.nickname);
                        }

                        @Override
                        public void onThirdLinkClick() {
                            // Makes this reply the target of the next send. The author's nickname
                            // goes to the view only when the user is present, but replyToId is set
                            // either way.
                            replyToId = item.replyComment.get().id;
                            if (item.replyComment.get().user != null) uiEvents.replyNicknameEvent.setValue(item.replyComment.get().user.nickname);
                        }

                        @Override
                        public void onFirstLinkClick() {

                        }
                    });
        }
    };

    /**
     * currentPage is the 1-based page that getRepliesList requests; totalPages comes from the
     * latest page response and is 0 until one arrives.
     */
    public int currentPage = 1, totalPages;

    public UiEvents uiEvents = new UiEvents();

    /**
     * When non-empty, this overrides commentReply's id as commentReplyId in openCommentPublish and
     * postReply.
     */
    public String replyToId;

    /**
     * One-shot events for the view to observe.
     */
    public class UiEvents {

        public SingleLiveEvent<String> listRefreshEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> replyNicknameEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> scrollToBottomEvent = new SingleLiveEvent<>();

    }

    public TopicConversationVM(@NonNull Application application, TopicApi apiService) {
        super(application, apiService);
    }

    /**
     * 打开发表评论页面
     */
    public void openCommentPublish(String content) {
        // Passes a CONVERSATION-type request to the publish screen, which uses the same
        // reply-target rule as postReply.
        Bundle bundle = new Bundle();
        CommentPublishBean bean = new CommentPublishBean();
        bean.content = content;
        bean.publishType = MessageType.CONVERSATION;
        bean.commentId = topicCommentItem.get().id;
        bean.commentReplyId = StringUtils.isEmpty(replyToId) ? commentReply.get().id : replyToId;
        bundle.putSerializable("TAG_COMMENT_REPLY_REQUEST_BEAN", bean);
        startActivity(TopicCommentPublishActivity.class, bundle);
    }

    /**
     * 打开投诉页面
     */
    public void openComplaint() {
        TopicComplaintUserInfo bean = new TopicComplaintUserInfo();
        // Nothing opens unless a reply has been picked through selectReply.
        if (currentReply.get() == null) return;
        bean.complaintType = ComplaintType.REPLY;
        bean.content = currentReply.get().content;
        bean.id = currentReply.get().id;
        bean.userBean = currentReply.get().user;
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", bean);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * Advances only while pages remain. For example, with currentPage 2 and totalPages 3, page 3
     * is requested; at 3 nothing happens. Before any page arrives totalPages is 0, so the first
     * load must call getRepliesList directly.
     */
    public void loadNextPage() {
        if (currentPage < totalPages) {
            currentPage++;
            getRepliesList();
        }
    }

    /**
     * 发表回复
     */
    public void sendReply(CommentPublishBean bean) {
        if (bean == null) return;
        // Runs the request through the shared scheduler and exception transformers and passes the
        // subscription to this view model through doOnSubscribe.
        model.publishReply(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<TopicCommentRepliesBean>() {
                    @Override
                    public void onSuccess(TopicCommentRepliesBean topicCommentRepliesBean) {
                        ToastUtils.showShort("发表回复成功");
                        // The reply returned by the server is appended at the end of the list, not
                        // re-fetched.
                        addReply(topicCommentRepliesBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort("发表回复失败");
                    }
                });
    }

    public void postReply(String content) {
        // Unlike openCommentPublish, this leaves publishType unset and sends at once.
        CommentPublishBean bean = new CommentPublishBean();
        bean.content = content;
        bean.commentId = topicCommentItem.get().id;
        bean.commentReplyId = StringUtils.isEmpty(replyToId) ? commentReply.get().id : replyToId;
        sendReply(bean);
    }

    /**
     * 点赞或取消点赞
     */
    public void like(EvaluateLikeBean bean, TopicReplyItemViewModel replyItemViewModel) {
        // The local flag and count change before the request, so the row updates without waiting
        // for the server. A failed request restores them.
        final TopicCommentRepliesBean likedReply = replyItemViewModel.replyComment.get();
        final boolean oldLikedFlag = likedReply.likedFlag;
        final int oldLikeCount = likedReply.likeCount;
        // Unliking floors the count at 0 (5 becomes 4, 1 becomes 0). Liking increments only a
        // count that is not negative, so -1 stays -1.
        if (replyItemViewModel.replyComment.get().likedFlag) {
            //取消点赞
            replyItemViewModel.replyComment.get().likedFlag = !replyItemViewModel.replyComment.get().likedFlag;
            if (replyItemViewModel.replyComment.get().likeCount > 1) {
                replyItemViewModel.replyComment.get().likeCount--;
            } else {
                replyItemViewModel.replyComment.get().likeCount = 0;
            }
            // Setting the same object again does not make ObservableField notify, so
            // notifyItemChanged is what redraws the row.
            replyItemViewModel.replyComment.set(replyItemViewModel.replyComment.get());
            adapter.notifyItemChanged(observableList.indexOf(replyItemViewModel));
        } else {
            //点赞
            replyItemViewModel.replyComment.get().likedFlag = !replyItemViewModel.replyComment.get().likedFlag;
            if (replyItemViewModel.replyComment.get().likeCount >= 0) {
                replyItemViewModel.replyComment.get().likeCount++;
            }
            replyItemViewModel.replyComment.set(replyItemViewModel.replyComment.get());
            adapter.notifyItemChanged(observableList.indexOf(replyItemViewModel));
        }
        model.like(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Restores the values captured before the local change.
                        likedReply.likedFlag = oldLikedFlag;
                        likedReply.likeCount = oldLikeCount;
                        replyItemViewModel.replyComment.set(likedReply);
                        adapter.notifyItemChanged(observableList.indexOf(replyItemViewModel));
                    }
                });

    }

    public void getRepliesList() {
        // Requests page currentPage with 10 replies per page.
        model.getConversationReplies(commentReply.get().sessionId, currentPage, 10)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<TopicCommentRepliesBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<TopicCommentRepliesBean> bean) {
                        if (bean != null) applyPage(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Steps the page back so that loadNextPage retries the same page; a failed
                        // page 3 returns currentPage to 2.
                        if (currentPage > 1) currentPage--;
                    }
                });
    }

    public void addReply(TopicCommentRepliesBean reply) {
        // Each row keeps this view model so that its actions can call back here.
        TopicReplyItemViewModel replyItemViewModel = new TopicReplyItemViewModel(this, reply);
        observableList.add(replyItemViewModel);
        uiEvents.scrollToBottomEvent.call();
    }

    public final void applyPage(BasePageResponseBean<TopicCommentRepliesBean> bean) {
        if (bean != null) {
            // totalPages updates even when the page has no records.
            totalPages = bean.pages;
            if (CollectionUtils.isNotEmpty(bean.records)) {
                // Page 1 replaces the rows and later pages append. An empty page, even page 1,
                // leaves the current rows unchanged.
                if (currentPage == 1) observableList.clear();
                for (TopicCommentRepliesBean item : bean.records) {
                    TopicReplyItemViewModel replyItemViewModel = new TopicReplyItemViewModel(this, item);
                    observableList.add(replyItemViewModel);
                }
            }
        }
    }

    public void selectReply(TopicCommentRepliesBean item) {
        // Records the reply for openComplaint and asks the view to refresh its list.
        currentReply.set(item);
        uiEvents.listRefreshEvent.call();
    }

    /**
     * 打开个人主页面
     */
    public void openPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        // The user id travels under the key that the personal page reads.
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

}
