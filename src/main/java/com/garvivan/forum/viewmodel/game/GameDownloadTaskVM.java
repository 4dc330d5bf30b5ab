/*
 * Manages a list of game downloads split into two groups, games waiting to be installed and
 * download tasks, each group led by a header row. loadTasks reads stored task JSON, keeps an entry
 * only when its APK file state fits the group, and passes both lists to rebuildList. rebuildList
 * fills items with string-tagged headers and rows, and itemBinding picks each row's layout from
 * that tag. On each bind, the adapter works out a row's controls from the download manager,
 * MyApplication's shared task maps, stored progress in GameDownloadStore, files on disk and
 * install state, then wires the start, pause and remove clicks. Event-bus messages subscribed in
 * registerMessages move finished downloads into the waiting group, react to installs and mark rows
 * paused when the network drops.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDownloadTaskActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.view.CustomDownloadSpeedText;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ApkFileHelper;
import unnamed.ContentParser;
import unnamed.DownloadManager;
import unnamed.DownloadTaskStore;
import unnamed.FileSizeUtils;
import unnamed.GameDownloadStore;
import unnamed.GameItemViewModel;
import unnamed.GameRepository;
import unnamed.HeaderItem;
import unnamed.JsonUtils;
import unnamed.JsonWrapper;
import unnamed.NetworkType;
import unnamed.TaggedViewModel;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

/**
 * The order of items matters: waiting header, its rows, download header, its rows.
 * updateHeadersAfterRemoval and onDownloadCompleted find and count rows by these string tags and
 * by that order.
 */
public class GameDownloadTaskVM extends BaseViewModel<GameRepository> {

    /**
     * 列表显示状态
     */
    public ObservableInt emptyVisibility = new ObservableInt();

    public GameDownloadTaskVM(@NonNull Application application, GameRepository repository) {
        super(application, repository);
    }

    /**
     * One-shot events for observers. itemChange carries a row's position after a download is
     * started, refreshList fires after a finished download is moved, toastTitle comes from
     * setTitle, reloadTrigger comes from refreshCommand, and itemUpdate comes from onApkInstalled.
     */
    public class DownloadUiEvents {
        public SingleLiveEvent<Integer> itemChange = new SingleLiveEvent<>();
        public SingleLiveEvent<String> refreshList = new SingleLiveEvent<>();
        public SingleLiveEvent<String> toastTitle = new SingleLiveEvent<>();
        public SingleLiveEvent<String> reloadTrigger = new SingleLiveEvent<>();
        public SingleLiveEvent<GameItemViewModel> itemUpdate = new SingleLiveEvent<>();
    }

    public DownloadUiEvents uiEvents = new DownloadUiEvents();

    /**
     * Carries no payload; the observer of reloadTrigger does the actual reload.
     */
    private void notifyRefresh() {
        uiEvents.reloadTrigger.call();
    }

    public BindingCommand refreshCommand = new BindingCommand<>(this::notifyRefresh);

    /**
     * 列表数据
     */
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();

