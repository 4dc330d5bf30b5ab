/*
 * Backs a paged "hot" ranking list. fetchPage loads ten games per page from the repository,
 * appendItems wraps each record in a row view model, and currentPage and totalPages drive the
 * refresh and load-more commands. registerEvents links download, network and install messages from
 * the event bus to handlers. The handlers find a row by game id and then set its stop flag, or
 * only redraw it through the adapter. Each row holds its GameRankingHotBean in its data field, and
 * the handlers change that same bean in place.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.GameRankingHotBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.DownloadManager;
import unnamed.GameRankingAdapter;
import unnamed.GameRankingHotItemViewModel;
import unnamed.GameRepository;
import unnamed.Logger;
import unnamed.NetworkType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.VoidAction;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameRankingHotVM extends BaseViewModel<GameRepository> {
    public ObservableList<GameRankingHotItemViewModel> items = new ObservableArrayList<>();
    /**
     * Binds each row view model to the BR.vm variable of the hot-ranking item layout.
     */
    public ItemBinding<GameRankingHotItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.item_game_ranking_hot_layout);
    /**
     * Used for single-row and full redraws after a bean is changed in place.
     */
    public GameRankingAdapter adapter = new GameRankingAdapter();
    /**
     * Counts from 1. A refresh resets it, and a failed load-more steps it back.
     */
    public int currentPage = 1;
    /**
     * Copied from the pages field of the latest successful response; it is 0 until the first
     * success.
     */
    public int totalPages;
    public class PageEvents {
        public SingleLiveEvent refreshFinished = new SingleLiveEvent();
        public SingleLiveEvent loadMoreFinished = new SingleLiveEvent();
    }
    public PageEvents events = new PageEvents();
    public BindingCommand refreshCommand = new BindingCommand(() -> refreshList());
    /**
     * On the last page it only ends the load-more spinner; otherwise it moves to the next page and
     * fetches it. Example: currentPage 3 and totalPages 3 give only the finish event.
     */
    public BindingCommand loadMoreCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            if (currentPage == totalPages) {
                events.loadMoreFinished.call();
            } else {
                currentPage++;
                fetchPage();
            }
        }
    });

    /**
     * The package name is not read; every row is redrawn on install or uninstall.
     */
    private void onApkInstall(String pkg) {
        adapter.notifyDataSetChanged();
    }

    private void onApkUninstall(String pkg) {
        adapter.notifyDataSetChanged();
    }

    /**
     * The page must be reset before fetching so that the response counts as page 1 and replaces
     * the rows.
     */
    private void refreshList() {
        resetPage();
        fetchPage();
    }

    public GameRankingHotVM(@NonNull Application application, GameRepository gameRepository) {
        super(application, gameRepository);
    }

    /**
     * Redraws the first row whose game id matches, then stops; the bean is left unchanged.
     */
    public final void onDownloadCompleted(String id) {
        if (CollectionUtils.isNotEmpty(items)){
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).data.get().game.gameId.equals(id)) {
                    GameRankingHotBean gameRankingBean = items.get(i).data.get();
                    if (gameRankingBean!=null){
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the same bean back into data, and ObservableField raises no change for the same
     * reference. notifyItemChanged is what redraws the row with isStop cleared.
     */
    public final void onDownloadAdded(String id) {
        if (CollectionUtils.isNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).data.get().game.gameId.equals(id)) {
                    GameRankingHotBean gameRankingBean = items.get(i).data.get();
                    gameRankingBean.isStop = false;
                    items.get(i).data.set(gameRankingBean);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public void resetPage() {
        this.currentPage = 1;
    }

    /**
     * A page with no records changes nothing, so an empty refresh keeps the old rows. Page 1 first
     * drops DownloadManager entries tagged with this class's name, then replaces all
     * rows; later pages append.
     */
    public void appendItems(BasePageResponseBean<GameRankingHotBean> bean) {
        if (CollectionUtils.isNotEmpty(bean.records)) {
            if (currentPage == 1) {
                items.clear();
                DownloadManager.getInstance().removeByTag(GameRankingHotVM.class.getName());
            }
            List<GameRankingHotBean> gameBeans = new ArrayList<>();
            for (GameRankingHotBean gameRankingBean : bean.records) {
                // Each row gets this view model alongside its bean.
                GameRankingHotItemViewModel itemVM = new GameRankingHotItemViewModel(this, gameRankingBean);
                items.add(itemVM);
                gameBeans.add(gameRankingBean);
            }
        }
    }

    /**
     * Passes the game id under the detail-screen key, then logs the "ranking" analytics event.
     */
    public void openGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        startActivity(GameDetailActivity.class, bundle);
        Analytics.onEvent("ranking");
    }

    /**
     * An empty id is ignored. Otherwise the first matching row is marked stopped and redrawn.
     */
    public final void onTaskStopped(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).data.get().game.gameId.equals(id)) {
                GameRankingHotBean gameRankingBean = items.get(i).data.get();
                gameRankingBean.isStop = true;
                items.get(i).data.set(gameRankingBean);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * A clear can affect any row, so the whole list is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void onTaskCleared() {
        adapter.notifyDataSetChanged();
    }

    /**
     * A deleted task changes no bean here; the matching row is only redrawn so that it reads the
     * download state again.
     */
    public final void onTaskDeleted(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).data.get().game.gameId.equals(id)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Moves forward only while below totalPages and sends no finish event otherwise. Example: page
     * 2 of 3 fetches page 3, and page 3 of 3 does nothing.
     */
    public void loadMore() {
        if (currentPage < totalPages) {
            currentPage++;
            fetchPage();
        }
    }

    // Marks downloading games as stopped once the network is lost.
    @SuppressLint("NotifyDataSetChanged")
    public final void onNetworkChanged(NetworkType networkType) {
        // Of the three checks, only TYPE_NOT_CONNECTED decides the result. Rows whose game id is a
        // key of MyApplication.gameItems are marked stopped, and the list is redrawn even when it
        // has no rows.
        if (networkType != NetworkType.TYPE_MOBILE && networkType != NetworkType.TYPE_WIFI && networkType == NetworkType.TYPE_NOT_CONNECTED) {
            if (CollectionUtils.isNotEmpty(items)){
                for (int i = 0; i < items.size(); i++) {
                    if (MyApplication.gameItems.containsKey(items.get(i).data.get().game.gameId)) {
                        GameRankingHotBean gameRankingBean = items.get(i).data.get();
                        gameRankingBean.isStop = true;
                        items.get(i).data.set(gameRankingBean);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Requests ten records per page on the IO scheduler and delivers on the main thread. A failure
     * on a later page steps currentPage back, so the next load-more asks for the same page again.
     * Example: a failed page 3 sends the load-more finish event and leaves currentPage at 2.
     */
    public void fetchPage(){
        model.getHotRankingPage(currentPage, 10)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(GameRankingHotVM.this)
                .subscribe(new ResponseObserver<BasePageResponseBean<GameRankingHotBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<GameRankingHotBean> gameRankingBeanBasePageResponseBean) {
                        Logger.debug("bean===" + gameRankingBeanBasePageResponseBean.total);
                        totalPages = gameRankingBeanBasePageResponseBean.pages;
                        appendItems(gameRankingBeanBasePageResponseBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (currentPage == 1) {
                            events.refreshFinished.call();
                        } else {
                            events.loadMoreFinished.call();
                            currentPage--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Uses currentPage to choose which spinner event to send, so page 1 ends
                        // the refresh and any later page ends the load-more.
                        if (currentPage == 1) {
                            events.refreshFinished.call();
                        } else {
                            events.loadMoreFinished.call();
                        }
                    }
                });
    }

    /**
     * Links eight bus tags to this instance's handlers.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void registerEvents(){
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class, id -> onDownloadAdded(id));
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, id -> onDownloadCompleted(id));
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_CLEAR", () -> onTaskCleared());
        EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class, id -> onTaskDeleted(id));
        EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class, id -> onTaskStopped(id));
        EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class, type -> onNetworkChanged(type));
        EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, pkg -> onApkInstall(pkg));
        EventBus.getDefault().register(this, "TAG_APK_UNINSTALL", String.class, pkg -> onApkUninstall(pkg));
    }
}
