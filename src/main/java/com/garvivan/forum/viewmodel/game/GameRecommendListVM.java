/*
 * Keeps a paged list of recommended games, with requests tied to a server-issued group id. Each
 * call to requestRecommendPage sends `page`, a size of 10 and the current groupId. On success it
 * stores the returned group and payload, then calls appendRecords, which replaces the rows on page
 * 1 and adds to them on later pages. A loading dialog is shown only while the list is empty. Once
 * registerEvents has been called, download, install and network events update rows matched by the
 * bean's id.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameRecommendBean;
import com.garvivan.forum.entity.game.GameRecommendItemBean;
import com.garvivan.forum.entity.game.NewGameRecommendBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Logger;
import unnamed.ResponseObserver;
import unnamed.GameRecommendFragment;
import unnamed.GameRecommendItem;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import unnamed.VoidAction;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.NetworkType;
import unnamed.GameRepository;
import io.reactivex.disposables.Disposable;
import unnamed.RxSchedulers;
import unnamed.DownloadManager;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.GameRecommendAdapter;

public class GameRecommendListVM extends BaseViewModel<GameRepository> {

  public int page = 1;
  /**
   * Group id returned with each page and sent back with later pages. A refresh sets it to null so
   * the first request goes out without one.
   */
  public String groupId;
  public int totalPages;
  public ItemBinding<GameRecommendItem> itemBinding = ItemBinding.of(BR.vm, R.layout.item_game_recommend);

  public ObservableList<GameRecommendItem> items = new ObservableArrayList<>();
  /**
   * Payload of the latest page. appendRecords reads its records from here rather than taking them
   * as an argument.
   */
  public ObservableField<GameRecommendBean> recommendData = new ObservableField<>();

  public GameRecommendAdapter adapter = new GameRecommendAdapter();

  public RecommendUiEvents uiEvents = new RecommendUiEvents();

  public BindingCommand refreshCommand = new BindingCommand<>(() -> resetAndLoad());
  /**
   * Uses `>=`, so load-more also stops when the count is 0 or when `page` has passed it.
   */
  public BindingCommand loadMoreCommand = new BindingCommand<>(new VoidAction() {
    @Override
    public void call() {
      if(page >= totalPages) {
        uiEvents.loadMoreFinish.call();
        return;
      }
      page++;
      requestRecommendPage();
    }
  });

  public GameRecommendListVM(@NonNull Application application, GameRepository model) {
    super(application, model);
  }

  /**
   * One-shot signals for the view: stopping the indicators, clearing its list, scrolling to the
   * top after a fresh first page, and showing text passed to postMessage.
   */
  public class RecommendUiEvents {
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent refreshFinish = new SingleLiveEvent<>();
    public SingleLiveEvent loadMoreFinish = new SingleLiveEvent<>();
    public SingleLiveEvent scrollToTop = new SingleLiveEvent<>();
    public SingleLiveEvent clearItems = new SingleLiveEvent<>();
  }

  /**
   * Rows are matched by the bean's own id. Only the first match is redrawn, and its data is left
   * as it is.
   */
  public final void onDownloadCompleted(String gameId) {
    if (CollectionUtils.isNotEmpty(items)) {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).beanLiveData.get().id.equals(gameId)) {
          GameRecommendItemBean itemA = items.get(i).beanLiveData.get();
          if (itemA != null) {
            adapter.notifyItemChanged(i);
            break;
          }
        }
      }
    }
  }

  /**
   * Clears the stopped flag on the first matching row and redraws that row.
   */
  public final void onDownloadAddedRefresh(String embedGameID) {
    if (CollectionUtils.isNotEmpty(items)) {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).beanLiveData.get()
            .id.equals(embedGameID)) {
          GameRecommendItemBean gameBean = items.get(i).beanLiveData.get();
          gameBean.isStop = false;
          items.get(i).beanLiveData.set(gameBean);
          adapter.notifyItemChanged(i);
          break;
        }
      }
    }
  }

  /**
   * Drops the group as well as the page number, so a refresh starts a new sequence instead of
   * continuing the old group.
   */
  private void resetAndLoad() {
    groupId = null;
    resetPage();
    requestRecommendPage();
  }

  public void resetPage() {
    page = 1;
  }

  /**
   * On page 1 it clears the rows, tells the view to clear its list and removes download tasks
   * tagged with the fragment's class name. After adding the rows it asks for a scroll to the top.
   * An empty records list changes nothing.
   */
  public void appendRecords() {
    if(CollectionUtils.isNotEmpty(recommendData.get().records)) {
      if(page == 1) {
        items.clear();
        uiEvents.clearItems.call();
        DownloadManager.getInstance().removeByTag(GameRecommendFragment.class.getName());
      }

      for(GameRecommendItemBean recommendItemBean: recommendData.get().records) {
        GameRecommendItem item = new GameRecommendItem(this, recommendItemBean);
        items.add(item);
      }

      if(page == 1) {
        uiEvents.scrollToTop.call();
      }
    }
  }

  /**
   * Requests the next page only while `page` is below the count, and sends no signal when it
   * stops.
   */
  public void loadNextPage() {
    if(page < totalPages) {
      page += 1;
      requestRecommendPage();
    }
  }

  /**
   * Shows the dialog only when the list is empty, so paging or refreshing a filled list shows no
   * dialog.
   */
  private void showLoadingIfEmpty(Disposable disposable) throws Exception {
    if(items.size() == 0) showDialog();
  }

  public void requestRecommendPage() {
    model.getRecommendPage(page, 10, groupId)
        .compose(RxSchedulers.ioToMain())
        .compose(RxSchedulers.handleResult())
        .doOnSubscribe(this)
        .doOnSubscribe(disposable -> showLoadingIfEmpty(disposable))
        .subscribe(new ResponseObserver<NewGameRecommendBean>() {
          @Override
          public void onSuccess(NewGameRecommendBean baseResponseBean) {
            // A null response or payload is ignored, so groupId, totalPages and the rows keep
            // their previous values.
            if(baseResponseBean == null || baseResponseBean.data == null) return;
            groupId = baseResponseBean.groupId;
            // This must be set before appendRecords, which reads the records from recommendData.
            recommendData.set(baseResponseBean.data);
            totalPages = baseResponseBean.data.pages;
            appendRecords();
            Logger.log("onSuccessResult bean===" + baseResponseBean.data.total);
          }

          @Override
          public void onFailure(Throwable e) {
            dismissDialog();
            // On a load-more failure, `page` goes back by one so the next attempt repeats that
            // page. A failed request for page 4 leaves `page` at 3.
            if(page == 1) {
              uiEvents.refreshFinish.call();
            } else {
              uiEvents.loadMoreFinish.call();
              page--;
            }
          }

          @Override
          public void onComplete() {
            dismissDialog();
            if(page == 1) {
              uiEvents.refreshFinish.call();
            } else {
              uiEvents.loadMoreFinish.call();
            }
          }
        });
  }

  /**
   * Ignores blank ids and redraws only the first matching row.
   */
  public final void onDownloadDeleted(String embedGameID) {
    if (StringUtils.isEmpty(embedGameID)) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).beanLiveData.get().id.equals(embedGameID)) {
        adapter.notifyItemChanged(i);
        break;
      }
    }
  }

  /**
   * Sets the stopped flag on the first matching row and redraws it.
   */
  public final void onDownloadStopped(String embedGameID) {
    if (StringUtils.isEmpty(embedGameID)) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).beanLiveData.get().id.equals(embedGameID)) {
        GameRecommendItemBean gameBean = items.get(i).beanLiveData.get();
        gameBean.isStop = true;
        items.get(i).beanLiveData.set(gameBean);
        adapter.notifyItemChanged(i);
        break;
      }
    }
  }

  private void onApkInstalled(String packageName) {
    adapter.notifyDataSetChanged();
  }

  private void onApkUninstalled(String packageName) {
    adapter.notifyDataSetChanged();
  }

  @SuppressLint("NotifyDataSetChanged")
  public final void onNetworkChanged(NetworkType networkType) {
    // This is true only for TYPE_NOT_CONNECTED. Rows whose id is a key in MyApplication.gameItems
    // are marked stopped, then every row is redrawn.
    if (networkType != NetworkType.TYPE_MOBILE && networkType != NetworkType.TYPE_WIFI
        && networkType == NetworkType.TYPE_NOT_CONNECTED) {
      // Mark every item that has a running download as stopped
      if (CollectionUtils.isNotEmpty(items)) {
        for (int i = 0; i < items.size(); i++) {
          if (MyApplication.gameItems.containsKey(items.get(i).beanLiveData.get().id)) {
            GameRecommendItemBean gameBean = items.get(i).beanLiveData.get();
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

  /**
   * Sends the text to the view through messageEvent as a single event.
   */
  public void postMessage(String message) {
    uiEvents.messageEvent.setValue(message);
  }

  @SuppressLint("NotifyDataSetChanged")
  public void registerEvents() {
    EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class,
        embedGameID -> onDownloadAddedRefresh(embedGameID));
    EventBus.getDefault()
        .register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, (embedGameID) -> onDownloadCompleted(embedGameID));
    EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_CLEAR", () -> refreshAll());
    EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class,
        (embedGameID) -> onDownloadDeleted(embedGameID));
    EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class,
        (embedGameID) -> onDownloadStopped(embedGameID));
    EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class,
        (networkType) -> onNetworkChanged(networkType));
    EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, (packageName) -> onApkInstalled(packageName));
    EventBus.getDefault().register(this, "TAG_APK_UNINSTALL", String.class, (packageName) -> onApkUninstalled(packageName));
  }
}
