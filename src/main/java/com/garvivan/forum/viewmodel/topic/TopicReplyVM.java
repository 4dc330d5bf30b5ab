/*
 * Drives the screen for one comment and its replies. `topicComment` holds the comment, and
 * `loadReplies` pulls its replies 10 at a time from `TopicApi` into `items`, which the custom
 * adapter draws row by row. Tapping a reply link in a row records `replyTargetId` and
 * `replyPosition`. `sendReply` and `openReplyPublish` then attach that id, and on publish success
 * `addReply` inserts the new row just after the tapped one. Likes on the comment and on replies
 * change the local beans first and then go to the server, and results reach the UI through
 * `events` and EventBus tags. `topicComment` must be set before `loadReplies`, `sendReply` or
 * `openReplyPublish`, which read its id with no null check.
 */
package com.garvivan.forum.viewmodel.topic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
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
import com.garvivan.forum.activity.topic.TopicConversationActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.entity.topic.TopicDetailLikeFlagBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.view.LongPressAppCompatTextView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ComplaintType;
import unnamed.MessageType;
import unnamed.NullSafeUtils;
import unnamed.ReplyClickListener;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TextSpanHelper;
import unnamed.TopicApi;
import unnamed.TopicReplyItemViewModel;
import unnamed.Logger;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class TopicReplyVM extends BaseViewModel<TopicApi> {
    /**
     * One-based page counter: `loadMore` raises it before a request and a failed `loadReplies`
     * lowers it again.
     */
    public int pageIndex = 1;
    public ObservableField<TopicCommentItemBean> topicComment = new ObservableField<>();
    public ObservableField<String> inputHint = new ObservableField<>();
    public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    /**
     * Passed as the fourth argument of every `getCommentReplies` request.
     */
    public ObservableField<Integer> replyCount = new ObservableField<>(0);
    // 回复指定位置的replyId，添加自己的回复
    public int replyPosition;
    /**
     * Id of the last tapped reply, set in onThirdLinkClick. While it is empty, a published reply goes
     * to the comment itself because commentReplyId is left unset.
     */
    public String replyTargetId;
    /**
     * Total page count from the last `onPageLoaded`; it is 0 before any page arrives, so
     * `loadMore` does nothing until then.
     */
    public int pages;

    public TopicReplyVM(@NonNull Application application, TopicApi repository) {
        super(application, repository);
    }

    /**
     * Only rewinds the counter; the next `loadReplies` then replaces the list, and only when that
     * first page has records.
     */
    public void resetPage() {
        pageIndex = 1;
    }

    /**
     * One-shot events for the screen: `nicknameEvent` comes from a reply-link tap,
     * `replyClickEvent` from `requestReply`, `reloadEvent` after a first page with records,
     * `shareEvent` from `prepareShare`, and `likeEvent` from `toggleCommentLike` with no value.
     */
    public class ReplyEvents {
        public SingleLiveEvent<String> nicknameEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicReplyItemViewModel> replyClickEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> reloadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> likeEvent = new SingleLiveEvent<>();
    }

    public ReplyEvents events = new ReplyEvents();;

    /**
     * 显示view列表：回复列表
     */
    public ItemBinding<TopicReplyItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.item_in_comment_reply_layout);
    public ObservableList<TopicReplyItemViewModel> items = new ObservableArrayList<>();
    /**
     * Keeps the default data binding, then sets the like icon, reply text and deleted marker by
     * hand for each row.
     */
    public final BindingRecyclerViewAdapter<TopicReplyItemViewModel> adapter = new BindingRecyclerViewAdapter<TopicReplyItemViewModel>() {
        @Override
        @SuppressLint("UseCompatLoadingForDrawables")
        public void onBindBinding(@NonNull final ViewDataBinding binding, int variableId, int layoutRes, int position, final TopicReplyItemViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);


            // Rows without a reply bean get only the default binding.
            if (item.replyComment.get() != null) {
                ConstraintLayout topicClReply = binding.getRoot().findViewById(R.id.cl_reply);
                LongPressAppCompatTextView topicTvContent = binding.getRoot().findViewById(R.id.tv_reply_content);
                ShapeTextView topicStvDeleted = binding.getRoot().findViewById(R.id.stv_reply_deleted);
                final TextView topicTvLike = binding.getRoot().findViewById(R.id.tv_like_quantity);


                Drawable likeDrawable;
                // The icon follows the bean's `likedFlag`, so after `toggleReplyLike` a rebind of
                // the row shows the new state.
                if (NullSafeUtils.isTrue(item.replyComment.get().likedFlag)) {
                    likeDrawable = getApplication().getDrawable(R.drawable.ic_like_have);
                } else {
                    likeDrawable = getApplication().getDrawable(R.drawable.ic_like_none);
                }
                int width = likeDrawable.getMinimumWidth();
                int height = likeDrawable.getMinimumHeight();
                // `setCompoundDrawables` draws a drawable at its own bounds, so these bounds must
                // be set or the icon stays empty.
                likeDrawable.setBounds(0, 0, width, height);
                topicTvLike.setCompoundDrawables(likeDrawable, null, null, null);


                TopicCommentRepliesBean topicReplyItemBean = item.replyComment.get();

                // Builds the row text: replying to user "X" with content "hi" gives "回复 X：hi", and
                // with no `replyUser` or nickname it is just "hi".
                StringBuilder sb = new StringBuilder();
                sb.append(topicReplyItemBean.replyUser != null && !StringUtils.isEmpty(topicReplyItemBean.replyUser.nickname) ? ("回复 " + topicReplyItemBean.replyUser.nickname + "：") : "");
                sb.append(StringUtils.isEmpty(topicReplyItemBean.content) ? "" : topicReplyItemBean.content);
                String content = sb.toString();

                // 回复是否已被删除
                if (topicReplyItemBean.deleted) {
                    topicTvContent.setVisibility(View.GONE);
                    topicStvDeleted.setVisibility(View.VISIBLE);
                } else {
                    // A reply that is not deleted but has empty content hides the text view as
                    // well.
                    topicTvContent.setVisibility(StringUtils.isEmpty(topicReplyItemBean.content) ? View.GONE : View.VISIBLE);
                    topicStvDeleted.setVisibility(View.GONE);
                }

                // The link helper gets the whole text, the replied-to nickname (or an empty
                // string), the content and the green colour, and calls back into the three
                // handlers below.
                TextSpanHelper.setClickableLinks(topicTvContent, content, (topicReplyItemBean.replyUser != null && !StringUtils.isEmpty(topicReplyItemBean.replyUser.nickname)) ? topicReplyItemBean.replyUser.nickname : "", topicReplyItemBean.content, Utils.getApp().getColor(R.color.green), new ReplyClickListener() {
                    @Override
                    public void onThirdLinkClick() {
                        // 点击回复，获取回复的replyId
                        replyTargetId = item.replyComment.get().id;
                        // 记录点击之前的索引
                        replyPosition = items.indexOf(item);
                        // The nickname sent is that of the reply's author (`user`), not of
                        // `replyUser`.
                        if (item.replyComment.get().content != null) {
                            // 把被回复者的昵称发给界面
                            events.nicknameEvent.setValue(item.replyComment.get().user.nickname);
                        }
                    }

                    @Override
                    public void onSecondLinkClick() {
                        // This link only shows a toast.
                        ToastUtils.showShort("点击用户名称");
                    }

                    @Override
                    public void onFirstLinkClick() {

                    }
                });
            }
        }
    };

    /**
     * Fetches share data once and caches it in `cachedShare`; later calls reuse the cache,
     * overwrite only `commentContent` and ignore `shareBodyBean`. On failure nothing is emitted
     * and the cache stays null, so the next call asks the server again.
     */
    public void prepareShare(ShareBodyBean shareBodyBean, final String commentContent) {
        if (cachedShare != null) {
            cachedShare.commentContent = commentContent;
            events.shareEvent.setValue(cachedShare);
        } else {
            model.getShareInfo(shareBodyBean).compose(RxSchedulers.ioMain())
                    .compose(RxSchedulers.handleResult())
                    .subscribe(new ResponseObserver<ShareBean>() {
                        @Override
                        public void onSuccess(ShareBean shareBean) {
                            cachedShare = shareBean;
                            shareBean.commentContent = commentContent;
                            events.shareEvent.setValue(shareBean);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }
    }

    /**
     * Passes the comment and the tapped reply to the conversation screen as serializable extras.
     */
    public void openConversation(TopicReplyItemViewModel item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_REPLY_CONVERSATION_WITH_COMMENT_INFO", topicComment.get());
        bundle.putSerializable("TAG_TO_REPLY_CONVERSATION_WITH_REPLY_INFO", item.replyComment.get());
        startActivity(TopicConversationActivity.class, bundle);
    }

    /**
     * Bound command that runs `toggleCommentLike`.
     */
    public BindingCommand likeCommand = new BindingCommand(() -> toggleCommentLike());

    /**
     * @describe：对评论进行点赞和取消赞操作
     */
    public final void toggleCommentLike() {
        // Without a loaded comment there is nothing to like, so no request is sent.
        if (topicComment.get() == null) {
            return;
        }
        EvaluateLikeBean evaluateLikeBean = new EvaluateLikeBean();
        evaluateLikeBean.businessId = topicComment.get().id;
        // The operation is chosen before the flag flips: a liked comment sends `operateSubTag`, an
        // unliked one `operateAddTag`.
        evaluateLikeBean.operateType = NullSafeUtils.isTrue(topicComment.get().likedFlag) ? MyReplyVM.operateSubTag : MyReplyVM.operateAddTag;
        TopicCommentItemBean zone = topicComment.get();
        // Example: liked with 3 likes becomes unliked with 2; liked with 0 stays at 0 rather than
        // going negative.
        if (NullSafeUtils.isTrue(zone.likedFlag)) {
            if (zone.likeCount > 0) {
                zone.likeCount = zone.likeCount - 1;
            } else {
                zone.likeCount = 0;
            }
        } else {
            zone.likeCount = zone.likeCount + 1;
        }
        zone.likedFlag = !zone.likedFlag;
        // `set` with the same object does not notify, so `notifyChange` forces bound views to
        // redraw.
        topicComment.set(zone);
        topicComment.notifyChange();


        TopicDetailLikeFlagBean topicDetailLikeFlagBean = new TopicDetailLikeFlagBean();
        topicDetailLikeFlagBean.likeFlag = zone.likedFlag;
        topicDetailLikeFlagBean.commentId = zone.id;
        // Fires with no value; listeners only learn that the comment's like state changed.
        events.likeEvent.call();

        // The request goes out after the local change, and the local change is kept whatever the
        // response.
        supportComment(evaluateLikeBean, topicComment.get());
    }


    /**
     * @describe：添加回复
     */
    public void addReply(TopicCommentRepliesBean bean) {
        TopicReplyItemViewModel viewModel = new TopicReplyItemViewModel(this, bean);
        // Example: a tapped reply at index 2 in a list of 5 puts the new row at index 3. A tap on
        // the last row, or no tapped reply at all, appends to the end.
        if (!StringUtils.isEmpty(replyTargetId) && replyPosition < items.size() - 1) {
            // 添加到对应评论的下方
            items.add(replyPosition + 1, viewModel);
        } else {
            items.add(viewModel);
        }
    }

    /**
     * @describe：所有的回复
     */
    public void loadReplies() {
        // Requests page `pageIndex` with 10 records, passing `replyCount`; the view model is
        // handed to `doOnSubscribe` as the subscription consumer.
        model.getCommentReplies(topicComment.get().id, pageIndex, 10, replyCount.get())
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<TopicCommentRepliesBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<TopicCommentRepliesBean> topicRepliesBean) {
                        if (topicRepliesBean != null) {
                            onPageLoaded(topicRepliesBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Undoes the increment from `loadMore`, so the same page is asked for
                        // again next time; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Updates `pages` on every non-null response, but an empty record list leaves `items`
     * untouched, even on page 1.
     */
    public final void onPageLoaded(BasePageResponseBean<TopicCommentRepliesBean> page) {
        if (page != null) {
            pages = page.pages;
            if (CollectionUtils.isNotEmpty(page.records)) {
                // The first page replaces the list; any later page appends to it.
                if (pageIndex == 1) {
                    items.clear();
                }
                for (TopicCommentRepliesBean topicReplyItemBean : page.records) {
                    TopicReplyItemViewModel itemViewModel = new TopicReplyItemViewModel(this, topicReplyItemBean);
                    items.add(itemViewModel);
                }
                // Only the first page fires `reloadEvent`, after its rows are in place.
                if (pageIndex == 1) {
                    events.reloadEvent.call();
                }
            }

        }
    }


    /**
     * @describe：请求被回复
     */
    public void requestReply(TopicReplyItemViewModel item) {
        // Hands the row to the screen through `replyClickEvent`; no request is made here.
        events.replyClickEvent.setValue(item);
    }

    /**
     * @describe 跳转个人主页
     */
    public void openPersonalPage(String userId) {
        // Opens the profile screen with the user id as a string extra.
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    /**
     * @describe：跳转评论回复页
     */
    public void openReplyPublish(String nickName) {
        // The nickname travels in the bean's `content` field as a `BUILD_REPLY` request for this
        // comment. A reply id is added only after a reply link was tapped.
        Bundle bundle = new Bundle();
        CommentPublishBean commentPublishBean = new CommentPublishBean();
        commentPublishBean.content = nickName;
        commentPublishBean.publishType = MessageType.BUILD_REPLY;
        commentPublishBean.commentId = topicComment.get().id;
        if (!StringUtils.isEmpty(replyTargetId)) {
            commentPublishBean.commentReplyId = replyTargetId;
        }
        bundle.putSerializable("TAG_COMMENT_REPLY_REQUEST_BEAN", commentPublishBean);
        startActivity(TopicCommentPublishActivity.class, bundle);
    }

    /**
     * @describe：举报回复
     */
    public void reportReply(TopicCommentRepliesBean topicReplyItemBean) {
        // A null reply opens no screen.
        if (topicReplyItemBean == null) {
            return;
        }
        TopicComplaintUserInfo topicComplaintUserInfo = new TopicComplaintUserInfo();
        /**
         * @TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO:举报内容
         */
        topicComplaintUserInfo.complaintType = ComplaintType.REPLY;
        topicComplaintUserInfo.content = topicReplyItemBean.content;
        topicComplaintUserInfo.id = topicReplyItemBean.id;
        topicComplaintUserInfo.userBean = topicReplyItemBean.user;

        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", topicComplaintUserInfo);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * @describe：举报评论
     */
    public void reportComment() {
        if (topicComment.get() == null) {
            return;
        }
        // Unlike a reply report, a comment report also carries the images and the author from
        // `userVo`.
        TopicComplaintUserInfo topicComplaintUserInfo = new TopicComplaintUserInfo();
        /**
         * @TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO:举报内容
         */
        topicComplaintUserInfo.complaintType = ComplaintType.COMMENT;
        topicComplaintUserInfo.content = topicComment.get().content;
        topicComplaintUserInfo.id = topicComment.get().id;
        topicComplaintUserInfo.images = topicComment.get().images;
        topicComplaintUserInfo.userBean = topicComment.get().userVo;

        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", topicComplaintUserInfo);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * @describe：删除评论
     */
    public void deleteComment(String commentMyId) {
        // On success it broadcasts the deleted comment and a payload-less update tag, then closes
        // the screen; a failure leaves the screen as it is.
        model.deleteComment(commentMyId)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        EventBus.getDefault().send(topicComment.get(), "TAG_DELETE_COMMENT_SUCCESS_TO_TOPIC_DETAIL");
                        EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_MINE_REPLY_INFO");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * @describe：删除回复
     */
    public void deleteReply(String commentSubMyId, TopicReplyItemViewModel itemViewModel) {
        // The row is removed only after the server confirms the delete.
        model.deleteCommentReply(commentSubMyId)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("deleteTopicReply onSuccessResult=" + s);
                        items.remove(itemViewModel);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * Example: with 3 pages and `pageIndex` 3 it stops; otherwise it moves to the next page and
     * loads it.
     */
    public void loadMore() {
        if (pageIndex >= pages) {
            return;
        }
        pageIndex++;
        loadReplies();
    }

    /**
     * @describe：发表回复
     */
    public void publishReply(CommentPublishBean commentPublishBean) {
        if (commentPublishBean == null) {
            return;
        }

        // On success the new row is placed by `addReply`, using the `replyTargetId` and
        // `replyPosition` held when the response arrives. The bean is then tagged with the comment
        // id in `commentMyId` and broadcast. `replyTargetId` is not reset here, so it stays until
        // the next link tap.
        model.publishCommentReply(commentPublishBean)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<TopicCommentRepliesBean>() {
                    @Override
                    public void onSuccess(TopicCommentRepliesBean topicCommentRepliesBean) {
                        ToastUtils.showShort("发表回复成功");
                        // 评论回复成功后，添加自己的回复
                        addReply(topicCommentRepliesBean);
                        topicCommentRepliesBean.commentMyId = topicComment.get().id;
                        EventBus.getDefault().send(topicCommentRepliesBean, "TAG_REFRESH_TOPIC_CHILD_COMMENT");
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * 发送回复
     *
     * @param comment
     */
    public void sendReply(String comment) {
        // Sets `commentReplyId` only when a reply was tapped; otherwise the reply goes to the
        // comment itself.
        CommentPublishBean commentPublishBean = new CommentPublishBean();
        commentPublishBean.content = comment;
        commentPublishBean.commentId = topicComment.get().id;
        if (!StringUtils.isEmpty(replyTargetId)) {
            commentPublishBean.commentReplyId = replyTargetId;
        }
        publishReply(commentPublishBean);
    }

    /**
     * On success it broadcasts the comment bean, which already holds the toggled flag and count.
     */
    public void supportComment(EvaluateLikeBean evaluateLikeBean, final TopicCommentItemBean item) {
        model.likeComment(evaluateLikeBean).compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String success) {
                        EventBus.getDefault().send(item, "TAG_SUPPORT_SUCCESS_TO_TOPIC_DETAIL");
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * 对回复进行点赞和取消赞操作
     *
     * @param item
     */
    public void toggleReplyLike(EvaluateLikeBean evaluateLikeBean, final TopicReplyItemViewModel item) {

        // Example: liked with 1 like becomes unliked with 0, and with 5 becomes 4. Unliked with 2
        // becomes liked with 3; a negative count is left as it is.
        if (item.replyComment.get().likedFlag) {
            item.replyComment.get().likedFlag = !item.replyComment.get().likedFlag;
            if (item.replyComment.get().likeCount > 1) {
                item.replyComment.get().likeCount--;
            } else {
                item.replyComment.get().likeCount = 0;
            }
            // `set` with the same object does not notify, so `notifyItemChanged` rebinds the row
            // and `onBindBinding` redraws the icon.
            item.replyComment.set(item.replyComment.get());
            adapter.notifyItemChanged(items.indexOf(item));
        } else {
            item.replyComment.get().likedFlag = !item.replyComment.get().likedFlag;
            if (item.replyComment.get().likeCount >= 0) {
                item.replyComment.get().likeCount++;
            }
            item.replyComment.set(item.replyComment.get());
            adapter.notifyItemChanged(items.indexOf(item));
        }

        // Sends the caller's bean unchanged after either branch.
        unlikeRequest(evaluateLikeBean);
    }

    /**
     * Calls `likeReply`; both callbacks are empty, so the result has no effect on the screen.
     */
    public void unlikeRequest(EvaluateLikeBean evaluateLikeBean) {
        model.likeReply(evaluateLikeBean).compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String success) {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * Filled by the first successful `prepareShare` and reused by every later share on this view
     * model.
     */
    public ShareBean cachedShare = null;
}
