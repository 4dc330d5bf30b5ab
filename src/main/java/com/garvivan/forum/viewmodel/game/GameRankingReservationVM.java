/*
 * Keeps a paged list of game ranking rows and keeps each row in step with download, install,
 * network and subscription events. Pages of 10 come from the repository through
 * requestRankingPage, and the response handler uses `page` to decide whether appendRecords
 * replaces the rows or extends them. The download, network and subscribe handlers find rows in
 * `items` and tell `adapter` to redraw those positions. Those handlers only run after
 * registerEvents has been called.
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
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.GameRankingReservationBean;
import com.garvivan.forum.entity.game.GameSubscribeChangeBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Logger;
import unnamed.ResponseObserver;
import unnamed.Analytics;
import androidx.databinding.ObservableArrayList;
import unnamed.VoidAction;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.NetworkType;
import unnamed.GameRepository;
import unnamed.RxSchedulers;
import unnamed.GameRankingReservationItem;
import unnamed.AppPreferences;
import unnamed.DownloadManager;
import unnamed.EventBus;
import unnamed.GameRankingReservationAdapter;
import unnamed.SingleLiveEvent;

public class GameRankingReservationVM extends BaseViewModel<GameRepository> {

  /**
   * Rows filled by page loads. The event handlers find a row here by game id and use its index for
   * adapter.notifyItemChanged.
   */
  public ObservableList<GameRankingReservationItem> items = new ObservableArrayList<>();
  public ItemBinding<GameRankingReservationItem> itemBinding = ItemBinding.of(BR.vm, R.layout.item_game_ranking_reservation_layout);
  public GameRankingReservationAdapter adapter = new GameRankingReservationAdapter();

  /**
   * Page number of the last page requested, starting at 1. It goes up before a load-more request
   * and goes back down by one if that request fails.
   */
  public int page = 1;
  /**
   * Page count reported by the last successful response. It stays 0 until a response arrives.
   */
  public int totalPages;

  public BindingCommand refreshCommand = new BindingCommand<>(() -> resetAndLoad());
  /**
   * Ends load-more at once when the current page equals the reported count. Otherwise it asks for
   * the next page, so page 2 of 5 becomes a request for page 3.
   */
  public BindingCommand loadMoreCommand = new BindingCommand<>(new VoidAction() {
    @Override
    public void call() {
      if(page == totalPages) {
        uiEvents.loadMoreFinish.call();
        return;
      }
      page++;
      requestRankingPage();
    }
  });
  public RankingUiEvents uiEvents = new RankingUiEvents();

  public GameRankingReservationVM(@NonNull Application application, GameRepository model) {
    super(application, model);
  }

  /**
   * One-shot signals the view observes to stop its pull-to-refresh and load-more indicators.
   */
  public class RankingUiEvents {
    public SingleLiveEvent refreshFinish = new SingleLiveEvent<>();
    public SingleLiveEvent loadMoreFinish = new SingleLiveEvent<>();
    public SingleLiveEvent<GameRankingReservationItem> loadMoreEnd = new SingleLiveEvent<>();
  }

  /**
   * Pull-to-refresh always starts again from page 1, so the response replaces the list instead of
   * adding to it.
   */
  private void resetAndLoad() {
    resetPage();
    requestRankingPage();
  }

  public void resetPage() {
    page = 1;
  }

  /**
   * Builds one row model per record, each bound to this view model. When records is empty nothing
   * changes, so a refresh that returns no rows leaves the old rows on screen.
   */
  public void appendRecords(BasePageResponseBean<GameRankingReservationBean> bean) {
    if (CollectionUtils.isNotEmpty(bean.records)) {
      // A first page drops the old rows and removes download tasks registered under the
      // class name.
      if(page == 1) {
        items.clear();
        DownloadManager.getInstance().removeByTag(GameRankingReservationVM.class.getName());
      }

      List<GameRankingReservationBean> rankingBeanList = new ArrayList<>();
      for(GameRankingReservationBean rankingItemBean: bean.records) {
        GameRankingReservationItem item = new GameRankingReservationItem(this, rankingItemBean);
        items.add(item);

        rankingBeanList.add(rankingItemBean);
      }
    }
  }

  /**
   * Requests the next page only while `page` is below the reported count. Unlike loadMoreCommand,
   * it sends no finish signal when it stops.
   */
  public void loadNextPage() {
    if(page < totalPages) {
      page += 1;
      requestRankingPage();
    }
  }

  /**
   * Opens the detail screen with the game id stored in the bundle under the key the detail
   * activity reads, then records a "ranking" analytics event.
   */
  public void openGameDetail(String gameId) {
    Bundle bundle = new Bundle();
    bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
    startActivity(GameDetailActivity.class, bundle);

    Analytics.track("ranking");
  }

  /**
   * Fetches the current page with a page size of 10. Both the success and failure paths read
   * `page` to tell a refresh apart from a load-more.
   */
  public void requestRankingPage() {
    model.getRankingPage(page, 10)
        .compose(RxSchedulers.ioToMain())
        .compose(RxSchedulers.handleResult())
        .doOnSubscribe(this)
        .subscribe(new ResponseObserver<BasePageResponseBean<GameRankingReservationBean>>() {
          @Override
          public void onSuccess(BasePageResponseBean<GameRankingReservationBean> bean) {
            Logger.log("bean===" + bean.total);
            appendRecords(bean);
            // This is stored after appendRecords runs, but appendRecords reads only `page`, so the
            // order does not change which rows appear.
            totalPages = bean.pages;
          }

          @Override
          public void onFailure(Throwable e) {
            // On a load-more failure, undoes the earlier increment so the next attempt asks for
            // the same page again. A failed request for page 3 leaves `page` at 2.
            if(page == 1) {
              uiEvents.refreshFinish.call();
            } else {
              uiEvents.loadMoreFinish.call();
              page--;
            }
          }

          @Override
          public void onComplete() {
            if(page == 1) {
              uiEvents.refreshFinish.call();
            } else {
              uiEvents.loadMoreFinish.call();
            }
          }
        });
  }

  /**
   * Clears the stopped flag on the first row whose game id matches and redraws only that row. Any
   * later row with the same id is left alone.
   */
  public final void onDownloadResumed(String embedGameID) {
    if (CollectionUtils.isNotEmpty(items)) {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).beanLiveData.get()
            .game.gameId.equals(embedGameID)) {
          GameRankingReservationBean gameBean = items.get(i).beanLiveData.get();
          gameBean.isStop = false;
          // Puts the changed bean back into the row's holder. The notifyItemChanged call below is
          // what forces the redraw.
          items.get(i).beanLiveData.set(gameBean);
          adapter.notifyItemChanged(i);
          break;
        }
      }
    }
  }

  /**
   * The row's data is not touched. The row is only redrawn so its download state is read again.
   */
  public final void onDownloadCompleted(String gameId) {
    if (CollectionUtils.isNotEmpty(items)) {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).beanLiveData.get().game.gameId.equals(gameId)) {
          GameRankingReservationBean itemA = items.get(i).beanLiveData.get();
          if (itemA != null) {
            adapter.notifyItemChanged(i);
            break;
          }
        }
      }
    }
  }

  /**
   * Ignores blank ids. Otherwise it redraws only the first row that matches.
   */
  public final void onDownloadDeleted(String gameId) {
    if (StringUtils.isEmpty(gameId)) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).beanLiveData.get().game.gameId.equals(gameId)) {
        adapter.notifyItemChanged(i);
        break;
      }
    }
  }

  /**
   * Same search as onDownloadResumed, but it sets the stopped flag so the row shows a paused
   * download.
   */
  public final void onDownloadStopped(String gameId) {
    if (StringUtils.isEmpty(gameId)) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).beanLiveData.get().game.gameId.equals(gameId)) {
        GameRankingReservationBean gameBean = items.get(i).beanLiveData.get();
        gameBean.isStop = true;
        items.get(i).beanLiveData.set(gameBean);
        adapter.notifyItemChanged(i);
        break;
      }
    }
  }

  /**
   * Package names are not matched against rows, so every row is redrawn.
   */
  private void onApkInstalled(String packageName) {
    adapter.notifyDataSetChanged();
  }

  private void onApkUninstalled(String packageName) {
    adapter.notifyDataSetChanged();
  }

  @SuppressLint("NotifyDataSetChanged")
  public final void onNetworkChanged(NetworkType networkType) {
    // The first two comparisons are implied by the third, so this block runs only for
    // TYPE_NOT_CONNECTED.
    if (networkType != NetworkType.TYPE_MOBILE && networkType != NetworkType.TYPE_WIFI
        && networkType == NetworkType.TYPE_NOT_CONNECTED) {
      // Mark every item that has a running download as stopped
      if (CollectionUtils.isNotEmpty(items)) {
        for (int i = 0; i < items.size(); i++) {
          // A row counts as having a download in progress when its game id is a key in
          // MyApplication.gameItems.
          if (MyApplication.gameItems
              .containsKey(items.get(i).beanLiveData.get().game.gameId)) {
            GameRankingReservationBean gameBean = items.get(i).beanLiveData.get();
            gameBean.isStop = true;
            items.get(i).beanLiveData.set(gameBean);
          }
        }
      }
      adapter.notifyDataSetChanged();
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  public final void refreshAll() {
    adapter.notifyDataSetChanged();
  }

  @SuppressLint("NotifyDataSetChanged")
  public final void onSubscribeChanged(GameSubscribeChangeBean changeBean) {
    if(CollectionUtils.isNotEmpty(items)) {
      for(GameRankingReservationItem item: items) {
        if(item.beanLiveData.get() != null && item.beanLiveData.get().game != null && item.beanLiveData.get().game.gameId.equals(changeBean.id)) {
          item.beanLiveData.get().subscription.subscribedFlag = changeBean.subscribeFlag;
          item.beanLiveData.set(item.beanLiveData.get());
          adapter.notifyItemChanged(items.indexOf(item));
        }
      }
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  public void registerEvents() {
    EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class,
        embedGameID -> onDownloadResumed(embedGameID));
    EventBus.getDefault()
        .register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, (gameID) -> onDownloadCompleted(gameID));
    EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_CLEAR", () -> refreshAll());
    EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class,
        (embedGameID) -> onDownloadDeleted(embedGameID));
    EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class,
        (embedGameID) -> onDownloadStopped(embedGameID));
    EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class,
        (networkType) -> onNetworkChanged(networkType));
    EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class,
        (packageName) -> onApkInstalled(packageName));
    EventBus.getDefault().register(this, "TAG_APK_UNINSTALL", String.class,
        (packageName) -> onApkUninstalled(packageName));

    EventBus.getDefault().register(this, "TAG_GAME_SUBSCRIBE_CHANGE", GameSubscribeChangeBean.class, bean -> onSubscribeChanged(bean));
  }

  /**
   * Users who are not logged in are sent to LoginActivity and no request is made. On success it
   * clears the row's flag, redraws the row and broadcasts the change so other lists can update. A
   * failure leaves everything unchanged.
   */
  public void unsubscribe(String gameId, GameRankingReservationItem item) {
    if(!AppPreferences.isLoggedIn()) {
      startActivity(LoginActivity.class);
      return;
    }
    model.unsubscribeGame(gameId)
        .compose(RxSchedulers.ioToMain())
        .compose(RxSchedulers.handleResult())
        .doOnSubscribe(this)
        .subscribe(new ResponseObserver<String>() {
          @Override
          public void onSuccess(String s) {
            item.beanLiveData.get().subscription.subscribedFlag = false;
            item.beanLiveData.set(item.beanLiveData.get());

            adapter.notifyItemChanged(items.indexOf(item));
            GameSubscribeChangeBean changeBean = new GameSubscribeChangeBean(gameId, false);
            EventBus.getDefault().send(changeBean, "TAG_GAME_SUBSCRIBE_CHANGE");
          }

          @Override
          public void onFailure(Throwable e) {

          }
        });
  }

  /**
   * Works like unsubscribe but sets the flag to true, with the same login check and the same
   * broadcast.
   */
  public void subscribe(String gameId, GameRankingReservationItem item) {
    if(!AppPreferences.isLoggedIn()) {
      startActivity(LoginActivity.class);
      return;
    }

    model.subscribeGame(gameId)
        .compose(RxSchedulers.ioToMain())
        .compose(RxSchedulers.handleResult())
        .doOnSubscribe(this)
        .subscribe(new ResponseObserver<String>() {
          @Override
          public void onSuccess(String s) {
            item.beanLiveData.get().subscription.subscribedFlag = true;
            item.beanLiveData.set(item.beanLiveData.get());

            adapter.notifyItemChanged(items.indexOf(item));

            GameSubscribeChangeBean changeBean = new GameSubscribeChangeBean(gameId, true);
            EventBus.getDefault().send(changeBean, "TAG_GAME_SUBSCRIBE_CHANGE");
          }

          @Override
          public void onFailure(Throwable e) {

          }
        });
  }
}
