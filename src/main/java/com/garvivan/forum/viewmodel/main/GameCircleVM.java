/*
 * Backs the game circle tab. It loads the recommended circles for signed-out users, the user's own
 * circles, the joined-circle strip and a paged feed of hot topic moments, and publishes the
 * results through bindable lists and the SingleLiveEvents in UiObservables. Every request goes
 * through CircleApiWrapper with the RxSchedulers transformers and hands its Disposable to the view
 * model. EventBus messages from other screens, registered by registerMessages, reload the joined
 * circles and restart the feed at page 1. Join state lives in each moment's circleInfo.joinFlag:
 * momentAdapter reads it to style each row's join button, and updateSelectedJoin rewrites it after
 * a join or quit request succeeds.
 */
package com.garvivan.forum.viewmodel.main;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.entity.gamecircle.HotTopicMomentItemBean;
import com.garvivan.forum.entity.gamecircle.HotTopicResponseBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.gamecircle.UserJoinCircleBean;
import com.garvivan.forum.entity.gamecircle.UserJoinCircleDataBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.CircleApiWrapper;
import unnamed.GameCircleItem;
import unnamed.HotTopicMomentVM;
import unnamed.NullSafeUtils;
import unnamed.ResponseObserver;
import unnamed.ShapeBuilder;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.RxSchedulers;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameCircleVM extends BaseViewModel<CircleApiWrapper> {
    /**
     * Sent as the first argument of getUserJoinedCircles, next to 20. This class never changes it.
     */
    public int pageSize = 1;
    /**
     * Current page of the hot topic feed. resetPage sets it to 1, loadNextPage raises it and a
     * failed load lowers it again. When it is 1, addHotTopicMoments replaces the list instead of
     * appending to it.
     */
    public int currentPage = 1;
    /**
     * Taken from the pages value of each feed response. It starts at 0, so loadNextPage does
     * nothing until the first page has arrived.
     */
    public int totalPages;

    public UiObservables uiObservables = new UiObservables();
    /**
     * Sent as the query of getHotTopics and overwritten with the response's groupId after each
     * success, so later pages are requested with that value.
     */
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public ObservableInt joinedVisibility = new ObservableInt(View.GONE);
    public ObservableInt listVisibility = new ObservableInt(View.VISIBLE);

    public ObservableList<GameCircleItem> circleItems = new ObservableArrayList<>();
    public ItemBinding<GameCircleItem> circleItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_my_game_circle_layout);

    public ObservableList<HotTopicMomentVM> momentItems = new ObservableArrayList<>();
    public ItemBinding<HotTopicMomentVM> momentItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_hot_topic_moment_layout);
    /**
     * The row whose join button was tapped last. onJoinClick sets it and updateSelectedJoin reads
     * it when a request succeeds.
     */
    public HotTopicMomentVM selectedCircle;

    public BindingCommand refreshCommand = new BindingCommand(this::refreshAll);

    public final BindingRecyclerViewAdapter<HotTopicMomentVM> momentAdapter = new BindingRecyclerViewAdapter<HotTopicMomentVM>() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, HotTopicMomentVM item) {
            // The default binding runs first, then the join button is restyled from joinFlag. Rows
            // without a moment or circleInfo are left as bound.
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            HotTopicMomentItemBean bean = item.momentLiveData.get();
            if (bean != null && bean.circleInfo != null) {
                boolean isJoin = NullSafeUtils.isTrue(item.momentLiveData.get().circleInfo.joinFlag);
                ShapeTextView stvJoin = binding.getRoot().findViewById(R.id.btnJoin);
                // Example: a joined circle gets the joined text in blue on the light gray fill;
                // otherwise the join text is white on join_button_bg. Both get a 50dp corner
                // radius.
                stvJoin.setText(Utils.getApp().getText(isJoin ? R.string.btn_joined : R.string.btn_join));
                stvJoin.setTextColor(Utils.getApp().getColor(isJoin ? R.color.stoke_blue_22BAFF : R.color.white_FFFFFF));
                ShapeBuilder shapeBuilder = new ShapeBuilder();
                shapeBuilder.setSolidColor(isJoin ? Utils.getApp().getColor(R.color.light_gray_bg) : Utils.getApp().getColor(R.color.join_button_bg));
                shapeBuilder.setCornerRadius(SizeUtils.dp2px(50));
                shapeBuilder.into(stvJoin);
            }
        }
    };

    public GameCircleVM(@NonNull Application application, CircleApiWrapper model) {
        super(application, model);
        // The recommended list starts visible only when the token or user id is missing, which is
        // the same case in which loadRecommendCircles sends its request.
        listVisibility.set(StringUtils.isEmpty(AppPreferences.getSaToken()) || StringUtils.isEmpty(AppPreferences.getUserId()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The screen must call this for the tab to follow changes made elsewhere. The three join and
     * list messages reload the joined strip and restart the feed. A circle info refresh restarts
     * only the feed, and a view history refresh reloads the user's circle list.
     */
    public void registerMessages() {
        EventBus.getDefault().register(this, "TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE", this::onCircleJoinChanged);
        EventBus.getDefault().register(this, "TAG_USER_HAS_OPERATE_CIRCLE_LIST", this::onCircleListOperated);
        EventBus.getDefault().register(this, "TAG_GAME_CIRCLE_INTRO_ENTER_OR_QUIT_CIRCLE", Boolean.class, this::onIntroJoinChanged);
        EventBus.getDefault().register(this, "TAG_REFRESH_CIRCLE_INFO", TopicListItemBean.class, this::onCircleInfoRefreshed);
        EventBus.getDefault().register(this, "TAG_REFRESH_CIRCLE_VIEW_HISTORY", this::loadMomentList);
    }

    public void finishLoad() {
        uiObservables.loadFinished.call();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelectedJoin(boolean join) {
        loadJoinedCircles();
        if (selectedCircle != null) {
            List<HotTopicMomentVM> guys = (List<HotTopicMomentVM>) CollectionUtils.select(momentItems, selectedCircle);
            for (HotTopicMomentVM hotTopicMomentVM : guys) {
                hotTopicMomentVM.momentLiveData.get().circleInfo.joinFlag = join;
            }
            momentAdapter.notifyDataSetChanged();
        }
    }

    private void onCircleJoinChanged() {
        loadJoinedCircles();
        resetPage();
        loadHotTopics();
    }

    private void onCircleListOperated() {
        loadJoinedCircles();
        resetPage();
        loadHotTopics();
    }

    private void onIntroJoinChanged(Boolean join) {
        loadJoinedCircles();
        resetPage();
        loadHotTopics();
    }

    private void onCircleInfoRefreshed(TopicListItemBean event) {
        resetPage();
        loadHotTopics();
    }

    /**
     * resetPage runs first so the hot topic response replaces the feed. initJoinedCircles shows
     * the placeholder strip at once, and loadJoinedCircles replaces it when its response arrives.
     * The requests run in parallel, so their responses may come back in any order.
     */
    private void refreshAll() {
        resetPage();
        loadRecommendCircles();
        loadMomentList();
        loadHotTopics();
        initJoinedCircles();
        loadJoinedCircles();
    }

    /**
     * Emits a list holding one empty UserJoinCircleBean, the same shape loadJoinedCircles sends
     * for a user with no circles.
     */
    public void initJoinedCircles() {
        List<UserJoinCircleBean> joinedCircles = new ArrayList<>();
        joinedCircles.add(new UserJoinCircleBean());
        uiObservables.joinedCircles.setValue(joinedCircles);
    }

    public final void resetPage() {
        currentPage = 1;
    }

    public void loadHotTopics() {
        // Asks for 10 moments per page.
        model.getHotTopics(currentPage, 10, keyword.get())
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<HotTopicResponseBean>() {
                    @Override
                    public void onSuccess(HotTopicResponseBean response) {
                        GameCircleVM.this.keyword.set(response.groupId);
                        GameCircleVM.applyHotTopics(GameCircleVM.this, response.data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // finishLoad is signalled from onComplete and from onFailure.
                        GameCircleVM.this.finishLoad();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Undoes the increment from loadNextPage so the same page is asked for
                        // again. For example, a failure while loading page 3 leaves currentPage at
                        // 2, and the next loadNextPage requests page 3. Page 1 is never lowered.
                        if (GameCircleVM.this.currentPage > 1) {
                            GameCircleVM.this.currentPage--;
                        }
                        GameCircleVM.this.finishLoad();
                    }
                });
    }

    /**
     * Example: with totalPages 3, a currentPage of 2 becomes 3 and that page loads. At 3 the call
     * does nothing and sends no loadFinished signal.
     */
    public void loadNextPage() {
        if (currentPage < totalPages) {
            currentPage++;
            loadHotTopics();
        }
    }

    /**
     * Skips the request unless the user is logged in and both the token and the user id are saved.
     * Results reach circleItems through applyCircleItems, and a failure changes nothing.
     */
    public void loadMomentList() {
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        if (StringUtils.isEmpty(AppPreferences.getSaToken()) || StringUtils.isEmpty(AppPreferences.getUserId())) {
            return;
        }
        model.getCircleList()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<GameCircleItemBean>>() {
                    @Override
                    public void onSuccess(List<GameCircleItemBean> response) {
                        GameCircleVM.applyCircleItems(GameCircleVM.this, response);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {}
                });
    }

    // Recommended circles are only requested when no user is signed in
    public void loadRecommendCircles() {
        if (!StringUtils.isEmpty(AppPreferences.getSaToken()) && !StringUtils.isEmpty(AppPreferences.getUserId())) {
            return;
        }
        model.getRecommendCircles()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<GameCircleItemBean>>() {
                    @Override
                    public void onSuccess(List<GameCircleItemBean> response) {
                        // A null or empty response hides the list and emits nothing on
                        // gameCircles. A non-empty one shows the list and emits it.
                        GameCircleVM.this.listVisibility.set(CollectionUtils.isNotEmpty(response) ? View.VISIBLE : View.GONE);
                        if (CollectionUtils.isNotEmpty(response)) {
                            GameCircleVM.this.uiObservables.gameCircles.setValue(response);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {}
                });
    }

    /**
     * A null or empty list leaves circleItems as they were. Otherwise the list is cleared and
     * rebuilt, skipping null beans; for example, [a, null, b] yields two rows.
     */
    public final void setCircleItems(List<GameCircleItemBean> items) {
        emptyVisibility.set(CollectionUtils.isNotEmpty(items) ? View.VISIBLE : View.GONE);
        if (CollectionUtils.isNotEmpty(items)) {
            circleItems.clear();
            for (GameCircleItemBean bean : items) {
                if (bean == null) {
                    continue;
                }
                GameCircleItem item = new GameCircleItem(this, bean);
                circleItems.add(item);
            }
        }
    }

    /**
     * totalPages is updated whenever the response is non-null. Records replace the feed on page 1
     * and are appended on later pages. An empty page leaves momentItems unchanged.
     */
    public final void addHotTopicMoments(HotTopicResponseBean.ResponseBean responseBean) {
        if (responseBean != null) {
            totalPages = responseBean.pages;
            if (CollectionUtils.isNotEmpty(responseBean.records)) {
                if (currentPage == 1) {
                    momentItems.clear();
                }
                for (HotTopicMomentItemBean itemBean : responseBean.records) {
                    HotTopicMomentVM item = new HotTopicMomentVM(this, itemBean);
                    momentItems.add(item);
                }
            }
        }
    }

    /**
     * Opens the circle detail screen with both ids, then records the visit with Analytics.
     */
    public void toCircleDetail(String circleId, String topicId) {
        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", circleId);
        bundle.putString("TO_CIRCLE_DETAIL_WITH_TOPIC_ID", topicId);
        startActivity(GameCircleDetailActivity.class, bundle);
        Analytics.trackCircleDetail();
    }

    /**
     * A signed-out user is sent to the login screen. Otherwise the row is remembered for
     * updateSelectedJoin. A joined circle emits its circleInfo on selectedCircleInfo for the view,
     * while an unjoined one goes straight to quitCircle with its id. momentLiveData and circleInfo
     * are read without null checks.
     */
    public void onJoinClick(HotTopicMomentVM item) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        selectedCircle = item;
        if (item.momentLiveData.get().circleInfo.joinFlag) {
            uiObservables.selectedCircleInfo.setValue(item.momentLiveData.get().circleInfo);
        } else {
            quitCircle(item.momentLiveData.get().circleInfo.id);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void quitCircle(String circleId) {
        if (StringUtils.isEmpty(circleId)) {
            return;
        }
        QuitCircleRequestBean body = new QuitCircleRequestBean();
        body.circleId = circleId;
        model.quitCircleByOwner(body)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        GameCircleVM.updateJoinFlag(GameCircleVM.this, true);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {}

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * An empty id returns early. Otherwise it sends model.quitCircle for the id, and on success
     * marks the selected moments as not joined and reloads the joined strip.
     */
    public void joinCircle(String circleId) {
        if (StringUtils.isEmpty(circleId)) {
            return;
        }
        QuitCircleRequestBean body = new QuitCircleRequestBean();
        body.circleId = circleId;
        model.quitCircle(body)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        GameCircleVM.updateJoinFlag(GameCircleVM.this, false);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {}

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Runs only for a logged-in user. The strip is shown only when both the token and the user id
     * are saved. The visibility is set before the second check, so the strip is hidden even when
     * the request is skipped.
     */
    public void loadJoinedCircles() {
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        joinedVisibility.set(StringUtils.isEmpty(AppPreferences.getSaToken()) || StringUtils.isEmpty(AppPreferences.getUserId()) ? View.GONE : View.VISIBLE);
        if (StringUtils.isEmpty(AppPreferences.getSaToken()) || StringUtils.isEmpty(AppPreferences.getUserId())) {
            return;
        }
        model.getUserJoinedCircles(pageSize, 20)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<UserJoinCircleDataBean>() {
                    @Override
                    public void onSuccess(UserJoinCircleDataBean response) {
                        if (response != null) {
                            // An empty record list becomes one empty UserJoinCircleBean, so the
                            // view always receives at least one entry. A null response emits
                            // nothing.
                            if (CollectionUtils.isEmpty(response.records)) {
                                response.records = new ArrayList<>();
                                response.records.add(new UserJoinCircleBean());
                            }
                            GameCircleVM.this.uiObservables.joinedCircles.setValue(response.records);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {}
                });
    }

    /**
     * Static forwarders called from the anonymous observers. items is a raw List and reaches
     * setCircleItems without a type check.
     */
    public static void applyCircleItems(GameCircleVM vm, List items) {
        vm.setCircleItems(items);
    }

    public static void applyHotTopics(GameCircleVM vm, HotTopicResponseBean.ResponseBean data) {
        vm.addHotTopicMoments(data);
    }

    public static void updateJoinFlag(GameCircleVM vm, boolean join) {
        vm.updateSelectedJoin(join);
    }

    /**
     * One-shot events observed by the view. joinedCircles, gameCircles and selectedCircleInfo
     * carry data; loadFinished carries none and is fired by finishLoad.
     */
    public class UiObservables {
        public SingleLiveEvent<List<UserJoinCircleBean>> joinedCircles = new SingleLiveEvent<>();
        public SingleLiveEvent<List<GameCircleItemBean>> gameCircles = new SingleLiveEvent<>();
        public SingleLiveEvent<String> keywordEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HotTopicMomentItemBean.CircleInfoBean> selectedCircleInfo = new SingleLiveEvent<>();
        public SingleLiveEvent loadFinished = new SingleLiveEvent<>();
    }
}
