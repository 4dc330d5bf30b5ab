/*
 * Drives the "my games" list. It sends the package names found on the device to the repository and
 * builds a flat list of header rows and game rows, installed games first and uninstalled ones
 * after. It then pages in further uninstalled games. When a game row binds, the adapter decides
 * which download or install control is visible from the download manager state, stored progress,
 * APK files on disk, static task maps in MyApplication and the bean's isStop flag. Event-bus
 * handlers set up by registerMessengers change those flags and ask the adapter to rebind rows.
 * Progress bars are registered with DownloadManager under this class name plus the game id, and
 * are dropped on each refresh and when the view model is cleared.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.game.AppPackageNameListBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.game.MyGameParentBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ResponseObserver;
import androidx.databinding.ObservableArrayList;
import unnamed.TaggedViewModel;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.NetworkType;
import unnamed.GameRepository;
import unnamed.HeaderItem;
import unnamed.GameItemViewModel;
import unnamed.GameDownloadStore;
import unnamed.AppPackageHelper;
import unnamed.RxSchedulers;
import unnamed.DownloadManager;
import unnamed.ApkFileHelper;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class MyGameVM extends BaseViewModel<GameRepository> {
    /**
     * Query sent to getMyGameList: requestGames fills appPackageNameList, onRefreshCommand resets
     * current to 1, and loadMore advances current one page at a time.
     */
    public AppPackageNameListBean mQueryBean = new AppPackageNameListBean();

    /**
     * One-shot signals for the screen: loadMoreDone and refreshDone end the list's loading states,
     * installDone reports an install, and emptyState tells whether the refreshed result had no
     * games at all.
     */
    public class UiEvents {
        public SingleLiveEvent loadMoreDone = new SingleLiveEvent();
        public SingleLiveEvent refreshDone = new SingleLiveEvent();
        public SingleLiveEvent installDone = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> emptyState = new SingleLiveEvent<Boolean>();
    }

    /**
     * Mixed list of HeaderItem and GameItemViewModel rows; each row's data tag, "header" or
     * "item", selects its layout in itemBinding.
     */
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<TaggedViewModel>();
    /**
     * The cast assumes every row's data is a String tag. Rows are only ever tagged "header" or
     * "item" in refreshGameList and appendUninstalledGames.
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String itemType = (String) item.getData();
        if ("header".equals(itemType)) {
            itemBinding.set(BR.vm, R.layout.item_my_game_header_layout);
        } else if ("item".equals(itemType)) {
            itemBinding.set(BR.vm, R.layout.item_my_game_layout);
        }
    });

    /**
     * Data binding alone does not drive the download controls. onBindBinding runs the normal
     * binding first and then sets visibility, progress and click listeners on the row's views by
     * hand, every time a row is bound or rebound.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item instanceof HeaderItem) {
                //标题项
            } else {
                //游戏项
                GameItemViewModel itemViewModel = (GameItemViewModel) item;
                MyGameItemBean itemBean = itemViewModel.entity.get();
                if(itemBean == null) return;
                // Read once before the branches so the first and third conditions see the same
                // answer for this bind.
                boolean isDownloading = DownloadManager.getInstance().isDownloading(itemBean.id);
                ImageView mIvVersionDot = binding.getRoot().findViewById(R.id.iv___version_dot);
                TextView mTvVersionUpdate = binding.getRoot().findViewById(R.id.tv___version_update);
                ShapeTextView mTvHasInstalled = binding.getRoot().findViewById(R.id.tv___has_installed);
                TextView mTvPlayHours = binding.getRoot().findViewById(R.id.tv___play_hours);
                TextView mTvGameTitle = binding.getRoot().findViewById(R.id.tv___game_title);
                FlikerProgressBar mPbDownloadProgress = binding.getRoot().findViewById(R.id.pb___download_progress);
                ShapeTextView mTvDownloadStart = binding.getRoot().findViewById(R.id.tv___download_start);
                ShapeTextView mTvInstallGame = binding.getRoot().findViewById(R.id.tv___install_game);
                ShapedImageView mIvRemoveDownload = binding.getRoot().findViewById(R.id.iv___remove_download);
                ShapeTextView mTvStopDownload = binding.getRoot().findViewById(R.id.tv___stop_download);
                mTvGameTitle.setTextColor(ColorUtils.getColor(R.color.color___black));

                int versionCode=0;
                //显示累计时长
                mTvPlayHours.setVisibility((itemBean.playHours == 0d) ? View.GONE : View.VISIBLE);
                mTvPlayHours.setText(String.format(StringUtils.getString(R.string.str___play_times_prefix), itemBean.playHours));
                mIvVersionDot.setVisibility(View.GONE);
                mTvVersionUpdate.setVisibility(View.GONE);
                boolean isInstalled = AppUtils.isAppInstalled(itemBean.appPackageName);
                if (isInstalled) {
                     versionCode = AppUtils.getAppVersionCode(itemBean.appPackageName);
                    mTvHasInstalled.setText(Utils.getApp().getString(R.string.str_has_installed));
                    // An update is offered when the server's versionCode is higher than the
                    // installed one, for example remote 12 against installed 10. Equal or lower
                    // codes leave the dot and label hidden.
                    if (itemBean.versionCode > versionCode) {
                        mTvVersionUpdate.setText(StringUtils.getString(R.string.str_version_update));
                        mIvVersionDot.setVisibility(View.VISIBLE);
                        mTvVersionUpdate.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.getRoot().findViewById(R.id.tv___version_tips).setVisibility(View.GONE);
                    mTvHasInstalled.setText(Utils.getApp().getString(R.string.str_download_un_install_try));
                }
                // The branches are tested in order and the first match wins. This one covers a
                // partial APK on disk with stored progress but no live task, no stop flag and no
                // active download, for example after a restart at 40%. It shows a stopped bar at
                // 40 and sets isStop, so the next bind falls into the isStop branch.
                if (ApkFileHelper.isDownloadFileExists(itemBean.appPackageName) && GameDownloadStore.getInt(itemBean.id) != 0 && !MyApplication.downloadTasks.containsKey(itemBean.id) && !itemBean.isStop && !isDownloading) {
                    mTvStopDownload.setVisibility(View.VISIBLE);
                    mTvHasInstalled.setVisibility(View.GONE);
                    mPbDownloadProgress.setVisibility(View.VISIBLE);
                    mTvInstallGame.setVisibility(View.GONE);
                    mIvRemoveDownload.setVisibility(View.GONE);
                    mTvDownloadStart.setVisibility(View.GONE);
                    mPbDownloadProgress.setProgress(GameDownloadStore.getInt(itemBean.id));
                    itemBean.isStop = true;
                    mPbDownloadProgress.setStop(true);
                } else if (ApkFileHelper.isApkDownloaded(itemBean.appPackageName) && !AppUtils.isAppInstalled(itemBean.appPackageName)) {
                    //下载完毕未安装
                    mTvStopDownload.setVisibility(View.GONE);
                    mTvHasInstalled.setVisibility(View.GONE);
                    mPbDownloadProgress.setVisibility(View.GONE);
                    mTvInstallGame.setVisibility(View.VISIBLE);
                    mIvRemoveDownload.setVisibility(View.GONE);
                    mTvDownloadStart.setVisibility(View.GONE);
                } else if (isDownloading) {
                    // While the download manager reports this id as active, only the remove icon
                    // is shown and the progress bar stays hidden.
                    mTvStopDownload.setVisibility(View.GONE);
                    mTvHasInstalled.setVisibility(View.GONE);
                    mPbDownloadProgress.setVisibility(View.GONE);
                    mTvInstallGame.setVisibility(View.GONE);
                    mTvDownloadStart.setVisibility(View.GONE);
                    mIvRemoveDownload.setVisibility(View.VISIBLE);
                } else if (itemBean.isStop) {
                    mTvHasInstalled.setVisibility(View.GONE);
                    mIvRemoveDownload.setVisibility(View.GONE);
                    mTvInstallGame.setVisibility(View.GONE);
                    mTvDownloadStart.setVisibility(View.GONE);
                    // Resets the bar's stop state before choosing; the final setStop after the
                    // branches overrides whatever this branch leaves.
                    mPbDownloadProgress.setStop(false);
                    if (GameDownloadStore.getInt(itemBean.id) != 0) {
                        mPbDownloadProgress.setVisibility(View.VISIBLE);
                        mTvStopDownload.setVisibility(View.VISIBLE);
                        mTvHasInstalled.setVisibility(View.GONE);
                        mPbDownloadProgress.setProgress(GameDownloadStore.getInt(itemBean.id));
                        mPbDownloadProgress.setStop(true);
                    } else {
                        mTvHasInstalled.setVisibility(View.VISIBLE);
                        mTvStopDownload.setVisibility(View.GONE);
                        mPbDownloadProgress.setProgress(0);
                        mPbDownloadProgress.setVisibility(View.GONE);
                    }
                } else if (MyApplication.downloadTasks.containsKey(itemBean.id)) {
                    // A task held in MyApplication.downloadTasks shows a running bar at the stored
                    // progress, without touching isStop.
                    mTvStopDownload.setVisibility(View.VISIBLE);
                    mTvHasInstalled.setVisibility(View.GONE);
                    mPbDownloadProgress.setVisibility(View.VISIBLE);
                    mPbDownloadProgress.setProgress(GameDownloadStore.getInt(itemBean.id));
                    mTvInstallGame.setVisibility(View.GONE);
                    mTvDownloadStart.setVisibility(View.GONE);
                    mIvRemoveDownload.setVisibility(View.GONE);
                } else if (AppUtils.isAppInstalled(itemBean.appPackageName)) { //已安装
                    //安装完成
                    mTvStopDownload.setVisibility(View.GONE);
                    // This branch is reached only when every download-related condition above
                    // failed, so an installed game with a pending download still shows its
                    // download controls.
                    mTvHasInstalled.setVisibility(View.VISIBLE);
                    mPbDownloadProgress.setVisibility(View.GONE);
                    mIvRemoveDownload.setVisibility(View.GONE);
                    mTvDownloadStart.setVisibility(View.GONE);
                    mTvInstallGame.setVisibility(View.GONE);
                } else if (GameDownloadStore.getInt(itemBean.id) != 0) {
                    //进度均已存在 未安装
                    mTvStopDownload.setVisibility(View.VISIBLE);
                    mTvHasInstalled.setVisibility(View.GONE);
                    mPbDownloadProgress.setVisibility(View.VISIBLE);
                    mIvRemoveDownload.setVisibility(View.GONE);
                    mTvDownloadStart.setVisibility(View.GONE);
                    mTvInstallGame.setVisibility(View.GONE);
                    // Stored progress without a file or task is treated as paused, so tapping the
                    // bar takes the resume path.
                    itemBean.isStop = true;
                    mPbDownloadProgress.setProgress(GameDownloadStore.getInt(itemBean.id));
                    mPbDownloadProgress.setStop(true);
                } else {
                    // Fallback with no download trace and no install: only the status label from
                    // the install check above is shown.
                    mTvStopDownload.setVisibility(View.GONE);
                    mTvHasInstalled.setVisibility(View.VISIBLE);
                    mPbDownloadProgress.setVisibility(View.GONE);
                    mIvRemoveDownload.setVisibility(View.GONE);
                    mTvDownloadStart.setVisibility(View.GONE);
                    mTvInstallGame.setVisibility(View.GONE);
                }
                // Listeners are set on every bind because row views are recycled. The position is
                // looked up with indexOf at click time, so it reflects the list as it is then, not
                // as it was at bind time.
                mIvRemoveDownload.setOnClickListener((v) -> {
                    onRemoveClick(itemBean, items.indexOf(itemViewModel), v);
                });

                // Clears the stop flag and broadcasts the game id on the get-info tag; starting
                // the download is left to whichever listener handles that tag.
                mTvDownloadStart.setOnClickListener(v -> {
                    itemBean.isStop = false;
                    EventBus.getDefault().send(itemBean.id, "TAG_MY_GAME_DOWNLOAD_GET_GAME_INFO");
                });
                // Tapping the bar toggles: a stopped bar asks for a resume through the same tag as
                // the start button. A running bar pauses in DownloadManager and broadcasts the
                // stop tag, which this view model handles itself in onDownloadStopped.
                mPbDownloadProgress.setOnClickListener(v -> {
                    if (mPbDownloadProgress.isStopped()) {
                        itemBean.isStop = false;
                        EventBus.getDefault().send(itemBean.id, "TAG_MY_GAME_DOWNLOAD_GET_GAME_INFO");
                    } else {
                        DownloadManager.getInstance().pause(itemBean.id);
                        EventBus.getDefault().send(itemBean.id, "TAG_STOP_ONE_DOWNLOAD_TASK");
                    }
                });
                // The bean's flag has the last word on the bar's state. For example, the isStop
                // branch with zero progress sets false but ends stopped here because isStop is
                // still true.
                mPbDownloadProgress.setStop(itemBean.isStop);
                // Installs only when the APK is fully downloaded and the file lookup returns a
                // non-null file.
                mTvInstallGame.setOnClickListener(v -> {
                    if (ApkFileHelper.isApkDownloaded(itemBean.appPackageName)) {
                        File apkTargetFile = ApkFileHelper.getApkFile(itemBean.appPackageName);
                        if (apkTargetFile != null) {
                            AppUtils.installApp(apkTargetFile);
                        }
                    }
                });
                // The bar is wrapped in a view bean and registered under this class name plus the
                // game id. removeMonitors with the class name, in refresh and onCleared, is meant
                // to detach these bars.
                GameDownloadViewBean downloadViewBean = new GameDownloadViewBean();
                downloadViewBean.flikerProgressBar = mPbDownloadProgress;
                //按游戏id登记进度条视图
                DownloadManager.getInstance().addMonitor(itemBean.id, MyGameVM.class.getName() + itemBean.id, downloadViewBean);
            }

        }
    };

    public UiEvents uiEvents = new UiEvents();

    /**
     * Page count of the uninstalled section. It is set only when a refresh returns uninstalled
     * records, so while it stays 0 every loadMore stops at once.
     */
    public int totalPages = 0;

    public BindingCommand loadMoreCommand = new BindingCommand(this::loadMore);
    public BindingCommand refreshCommand = new BindingCommand(this::onRefreshCommand);

    public MyGameVM(@NonNull Application application, GameRepository repository) {
        super(application, repository);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Detaches the registered progress bars so download callbacks stop reaching views of a
        // discarded list.
        DownloadManager.getInstance().removeMonitors(MyGameVM.class.getName());
    }



    private void loadMore() {
        // With current 2 and totalPages 2, this only ends the loading state. With current 1 and
        // totalPages 3, current becomes 2 and the next page is requested.
        if (mQueryBean.current >= totalPages) {
            uiEvents.loadMoreDone.call();
            return;
        }
        mQueryBean.current += 1;
        requestMoreGames();
    }

    public void requestMoreGames() {
        // Reuses the package list captured by the last requestGames; with none, nothing is
        // requested.
        if (CollectionUtils.isEmpty(mQueryBean.appPackageNameList)) {
            return;
        }
        model.getMyGameList(mQueryBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<MyGameParentBean>() {
                    @Override
                    public void onSuccess(MyGameParentBean parentBean) {
                        // Only the uninstalled records of later pages are appended to the end of
                        // the list, with no new header.
                        appendUninstalledGames(parentBean);
                    }

                    @Override
                    public void onComplete() {
                        uiEvents.loadMoreDone.call();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Rolls the page back so the next loadMore retries the same page instead
                        // of skipping it.
                        mQueryBean.current -= 1;
                        uiEvents.loadMoreDone.call();
                    }
                });
    }

    private void onRefreshCommand() {
        // A refresh always restarts from page 1; refreshGameList then rebuilds the list from
        // scratch.
        mQueryBean.current = 1;
        requestGames();
    }

    public void requestGames() {
        // The package list is taken from the device on every refresh, so installs and uninstalls
        // since the last call are included.
        mQueryBean.appPackageNameList = AppPackageHelper.INSTANCE.getPackageNameList();
        if (CollectionUtils.isEmpty(mQueryBean.appPackageNameList)) {
            return;
        }

        model.getMyGameList(mQueryBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<MyGameParentBean>() {
                    @Override
                    public void onSuccess(MyGameParentBean itemBean) {
                        //刷新我的游戏列表
                        refreshGameList(itemBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure only the loading state ends and the current rows stay; on
                        // success refreshGameList fires refreshDone.
                        uiEvents.refreshDone.call();
                    }
                });
    }


    public void toGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        startActivity(GameDetailActivity.class, bundle);
    }

    /**
     * Subscribes this view model to its bus tags; events sent before this call are not handled
     * here. The clear tag carries no payload, and the network tag carries a NetworkType instead of
     * a game id or package name.
     */
    public void registerMessengers() {
        EventBus.getDefault().register(this, "TAG_APK_UNINSTALL", String.class, this::removeInstalledPackage);
        EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, this::onApkInstall);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class, this::onDownloadAdded);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, this::onDownloadCompleted);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_CLEAR", this::notifyListChanged);
        EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class, this::onDownloadDeleted);
        EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class, this::onDownloadStopped);
        EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class, this::onNetworkChanged);
    }

    /**
     * The package name is ignored; the screen only gets the installDone signal.
     */
    private void onApkInstall(String packageName) {
        uiEvents.installDone.call();
    }


    /**
     * 刷新游戏列表
     *
     * @param bean:MyGameParentBean
     */
    public final void refreshGameList(MyGameParentBean bean) {
        // The empty state is true for a null bean or when both sections are empty. If the bean is
        // null, the old rows are kept but the empty flag is still raised.
        uiEvents.refreshDone.call();
        uiEvents.emptyState.setValue(
                bean == null || (CollectionUtils.isEmpty(bean.installed) &&
                        (bean.uninstalled == null || CollectionUtils.isEmpty(bean.uninstalled.records))));
        if (bean == null) {
            return;
        }
        items.clear();
        // Old monitors go before the rows are rebuilt so stale progress bars stop receiving
        // updates. For example, 3 installed and 5 uninstalled games give header, 3 rows, header, 5
        // rows: 10 items.
        DownloadManager.getInstance().removeMonitors(MyGameVM.class.getName());
        if (CollectionUtils.isNotEmpty(bean.installed)) {
            HeaderItem header = new HeaderItem(this, bean.installed.size(),
                    String.format(Utils.getApp().getString(R.string.str_installed), String.valueOf(bean.installed.size())));
            header.setData("header");
            items.add(header);
            for (MyGameItemBean itemBean : bean.installed) {
                GameItemViewModel itemViewModel = new GameItemViewModel(this, itemBean);
                itemViewModel.setData("item");
                items.add(itemViewModel);
            }
        }
        if (bean.uninstalled != null && CollectionUtils.isNotEmpty(bean.uninstalled.records)) {
            // The total comes from the uninstalled page only; an empty uninstalled section leaves
            // the previous totalPages in place.
            totalPages = bean.uninstalled.pages;
            HeaderItem header = new HeaderItem(this, bean.uninstalled.records.size(),
                    String.format(Utils.getApp().getString(R.string.str_my_game_uninstalled), String.valueOf(bean.uninstalled.records.size())));
            header.setData("header");
            items.add(header);
            for (MyGameItemBean itemBean : bean.uninstalled.records) {
                GameItemViewModel itemViewModel = new GameItemViewModel(this, itemBean);
                itemViewModel.setData("item");
                items.add(itemViewModel);
            }
        }
    }

    /**
     * 拼接更多未安装游戏
     *
     * @param parentBean
     */
    public final void appendUninstalledGames(MyGameParentBean parentBean) {
        // Null and empty pages are ignored, so a failed or empty page leaves the list unchanged.
        if (parentBean == null) return;

        if (parentBean.uninstalled != null && CollectionUtils.isNotEmpty(parentBean.uninstalled.records)) {
            for (MyGameItemBean itemBean : parentBean.uninstalled.records) {
                GameItemViewModel itemViewModel = new GameItemViewModel(this, itemBean);
                itemViewModel.setData("item");
                items.add(itemViewModel);
            }
        }
    }

    /**
     * 去话题详情
     *
     * @param themeId
     * @param type
     */
    public void toTopicDetail(String themeId, TopicTypeEnum type) {
        // A null type opens the same screen as the default case; only the separate image and
        // separate video types pick other screens, all with the same id key.
        if (type == null) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", themeId);
            startActivity(TopicDetailActivity.class, bundle);
        } else {
            switch (type) {
                case SEPARATE_IMAGE: {
                    Bundle bundle = new Bundle();
                    bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", themeId);
                    startActivity(TopicDetailV2Activity.class, bundle);
                    break;
                }
                case SEPARATE_VIDEO: {
                    Bundle bundle = new Bundle();
                    bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", themeId);
                    startActivity(TopicVideoActivity.class, bundle);
                    break;
                }
                default: {
                    Bundle bundle = new Bundle();
                    bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", themeId);
                    startActivity(TopicDetailActivity.class, bundle);
                    break;
                }
            }
        }
    }

    /**
     * Marks the row stopped before dropping its queued request, so the rebind that follows does
     * not show it as active.
     */
    private void onRemoveClick(MyGameItemBean itemBean,int position, View view) {
        itemBean.isStop = true;
        removeDownloadTask(position, itemBean.id);
    }

    public final void onDownloadDeleted(String gameId) {
        // Empty ids are ignored; only the first row whose entity id matches is rebound, and its
        // flags are left as they are.
        if(StringUtils.isEmpty(gameId)) return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GameItemViewModel) {
                if (((GameItemViewModel) items.get(i)).entity.get().id.equals(gameId)) {
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public final void onDownloadStopped(String gameId) {
        // Sets isStop on the matching row and writes the entity back into its observable field
        // before rebinding, so both bound fields and the adapter see the change.
        if (StringUtils.isEmpty(gameId)) return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GameItemViewModel) {
                if (((GameItemViewModel) items.get(i)).entity.get().id.equals(gameId)) {
                    MyGameItemBean itemBean = ((GameItemViewModel) items.get(i)).entity.get();
                    itemBean.isStop = true;
                    ((GameItemViewModel) items.get(i)).entity.set(itemBean);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onNetworkChanged(NetworkType networkType) {
        // Only the disconnected case acts: rows whose id is in MyApplication.gameItems are marked
        // stopped, and then the whole list is rebound. Mobile and Wi-Fi changes do nothing here.
        if (networkType == NetworkType.TYPE_MOBILE) {

        } else if (networkType == NetworkType.TYPE_WIFI) {

        } else if (networkType == NetworkType.TYPE_NOT_CONNECTED) {
            if (CollectionUtils.isNotEmpty(this.items)) {
                for (int i = 0; i < this.items.size(); i++) {
                    if (this.items.get(i) instanceof GameItemViewModel) {
                        if (MyApplication.gameItems.containsKey(((GameItemViewModel) this.items.get(i)).entity.get().id)) {
                            MyGameItemBean bean = ((GameItemViewModel) this.items.get(i)).entity.get();
                            bean.isStop = true;
                            ((GameItemViewModel) this.items.get(i)).entity.set(bean);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 从下载列表移除
     *
     * @param gameId
     */
    public final void removeDownloadTask(int position, String gameId) {
        // Removes the first queued request whose game id matches and rebinds the given position.
        // The loop breaks right after the removal, so the iterator never advances over the changed
        // collection.
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean itemBean : MyApplication.downloadRequests) {
                    if (gameId.equals(itemBean.gameItem.id)) {
                        MyApplication.downloadRequests.remove(itemBean);
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        }
    }

    /**
     * 通知列表变化
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyListChanged() {
        // Full rebind used for the clear tag, so every row recomputes its controls from the
        // current download state.
        adapter.notifyDataSetChanged();
    }

    /**
     * 下载完成后刷新对应游戏项
     *
     * @param gameId
     */
    public final void onDownloadCompleted(String gameId) {
        // Rebinding the finished game's row lets the bind logic switch it to the install button
        // once the APK is on disk.
        if (CollectionUtils.isNotEmpty(items)) {
            //查找对应游戏项
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof GameItemViewModel) {
                    if (((GameItemViewModel) items.get(i)).entity.get().id.equals(gameId)) {
                        MyGameItemBean recommendItemBean = ((GameItemViewModel) items.get(i)).entity.get();
                        if (recommendItemBean != null) {
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加下载任务回调。
     *
     * @param gameId
     */
    public final void onDownloadAdded(String gameId) {
        // Clears isStop so the rebound row treats the new download as running, and writes the
        // entity back before notifying the adapter.
        if (CollectionUtils.isNotEmpty(items)) {
            //查找对应游戏项
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof GameItemViewModel) {
                    if (((GameItemViewModel) items.get(i)).entity.get().id.equals(gameId)) {
                        MyGameItemBean recommendItemBean = ((GameItemViewModel) items.get(i)).entity.get();
                        //将初始状态设置进去。
                        recommendItemBean.isStop = false;
                        ((GameItemViewModel) items.get(i)).entity.set(recommendItemBean);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 应用卸载后从列表中移除对应游戏
     *
     * @param packageName
     */
    public final void removeInstalledPackage(String packageName) {
        // Removes the first row with the uninstalled package. The loop breaks at once so the
        // for-each iterator is not advanced after the list changed; header counts are not
        // recomputed.
        if (CollectionUtils.isNotEmpty(items)) {
            for (TaggedViewModel item : items) {
                if (item instanceof GameItemViewModel) {
                    if (((GameItemViewModel) item).entity.get().appPackageName.equals(packageName)) {
                        items.remove(item);
                        break;
                    }
                }
            }
        }
    }
}
