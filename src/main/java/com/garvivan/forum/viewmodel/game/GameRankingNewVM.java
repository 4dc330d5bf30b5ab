/*
 * Backs a paged "new" ranking list in the same way as the hot list, but loads pages through
 * getNewRankingPage into rows of GameRankingItemViewModel. fetchPage asks for ten records per
 * page, and appendItems replaces the rows on page 1 and appends them on later pages. currentPage
 * and totalPages decide what the refresh and load-more commands do. Bus messages linked by
 * registerEvents find a row by game id, then change its shared GameRankingHotBean in place or just
 * redraw it.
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
import unnamed.GameRankingNewAdapter;
import unnamed.GameRankingItemViewModel;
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

public class GameRankingNewVM extends BaseViewModel<GameRepository> {
    public ObservableList<GameRankingItemViewModel> items = new ObservableArrayList<>();
    /**
     * Binds each row view model to the BR.vm variable of the new-ranking item layout.
     */
    public ItemBinding<GameRankingItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.item_game_ranking_new_layout);
    /**
     * Used for single-row and full redraws after a bean is changed in place.
     */
    public GameRankingNewAdapter adapter = new GameRankingNewAdapter();
    /**
     * Counts from 1. A refresh resets it, and a failed load-more steps it back.
     */
    public int currentPage = 1;
    /**
     * Taken from the pages field of the latest successful response; it is 0 before any success.
     */
    public int totalPages;
    public class PageEvents {
        public SingleLiveEvent refreshFinished = new SingleLiveEvent();
        public SingleLiveEvent loadMoreFinished = new SingleLiveEvent();
    }
    public PageEvents events = new PageEvents();
    public BindingCommand refreshCommand = new BindingCommand(() -> refreshList());
    /**
     * At the last page it only sends the load-more finish event; otherwise it moves to the next
     * page and fetches it. Example: currentPage 5 and totalPages 5 give only the finish event.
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
     * The package name is ignored; an install or uninstall redraws every row.
     */
    private void onApkInstall(String pkg) {
        adapter.notifyDataSetChanged();
    }

    private void onApkUninstall(String pkg) {
        adapter.notifyDataSetChanged();
    }

    /**
     * The reset comes first so the response is handled as page 1 and replaces the existing rows.
     */
    private void refreshList() {
        resetPage();
        fetchPage();
    }

    public GameRankingNewVM(@NonNull Application application, GameRepository gameRepository) {
        super(application, gameRepository);
    }

    /**
     * Stops at the first row whose game id matches and redraws it without changing its bean.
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
     * The bean set back is the same object, so ObservableField sends no change. The row shows
     * isStop cleared only through notifyItemChanged.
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
     * An empty records list leaves everything as it was, even on a refresh. On page 1,
     * DownloadManager entries tagged with this class's name are removed before the
     * rows are replaced; later pages append.
     */
    public void appendItems(BasePageResponseBean<GameRankingHotBean> bean) {
        if (CollectionUtils.isNotEmpty(bean.records)) {
            if (currentPage == 1) {
                items.clear();
                DownloadManager.getInstance().removeByTag(GameRankingNewVM.class.getName());
            }
            List<GameRankingHotBean> gameBeans = new ArrayList<>();
            for (GameRankingHotBean gameRankingBean : bean.records) {
                // Each row is built with this view model and its ranking bean.
                GameRankingItemViewModel itemVM = new GameRankingItemViewModel(this, gameRankingBean);
                items.add(itemVM);
                gameBeans.add(gameRankingBean);
            }
        }
    }

    /**
     * Sends the game id under the detail-screen key, then records the "ranking" analytics event.
     */
    public void openGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        startActivity(GameDetailActivity.class, bundle);
        Analytics.onEvent("ranking");
    }

    /**
     * Returns at once for an empty id. Otherwise it sets isStop on the first matching row and
     * redraws that row.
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
     * A clear may touch any row, so every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void onTaskCleared() {
        adapter.notifyDataSetChanged();
    }

    /**
     * No bean field changes on delete; the matching row is redrawn so that it picks up the new
     * download state.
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
     * Advances only while currentPage is below totalPages and sends no finish event otherwise.
     * Example: currentPage 1 with totalPages 2 loads page 2.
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
        // Only TYPE_NOT_CONNECTED passes this test. Rows whose game id is a key of
        // MyApplication.gameItems get isStop set, and a full redraw follows even when there are no
        // rows.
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
            adapter.notifyDataSetChanged();;
        }
    }


    /**
     * Ten records per page, fetched on the IO scheduler and delivered on the main thread. On a
     * failure past page 1, currentPage drops back by one so a retry asks for the same page.
     * Example: a failed page 4 leaves currentPage at 3.
     */
    public void fetchPage(){
        model.getNewRankingPage(currentPage, 10)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(GameRankingNewVM.this)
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
                        // currentPage decides which spinner to stop: the refresh spinner on page
                        // 1, the load-more spinner otherwise.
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
