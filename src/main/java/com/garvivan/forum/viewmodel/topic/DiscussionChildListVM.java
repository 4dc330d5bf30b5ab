/*
 * Backs one plate's paged topic list inside a discussion. loadTopicList fetches page pageIndex for
 * the keyword and selected plate. onTopicListLoaded turns each record into a TopicItemViewModel,
 * clearing items when page 1 has records and appending for later pages. selectPlate must run
 * before any load, because it sets the plate id every request reads and builds the adapter that
 * the follow and like updates notify. A pinned topTopic, set through the event bus, moves to the
 * head of the next loaded page and is then cleared. Item actions open screens through
 * startActivity, update state and notify the adapter, or fetch share data cached by topic id.
 */
package com.garvivan.forum.viewmodel.topic;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.topic.UserFollowChangeBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.BindableArrayList;
import androidx.databinding.ObservableField;
import unnamed.BindableList;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.Logger;
import unnamed.OperateType;
import unnamed.PlateId;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TopicApi;
import unnamed.TopicItemViewModel;
import unnamed.DiscussionTopicAdapter;
import unnamed.TopicTypeCallback;

public class DiscussionChildListVM extends BaseViewModel<TopicApi>
        implements TopicTypeCallback {
    /**
     * 1-based page to request next; loadNextPage advances it, resetPageIndex returns it to 1, and
     * a failed request for a later page steps it back.
     */
    public int pageIndex = 1;
    /**
     * Page count from the last response; it stays 0 until the first page arrives, so loadNextPage
     * does nothing before then (1 < 0 is false).
     */
    public int totalPages;
    public ObservableField<CirclePlatesItemBean> selectedPlate = new ObservableField<>();
    public ObservableField<String> sortOrder = new ObservableField<>("0");
    /**
     * After a first page loads, exactly one of these two is VISIBLE: the empty view when that page
     * has no records, otherwise the list.
     */
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public ObservableInt listVisibility = new ObservableInt(View.VISIBLE);
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableField<String> extraText = new ObservableField<>();
    public BindableList<TopicItemViewModel> items = new BindableArrayList<>();
    public ItemBinding<TopicItemViewModel> itemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_discussion_layout);
    public DiscussionTopicAdapter adapter;
    public ChildListUiEvents uiEvents = new ChildListUiEvents();
    /**
     * Compared with the Integer posted on the detail-refresh tag; only a matching value, or
     * -10000, reloads this list.
     */
    public int targetPosition;
    /**
     * Topic pinned to the top of the next loaded page; onTopicListLoaded consumes it and sets it
     * back to null.
     */
    public TopicListItemBean topTopic;
    /**
     * Last fetched share data and the topic id it was fetched for; loadShare reuses it only when
     * the requested id matches.
     */
    public ShareBean cachedShare = null;
    public String cachedShareId = "";

    public DiscussionChildListVM(@NonNull Application application, TopicApi model) {
        super(application, model);
    }

    /**
     * Bus handler for the detail-refresh tag: when the posted position applies, the list reloads
     * from page 1 so existing rows are replaced, not appended.
     */
    private void onDetailRefresh(Integer position) {
        // -10000 asks every list to refresh
        if (targetPosition == position || position == -10000) {
            resetPageIndex();
            loadTopicList();
        }
    }

    /**
     * Only the list whose selected plate is PlateId.PLATE_NEW_ID pins the topic and reloads page
     * 1; every other list ignores the event and leaves its topTopic unchanged.
     */
    private void setTopTopicAndRefresh(TopicListItemBean topTopicBean) {
        if (selectedPlate.get() != null && selectedPlate.get().id.equals(PlateId.PLATE_NEW_ID.getValue())) {
            topTopic = topTopicBean;
            resetPageIndex();
            loadTopicList();
        }
    }

    /**
     * Pins without reloading, in any list. The topic joins whichever page loads next, so on a
     * later page it lands at the head of that page's records, below the rows already shown.
     */
    private void setTopTopic(TopicListItemBean topTopicBean) {
        topTopic = topTopicBean;
    }

    /**
     * Static entry that feeds a page response into the given view model the same way a successful
     * request does.
     */
    public static void dispatchPageResult(DiscussionChildListVM vm,
                                          BasePageResponseBean<TopicListItemBean> bean) {
        vm.onTopicListLoaded(bean);
    }

    private void reloadFirstPage() {
        resetPageIndex();
        loadTopicList();
    }

    public void resetPageIndex() {
        pageIndex = 1;
    }

    /**
     * Must run before loadTopicList, which reads selectedPlate's id. Each call replaces the
     * adapter with one keyed to the new plate id.
     */
    public void selectPlate(CirclePlatesItemBean plate) {
        selectedPlate.set(plate);
        adapter = new DiscussionTopicAdapter(this, selectedPlate.get().id, this);
    }

    public final void onTopicListLoaded(BasePageResponseBean<TopicListItemBean> bean) {
        if (bean != null) {
            totalPages = bean.pages;
            // With a pinned topic, any copy of it in this page is removed so it appears once, then
            // it is inserted at index 0; e.g. records [A, P, B] with topTopic P become [P, A, B].
            // Breaking right after remove keeps the for-each from iterating the changed list
            // again.
            if (topTopic != null) {
                if (!CollectionUtils.isEmpty(bean.records)) {
                    for (TopicListItemBean item : bean.records) {
                        if (item.id.equals(topTopic.id)) {
                            bean.records.remove(item);
                            break;
                        }
                    }
                } else {
                    // A null or empty page still shows the pinned topic, as a one-item list.
                    bean.records = new ArrayList<>();
                }
                bean.records.add(0, topTopic);
                topTopic = null;
            }
            // Only the first page decides empty versus list, so an empty later page leaves the
            // list showing.
            if (pageIndex == 1) {
                emptyVisibility.set(CollectionUtils.isNotEmpty(bean.records) ? View.GONE : View.VISIBLE);
                listVisibility.set(CollectionUtils.isNotEmpty(bean.records) ? View.VISIBLE : View.GONE);
            }
            // Items are cleared only when page 1 has records; an empty page 1 keeps the old items
            // in memory while the list view is hidden.
            if (CollectionUtils.isNotEmpty(bean.records)) {
                if (pageIndex == 1) {
                    items.clear();
                }
                for (TopicListItemBean record : bean.records) {
                    TopicItemViewModel itemVM = new TopicItemViewModel(this, record);
                    items.add(itemVM);
                }
            }
        }
    }

    /**
     * Bus handler for follow changes, including the echo of this list's own toggleFollow. It sets,
     * rather than toggles, isFollow on every item by that user, so the echo cannot flip it back,
     * and several topics by one author all update. Needs the adapter created by selectPlate.
     */
    public void onUserFollowChanged(UserFollowChangeBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.userId)) {
            return;
        }
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        for (TopicItemViewModel item : items) {
            if (item == null || item.topicItem.get() == null || item.topicItem.get().user == null) {
                continue;
            }
            if (item.topicItem.get().user.id.equals(bean.userId)) {
                item.topicItem.get().isFollow = bean.followFlag;
                adapter.notifyItemChanged(items.indexOf(item));
            }
        }
    }

    /**
     * Shares a topic through loadShare, keyed by its id, so repeated taps on the same topic reuse
     * the cached result.
     */
    public void onShareClick(TopicItemViewModel item) {
        if (item == null || item.topicItem.get() == null) {
            return;
        }
        loadShare(new ShareBodyBean(item.topicItem.get().id, null,
                item.topicItem.get().getTopicShareType()), item.topicItem.get().id);
    }

    /**
     * Passes the topic id and showKeyboard under fixed bundle keys to targetClass, then records
     * the open in Analytics.
     */
    public void toTopicDetail(String topicId, Class targetClass, boolean showKeyboard) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
        bundle.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", showKeyboard);
        startActivity(targetClass, bundle);
        Analytics.onTopicDetailOpened();
    }

    public void toPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    /**
     * Hands the tapped item to the observing view through selectEvent.
     */
    public void postSelectedItem(TopicItemViewModel topicItemViewModel) {
        uiEvents.selectEvent.setValue(topicItemViewModel);
    }

    /**
     * Picks the detail screen by topic type: SEPARATE_IMAGE and SEPARATE_VIDEO each have their own
     * screen, and any other type uses TopicDetailActivity. A null type also opens
     * TopicDetailActivity but returns before the Analytics call, so that open is not recorded.
     */
    @Override
    public void onTopicTypeSelected(String topicId, TopicTypeEnum type) {
        if (topicId == null) {
            return;
        }
        if (type == null) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
            startActivity(TopicDetailActivity.class, bundle);
            return;
        }
        switch (type) {
            case SEPARATE_IMAGE:
                Bundle bundle2 = new Bundle();
                bundle2.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailV2Activity.class, bundle2);
                break;
            case SEPARATE_VIDEO:
                Bundle bundle3 = new Bundle();
                bundle3.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicVideoActivity.class, bundle3);
                break;
            default:
                Bundle bundleDefault = new Bundle();
                bundleDefault.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailActivity.class, bundleDefault);
                break;
        }
        Analytics.onTopicDetailOpened();
    }

    /**
     * Calls followUser for the topic's author and flips isFollow only after the server succeeds;
     * the same call is made whether the user is currently followed or not. A failed request leaves
     * the item as it was.
     */
    public void toggleFollow(TopicItemViewModel item) {
        if (item == null) {
            return;
        }
        if (item.topicItem.get() == null) {
            return;
        }
        if (item.topicItem.get().user == null) {
            return;
        }
        model.followUser(item.topicItem.get().user.id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String result) {
                        item.topicItem.get().isFollow = !item.topicItem.get().isFollow;
                        item.topicItem.set(item.topicItem.get());
                        adapter.notifyItemChanged(items.indexOf(item));
                        // Broadcasts the new state so that every list registered for this tag,
                        // including this one through onUserFollowChanged, updates all topics by
                        // the same user.
                        EventBus.getDefault().send(new UserFollowChangeBean(item.topicItem.get().user.id,
                                item.topicItem.get().isFollow), "TAG_REFRESH_TOPIC_LIST_FOLLOW_STATE_CHANGE");
                    }

                    @Override
                    public void onFailureResult(Throwable throwable) {

                    }
                });
    }

    /**
     * Requests page pageIndex, ten per page, filtered by keyword and the selected plate. On
     * failure of a later page, pageIndex steps back so the same page is requested again.
     */
    public void loadTopicList() {
        // The plate id is read here, so selectPlate must have run first.
        model.getTopicList(keyword.get(), pageIndex, 10, selectedPlate.get().id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<TopicListItemBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccessResult(BasePageResponseBean<TopicListItemBean> bean) {
                        Logger.log("doGetTopicList onSuccessResult bean=" + bean.size);
                        DiscussionChildListVM.this.onTopicListLoaded(bean);
                    }

                    @Override
                    public void onFailureResult(Throwable throwable) {
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * With totalPages 3, pageIndex 2 moves to 3 and requests it, while pageIndex 3 does nothing.
     */
    public void loadNextPage() {
        if (pageIndex < totalPages) {
            pageIndex++;
            loadTopicList();
        }
    }

    /**
     * Updates the like flag and count locally and notifies the row before sending the request,
     * without waiting for its result. The operate type sent is SUB when the topic was liked and
     * ADD otherwise.
     */
    public void toggleLike(TopicItemViewModel item) {
        if (StringUtils.isEmpty(item.topicItem.get().id)) {
            return;
        }
        MineOperateBean bean = new MineOperateBean();
        bean.businessId = item.topicItem.get().id;
        if (item.topicItem.get().likedFlag) {
            bean.operateType = OperateType.SUB.getValue();
        } else {
            bean.operateType = OperateType.ADD.getValue();
        }
        if (item.topicItem.get().likedFlag) {
            item.topicItem.get().likedFlag = !item.topicItem.get().likedFlag;
            // Unliking never drops the count below 0: a count of 1 or less becomes 0, e.g. 1 gives
            // 0 and 0 stays 0.
            if (item.topicItem.get().likeCount > 1) {
                item.topicItem.get().likeCount--;
            } else {
                item.topicItem.get().likeCount = 0;
            }
            item.topicItem.set(item.topicItem.get());
            adapter.notifyItemChanged(items.indexOf(item));
        } else {
            item.topicItem.get().likedFlag = !item.topicItem.get().likedFlag;
            // Liking increments only a non-negative count, so a negative count is left as it is.
            if (item.topicItem.get().likeCount >= 0) {
                item.topicItem.get().likeCount++;
            }
            item.topicItem.set(item.topicItem.get());
            adapter.notifyItemChanged(items.indexOf(item));
        }
        model.doOperate(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String string) {
                    }

                    @Override
                    public void onFailureResult(Throwable throwable) {

                    }
                });
    }

    /**
     * Posts the cached share right away when it was fetched for the same shareId; otherwise it
     * fetches the share, then caches it with its id before posting.
     */
    public void loadShare(ShareBodyBean bean, String shareId) {
        if (cachedShare != null && cachedShareId.equals(shareId)) {
            uiEvents.shareEvent.setValue(cachedShare);
            return;
        }
        model.getShareInfo(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSuccessResult(ShareBean result) {
                        cachedShare = result;
                        cachedShareId = shareId;
                        uiEvents.shareEvent.setValue(result);
                    }

                    @Override
                    public void onFailureResult(Throwable throwable) {

                    }
                });
    }

    /**
     * Subscribes to the tag that DiscussionListVM.publishUpdate sends, reloading page 1 each time
     * it arrives.
     */
    public void registerUpdateListener() {
        EventBus.getDefault().register(this,
                "TAG_TO_UPDATE_DISCUSSION_INFO",
                () -> {
                    reloadFirstPage();
                });
    }

    /**
     * Wires four bus tags to onDetailRefresh, setTopTopicAndRefresh, setTopTopic and
     * onUserFollowChanged. registerUpdateListener is separate, so a list reloads on
     * discussion-wide updates only if that is also called.
     */
    public void registerEvents() {
        EventBus.getDefault().register(this, "TAG_DISCUSSION_DETAIL_REFRESH_TOPIC", Integer.class,
                this::onDetailRefresh);
        EventBus.getDefault().register(this, "TAG_SET_TOPIC_LIST_TOP_TOPIC_BEAN_AND_REFRESH", TopicListItemBean.class,
                this::setTopTopicAndRefresh);
        EventBus.getDefault().register(this, "TAG_SET_TOPIC_LIST_TOP_TOPIC_BEAN", TopicListItemBean.class,
                this::setTopTopic);
        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_LIST_FOLLOW_STATE_CHANGE",
                UserFollowChangeBean.class, this::onUserFollowChanged);
    }

    /**
     * One-shot events the view observes: share data to present and the item the user selected.
     */
    public class ChildListUiEvents {
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicItemViewModel> selectEvent = new SingleLiveEvent<>();
    }
}