    /**
     * Rebinds only the row at pos, which runs onBindBinding again for that row.
     */
    public void refreshItem(int pos) {
        adapter.notifyItemChanged(pos);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    //按类型选择列表项布局
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((binder, pos, item) -> {
        // The tag is the String stored with setData; any other tag leaves the binder unset. Both
        // layouts use the same variable id.
        String tag = (String) item.getData();
        if ("HEADER_WAIT_INSTALL".equals(tag) || "HEADER_DOWNLOAD_TASK".equals(tag)) {
            //分组头部布局
            binder.set(4, R.layout.item_my_game_header_layout);
        } else if ("ITEM_WAIT_INSTALL".equals(tag) || "ITEM_DOWNLOAD_TASK".equals(tag)) {
            //游戏条目布局
            binder.set(4, R.layout.item_my_game_layout);
        }
    });

    /**
     * Call this only after the row has been removed from items, as deleteTask does, so that
     * countItems sees what is left. Example: the header shows 3 and one row is deleted, so 2
     * remain, the count drops to 2 and the title is reformatted. If the last row is deleted, 0
     * remain and the header itself is removed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateHeadersAfterRemoval(String itemTag) {
        if (itemTag.equals("ITEM_WAIT_INSTALL")) {
            int waitIdx = findHeaderIndex("HEADER_WAIT_INSTALL");
            if (waitIdx != -1) {
                HeaderItem header = (HeaderItem) items.get(waitIdx);
                int remaining = countItems("ITEM_WAIT_INSTALL");
                // The recount only decides whether the header stays. The number shown comes from
                // decrementing header.count.
                if (remaining >= 1) {
                    header.count--;
                    header.title.set(String.format(Utils.getApp().getString(R.string.wait_for_install_label), String.valueOf(header.count)));
                    adapter.notifyDataSetChanged();
                } else {
                    items.remove(waitIdx);
                }
            }
        } else if (itemTag.equals("ITEM_DOWNLOAD_TASK")) {
            int downloadIdx = findHeaderIndex("HEADER_DOWNLOAD_TASK");
            if (downloadIdx != -1) {
                HeaderItem header = (HeaderItem) items.get(downloadIdx);
                int remaining = countItems("ITEM_DOWNLOAD_TASK");
                if (remaining >= 1) {
                    header.count--;
                    header.title.set(String.format(Utils.getApp().getString(R.string.all_download_task_label), String.valueOf(header.count)));
                    adapter.notifyDataSetChanged();
                } else {
                    items.remove(downloadIdx);
                }
            }
        }
        // VISIBLE while any entry remains and GONE once the list is empty; the same rule is
        // applied in rebuildList and onDownloadCompleted.
        emptyVisibility.set(CollectionUtils.isNotEmpty(items) ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void postItemUpdate(GameItemViewModel itemViewModel) {
        uiEvents.itemUpdate.setValue(itemViewModel);
    }

    /**
     * Scans the game rows, skipping headers, and posts the first row whose package name matches.
     * Later duplicates are not visited.
     */
    public final void onApkInstalled(String packageName) {
        if (CollectionUtils.isNotEmpty(items)) {
            for (TaggedViewModel vm : items) {
                if (vm instanceof GameItemViewModel) {
                    GameItemViewModel itemViewModel = (GameItemViewModel) vm;
                    if (itemViewModel.gameItem.get().appPackageName.equals(packageName)) {
                        postItemUpdate(itemViewModel);
                        break;
                    }
                }
            }
        }
    }

    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item instanceof HeaderItem) {
                //nothing
            } else {
                GameItemViewModel viewModel = (GameItemViewModel) item;
                MyGameItemBean itemBean = viewModel.gameItem.get();
                // If no bean is set yet, the row keeps only the base binding.
                if (itemBean == null) return;
                // Read once per bind and used by both the first branch and the third branch.
                boolean isDownloading = DownloadManager.getInstance().isDownloading(itemBean.id);
                TextView tvTag = binding.getRoot().findViewById(R.id.tv_tag);
                CustomDownloadSpeedText downloadSpeedText = binding.getRoot().findViewById(R.id.download_speed_text);
                ShapeTextView tvStartInstall = binding.getRoot().findViewById(R.id.tv_start_install);
                TextView tvTime = binding.getRoot().findViewById(R.id.tv_time);
                TextView tvParse = binding.getRoot().findViewById(R.id.tv_parse);
                TextView tvName = binding.getRoot().findViewById(R.id.tv_name);
                FlikerProgressBar currentProgress = binding.getRoot().findViewById(R.id.current_progress);
                ShapedImageView stopPause = binding.getRoot().findViewById(R.id.stop_pause);
                tvName.setTextColor(ColorUtils.getColor(R.color.tip_highlight_text));
                tvParse.setVisibility(View.INVISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                String gameSize = FileSizeUtils.format(itemBean.packageSize);
                // Shows the formatted version together with the package size converted to readable
                // units.
                tvTime.setText(String.format(StringUtils.getString(R.string.apk_version_and_size_label), ContentParser.formatVersion(itemBean.versionName), gameSize));

                ShapeTextView tvInstall = binding.getRoot().findViewById(R.id.tv_install);
                ShapeTextView tvStopPause = binding.getRoot().findViewById(R.id.tv_stop_pause);
                // The branches are tested in order and the first match wins. This one catches a
                // partial download with no live task, for example a temp file plus a stored
                // progress of 40 after a restart. The row shows a paused bar at 40, and setting
                // isStop sends later binds into the isStop branch instead.
                if (ApkFileHelper.hasTempFile(itemBean.appPackageName) && GameDownloadStore.getInt(itemBean.id) != 0 && !MyApplication.downloadTasks.containsKey(itemBean.id) && !itemBean.isStop && !isDownloading) {//暂停下载
                    tvStopPause.setVisibility(View.VISIBLE);
                    currentProgress.setVisibility(View.VISIBLE);
                    tvInstall.setVisibility(View.GONE);
                    tvTag.setVisibility(View.VISIBLE);
                    stopPause.setVisibility(View.GONE);
                    downloadSpeedText.setVisibility(View.GONE);
                    tvStartInstall.setVisibility(View.GONE);
                    currentProgress.setProgress(GameDownloadStore.getInt(itemBean.id));
                    itemBean.isStop = true;
                    currentProgress.setStop(true);
                    tvTag.setText(StringUtils.getString(R.string.has_stop));
                } else if (ApkFileHelper.hasApkFile(itemBean.appPackageName) && !AppUtils.isAppInstalled(itemBean.appPackageName)) {//等待安装
                    tvStopPause.setVisibility(View.GONE);
                    currentProgress.setVisibility(View.GONE);
                    tvInstall.setVisibility(View.VISIBLE);
                    stopPause.setVisibility(View.GONE);
                    tvTag.setVisibility(View.VISIBLE);
                    downloadSpeedText.setVisibility(View.GONE);
                    tvStartInstall.setVisibility(View.GONE);
                    tvTag.setText(StringUtils.getString(R.string.download_completed));
                } else if (isDownloading) {//正在下载
                    tvStopPause.setVisibility(View.GONE);
                    currentProgress.setVisibility(View.GONE);
                    tvInstall.setVisibility(View.GONE);
                    tvTag.setVisibility(View.GONE);
                    downloadSpeedText.setVisibility(View.GONE);
                    tvStartInstall.setVisibility(View.GONE);
                    stopPause.setVisibility(View.VISIBLE);
                } else if (itemBean.isStop) {//已经暂停了
                    downloadSpeedText.setVisibility(View.GONE);
                    stopPause.setVisibility(View.GONE);
                    tvStartInstall.setVisibility(View.GONE);
                    currentProgress.setStop(false);
                    if (GameDownloadStore.getInt(itemBean.id) != 0) {//已经开启过下载了
                        tvStopPause.setVisibility(View.VISIBLE);
                        currentProgress.setVisibility(View.VISIBLE);
                        tvTag.setVisibility(View.VISIBLE);
                        tvInstall.setVisibility(View.GONE);
                        tvTag.setText(StringUtils.getString(R.string.has_stop));
                        currentProgress.setProgress(GameDownloadStore.getInt(itemBean.id));
                        currentProgress.setStop(true);
                    } else {
                        tvInstall.setVisibility(View.VISIBLE);
                        tvTag.setVisibility(View.GONE);
                        currentProgress.setVisibility(View.GONE);
                        tvStopPause.setVisibility(View.GONE);
                        currentProgress.setProgress(0.0F);
                    }
                } else if (MyApplication.downloadTasks.containsKey(itemBean.id)) {//正在队列中
                    tvStopPause.setVisibility(View.VISIBLE);
                    tvInstall.setVisibility(View.GONE);
                    currentProgress.setVisibility(View.VISIBLE);
                    currentProgress.setProgress(GameDownloadStore.getInt(itemBean.id));
                    downloadSpeedText.setVisibility(View.VISIBLE);
                    stopPause.setVisibility(View.GONE);
                    tvStartInstall.setVisibility(View.GONE);
                    tvTag.setVisibility(View.GONE);
                } else if (AppUtils.isAppInstalled(itemBean.appPackageName)) {//已安装
                    tvStopPause.setVisibility(View.GONE);
                    currentProgress.setVisibility(View.GONE);
                    stopPause.setVisibility(View.GONE);
                    tvStartInstall.setVisibility(View.GONE);
                    tvInstall.setVisibility(View.VISIBLE);
                    tvTag.setVisibility(View.GONE);
                    downloadSpeedText.setVisibility(View.GONE);
                } else if (GameDownloadStore.getInt(itemBean.id) != 0) {//已存在下载记录
                    tvStopPause.setVisibility(View.VISIBLE);
                    tvInstall.setVisibility(View.GONE);
                    downloadSpeedText.setVisibility(View.GONE);
                    currentProgress.setVisibility(View.VISIBLE);
                    stopPause.setVisibility(View.GONE);
                    tvStartInstall.setVisibility(View.GONE);
                    itemBean.isStop = true;
                    currentProgress.setProgress(GameDownloadStore.getInt(itemBean.id));
                    currentProgress.setStop(true);
                } else {
                    tvStopPause.setVisibility(View.VISIBLE);
                    currentProgress.setVisibility(View.VISIBLE);
                    tvTag.setVisibility(View.GONE);
                    downloadSpeedText.setVisibility(View.VISIBLE);
                    tvInstall.setVisibility(View.GONE);
                    stopPause.setVisibility(View.GONE);
                    tvStartInstall.setVisibility(View.GONE);
                }

                //判断是否安装万细节
                if (AppUtils.isAppInstalled(itemBean.appPackageName)) {
                    // This runs after the branch chain, so an installed app always gets the open
                    // label even when its APK file is also present.
                    tvInstall.setText(StringUtils.getString(R.string.button_open));
                } else if (ApkFileHelper.hasApkFile(itemBean.appPackageName)) {
                    tvInstall.setText(StringUtils.getString(R.string.install));
                }

                //开始下载或开始安装监听
                tvStartInstall.setOnClickListener(v -> {
                    // Clears the stop flag before enqueueing. The position is looked up at click
                    // time, so removals made since the bind are taken into account.
                    itemBean.isStop = false;
                    startDownload(GameDownloadTaskVM.this, itemBean);
                    uiEvents.itemChange.setValue(items.indexOf(viewModel));
                });
                //监听暂停
                currentProgress.setOnClickListener(v -> {
                    // Tapping the bar toggles it. A stopped bar re-enqueues the item and posts the
                    // row's current position. A running bar stops the download and rebinds only
                    // this row.
                    int currentPos = items.indexOf(viewModel);
                    // isStopped reads the state set at the end of the bind. The stop path calls
                    // stopDownload and then rebinds the row, so the branch chain shows it paused.
                    if (currentProgress.isStopped()) {
                        itemBean.isStop = false;
                        startDownload(GameDownloadTaskVM.this, itemBean);
                        uiEvents.itemChange.setValue(currentPos);
                    } else {
                        itemBean.isStop = true;
                        DownloadManager.getInstance().stopDownload(itemBean.id);
                        adapter.notifyItemChanged(currentPos);
                    }
                });

                // Runs after all the branches, so the bar's final stop state always equals
                // itemBean.isStop. That overrides the setStop calls above and is the value the
                // click toggle reads.
                currentProgress.setStop(itemBean.isStop);
                // Removes the pending request for this game. The row is rebound only if a matching
                // request is found.
                stopPause.setOnClickListener(view -> {
                    itemBean.isStop = true;
                    removeRequestAt(GameDownloadTaskVM.this, items.indexOf(viewModel), itemBean.id);
                });

                GameDownloadViewBean viewBean = new GameDownloadViewBean();
                viewBean.downloadSpeed = downloadSpeedText;
                viewBean.flikerProgressBar = currentProgress;
                // The key is the activity class name followed by the game id, so each bind of the
                // same game attaches under the same key. This lets the manager route speed and
                // progress updates to this row's views.
                DownloadManager.getInstance().attachView(itemBean.id, GameDownloadTaskActivity.class.getName() + itemBean.id, viewBean);
            }
        }
    };

    /**
     * Static forwarder used from the adapter's click handlers.
     */
    public static void removeRequestAt(GameDownloadTaskVM vm, int pos, String id) {
        vm.removeDownloadRequest(pos, id);
    }

    public static void startDownload(GameDownloadTaskVM vm, MyGameItemBean gameItem) {
        vm.enqueueDownload(gameItem);
    }

    /**
     * Waiting rows lose their stored record and are announced. Download rows are cancelled through
     * the manager when the id is in MyApplication.gameItems, and in that case no event is sent.
     * The files, stored progress and row are cleared next. Header bookkeeping must follow
     * items.remove.
     */
    public void deleteTask(GameItemViewModel viewModel) {
        boolean isNeedPost = true;
        if (String.valueOf(viewModel.getData()).equals("ITEM_WAIT_INSTALL")) {
            DownloadTaskStore.removeWaitInstallTask(viewModel.gameItem.get().id);
            isNeedPost = true;
        } else if (String.valueOf(viewModel.getData()).equals("ITEM_DOWNLOAD_TASK")) {
            if (MyApplication.gameItems.containsKey(viewModel.gameItem.get().id)) {
                isNeedPost = false;
                DownloadManager.getInstance().cancel(viewModel.gameItem.get().id);
            } else {
                isNeedPost = true;
            }
            DownloadTaskStore.removeDownloadTask(viewModel.gameItem.get().id);
        }
        //移除临时文件
        ApkFileHelper.deleteFile(viewModel.gameItem.get().appPackageName + ".apk");
        ApkFileHelper.deleteFile(viewModel.gameItem.get().appPackageName + ".dltemp");
        GameDownloadStore.putInt(viewModel.gameItem.get().id, 0);
        items.remove(viewModel);
        updateHeadersAfterRemoval(String.valueOf(viewModel.getData()));
        if (isNeedPost) {
            // Also sent for rows carrying any other tag, because isNeedPost starts out true.
            EventBus.getDefault().send(viewModel.gameItem.get().id, "TAG_DELETE_ONE_DOWNLOAD_TASK");
        }
    }

    /**
     * Removes only the first request whose game id matches. The break right after remove stops the
     * loop before it moves on over the changed collection.
     */
    public final void removeDownloadRequest(int pos, String gameId) {
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean requestBean : MyApplication.downloadRequests) {
                if (gameId.equals(requestBean.gameItem.id)) {
                    MyApplication.downloadRequests.remove(requestBean);
                    adapter.notifyItemChanged(pos);
                    break;
                }
            }
        }
    }

    /**
     * A group whose list is null or empty gets no header at all. Example: 2 waiting and 3
     * downloads give 7 entries: header(2), 2 rows, header(3), 3 rows. Each header count starts at
     * its list size.
     */
    public final void rebuildList(List<MyGameItemBean> waitInstalls, List<MyGameItemBean> downloads) {
        items.clear();
        if (CollectionUtils.isNotEmpty(waitInstalls)) {
            HeaderItem waitHeader = new HeaderItem(this, waitInstalls.size(), String.format(Utils.getApp().getString(R.string.wait_for_install_label), String.valueOf(waitInstalls.size())));
            waitHeader.setData("HEADER_WAIT_INSTALL");
            items.add(waitHeader);
            for (MyGameItemBean gameItem : waitInstalls) {
                TaggedViewModel<BaseViewModel> itemVM = new GameItemViewModel(this, gameItem);
                itemVM.setData("ITEM_WAIT_INSTALL");
                items.add(itemVM);
            }
        }
        if (CollectionUtils.isNotEmpty(downloads)) {
            HeaderItem downloadHeader = new HeaderItem(this, downloads.size(), String.format(Utils.getApp().getString(R.string.all_download_task_label), String.valueOf(downloads.size())));
            downloadHeader.setData("HEADER_DOWNLOAD_TASK");
            items.add(downloadHeader);
            for (MyGameItemBean gameItem : downloads) {
                TaggedViewModel<BaseViewModel> itemVM = new GameItemViewModel(this, gameItem);
                itemVM.setData("ITEM_DOWNLOAD_TASK");
                items.add(itemVM);
            }
        }
        emptyVisibility.set(CollectionUtils.isNotEmpty(items) ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the title on through toastTitle.
     */
    public void setTitle(String title) {
        uiEvents.toastTitle.setValue(title);
    }

    /**
     * An empty id opens nothing. A null type and any type not matched below open
     * TopicDetailActivity. Image and video types open their own screens. Every path passes the id
     * under the same key.
     */
    public void openTopic(String topicId, TopicTypeEnum topicType) {
        if(StringUtils.isEmpty(topicId)) return;
        if(topicType == null) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
            startActivity(TopicDetailActivity.class, bundle);
            return;
        }
        switch (topicType) {
            case SEPARATE_IMAGE:
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailV2Activity.class, bundle);
                break;
            case SEPARATE_VIDEO:
                bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicVideoActivity.class, bundle);
                break;
            default:
                bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Wraps the bean in a new request and hands it to DownloadManager; enqueueing only queues it.
     */
    public final void enqueueDownload(MyGameItemBean gameItem) {
        GameDownloadRequestBean requestBean = new GameDownloadRequestBean();
        requestBean.gameItem = gameItem;
        DownloadManager.getInstance().enqueue(requestBean);
    }

    /**
     * Only HeaderItem entries are compared, so game rows never match. Returns the first match, or
     * -1 when that group has no header.
     */
    public final int findHeaderIndex(String tag) {
        for (int i = 0; i < items.size(); i++) {
            TaggedViewModel item = items.get(i);
            if (item instanceof HeaderItem) {
                if (String.valueOf(item.getData()).equals(tag)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Counts every entry with the tag, headers included. Header tags differ from row tags, so
     * passing an ITEM_ tag counts rows only.
     */
    public final int countItems(String tag) {
        int count = 0;
        if (CollectionUtils.isNotEmpty(items)) {
            for (TaggedViewModel item : items) {
                if (String.valueOf(item.getData()).equals(tag)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Cancels every download before deleting files in the download subfolder. It then clears both
     * stored task lists and all progress, empties the list and broadcasts the clear.
     */
    public void clearAll() {
        DownloadManager.getInstance().cancelAll();
        FileUtils.deleteFilesInDir(ApkFileHelper.downloadDir() + "/mola_download");
        DownloadTaskStore.clearDownloadTasks();
        DownloadTaskStore.clearWaitInstallTasks();
        GameDownloadStore.clear();
        items.clear();
        emptyVisibility.set(View.GONE);
        EventBus.getDefault().sendNoMsg("TAG_DOWNLOAD_TASK_CLEAR");
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onNetworkChanged(NetworkType type) {
        if (type == NetworkType.TYPE_MOBILE || type == NetworkType.TYPE_WIFI) {
        } else if (type == NetworkType.TYPE_NOT_CONNECTED) {
            if (CollectionUtils.isNotEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof GameItemViewModel) {
                        if (MyApplication.gameItems.containsKey(((GameItemViewModel) (items.get(i))).gameItem.get().id)) {
                            MyGameItemBean itemBean = ((GameItemViewModel) (items.get(i))).gameItem.get();
                            itemBean.isStop = true;
                            ((GameItemViewModel) (items.get(i))).gameItem.set(itemBean);
                        }
                    }
                }
            }
            // Rebinds every row so the new stop flags show as paused bars.
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onDownloadCompleted(String id) {
        if (CollectionUtils.isNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                TaggedViewModel vm = items.get(i);
                if (vm instanceof GameItemViewModel) {
                    GameItemViewModel itemVM = (GameItemViewModel) vm;
                    if (itemVM.gameItem.get().id.equals(id)) {
                        itemVM.gameItem.get().isStop = true;
                        itemVM.gameItem.get().isFinishDownload = true;
                        vm.setData("ITEM_WAIT_INSTALL");

                        int downloadIdx = findHeaderIndex("HEADER_DOWNLOAD_TASK");
                        if (downloadIdx != -1) {
                            HeaderItem header = (HeaderItem) items.get(downloadIdx);
                            header.count--;
                            header.title.set(String.format(Utils.getApp().getString(R.string.all_download_task_label), String.valueOf(header.count)));
                        }

                        int waitIdx = findHeaderIndex("HEADER_WAIT_INSTALL");
                        if (waitIdx == -1) {
                            HeaderItem waitHeader = new HeaderItem(this, 1, String.format(Utils.getApp().getString(R.string.wait_for_install_label), String.valueOf(1)));
                            waitHeader.setData("HEADER_WAIT_INSTALL");
                            items.add(0, waitHeader);
                            items.add(1, vm);
                            items.remove(i + 2);
                        } else {
                            HeaderItem header = (HeaderItem) items.get(waitIdx);
                            header.count++;
                            header.title.set(String.format(Utils.getApp().getString(R.string.wait_for_install_label), String.valueOf(header.count)));
                            // Index 1 is directly under the waiting header, which rebuildList and
                            // the branch above always place first.
                            items.add(1, vm);
                            items.remove(i + 1);
                        }
                        break;
                    }
                }
            }
            // Drops the download header only when it is left as the last entry with no rows under
            // it.
            if (countItems("ITEM_DOWNLOAD_TASK") == 0) {
                int downloadIdx = findHeaderIndex("HEADER_DOWNLOAD_TASK");
                if (downloadIdx == items.size() - 1) {
                    items.remove(items.size() - 1);
                }
            }
            uiEvents.refreshList.call();
        }
        emptyVisibility.set(CollectionUtils.isNotEmpty(items) ? View.VISIBLE : View.GONE);
    }

    /**
     * Each stored string is a JsonWrapper whose data field holds the bean's JSON. Waiting entries
     * are kept only if their APK file exists. Download entries are kept only if it does not exist,
     * so a download whose APK is finished is left out of the download group.
     */
    public void loadTasks() {
        //下载任务
        List<String> downloadTaskIds = DownloadTaskStore.getDownloadTaskIds();
        //等待安装
        List<String> waitInstallIds = DownloadTaskStore.getWaitInstallIds();
        List<MyGameItemBean> waitInstallItems = new ArrayList<>();
        List<MyGameItemBean> downloadTaskItems = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(waitInstallIds)) {
            for (String id : waitInstallIds) {
                JsonWrapper jsonWrapper = JsonUtils.fromJson(id, JsonWrapper.class);
                MyGameItemBean gameItem = JsonUtils.fromJson(jsonWrapper.data, MyGameItemBean.class);
                if (gameItem != null && !StringUtils.isEmpty(gameItem.appPackageName) && ApkFileHelper.hasApkFile(gameItem.appPackageName)) {
                    waitInstallItems.add(gameItem);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(downloadTaskIds)) {
            for (String id : downloadTaskIds) {
                JsonWrapper jsonWrapper = JsonUtils.fromJson(id, JsonWrapper.class);
                MyGameItemBean gameItem = JsonUtils.fromJson(jsonWrapper.data, MyGameItemBean.class);
                if (gameItem != null && !StringUtils.isEmpty(gameItem.appPackageName) && !ApkFileHelper.hasApkFile(gameItem.appPackageName)) {
                    downloadTaskItems.add(gameItem);
                }
            }
        }
        rebuildList(waitInstallItems, downloadTaskItems);
    }

    /**
     * The error message is subscribed with an empty handler.
     */
    public void registerMessages() {
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, this::onDownloadCompleted);
        EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, this::onApkInstalled);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ERROR", String.class, s -> {
        });
        EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class, this::onNetworkChanged);
    }

}
