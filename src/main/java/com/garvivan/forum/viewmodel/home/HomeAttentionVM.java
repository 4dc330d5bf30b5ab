/*
 * Runs the home "attention" feed: it loads pages of followed activity from the repository and
 * turns each record into a tagged item view model for a topic, game or circle, kept in items.
 * itemBinding then picks a layout from each item's tag. Refresh, load-more and the response
 * handler all share page and totalPages, and a failed load-more rolls page back. Event-bus
 * messages from registerEvents and the item actions (like, want-to-play, join or quit, delete,
 * share) edit items in place and call adapter.notifyItemChanged so rows redraw. Signals meant only
 * for the view go out through the single live events in UiEvents.
 */
package com.garvivan.forum.viewmodel.home;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.game.GamePlayStateBean;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.gamecircle.CircleJoinStateBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.home.HomeAttentionBean;
import com.garvivan.forum.entity.home.HomeGameBean;
import com.garvivan.forum.entity.home.HomeGameVo;
import com.garvivan.forum.entity.home.HomeItemCircleBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicSupportChangeBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.BindingCommand;
import unnamed.BooleanUtil;
import unnamed.CircleItemViewModel;
import unnamed.EventBus;
import unnamed.ForumApiRepository;
import unnamed.GameDetailViewModel;
import unnamed.HomeItemBinder;
import unnamed.ObjectType;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;
import unnamed.HomeFeedTopicItemViewModel;
import unnamed.TopicTypeCallback;

/**
 * As the TopicTypeCallback, it opens the detail screen that matches a topic's type.
 */
public class HomeAttentionVM extends BaseViewModel<ForumApiRepository> implements TopicTypeCallback {

    /**
     * Holds the one-shot signals the view observes, such as the end of a refresh or load-more, the
     * empty state, share results and menu requests.
     */
    public UiEvents events = new UiEvents();

    /**
     * Kept in feed order. Methods look up a row's position with indexOf to tell the adapter which
     * row changed.
     */
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();

    public HomeItemBinder adapter = new HomeItemBinder(this);

    /**
     * getData must return a String. handleAttentionPage sets the three tags, and each maps to one
     * layout, always bound to the vm variable.
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, data) -> {
        String type = (String) data.getData();
        if ("ITEM_CIRCLE".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_home_circle_layout);
        } else if ("ITEM_GAME".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_home_game_layout);
        } else if ("ITEM_TOPIC".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_home_topic_layout);
        }
    });

    /**
     * A 1-based number for the page last requested; refreshData resets it to 1.
     */
    public int page = 1;

    /**
     * Taken from the last response. It is 0 before any response arrives, so a load-more at that
     * point stops at once, because 1 >= 0.
     */
    public int totalPages;

    /**
     * Bound to the list's load-more gesture.
     */
    public BindingCommand loadMoreCommand = new BindingCommand(this::loadNextPage);

    public BindingCommand refreshCommand = new BindingCommand(this::refreshData);

    /**
     * Holds a single cached share result, keyed by cachedShareId, so sharing the same topic again
     * needs no request.
     */
    public ShareBean cachedShare = null;

    public String cachedShareId = "";

    public HomeAttentionVM(@NonNull Application application, ForumApiRepository repository) {
        super(application, repository);
    }

    /**
     * With page 2 and totalPages 3, page becomes 3 and that page is requested. With page 3 only
     * loadMoreFinish fires, which ends the footer spinner.
     */
    private void loadNextPage() {
        if (page >= totalPages) {
            events.loadMoreFinish.call();
            return;
        }
        page = page + 1;
        loadAttentionPage();
    }

    /**
     * Old items stay on screen until a non-empty first page arrives, because handleAttentionPage
     * clears them only then.
     */
    private void refreshData() {
        page = 1;
        loadAttentionPage();
    }

