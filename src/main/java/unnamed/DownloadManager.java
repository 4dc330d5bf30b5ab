package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.util.DownloadService;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Game APK downloads. A request starts at once in DownloadService (which runs two okdownload
 * tasks at a time and keeps them in MyApplication.downloadTasks by game id) or waits in
 * MyApplication.downloadRequests, announced as TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST so that
 * the lists redraw its row, until a task ends and DownloadService hands it back here. Its task is
 * kept for the task list only once it starts, so a waiting request a row cancels leaves none.
 * Stopping cancels the okdownload task, whose breakpoint stays, so a new request for the game
 * resumes it.
 * Progress goes to the views bound for a game id (MyApplication.downloadViews, one map of key to
 * views per game); a screen binds its rows under keys that start with its tag and unbinds them all
 * by that tag.
 */
public class DownloadManager {

    /** How many tasks DownloadService runs at once (its current and pending task). */
    private static final int MAX_RUNNING = 2;

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void enqueue(GameDownloadRequestBean request) {
        MyGameItemBean item = request.gameItem;
        if (item == null || MyApplication.downloadTasks.containsKey(item.id)
                || isWaiting(item.id) && !MyApplication.downloadRequests.contains(request)) {
            return;
        }
        item.isStop = false;
        if (MyApplication.downloadTasks.size() >= MAX_RUNNING) {
            MyApplication.downloadRequests.add(request);
            EventBus.getDefault().send(item.id, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST");
            return;
        }
        DownloadTaskStore.saveDownloadTask(item);
        Intent intent = new Intent(Utils.getApp(), DownloadService.class);
        intent.putExtra("TAG_DOWNLOAD_GAME_INFO", item);
        Utils.getApp().startService(intent);
    }

    public void addDownload(GameDownloadRequestBean request) {
        enqueue(request);
    }

    public void addTask(GameDownloadRequestBean request) {
        enqueue(request);
    }

    public void addRequest(GameDownloadRequestBean request) {
        enqueue(request);
    }

    /**
     * Stops the game's running task (okdownload keeps its breakpoint) and drops a waiting request.
     */
    public synchronized void stopDownload(String gameId) {
        for (Iterator<GameDownloadRequestBean> it = MyApplication.downloadRequests.iterator(); it.hasNext(); ) {
            GameDownloadRequestBean r = it.next();
            if (r.gameItem != null && r.gameItem.id.equals(gameId)) {
                it.remove();
            }
        }
        DownloadTask task = MyApplication.downloadTasks.get(gameId);
        if (task != null) {
            task.cancel();
        }
        MyGameItemBean item = MyApplication.gameItems.get(gameId);
        if (item != null) {
            item.isStop = true;
        }
    }

    public void pause(String gameId) {
        stopDownload(gameId);
    }

    public void pauseDownload(String gameId) {
        stopDownload(gameId);
    }

    public void stopTask(String gameId) {
        stopDownload(gameId);
    }

    /**
     * Stops the download and forgets the game's task; callers remove its files.
     */
    public void cancel(String gameId) {
        stopDownload(gameId);
        MyApplication.gameItems.remove(gameId);
    }

    public void cancelDownload(String gameId) {
        cancel(gameId);
    }

    public void deleteDownload(String gameId) {
        cancel(gameId);
        DownloadTaskStore.removeDownloadTask(gameId);
    }

    public synchronized void cancelAll() {
        MyApplication.downloadRequests.clear();
        OkDownload.with().downloadDispatcher().cancelAll();
        MyApplication.gameItems.clear();
    }

    /**
     * Whether the game's request waits for a free task: the lists show such a row's cancel button,
     * and a running task's progress only when this is false.
     */
    public boolean isDownloading(String gameId) {
        return isWaiting(gameId);
    }

    public boolean isLoading(String gameId) {
        return isDownloading(gameId);
    }

    public synchronized boolean isWaiting(String gameId) {
        for (GameDownloadRequestBean r : MyApplication.downloadRequests) {
            if (r.gameItem != null && r.gameItem.id.equals(gameId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * As isDownloading: the lists read it as a request waiting in the queue (their branch shows
     * only the cancel button that removes it), after their own check of the APK on the device.
     */
    public boolean isDownloaded(String gameId) {
        return isWaiting(gameId);
    }

    public boolean isDownloadFinished(String gameId) {
        return isDownloaded(gameId);
    }

    public boolean isCompleted(String gameId) {
        return isDownloaded(gameId);
    }

    public boolean isDownloadCompleted(String gameId) {
        return isDownloaded(gameId);
    }

    /**
     * Shows a progress percentage and a speed on every view bound for the game.
     */
    public void updateProgress(String gameId, int progress, String speed) {
        Map<String, GameDownloadViewBean> views = MyApplication.downloadViews.get(gameId);
        if (views == null) {
            return;
        }
        for (GameDownloadViewBean view : views.values()) {
            if (view.flikerProgressBar != null) {
                view.flikerProgressBar.setProgress(progress);
            }
            if (view.downloadSpeed != null) {
                view.downloadSpeed.setText(speed);
            }
        }
    }

    public void bindView(String gameId, String key, GameDownloadViewBean views) {
        MyApplication.downloadViews.computeIfAbsent(gameId, id -> new HashMap<>()).put(key, views);
    }

    public void registerView(String gameId, String key, GameDownloadViewBean views) {
        bindView(gameId, key, views);
    }

    public void attachView(String gameId, String key, GameDownloadViewBean views) {
        bindView(gameId, key, views);
    }

    public void addDownloadView(String gameId, String key, GameDownloadViewBean views) {
        bindView(gameId, key, views);
    }

    public void addMonitor(String gameId, String key, GameDownloadViewBean views) {
        bindView(gameId, key, views);
    }

    public void bindViewBean(String gameId, String key, GameDownloadViewBean views) {
        bindView(gameId, key, views);
    }

    public void unregisterView(String gameId, String key) {
        Map<String, GameDownloadViewBean> map = MyApplication.downloadViews.get(gameId);
        if (map != null) {
            map.remove(key);
        }
    }

    public void removeDownloadView(String gameId, String key) {
        unregisterView(gameId, key);
    }

    /**
     * Unbinds, for every game, the views whose key starts with the tag.
     */
    public void removeByTag(String tag) {
        for (Map<String, GameDownloadViewBean> map : MyApplication.downloadViews.values()) {
            map.keySet().removeIf(key -> key.startsWith(tag));
        }
    }

    public void unregister(String tag) {
        removeByTag(tag);
    }

    public void unbindViews(String tag) {
        removeByTag(tag);
    }

    public void clearByTag(String tag) {
        removeByTag(tag);
    }

    public void clearDownloadViews(String tag) {
        removeByTag(tag);
    }

    public void removeMonitors(String tag) {
        removeByTag(tag);
    }

    public void unregisterViews(String tag) {
        removeByTag(tag);
    }

    public void removeDownloadView(String tag) {
        removeByTag(tag);
    }
}
