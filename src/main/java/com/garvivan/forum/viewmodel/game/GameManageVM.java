/*
 * Turns the stored download records and the count of downloaded APKs awaiting install into
 * observable texts, visibilities and one-shot events for a download-summary panel. registerEvents
 * must run before any bus message reaches this view model. After that, each add, stop, delete,
 * completion, install, progress or clear message runs one of the refresh methods. filterGames is
 * the shared step that turns stored JSON strings into game beans. The first active game's stored
 * progress, or live progress events for the first running task, feed the progress display.
 * loadGameInfo fills gameItem, which downloadGame enqueues.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;
import com.liulishuo.okdownload.DownloadTask;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.activity.game.GameDownloadTaskActivity;
import com.garvivan.forum.entity.game.GameDownloadProgressBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.MyGameItemBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApkFileHelper;
import unnamed.DownloadManager;
import unnamed.GameDownloadStore;
import unnamed.DownloadTaskStore;
import unnamed.GameRecordBean;
import unnamed.GameRepository;
import unnamed.JsonUtils;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameManageVM extends BaseViewModel<GameRepository> {
    /**
     * Formatted with all_download_task_num_label. It holds the active-task count in
     * updateListState and the pending-install count in refreshCompletedState.
     */
    public ObservableField<String> countText = new ObservableField<>();
    public ObservableInt listVisibility = new ObservableInt(View.VISIBLE);
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> speedText = new ObservableField<>();
    public ObservableField<String> taskCountText = new ObservableField<>();
    /**
     * The default int is 0, the same value as View.VISIBLE, so the action area starts visible
     * until a refresh method runs.
     */
    public ObservableInt actionVisibility = new ObservableInt();
    public ObservableField<String> actionText = new ObservableField<>();
    public ObservableInt startVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt hintVisibility = new ObservableInt(View.VISIBLE);
    /**
     * One-shot values for the view: cover image URLs, a progress percentage from 0 to 100, and the
     * game loaded by loadGameInfo.
     */
    public class UiEvents {
        public SingleLiveEvent<List<String>> imageUrls = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> progress = new SingleLiveEvent<>();
        public SingleLiveEvent<MyGameItemBean> gameItemEvent = new SingleLiveEvent<>();
    }

    public UiEvents events = new UiEvents();
    /**
     * Set only by a successful loadGameInfo and read by downloadGame, so it stays null until a
     * game has been loaded.
     */
    public MyGameItemBean gameItem;

    public GameManageVM(@NonNull Application application, GameRepository model) {
        super(application, model);
    }
    public BindingCommand openDownloadCommand = new BindingCommand<>(() ->{
        openDownloadList();
    });


    private void openDownloadList() {
        startActivity(GameDownloadTaskActivity.class);
    }

    /**
     * Delete, stop and add-to-list messages all rebuild the full list state; the event string
     * itself is not read.
     */
    private void onDeleteTask(String event) {
        updateListState();
    }

    private void onStopTask(String event){
        updateListState();
    }

    private void onAddToRefresh(String event) {
        updateListState();
    }

    /**
     * An install changes only the pending count, so only the count and action area are recomputed;
     * progress, status and covers keep their values.
     */
    private void onApkInstall(String pkg) {
        updateInstallState();
    }

    private void onTaskCompleted(String event) {
        refreshCompletedState();
    }

    /**
     * Runs after a task completes. The action area is always recomputed. The complete state is
     * entered only when no active tasks remain and installs are pending. Example: 0 active records
     * and 2 pending installs give download_complete, progress 100, countText built with "2" and
     * taskCountText "2". With 1 active record, only the action area and taskCountText change.
     * actionVisibility and listVisibility are not touched here.
     */
    public void refreshCompletedState() {
        List<MyGameItemBean> gameItems = filterGames(DownloadTaskStore.getDownloadTaskIds());
        int pendingCount = ApkFileHelper.getPendingCount();
        actionText.set(StringUtils.getString(pendingCount > 0 ? R.string.wait_for_install : R.string.download_task));
        startVisibility.set(pendingCount > 0 ? View.VISIBLE : View.GONE);
        hintVisibility.set(pendingCount > 0 ? View.GONE : View.VISIBLE);
        if (gameItems.size() <= 0 && pendingCount > 0) {
            statusText.set(StringUtils.getString(R.string.download_complete));
            events.progress.setValue(100);
            countText.set(String.format(StringUtils.getString(R.string.all_download_task_num_label), String.valueOf(pendingCount)));
            progressVisibility.set(View.GONE);
            speedText.set("");
        }
        taskCountText.set(String.valueOf(pendingCount));
    }

    /**
     * Full recompute with three outcomes. With active records, progress comes from the first game
     * only, and covers come from all active games. With no active records but pending installs, it
     * shows the complete state with covers from the wait-install records. With neither, it hides
     * the action area and sends an empty cover list.
     */
    public void updateListState() {
        List<MyGameItemBean> gameItems = filterGames(DownloadTaskStore.getDownloadTaskIds());
        int pendingCount = ApkFileHelper.getPendingCount();
        taskCountText.set(String.valueOf(pendingCount));
        // The action area hides only when both the active list and the pending count are empty.
        actionVisibility.set(gameItems.size() <= 0 && pendingCount <= 0 ? View.GONE : View.VISIBLE);
        actionText.set(StringUtils.getString(pendingCount > 0 ? R.string.wait_for_install : R.string.download_task));
        // The start button and the hint swap visibility on the same pending-count test, so exactly
        // one of them shows.
        startVisibility.set(pendingCount > 0 ? View.VISIBLE : View.GONE);
        hintVisibility.set(pendingCount > 0 ? View.GONE : View.VISIBLE);
        List<String> urls = new ArrayList();
        if (gameItems.size() > 0) {
            // Stored progress is looked up by the first active game's id; other active games do
            // not affect the bar.
            int progress = GameDownloadStore.getInt(gameItems.get(0).id);
            // An empty in-memory task map means nothing is running even though records remain, so
            // the panel shows suspended and hides the bar instead of a percentage.
            if (CollectionUtils.isEmpty(MyApplication.downloadTasks.values())) {
                progressVisibility.set(View.GONE);
                statusText.set(StringUtils.getString(R.string.download_suspend));
            }else {
                progressVisibility.set(View.VISIBLE);
                statusText.set(String.valueOf(progress) + "%");
            }
            events.progress.setValue(progress);
            listVisibility.set(View.VISIBLE);
            countText.set(String.format(StringUtils.getString(R.string.all_download_task_num_label), String.valueOf(gameItems.size())));
            for (MyGameItemBean gameItem : gameItems) {
                // Games without a cover source add no URL, so the list can be shorter than the
                // game count.
                if (gameItem.portraitImage != null && !StringUtils.isEmpty(gameItem.portraitImage.src)) {
                    urls.add(gameItem.portraitImage.src);
                }
            }
        } else if (pendingCount > 0) {
            progressVisibility.set(View.GONE);
            statusText.set(StringUtils.getString(R.string.download_complete));
            events.progress.setValue(100);
            listVisibility.set(View.GONE);
            // Here the covers come from the wait-install records, because there are no active
            // records to take them from.
            List<MyGameItemBean> completedGames = filterGames(DownloadTaskStore.getWaitInstallIds());
            for (MyGameItemBean gameItem : completedGames) {
                if (gameItem.portraitImage != null && !StringUtils.isEmpty(gameItem.portraitImage.src)) {
                    urls.add(gameItem.portraitImage.src);
                }
            }
        }
        // Sent on every call, even when empty, so the view can clear covers left from an earlier
        // state.
        events.imageUrls.setValue(urls);
    }

    /**
     * A subset of updateListState that touches only the task count, the action visibility, the
     * action text, the start button and the hint.
     */
    public void updateInstallState() {
        List<MyGameItemBean> gameItems = filterGames(DownloadTaskStore.getDownloadTaskIds());
        int pendingCount = ApkFileHelper.getPendingCount();
        taskCountText.set(String.valueOf(pendingCount));
        actionVisibility.set(gameItems.size() <= 0 && pendingCount <= 0 ? View.GONE : View.VISIBLE);
        actionText.set(StringUtils.getString(pendingCount > 0 ? R.string.wait_for_install : R.string.download_task));
        startVisibility.set(pendingCount > 0 ? View.VISIBLE : View.GONE);
        hintVisibility.set(pendingCount > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A clear message only hides the action area; status, progress and count texts keep their last
     * values.
     */
    private void hideActions() {
        actionVisibility.set(View.GONE);
    }

    /**
     * Only progress for the first task in MyApplication.downloadTasks is shown, matched by task
     * tag; events for other tasks are dropped. With no running task but stored records left, the
     * panel shows suspended and clears the speed text.
     */
    public final void onDownloadProgress(GameDownloadProgressBean gameDownloadProgressBean) {
        ArrayList gameLists =new ArrayList(MyApplication.downloadTasks.values());
        if (CollectionUtils.isNotEmpty(gameLists)) {
            if (ObjectUtils.equals(((DownloadTask)gameLists.get(0)).getTag(),gameDownloadProgressBean.downloadTask.getTag())){
                events.progress.setValue(gameDownloadProgressBean.progress);
                progressVisibility.set(View.VISIBLE);
                speedText.set(gameDownloadProgressBean.speed.speed());
                statusText.set(gameDownloadProgressBean.progress + "%");
            }
        } else {
            if (CollectionUtils.isNotEmpty(DownloadTaskStore.getDownloadTaskIds())){
                statusText.set(StringUtils.getString(R.string.download_suspend));
                progressVisibility.set(View.GONE);
                speedText.set("");
            }
        }
    }

    /**
     * Wraps the current gameItem, which may be null if no game was loaded, in a request and hands
     * it to the download manager queue.
     */
    public void downloadGame(){
        GameDownloadRequestBean gameDownloadRequest = new GameDownloadRequestBean();
        gameDownloadRequest.gameItem = gameItem;
        DownloadManager.getInstance().enqueue(gameDownloadRequest);
    }

    /**
     * The request runs on the IO scheduler, its result is delivered on the main thread, and the
     * subscription is handed to this view model. A null result and any failure both leave gameItem
     * and the event unchanged.
     */
    public void loadGameInfo(String gameId){
        model.getGameInfo(gameId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(GameManageVM.this)
                .subscribe(new ResponseObserver<MyGameItemBean>() {
                    @Override
                    public void onSuccess(MyGameItemBean gameItem) {
                        if (gameItem==null){
                            return;
                        }
                        GameManageVM.this.gameItem = gameItem;
                        events.gameItemEvent.setValue(gameItem);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    // Parses stored download records and keeps the games that have a package name.
    public final List<MyGameItemBean> filterGames(List<String> games) {
        // Each entry is a JSON GameRecordBean whose json field holds a second JSON MyGameItemBean,
        // so two parses are needed per entry.
        List<MyGameItemBean> tmpList = new ArrayList();
        if (CollectionUtils.isNotEmpty(games)) {
            for (String gameStr : games) {
                GameRecordBean gameItem = JsonUtils.fromJson(gameStr, GameRecordBean.class);
                // Entries that fail the outer parse are skipped instead of aborting the whole
                // list.
                if (gameItem == null) continue;
                MyGameItemBean gameBean = JsonUtils.fromJson(gameItem.json, MyGameItemBean.class);
                if (gameBean != null && !StringUtils.isEmpty(gameBean.appPackageName)) {
                    tmpList.add(gameBean);
                }
            }
        }
        // Never null; null or empty input gives an empty list, which callers treat as "no games".
        return tmpList;
    }

    /**
     * Links eight bus tags to handlers for this instance. The game-info tag carries a game id that
     * goes straight to loadGameInfo.
     */
    public void registerEvents(){
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_PROGRESS", GameDownloadProgressBean.class,gameDownloadProgressBean -> onDownloadProgress(gameDownloadProgressBean));
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class, event -> onAddToRefresh(event));
        EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, apk -> onApkInstall(apk));
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, event -> onTaskCompleted(event));
        EventBus.getDefault().register(this, "TAG_MY_GAME_DOWNLOAD_GET_GAME_INFO", String.class, (event) -> loadGameInfo(event));
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_CLEAR", () ->hideActions());
        EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class, event -> onDeleteTask(event));
        EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class, event -> onStopTask(event));
    }
}
