/*
 * Drives a paged list of comment notification messages. loadComments asks the repository for the
 * page at pageIndex, and onDataLoaded wraps each record in a MessageSupportItem tagged "item", or
 * adds one EmptyItem when a refresh returns nothing. itemBinding picks each row's layout, and the
 * adapter then fills in the view states that depend on the record. pageIndex, totalPages and
 * commentItems are shared by these steps: a refresh resets pageIndex to 1 and clears the list, and
 * each loaded page moves pageIndex forward. The other methods report clicks and loading state
 * through the one-shot events in uiEvents, open other screens with Bundle extras, or send replies
 * and like toggles to the repository.
 */
package com.garvivan.forum.viewmodel.message;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicComplaintActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.entity.topic.TopicUserBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.BindingCommand;
import unnamed.BlockFormatter;
import unnamed.ComplaintType;
import unnamed.EmptyItem;
import unnamed.EventBus;
import unnamed.ForumRepository;
import unnamed.MessageSupportItem;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;
import unnamed.MainThreadToast;

public class MessageCommentVM extends BaseViewModel<ForumRepository> {

    /**
     * The 1-based page asked for next. onRefresh sets it back to 1, and onDataLoaded adds one
     * after each page it appends.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * The page count from the last successful response. onDataLoaded compares it with pageIndex to
     * decide when loading turns false.
     */
    public int totalPages = 1;
    /**
     * The rows shown in the list. Each row's data string decides its layout in itemBinding.
     */
    public ObservableList<TaggedViewModel> commentItems = new ObservableArrayList<>();
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        // The row tag must be a String: "null" picks the empty-state layout and "item" picks the
        // comment message layout. Any other tag sets no layout.
        String type = (String) item.getData();
        if ("null".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_message_null_layout);
        } else if ("item".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_support_comment_message_layout);
        }
    });

    /**
     * After the normal data binding, sets the visibility, text and icons that depend on the
     * record's fields. Views are looked up again on every bind because rows are recycled.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // Rows that are not MessageSupportItem, such as the empty row, only get the default
            // binding.
            if (!(item instanceof MessageSupportItem)) {
                return;
            }
            MessageSupportCollectionBean itemBean = ((MessageSupportItem) item).bean.get();
            if (itemBean == null) {
                return;
            }
            ImageView imgHead = binding.getRoot().findViewById(R.id.img_head);
            TextView tvHeadText = binding.getRoot().findViewById(R.id.tv_head_text);
            TextView tvName = binding.getRoot().findViewById(R.id.tv_name);
            TextView tvManager = binding.getRoot().findViewById(R.id.tv_manager);
            TextView tvTitle = binding.getRoot().findViewById(R.id.tv_title);
            ImageView imgType = binding.getRoot().findViewById(R.id.img_type);
            TextView tvContent = binding.getRoot().findViewById(R.id.tv_content);
            LinearLayoutCompat linearReply = binding.getRoot().findViewById(R.id.linear_reply);
            TextView tvLike = binding.getRoot().findViewById(R.id.tv_like);
            ConstraintLayout commentWrapper = binding.getRoot().findViewById(R.id.comment_item_wrapper);
            TextView tvReply = binding.getRoot().findViewById(R.id.tv_reply);

            //图片
            if (itemBean.image == null || BlockFormatter.isEmpty(itemBean.image.src)) {
                // Exactly one of the head image and the head text is visible. The text placeholder
                // shows when there is no image or its src is empty.
                imgHead.setVisibility(View.GONE);
                tvHeadText.setVisibility(View.VISIBLE);
            } else {
                imgHead.setVisibility(View.VISIBLE);
                tvHeadText.setVisibility(View.GONE);
            }

            //关系标签
            tvManager.setVisibility(View.VISIBLE);
            // FANS, FOLLOW and FRIEND each set their own label text, and any other relation hides
            // the label. The label is made visible again first so that a recycled row does not
            // stay hidden.
            switch (itemBean.relation) {
                case "FANS":
                    tvManager.setText(StringUtils.getString(R.string.my_fans2));
                    break;
                case "FOLLOW":
                    tvManager.setText(StringUtils.getString(R.string.my_attention2));
                    break;
                case "FRIEND":
                    tvManager.setText(StringUtils.getString(R.string.my_friend));
                    break;
                default:
                    tvManager.setVisibility(View.GONE);
            }


            // Both views are reset to visible on every bind because a recycled row may still have
            // them hidden from a deleted or evaluation record.
            tvContent.setVisibility(View.VISIBLE);
            linearReply.setVisibility(View.VISIBLE);

            // The title shows only when sourceContent is non-empty. A deleted record then shows
            // the deleted-comment text and hides the content and reply area. If sourceContent is
            // empty, the title is hidden and the content stays visible even when the record is
            // deleted.
            if (!BlockFormatter.isEmpty(itemBean.sourceContent)) {
                tvTitle.setVisibility(View.VISIBLE);
                if (NullSafeUtils.isTrue(itemBean.deleted)) {
                    tvTitle.setText(R.string.comment_delete);
                    tvContent.setVisibility(View.GONE);
                    linearReply.setVisibility(View.GONE);
                } else {
                    tvTitle.setText(itemBean.sourceContent);
                }
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            tvContent.setText(itemBean.commentContent);

            // Evaluation records show the official name and the evaluation type icon, and they
            // hide the reply area even when the record is not deleted.
            if (itemBean.businessType.equals("EVALUATE")) {
                tvName.setText(StringUtils.getString(R.string.official_name));
                imgType.setImageResource(R.drawable.ic_type_evaluate);
                linearReply.setVisibility(View.GONE);
            }

            //点赞
            if (NullSafeUtils.isTrue(itemBean.likedFlag)) {
                // likedFlag chooses the liked or unliked icon as the start drawable of the like
                // text.
                tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_msg_liked, 0, 0, 0);
            } else {
                tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_msg_unliked, 0, 0, 0);
            }


        }
    };


    public CommentUiEvents uiEvents = new CommentUiEvents();

    /**
     * One-shot events the view observes. Each is delivered once per set or call.
     */
    public class CommentUiEvents {
        public SingleLiveEvent refreshFinished = new SingleLiveEvent();
        public SingleLiveEvent loadMoreFinished = new SingleLiveEvent();
        public SingleLiveEvent<MessageSupportItem> itemClicked = new SingleLiveEvent();
        public SingleLiveEvent<MessageSupportItem> replyClicked = new SingleLiveEvent();
        /**
         * Set to true when a refresh starts refilling the list, and to false once pageIndex has
         * passed totalPages.
         */
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent();

    }

    //刷新加载监听
    public BindingCommand refreshCommand = new BindingCommand(() -> onLoadMore());
    public BindingCommand loadMoreCommand = new BindingCommand(() -> onRefresh());


    public MessageCommentVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    private void onLoadMore() {
        loadComments(false);
    }

    /**
     * pageIndex is reset before the request so that a refresh always asks for the first page.
     */
    private void onRefresh() {
        pageIndex = 1;
        loadComments(true);
    }

    public void onReplyClick(MessageSupportItem item) {
        uiEvents.replyClicked.setValue(item);
    }

    public void onItemClick(MessageSupportItem item) {
        uiEvents.itemClicked.setValue(item);
    }

    /**
     * 加载数据
     *
     * @param refresh 是否刷新
     */
    public void loadComments(boolean refresh) {
        // Asks for the page at pageIndex. onRequestStart runs on subscribe, and
        // doOnSubscribe(this) hands the subscription to this ViewModel. pageIndex only changes
        // inside onDataLoaded, so after a failed request the next call asks for the same page
        // again.
        model.fetchCommentMessages(pageIndex, pageSize)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(disposable -> onRequestStart(refresh, disposable))
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MessageSupportCollectionBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<MessageSupportCollectionBean> data) {
                        // A null response leaves the list, pageIndex and totalPages as they were.
                        // The loading indicator still ends in onComplete.
                        if (data == null) {
                            return;
                        }
                        totalPages = data.pages;
                        onDataLoaded(refresh, data.records);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Both failure and completion end the list's loading indicator and close
                        // the dialog opened by onRequestStart.
                        finishLoading(refresh);
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishLoading(refresh);
                        dismissDialog();
                    }
                });
    }

    /**
     * Only a refresh shows the blocking dialog, so load-more requests run without it.
     */
    private void onRequestStart(boolean refresh, Object disposable) throws Exception {
        if (refresh) {
            showDialog();
        }
    }

    /**
     * 跳到用户中心
     */
    public void openPersonalPage(String userId) {
        // The user id goes under the key that the personal page reads.
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    public void finishLoading(boolean refresh) {
        if (refresh) {
            uiEvents.loadMoreFinished.call();
        } else {
            uiEvents.refreshFinished.call();
        }
    }

    public void goLogin() {
        // The login screen is started before this screen finishes.
        startActivity(LoginActivity.class);
        finish();
    }

    public void goHomeTopicDialog() {
        // Posts a bus event with no payload, then closes this screen.
        EventBus.getDefault().sendNoMsg("TAG_TO_MAIN_HOME_TOPIC_DIALOG");
        finish();
    }

    public void reportComment(MessageSupportItem item) {
        // Nothing is reported when the item has no record or the record has no userInfo.
        if (item.bean.get() == null || item.bean.get().userInfo == null) return;

        TopicComplaintUserInfo userInfo = new TopicComplaintUserInfo();
        userInfo.complaintType = ComplaintType.COMMENT;
        userInfo.content = item.bean.get().commentContent;
        // A reply is reported by its own id and a plain comment by its comment id. For example, an
        // empty commentReplyId with commentId "c1" reports "c1".
        userInfo.id = TextUtils.isEmpty(item.bean.get().commentReplyId) ? item.bean.get().commentId : item.bean.get().commentReplyId;
        userInfo.userBean = new TopicUserBean();
        userInfo.userBean.id = item.bean.get().userInfo.id;
        userInfo.userBean.avatar = item.bean.get().userInfo.avatar;
        userInfo.userBean.nickname = item.bean.get().userInfo.nickname;

        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", userInfo);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * allowOpen chooses the target screen: "AT" opens aClas with the topic id only, and "EVALUATE"
     * opens the game detail with id as the game id. Any other value opens aClas with both id and
     * id2. Only the two topic paths record the topic-open analytics event.
     */
    public void openTopic(String id, String allowOpen, String id2, Class aClas, Boolean topicDeleted) {

        // A deleted topic shows a toast and opens nothing. This check runs before the id check, so
        // a deleted topic gets the toast even without an id.
        if (NullSafeUtils.isTrue(topicDeleted)) {
            MainThreadToast.show(Utils.getApp().getApplicationContext(), StringUtils.getString(R.string.topic_deleted), 5);
            return;
        }

        if (StringUtils.isEmpty(id)) {
            return;
        }

        if (allowOpen.equals("AT")) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
            startActivity(aClas, bundle);
            Analytics.onTopicOpened();
        } else if (!allowOpen.equals("EVALUATE")) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID", id2);
            startActivity(aClas, bundle);
            Analytics.onTopicOpened();
        } else if (allowOpen.equals("EVALUATE")) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", id);
            startActivity(GameDetailActivity.class, bundle);
        }

    }

    /**
     * 加载完数据
     *
     * @param refresh 是否刷新，否则为加载更多
     * @param records 加载到的数据
     */
    public void onDataLoaded(boolean refresh, List<MessageSupportCollectionBean> records) {
        // A refresh clears the list and sets loading to true. If it returns no records, a single
        // EmptyItem is added and pageIndex is left unchanged. A load-more call appends to the
        // existing rows.
        if (refresh) {
            uiEvents.loading.setValue(true);
            commentItems.clear();
            if (!CollectionUtils.isNotEmpty(records)) {// 空布局加载
                TaggedViewModel taggedViewModel = new EmptyItem(this);
                commentItems.add(taggedViewModel);
                return;
            }
        }
        for (MessageSupportCollectionBean itemBean : records) {
            TaggedViewModel taggedItem = new MessageSupportItem(this, itemBean);
            // The "item" tag makes itemBinding choose the comment message layout for this row.
            taggedItem.setData("item");
            commentItems.add(taggedItem);
        }
        // Example: with totalPages 1, the first page moves pageIndex from 1 to 2, and 2 > 1, so
        // loading is set to false.
        pageIndex++;//为下次加载准备
        if (pageIndex > totalPages) {
            uiEvents.loading.setValue(false);
        }
    }

    /**
     * 发表回复，评论
     *
     * @param content        回复/评论内容
     * @param commentId      针对哪条评论
     * @param commentReplyId 针对哪条回复，可为空
     * @param topicId        针对哪个主题
     */
    public void replyComment(String content, String commentId, String commentReplyId, String topicId) {
        CommentPublishBean commentPublishBean = new CommentPublishBean();
        commentPublishBean.content = content;
        commentPublishBean.commentId = commentId;
        // commentReplyId is only set when it is non-empty, so a reply to a top-level comment
        // leaves the field unset.
        if (!StringUtils.isEmpty(commentReplyId)) {
            commentPublishBean.commentReplyId = commentReplyId;
        }
        commentPublishBean.topicId = topicId;
        publishReply(commentPublishBean);
    }

    public void publishReply(CommentPublishBean commentPublishBean) {
        // A null bean sends nothing. On success a short toast is shown, and a failure shows
        // nothing.
        if (commentPublishBean == null) return;
        model.replyComment(commentPublishBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<TopicCommentRepliesBean>() {
                    @Override
                    public void onSuccess(TopicCommentRepliesBean topicCommentRepliesBean) {
                        ToastUtils.showShort("发表回复成功");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * Updates the row before the request is sent. A currently liked record sends SUB and any other
     * sends ADD. likedFlag is then flipped, and the same bean is set back into its field to notify
     * observers. notifyItemChanged at the item's index rebinds the row so that the icon changes.
     * The request goes to likeEvaluate.
     */
    public void toggleEvaluateLike(MessageSupportItem item) {
        if (StringUtils.isEmpty(item.bean.get().businessId)) {
            return;
        }
        EvaluateLikeBean evaluateLikeBean = new EvaluateLikeBean();
        evaluateLikeBean.businessId = item.bean.get().businessId;
        evaluateLikeBean.operateType = NullSafeUtils.isTrue(item.bean.get().likedFlag) ? OperateType.SUB.value() : OperateType.ADD.value();
        item.bean.get().likedFlag = !item.bean.get().likedFlag;
        item.bean.set(item.bean.get());
        adapter.notifyItemChanged(commentItems.indexOf(item));

        model.likeEvaluate(evaluateLikeBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable t) {
                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }

    /**
     * Same local toggle as toggleEvaluateLike, but only for a logged-in user, who is otherwise
     * sent to the login screen with nothing changed. The request goes to likeComment.
     */
    public void toggleEvaluateLikeWithLogin(MessageSupportItem item) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (StringUtils.isEmpty(item.bean.get().businessId)) {
            return;
        }
        EvaluateLikeBean evaluateLikeBean = new EvaluateLikeBean();
        evaluateLikeBean.businessId = item.bean.get().businessId;
        evaluateLikeBean.operateType = NullSafeUtils.isTrue(item.bean.get().likedFlag) ? OperateType.SUB.value() : OperateType.ADD.value();
        item.bean.get().likedFlag = !item.bean.get().likedFlag;
        item.bean.set(item.bean.get());
        adapter.notifyItemChanged(commentItems.indexOf(item));

        model.likeComment(evaluateLikeBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable t) {
                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }

}
