/*
 * Runs a background service that downloads game APK files with OkDownload and reports each
 * download's progress and outcome. onStartCommand reads the game item from the intent and passes
 * it to startDownload, which checks the file names, builds a task that writes into the download
 * directory and enqueues it with a listener from createDownloadListener. That listener registers
 * the task in the shared MyApplication maps when it starts and saves progress while it runs. When
 * the task ends it records history and installs, retries, or cleans up, and then starts the next
 * queued request. currentTask and pendingTask track up to two tasks, and the service stops itself
 * once both are cleared.
 */
package com.garvivan.forum.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.entity.game.GameDownloadProgressBean;
import com.garvivan.forum.entity.game.MyGameItemBean;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import unnamed.Logger;
import unnamed.GameDownloadStore;
import unnamed.DownloadHistoryStore;
import unnamed.DownloadManager;
import unnamed.ApkFileHelper;
import unnamed.DownloadHistoryBean;
import unnamed.EventBus;
import unnamed.ContentParser;
import unnamed.JsonUtils;

public class DownloadService extends Service {
    public static final String TAG = DownloadService.class.getName();
    /**
     * Counts retries after SSL connection resets or socket timeouts. One counter is shared by both
     * kinds of failure. taskEnd allows a retry only while the count is below 3, and resets it to 0
     * whenever a task ends without being re-enqueued.
     */
    public int retryCount = 0;
    /**
     * currentTask takes the first task started while it is empty. pendingTask takes a second task
     * only if it is empty too, so a third concurrent start is enqueued but neither field tracks
     * it. taskEnd clears a slot by comparing tags, not references.
     */
    public DownloadTask currentTask, pendingTask;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started with an intent, never bound.
        return null;
    }

    /**
     * Starts at most one request per call, the oldest in MyApplication.downloadRequests, and
     * removes it from the list. With an empty list or no network connection nothing happens and
     * the request stays queued.
     */
    public final void startNextQueuedTask() {
        if (MyApplication.downloadRequests.size() > 0 && NetworkUtils.isConnected()) {
            DownloadManager.getInstance().enqueue(MyApplication.downloadRequests.get(0));
            MyApplication.downloadRequests.remove(0);
        }
    }

    /**
     * Builds and enqueues one download for the given game, writing <package>.apk into the download
     * directory.
     */
    public final void startDownload(MyGameItemBean gameItemBean) {
        // Creates the directory if it is missing, so that the canonical-path checks below and the
        // download target both resolve against an existing folder.
        FileUtils.createOrExistsDir(getDownloadDir());
        File directory = new File(getDownloadDir());
        // Rejects a package name that would put the .apk or the .dltemp marker anywhere other than
        // directly inside the directory, such as a name containing a slash or "..". Such an item
        // is logged and never downloaded.
        if (!isDirectChild(directory, gameItemBean.appPackageName + ".apk")
                || !isDirectChild(directory, gameItemBean.appPackageName + ".dltemp")) {
            Logger.debug(TAG, "startDownload: invalid file name " + gameItemBean.appPackageName);
            return;
        }
        // 设置任务参数
        DownloadTask task = new DownloadTask.Builder(gameItemBean.downloadUrl, directory)
                .setFilename(gameItemBean.appPackageName + ".apk")
                // 最小间隔回调时间
                .setMinIntervalMillisCallbackProcess(500)
                // 已完成也不跳过
                .setPassIfAlreadyCompleted(false)
                .setPriority(10)
                .build();
        // The game id becomes the tag. DownloadManager progress updates, the events sent, and the
        // slot matching in taskEnd all read it back.
        task.setTag(gameItemBean.id);
        if (currentTask == null) {
            currentTask = task;
        } else {
            if (pendingTask == null) {
                pendingTask = task;
            }
        }
        // 开启任务
        task.enqueue(createDownloadListener(gameItemBean));
    }

    /**
     * Creates the listener for one game item. Each callback closes over gameItem, so the maps,
     * stores and file paths it touches are keyed by that item's id and package name.
     */
    public final DownloadListener4WithSpeed createDownloadListener(MyGameItemBean gameItem) {
        return new DownloadListener4WithSpeed() {
            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                                  boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                BreakpointInfo breakpointInfo = task.getInfo();
                if (breakpointInfo != null) {
                    long currentOffset = breakpointInfo.getTotalOffset();
                    long contentLength = breakpointInfo.getTotalLength();
                }
                Logger.debug(TAG, "infoReady: ");
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex,
                                      long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
                Logger.debug(TAG, "progressBlock: ");
            }

            // Called at intervals of at least 500 ms, per the builder setting. Turns the byte
            // offset into a whole percentage for DownloadManager, the persisted store and EventBus
            // subscribers.
            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset,
                                 @NonNull SpeedCalculator taskSpeed) {
                //创建一个事件类
                GameDownloadProgressBean gameDownloadProgressBean = new GameDownloadProgressBean();
                //对事件类进行赋值
                gameDownloadProgressBean.downloadTask = task;
                gameDownloadProgressBean.speed = taskSpeed;
                gameDownloadProgressBean.currentOffset = currentOffset;
                //计算下载比例并缓存
                int progress = (int) (ContentParser.divide(currentOffset,
                        task.getInfo().getTotalLength(), 2) * 100.0);
                // The offset/length ratio is taken to two decimal places, multiplied by 100 and
                // truncated to an int, so a ratio of 0.37 becomes 37 and the percentage moves in
                // whole steps.
                gameDownloadProgressBean.progress = progress;
                //更新下载进度
                DownloadManager.getInstance().updateProgress(String.valueOf(gameDownloadProgressBean
                        .downloadTask.getTag()), progress, gameDownloadProgressBean.speed.speed());
                // Progress is persisted per game id only while the .apk file exists. taskEnd later
                // reads this value to tell whether a cancelled or failed task ever made progress.
                String appPath = downloadDirOf(DownloadService.this) + "/"
                        + gameItem.appPackageName + ".apk";
                if (ApkFileHelper.exists(appPath)) {
                    GameDownloadStore.putInt(
                            gameItem.id,
                            progress
                    );
                }
                EventBus.getDefault().send(gameDownloadProgressBean, "TAG_DOWNLOAD_TASK_PROGRESS");
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info,
                                 @NonNull SpeedCalculator blockSpeed) {
                Logger.debug(TAG, "blockEnd: ");
            }

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                // Creates the .dltemp marker next to the .apk. Then it registers the task, an
                // empty view map and the game item under the game id in the shared maps, and asks
                // the game list to refresh.
                FileUtils.createOrExistsFile(downloadDirOf(DownloadService.this) + "/"
                        + gameItem.appPackageName + ".dltemp");
                MyApplication.downloadTasks.put(gameItem.id, task);
                MyApplication.downloadViews.put(gameItem.id, new HashMap<>());
                MyApplication.gameItems.put(gameItem.id, gameItem);
                EventBus.getDefault().send(gameItem.id, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST");
                Logger.debug(TAG, "taskStart: " + task.getTag());
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex,
                                     @NonNull Map<String, List<String>> requestHeaderFields) {
                BreakpointInfo breakpointInfo = task.getInfo();
                if (breakpointInfo != null) {
                    long currentOffset = breakpointInfo.getTotalOffset();
                    long contentLength = breakpointInfo.getTotalLength();
                    Logger.debug(TAG, "connectStart\u8fdb\u5ea6\uff1a" + currentOffset);
                }
                Logger.debug(TAG, "connectStart: ");
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex,
                                   int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                Logger.debug(TAG, "connectEnd: ");
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                                @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                // Handles three outcomes: completed; cancelled; or any other error, which may be
                // retried before cleanup.
                Logger.debug(TAG, "taskEnd\uff1a" + cause);
                //下载完成
                if (cause == EndCause.COMPLETED) {
                    // Stored progress drops back to 0 after completion; the finished state lives
                    // in the history record instead.
                    GameDownloadStore.putInt(
                            gameItem.id,
                            0
                    );
                    DownloadHistoryBean downloadHistoryBean =
                            new DownloadHistoryBean();
                    // Sets both flags before serializing, so the saved history JSON shows the
                    // download as stopped and finished.
                    gameItem.isStop = true;
                    gameItem.isFinishDownload = true;
                    downloadHistoryBean.gameItemBeanJson = JsonUtils.toJson(gameItem);
                    downloadHistoryBean.id = gameItem.id;

                    DownloadHistoryStore.save(downloadHistoryBean);
                    //删除这个缓存记录
                    DownloadHistoryStore.delete(String.valueOf(task.getTag()));
                    // Removes the .dltemp marker created in taskStart. After that, listeners are
                    // told of completion, the map entries are dropped, the next queued request
                    // starts and the APK is handed to the installer.
                    ApkFileHelper.deleteFile(gameItem.appPackageName + ".dltemp");
                    //发送下载完成事件
                    EventBus.getDefault().send(String.valueOf(task.getTag()), "TAG_DOWNLOAD_TASK_COMPLETED");
                    //在下载map里移除
                    removeTaskEntries(DownloadService.this, gameItem.id);
                    //开始下一个任务
                    scheduleNextTask(DownloadService.this);
                    //开始安装
                    AppUtils.installApp(ApkFileHelper.getApkPath(gameItem.appPackageName));
                } else {
                    //下载未完成
                    if (cause == EndCause.CANCELED) {
                        //没有下载进度就已经取消了
                        if (GameDownloadStore.getInt(gameItem.id) == 0) {
                            //删除这个缓存记录
                            DownloadHistoryStore.delete(String.valueOf(task.getTag()));
                        }
                        // A cancel releases the task's map entries and lets the next queued
                        // request start. The cached record was deleted just above only if no
                        // progress had been stored.
                        removeTaskEntries(DownloadService.this, gameItem.id);
                        scheduleNextTask(DownloadService.this);
                        EventBus.getDefault().send(String.valueOf(task.getTag()), "TAG_STOP_ONE_DOWNLOAD_TASK");
                    } else {
                        //其他错误
                        if (realCause != null) {
                            //SSL连接被重置，重试
                            if (realCause instanceof SSLException
                                    && !StringUtils.isEmpty(realCause.getMessage())
                                    && realCause.getMessage().contains("Connection reset by peer")
                                    && getRetryCount(DownloadService.this) < 3) {
                                // Re-enqueues the same task with this same listener and returns
                                // before all cleanup, so the task keeps its slot and map entries.
                                // The count goes 0→1→2→3, which allows three retries. A fourth
                                // matching failure falls through to the error path.
                                incrementRetryCount(DownloadService.this);
                                task.setTag(gameItem.id);
                                task.enqueue(this);
                                return;
                            }
                            //网络超时，重试
                            if (realCause instanceof SocketTimeoutException
                                    && getRetryCount(DownloadService.this) < 3) {
                                // Same retry path for socket timeouts, drawing on the one counter
                                // shared with SSL resets.
                                incrementRetryCount(DownloadService.this);
                                task.setTag(gameItem.id);
                                task.enqueue(this);
                                return;
                            }
                        }
                        //没有下载进度就报错，删除这个缓存记录
                        if (GameDownloadStore.getInt(gameItem.id) == 0) {
                            // Drops the cached record only if no progress was ever stored for this
                            // game.
                            DownloadHistoryStore.delete(String.valueOf(task.getTag()));
                        }
                        removeTaskEntries(DownloadService.this, gameItem.id);
                        scheduleNextTask(DownloadService.this);
                        EventBus.getDefault().send(task.getTag(), "TAG_STOP_ONE_DOWNLOAD_TASK");
                    }
                }
                // Frees whichever tracking slot holds a task with an equal tag and nulls that
                // task's tag. A tag held by neither slot changes nothing here.
                if (task.getTag() != null) {
                    if (getCurrentTask(DownloadService.this) != null
                            && getCurrentTask(DownloadService.this).getTag() != null
                            && task.getTag().equals(
                            getCurrentTask(DownloadService.this).getTag())) {
                        getCurrentTask(DownloadService.this).setTag(null);
                        setCurrentTask(DownloadService.this, null);
                    } else if (getPendingTask(DownloadService.this) != null
                            && getPendingTask(DownloadService.this).getTag() != null
                            && task.getTag().equals(
                            getPendingTask(DownloadService.this).getTag())) {
                        getPendingTask(DownloadService.this).setTag(null);
                        setPendingTask(DownloadService.this, null);
                    }
                }
                // Resets the retry counter and clears this task's tag. Once neither slot holds a
                // task, stopSelf ends the service.
                retryCount = 0;
                task.setTag(null);
                if (getCurrentTask(DownloadService.this) == null && getPendingTask(DownloadService.this) == null) {
                    stopSelf();
                }
            }
        };
    }

    /**
     * Directory under ApkFileHelper's root where the APK files and .dltemp markers are written.
     */
    public final String getDownloadDir() {
        return ApkFileHelper.getRootDir() + "/mola_download";
    }

    /**
     * Resolves dir/name canonically and accepts it only when its parent equals the canonical dir.
     * For example, "com.x.apk" passes, while "../com.x.apk" or "a/b.apk" resolve to another parent
     * and fail. An IOException during resolution also counts as a rejection.
     */
    private static boolean isDirectChild(File dir, String name) {
        try {
            File parent = new File(dir, name).getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Static forwarders called from the anonymous listener. Each reads or writes the fields of the
     * service instance passed in.
     */
    public static void removeTaskEntries(DownloadService downloadService, String tag) {
        downloadService.removeTaskMaps(tag);
    }

    public static void scheduleNextTask(DownloadService downloadService) {
        downloadService.startNextQueuedTask();
    }

    public static int getRetryCount(DownloadService downloadService) {
        return downloadService.retryCount;
    }

    public static int incrementRetryCount(DownloadService downloadService) {
        // Post-increment, so the value returned is the count before it was raised; the callers
        // ignore it.
        return downloadService.retryCount++;
    }

    public static DownloadTask getCurrentTask(DownloadService downloadService) {
        return downloadService.currentTask;
    }

    public static DownloadTask setCurrentTask(DownloadService downloadService, DownloadTask task) {
        return downloadService.currentTask = task;
    }

    public static DownloadTask getPendingTask(DownloadService downloadService) {
        return downloadService.pendingTask;
    }

    public static DownloadTask setPendingTask(DownloadService downloadService, DownloadTask task) {
        return downloadService.pendingTask = task;
    }

    public static String downloadDirOf(DownloadService downloadService) {
        return downloadService.getDownloadDir();
    }

    /**
     * Drops the task and its view map for the game id. The entry that taskStart put into
     * MyApplication.gameItems is left in place.
     */
    public final void removeTaskMaps(String tag) {
        MyApplication.downloadTasks.remove(tag);
        MyApplication.downloadViews.remove(tag);
    }

    public static String getTag2() {
        return TAG;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts a download only when the intent carries the serialized game item. A null intent,
        // or one without that extra, just falls through to the default return value.
        if (intent != null && intent.hasExtra("TAG_DOWNLOAD_GAME_INFO")) {
            MyGameItemBean appInfoBean = (MyGameItemBean) intent
                    .getSerializableExtra("TAG_DOWNLOAD_GAME_INFO");
            SharedPreferences preferences = getSharedPreferences("game_download_task",
                    Context.MODE_PRIVATE);
            startDownload(appInfoBean);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
