/*
 * Backs the circle search results screen. loadSearchResults fetches one page of ten results for
 * the keyword, puts the exact match into preciseCircle, and turns related circles into
 * CircleJoinEvent rows through showRelatedCircles. It then derives the empty-state visibility from
 * the two section visibilities. Join and quit requests, for the exact match or for a list row, set
 * the circle's joinFlag only after a successful reply and announce the change on the EventBus.
 * registerJoinListener subscribes onJoinFlagChanged to the same tag that joinCircle and quitCircle
 * publish on, while the view reacts to the one-shot events in UiEvents.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.game.GameSearchCircleBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.CircleJoinEvent;
import unnamed.GameRepository;
import unnamed.Logger;
import unnamed.NullSafeUtils;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameSearchCircleVM extends BaseViewModel<GameRepository> {
    /**
     * Page requested by loadSearchResults; showRelatedCircles clears the rows only while it is 1,
     * and onRefreshClick resets it to 1 before reloading.
     */
    public int pageNum;
    public ObservableField<String> keyword;
    /**
     * Holds the last non-null exact match; a response without one hides the section through
     * preciseVisibility but leaves this value set, and onJoinClick and onDetailClick read it.
     */
    public ObservableField<GameSearchCircleBean.Circles> preciseCircle;  // 精确匹配
    public ObservableInt relatedVisibility;
    public ObservableInt preciseVisibility;
    /**
     * Set to VISIBLE by loadSearchResults only when preciseVisibility and relatedVisibility are
     * both GONE after a response.
     */
    public ObservableInt emptyVisibility;
    // 相关圈子列表
    public ItemBinding<CircleJoinEvent> itemBinding;
    /**
     * Rows for related circles, each built with this view model and the keyword current when its
     * page arrived, bound to the item layout through the BR.vm variable.
     */
    public ObservableList<CircleJoinEvent> items;
    /**
     * Redraws rows after join or quit: joinCircle redraws every row, while joinCircleItem and
     * quitCircleItem redraw only the changed row, found by its index in items.
     */
    public final BindingRecyclerViewAdapter<CircleJoinEvent> adapter = new BindingRecyclerViewAdapter<CircleJoinEvent>() {
        @Override
        public void onBindBinding(@androidx.annotation.NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, CircleJoinEvent item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
        }
    };
    public BindingCommand<String> joinCommand = new BindingCommand(this::onJoinClick);
    public BindingCommand detailCommand = new BindingCommand(this::onDetailClick);
    public UiEvents uiEvents = new UiEvents();
    public BindingCommand refreshCommand = new BindingCommand(this::onRefreshClick);

    public GameSearchCircleVM(@androidx.annotation.NonNull Application application, GameRepository model) {
        super(application, model);
        pageNum = 1;
        keyword = new ObservableField<>();
        preciseCircle = new ObservableField<>();
        relatedVisibility = new ObservableInt(View.GONE);
        preciseVisibility = new ObservableInt(View.GONE);
        emptyVisibility = new ObservableInt(View.GONE);
        itemBinding = ItemBinding.of(BR.vm, R.layout.item_search_circle_vertical_item);
        items = new ObservableArrayList<>();
    }

    /**
     * Does nothing without an exact match and sends a logged-out user to login. An already joined
     * circle raises enterCircleEvent instead of a second join request; otherwise a join request is
     * sent.
     */
    private void onJoinClick() {
        if (preciseCircle.get() == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            openLogin();
            return;
        }

        if (NullSafeUtils.isTrue(preciseCircle.get().joinFlag)) {
            notifyEnterCircle(preciseCircle.get());
        } else {
            joinCircle(preciseCircle.get());
        }
    }

    private void onDetailClick() {
        openCircleDetail(preciseCircle.get().id);
    }

    private void onRefreshClick() {
        pageNum = 1;
        loadSearchResults();
    }

    /**
     * Only forwards the row to the view through itemClickEvent; the observer decides what to open.
     */
    public void onCircleItemClick(CircleJoinEvent item) {
        uiEvents.itemClickEvent.setValue(item);
    }

    /**
     * Receives the Boolean published on TAG_REFRESH_CIRCLE_SEARCH_JOIN_STATE once
     * registerJoinListener has run. With no exact match loaded it does nothing; otherwise it
     * writes the flag and raises refreshEvent so the view redraws.
     */
    public final void onJoinFlagChanged(Boolean joinFlag) {
        if (null != preciseCircle && null != preciseCircle.get()) {
            preciseCircle.get().joinFlag = joinFlag;
            uiEvents.refreshEvent.call();
        }
    }

    /**
     * A total of zero or less hides the section but leaves items untouched, so rows from an
     * earlier page stay in the list while it is GONE. With a positive total, page 1 replaces the
     * rows and other pages append. If records is empty, the section still shows but no rows are
     * added.
     */
    public void showRelatedCircles(GameSearchCircleBean.RelatedCircles relatedCircles) {
        if (relatedCircles.total > 0) {
            relatedVisibility.set(View.VISIBLE);
            // 刷新操作，先清空列表
            if (pageNum == 1) {
                items.clear();
            }

            if (CollectionUtils.isNotEmpty(relatedCircles.records)) {
                for (GameSearchCircleBean.Circles circles : relatedCircles.records) {
                    CircleJoinEvent item = new CircleJoinEvent(this, circles, keyword.get());
                    items.add(item);
                }
            }
        } else {
            relatedVisibility.set(View.GONE);
        }
    }

    public void notifyEnterCircle(GameSearchCircleBean.Circles circles) {
        this.uiEvents.enterCircleEvent.setValue(circles);
    }

    /**
     * Besides opening the detail screen, posts the id on TAG_ADD_CIRCLE_SEARCH_COUNT and counts a
     * search-click analytics event.
     */
    public void openCircleDetail(String circleId) {
        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", circleId);
        startActivity(GameCircleDetailActivity.class, bundle);

        EventBus.getDefault().send(circleId, "TAG_ADD_CIRCLE_SEARCH_COUNT");

        Analytics.countCircleSearchClick();
    }

    public void openLogin() {
        startActivity(LoginActivity.class);
    }

    /**
     * Skips a null circle or one with an empty id. joinFlag becomes true only in onResult, so a
     * failed request leaves it unchanged. On success it raises joinDoneEvent, redraws every row,
     * sends TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE and publishes true on the join-state tag that
     * onJoinFlagChanged listens to.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void joinCircle(GameSearchCircleBean.Circles circles) {
        if (null == circles) {
            return;
        }
        if (StringUtils.isEmpty(circles.id)) {
            return;
        }
        QuitCircleRequestBean requestBean = new QuitCircleRequestBean();
        requestBean.circleId = circles.id;
        this.model.joinCircle(requestBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleException())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailed(Throwable e) {
                    }

                    @Override
                    public void onResult(String s) {
                        circles.joinFlag = true;
                        onJoinDone();
                        adapter.notifyDataSetChanged();

                        EventBus.getDefault().sendNoMsg("TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE");
                        EventBus.getDefault().send(circles.joinFlag, "TAG_REFRESH_CIRCLE_SEARCH_JOIN_STATE");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onJoinDone() {
        this.uiEvents.joinDoneEvent.call();
    }

    /**
     * Row version of joinCircle. It reads the circle from the row's observable, raises no
     * joinDoneEvent and publishes no join-state Boolean. It redraws only the row at
     * items.indexOf(item).
     */
    @SuppressLint("NotifyDataSetChanged")
    public void joinCircleItem(CircleJoinEvent item) {
        if (null == item.circle.get()) {
            return;
        }
        if (StringUtils.isEmpty(item.circle.get().id)) {
            return;
        }
        QuitCircleRequestBean requestBean = new QuitCircleRequestBean();
        requestBean.circleId = item.circle.get().id;
        this.model.joinCircle(requestBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleException())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailed(Throwable e) {
                    }

                    @Override
                    public void onResult(String s) {
                        item.circle.get().joinFlag = true;
                        adapter.notifyItemChanged(items.indexOf(item));

                        EventBus.getDefault().sendNoMsg("TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onQuitDone() {
        this.uiEvents.quitDoneEvent.call();
    }

    /**
     * Counterpart of joinCircle for leaving: on success joinFlag becomes false, quitDoneEvent
     * fires and false is published on the join-state tag. No adapter redraw is requested here.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void quitCircle(GameSearchCircleBean.Circles circles) {
        if (null == circles) {
            return;
        }
        if (StringUtils.isEmpty(circles.id)) {
            return;
        }
        QuitCircleRequestBean requestBean = new QuitCircleRequestBean();
        requestBean.circleId = circles.id;
        this.model.quitCircle(requestBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleException())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailed(Throwable e) {
                    }

                    @Override
                    public void onResult(String s) {
                        circles.joinFlag = false;
                        onQuitDone();
                        EventBus.getDefault().sendNoMsg("TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE");
                        EventBus.getDefault().send(circles.joinFlag, "TAG_REFRESH_CIRCLE_SEARCH_JOIN_STATE");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Row version of quitCircle: it clears the row's flag and redraws just that row, and like
     * joinCircleItem it sends only the enter-or-quit notice.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void quitCircleItem(CircleJoinEvent item) {
        if (null == item.circle.get()) {
            return;
        }
        if (StringUtils.isEmpty(item.circle.get().id)) {
            return;
        }
        QuitCircleRequestBean requestBean = new QuitCircleRequestBean();
        requestBean.circleId = item.circle.get().id;
        this.model.quitCircle(requestBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleException())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailed(Throwable e) {
                    }

                    @Override
                    public void onResult(String s) {
                        item.circle.get().joinFlag = false;
                        adapter.notifyItemChanged(items.indexOf(item));

                        EventBus.getDefault().sendNoMsg("TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onRefreshDone() {
        this.uiEvents.refreshEvent.call();
    }

    /**
     * A null keyword returns before any request, so no done event fires. On success the precise
     * and related visibilities are settled first and emptyVisibility is derived from them. For
     * example, no exact match and a related total of 0 give GONE and GONE, so the empty view
     * becomes VISIBLE. refreshDoneEvent fires from onFailed and onComplete, while refreshEvent
     * fires from onResult.
     */
    public void loadSearchResults() {
        if (keyword.get() == null) {
            return;
        }
        this.model
                .searchCircle(pageNum, keyword.get(), 10)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleException())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<GameSearchCircleBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        uiEvents.refreshDoneEvent.call();
                    }

                    @Override
                    public void onResult(GameSearchCircleBean response) {
                        Logger.debug("bean===" + (response.relatedCircles != null ? response.relatedCircles.total : null));
                        if (response.preciseCircle != null) {
                            preciseCircle.set(response.preciseCircle);
                            preciseVisibility.set(View.VISIBLE);
                        } else {
                            preciseVisibility.set(View.GONE);
                        }
                        if (response.relatedCircles != null) {
                            showRelatedCircles(response.relatedCircles);
                        } else {
                            relatedVisibility.set(View.GONE);
                        }

                        if (preciseVisibility.get() == View.GONE && relatedVisibility.get() == View.GONE) {
                            emptyVisibility.set(View.VISIBLE);
                        } else {
                            emptyVisibility.set(View.GONE);
                        }
                        onRefreshDone();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uiEvents.refreshDoneEvent.call();
                    }
                });
    }

    /**
     * Must run before onJoinFlagChanged receives any join-state broadcasts.
     */
    public void registerJoinListener() {
        EventBus.getDefault().register(this, "TAG_REFRESH_CIRCLE_SEARCH_JOIN_STATE", Boolean.class, this::onJoinFlagChanged);
    }

    public void onItemJoinClick(CircleJoinEvent item) {
        joinCircleItem(item);
    }

    /**
     * One-shot events the view observes; the untyped ones carry no value and are raised with
     * call().
     */
    public class UiEvents {
        public SingleLiveEvent<GameSearchCircleBean.Circles> enterCircleEvent = new SingleLiveEvent();
        public SingleLiveEvent<CircleJoinEvent> itemClickEvent = new SingleLiveEvent();
        public SingleLiveEvent joinDoneEvent = new SingleLiveEvent();
        public SingleLiveEvent quitDoneEvent = new SingleLiveEvent();
        public SingleLiveEvent refreshEvent = new SingleLiveEvent();
        public SingleLiveEvent refreshDoneEvent = new SingleLiveEvent();
    }

}
