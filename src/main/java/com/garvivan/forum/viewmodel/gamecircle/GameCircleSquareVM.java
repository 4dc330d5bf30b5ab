/*
 * Backs a screen that lists game circles by category, with paging, pull-to-refresh and join or
 * quit buttons. loadCategories feeds setCategories, which selects the first category and raises
 * dataChanged. Picking another category resets pageNum and raises dataChanged again.
 * loadCircleList then fetches page pageNum, ten items at a time, for selectedCircleId and appends
 * the results to squareItems, whose adapter styles each row's button from the item's join flag.
 * pageNum and totalPages are shared by refresh, load-more and the response handlers, which choose
 * between refreshFinish and loadMoreFinish by whether pageNum is 1.
 */
package com.garvivan.forum.viewmodel.gamecircle;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleSearchActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.gamecircle.CircleCategoryItemBean;
import com.garvivan.forum.entity.gamecircle.GameCircleDataBean;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ResponseObserver;
import unnamed.CircleSelection;
import unnamed.CircleCategoryItemViewModel;
import unnamed.NullSafeUtils;
import unnamed.ShapeBuilder;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.CircleApiWrapper;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

/**
 * Category and circle lists live in observable lists, so adding or clearing items updates the
 * bound RecyclerViews without extra notify calls.
 */
