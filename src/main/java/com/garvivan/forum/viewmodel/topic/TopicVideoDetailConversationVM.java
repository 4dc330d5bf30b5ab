/*
 * Manages one conversation thread of replies under a comment. It loads replies page by page for
 * replyTarget's session, binds each row with a like icon and clickable reply text, and toggles
 * likes with an immediate local update. It also sends new replies and opens the publish and
 * complaint screens. commentItem and replyTarget must be set before loading, replying or opening
 * the editor, because those methods dereference them. Tapping a reply's text stores its id in
 * replyToId, which then replaces replyTarget's id as the target of new replies. currentPage and
 * totalPages control paging.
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

import unnamed.ComplaintType;
import unnamed.MessageType;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableField;
import unnamed.ObservableItemArrayList;
import unnamed.ObservableItemList;
import unnamed.SingleLiveEvent;
import unnamed.ReplyClickListener;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TextSpanHelper;
import unnamed.TopicApi;
import unnamed.TopicReplyItemViewModel;

public class TopicVideoDetailConversationVM extends BaseViewModel<TopicApi> {

    /**
     * Comes from the pages field of the last page handled. It stays 0 until a page arrives, so
     * loadMoreReplies does nothing before then.
     */
    public int totalPages;//回复总页数
    /**
     * Moved forward by loadMoreReplies and moved back by loadReplies when that page fails.
     */
    public int currentPage = 1;//回复当前加载页

    /**
     * When this is empty, postReply and openReplyEditor fall back to replyTarget's id. Nothing in
     * this class clears it.
     */
    public String replyToId;//回复特定的某人
    public ReplyEvents events = new ReplyEvents();
    public ObservableField<TopicCommentItemBean> commentItem = new ObservableField<>();
    public ObservableField<TopicCommentRepliesBean> replyTarget = new ObservableField<>();
    /**
     * reportReply reads this reply and does nothing while it is null.
     */
    public ObservableField<TopicCommentRepliesBean> complaintTarget = new ObservableField<>();
    public ObservableItemList<TopicReplyItemViewModel> replyItems = new ObservableItemArrayList<>();
    public ItemBinding<TopicReplyItemViewModel> replyItemBinding = ItemBinding.of(BR.vm, R.layout.item_in_comment_reply_layout);
    /**
     * After the default binding, sets the like icon from likedFlag and makes the reply text
     * clickable. Rows without a reply bean are left as the default binding made them.
     */
    public final BindingRecyclerViewAdapter<TopicReplyItemViewModel> replyAdapter = new BindingRecyclerViewAdapter<TopicReplyItemViewModel>() {
        @Override
        @SuppressLint("UseCompatLoadingForDrawables")
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TopicReplyItemViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item.replyComment.get() != null){
                ConstraintLayout layout = binding.getRoot().findViewById(R.id.cl_reply);
                TextView tvContent = binding.getRoot().findViewById(R.id.tv_reply_content);
                TextView btnLike = binding.getRoot().findViewById(R.id.tv_like_quantity);
                Drawable drawable;
                if  (NullSafeUtils.isTrue(item.replyComment.get().likedFlag)){
                    drawable = getApplication().getDrawable(R.drawable.ic_comment_liked);
                }else{
                    drawable = getApplication().getDrawable(R.drawable.ic_comment_like);
                }
                // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set
                // to its minimum size first. Without this the icon would have empty bounds.
                drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnLike.setCompoundDrawables(drawable,null,null,null);


                TopicCommentRepliesBean reply = item.replyComment.get();
                // The reply prefix and "nickname：" come first only when the replied-to user has a
                // nickname. For example, nickname "u1" and content "hi" give "回复 u1：hi", and a
                // null content adds nothing after the prefix.
                String replyText = (reply.replyUser == null || StringUtils.isEmpty(reply.replyUser.nickname) ? "" : "回复 "+ reply.replyUser.nickname +"：") + ( StringUtils.isEmpty(reply.content) ? "" : reply.content);
                // The nickname and the content are passed as the two link texts. The second
                // callback shows the nickname in a toast, the third makes this reply the target of
                // the next reply, and the first does nothing.
                TextSpanHelper.setClickableLinks(tvContent, replyText, reply.replyUser == null || StringUtils.isEmpty(reply.replyUser.nickname) ? "" :  reply.replyUser.nickname, reply.content, Utils.getApp().getColor(R.color.theme_primary), new ReplyClickListener() {
                    @Override
                    public void onSecondLinkClick() {
                        ToastUtils.showShort(StringUtils.isEmpty(reply.replyUser.nickname) ? "" : reply.replyUser.nickname);
                    }

                    @Override
                    public void onThirdLinkClick() {
                        // Later calls to postReply and openReplyEditor will answer this reply.
                        // replyToEvent then carries the author's nickname, but only when the
                        // author is set.
                        replyToId = item.replyComment.get().id;
                        if (item.replyComment.get().user != null){
                            events.replyToEvent.setValue(item.replyComment.get().user.nickname);

                        }
                    }

                    @Override
                    public void onFirstLinkClick() {

                    }
                });


            }

        }
    };

    /**
     * Takes a raw page type and forwards it, unchecked, to handleRepliesPage.
     */
    public static void onRepliesLoaded(TopicVideoDetailConversationVM vm, BasePageResponseBean bean) {
        vm.handleRepliesPage(bean);
    }

    /**
     * replyToEvent carries the nickname being answered, and refreshEvent fires after addReplyItem
     * appends a reply.
     */
    public class ReplyEvents{

        public SingleLiveEvent<String> rootEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> replyToEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> refreshEvent = new SingleLiveEvent<>();
    }



    public TopicVideoDetailConversationVM(@NonNull Application application, TopicApi model) {
        super(application, model);
    }

    /**
     * Loads the next page only while pages remain. With totalPages 3 and currentPage 3 nothing
     * happens; with currentPage 2 it loads page 3.
     */
    public void loadMoreReplies(){
        if (currentPage < totalPages){
            currentPage++;
            loadReplies();
        }

    }


    /**
     * On success, shows a toast and appends the returned reply to the end of the list.
     */
    public void sendComment(CommentPublishBean requestBean) {
        if (requestBean == null) return;
        model.publishReply(requestBean).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<TopicCommentRepliesBean>() {
            @Override
            public void onResult(TopicCommentRepliesBean data) {
               ToastUtils.showShort("发表回复成功");
               addReplyItem(data);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }


    /**
     * commentItem must be set. The reply goes to replyToId if a reply was tapped, otherwise to
     * replyTarget's id.
     */
    public void postReply(String content){
        CommentPublishBean bean = new CommentPublishBean();
        bean.content = content;
        bean.commentId = commentItem.get().id;
        bean.commentReplyId = StringUtils.isEmpty(replyToId) ? replyTarget.get().id : replyToId;
        sendComment(bean);

    }

    /**
     * reply like request
     */
    public void toggleLike(EvaluateLikeBean bean, TopicReplyItemViewModel item){

        if (item.replyComment.get().likedFlag){
            item.replyComment.get().likedFlag = !item.replyComment.get().likedFlag;
            if (item.replyComment.get().likeCount > 1){
                item.replyComment.get().likeCount --;
            }else{
                item.replyComment.get().likeCount =0;
            }
            // Setting the same object again does not notify, because ObservableField only fires
            // for a different reference. notifyItemChanged is what rebinds the row with the new
            // icon and count.
            item.replyComment.set(item.replyComment.get());
            replyAdapter.notifyItemChanged(replyItems.indexOf(item));
        }else{
            item.replyComment.get().likedFlag = !item.replyComment.get().likedFlag;
            if (item.replyComment.get().likeCount >= 0){
                item.replyComment.get().likeCount ++;
            }
            item.replyComment.set(item.replyComment.get());
            replyAdapter.notifyItemChanged(replyItems.indexOf(item));
        }
        model.likeReply(bean).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
            @Override
            public void onResult(String data) {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Requests currentPage, 10 per page, for replyTarget's session, so replyTarget must be set.
     */
    public void loadReplies(){

        // The requested page is captured so that a failure rolls back only the page this call
        // moved to.
        final int requestedPage = currentPage;
        model.getConversationReplies(replyTarget.get().sessionId, currentPage, 10).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BasePageResponseBean<TopicCommentRepliesBean>>() {
            @Override
            public void onResult(BasePageResponseBean<TopicCommentRepliesBean> data) {
                if (data != null){
                    onRepliesLoaded(TopicVideoDetailConversationVM.this,data);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // For example, if loadMoreReplies moved from 1 to 2 and page 2 fails while
                // currentPage is still 2, it returns to 1 and the next load retries page 2. A page
                // 1 failure changes nothing.
                if (requestedPage > 1 && currentPage == requestedPage){
                    currentPage--;
                }
            }
        });
    }

    /**
     * Appends to the end of the list without touching the page counters, then fires refreshEvent.
     */
    public void addReplyItem( TopicCommentRepliesBean bean){
        TopicReplyItemViewModel replyItemViewModel = new TopicReplyItemViewModel(this,bean);
        replyItems.add(replyItemViewModel);
        events.refreshEvent.call();

    }

    /**
     * totalPages is updated even when the page has no records. Page 1 replaces the list and later
     * pages append to it, but an empty page 1 leaves the old rows in place.
     */
    public final void handleRepliesPage(BasePageResponseBean<TopicCommentRepliesBean> bean) {
        if (bean == null) return;
        totalPages = bean.pages;
        if (CollectionUtils.isNotEmpty(bean.records)){
            if (currentPage == 1){
                replyItems.clear();
            }
            for (TopicCommentRepliesBean record : bean.records) {
                TopicReplyItemViewModel replyItemViewModel = new TopicReplyItemViewModel(this,record);
                replyItems.add(replyItemViewModel);
            }
        }
    }

    /**
     * The placeholder travels as the request's content, marked as a conversation reply. The target
     * is chosen the same way as in postReply.
     */
    public void openReplyEditor(String placeholder){
        Bundle bundle = new Bundle();
        CommentPublishBean bean = new CommentPublishBean();
        bean.content = placeholder;
        bean.publishType = MessageType.CONVERSATION;
        bean.commentId = commentItem.get().id;
        bean.commentReplyId = StringUtils.isEmpty(replyToId) ? replyTarget.get().id : replyToId;
        bundle.putSerializable("TAG_COMMENT_REPLY_REQUEST_BEAN",bean);
        startActivity(TopicCommentPublishActivity.class,bundle);
    }

    /**
     * Report 举报某人对话
     */
    public void reportReply() {
        // Builds a REPLY complaint from the stored reply's content, id and author, and opens the
        // complaint screen with it.
        if (complaintTarget.get() == null){
            return;
        }
        TopicComplaintUserInfo bean = new TopicComplaintUserInfo();
        bean.complaintType = ComplaintType.REPLY;
        bean.content = complaintTarget.get().content;
        bean.id = complaintTarget.get().id;
        bean.userBean = complaintTarget.get().user;

        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO",bean);
        startActivity(TopicComplaintActivity.class,bundle);
    }


}