    /**
     * Each tag string must match the one used by the sender, and each handler runs with this view
     * model as the subscriber.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void registerEvents() {
        EventBus.getDefault().register(this, "TAG_GAME_WANT_PLAY_CHANGE", GamePlayStateBean.class, this::onGamePlayStateChanged);
        EventBus.getDefault().register(this, "TAG_TAP_TAP_TAB_TO_TOP_ATTENTION", this::scrollToTop);
        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_LIST_SUPPORT_STATE_CHANGE", TopicSupportChangeBean.class, this::onTopicSupportChanged);
        EventBus.getDefault().register(this, "TAG_CIRCLE_DETAIL_FRAGMENT_JOIN_STATE", CircleJoinStateBean.class, this::onCircleJoinStateChanged);
        EventBus.getDefault().register(this, "TAG_TOPIC_DELETE_REFRESH_TOPIC_LIST", String.class, this::removeTopicItem);
    }

    /**
     * A null event is ignored; otherwise the circle id and new join flag go on to the list update.
     */
    public void onCircleJoinStateChanged(CircleJoinStateBean bean) {
        if (bean == null) {
            return;
        }
        updateCircleJoinState(bean.circleId, bean.stateFlag);
    }

    /**
     * Every item for the circle is checked, since one circle can appear in several feed entries. A
     * row is changed and redrawn only when its flag differs, so a repeated event causes no redraw.
     */
    public void updateCircleJoinState(String circleId, boolean joinFlag) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (TaggedViewModel model : items) {
            if (model instanceof CircleItemViewModel) {
                CircleItemViewModel itemViewModel = (CircleItemViewModel) model;
                if (itemViewModel.data.get().id.equals(circleId)) {
                    if (itemViewModel.data.get().joinFlag.booleanValue() != joinFlag) {
                        itemViewModel.data.get().joinFlag = joinFlag;
                        adapter.notifyItemChanged(items.indexOf(model));
                    }
                }
            }
        }
    }

    public void onGamePlayStateChanged(GamePlayStateBean bean) {
        if (bean == null) {
            return;
        }
        updateGameWantPlay(bean.gameId, bean.wantPlayFlag);
    }

    /**
     * Unlike the circle update, this sets the flag and redraws every matching game row even when
     * the value is unchanged.
     */
    public void updateGameWantPlay(String gameId, boolean wantPlayFlag) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (TaggedViewModel model : items) {
            if (model instanceof GameDetailViewModel) {
                GameDetailViewModel itemViewModel = (GameDetailViewModel) model;
                if (itemViewModel.data.get().game.id.equals(gameId)) {
                    itemViewModel.data.get().wantPlayFlag = wantPlayFlag;
                    adapter.notifyItemChanged(items.indexOf(model));
                }
            }
        }
    }

    /**
     * totalPages is refreshed on every response. On page 1, emptyState receives true when records
     * are present and false when they are not.
     */
    public final void handleAttentionPage(BasePageResponseBean<HomeAttentionBean> baseResponse) {
        if (baseResponse == null) {
            return;
        }

        totalPages = baseResponse.pages;
        if (page == 1) {
            events.emptyState.setValue(CollectionUtils.isNotEmpty(baseResponse.records));
        }
        // An empty first page leaves the previous items in place. Later pages append after the
        // existing rows.
        if (CollectionUtils.isNotEmpty(baseResponse.records)) {
            if (page == 1) {
                items.clear();
            }
            for (HomeAttentionBean bean : baseResponse.records) {
                if (bean == null) {
                    continue;
                }
                // Records with no user are skipped, because each item view model needs the user to
                // build its header.
                UserVo userVo = bean.userVo;
                if (userVo == null) {
                    continue;
                }
                // Each record gives at most one item, chosen by objType. A type whose payload is
                // null adds nothing, and a GAME record also needs indexGameVo.game.
                if (bean.objType == ObjectType.TOPIC && bean.indexTopicVo != null) {
                    TaggedViewModel model = new HomeFeedTopicItemViewModel(this, bean.indexTopicVo, userVo, bean.createTime);
                    model.setData("ITEM_TOPIC");
                    items.add(model);
                    continue;
                }
                if (bean.objType == ObjectType.GAME && bean.indexGameVo != null && bean.indexGameVo.game != null) {
                    TaggedViewModel model = new GameDetailViewModel(this, bean.indexGameVo, userVo, bean.createTime);
                    model.setData("ITEM_GAME");
                    items.add(model);
                    continue;
                }
                if (bean.objType == ObjectType.CIRCLE && bean.indexCircleVo != null) {
                    TaggedViewModel model = new CircleItemViewModel(this, bean.indexCircleVo, userVo, bean.createTime);
                    model.setData("ITEM_CIRCLE");
                    items.add(model);
                }
            }
        }
    }


    /**
     * Removes only the first topic item whose id matches.
     */
    public void removeTopicItem(String topicId) {
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (TaggedViewModel item : items) {
            if (item instanceof HomeFeedTopicItemViewModel) {
                HomeFeedTopicItemViewModel viewModel3 = (HomeFeedTopicItemViewModel) item;
                if (TextUtils.equals(viewModel3.topic.get().id, topicId)) {
                    items.remove(item);
                    // The break is required. Removing from the list inside a for-each would make
                    // the iterator throw ConcurrentModificationException on its next step.
                    break;
                }
            }
        }
    }

    /**
     * Applies a like or unlike made elsewhere to every matching topic row. An unlike never drops
     * the count below 0: 0 stays 0, and 4 becomes 3.
     */
    public void onTopicSupportChanged(TopicSupportChangeBean event) {
        if (event == null || TextUtils.isEmpty(event.topicId)) {
            return;
        }
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (TaggedViewModel item : items) {
            if (item instanceof HomeFeedTopicItemViewModel) {
                HomeFeedTopicItemViewModel itemViewModel = (HomeFeedTopicItemViewModel) item;
                if (TextUtils.equals(itemViewModel.topic.get().id, event.topicId)) {
                    TopicListItemBean topic = itemViewModel.topic.get();
                    if (topic == null) {
                        // This return leaves the whole loop, not only the current item.
                        return;
                    }
                    if (event.isSupport) {
                        topic.likeCount = topic.likeCount + 1;
                        topic.likedFlag = true;
                    } else {
                        if (topic.likeCount > 0) {
                            topic.likeCount--;
                        }
                        topic.likedFlag = false;
                    }
                    itemViewModel.topic.set(topic);
                    adapter.notifyItemChanged(items.indexOf(item));
                }
            }
        }
    }

    /**
     * The share type comes from the topic itself, and the topic id doubles as the cache key in
     * loadShareInfo.
     */
    public void shareTopic(HomeFeedTopicItemViewModel viewModel3) {
        if (viewModel3 == null || viewModel3.topic.get() == null) {
            return;
        }
        loadShareInfo(new ShareBodyBean(viewModel3.topic.get().id, null, viewModel3.topic.get().getTopicShareType()), viewModel3.topic.get().id);
    }

    /**
     * These are single live events, so each value reaches the observer once, which suits
     * navigation and dialogs.
     */
    public class UiEvents {
        public SingleLiveEvent loadMoreFinish = new SingleLiveEvent();

        public SingleLiveEvent refreshFinish = new SingleLiveEvent();

        //空布局
        public SingleLiveEvent<Boolean> emptyState = new SingleLiveEvent();

        /**
         * Passes the tapped user to the view, which decides where to go.
         */
        public SingleLiveEvent<UserVo> userSelect = new SingleLiveEvent();

        public SingleLiveEvent dismissAction = new SingleLiveEvent();

        public SingleLiveEvent<HomeFeedTopicItemViewModel> pendingTopic = new SingleLiveEvent<>();

        public SingleLiveEvent<ShareBean> shareResult = new SingleLiveEvent<>();

        public SingleLiveEvent<HomeFeedTopicItemViewModel> topicMenu = new SingleLiveEvent<>();

        public SingleLiveEvent scrollTop = new SingleLiveEvent();
    }

    public void onUserClick(UserVo userVo) {
        events.userSelect.setValue(userVo);
    }

    /**
     * clazz chooses the detail screen. showLastComments is passed through as an extra, and the
     * visit is tracked.
     */
    public void toTopicDetail(String topicId, Class clazz, boolean showLastComments) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
        bundle.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", showLastComments);
        startActivity(clazz, bundle);
        Analytics.trackTopicDetail();
    }

    /**
     * The view shows the menu for this topic, for example one that leads to submitRequest.
     */
    public void requestTopicMenu(HomeFeedTopicItemViewModel itemViewModel) {
        events.topicMenu.setValue(itemViewModel);
    }

    /**
     * An empty id opens nothing.
     */
    public void toCircleDetail(String circleId) {
        if (TextUtils.isEmpty(circleId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", circleId);
        startActivity(GameCircleDetailActivity.class, bundle);
        Analytics.trackCircleDetail();
    }

    /**
     * Needs both a bean and a non-empty id before it navigates.
     */
    public void toGameDetail(HomeGameBean gameBean) {
        if (gameBean == null || TextUtils.isEmpty(gameBean.id)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameBean.id);
        startActivity(GameDetailActivity.class, bundle);
        Analytics.trackGameDetail();
    }

    /**
     * No check is made on userId; it is passed straight into the extras.
     */
    public void toPersonalPage(String userId) {

        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);

        startActivity(PersonalActivity.class, bundle);
        Analytics.trackPersonalPage();
    }

    /**
     * Requests pages of 10 for the current page value and hands the subscription to this view
     * model. The callbacks read page when they run, so they use whatever value it holds at that
     * moment.
     */
    public final void loadAttentionPage() {
        model.fetchAttentionPageByRange(page, 10)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<HomeAttentionBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<HomeAttentionBean> bean) {
                        handleAttentionPage(bean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed first page only ends the refresh. A failed later page steps
                        // page back, so page 3 failing returns it to 2 and the next load-more asks
                        // for 3 again.
                        if (page == 1) {
                            events.refreshFinish.call();
                        } else {
                            page = page - 1;
                            events.loadMoreFinish.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends whichever spinner matches the kind of load, refresh or load-more.
                        if (page == 1) {
                            events.refreshFinish.call();
                        } else {
                            events.loadMoreFinish.call();
                        }
                    }
                });
    }


    /**
     * Triggered by the bus tag for tapping the tab again; the view does the scrolling.
     */
    public void scrollToTop() {
        events.scrollTop.call();
    }

    @Override
    public void onTopicTypeSelected(String topicId, TopicTypeEnum topicType) {
        if (topicId == null) {
            return;
        }
        switch (topicType) {
            case SEPARATE_VIDEO:
                Bundle videoBundle = new Bundle();
                videoBundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicVideoActivity.class, videoBundle);
                break;
            case SEPARATE_IMAGE:
                Bundle imageBundle = new Bundle();
                imageBundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailV2Activity.class, imageBundle);
                break;
            default:
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailActivity.class, bundle);
        }
        Analytics.trackTopicDetail();
    }

    /**
     * On success only dismissAction fires; items is not changed here.
     */
    public void submitRequest(String topicId) {
        model.deleteTopic(topicId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onSuccess(String t) {
                        events.dismissAction.call();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }


    /**
     * Which repository call runs depends on the current joinFlag.
     */
    public void quitCircle(CircleItemViewModel itemViewModel) {
        if (itemViewModel.data.get() == null) {
            return;
        }

        QuitCircleRequestBean bean = new QuitCircleRequestBean();
        bean.circleId = itemViewModel.data.get().id;

        Observable<BaseResponse<String>> observable;
        if (BooleanUtil.isTrue(itemViewModel.data.get().joinFlag)) {
            observable = model.quitCircle(bean);
        } else {
            observable = model.leaveCircle(bean);
        }

        observable.compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onSuccess(String t) {
                        // The local flag flips only after the server accepts.
                        // updateCircleJoinState then syncs other entries of the same circle; this
                        // row already matches, so it is skipped there.
                        HomeItemCircleBean data = itemViewModel.data.get();
                        data.joinFlag = !data.joinFlag;
                        itemViewModel.data.set(data);
                        adapter.notifyItemChanged(items.indexOf(itemViewModel));
                        updateCircleJoinState(itemViewModel.data.get().id, data.joinFlag);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * On success it clears the flag, then updateGameWantPlay clears it for every other entry of
     * the same game, redrawing this row a second time.
     */
    public void cancelWantPlay(GameDetailViewModel itemViewModel) {

        model.deleteComment(itemViewModel.data.get().game.id)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onSuccess(String t) {
                        HomeGameVo data = itemViewModel.data.get();
                        data.wantPlayFlag = false;
                        itemViewModel.data.set(data);
                        adapter.notifyItemChanged(items.indexOf(itemViewModel));
                        updateGameWantPlay(itemViewModel.data.get().game.id, false);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * Same as cancelWantPlay, except it uses a different repository call and sets the flag to
     * true.
     */
    public void addWantPlay(GameDetailViewModel itemViewModel) {

        model.reportTopic(itemViewModel.data.get().game.id)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onSuccess(String t) {
                        HomeGameVo data = itemViewModel.data.get();
                        data.wantPlayFlag = true;
                        itemViewModel.data.set(data);
                        adapter.notifyItemChanged(items.indexOf(itemViewModel));
                        updateGameWantPlay(itemViewModel.data.get().game.id, true);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }


    /**
     * Calls the cancel path when wantPlayFlag is true and the add path otherwise.
     */
    public void toggleWantPlay(GameDetailViewModel itemViewModel) {
        if (itemViewModel == null || itemViewModel.data.get() == null) {
            return;
        }
        if (BooleanUtil.isTrue(itemViewModel.data.get().wantPlayFlag)) {
            cancelWantPlay(itemViewModel);
        } else {
            addWantPlay(itemViewModel);
        }
    }

    /**
     * Logged-out users are sent to login and nothing changes. Otherwise the UI updates before the
     * request, and a failure undoes it.
     */
    public void toggleTopicLike(HomeFeedTopicItemViewModel viewModel3) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        // 同步更新UI
        MineOperateBean operateBean = new MineOperateBean();
        operateBean.businessId = viewModel3.topic.get().id;
        // The current liked state chooses the operation: liked gives SUB (unlike), not liked gives
        // ADD.
        if (viewModel3.topic.get().likedFlag) {
            operateBean.operateType = OperateType.SUB.getCode();
        } else {
            operateBean.operateType = OperateType.ADD.getCode();
        }
        TopicListItemBean topic = viewModel3.topic.get();
        if (topic == null) {
            return;
        }
        // For example, 5 likes and not liked becomes ADD, giving 6 and liked.
        if (operateBean.operateType.equals(OperateType.ADD.getCode())) {
            topic.likeCount = topic.likeCount + 1;
            topic.likedFlag = true;
        } else {
            if (topic.likeCount > 0) {
                topic.likeCount--;
            }
            topic.likedFlag = false;
        }
        viewModel3.topic.set(topic);
        adapter.notifyItemChanged(items.indexOf(viewModel3));
        model.operate(operateBean)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String t) {
                        // 不需要操作
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        TopicListItemBean current = viewModel3.topic.get();
                        if (current == null) {
                            return;
                        }
                        // Undoes the optimistic step: a failed ADD takes 6 back to 5 and unliked,
                        // and a failed SUB adds one back.
                        if (operateBean.operateType.equals(OperateType.ADD.getCode())) {
                            if (current.likeCount > 0) {
                                current.likeCount--;
                            }
                            current.likedFlag = false;
                        } else {
                            current.likeCount = current.likeCount + 1;
                            current.likedFlag = true;
                        }
                        viewModel3.topic.set(current);
                        adapter.notifyItemChanged(items.indexOf(viewModel3));
                    }
                });
    }

    /**
     * Only the last successful topic is cached. Sharing A twice makes one request, but sharing A,
     * then B, then A makes three.
     */
    public void loadShareInfo(ShareBodyBean shareBodyBean, String topicId) {
        if (cachedShare != null && cachedShareId.equals(topicId)) {
            events.shareResult.setValue(cachedShare);
            return;
        }
        model.share(shareBodyBean)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        // Any successful response replaces the cache, and the result reaches the
                        // view.
                        cachedShare = shareBean;
                        cachedShareId = topicId;
                        events.shareResult.setValue(shareBean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }
}