public class GameCircleSquareVM extends BaseViewModel<CircleApiWrapper> {
    //当前页数
    public int pageNum = 1, totalPages = 0;
    //数据列表
    public ObservableList<CircleSelection> squareItems = new ObservableArrayList<>();
    /**
     * Each circle row binds its CircleSelection to the viewModel variable of the game-info row
     * layout.
     */
    public ItemBinding<CircleSelection> squareItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_game_circle_game_info_layout);
    public ObservableList<CircleCategoryItemViewModel> categoryItems = new ObservableArrayList<>();
    public ItemBinding<CircleCategoryItemViewModel> categoryItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_game_square_game_classify_layout);
    //适配器
    public final BindingRecyclerViewAdapter<CircleSelection> squareAdapter = new BindingRecyclerViewAdapter<CircleSelection>() {
        // The default binding runs first, so rows whose entity is null still get their variable
        // bound and only skip the button styling below.
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, CircleSelection item) {
            // Must stay before the early return so the row's data binding is never left stale.
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item.entity.get() == null) {
                return;
            }
            // button text and colors follow the item's join state
            boolean entered = NullSafeUtils.isTrue(item.entity.get().joinFlag);
            ShapeTextView tvEnterCircle = binding.getRoot().findViewById(R.id.tv_enter_circle);
            tvEnterCircle.setText(entered ? Utils.getApp().getString(R.string.has_enter) : Utils.getApp().getString(R.string.enter));
            tvEnterCircle.setTextColor(ColorUtils.getColor(entered ? R.color.secondary_text : R.color.theme_primary));
            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.setSolidColor(ColorUtils.getColor(entered ? R.color.light_gray_bg : R.color.selected_cell_bg));
            shapeBuilder.setCornerRadius(SizeUtils.dp2px(50));
            shapeBuilder.into(tvEnterCircle);
        }
    };
    //上拉加载更多请求数据
    public BindingCommand loadMoreCommand = new BindingCommand<>(this::loadNextPage);
    //下拉刷新请求数据
    public BindingCommand refreshCommand = new BindingCommand<>(this::onRefreshRequested);
    public BindingCommand<String> searchCommand = new BindingCommand<>(this::openSearch);
    public BindingCommand<String> finishCommand = new BindingCommand<>(this::finish);
    //UI事件共享
    public Events events = new Events();
    /**
     * SingleLiveEvent fields deliver each signal once, so a re-subscribing observer does not
     * replay a finished refresh or a past click.
     */
    public class Events {
        public SingleLiveEvent<CircleSelection> itemClick = new SingleLiveEvent<>();
        //加载更多完成
        public SingleLiveEvent loadMoreFinish = new SingleLiveEvent<>();
        /**
         * Raised after a category change and on each of the three EventBus tags, so observers can
         * reload the first page.
         */
        public SingleLiveEvent dataChanged = new SingleLiveEvent<>();
        public SingleLiveEvent refreshFinish = new SingleLiveEvent<>();
    }
    /**
     * Copied into every CircleSelection built by appendItems, so setJoined only affects items
     * appended afterwards.
     */
    public boolean joined;
    public String selectedCircleId;
    public GameCircleSquareVM(@NonNull Application application, CircleApiWrapper model) {
        super(application, model);
    }
    /**
     * All three handlers do the same thing and only raise dataChanged. Nothing reaches this view
     * model from these tags until this is called.
     */
    public void registerMessengers() {
        EventBus.getDefault().register(this, "TAG_USER_HAS_OPERATE_CIRCLE_LIST", this::onUserOperateCircleList);
        EventBus.getDefault().register(this, "TAG_GAME_CIRCLE_INTRO_ENTER_OR_QUIT_CIRCLE", Boolean.class, this::onCircleIntroChanged);
        EventBus.getDefault().register(this, "TAG_REFRESH_CIRCLE_INFO", TopicListItemBean.class, this::onCircleInfoRefresh);
    }
    /**
     * indexOfCategory is recomputed on every pass, and only the matching index is set, so exactly
     * one item ends up selected. A category not in the list gives -1 and clears every selection.
     * Items that are already unselected are left alone, so they fire no change.
     */
    public void selectCategory(CircleCategoryItemViewModel category) {
        for (int i = 0; i < categoryItems.size(); i++) {
            if (indexOfCategory(category) == i) {
                categoryItems.get(i).selected.set(true);
            } else if (categoryItems.get(i).selected.get()) {
                categoryItems.get(i).selected.set(false);
            }
        }
        // The page is reset before dataChanged so the reload triggered by it starts at page 1 and
        // clears the old list in loadCircleList.
        pageNum = 1;
        selectedCircleId = category.entity.get().id;
        events.dataChanged.call();
    }
    public void resetPageNum() {
        pageNum = 1;
    }
    private void onUserOperateCircleList() {
        events.dataChanged.call();
    }
    private void onCircleIntroChanged(Boolean entered) {
        events.dataChanged.call();
    }
    private void onCircleInfoRefresh(TopicListItemBean circleInfo) {
        events.dataChanged.call();
    }
    /**
     * With pageNum 3 and totalPages 3, the finish signal is raised and no request is sent. With
     * pageNum 2, pageNum moves to 3 before the request, and onFailure undoes that step.
     */
    private void loadNextPage() {
        // stop once the last page reported by the server is reached
        if (pageNum == totalPages) {
            events.loadMoreFinish.call();
            return;
        }
        pageNum++;
        loadCircleList();
    }
    private void onRefreshRequested() {
        resetPageNum();
        loadCircleList();
    }
    /**
     * A null or empty list returns early and keeps the previous categories. This also guarantees
     * that get(0) below has an element.
     */
    public final void setCategories(List<CircleCategoryItemBean> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        categoryItems.clear();
        for (int i = 0; i < data.size(); i++) {
            // Only the first category, i == 0, is created selected, which matches selectedCircleId
            // being taken from it below.
            CircleCategoryItemViewModel itemViewModel = new CircleCategoryItemViewModel(this, data.get(i), i == 0);
            categoryItems.add(itemViewModel);
        }
        if (categoryItems.get(0).entity.get() != null) {
            selectedCircleId = categoryItems.get(0).entity.get().id;
            events.dataChanged.call();
        }
    }
    private void openSearch() {
        startActivity(GameCircleSearchActivity.class);
    }
    public int indexOfCategory(CircleCategoryItemViewModel itemViewModel) {
        return categoryItems.indexOf(itemViewModel);
    }
    public final void appendItems(List<GameCircleItemBean> data) {
        for (GameCircleItemBean itemBean : data) {
            // Each row gets the current joined value and its negation, together with an empty
            // string.
            CircleSelection viewModel = new CircleSelection(this, itemBean, "", joined, !joined);
            squareItems.add(viewModel);
        }
    }
    public void setJoined(boolean joined) {
        this.joined = joined;
    }
    //条目点击响应
    public void onItemClick(CircleSelection item) {
        if (item.entity.get() == null) {
            return;
        }
        events.itemClick.setValue(item);
    }
    /**
     * The detail screen reads the circle id from the extra key TO_CIRCLE_DETAIL_WITH_CIRCLE_ID.
     */
    public void toCircleDetail(String itemBeanId) {
        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", itemBeanId);
        startActivity(GameCircleDetailActivity.class, bundle);
    }
    public void toLogin() {
        startActivity(LoginActivity.class);
    }
    /**
     * The chosen circle is broadcast before finish, so a listener on
     * TAG_CIRCLE_SQUARE_BACK_WITH_CIRCLE_INFO receives it as this screen closes.
     */
    public void onCircleBack(GameCircleItemBean itemBean) {
        EventBus.getDefault().send(itemBean, "TAG_CIRCLE_SQUARE_BACK_WITH_CIRCLE_INFO");
        finish();
    }
    @SuppressLint("NotifyDataSetChanged")
    public void quitCircle(CircleSelection circleSelection) {
        // A missing entity or an empty id sends no request.
        if (circleSelection.entity.get() == null || StringUtils.isEmpty(circleSelection.entity.get().id)) {
            return;
        }
        QuitCircleRequestBean requestBean = new QuitCircleRequestBean();
        requestBean.circleId = circleSelection.entity.get().id;
        model.quitCircle(requestBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(GameCircleSquareVM.this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String data) {
                        // The flag is changed only after the server succeeds. notifyDataSetChanged
                        // then re-runs onBindBinding for every row, so this button switches to the
                        // enter style, and the broadcast tells other screens that membership
                        // changed. Failures are ignored and leave the flag as it was.
                        circleSelection.entity.get().joinFlag = false;
                        GameCircleSquareVM.this.squareAdapter.notifyDataSetChanged();
                        EventBus.getDefault().sendNoMsg("TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE");
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void joinCircle(CircleSelection circleSelection) {
        // The same guard as quitCircle applies: no entity or no id means no request.
        if (circleSelection.entity.get() == null || StringUtils.isEmpty(circleSelection.entity.get().id)) {
            return;
        }
        QuitCircleRequestBean requestBean = new QuitCircleRequestBean();
        requestBean.circleId = circleSelection.entity.get().id;
        model.quitCircleByOwner(requestBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String data) {
                        // On success the row is marked joined, the list is redrawn so the button
                        // shows has_enter, and the same membership broadcast as quitCircle is
                        // sent.
                        circleSelection.entity.get().joinFlag = true;
                        GameCircleSquareVM.this.squareAdapter.notifyDataSetChanged();
                        EventBus.getDefault().sendNoMsg("TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE");
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * The result is passed to setCategories, which selects the first category and starts the list
     * load through dataChanged. A failed request leaves categories unchanged.
     */
    public void loadCategories() {
        model.getCircleCategories()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<CircleCategoryItemBean>>() {
                    @Override
                    public void onResult(List<CircleCategoryItemBean> data) {
                        setCategories(data);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Nothing loads until a category has set selectedCircleId. Each request asks for page pageNum,
     * with a page size of 10, for the current user id.
     */
    public void loadCircleList() {
        if (StringUtils.isEmpty(selectedCircleId)) {
            return;
        }
        model.getGameCircleData(selectedCircleId, pageNum, 10, AppPreferences.getUserId())
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(GameCircleSquareVM.this)
                .subscribe(new ResponseObserver<GameCircleDataBean>() {
                    @Override
                    public void onResult(GameCircleDataBean data) {
                        // Page 1 clears the list before the empty check, so a refresh that returns
                        // no records leaves an empty list. totalPages is updated only when records
                        // arrive.
                        if (pageNum == 1) {
                            squareItems.clear();
                        }
                        if (data == null || CollectionUtils.isEmpty(data.records)) {
                            return;
                        }
                        totalPages = data.pages;
                        appendItems(data.records);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        if (pageNum == 1) {
                            events.refreshFinish.call();
                        } else {
                            // Rolls back the increment made by loadNextPage, so the next load-more
                            // asks for the same page again. For example, a failed page 2 sets
                            // pageNum back to 1.
                            pageNum--;
                            events.loadMoreFinish.call();
                        }
                    }
                    @Override
                    public void onComplete() {
                        // Page 1 means the load came from a refresh or a category change, so
                        // refreshFinish is raised. Any later page was a load-more.
                        if (pageNum == 1) {
                            events.refreshFinish.call();
                        } else {
                            events.loadMoreFinish.call();
                        }
                    }
                });
    }
}
