/*
 * Runs a home feed of topic rows. loadPage fetches a page from the repository, and onPageLoaded
 * turns the topic entries into HomeFeedTopicItemViewModel rows tagged "ITEM_TOPIC" in items;
 * itemBinding then picks a layout from that tag. A refresh sets page back to 1 and clears the
 * list, while load more appends to it. After loading, rows are edited in place by like toggles and
 * by event-bus messages wired in registerMessengers, and rows are also inserted at the top or
 * removed by topic id. One-shot signals to the view go out through uiEvents, and navigation passes
 * the topic or user id in a Bundle to startActivity.
 */
package com.garvivan.forum.viewmodel.home;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.home.HomeAttentionBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicSupportChangeBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.ObjectType;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.ForumApiRepository;
import unnamed.HomeItemBinder;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;
import unnamed.HomeFeedTopicItemViewModel;
import unnamed.TopicTypeCallback;

public class HomeRecommendVM extends BaseViewModel<ForumApiRepository> implements TopicTypeCallback{

    /**
     * The page number sent in the next fetchAttentionPage request. It starts at 1, resetAndLoad sets
     * it back to 1, and onPageLoaded advances it only when the server returns a non-empty list.
     */
    public int page = 1;
    /**
     * The share result from the last successful share request, reused by fetchShare while the same
     * topic id is asked for again.
     */
    public ShareBean cachedShare = null;
    /**
     * The topic id that cachedShare belongs to; onResult in fetchShare sets it together with
     * cachedShare.
     */
    public String cachedShareKey = "";
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();
    public HomeItemBinder adapter = new HomeItemBinder(this);
    // 为 RecyclerView 提供 ItemBinding
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding1, position, item) -> {
        Object data = item.getData();
        if ("ITEM_GAME".equals(data)) {
            itemBinding1.set(BR.vm, R.layout.item_home_game_layout);
        } else if("ITEM_TOPIC".equals(data)) {
            itemBinding1.set(BR.vm, R.layout.item_home_topic_layout);
        }
    });
    public UiEvents uiEvents = new UiEvents();

    /**
     * One-shot signals that the view observes; each SingleLiveEvent delivers a value once instead
     * of replaying it like plain LiveData state.
     */
    public class UiEvents {
        public SingleLiveEvent finishRefresh = new SingleLiveEvent();
        public SingleLiveEvent finishLoadMore = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> showEmpty = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeFeedTopicItemViewModel> topicToShow = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeFeedTopicItemViewModel> openTopicEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> scrollToPosition = new SingleLiveEvent<>();
        public SingleLiveEvent scrollToTopEvent = new SingleLiveEvent<>();
    }

    /**
     * Pull-to-refresh and load-more both go through loadPage, with isRefresh true or false, so
     * each completion is reported back on the matching finish event.
     */
    public BindingCommand refreshCommand = new BindingCommand(this::resetAndLoad);
    public BindingCommand loadMoreCommand = new BindingCommand(this::loadNextPage);

    public HomeRecommendVM(@NonNull Application application, ForumApiRepository repository) {
        super(application, repository);
    }

    private void resetAndLoad() {
        page = 1;
        loadPage(true);
    }

    private void refreshTopicItem(TopicListItemBean bean) {
        this.updateTopic(bean);
    }

    private void loadNextPage() {
        loadPage(false);
    }

    /**
     * Handles an edited or new topic sent over the event bus. When the first row already shows a
     * topic with the same id, that row is updated in place and scrolled to; otherwise the topic is
     * inserted as a new row at the top. Only position 0 is checked, so a matching topic further
     * down the list still gets a new row added above it.
     */
    public void updateTopic(TopicListItemBean topic) {
        if (topic == null || topic.id == null) return;
        if (CollectionUtils.isNotEmpty(this.items)
                && Objects.equals(this.items.get(0).getData(), "ITEM_TOPIC")
        ) {
            // In this class only HomeFeedTopicItemViewModel instances are tagged "ITEM_TOPIC", and this
            // cast depends on that.
            HomeFeedTopicItemViewModel vm = (HomeFeedTopicItemViewModel) this.items.get(0);
            // Both the stored topic and its id are compared with Objects.equals, so two null ids
            // would count as the same topic; the null check on topic.id above rules that out.
            boolean hasSameTopic = vm.topic.get() != null
                    && Objects.equals(vm.topic.get().id, topic.id);
            boolean isCurrentTopic = hasSameTopic;
            if (isCurrentTopic == true) {
                vm.topic.set(topic);
                // The same row object stays in the list, so the adapter is told to redraw position
                // 0 explicitly.
                adapter.notifyItemChanged(0);
                uiEvents.scrollToPosition.setValue(0);
                return;
            }
        }
        this.addLocalTopic(topic);
    }

    /**
     * indexOf compares with equals, and remove(int) then drops the row at that position.
     */
    public void removeItem(TaggedViewModel item) {
        int index = items.indexOf(item);
        items.remove(index);
    }

    /**
     * Removes the first row whose topic id matches the deleted id. Rows that are not
     * HomeFeedTopicItemViewModel are skipped.
     */
    public void removeTopicById(String topicId) {
        if (TextUtils.isEmpty(topicId)) return;
        if (CollectionUtils.isEmpty(items)) return;
        for (TaggedViewModel item : items) {
            if (item instanceof HomeFeedTopicItemViewModel) {
                HomeFeedTopicItemViewModel vm = (HomeFeedTopicItemViewModel) item;
                boolean isTopic = TextUtils.equals(vm.topic.get().id, topicId);
                if (isTopic) {
                    items.remove(item);
                    // The loop must stop right after items.remove: continuing a for-each over an
                    // ArrayList after changing it throws ConcurrentModificationException on the
                    // next step.
                    break;
                }
            }
        }
    }

    /**
     * Applies a like or unlike made on another screen to every row showing that topic, without a
     * server call. Unlike the delete handler, this loop does not break, because it only changes
     * row fields and never the list itself.
     */
    public void onSupportChanged(TopicSupportChangeBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.topicId)) return;
        if (CollectionUtils.isEmpty(items)) return;
        for (TaggedViewModel item : items) {
            if (item instanceof HomeFeedTopicItemViewModel) {
                HomeFeedTopicItemViewModel vm = (HomeFeedTopicItemViewModel) item;
                boolean isTopic = TextUtils.equals(vm.topic.get().id, bean.topicId);
                if (isTopic) {
                    TopicListItemBean topic = vm.topic.get();
                    if (topic == null) return;
                    if (bean.isSupport == true) {
                        topic.likeCount += 1;
                        topic.likedFlag = (true);
                    } else {
                        // Unliking never takes the count below zero: a count of 3 becomes 2, but a
                        // count of 0 stays 0.
                        topic.likeCount = (topic.likeCount > 0) ? topic.likeCount - 1 : topic.likeCount;
                        topic.likedFlag = (false);
                    }
                    vm.topic.set(topic);
                    // The row is located again with indexOf so that the redraw hits its current
                    // position even after inserts or removals above it.
                    adapter.notifyItemChanged(items.indexOf(vm));
                }
            }
        }
    }

    /**
     * Builds the share request from the topic id and its share type, and hands the id to
     * fetchShare to use as the cache key.
     */
    public void shareTopic(HomeFeedTopicItemViewModel item) {
        if (item == null || item.topic.get() == null) {
            return;
        }
        ShareBodyBean shareBodyBean = new ShareBodyBean(
                item.topic.get().id,
                null,
                item.topic.get().getTopicShareType()
        );
        fetchShare(shareBodyBean, item.topic.get().id);
    }

    /**
     * isPreview is stored under the WITH_COMMENT key, so the same detail screen can be opened
     * either plainly or with that flag set.
     */
    public void toTopicDetail(String topicId, Class<?> clazz, boolean isPreview) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
        bundle.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", isPreview);
        startActivity(clazz, bundle);
        Analytics.onTopicDetailOpened();
    }

    public void emitOpenTopic(HomeFeedTopicItemViewModel item) {
        uiEvents.openTopicEvent.setValue(item);
    }

    public void openPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
        Analytics.onPersonalPageOpened();
    }

    /**
     * Stops whichever indicator the view started: the refresh spinner when isRefresh is true, the
     * load-more footer otherwise.
     */
    public void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            uiEvents.finishRefresh.call();
        } else {
            uiEvents.finishLoadMore.call();
        }
    }

    public void onTapTabToTop() {
        uiEvents.scrollToTopEvent.call();
    }

    /**
     * Picks the detail screen by topic type: SEPARATE_VIDEO opens the video screen, SEPARATE_IMAGE
     * the V2 detail screen, and every other type the standard detail screen. Each Bundle carries
     * only the topic id.
     */
    @Override
    public void onTopicTypeSelected(String topicId, TopicTypeEnum topicTypeEnum) {
        if (topicId == null) return;
        switch (topicTypeEnum) {
            case SEPARATE_VIDEO: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicVideoActivity.class, bundle);
                break;
            }
            case SEPARATE_IMAGE: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailV2Activity.class, bundle);
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailActivity.class, bundle);
                break;
            }
        }
        Analytics.onTopicDetailOpened();
    }

    /**
     * Turns one page of feed entries into rows. A refresh clears the list first and returns early
     * on an empty or null page, leaving showLoading at true. Only entries with a user, type TOPIC
     * and a topic body become rows, so a page of 10 entries with 7 topics adds 7 rows. page still
     * goes up by one for any non-empty list, even one where every entry is filtered out.
     */
    public void onPageLoaded(boolean isRefresh, List<HomeAttentionBean> list) {
        if (isRefresh) {
            uiEvents.showLoading.setValue(true);
            items.clear();
            if (!CollectionUtils.isNotEmpty(list)) {
                return;
            }
        }
        if (list == null) {
            uiEvents.showLoading.setValue(false);
            return;
        }
        // Called before new rows are added, so that the adapter's per-row animation bookkeeping
        // starts again for this batch.
        adapter.resetAnimationPosition();
        for (HomeAttentionBean homeAttentionBean : list) {
            if (homeAttentionBean == null) {
                continue;
            }
            UserVo userVo = homeAttentionBean.userVo;
            if (userVo == null || homeAttentionBean.objType != ObjectType.TOPIC) {
                continue;
            }
            TopicListItemBean topic = homeAttentionBean.indexTopicVo;
            if (topic == null) {
                continue;
            }
            TaggedViewModel<BaseViewModel> vm =
                    new HomeFeedTopicItemViewModel(HomeRecommendVM.this, topic, userVo, homeAttentionBean.createTime);
            vm.setData("ITEM_TOPIC");
            items.add(vm);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            page++;
        } else {
            // Reached only by a load-more that returns an empty list; a refresh with an empty list
            // has already returned above.
            uiEvents.showLoading.setValue(false);
        }
    }

    /**
     * Inserts a topic the current user has just created or edited at the top of the list. The
     * author is filled in from the stored profile and the time is now. The scroll request brings
     * the new row into view.
     */
    public void addLocalTopic(TopicListItemBean topic) {
        UserVo userVo = new UserVo();
        userVo.avatar = AppPreferences.getUserAvatar();
        userVo.id = AppPreferences.getUserId();
        userVo.nickname = AppPreferences.getUserName();
        TaggedViewModel<BaseViewModel> vm = new HomeFeedTopicItemViewModel(
                this,
                topic,
                userVo,
                System.currentTimeMillis()
        );
        vm.setData("ITEM_TOPIC");
        items.add(0, vm);
        uiEvents.scrollToPosition.setValue(0);
    }

    /**
     * Flips the like state optimistically. A user who is not logged in is sent to login and
     * nothing changes. Otherwise the operation is SUB when the topic is already liked and ADD when
     * it is not, the count and flag change locally, and the row is redrawn before the request goes
     * out. Both callbacks are empty, so the local state stays as set whatever the server replies.
     */
    public void toggleLike(HomeFeedTopicItemViewModel item) {
        boolean isLoggedIn = AppPreferences.isLoggedIn();
        if (!isLoggedIn) {
            startActivity(LoginActivity.class);
            return;
        }
        MineOperateBean mineOperateBean = new MineOperateBean();
        mineOperateBean.businessId = item.topic.get().id;
        if (item.topic.get().likedFlag) {
            mineOperateBean.operateType = OperateType.SUB.getValue();
        } else {
            mineOperateBean.operateType = OperateType.ADD.getValue();
        }
        TopicListItemBean topic = item.topic.get();
        if (topic == null) {
            return;
        }
        if (mineOperateBean.operateType.equals(OperateType.ADD.getValue())) {
            topic.likeCount += 1;
            topic.likedFlag = (true);
        } else {
            topic.likeCount = (topic.likeCount > 0) ? topic.likeCount - 1 : topic.likeCount;
            topic.likedFlag = (false);
        }
        item.topic.set(topic);
        adapter.notifyItemChanged(items.indexOf(item));
        model
                .operate(mineOperateBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(HomeRecommendVM.this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onResult(String bean) {
                    }
                });
    }

    /**
     * Uses a single-entry cache keyed by topic id. Sharing the same topic twice posts the stored
     * result without a request, while a different topic triggers a request whose result replaces
     * the cache. The cache is written only in onResult, so a failed request leaves any earlier
     * entry in place.
     */
    public void fetchShare(ShareBodyBean shareBodyBean, String topickId) {
        // 同一话题复用已缓存的分享信息
        if (cachedShare != null && cachedShareKey.equals(topickId)) {
            uiEvents.shareEvent.setValue(cachedShare);
            return;
        }
        model
                .share(shareBodyBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onResult(ShareBean bean) {
                        cachedShare = bean;
                        cachedShareKey = topickId;
                        uiEvents.shareEvent.setValue(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Requests the page held in the page field; the second argument is always false here. Both
     * onComplete and onFailure call finishLoading so that the spinner or footer stops either way.
     * A null response body is ignored, and the list stays as it was.
     */
    public void loadPage(boolean isRefresh) {
        model
                .fetchAttentionPage(this.page, false)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(HomeRecommendVM.this)
                .subscribe(new ResponseObserver<BasePageResponseBean<HomeAttentionBean>>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishLoading(isRefresh);
                    }

                    @Override
                    public void onResult(BasePageResponseBean<HomeAttentionBean> bean) {
                        if (bean == null) return;
                        onPageLoaded(isRefresh, bean.records);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        finishLoading(isRefresh);
                    }
                });
    }

    /**
     * Subscribes this view model to four event-bus tags: topic updates, tab re-tap, like changes
     * and topic deletion. Until this runs, none of those handlers receive anything, so the owner
     * must call it for the list to follow changes made on other screens.
     */
    public void registerMessengers() {
        EventBus.getDefault()
                .register(this, "TAG_REFRESH_CIRCLE_INFO", TopicListItemBean.class, bean -> {
                    refreshTopicItem(bean);
                });
        EventBus.getDefault()
                .register(this, "TAG_TAP_TAP_TAB_TO_TOP_RECOMMEND", () -> {
                    onTapTabToTop();
                });

        EventBus.getDefault()
                .register(this, "TAG_REFRESH_TOPIC_LIST_SUPPORT_STATE_CHANGE",
                        TopicSupportChangeBean.class, this::onSupportChanged);

        EventBus.getDefault().register(
                this, "TAG_TOPIC_DELETE_REFRESH_TOPIC_LIST", String.class, this::removeTopicById);
    }
}
