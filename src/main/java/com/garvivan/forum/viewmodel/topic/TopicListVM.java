/*
 * Backs a paged, filterable list of forum topics. loadTopics fetches one page for the selected
 * plate, sort order and keyword, and bindTopicData turns each record into a TopicImageItemVM in
 * the observable items list that the view binds through itemBinding. setPlate must run before any
 * loading, because it sets the plate that loadTopics reads and creates the adapter that the like
 * and follow updates notify. registerEvents subscribes to bus tags that refresh the list, pin a
 * top topic, drop deleted topics or sync like and follow states changed on other screens. Share
 * data is fetched on demand and cached for the last topic, and sharing and item selection reach
 * the view through the one-shot events in events.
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
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.TopicDataBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicSupportChangeBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.topic.UserFollowChangeBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.OperateType;
import unnamed.PlateId;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TopicApi;
import unnamed.TopicImageItemVM;
import unnamed.TopicAdapter;
import unnamed.TopicTypeCallback;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class TopicListVM extends BaseViewModel<TopicApi> implements TopicTypeCallback {
    /**
     * Page numbers start at 1; loadNextPage advances this before requesting, and a failed request
     * steps it back.
     */
    public int pageIndex = 1;
    /**
     * Copied from the pages field of the last bound response; loadNextPage stops once pageIndex
     * reaches it.
     */
    public int totalPages;

    public ObservableField<CirclePlatesItemBean> selectedPlate = new ObservableField<>();
    /**
     * Passed to getTopicList unchanged, defaulting to "0".
     */
    public ObservableField<String> sortOrder = new ObservableField<>("0");
    public String searchKeyword;
    /**
     * This and recyclerVisibility are only switched when page 1 is bound, and always to opposite
     * values.
     */
    public ObservableInt emptyViewVisibility = new ObservableInt(View.GONE);
    public ObservableInt recyclerVisibility = new ObservableInt(View.VISIBLE);

    public ObservableList<TopicImageItemVM> items = new ObservableArrayList<>();
    public ItemBinding<TopicImageItemVM> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_topic_layout);
    /**
     * Created by setPlate; every local like or follow update calls notifyItemChanged on it, so it
     * must exist before those run.
     */
    public TopicAdapter adapter;

    /**
     * Pinned topic waiting to be placed at the head of the next bound page; it is cleared once
     * used.
     */
    public TopicListItemBean topTopic;
    public TopicListEvents events = new TopicListEvents();
    /**
     * Compared with the position carried by the circle refresh event to decide whether this list
     * reloads.
     */
    public int refreshFilter;

    /**
     * Only the last successful share result is kept, together with its topic id in
     * cachedShareTopicId; each new success replaces both.
     */
    public ShareBean cachedShare = null;
    public String cachedShareTopicId = "";

    public TopicListVM(@NonNull Application application, TopicApi model) {
        super(application, model);
    }

    /**
     * Only rewinds the counter; old items stay until a non-empty first page is bound and clears
     * them.
     */
    public void resetPage() {
        this.pageIndex = 1;
    }

    public void setPlate(CirclePlatesItemBean plate) {
        this.selectedPlate.set(plate);
        // The plate must not be null, because its id is read right away to build the adapter.
        this.adapter = new TopicAdapter(this, this.selectedPlate.get().id, this);
    }

    public void setRefreshFilter(int filter) {
        this.refreshFilter = filter;
    }

    // 请求话题列表
    public void loadTopics() {
        // Falls back to an empty circle id when no plate is set. Each page asks for 10 topics.
        String circleId = this.selectedPlate != null && this.selectedPlate.get() != null ? this.selectedPlate.get().circleId : "";
        model.getTopicList(circleId, this.pageIndex, 10, this.selectedPlate.get().id, this.sortOrder.get(), this.searchKeyword)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.applyErrorHandling())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<TopicDataBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // loadNextPage has already incremented pageIndex, so a failed request for
                        // page 3 puts it back to 2 and the next scroll retries page 3. A failed
                        // first page stays at 1.
                        if (pageIndex > 1) pageIndex--;
                    }

                    @Override
                    public void onSuccess(TopicDataBean tTopicDataBean) {
                        bindTopicData(tTopicDataBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 绑定话题数据
    public final void bindTopicData(TopicDataBean topicDataBean) {
        // A null response changes nothing, not even totalPages or the pinned topic.
        if (topicDataBean == null) return;

        this.totalPages = topicDataBean.pages;
        // If the pinned topic also appears in this page, that copy is removed first so it shows
        // only once. For example, records [A, B, C] with pinned B become [B, A, C]. The break ends
        // the loop right after the removal, so iteration never continues over the changed list.
        if (this.topTopic != null) {
            if (!CollectionUtils.isEmpty(topicDataBean.records)) {
                for (TopicListItemBean item : topicDataBean.records) {
                    if (item.id.equals(this.topTopic.id)) {
                        topicDataBean.records.remove(item);
                        break;
                    }
                }
            } else {
                // An empty or missing page still gets a list, so the pinned topic alone is shown.
                topicDataBean.records = new ArrayList<>();
            }
            topicDataBean.records.add(0, this.topTopic);
            this.topTopic = null;//只添加一次
        }

        // A later page that comes back empty leaves the visibility as it was.
        if (this.pageIndex == 1) {
            this.emptyViewVisibility.set(CollectionUtils.isNotEmpty(topicDataBean.records) ? View.GONE : View.VISIBLE);
            this.recyclerVisibility.set(CollectionUtils.isNotEmpty(topicDataBean.records) ? View.VISIBLE : View.GONE);
        }

        if (CollectionUtils.isNotEmpty(topicDataBean.records)) {
            // Page 1 replaces the list and later pages append. An empty first page leaves the old
            // items in place, but the recycler is hidden above.
            if (this.pageIndex == 1) this.items.clear();
            for (final TopicListItemBean item : topicDataBean.records) {
                TopicImageItemVM topicItemVM = new TopicImageItemVM(this, item);
                this.items.add(topicItemVM);
            }
        }
    }

    // 删除话题
    public void removeDeletedTopic(String topicId) {
        // Removes only the first item with the given id, then stops.
        if (TextUtils.isEmpty(topicId)) return;
        if (CollectionUtils.isEmpty(this.items)) return;
        for (TopicImageItemVM item : this.items) {
            if (TextUtils.equals(item.topicItem.get().id, topicId)) {
                this.items.remove(item);
                break;
            }
        }
    }

    // 点赞事件执行时，更新
    public void onSupportChanged(TopicSupportChangeBean changeBean) {
        // Updates a like that changed elsewhere. The loop does not stop at the first match, so
        // every item for the topic is updated. The count never drops below zero, so an unlike at 0
        // stays 0.
        if (changeBean == null || TextUtils.isEmpty(changeBean.topicId)) return;
        if (CollectionUtils.isEmpty(this.items)) return;
        for (TopicImageItemVM item : this.items) {
            if (TextUtils.equals(item.topicItem.get().id, changeBean.topicId)) {
                TopicListItemBean topicItem = item.topicItem.get();
                if (topicItem == null) return;
                if (changeBean.isSupport) {
                    topicItem.likeCount += 1;
                    topicItem.likedFlag = true;
                } else {
                    if (topicItem.likeCount > 0) topicItem.likeCount -= 1;
                    topicItem.likedFlag = false;
                }
                // The bean was changed in place, so it is set again to notify the field's
                // observers, and the adapter redraws the row at its current index.
                item.topicItem.set(topicItem);
                adapter.notifyItemChanged(items.indexOf(item));
            }
        }
    }

    // 关注事件执行时，更新
    public void onFollowChanged(UserFollowChangeBean changeBean) {
        // Every item whose author matches is updated, since one user can author several topics in
        // the list.
        if (changeBean == null || TextUtils.isEmpty(changeBean.userId)) return;
        if (CollectionUtils.isEmpty(this.items)) return;
        for (TopicImageItemVM item : this.items) {
            if (item != null && item.topicItem.get() != null && item.topicItem.get().user != null && item.topicItem.get().user.id.equals(changeBean.userId)) {
                item.topicItem.get().isFollow = changeBean.followFlag;
                adapter.notifyItemChanged(items.indexOf(item));
            }
        }
    }

    /**
     * Reloads the list from the first page.
     */
    private void onMineInfoUpdated() {
        // Reloads from the first page.
        resetPage();
        loadTopics();
    }

    private void onRefreshTopic(Integer position) {
        // -10000 表示刷新所有列表
        if (refreshFilter == position || position == -10000) {
            resetPage();
            loadTopics();
        }
    }

    // 设置板块列表中的置顶话题
    private void setTopTopic(TopicListItemBean item) {
        // Only stores the topic; it takes effect on the next bindTopicData.
        this.topTopic = item;
    }

    private void onTopTopicAndRefresh(TopicListItemBean item) {
        // Ignored unless a plate is selected and its id equals PLATE_NEW_ID; otherwise pins the
        // topic and reloads from page 1 so it shows at the top.
        if (this.selectedPlate.get() == null) return;
        if (!this.selectedPlate.get().id.equals(PlateId.PLATE_NEW_ID.getValue())) return;

        this.topTopic = item;
        resetPage();
        loadTopics();
    }

    public void shareTopicEvent(TopicImageItemVM shareTopicEvent) {
        if (shareTopicEvent == null || shareTopicEvent.topicItem.get() == null) return;

        // The share request carries the topic id and its share type, with null as the second
        // argument.
        ShareBodyBean shareBodyBean = new ShareBodyBean(shareTopicEvent.topicItem.get().id, null, shareTopicEvent.topicItem.get().getTopicShareType());
        this.loadShare(shareBodyBean, shareTopicEvent.topicItem.get().id);
    }

    public void shareTopicItem(TopicImageItemVM itemVM) {
        if (itemVM == null || itemVM.topicItem.get() == null) return;
        // Builds the same request as shareTopicEvent.
        ShareBodyBean shareBodyBean = new ShareBodyBean(itemVM.topicItem.get().id, null, itemVM.topicItem.get().getTopicShareType());
        this.loadShare(shareBodyBean, itemVM.topicItem.get().id);
    }

    // 获取分享数据
    public void loadShare(ShareBodyBean bodyBean, final String topicId) {
        // Asking again for the topic of the last successful fetch re-emits the cached data without
        // a network call. A failed fetch leaves the cache as it was and emits nothing.
        if (cachedShare != null && cachedShareTopicId.equals(topicId)) {
            events.shareEvent.setValue(cachedShare);
            return;
        }

        model.getShareInfo(bodyBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.applyErrorHandling())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        // The cache is written before the event is posted, so a share of the same
                        // topic repeated from the view hits the cache.
                        cachedShare = shareBean;
                        cachedShareTopicId = topicId;
                        events.shareEvent.setValue(shareBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    public void loadNextPage() {
        // For example, with pageIndex 2 and totalPages 3 it loads page 3; at 3 it does nothing.
        // Before the first load totalPages is 0, so this is a no-op.
        if (this.pageIndex < totalPages) {
            this.pageIndex++;
            this.loadTopics();
        }
    }

    public void followUser(final TopicImageItemVM item) {
        // Users who are not logged in go to login before the item is even checked.
        if (!AppPreferences.isLoggedIn()) {
            this.startActivity(LoginActivity.class);
            return;
        }
        if (item == null) return;
        if (item.topicItem.get() == null) return;
        if (item.topicItem.get().user == null) return;

        model.changeFollow(item.topicItem.get().user.id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.applyErrorHandling())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(String userFollowBean) {
                        // Flips the local follow flag instead of reading the response, then
                        // broadcasts the updated bean so other screens can sync.
                        item.topicItem.get().isFollow = !item.topicItem.get().isFollow;
                        item.topicItem.set(item.topicItem.get());
                        adapter.notifyItemChanged(items.indexOf(item));
                        EventBus.getDefault().send(item.topicItem.get(), "TAG_SET_TOPIC_LIST_FOLLOW_STATE_CHANGE");
                    }
                });
    }

    // 处理点赞和取消点赞逻辑，先刷新界面
    public void toggleLike(final TopicImageItemVM itemVM) {
        if (!AppPreferences.isLoggedIn()) {
            this.startActivity(LoginActivity.class);
            return;
        }
        // The operation is chosen from the state before the local toggle: a liked topic sends SUB
        // and an unliked one sends ADD.
        if (StringUtils.isEmpty(itemVM.topicItem.get().id)) return;
        MineOperateBean operateBean = new MineOperateBean();
        operateBean.businessId = itemVM.topicItem.get().id;

        if (itemVM.topicItem.get().likedFlag) operateBean.operateType = OperateType.SUB.getValue();
        else operateBean.operateType = OperateType.ADD.getValue();

        if (itemVM.topicItem.get().likedFlag) {
            itemVM.topicItem.get().likedFlag = !itemVM.topicItem.get().likedFlag;
            // Unliking lowers the count but never below zero: 5 becomes 4, while 1 or 0 becomes 0.
            if (itemVM.topicItem.get().likeCount > 1) itemVM.topicItem.get().likeCount--;
            else itemVM.topicItem.get().likeCount = 0;
            itemVM.topicItem.set(itemVM.topicItem.get());
            adapter.notifyItemChanged(items.indexOf(itemVM));
        } else {
            itemVM.topicItem.get().likedFlag = !itemVM.topicItem.get().likedFlag;
            // Liking adds one whenever the count is zero or more.
            if (itemVM.topicItem.get().likeCount >= 0) itemVM.topicItem.get().likeCount++;
            itemVM.topicItem.set(itemVM.topicItem.get());
            adapter.notifyItemChanged(items.indexOf(itemVM));
        }

        // The request is sent after the screen has been updated. Both callbacks are empty, so the
        // local state stays as set above whatever the server returns.
        model.operateSupport(operateBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.applyErrorHandling())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(String userFollowBean) {
                    }
                });
    }

    public void emitItemSelected(TopicImageItemVM vm) {
        // Hands the tapped item to the view through a one-shot event.
        events.itemSelectEvent.setValue(vm);
    }

    /**
     * Opens whatever detail screen class the caller passes, with the topic id and whether to open
     * at the comments, then records the open in analytics.
     */
    public void navigateToTopicDetail(String id, Class cls, boolean isComment) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
        bundle.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", isComment);
        this.startActivity(cls, bundle);
        Analytics.onTopicDetailOpened();
    }

    public void navigateToPersonal(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", id);
        this.startActivity(PersonalActivity.class, bundle);
    }

    @Override
    public void onTopicTypeSelected(String topicId, TopicTypeEnum topicTypeEnum) {
        // Screen by type: SEPARATE_IMAGE opens TopicDetailV2Activity, SEPARATE_VIDEO opens
        // TopicVideoActivity, and any other type opens TopicDetailActivity. A null type opens
        // TopicDetailActivity but returns before the analytics call.
        if (topicId == null) return;

        if (topicTypeEnum == null) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
            this.startActivity(TopicDetailActivity.class, bundle);
            return;
        }

        switch (topicTypeEnum) {
            case SEPARATE_IMAGE:
                Bundle bundle1 = new Bundle();
                bundle1.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                this.startActivity(TopicDetailV2Activity.class, bundle1);
                break;
            case SEPARATE_VIDEO:
                Bundle bundle3 = new Bundle();
                bundle3.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                this.startActivity(TopicVideoActivity.class, bundle3);
                break;
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                this.startActivity(TopicDetailActivity.class, bundle2);
                break;
        }
        Analytics.onTopicDetailOpened();

    }

    public void registerEvents() {
        // Each tag is bound to one handler, with this view model registered as the subscriber. The
        // mine-info tag carries no payload and simply reloads page 1.
        EventBus.getDefault().register(this, "TAG_CIRCLE_DETAIL_REFRESH_TOPIC", Integer.class, position -> onRefreshTopic(position));
        EventBus.getDefault().register(this, "TAG_SET_TOPIC_LIST_TOP_TOPIC_BEAN_AND_REFRESH", TopicListItemBean.class, bean -> onTopTopicAndRefresh(bean));
        EventBus.getDefault().register(this, "TAG_SET_TOPIC_LIST_TOP_TOPIC_BEAN", TopicListItemBean.class, bean -> setTopTopic(bean));
        EventBus.getDefault().register(this, "TAG_TO_UPDATE_MINE_INFO", () -> onMineInfoUpdated());
        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_LIST_FOLLOW_STATE_CHANGE", UserFollowChangeBean.class, this::onFollowChanged);
        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_LIST_SUPPORT_STATE_CHANGE", TopicSupportChangeBean.class, this::onSupportChanged);
        EventBus.getDefault().register(this, "TAG_TOPIC_DELETE_REFRESH_TOPIC_LIST", String.class, this::removeDeletedTopic);
    }

    /**
     * Holds one-shot events the view observes: share data ready to show, and the item the user
     * selected.
     */
    public class TopicListEvents {
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicImageItemVM> itemSelectEvent = new SingleLiveEvent<>();
    }
}
