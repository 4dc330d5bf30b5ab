/*
 * Backs the list of the user's own comments and replies: loadReplies fetches pages of ten from
 * ForumRepository, and handleReplyPage turns them into ReplyItem rows in items. Page 1 replaces
 * the list and later pages append. selectedItem is shared state: the pin, author-only and delete
 * requests all act on it when their response arrives, so it must be assigned before one of them
 * starts. Row callbacks open a detail screen chosen by deletion flags and topic type, share data
 * goes through a one-entry cache keyed by topic and comment, and event-bus updates reset to page 1
 * and reload.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.mine.MyReplyBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.ComplaintType;
import unnamed.EmptyItemVM;
import unnamed.ForumRepository;
import unnamed.Logger;
import unnamed.MyReplyListener;
import unnamed.NullSafeUtils;
import unnamed.ReplyBindingAdapter;
import unnamed.ReplyItem;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TaggedViewModel;
import unnamed.MainThreadToast;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class MyReplyVM extends BaseViewModel<ForumRepository> implements MyReplyListener {

    /**
     * Row adapter. The methods below call notifyItemChanged on it by hand, because setting the
     * same reply object back into its ObservableField does not fire a change.
     */
    public ReplyBindingAdapter adapter;

    public MyReplyVM(@NonNull Application application, ForumRepository repository) {
        super(application, repository);
        adapter = new ReplyBindingAdapter(this, this);
    }

    /**
     * One-shot events: share data is ready, a row was moved to the top (fired through
     * finishRefresh), or a refresh or load-more has ended.
     */
    public class ReplyUiEvents {
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent topEvent = new SingleLiveEvent<>();
        public SingleLiveEvent refreshFinishEvent = new SingleLiveEvent<>();
        public SingleLiveEvent loadMoreFinishEvent = new SingleLiveEvent<>();
    }

    /**
     * Row the pending action applies to. onShareReply sets it, and the success callbacks of
     * toggleOnlyAuthorVisible, takeToTop and both delete methods read it, so it must be non-null
     * when those callbacks run.
     */
    public ReplyItem selectedItem;
    /**
     * 1-based page for the next request. pageCount holds the total pages from the last page
     * handled.
     */
    public int pageIndex = 1;
    public int pageCount;
    /**
     * Passed as the first argument of getMyReplies on every page request.
     */
    public ObservableField<String> keywordLiveData = new ObservableField<>();
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();
    /**
     * Chooses the row layout by data tag: "item" rows use the reply layout bound as viewModel, and
     * "null" rows use the empty layout bound as vm.
     */
    public ItemBinding<TaggedViewModel> itemBinding =
            ItemBinding.of((itemBinding, position, item) -> {
                if ("item".equals(item.getData())) {
                    itemBinding.set(BR.viewModel, R.layout.item_my_reply_layout);
                } else if ("null".equals(item.getData())) {
                    itemBinding.set(BR.vm, R.layout.item_mine_null_layout);
                }
            });

    public ReplyUiEvents uiEvents = new ReplyUiEvents();
    /**
     * One-entry share cache holding the last successful ShareBean and the topic and comment ids it
     * was fetched for. A hit needs both ids to match.
     */
    public ShareBean cachedShare = null;
    public String cachedShareTopicId = "";
    public String cachedShareCommentId = "";

    public static String operateAddTag = "OPERATE_ADD";
    public static String operateSubTag = "OPERATE_SUB";

    /**
     * Reply to show first on the next page handled; handleReplyPage consumes it and clears it.
     */
    public MyReplyBean pendingReply;

    public void resetPage() {
        pageIndex = 1;
    }

    public final void handleReplyPage(BasePageResponseBean<MyReplyBean> page) {
        if (page == null) {
            return;
        }

        pageCount = page.pages;

        // Put the pending reply at the head of the list, dropping its older copy
        if (pendingReply != null) {
            // An empty page gets a new list holding just the pending reply. Otherwise the first
            // record with the same id is removed and the loop stops at once. Example: [A, R-old,
            // B] with pending R become [R, A, B].
            if (CollectionUtils.isEmpty(page.records)) {
                page.records = new ArrayList<>();
            } else {
                for (MyReplyBean item : page.records) {
                    if (item.id.equals(pendingReply.id)) {
                        page.records.remove(item);
                        break;
                    }
                }
            }
            page.records.add(0, pendingReply);
            pendingReply = null;
        }

        // Page 1 replaces the list, and an empty first page shows one EmptyItemVM. Later pages
        // append, so a pending reply handled on page 2 lands at the head of that page's rows, not
        // at the head of the list.
        if (pageIndex == 1) {
            items.clear();
            if (!CollectionUtils.isNotEmpty(page.records)) {
                items.add(new EmptyItemVM(this));
                return;
            }
        }

        if (CollectionUtils.isNotEmpty(page.records)) {
            for (MyReplyBean item : page.records) {
                TaggedViewModel itemViewModel = new ReplyItem(this, item);
                itemViewModel.setData("item");
                items.add(itemViewModel);
            }
        }
    }

    /**
     * Fires topEvent only; moveToTop calls it after the new first row is inserted.
     */
    public void finishRefresh() {
        uiEvents.topEvent.call();
    }

    /**
     * The server toggles the flag. On success the local onlyAuthorVisible value on selectedItem is
     * inverted and its row refreshed, and a failure changes nothing.
     */
    public void toggleOnlyAuthorVisible(String topicId, String commentId) {
        model.setOnlyAuthorVisible(commentId, topicId).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String response) {
                        Logger.log("onlyAuthorVisible onSuccessResult=" + response);

                        selectedItem.reply.get()
                                .onlyAuthorVisible = !selectedItem.reply.get().onlyAuthorVisible;
                        selectedItem.reply.set(selectedItem.reply.get());
                        adapter.notifyItemChanged(items.indexOf(selectedItem));
                    }

                    @Override
                    public void onErrorResult(Throwable e) {
                    }
                });
    }

    /**
     * One endpoint both pins and unpins. On success an unpinned selectedItem is moved to the top,
     * and a pinned one just has its flag cleared in place.
     */
    public void takeToTop(String topicId, String commentId) {
        model.takeToTop(commentId, topicId).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String response) {
                        Logger.log("takeToTop onSuccessResult=" + response);

                        if (!selectedItem.reply.get().personalCenterTop) {
                            moveToTop();
                        } else {
                            clearTopFlag(items.indexOf(selectedItem));
                        }
                    }

                    @Override
                    public void onErrorResult(Throwable e) {
                    }
                });
    }

    /**
     * Clears the pin flag on the current first row (cast to ReplyItem), removes selectedItem,
     * flags it and inserts it at index 0, then fires topEvent and a toast. Example: [A*, B, C]
     * with C selected become [C*, A, B]. If the selected row is already first, its flag is
     * cleared, then set again, and it stays first.
     */
    public void moveToTop() {
        ObservableField<ReplyItem> beTopLiveData = new ObservableField<>();
        beTopLiveData.set(selectedItem);

        ((ReplyItem) items.get(0)).reply.get().personalCenterTop = false;
        ((ReplyItem) items.get(0)).reply.set(((ReplyItem) items.get(0)).reply.get());
        adapter.notifyItemChanged(0);

        items.remove(selectedItem);

        beTopLiveData.get().reply.get().personalCenterTop = true;
        beTopLiveData.get().reply.set(beTopLiveData.get().reply.get());

        items.add(0, beTopLiveData.get());

        finishRefresh();
        MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.top_succeed), 5);
    }

    /**
     * On a cache hit the stored bean is reused, with its vm field pointed at the given item, and
     * re-emitted without a request. A success caches the bean and both ids, while an error emits
     * nothing and leaves the cache as it was.
     */
    public void fetchShare(ShareBodyBean shareBodyBean, ReplyItem item, String topicId,
                           String commentId) {
        if (cachedShare != null && cachedShareTopicId.equals(topicId) &&
                cachedShareCommentId.equals(commentId)) {
            ShareBean shareBean = cachedShare;
            shareBean.vm = item;
            uiEvents.shareEvent.setValue(shareBean);
            return;
        }
        model.getShareInfo(shareBodyBean).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onSuccessResult(ShareBean shareBean) {
                        cachedShare = shareBean;
                        cachedShare.vm = item;
                        cachedShareTopicId = topicId;
                        cachedShareCommentId = commentId;
                        uiEvents.shareEvent.setValue(shareBean);
                    }

                    @Override
                    public void onErrorResult(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * selectedItem is set even when item is null or has no reply, before the guard returns. The
     * share request carries the comment id as the extra shareCommentId parameter.
     */
    public void onShareReply(ReplyItem item) {
        selectedItem = item;
        if (item == null || item.reply.get() == null) {
            return;
        }
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("shareCommentId", item.reply.get().commentId);
        ShareBodyBean shareBodyBean = new ShareBodyBean(item.reply.get().topicId,
                extraParams, item.reply.get().getTopicShareType());
        fetchShare(shareBodyBean, item, item.reply.get().topicId, item.reply.get().commentId);
    }

    /**
     * Order of checks: a deleted topic shows a toast. A deleted source shows a toast for TOPIC, or
     * for REPLY and COMMENT opens TopicDetailActivity with the reply id under both keys. Any other
     * source type falls through to routing by topic type.
     */
    @Override
    public void onReplyReceived(MyReplyBean reply) {
        if (reply == null) {
            return;
        }
        if (NullSafeUtils.isTrue(reply.topicDeletedFlag)) {
            // topic already removed
            MainThreadToast.show(Utils.getApp(),
                    StringUtils.getString(R.string.topic_already_deleted_content), 5);
            return;
        }
        if (NullSafeUtils.isTrue(reply.srcDeletedFlag)) {
            switch (reply.srcType) {
                case TOPIC:
                    // linked topic already deleted
                    MainThreadToast.show(Utils.getApp(),
                            StringUtils.getString(R.string.topic_already_deleted_content), 5);
                    return;
                case REPLY:
                case COMMENT:
                    // linked comment or reply already deleted
                    Bundle bundle = new Bundle();
                    bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", reply.id);
                    bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID", reply.id);
                    startActivity(TopicDetailActivity.class, bundle);

                    return;
            }
        }

        // With a live source, the detail screen gets the topic id plus the reply id under the like
        // key. A null topic type opens TopicDetailActivity and returns before the analytics call.
        if (reply.topicType == null) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", reply.topicId);
            bundle1.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID", reply.id);
            startActivity(TopicDetailActivity.class, bundle1);
            return;
        }

        // SEPARATE_VIDEO opens TopicVideoActivity, SEPARATE_IMAGE opens TopicDetailV2Activity, and
        // any other type opens TopicDetailActivity. Only this path records the detail-open event.
        switch (reply.topicType) {
            case SEPARATE_VIDEO:

                Bundle bundle2 = new Bundle();
                bundle2.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", reply.topicId);
                bundle2.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID", reply.id);
                startActivity(TopicVideoActivity.class, bundle2);

                break;
            case SEPARATE_IMAGE:

                Bundle bundle3 = new Bundle();
                bundle3.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", reply.topicId);
                bundle3.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID", reply.id);
                startActivity(TopicDetailV2Activity.class, bundle3);

                break;
            default:

                Bundle bundle4 = new Bundle();
                bundle4.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", reply.topicId);
                bundle4.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID", reply.id);
                startActivity(TopicDetailActivity.class, bundle4);

                break;
        }

        Analytics.onTopicDetailOpened();
    }

    /**
     * Unpins the row at position in place; position must point at a ReplyItem.
     */
    public void clearTopFlag(int position) {
        ((ReplyItem) items.get(position)).reply.get().personalCenterTop = false;
        ((ReplyItem) items.get(position)).reply.set(((ReplyItem) items.get(position)).reply.get());
        adapter.notifyItemChanged(position);
    }

    /**
     * Success removes the row of selectedItem from items; the commentId argument only selects what
     * the server deletes.
     */
    public void deleteCommentItem(String commentId) {
        model.deleteTopicComment(commentId).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String response) {
                        Logger.log("deleteTopicReply onSuccessResult=" + response);

                        items.remove(items.indexOf(selectedItem));
                    }

                    @Override
                    public void onErrorResult(Throwable e) {
                    }
                });
    }

    /**
     * Same as deleteCommentItem but through deleteTopicReply; the removed row is again the one
     * held in selectedItem.
     */
    public void deleteReplyItem(String replyId) {
        model.deleteTopicReply(replyId).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String response) {
                        Logger.log("deleteTopicReply onSuccessResult=" + response);

                        items.remove(items.indexOf(selectedItem));
                    }

                    @Override
                    public void onErrorResult(Throwable e) {
                    }
                });

    }

    /**
     * Dispatches on the ComplaintType value: REPLY deletes a reply, COMMENT deletes a comment, and
     * any other type does nothing.
     */
    public void deleteByType(String id, String type) {
        if (type.equals(ComplaintType.REPLY.getValue())) {
            deleteReplyItem(id);
        } else if (type.equals(ComplaintType.COMMENT.getValue())) {
            deleteCommentItem(id);
        }
    }

    /**
     * Advances only while pageIndex is below pageCount. For example, page 2 of 3 loads page 3, and
     * page 3 of 3 does nothing.
     */
    public void loadNextPage() {
        if (pageIndex < pageCount) {
            pageIndex++;
            loadReplies();
        }
    }

    /**
     * Refreshes the row before the request, so any change already made to the item shows at once.
     * Neither callback changes the list or the item.
     */
    public void likeReply(EvaluateLikeBean gameDetailInfoBean, ReplyItem replyItem) {
        adapter.notifyItemChanged(items.indexOf(replyItem));

        model.likeCommentReply(gameDetailInfoBean).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String comment) {
                    }

                    @Override
                    public void onErrorResult(Throwable e) {
                    }
                });
    }

    /**
     * Same pattern as likeReply, but the like goes through likeComment and a success only logs.
     */
    public void supportComment(EvaluateLikeBean gameDetailInfoBean, ReplyItem replyItem) {
        adapter.notifyItemChanged(items.indexOf(replyItem));

        model.likeComment(gameDetailInfoBean).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String comment) {
                        Logger.log("doSupportCommentReply onSuccessResult=" + comment);
                    }

                    @Override
                    public void onErrorResult(Throwable e) {
                    }
                });
    }

    public void loadReplies() {
        // Requests pageIndex with a page size of 10, filtered by keywordLiveData. Success hands
        // the page to handleReplyPage, which also stores pageCount.
        model.getMyReplies(keywordLiveData.get(), pageIndex, 10)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MyReplyBean>>() {
                    @Override
                    public void onSuccessResult(BasePageResponseBean<MyReplyBean> forumParentTopicList) {
                        Logger.log("getMyReplyList onSuccessResult.total=" +
                                forumParentTopicList.total);

                        handleReplyPage(forumParentTopicList);
                    }

                    // On failure a load-more index steps back one so the next loadNextPage asks
                    // for the same page again; page 1 stays as it is.
                    @Override
                    public void onErrorResult(Throwable e) {
                        Logger.log("getMyReplyList onErrorResult e" + e.toString());
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    // pageIndex 1 ends a refresh, and any later page ends a load-more.
                    @Override
                    public void onComplete() {
                        if (pageIndex == 1) {
                            uiEvents.refreshFinishEvent.call();
                        } else {
                            uiEvents.loadMoreFinishEvent.call();
                        }
                    }
                });
    }

    /**
     * Appends a placeholder after whatever rows items already holds.
     */
    public void addEmptyPlaceholder() {
        items.add(new EmptyItemVM(this));
    }

    private void onMineInfoUpdated() {
        resetPage();
        loadReplies();
    }

    private void onReplyUpdated() {
        resetPage();
        loadReplies();
    }

    /**
     * The mine-info event and the reply-update event both reset to page 1 and reload the list.
     */
    public void registerUpdateListeners() {
        EventBus.getDefault().register(this, "TAG_TO_UPDATE_MINE_INFO", this::onMineInfoUpdated);
        EventBus.getDefault().register(this, "TAG_TO_UPDATE_MINE_REPLY_INFO", this::onReplyUpdated);
    }
}
