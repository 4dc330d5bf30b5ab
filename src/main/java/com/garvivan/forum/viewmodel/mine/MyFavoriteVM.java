/*
 * Backs the list of the user's favourite topics: loadTopics fetches a page of ten through
 * ForumRepository, and handleFavoritePage turns each record into a FavoriteTopicItem in
 * observableItems, which itemBinding maps to row layouts. pageIndex and pageCount drive paging:
 * page 1 replaces the list and later pages append, and event-bus updates reset to page 1 and
 * reload. Row callbacks open a detail screen chosen by topic type, toggle a like optimistically
 * with rollback on failure, or fetch share data through a one-entry cache. Results reach the view
 * through the SingleLiveEvents in uiEvents.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.EmptyItemVM;
import unnamed.MyTopicAdapter;
import unnamed.FavoriteTopicItem;
import unnamed.ForumRepository;
import unnamed.Logger;
import unnamed.MyTopicItemClickListener;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TaggedViewModel;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class MyFavoriteVM extends BaseViewModel<ForumRepository> implements MyTopicItemClickListener {

    /**
     * Row adapter built with this view model. toggleLike calls notifyItemChanged on it directly,
     * because setting the same topic object back into an ObservableField does not fire a change.
     */
    public MyTopicAdapter adapter;

    public MyFavoriteVM(@NonNull Application application, ForumRepository repository) {
        super(application, repository);
        adapter = new MyTopicAdapter(this, this);
    }

    /**
     * One-shot events the view observes: share data is ready, a refresh or load-more has ended, or
     * an item was picked through postSelectedItem.
     */
    public class FavoriteUiEvents {
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent refreshFinishEvent = new SingleLiveEvent<>();
        public SingleLiveEvent loadMoreFinishEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<FavoriteTopicItem> selectedItemEvent = new SingleLiveEvent<>();
    }

    /**
     * 1-based page that the next loadTopics request asks for. pageCount holds the total page count
     * from the last response, and loadNextPage advances only while pageIndex is below it.
     */
    public int pageIndex = 1;
    public int pageCount;
    /**
     * Passed unchanged as the first argument of getMyTopicsByUser on every page request.
     */
    public ObservableField<String> topicTypeLiveData = new ObservableField<>();
    /**
     * Starts false, and while it is false loadTopics shows only a placeholder and sends no
     * request. It is unboxed in loadTopics, so it must not be set to null.
     */
    public ObservableField<Boolean> loggedInLiveData = new ObservableField<>(Boolean.FALSE);
    public ObservableList<TaggedViewModel> observableItems = new ObservableArrayList<>();
    /**
     * Picks the row layout from each item's data tag: "item" rows bind as viewModel with the
     * favourite layout, and "null" rows bind as vm with the empty layout. Any other tag gets no
     * layout here.
     */
    public ItemBinding<TaggedViewModel> itemBinding =
            ItemBinding.of((itemBinding, position, item) -> {
                if ("item".equals(item.getData())) {
                    itemBinding.set(BR.viewModel, R.layout.item_my_favorite_layout);
                } else if ("null".equals(item.getData())) {
                    itemBinding.set(BR.vm, R.layout.item_mine_null_layout);
                }
            });

    public FavoriteUiEvents uiEvents = new FavoriteUiEvents();
    /**
     * One-entry share cache holding the last successful ShareBean and the topic id it was fetched
     * for.
     */
    public ShareBean cachedShare = null;
    public String cachedShareId = "";

    /**
     * Topic to show at the head of the next page that handleFavoritePage handles; it is consumed
     * and cleared there.
     */
    public MyTopicListItemBean pendingTopic;

    public void resetPage() {
        this.pageIndex = 1;
    }

    public final void handleFavoritePage(BasePageResponseBean<MyTopicListItemBean> page) {
        if (page == null) {
            return;
        }

        pageCount = page.pages;

        // Put the pending topic at the head of the list, dropping its older copy
        if (pendingTopic != null) {
            // An empty page gets a new list so the pending topic can still be added. Otherwise
            // only the first record with the same id is removed, and the loop breaks right after
            // the removal so the iterator is not used again. Example: records [A, P-old, B] with
            // pending P become [P, A, B].
            if (CollectionUtils.isEmpty(page.records)) {
                page.records = new ArrayList<>();
            } else {
                for (MyTopicListItemBean item : page.records) {
                    if (item.id.equals(pendingTopic.id)) {
                        page.records.remove(item);
                        break;
                    }
                }
            }
            // The pending topic goes first on whichever page arrives next, not only page 1.
            // Because the list is then non-empty, page 1 does not show the placeholder.
            page.records.add(0, pendingTopic);
            pendingTopic = null;
        }

        // Page 1 replaces the list, and an empty first page leaves a single EmptyItemVM and stops.
        // Later pages append, and an empty later page adds nothing.
        if (pageIndex == 1) {
            observableItems.clear();
            if (!CollectionUtils.isNotEmpty(page.records)) {
                observableItems.add(new EmptyItemVM(this));
                return;
            }
        }

        if (CollectionUtils.isNotEmpty(page.records)) {
            for (MyTopicListItemBean item : page.records) {
                // Each record becomes a FavoriteTopicItem tagged "item" so that itemBinding picks
                // the favourite row layout.
                TaggedViewModel itemViewModel = new FavoriteTopicItem(this, item);
                itemViewModel.setData("item");
                observableItems.add(itemViewModel);
            }
        }
    }

    /**
     * Opens detailClz with the topic id and the isShowEdit flag under the comment key, then
     * records a detail-open event.
     */
    public void toTopicDetail(String topicId, Class detailClz, boolean isShowEdit) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
        bundle.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", isShowEdit);

        startActivity(detailClz, bundle);

        Analytics.onTopicDetailOpened();
    }

    public void postSelectedItem(FavoriteTopicItem item) {
        uiEvents.selectedItemEvent.setValue(item);
    }

    public void shareTopic(FavoriteTopicItem item) {

        if (item == null || item.topic.get() == null) {
            return;
        }
        ShareBodyBean shareBodyBean = new ShareBodyBean(item.topic.get().id, null,
                item.topic.get().getTopicShareType());
        fetchShare(shareBodyBean, item.topic.get().id);
    }

    /**
     * Routes by topic type: SEPARATE_VIDEO opens TopicVideoActivity, SEPARATE_IMAGE opens
     * TopicDetailV2Activity, and MIX, any other type or a null type opens TopicDetailActivity. The
     * null-type path returns early, so only the switch path records the analytics event.
     */
    @Override
    public void onMyTopicItemSelected(MyTopicListItemBean topic) {
        if (topic == null) {
            return;
        }
        if (topic.type == null) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topic.id);
            startActivity(TopicDetailActivity.class, bundle);
            return;
        }
        switch (topic.type) {
            case MIX:
                Logger.log("TopicTypeEnum.type=====mix");
                Bundle bundle1 = new Bundle();
                bundle1.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topic.id);
                startActivity(TopicDetailActivity.class, bundle1);
                break;
            case SEPARATE_VIDEO:
                Bundle bundle2 = new Bundle();
                bundle2.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topic.id);
                startActivity(TopicVideoActivity.class, bundle2);
                break;
            case SEPARATE_IMAGE:
                Bundle bundle3 = new Bundle();
                bundle3.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topic.id);
                startActivity(TopicDetailV2Activity.class, bundle3);
                break;
            default:
                Bundle bundle4 = new Bundle();
                bundle4.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topic.id);
                startActivity(TopicDetailActivity.class, bundle4);
                break;
        }
        Analytics.onTopicDetailOpened();
    }

    /**
     * Example: with pageCount 3, pageIndex 3 does nothing, while pageIndex 2 moves to 3 and loads.
     * loadTopics steps the index back if the request fails.
     */
    public void loadNextPage() {
        if (pageIndex < pageCount) {
            pageIndex++;
            loadTopics();
        }
    }

    /**
     * A user who is not logged in is sent to login and nothing changes, and an empty topic id also
     * returns. Otherwise the operation type comes from the current liked flag before the local
     * state is flipped.
     */
    public void toggleLike(FavoriteTopicItem item) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (StringUtils.isEmpty(item.topic.get().id)) {
            return;
        }

        MineOperateBean bean = new MineOperateBean();
        bean.businessId = item.topic.get().id;
        // Saved so the error callback can restore the flag and undo the count change.
        final boolean wasLiked = item.topic.get().likedFlag;
        if (item.topic.get().likedFlag) {
            bean.operateType = OperateType.SUB.getValue();
        } else {
            bean.operateType = OperateType.ADD.getValue();
        }

        // Optimistic update: unliking lowers the count but never below 0 (1 becomes 0, and 0 stays
        // 0), while liking raises it only when it is not negative.
        if (item.topic.get().likedFlag) {
            item.topic.get().likedFlag = !item.topic.get().likedFlag;

            if (item.topic.get().likeCount > 1) {
                item.topic.get().likeCount--;
            } else {
                item.topic.get().likeCount = 0;
            }
            // The same object is set back, so the row is refreshed through the explicit
            // notifyItemChanged below.
            item.topic.set(item.topic.get());

            adapter.notifyItemChanged(observableItems.indexOf(item));

        } else {
            item.topic.get().likedFlag = !item.topic.get().likedFlag;

            if (item.topic.get().likeCount >= 0) {
                item.topic.get().likeCount++;
            }
            item.topic.set(item.topic.get());

            adapter.notifyItemChanged(observableItems.indexOf(item));
        }

        model.operateMyItem(bean).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onSuccessResult(String response) {
                    }

                    // Rollback: the flag is restored. A failed unlike adds the 1 back (5 becomes
                    // 4, then 5 again), and a failed like removes it if the count is above 0.
                    @Override
                    public void onErrorResult(Throwable e) {
                        item.topic.get().likedFlag = wasLiked;
                        if (wasLiked) {
                            item.topic.get().likeCount++;
                        } else if (item.topic.get().likeCount > 0) {
                            item.topic.get().likeCount--;
                        }
                        item.topic.set(item.topic.get());
                        adapter.notifyItemChanged(observableItems.indexOf(item));
                    }
                });
    }

    public void loadTopics() {
        if (!loggedInLiveData.get()) {
            observableItems.clear();
            observableItems.add(new EmptyItemVM(this, loggedInLiveData.get()));
            return;
        }

        // Asks for pageIndex with a page size of 10. On success the page count is stored and the
        // page is handed to handleFavoritePage.
        model.getMyTopicsByUser(topicTypeLiveData.get(), pageIndex, 10)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MyTopicListItemBean>>() {
                    @Override
                    public void onSuccessResult(
                            BasePageResponseBean<MyTopicListItemBean> forumParentTopicList) {
                        Logger.log("getMyFavoriteTopicList onSuccessResult.total=" +
                                forumParentTopicList.total);

                        pageCount = forumParentTopicList.pages;

                        handleFavoritePage(forumParentTopicList);
                    }

                    // Fires the finish event first, chosen by the page index that failed. It then
                    // steps a load-more index back by one so the same page is requested next time;
                    // page 1 stays as it is.
                    @Override
                    public void onErrorResult(Throwable e) {
                        onComplete();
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
     * A cache hit needs both a stored bean and the same topic id, and it re-emits without a
     * request. A success replaces the cache and emits, while an error emits nothing.
     */
    public void fetchShare(ShareBodyBean shareBodyBean, String topicId) {
        if (cachedShare != null && cachedShareId.equals(topicId)) {
            uiEvents.shareEvent.setValue(cachedShare);
            return;
        }
        model.getShareInfo(shareBodyBean).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onSuccessResult(ShareBean shareBean) {
                        cachedShare = shareBean;
                        cachedShareId = topicId;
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

    private void onFavoriteUpdated() {
        resetPage();
        loadTopics();
    }

    private void onMineInfoUpdated() {
        resetPage();
        loadTopics();
    }

    /**
     * The mine-info event and the favourite-update event both reset to page 1 and reload the whole
     * list.
     */
    public void registerUpdateListeners() {
        EventBus.getDefault().register(this, "TAG_TO_UPDATE_MINE_INFO", this::onMineInfoUpdated);
        EventBus.getDefault().register(this, "TAG_TO_UPDATE_MINE_FAVORITE_INFO",
                this::onFavoriteUpdated);
    }
}
