/*
 * View model for the list of replies under one floor comment on a video topic screen. It pages the
 * replies for commentItem in from TopicApi and keeps them in items. A custom adapter draws each
 * row, and the view model handles likes, posting, deleting, reporting and sharing. replyToId and
 * replyPosition decide who the next reply goes to and where its new row lands, while pageIndex and
 * totalPages drive paging. The screen hears about results through the UiEvents fields and other
 * screens through EventBus tags. commentItem must be set before publishReply or
 * sendCommentContent, since both read its id without a null check.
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
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.entity.topic.TopicDetailConversationBundleBean;
import com.garvivan.forum.entity.topic.TopicDetailLikeFlagBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.view.LongPressAppCompatTextView;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Logger;
import unnamed.BusinessType;
import unnamed.ReplyClickListener;
import unnamed.ResponseObserver;
import unnamed.MessageType;
import unnamed.ComplaintType;
import unnamed.NullSafeUtils;
import unnamed.TopicReplyItemViewModel;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.TextSpanHelper;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.TopicApi;
import unnamed.ListValidator;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class TopicVideoDetailReplyVM extends BaseViewModel<TopicApi> {
    /**
     * 1-based number of the reply page last asked for. loadNextPage raises it and a failed
     * loadReplies lowers it again. addReplyPage clears the list only while it is 1.
     */
    public int pageIndex = 1;    //页码,默认为1
    //初始化历史评论对象
    public ObservableField<TopicCommentItemBean> commentItem = new ObservableField<>();
    public ObservableField<String> contentObservable = new ObservableField<>();
    /**
     * Page count from the last non-null page response. It stays 0 until the first response, so
     * loadNextPage does nothing before then.
     */
    public int totalPages;
    /**
     * Filled by the first successful fetchShare. Later calls reuse this object and only swap its
     * commentContent.
     */
    public ShareBean shareBean = null;  // 视频分享数据
    //初始化界面UI事件
    public UiEvents uiEvents = new UiEvents();
    //初始化打赏惩罚数据管理者
    public ListValidator rewardManager = new ListValidator();

    /**
     * Writes replyPosition and returns the same value. The row click listener uses it to record
     * the index of the reply being answered.
     */
    public static int setReplyPosition(TopicVideoDetailReplyVM topicVideoDetailReplyVM, int i) {
        topicVideoDetailReplyVM.replyPosition = i;
        return i;
    }

    /**
     * Forwards a loaded page to addReplyPage.
     */
    public static void onReplyPageLoaded(TopicVideoDetailReplyVM topicVideoDetailReplyVM, BasePageResponseBean basePageResponseBean) {
        topicVideoDetailReplyVM.addReplyPage(basePageResponseBean);
    }

    /**
     * Each row binds its TopicReplyItemViewModel to the variable vm of
     * item_in_comment_reply_layout.
     */
    public ItemBinding<TopicReplyItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.item_in_comment_reply_layout);
    /**
     * Data of the adapter. Indexes into this list are what replyPosition and notifyItemChanged
     * refer to.
     */
    public ObservableList<TopicReplyItemViewModel> items = new ObservableArrayList<>();
    // 定义成员变量保存当前回复
    public String replyToId;
    /**
     * Index of the row being replied to. 0 means the new reply is appended to the end (see
     * addReplyItem).
     */
    public int replyPosition;
    // 重写adapter,处理点赞、点击回复
    public final BindingRecyclerViewAdapter<TopicReplyItemViewModel> adapter = new BindingRecyclerViewAdapter<TopicReplyItemViewModel>() {
        // After the standard binding, a row that holds a reply bean gets a like icon picked by its
        // likedFlag. Its text becomes the reply prefix plus content with clickable spans. A row
        // without a reply bean keeps the standard binding only.
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TopicReplyItemViewModel o) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, o);
            if (o.replyComment.get() != null) {
                ConstraintLayout bodyLayout = binding.getRoot().findViewById(R.id.cl_reply);
                LongPressAppCompatTextView tvContent = binding.getRoot().findViewById(R.id.tv_reply_content);
                TextView tvLike = binding.getRoot().findViewById(R.id.tv_like_quantity);
                //改变drawableLeft
                Drawable drawable;
                if (NullSafeUtils.isTrue(o.replyComment.get().likedFlag)) {
                    drawable = getApplication().getDrawable(R.drawable.ic_like_fill);
                } else {
                    drawable = getApplication().getDrawable(R.drawable.ic_like);
                }
                // setCompoundDrawables draws with the drawable's current bounds, unlike the
                // WithIntrinsicBounds variant, so the bounds are set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvLike.setCompoundDrawables(drawable, null, null, null);
                TopicCommentRepliesBean replies = o.replyComment.get();
                // Prefix and name stay empty when replyUser or its nickname is missing, so only
                // the reply text shows. For example, nickname "A" and content "hi" give "回复 A：hi".
                String replyPrefix = "";
                String name = "";
                if (replies.replyUser != null && !StringUtils.isEmpty(replies.replyUser.nickname)) {
                    name = replies.replyUser.nickname;
                    replyPrefix = "回复 " + name + "：";
                }

                // A null or empty content becomes "", so the joined text never contains "null".
                String reply = StringUtils.isEmpty(replies.content) ? "" : replies.content;
                String content = replyPrefix + reply;
                // 在这里处理自定义的ClickableSpan逻辑
                TextSpanHelper.setClickableLinks(tvContent, content, name, replies.content, Utils.getApp().getColor(R.color.primary), new ReplyClickListener() {
                    @Override
                    public void onThirdLinkClick() {
                        // Records this row as the target of the next reply: its id goes to
                        // replyToId and its position in items goes to replyPosition.
                        replyToId = o.replyComment.get().id;
                        setReplyPosition(TopicVideoDetailReplyVM.this, items.indexOf(o));
                        // The event fires only when the reply has content. It carries the reply
                        // author's nickname (user), not the replied-to user, so the input opens
                        // addressed to that author.
                        if (o.replyComment.get().content != null) {
                            uiEvents.atUserEvent.setValue(o.replyComment.get().user.nickname);
                        }
                    }

                    @Override
                    public void onSecondLinkClick() {
                        ToastUtils.showShort("点击用户名称");
                    }

                    @Override
                    public void onFirstLinkClick() {
                    }
                });
            }
        }
    };

    // 初始化点赞事件
    public BindingCommand likeCommand = new BindingCommand<String>(this::toggleLike);
    // The floor comment's reply button
    public BindingCommand replyClickCommand = new BindingCommand<String>(this::replyToFloor);

    /**
     * Stores the application and the TopicApi repository, which the methods below use as model.
     */
    public TopicVideoDetailReplyVM(@NonNull Application application, TopicApi repo) {
        super(application, repo);
    }

    /**
     * The first call requests share data. On success it caches it, attaches the given text and
     * emits shareEvent. Later calls skip the request. A failure emits nothing and leaves shareBean
     * null, so the next call tries again.
     */
    public void fetchShare(ShareBodyBean shareBodyBean, final String content) {
        if (shareBean != null) {
            shareBean.commentContent = content;
            uiEvents.shareEvent.setValue(shareBean);
            return;
        }
        model.getShareInfo(shareBodyBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribe(new ResponseObserver<ShareBean>() {

                    @Override
                    public void onSuccessResult(ShareBean shareWrapper) {
                        shareBean = shareWrapper;
                        shareWrapper.commentContent = content;
                        uiEvents.shareEvent.setValue(shareWrapper);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });

    }

    /**
     * Packs the floor comment and the chosen reply into one bean. It posts the bean on an EventBus
     * tag for whatever listens there to show the conversation.
     */
    public void openConversation(TopicReplyItemViewModel replyItemViewModel) {
        TopicDetailConversationBundleBean bundleBean = new TopicDetailConversationBundleBean();
        bundleBean.commentItemBean = commentItem.get();
        bundleBean.repliesBean = replyItemViewModel.replyComment.get();
        EventBus.getDefault().send(bundleBean, "TAG_TOPIC_VIDEO_REPLY_TOGGLE_CONVERSATION_WITH_INFO");
    }

    /**
     * The next reply goes to the floor comment itself (replyToId is cleared), and the screen opens
     * the input addressed to its author through atUserEvent.
     */
    public final void replyToFloor() {
        // Does nothing without a floor comment or its author.
        if (commentItem.get() == null || commentItem.get().userVo == null) return;
        // An empty replyToId makes publishReply and sendCommentContent leave commentReplyId unset,
        // so the reply targets the floor comment itself.
        replyToId = "";
        // Position 0 makes addReplyItem append the new row at the end.
        replyPosition = 0;
        uiEvents.atUserEvent.setValue(commentItem.get().userVo.nickname);
    }

    /**
     * Optimistic like toggle for the floor comment. It flips the flag and count locally,
     * broadcasts the new flag, fires likeEvent, then sends the request. revertCommentLike undoes
     * the change if the request fails.
     */
    public final void toggleLike() {
        if (commentItem.get() == null) return;
        EvaluateLikeBean likeBean = new EvaluateLikeBean();
        likeBean.businessId = commentItem.get().id;
        // The operation type is read before the flip: a liked comment sends the subtract tag
        // (unlike), an unliked one sends the add tag.
        likeBean.operateType = NullSafeUtils.isTrue(commentItem.get().likedFlag) ? MyReplyVM.operateSubTag : MyReplyVM.operateAddTag;
        TopicCommentItemBean value = commentItem.get();
        if (NullSafeUtils.isTrue(value.likedFlag)) {
            // The count never goes below zero. Unliking a comment with count 0 leaves it at 0.
            if (value.likeCount > 0) {
                value.likeCount--;
            } else {
                value.likeCount = 0;
            }
        } else {
            value.likeCount++;
        }
        value.likedFlag = !value.likedFlag;
        commentItem.set(value);

        TopicDetailLikeFlagBean bean = new TopicDetailLikeFlagBean();
        bean.likeFlag = value.likedFlag;
        bean.commentId = value.id;
        // Other screens showing this comment get the new like state through this tag.
        EventBus.getDefault().send(bean, "TAG_TOPIC_REPLY_CHANGE_LIKE_DATA");
        uiEvents.likeEvent.call();
        // The request goes out only after the local change. Its failure path reverts that change.
        sendLike(likeBean);
    }

    // 插入到被回复的条目之后，否则追加到末尾
    public void addReplyItem(TopicCommentRepliesBean bean) {
        TopicReplyItemViewModel itemViewModel = new TopicReplyItemViewModel(this, bean);
        // Appends when replyPosition is 0 or points at the last row or past it, otherwise inserts
        // right after the target. With 5 rows, position 2 inserts at 3. Position 4 satisfies 4 >=
        // 4 and appends, which is the same place.
        if (replyPosition == 0 || replyPosition >= items.size() - 1) {
            items.add(itemViewModel);
        } else {
            items.add(replyPosition + 1, itemViewModel);
        }
    }

    /**
     * Applies one page response to items.
     */
    public final void addReplyPage(BasePageResponseBean<TopicCommentRepliesBean> basePageResponseBean) {
        if (basePageResponseBean != null) {
            // totalPages is updated from every non-null response, even one with no records.
            totalPages = basePageResponseBean.pages;
            if (CollectionUtils.isNotEmpty(basePageResponseBean.records)) {
                // Page 1 with records replaces the list and later pages append. An empty page 1
                // leaves the old rows in place.
                if (pageIndex == 1) {
                    items.clear();
                }
                for (TopicCommentRepliesBean bean : basePageResponseBean.records) {
                    TopicReplyItemViewModel itemViewModel = new TopicReplyItemViewModel(this, bean);
                    items.add(itemViewModel);
                }
                // loadFinishEvent fires only once the first page has filled the list.
                if (pageIndex == 1) {
                    uiEvents.loadFinishEvent.call();
                }
            }
        }
    }

    /**
     * Hands the clicked reply row to the screen through replyClickEvent.
     */
    public void emitReplyClick(TopicReplyItemViewModel replyItemViewModel) {
        uiEvents.replyClickEvent.setValue(replyItemViewModel);
    }

    /**
     * Opens PersonalActivity with the given user id in its bundle.
     */
    public void openPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    /**
     * 发表评价, 回复
     */
    public void publishReply(String contentTop) {
        // Does not post directly. It opens TopicCommentPublishActivity with a prepared request
        // bean marked BUILD_REPLY.
        Bundle bundle = new Bundle();
        CommentPublishBean bean = new CommentPublishBean();
        bean.content = contentTop;
        bean.publishType = MessageType.BUILD_REPLY;
        bean.commentId = commentItem.get().id;
        // commentReplyId is set only when a reply row was chosen. Otherwise the reply goes to the
        // floor comment.
        if (!StringUtils.isEmpty(replyToId)) {
            bean.commentReplyId = replyToId;
        }
        bundle.putSerializable("TAG_COMMENT_REPLY_REQUEST_BEAN", bean);
        startActivity(TopicCommentPublishActivity.class, bundle);
    }
    /**
     * Opens the complaint screen for one reply with its content, id and author. A null argument is
     * ignored.
     */
    public void reportReply(TopicCommentRepliesBean replyItemViewModel) {
        if (replyItemViewModel == null) return;
        TopicComplaintUserInfo userInfo = new TopicComplaintUserInfo();
        userInfo.complaintType = ComplaintType.REPLY;
        userInfo.content = replyItemViewModel.content;
        userInfo.id = replyItemViewModel.id;
        userInfo.userBean = replyItemViewModel.user;
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", userInfo);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * Opens the complaint screen for the floor comment, including its images and author. Does
     * nothing without a floor comment.
     */
    public void reportComment() {
        if (commentItem.get() == null) return;
        TopicComplaintUserInfo userInfo = new TopicComplaintUserInfo();
        userInfo.complaintType = ComplaintType.COMMENT;
        userInfo.content = commentItem.get().content;
        userInfo.id = commentItem.get().id;
        userInfo.images = commentItem.get().images;
        userInfo.userBean = commentItem.get().userVo;
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", userInfo);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * Deletes a reply on the server. doOnSubscribe(this) hands the subscription to this view
     * model. The row is removed only after success, so a failed delete leaves the list as it was.
     */
    public void deleteReply(String topicCommentReplyId, final TopicReplyItemViewModel itemViewModel) {
        // 回帖删除
        model.deleteTopicReply(topicCommentReplyId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onSuccessResult(String s) {
                        Logger.log("deleteTopicReply onSuccessResult=" + s);
                        // Removal is by object, not index, so it still hits the right row if
                        // positions shifted while the request ran.
                        items.remove(itemViewModel);
                        // Tells the screens that list the user's replies to refresh.
                        EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_MINE_REPLY_INFO");
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /**
     * Raises pageIndex before loading so loadReplies asks for the next page. With pageIndex 2 and
     * totalPages 3 it requests page 3. At page 3 it does nothing.
     */
    public void loadNextPage() {
        if (pageIndex < totalPages) {
            pageIndex++;
            loadReplies();
        }
    }

    /**
     * Posts a reply and ignores a null bean. On success it shows a toast, adds the returned reply
     * as a row at the position from addReplyItem, and broadcasts it.
     */
    public void sendCommentBean(CommentPublishBean mBean) {
        if (mBean == null) return;
        model.publishReply(mBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<TopicCommentRepliesBean>() {

                    @Override
                    public void onSuccessResult(TopicCommentRepliesBean bean) {
                        ToastUtils.showShort("发表回复成功");
                        addReplyItem(bean);
                        // The returned bean is tagged with the floor comment id before
                        // broadcasting. It is the same object that was just added as a row.
                        bean.commentMyId = commentItem.get().id;
                        EventBus.getDefault().send(bean, "TAG_REFRESH_TOPIC_CHILD_COMMENT");
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /**
     * Builds the same target fields as publishReply but posts right away through sendCommentBean.
     */
    public void sendCommentContent(String contentValue) {
        CommentPublishBean bean = new CommentPublishBean();
        bean.content = contentValue;
        bean.commentId = commentItem.get().id;
        if (!StringUtils.isEmpty(replyToId)) {
            bean.commentReplyId = replyToId;
        }
        sendCommentBean(bean);
    }

    /**
     * Sends a floor comment like or unlike. Only failure is acted on, by reverting the optimistic
     * change from toggleLike.
     */
    public void sendLike(EvaluateLikeBean topicLikeBean) {
        model.likeComment(topicLikeBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        revertCommentLike(topicLikeBean);
                    }

                    @Override
                    public void onSuccessResult(String s) {
                    }
                });

    }

    /**
     * Undoes toggleLike. It returns early when there is no comment or commentItem now holds a
     * different comment than the one liked. Otherwise it flips flag and count back and broadcasts
     * the restored state.
     */
    private void revertCommentLike(EvaluateLikeBean likeBean) {
        TopicCommentItemBean value = commentItem.get();
        if (value == null || !StringUtils.equals(value.id, likeBean.businessId)) return;
        if (NullSafeUtils.isTrue(value.likedFlag)) {
            if (value.likeCount > 0) {
                value.likeCount--;
            }
        } else {
            value.likeCount++;
        }
        value.likedFlag = !value.likedFlag;
        // The held object was changed in place, so observers are told explicitly to refresh.
        commentItem.notifyChange();
        TopicDetailLikeFlagBean bean = new TopicDetailLikeFlagBean();
        bean.likeFlag = value.likedFlag;
        bean.commentId = value.id;
        EventBus.getDefault().send(bean, "TAG_TOPIC_REPLY_CHANGE_LIKE_DATA");
        uiEvents.likeEvent.call();
    }

    // 局部刷新只刷新这一个item
    public void toggleReplyLike(EvaluateLikeBean likeBean, TopicReplyItemViewModel itemViewModel) {
        // The item is changed and redrawn before the request is sent, and restored if the
        // request fails.
        final TopicCommentRepliesBean likedReply = itemViewModel.replyComment.get();
        // Flag and count are captured before the change so a failed request can restore them
        // exactly.
        final boolean wasLiked = NullSafeUtils.isTrue(likedReply.likedFlag);
        final int oldLikeCount = likedReply.likeCount;
        if (itemViewModel.replyComment.get().likedFlag) {    // 取消点赞
            // 点击前已经是点亮状态
            itemViewModel.replyComment.get().likedFlag = !itemViewModel.replyComment.get().likedFlag;
            // Unliking: a count above 1 drops by one, otherwise it becomes 0. For example, 1 gives
            // 0 and 5 gives 4.
            if (itemViewModel.replyComment.get().likeCount > 1) {
                itemViewModel.replyComment.get().likeCount--;
            } else {
                itemViewModel.replyComment.get().likeCount = 0;
            }
            itemViewModel.replyComment.set(itemViewModel.replyComment.get());
            // Only this row is redrawn, not the whole list.
            adapter.notifyItemChanged(items.indexOf(itemViewModel));
        } else {
            itemViewModel.replyComment.get().likedFlag = !itemViewModel.replyComment.get().likedFlag;
            // Liking: the count rises only when it is not negative.
            if (itemViewModel.replyComment.get().likeCount >= 0) {
                itemViewModel.replyComment.get().likeCount++;
            }
            itemViewModel.replyComment.set(itemViewModel.replyComment.get());
            adapter.notifyItemChanged(items.indexOf(itemViewModel));
        }
        // The operation type inside likeBean comes from the caller and is not derived here.
        model.likeReply(likeBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        // Restores the captured state on the same bean. The row is redrawn only if
                        // it is still in the list, since indexOf gives -1 after a delete.
                        likedReply.likedFlag = wasLiked;
                        likedReply.likeCount = oldLikeCount;
                        int index = items.indexOf(itemViewModel);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onSuccessResult(String s) {
                    }
                });
    }

    /**
     * Loads the logged-in user's reward and punishment list. It stores the list in preferences and
     * in rewardManager under the USER business type. Failures are ignored.
     */
    public void loadRewardPunishments() {
        if (!AppPreferences.isLoggedIn()) return; // 当前未登录暂不请求
        RewardPunishmentBody body = new RewardPunishmentBody();
        body.userId = AppPreferences.getUserId();
        body.business = BusinessType.USER;
        model.getRewardPunishments(body)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<ArrayList<RewardPunishmentBean>>() {
                    @Override
                    public void onSuccessResult(ArrayList<RewardPunishmentBean> rewardPunishmentBeans) {
                        AppPreferences.setUserRewardPunishment(rewardPunishmentBeans);
                        TopicVideoDetailReplyVM.this.rewardManager.update(BusinessType.USER, rewardPunishmentBeans);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                });
    }

    /**
     * Requests page pageIndex of this comment's replies, 10 per page. It returns early when there
     * is no comment or its id is empty.
     */
    public void loadReplies() {  // 分页查询该评论下的回复
        if (commentItem == null || commentItem.get() == null || commentItem.get() == null || StringUtils.isEmpty(commentItem.get().id)) {
            return;
        }
        // The requested page is captured so a failure can tell whether pageIndex has moved on
        // since.
        final int requestedPage = pageIndex;
        model.getCommentReplies(commentItem.get().id, pageIndex, 10, 1)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<TopicCommentRepliesBean>>() {

                    @Override
                    public void onSuccessResult(BasePageResponseBean<TopicCommentRepliesBean> bean) {
                        if (bean != null) {
                            addReplyPage(bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Rolls back a failed next-page load. If loadNextPage moved 2 to 3 and the
                        // request fails, pageIndex returns to 2 so the next call retries page 3.
                        // Page 1 is never rolled back.
                        if (requestedPage > 1 && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * One-shot events the screen observes to react to this view model.
     */
    public class UiEvents {
        /**
         * Carries the nickname the reply input should be addressed to.
         */
        public SingleLiveEvent<String> atUserEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicReplyItemViewModel> replyClickEvent = new SingleLiveEvent<>();
        /**
         * Signals that the first page has filled the list.
         */
        public SingleLiveEvent<String> loadFinishEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        /**
         * Fires after the floor comment's like state changes or is reverted.
         */
        public SingleLiveEvent<String> likeEvent = new SingleLiveEvent<>();
    }

}
