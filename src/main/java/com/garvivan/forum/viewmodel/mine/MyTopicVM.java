/*
 * Backs a paged list of one user's topics. loadTopics fetches pages of 10 for userId and pageNum,
 * and handleTopicPage turns each page into rows in items: on page 1 it rebuilds the list with a
 * header row first, and on later pages it appends. Each row's string tag picks its layout in
 * itemBinding. Row actions (pin, only-author visibility, like, share, delete) change the row's
 * bound topic, either at once or after the server succeeds, and then notify adapter. Pin and
 * visibility act on selectedItem, which share() sets. registerEvents must be called to hook up the
 * bus messages that reload, update or remove rows.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicDraftsActivity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.EmptyItemVM;
import unnamed.ForumRepository;
import unnamed.Logger;
import unnamed.MyTopicItemClickListener;
import unnamed.MyTopicItemVM;
import unnamed.MyTopicItemViewModel;
import unnamed.NullSafeUtils;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TaggedViewModel;
import unnamed.MainThreadToast;
import unnamed.TopicListAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.ValueCallback;
import io.reactivex.disposables.Disposable;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class MyTopicVM extends BaseViewModel<ForumRepository> implements MyTopicItemClickListener {
    /**
     * Seeded from the size of the stored edit-content list and then set by TAG_DRAFT_NUM_CHANGE;
     * when it changes, row 0 (the header) is redrawn.
     */
    public ObservableInt draftCount;
    /**
     * 1-based page last requested. Refreshes reset it to 1, loadNextPage raises it, and a failed
     * later page steps it back.
     */
    public int pageNum = 1;
    /**
     * Page count from the last page response. It is 0 until a response arrives, so loadNextPage
     * does nothing before the first load.
     */
    public int totalPages;
    public ObservableList<TaggedViewModel> items;
    /**
     * The row's data is cast to String and compared with three tags; the header and "null" rows
     * bind through BR.vm and topic rows through BR.viewModel. Any other tag gets no layout set
     * here.
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String type = (String) item.getData();
        if ("header".equals(type)) {
            itemBinding.set(BR.vm, R.layout.layout_my_topic_top_traft);
        } else if ("item".equals(type)) {
            itemBinding.set(BR.viewModel, R.layout.item_my_topic_layout);
        }else if("null".equals(type)){
            itemBinding.set(BR.vm, R.layout.item_mine_null_layout);
        }
    });
    public MyTopicEvents events = new MyTopicEvents();
    /**
     * Within this class only share() assigns it. The success callbacks of setOnlyAuthorVisible and
     * takeToTop, and moveToTop itself, dereference it, so share() must run first.
     */
    public MyTopicItemVM selectedItem;
    public TopicListAdapter adapter;
    public ObservableField<String> userId = new ObservableField<>();
    /**
     * Last fetched share info, kept together with shareTopicId so that requestShare can skip the
     * network for the same topic.
     */
    public ShareBean shareBean = null;
    public String shareTopicId = "";
    /**
     * Read only by reloadIfEmpty. When true and the list is empty, starting a load shows the
     * loading dialog.
     */
    public ObservableField<Boolean> canRetry = new ObservableField<>(false);
    /**
     * When set, the next handled page puts this topic first, drops any entry with the same id, and
     * then clears this field.
     */
    public MyTopicListItemBean pendingTopic;

    public MyTopicVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
        draftCount = new ObservableInt(AppPreferences.getEditContentList().size());
        items = new ObservableArrayList<>();
        adapter = new TopicListAdapter(this, this);
    }

    /**
     * The server call comes first. Only on success is selectedItem's flag flipped, so the id
     * passed should be that row's topic id.
     */
    public void setOnlyAuthorVisible(String id) {
        model.switchOnlyAuthorVisible(id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String onSuccessResult) {
                        Logger.debug("onlyAuthorVisible onSuccessResult=" + onSuccessResult + ", " + items.indexOf(selectedItem));
                        // A null flag counts as false, so null becomes true and true becomes
                        // false.
                        selectedItem.topic.get().onlyAuthorVisible = !NullSafeUtils.isTrue(selectedItem.topic.get().onlyAuthorVisible);
                        selectedItem.topic.set(selectedItem.topic.get());
                        // Redraws every row, not just the changed one.
                        adapter.notifyDataSetChanged();
                    }

                    // On failure the local flag is left as it was.
                    @Override
                    public void onFail(Throwable onFailResult) {

                    }
                });
    }


    public void resetPage() {
        pageNum = 1;
    }

    /**
     * Runs when loadTopics subscribes. It opens the dialog only for an empty list while canRetry
     * is true; later pages never trigger it because items is not empty then.
     */
    private void reloadIfEmpty(Disposable d) throws Exception{
        if(items.size() == 0 && canRetry.get()){
            showDialog();
        }
    }

    /**
     * Page 1 makes handleTopicPage clear and rebuild the whole list.
     */
    private void refreshAll(){
        resetPage();
        loadTopics();


    }

    private void refreshTopics(){
        resetPage();
        loadTopics();
    }

    /**
     * Copies the incoming topic into the listed row with the same id. Null
     * flags become false.
     */
    private void updateTopicItem(TopicListItemBean topicBean){
        // A fresh bean replaces the row's topic rather than editing it in place. Fields not copied
        // here keep their defaults in the new bean.
        MyTopicListItemBean itemBean = new MyTopicListItemBean();
        itemBean.type = topicBean.type;
        itemBean.content = topicBean.content;
        itemBean.id = topicBean.id;
        itemBean.onlyAuthorVisible = NullSafeUtils.isTrue(topicBean.onlyAuthorVisible);
        itemBean.personalCenterTop = NullSafeUtils.isTrue(topicBean.personalCenterTop);
        itemBean.likedFlag = topicBean.likedFlag;
        itemBean.likeCount = topicBean.likeCount;
        itemBean.commentCount = topicBean.commentCount;
        itemBean.contentSeparate = topicBean.contentSeparate;
        itemBean.createTime = topicBean.createTime;
        itemBean.images = topicBean.images;
        itemBean.isFollow = topicBean.isFollow;
        itemBean.plate = topicBean.plate;
        itemBean.shareCount = topicBean.shareCount;
        itemBean.title = topicBean.title;
        itemBean.user = topicBean.user;
        itemBean.video = topicBean.video;
        itemBean.viewCount = topicBean.viewCount;

        // Only the first row with a matching id is replaced. With no match nothing changes;
        // TextUtils.equals also treats two null ids as a match.
        for(TaggedViewModel taggedVM : items){
            if(taggedVM instanceof MyTopicItemVM && TextUtils.equals(((MyTopicItemVM) taggedVM).topic.get().id, topicBean.id)){
                ((MyTopicItemVM) taggedVM).topic.set(itemBean);
                adapter.notifyItemChanged(items.indexOf(taggedVM));
                break;
            }
        }
    }

    /**
     * The bean is not read; this reloads from page 1 like the other refreshes.
     */
    private void refreshCircleInfo(TopicListItemBean topicBean){
        resetPage();
        loadTopics();
    }

    /**
     * A null page is ignored entirely, so the list and totalPages keep their old values.
     */
    public final void handleTopicPage(BasePageResponseBean<MyTopicListItemBean> page) {
        if (page != null) {
            this.totalPages = page.pages;

            //把待插入的话题放到首位，并去掉列表中的重复项
            if(pendingTopic != null){
                // A null or empty page becomes a list holding only the pending topic, so a page-1
                // response then shows that topic instead of the empty row.
                if(CollectionUtils.isEmpty(page.records)){
                    page.records = new ArrayList<>();
                }else{
                    // The loop breaks right after the removal, so the for-each iterator is never
                    // advanced over the changed list. For example, records [A, B, C] with pending
                    // B become [B, A, C].
                    for(MyTopicListItemBean bean : page.records){
                        if(bean.id.equals(pendingTopic.id)){
                            page.records.remove(bean);
                            break;
                        }
                    }
                }
                page.records.add(0, pendingTopic);
                pendingTopic = null;
            }

            // Page 1 means a fresh list: clear, header at index 0, then either the empty row or
            // the topic rows.
            if (pageNum == 1) {
                items.clear();
                addHeader();

                //列表为空时显示空视图
                if (CollectionUtils.isEmpty(page.records)) {
                    items.add(new EmptyItemVM(this));
                    return;
                }
            }
            // A later page with no records adds nothing.
            if (CollectionUtils.isNotEmpty(page.records)) {
                for (MyTopicListItemBean mineTopic : page.records) {
                    TaggedViewModel<MyTopicVM> mineTopicVM = new MyTopicItemVM(this, mineTopic);
                    // The "item" tag makes itemBinding use the topic row layout.
                    mineTopicVM.setData("item");
                    items.add(mineTopicVM);
                }
            }
        }
    }

    /**
     * Empty ids and empty lists are ignored. At most one row, the first with that id, is removed,
     * and the loop exits at once after changing the list.
     */
    public void removeTopicById(String id){
        if(TextUtils.isEmpty(id)){
            return;
        }
        if(CollectionUtils.isEmpty(items)){
            return;
        }

        for(TaggedViewModel taggedVM : items){
            if(taggedVM instanceof MyTopicItemVM){
                if(TextUtils.equals(((MyTopicItemVM) taggedVM).topic.get().id, id)){
                    items.remove(taggedVM);
                    break;
                }
            }
        }
    }


    /**
     * The caller picks the detail screen class. The id and the show-comment flag travel in the
     * bundle, and the analytics call follows the screen start.
     */
    public void gotoTopicDetail(String id, Class clazz, boolean showComment) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
        bundle.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", showComment);
        startActivity(clazz, bundle);

        Analytics.onEnterTopicDetail();
    }


    public void dismissShare() {
        events.dismissEvent.call();
    }

    public void gotoTopicDrafts() {
        startActivity(TopicDraftsActivity.class);
    }

    /**
     * Pins selectedItem locally after a successful server call, using row 1 as the pinned slot
     * under the header at row 0. Example: [header, A(pinned), B, C] with C selected becomes
     * [header, C(pinned), A, B]. With two rows or fewer it returns before any change, share-panel
     * dismissal or toast.
     */
    public void moveToTop(){
        ObservableField<MyTopicItemVM> oneItem = new ObservableField<>();
        oneItem.set(selectedItem);

        if(items.size() <= 1){
            return;
        }

        // If row 1 is selectedItem itself, its flag is cleared here and set again below, so it
        // ends up pinned at row 1.
        if(items.get(1) instanceof MyTopicItemVM){
            ((MyTopicItemVM) items.get(1)).topic.get().personalCenterTop = false;
            ((MyTopicItemVM) items.get(1)).topic.set(((MyTopicItemVM) items.get(1)).topic.get());
        }
        // Notified before the removal below shifts positions, so index 1 still names the row whose
        // flag was just cleared.
        adapter.notifyItemChanged(1);
        items.remove(selectedItem);

        oneItem.get().topic.get().personalCenterTop = true;
        oneItem.get().topic.set(oneItem.get().topic.get());

        items.add(1, oneItem.get());

        dismissShare();
        MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.already_top), 5);
    }

    /**
     * The server call comes first. On success, selectedItem's local pin flag decides the outcome:
     * unpinned rows move to the top, and pinned rows only lose the flag in place.
     */
    public void takeToTop(String id){
        model.setTopicTop(id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String onSuccessResult) {
                        Logger.debug("takeToTop onSuccessResult=" + onSuccessResult);
                        if(!NullSafeUtils.isTrue(selectedItem.topic.get().personalCenterTop)){
                            moveToTop();
                        } else {
                            int position = items.indexOf(selectedItem);
                            // The row may have left the list meanwhile; -1 skips the update.
                            if(position >= 0){
                                clearTopFlag(position);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable onFailResult) {

                    }
                });
    }

    /**
     * Hands the row to the screen through a one-shot event; no share info is fetched here.
     */
    public void showShare(MyTopicItemVM itemVM) {
        events.shareItemEvent.setValue(itemVM);
    }

    /**
     * A null type and any type other than the two separate kinds open TopicDetailActivity. The
     * null-type path returns before the analytics call, so only the switch path records it.
     */
    @Override
    public void onMyTopicItemSelected(MyTopicListItemBean mineTopic) {
        if (mineTopic == null) {
            return;
        }
        if(mineTopic.type == null){
            //兼容老的数据类型null
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", mineTopic.id);
            startActivity(TopicDetailActivity.class, bundle);
            return;
        }
        switch (mineTopic.type) {
            case SEPARATE_IMAGE: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", mineTopic.id);
                startActivity(TopicDetailV2Activity.class, bundle);
                break;
            }
            case SEPARATE_VIDEO: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", mineTopic.id);
                startActivity(TopicVideoActivity.class, bundle);
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", mineTopic.id);
                startActivity(TopicDetailActivity.class, bundle);
                break;
            }
        }

        Analytics.onEnterTopicDetail();
    }

    /**
     * Called right after clear() on page 1, which keeps the header at index 0. The draft-count
     * redraw and moveToTop's row 1 both count on that.
     */
    public void addHeader() {
        TaggedViewModel<MyTopicVM> vm = new MyTopicItemViewModel(this);
        vm.setData("header");
        items.add(vm);
    }

    /**
     * Only topic rows are changed. The position must lie inside items, or get() throws.
     */
    public void clearTopFlag(int position){
        if(items.get(position) instanceof MyTopicItemVM){
            ((MyTopicItemVM) items.get(position)).topic.get().personalCenterTop = false;
            ((MyTopicItemVM) items.get(position)).topic.set(((MyTopicItemVM) items.get(position)).topic.get());
            adapter.notifyItemChanged(position);
        }
    }


    /**
     * The row is removed only after the server reports success; on failure it stays.
     */
    public void deleteTopic(String id){
        model.deleteTopic(id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String onSuccessResult) {
                        Logger.debug("deleteTopic onSuccessResult=" + onSuccessResult);
                        // Removes the row whose topic has the deleted id.
                        removeTopicById(id);
                    }

                    @Override
                    public void onFail(Throwable onFailResult) {

                    }
                });
    }

    /**
     * Example: totalPages 3 and pageNum 2 become page 3 and load it; at page 3 nothing happens.
     */
    public void loadNextPage() {
        if (pageNum < totalPages) {
            pageNum++;
            loadTopics();
        }
    }

    /**
     * selectedItem is set even when itemVM or its topic is null, but a share request needs both.
     */
    public void share(MyTopicItemVM itemVM) {
        selectedItem = itemVM;
        if(itemVM != null && itemVM.topic.get() != null){
            requestShare(new ShareBodyBean(itemVM.topic.get().id, null, itemVM.topic.get().getTopicShareType()), itemVM.topic.get().id, itemVM);
        }
    }

    /**
     * Updates the row before the request is sent, and nothing restores it if the request fails.
     * Logged-out users are sent to login and rows with an empty id are ignored, both before any
     * change.
     */
    public void toggleLike(MyTopicItemVM itemVM) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (StringUtils.isEmpty(itemVM.topic.get().id)) {
            return;
        }
        MineOperateBean operateBean = new MineOperateBean();
        operateBean.businessId = itemVM.topic.get().id;

        //true--已点赞，本操作为取消点赞,false--未点赞，本操作为点赞
        if (itemVM.topic.get().likedFlag) {
            // The operation type is read from the flag before the flag flips below.
            operateBean.operateType = OperateType.SUB.getValue();
        } else {
            operateBean.operateType = OperateType.ADD.getValue();
        }

        if (itemVM.topic.get().likedFlag) {
            itemVM.topic.get().likedFlag = !itemVM.topic.get().likedFlag;
            // Unliking never goes below 0: a count of 3 becomes 2, while a count of 1, 0 or less
            // becomes 0.
            if (itemVM.topic.get().likeCount > 1) {
                itemVM.topic.get().likeCount--;
            } else {
                itemVM.topic.get().likeCount = 0;
            }

            itemVM.topic.set(itemVM.topic.get());
            adapter.notifyItemChanged(items.indexOf(itemVM));
        } else {
            itemVM.topic.get().likedFlag = !itemVM.topic.get().likedFlag;
            // Liking adds one unless the count is negative: 5 becomes 6, and -1 stays -1.
            if (itemVM.topic.get().likeCount >= 0) {
                itemVM.topic.get().likeCount++;
            }
            itemVM.topic.set(itemVM.topic.get());
            adapter.notifyItemChanged(items.indexOf(itemVM));
        }

        // The server reply is not read; the optimistic change above stands either way.
        model.operateMyItem(operateBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String onSuccessResult) {

                    }

                    @Override
                    public void onFail(Throwable onFailResult) {

                    }
                });
    }

    /**
     * Static entry points that the load callbacks use to reach this instance's page handling and
     * page number.
     */
    public static void handleResponse(MyTopicVM vm, BasePageResponseBean<MyTopicListItemBean> response){
        vm.handleTopicPage(response);
    }

    public static int getPage(MyTopicVM vm){
        return vm.pageNum;
    }

    /**
     * requestedPage keeps the page this request asked for, because pageNum can change before the
     * reply arrives. reloadIfEmpty runs at subscription, before the subscription is handed to the
     * view model.
     */
    public void loadTopics() {
        final int requestedPage = pageNum;
        model.getMyTopics(userId.get(), pageNum, 10)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(disposable -> reloadIfEmpty(disposable))
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MyTopicListItemBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<MyTopicListItemBean> onSuccessResult) {
                        Logger.debug("getMyTopicList onSuccessResult.total=" + onSuccessResult.total);
                        handleResponse(MyTopicVM.this, onSuccessResult);
                        dismissDialog();
                    }

                    @Override
                    public void onFail(Throwable onFailResult) {
                        // Steps back only for later pages that are still current. Example: page 3
                        // fails while pageNum is 3, so it becomes 2 and the next loadNextPage asks
                        // for 3 again. After a refresh to page 1, nothing is changed.
                        if (requestedPage > 1 && pageNum == requestedPage) {
                            pageNum--;
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Chooses the event by the current pageNum, not by requestedPage.
                        if(getPage(MyTopicVM.this) == 1){
                            MyTopicVM.this.events.refreshDoneEvent.call();
                        } else {
                            MyTopicVM.this.events.loadMoreDoneEvent.call();
                        }
                        dismissDialog();
                    }
                });
    }

    /**
     * Uses the cache only when a bean is cached and its topic id matches; the bean is then
     * re-pointed at this row and posted again. Otherwise the fetched bean replaces the cache. A
     * failure leaves the cache as it was and posts nothing.
     */
    public void requestShare(ShareBodyBean shareBodyBean, String topicId, MyTopicItemVM itemVM) {
        if (shareBean != null && shareTopicId.equals(topicId)) {
            shareBean.vm = itemVM;
            events.shareEvent.setValue(shareBean);
            return;
        }

        model.getShareInfo(shareBodyBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean bean) {
                        shareBean = bean;
                        shareTopicId = topicId;
                        bean.vm = itemVM;

                        events.shareEvent.setValue(bean);
                    }

                    @Override
                    public void onFail(Throwable onFailResult) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * One-shot events for the screen: share data ready, dismiss the share panel, refresh or
     * load-more finished, and the row to share.
     */
    public class MyTopicEvents {
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent();
        public SingleLiveEvent dismissEvent = new SingleLiveEvent();
        public SingleLiveEvent refreshDoneEvent = new SingleLiveEvent();
        public SingleLiveEvent loadMoreDoneEvent = new SingleLiveEvent();
        public SingleLiveEvent<MyTopicItemVM> shareItemEvent = new SingleLiveEvent();
    }

    /**
     * Registers bus handlers with this view model as owner. Each topic tag either reloads from
     * page 1, replaces one row in place, or removes one row by id.
     */
    public void registerEvents() {
        EventBus.getDefault().register(this, "TAG_DRAFT_NUM_CHANGE", Integer.class, new ValueCallback<Integer>() {
            @Override
            public void call(Integer count) {
                Logger.debug("draftNum=====" + count);
                draftCount.set(count);
                // Row 0 is the header, which shows the draft count.
                adapter.notifyItemChanged(0);
            }
        });

        EventBus.getDefault().register(this, "TAG_TO_UPDATE_MINE_INFO", () -> {
            refreshAll();
        });

        EventBus.getDefault().register(this, "TAG_TO_UPDATE_MINE_TOPIC_INFO", () -> {
            refreshTopics();
        });

        EventBus.getDefault().register(this, "TAG_REFRESH_MINE_TOPIC", TopicListItemBean.class, topicBean -> updateTopicItem(topicBean));
        EventBus.getDefault().register(this, "TAG_REFRESH_CIRCLE_INFO", TopicListItemBean.class, topicBean -> refreshCircleInfo(topicBean));

        EventBus.getDefault().register(this, "TAG_TOPIC_DELETE_REFRESH_TOPIC_LIST", String.class, id -> removeTopicById(id));
    }

}
