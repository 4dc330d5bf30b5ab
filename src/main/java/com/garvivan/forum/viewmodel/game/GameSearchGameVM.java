/*
 * Backs a game search screen. loadSearchPage fetches one page for the keyword, showing an exact
 * match as a single card driven by observable fields and visibility flags, and related games as
 * rows rendered by a custom adapter. Download and subscription state is read from application-wide
 * maps and queues, saved progress in GameDownloadStore and GameDownloadManager. Changes arrive as
 * EventBus messages (registered in registerMessageListeners) that redraw the card or rebind single
 * rows. A download starts in two steps: loadMyGameItem stores the fetched item and fires
 * myGameLoadedEvent, and startDownload then queues that stored item.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.game.GameDownloadProgressBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.GameSubscribeChangeBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.game.SearchGameBean;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.GameListItemVM;
import unnamed.LogHelper;
import unnamed.ResponseObserver;
import unnamed.NullSafeUtils;
import unnamed.GameSearchFragment;
import unnamed.Analytics;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.TextSpanHelper;
import unnamed.NetworkType;
import unnamed.GameRepository;
import unnamed.GameDownloadStore;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.GameDownloadManager;
import unnamed.ApkFileHelper;
import unnamed.GlideHelper;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameSearchGameVM extends BaseViewModel<GameRepository> {
    /**
     * Page number sent to searchGame, starting at 1. onLoadMore increments it before loading, and
     * handleRelatedGames clears the list only while it is 1.
     */
    public int pageNum = 1;

    /**
     * Query text sent to searchGame; onBindBinding also highlights it inside each row's game name.
     */
    public ObservableField<String> keyword = new ObservableField<>();

    /**
     * Exact-match game from the last response that had one. A later response without one only
     * hides the card through preciseGameVisible and leaves this value in place, so the event
     * handlers keep comparing ids against it.
     */
    public ObservableField<SearchGameBean.PreciseGame> preciseGame = new ObservableField<>();

    /**
     * emptyVisible is shown after a response only when both this and preciseGameVisible end up
     * GONE.
     */
    public ObservableInt relatedGamesVisible = new ObservableInt(View.GONE);
    public ObservableInt preciseGameVisible = new ObservableInt(View.GONE);
    public ObservableInt emptyVisible = new ObservableInt(View.GONE);

    /**
     * The precise card's four button states. Each state change below sets exactly one of them to
     * VISIBLE. They start at 0, which is View.VISIBLE, so all four show until refreshGameState
     * first runs.
     */
    public ObservableInt downloadVisible = new ObservableInt();
    public ObservableInt progressVisible = new ObservableInt();
    public ObservableInt waitingVisible = new ObservableInt();
    public ObservableInt openVisible = new ObservableInt();

    /**
     * Label of the card's open button. Only the installed, finished-apk and subscribable cases set
     * it, so the download, waiting and progress states keep the previous text.
     */
    public ObservableField<String> buttonText = new ObservableField<>();

    /**
     * Binds each related-game row model to the layout's vm variable.
     */
    public ItemBinding<GameListItemVM> itemBinding = ItemBinding.of(BR.vm, R.layout.item_search_game_vertical_item);
    /**
     * Related-game rows. The handlers below find a row by its game id and rebind it through its
     * index in this list.
     */
    public ObservableList<GameListItemVM> items = new ObservableArrayList<>();
    /**
     * Download descriptor from the last successful loadMyGameItem; startDownload wraps whatever is
     * stored here at call time.
     */
    public MyGameItemBean gameItem;

    /**
     * Runs the normal data binding, then sets each row's views by hand on every bind. The controls
     * shown are picked from the saved apk file, stored progress, the shared task map, the
     * manager's waiting state and the row's own isStop flag.
     */
    public final BindingRecyclerViewAdapter<GameListItemVM> adapter = new BindingRecyclerViewAdapter<GameListItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, GameListItemVM item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            View itemView = binding.getRoot();
            // A row whose entity or game is null keeps only the plain binding; none of the views
            // below are touched.
            final SearchGameBean.PreciseGame game = item.entity.get();
            if (game == null || game.game == null)
                return;
            // True while GameDownloadManager reports this id as waiting. In the branches below it
            // leads to only the stop icon, which cancels the wait.
            boolean downloaded = GameDownloadManager.getInstance().isWaiting(game.game.id);

            ShapedImageView icon = itemView.findViewById(R.id.siv_game_list_img);
            AppCompatTextView name = itemView.findViewById(R.id.atv_game_list_title);
            AppCompatTextView type = itemView.findViewById(R.id.atv_search_game_info);

            ShapeTextView recommend = itemView.findViewById(R.id.stv_game_list_editor_recommend);
            ShapeTextView exclusive = itemView.findViewById(R.id.stv_game_list_website_exclusive);
            ShapeTextView popular = itemView.findViewById(R.id.stv_game_list_popular);

            final TextView open = itemView.findViewById(R.id.stv_game_primary_button);
            FlikerProgressBar fgb = (FlikerProgressBar) binding.getRoot().findViewById(R.id.fpb_game_download_progress);
            // 点击获取游戏信息
            TextView refresh = (ShapeTextView) binding.getRoot().findViewById(R.id.stv_game_detail_refresh);
            // 点击安装已下载的游戏
            TextView start = (ShapeTextView) binding.getRoot().findViewById(R.id.stv_game_download_progress_pause);
            // 点击取消等待中的下载
            ImageView stop = (ShapedImageView) binding.getRoot().findViewById(R.id.siv_game_detail_start);
            // 下载中时显示
            ShapeTextView downloading = binding.getRoot().findViewById(R.id.stv_game_download_progress_text);
            ShapeConstraintLayout layout = binding.getRoot().findViewById(R.id.csl_game_download_progress);

            if (game.game != null) {
                if (game.game.portraitImage != null) {
                    GlideHelper.with(getApplication()).load(game.game.portraitImage.src).into(icon);
                }
                // Paints the keyword within the name in the accent color.
                name.setText(TextSpanHelper.highlightText(game.game.name, keyword.get(), ColorUtils.getColor(R.color.colorAccentLight)));
                exclusive.setVisibility(game.game.molaExclusive ? View.VISIBLE : View.GONE);
                popular.setVisibility(game.game.popular ? View.VISIBLE : View.GONE);
                // Recommend shows only for editor picks when not both other badges are showing, so
                // at most two of the three badges appear. Example: exclusive and editor pick but
                // not popular gives two badges; all three flags give only exclusive and popular.
                recommend.setVisibility((exclusive.getVisibility() == View.VISIBLE && popular.getVisibility() == View.VISIBLE || !game.game.editorRecommend) ? View.GONE : View.VISIBLE);
                // Subscribable games get a subscribe or cancel label on the primary button. Others
                // get open when installed, or download otherwise.
                if (game != null && NullSafeUtils.isTrue(game.subscribable)) {
                    if (NullSafeUtils.isTrue(game.subscribedFlag)) {
                        open.setText(StringUtils.getString(R.string.subscribe_cancel));
                    } else {
                        open.setText(StringUtils.getString(R.string.subscribe));
                    }
                } else {
                    if (AppUtils.isAppInstalled(game.game.appPackageName)) {
                        open.setText(StringUtils.getString(R.string.open_game));
                    } else {
                        open.setText(StringUtils.getString(R.string.download));
                    }
                }
            }
            // Joins genre names with a middle dot, with no dot after the last. Example: RPG and
            // Action give "RPG·Action".
            if (game.genres != null) {
                StringBuilder sb = new StringBuilder();
                for (SearchGameBean.PreciseGame.Genres genres : game.genres) {
                    if (game.genres.indexOf(genres) == game.genres.size() - 1) {
                        sb.append(genres.commonName);
                    } else {
                        sb.append(genres.commonName);
                        sb.append("·");
                    }
                }
                type.setText(sb.toString());
            }

            // First bind after a download was left unfinished: a partial apk exists, progress is
            // saved, no task runs, the row is not stopped and not waiting. The bar shows the saved
            // value in stopped mode, and isStop is set so later binds take the isStop branch
            // instead.
            if (ApkFileHelper.hasUnfinishedApk(game.game.appPackageName)
                    && GameDownloadStore.getInt(game.game.id) != 0
                    && !MyApplication.downloadTasks.containsKey(game.game.id)
                    && !game.isStop
                    && !downloaded
            ) {
                downloading.setVisibility(View.VISIBLE);
                open.setVisibility(View.GONE);
                fgb.setVisibility(View.VISIBLE);
                start.setVisibility(View.GONE);
                stop.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);
                fgb.setProgress(GameDownloadStore.getInt(game.game.id));
                game.isStop = true;
                fgb.setStop(game.isStop);
            } else {
                // The branch order sets precedence. A finished apk for an app that is not
                // installed wins over every download state, and offers only the install control.
                if (game.game != null
                        && !StringUtils.isEmpty(game.game.appPackageName)
                        && ApkFileHelper.hasApk(game.game.appPackageName)
                        && !AppUtils.isAppInstalled(game.game.appPackageName)) {
                    downloading.setVisibility(View.GONE);
                    open.setVisibility(View.GONE);
                    fgb.setVisibility(View.GONE);
                    start.setVisibility(View.VISIBLE);
                    stop.setVisibility(View.GONE);
                    refresh.setVisibility(View.GONE);
                } else if (downloaded) {
                    downloading.setVisibility(View.GONE);
                    open.setVisibility(View.GONE);
                    fgb.setVisibility(View.GONE);
                    start.setVisibility(View.GONE);
                    refresh.setVisibility(View.GONE);
                    stop.setVisibility(View.VISIBLE);
                } else if (game.isStop) {
                    stop.setVisibility(View.GONE);
                    start.setVisibility(View.GONE);
                    refresh.setVisibility(View.GONE);
                    // Clears stopped mode first, so a row without saved progress is not left with
                    // a stopped bar.
                    fgb.setStop(false);

                    // Saved progress is drawn as a paused bar; with none, the row falls back to
                    // the primary button.
                    if (GameDownloadStore.getInt(game.game.id) != 0) {
                        fgb.setVisibility(View.VISIBLE);
                        downloading.setVisibility(View.VISIBLE);
                        open.setVisibility(View.GONE);
                        fgb.setProgress(GameDownloadStore.getInt(game.game.id));
                        fgb.setStop(true);
                    } else {
                        open.setVisibility(View.VISIBLE);
                        downloading.setVisibility(View.GONE);
                        fgb.setVisibility(View.GONE);
                        fgb.setProgress(0);
                    }
                } else if (MyApplication.downloadTasks.containsKey(game.game.id)) {
                    downloading.setVisibility(View.VISIBLE);
                    open.setVisibility(View.GONE);
                    fgb.setVisibility(View.VISIBLE);
                    start.setVisibility(View.GONE);
                    stop.setVisibility(View.GONE);
                    refresh.setVisibility(View.GONE);
                } else if (!StringUtils.isEmpty(game.game.appPackageName) && AppUtils.isAppInstalled(game.game.appPackageName)) {
                    downloading.setVisibility(View.GONE);
                    open.setVisibility(View.VISIBLE);
                    fgb.setVisibility(View.GONE);
                    stop.setVisibility(View.GONE);
                    refresh.setVisibility(View.GONE);
                    start.setVisibility(View.GONE);
                } else {
                    // No task and not installed, but progress was saved: show the paused bar and
                    // mark the row stopped, as in the first branch.
                    if (GameDownloadStore.getInt(game.game.id) != 0) {
                        downloading.setVisibility(View.VISIBLE);
                        open.setVisibility(View.GONE);
                        fgb.setVisibility(View.VISIBLE);
                        stop.setVisibility(View.GONE);
                        refresh.setVisibility(View.GONE);
                        start.setVisibility(View.GONE);
                        game.isStop = true;
                        fgb.setProgress(GameDownloadStore.getInt(game.game.id));
                        fgb.setStop(game.isStop);
                    } else {
                        downloading.setVisibility(View.GONE);
                        open.setVisibility(View.VISIBLE);
                        fgb.setVisibility(View.GONE);
                        stop.setVisibility(View.GONE);
                        refresh.setVisibility(View.GONE);
                        start.setVisibility(View.GONE);
                    }
                }
            }

            // Marks the row stopped and drops its queued request; removeFromDownloadQueue then
            // rebinds this position.
            stop.setOnClickListener(v -> {
                game.isStop = true;
                callRemoveFromQueue(GameSearchGameVM.this, position, game.game.id);
            });

            // Posts the id on the row-retry tag. loadListGameItem picks it up and fetches the item
            // through loadMyGameItem.
            refresh.setOnClickListener(v -> {
                game.isStop = false;
                EventBus.getDefault().send(game.game.id, "GAME_SEARCH_DOWNLOAD_GET_GAME_INFO");
            });

            // Tapping the bar toggles it. A stopped bar resumes the same way as the retry control.
            // A running one is stopped in the manager and announced on TAG_STOP_ONE_DOWNLOAD_TASK,
            // which onDownloadStopped turns into isStop on this row.
            fgb.setOnClickListener(v -> {
                if (fgb.isStopped()) {
                    game.isStop = false;
                    EventBus.getDefault().send(game.game.id, "GAME_SEARCH_DOWNLOAD_GET_GAME_INFO");
                } else {
                    GameDownloadManager.getInstance().stopDownload(game.game.id);
                    EventBus.getDefault().send(game.game.id, "TAG_STOP_ONE_DOWNLOAD_TASK");
                }
            });
            // Applies isStop as the branches above left it, including the true set by the
            // partial-download branches.
            fgb.setStop(game.isStop);
            // Installs the finished apk when the file is found; if the file lookup returns null,
            // nothing happens.
            start.setOnClickListener(v -> {
                if (ApkFileHelper.hasApk(game.game.appPackageName)) {
                    File file = ApkFileHelper.getApkFile(game.game.appPackageName);
                    if (file != null) {
                        AppUtils.installApp(file);
                    }
                }
            });
            // Hands the bar to the manager so it can push progress for this id. The key is the
            // fragment class name followed by the id, for example that name plus "42", and
            // handleRelatedGames passes the class name to unbindViews when page 1 reloads.
            GameDownloadViewBean bean = new GameDownloadViewBean();
            bean.flikerProgressBar = fgb;
            GameDownloadManager.getInstance().bindView(game.game.id, GameSearchFragment.class.getName() + game.game.id, bean);
        }
    };

    /**
     * Click targets for the bound layout; each forwards to one private handler below.
     */
    public BindingCommand primaryClickCommand = new BindingCommand(this::onPrimaryClick);
    public BindingCommand stopCommand = new BindingCommand(this::onStopClick);
    public BindingCommand refreshCommand = new BindingCommand(this::onRefreshClick);
    public BindingCommand detailCommand = new BindingCommand(this::onDetailClick);
    public BindingCommand loadMoreCommand = new BindingCommand(this::onLoadMore);
    /**
     * One-shot events the hosting view observes; see UiEvents.
     */
    public UiEvents uiEvents = new UiEvents();

    public GameSearchGameVM(@NonNull Application application, GameRepository model) {
        super(application, model);

    }

    /**
     * These static helpers only forward to instance methods. The row click listener and the
     * response observers call them with GameSearchGameVM.this.
     */
    public static void callRemoveFromQueue(GameSearchGameVM gameSearchGameVM, int position, String gameId) {
        gameSearchGameVM.removeFromDownloadQueue(position, gameId);
    }

    public static MyGameItemBean setGameItem(GameSearchGameVM gameSearchGameVM, MyGameItemBean gameItem) {
        gameSearchGameVM.gameItem = gameItem;
        return gameItem;
    }

    public static void refreshButtons(GameSearchGameVM gameSearchGameVM, SearchGameBean.PreciseGame record) {
        gameSearchGameVM.refreshGameState(record);
    }

    public static void setSubscribedFlag(GameSearchGameVM gameSearchGameVM, boolean isSubscribe, String id) {
        gameSearchGameVM.updateSubscribedFlagInList(isSubscribe, id);
    }

    /**
     * Picks the precise card's state in this order: installed, then finished apk, then running
     * task, then queued request, then saved progress, then plain download. A game without a
     * package name or id goes straight to download. A subscribable game then overrides all of this
     * with the open button labelled subscribe or cancel. Example: a subscribable installed game
     * first gets the open_game label, which the subscribe label then replaces.
     */
    public final void refreshGameState(SearchGameBean.PreciseGame record) {
        if (record.game != null && !StringUtils.isEmpty(record.game.appPackageName) && !StringUtils.isEmpty(record.game.id)) {
            if (AppUtils.isAppInstalled(record.game.appPackageName)) {
                buttonText.set(StringUtils.getString(R.string.open_game));
                downloadVisible.set(View.GONE);
                waitingVisible.set(View.GONE);
                progressVisible.set(View.GONE);
                openVisible.set(View.VISIBLE);
            } else {
                if (ApkFileHelper.hasApk(record.game.appPackageName)) {
                    buttonText.set(StringUtils.getString(R.string.install));
                    downloadVisible.set(View.GONE);
                    waitingVisible.set(View.GONE);
                    progressVisible.set(View.GONE);
                    openVisible.set(View.VISIBLE);
                } else {
                    if (MyApplication.downloadTasks.containsKey(record.game.id)) {
                        downloadVisible.set(View.GONE);
                        waitingVisible.set(View.GONE);
                        progressVisible.set(View.VISIBLE);
                        openVisible.set(View.GONE);
                    } else {
                        if (isQueued(record.game.id)) {
                            downloadVisible.set(View.GONE);
                            waitingVisible.set(View.VISIBLE);
                            progressVisible.set(View.GONE);
                            openVisible.set(View.GONE);
                        } else {
                            if (GameDownloadStore.getInt(record.game.id) != 0) {
                                downloadVisible.set(View.GONE);
                                waitingVisible.set(View.GONE);
                                progressVisible.set(View.VISIBLE);
                                openVisible.set(View.GONE);
                                // Posts the saved value so the view can draw the bar at the point
                                // where the download paused.
                                uiEvents.downloadProgressValue.setValue(GameDownloadStore.getInt(record.game.id));
                            } else {
                                downloadVisible.set(View.VISIBLE);
                                waitingVisible.set(View.GONE);
                                progressVisible.set(View.GONE);
                                openVisible.set(View.GONE);
                            }
                        }
                    }
                }
            }
        } else {
            downloadVisible.set(View.VISIBLE);
            waitingVisible.set(View.GONE);
            progressVisible.set(View.GONE);
            openVisible.set(View.GONE);
        }

        // Runs after the download states on purpose, so subscription wins whatever the install or
        // download state is.
        if (record != null && NullSafeUtils.isTrue(record.subscribable)) {
            if (NullSafeUtils.isTrue(record.subscribedFlag)) {
                buttonText.set(StringUtils.getString(R.string.subscribe_cancel));
            } else {
                buttonText.set(StringUtils.getString(R.string.subscribe));
            }
            downloadVisible.set(View.GONE);
            waitingVisible.set(View.GONE);
            progressVisible.set(View.GONE);
            openVisible.set(View.VISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void registerMessageListeners() {
        // 新增下载任务
        EventBus.getDefault().register(
                this,
                "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST",
                String.class,
                this::onDownloadAddedRefresh);
        // 下载完成
        EventBus.getDefault().register(
                this,
                "TAG_DOWNLOAD_TASK_COMPLETED",
                String.class,
                this::onDownloadCompleted
        );
        // 停止一个下载
        EventBus.getDefault().register(
                this,
                "TAG_STOP_ONE_DOWNLOAD_TASK",
                String.class,
                this::onDownloadStopped);
        // 删除一个下载
        EventBus.getDefault().register(
                this,
                "TAG_DELETE_ONE_DOWNLOAD_TASK",
                String.class,
                this::onDownloadDeleted);

        // 下载进度监听
        EventBus.getDefault().register(
                this,
                "TAG_DOWNLOAD_TASK_PROGRESS",
                GameDownloadProgressBean.class,
                this::onDownloadProgress
        );
        EventBus.getDefault().register(
                this,
                "TAG_APK_INSTALL",
                String.class,
                this::onAppInstalled
        );
        EventBus.getDefault().register(
                this,
                "TAG_APK_UNINSTALL",
                String.class,
                this::onAppUninstalled
        );
        EventBus.getDefault().register(
                this,
                "TAG_NETWORK_TYPE_CHANGE",
                NetworkType.class,
                this::onNetworkChanged
        );
        EventBus.getDefault().register(
                this,
                "TAG_GAME_SUBSCRIBE_CHANGE",
                GameSubscribeChangeBean.class,
                this::onSubscribeChanged
        );
        // A related game row's retry, or a tap on its stopped bar
        EventBus.getDefault().register(
                this,
                "GAME_SEARCH_DOWNLOAD_GET_GAME_INFO",
                String.class,
                this::loadListGameItem
        );
    }

    /**
     * A related game's row asks for its download by id; it goes the precise game's way, through
     * loadMyGameItem and the storage permission.
     */
    public final void loadListGameItem(String gameId) {
        for (GameListItemVM item : items) {
            if (item.entity.get() != null && item.entity.get().game != null && gameId.equals(item.entity.get().game.id)) {
                loadMyGameItem(item.entity.get());
                return;
            }
        }
    }

    /**
     * Rebinds the first row with the id so onBindBinding redraws its controls from current
     * download state.
     */
    public final void refreshListItemById(String gameId) {
        if (CollectionUtils.isNotEmpty(this.items)) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).entity.get().game.id.equals(gameId) && this.items.get(i).entity.get() != null) {
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Clears isStop so the next bind can reach the running-task branch instead of the stopped one.
     * The entity is re-set to fire its observable before the row is rebound.
     */
    public final void resetListItemStop(String itemId) {
        if (CollectionUtils.isNotEmpty(this.items)) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).entity.get().game.id.equals(itemId)) {
                    SearchGameBean.PreciseGame game = this.items.get(i).entity.get();
                    game.isStop = false;
                    this.items.get(i).entity.set(game);
                    this.adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Puts the precise card back on the download button; used after an uninstall or a deleted
     * download.
     */
    public final void showInstallState() {
        openVisible.set(View.GONE);
        waitingVisible.set(View.GONE);
        downloadVisible.set(View.VISIBLE);
        progressVisible.set(View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateSubscribedFlagInList(boolean subscribeFlag, String itemId) {
        if (itemId == null)
            return;
        if (CollectionUtils.isNotEmpty(this.items)) {
            for (GameListItemVM vm : this.items) {
                if (vm.entity.get() != null && vm.entity.get().game != null && vm.entity.get().game.id != null && vm.entity.get().game.id.equals(itemId)) {
                    vm.entity.get().subscribedFlag = subscribeFlag;
                    adapter.notifyItemChanged(this.items.indexOf(vm));
                }
            }
        }
    }

    /**
     * Removes the first shared request whose item has this game id, then rebinds the given row. If
     * nothing matches, the row is not rebound.
     */
    public final void removeFromDownloadQueue(int position, String gameId) {
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean gameDownloadRequestBean : MyApplication.downloadRequests) {
                if (gameDownloadRequestBean.gameItem != null && gameId.equals(gameDownloadRequestBean.gameItem.gameId)) {
                    MyApplication.downloadRequests.remove(gameDownloadRequestBean);
                    this.adapter.notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onNetworkChanged(NetworkType networkType) {
        if (networkType == NetworkType.TYPE_MOBILE
                || networkType == NetworkType.TYPE_WIFI) {

        } else if (networkType == NetworkType.TYPE_NOT_CONNECTED) {
            // On disconnect, every row with a running task is marked stopped, and the whole list
            // is rebound so those rows draw a paused bar.
            if (CollectionUtils.isNotEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    if (MyApplication.downloadTasks.containsKey(items.get(i).entity.get().game.id)) {
                        SearchGameBean.PreciseGame record = items.get(i).entity.get();
                        record.isStop = true;
                        items.get(i).entity.set(record);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // A precise game with a download task keeps its progress bar and is reported stopped.
            if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.id)) {
                if (MyApplication.downloadTasks.containsKey(preciseGame.get().game.id)) {
                    openVisible.set(View.GONE);
                    waitingVisible.set(View.GONE);
                    downloadVisible.set(View.GONE);
                    progressVisible.set(View.VISIBLE);
                    uiEvents.downloadStoppedEvent.call();
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onSubscribeChanged(GameSubscribeChangeBean bean) {
        if (bean == null || bean.id == null)
            return;
        if (preciseGame.get() != null && preciseGame.get().game != null && preciseGame.get().game.id != null && preciseGame.get().game.id.equals(bean.id)) {
            preciseGame.get().subscribedFlag = bean.subscribeFlag;
            refreshGameState(preciseGame.get());
        }
        updateSubscribedFlagInList(bean.subscribeFlag, bean.id);
    }

    /**
     * Despite the name, this runs when a download completes. It switches the card to the open
     * button labelled install, and onPrimaryClick then installs the apk because the app is not
     * installed yet.
     */
    public final void showDownloadWaiting(String gameId) {
        if (StringUtils.isEmpty(gameId))
            return;
        if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.id)) {
            if (preciseGame.get().game.id.equals(gameId)) {
                buttonText.set(StringUtils.getString(R.string.install));
                openVisible.set(View.VISIBLE);
                waitingVisible.set(View.GONE);
                downloadVisible.set(View.GONE);
                progressVisible.set(View.GONE);
            }
        }
    }

    /**
     * Reacts only when the installed package is the precise game's, switching the card to its open
     * state.
     */
    private void onAppInstalled(String packageName) {
        if (StringUtils.isEmpty(packageName))
            return;
        if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.appPackageName)) {
            if (preciseGame.get().game.appPackageName.equals(packageName)) {
                buttonText.set(StringUtils.getString(R.string.open));
                openVisible.set(View.VISIBLE);
                waitingVisible.set(View.GONE);
                downloadVisible.set(View.GONE);
                progressVisible.set(View.GONE);
            }
        }
    }

    /**
     * Uninstalling the precise game's app returns the card to the download button.
     */
    private void onAppUninstalled(String packageName) {
        if (StringUtils.isEmpty(packageName))
            return;
        if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.appPackageName)) {
            if (preciseGame.get().game.appPackageName.equals(packageName)) {
                showInstallState();
            }
        }
    }

    /**
     * Forwards progress only for the precise game, matched by the task tag's string form. Rows get
     * their progress through bindView instead.
     */
    private void onDownloadProgress(GameDownloadProgressBean bean) {
        if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.id)) {
            if (bean.downloadTask != null && bean.downloadTask.getTag() != null && String.valueOf(bean.downloadTask.getTag()).equals(preciseGame.get().game.id)) {
                uiEvents.downloadProgressEvent.setValue(bean.progress);
            }
        }
    }

    /**
     * Rebinds the matching row and resets the card if the deleted download was the precise game's.
     */
    private void onDownloadDeleted(String message) {
        if (StringUtils.isEmpty(message))
            return;
        refreshListItemIfPresent(message);
        if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.id)) {
            if (preciseGame.get().game.id.equals(message)) {
                showInstallState();
            }
        }
    }

    /**
     * The completion message carries the game id and updates both the card and the matching row.
     */
    private void onDownloadCompleted(String gameId) {
        showDownloadWaiting(gameId);
        refreshListItemById(gameId);
    }

    /**
     * A newly added task clears the row's stopped flag and puts the card, if it is the same game,
     * into progress.
     */
    private void onDownloadAddedRefresh(String message) {
        resetListItemStop(message);
        showDownloadingState(message);
    }

    /**
     * A stop message pauses the card, when the id matches, and marks the row stopped.
     */
    private void onDownloadStopped(String msg) {
        notifyDetailStopped(msg);
        markListItemStopped(msg);
    }

    /**
     * Sets isStop and rebinds only the first matching row; an empty message is ignored.
     */
    public final void markListItemStopped(String message) {
        if (StringUtils.isEmpty(message))
            return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).entity.get().game.id.equals(message)) {
                SearchGameBean.PreciseGame record = items.get(i).entity.get();
                record.isStop = true;
                items.get(i).entity.set(record);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Shows only the progress state when the message is the precise game's id.
     */
    public final void showDownloadingState(String message) {
        if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.id)) {
            if (message.equals(preciseGame.get().game.id)) {
                downloadVisible.set(View.GONE);
                waitingVisible.set(View.GONE);
                progressVisible.set(View.VISIBLE);
                openVisible.set(View.GONE);
            }
        }
    }

    /**
     * Same lookup as refreshListItemById but with an empty-id guard; rebinds the first match only.
     */
    public final void refreshListItemIfPresent(String id) {
        if (StringUtils.isEmpty(id))
            return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).entity.get().game.id.equals(id)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Opens the detail screen with the id in the bundle, then broadcasts the id on
     * TAG_ADD_GAME_SEARCH_COUNT and records the visit.
     */
    public void openGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        startActivity(GameDetailActivity.class, bundle);
        EventBus.getDefault().send(gameId, "TAG_ADD_GAME_SEARCH_COUNT");
        Analytics.onOpenGameDetail();
    }

    /**
     * A null response hides the related section. A positive total shows it, clears rows and
     * unbinds bars on page 1, then appends this page's records. A zero total hides the section and
     * leaves the rows as they are.
     */
    public void handleRelatedGames(SearchGameBean bean) {
        if (bean == null) {
            relatedGamesVisible.set(View.GONE);
        } else {
            if (bean.relatedGames.total > 0) {
                relatedGamesVisible.set(View.VISIBLE);
                if (pageNum == 1) {
                    items.clear();
                    GameDownloadManager.getInstance().unbindViews(GameSearchFragment.class.getName());
                }
                if (CollectionUtils.isNotEmpty(bean.relatedGames.records)) {
                    for (SearchGameBean.PreciseGame record : bean.relatedGames.records) {
                        LogHelper.log("record.id======" + record.game);
                        GameListItemVM viewModel = new GameListItemVM(this, record);
                        items.add(viewModel);
                    }
                }
            } else {
                relatedGamesVisible.set(View.GONE);
            }
        }
    }

    /**
     * Tells the view that a new precise game has been set.
     */
    public void notifyDetailLoaded() {
        uiEvents.detailLoadedEvent.call();
    }

    /**
     * Subscribable games go to the subscribe flow. Otherwise the app is launched if installed, or
     * its saved apk is installed.
     */
    private void onPrimaryClick() {
        if (preciseGame.get() != null && NullSafeUtils.isTrue(preciseGame.get().subscribable)) {
            onSubscribeCurrentGame();
        } else if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.appPackageName)) {
            if (AppUtils.isAppInstalled(preciseGame.get().game.appPackageName)) {
                AppUtils.launchApp(preciseGame.get().game.appPackageName);
            } else {
                AppUtils.installApp(ApkFileHelper.getApkFile(preciseGame.get().game.appPackageName));
            }
        }
    }

    /**
     * Cancels the precise game's download and shows the download button at once, without waiting
     * for a bus message.
     */
    private void onStopClick() {
        if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.id)) {
            GameDownloadManager.getInstance().cancelDownload(preciseGame.get().game.id);
            downloadVisible.set(View.VISIBLE);
            progressVisible.set(View.GONE);
            waitingVisible.set(View.GONE);
            openVisible.set(View.GONE);
        }
    }

    /**
     * Fetches the item for the precise game, the first step of a download.
     */
    private void onRefreshClick() {
        refreshCurrentGame(preciseGame.get());
    }

    private void onDetailClick() {
        if (preciseGame.get() != null && preciseGame.get().game != null) {
            openGameDetail(preciseGame.get().game.id);
        }
    }

    /**
     * Moves to the next page before loading it; loadSearchPage reads pageNum when building the
     * request.
     */
    private void onLoadMore() {
        this.pageNum++;
        loadSearchPage();
    }

    /**
     * true starts the item fetch that leads to a download, false stops the current one. Both need
     * a precise game with an id.
     */
    public void onDownloadToggle(boolean downloadCurrent) {
        if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.id)) {
            if (downloadCurrent) {
                refreshCurrentGame(preciseGame.get());
            } else {
                GameDownloadManager.getInstance().stopDownload(preciseGame.get().game.id);
            }
        }
    }

    public void refreshCurrentGame(SearchGameBean.PreciseGame record) {
        loadMyGameItem(record);
    }

    /**
     * Needs a game with a non-empty id. The request runs on the io scheduler, results arrive on
     * the main thread, and doOnSubscribe(this) hands the subscription to this model. Errors and
     * null results are dropped; success stores the item and fires myGameLoadedEvent.
     */
    public void loadMyGameItem(SearchGameBean.PreciseGame game) {
        if (game == null || game.game == null || TextUtils.isEmpty(game.game.id)) {
            return;
        }

        model.getMyGameItem(game.game.id)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<MyGameItemBean>() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSuccess(MyGameItemBean gameInfo) {
                        if (gameInfo == null) {
                            return;
                        }
                        GameSearchGameVM.setGameItem(GameSearchGameVM.this, gameInfo);
                        uiEvents.myGameLoadedEvent.call();
                    }
                });
    }

    /**
     * Queues whatever gameItem the last successful fetch stored, so it expects loadMyGameItem to
     * have succeeded first.
     */
    public void startDownload() {
        GameDownloadRequestBean requestBean = new GameDownloadRequestBean();
        requestBean.gameItem = this.gameItem;
        GameDownloadManager.getInstance().addDownload(requestBean);
    }

    /**
     * Fires downloadStoppedEvent only when the message is the precise game's id.
     */
    public final void notifyDetailStopped(String message) {
        if (StringUtils.isEmpty(message))
            return;
        if (preciseGame.get() != null && preciseGame.get().game != null && !StringUtils.isEmpty(preciseGame.get().game.id)) {
            if (preciseGame.get().game.id.equals(message)) {
                uiEvents.downloadStoppedEvent.call();
            }
        }
    }

    /**
     * Scans the shared request queue for an item with this game id; an empty id gives false.
     */
    public final boolean isQueued(String id) {
        if (StringUtils.isEmpty(id))
            return false;
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean gameDownloadRequestBean : MyApplication.downloadRequests) {
                if (gameDownloadRequestBean.gameItem != null) {
                    if (gameDownloadRequestBean.gameItem.gameId.equals(id))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends logged-out users to login first. A subscribed game raises a confirmation event instead
     * of unsubscribing directly, so unsubscribeCurrentGame runs only after that step.
     */
    public void onSubscribeCurrentGame() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (NullSafeUtils.isTrue(preciseGame.get().subscribedFlag)) {
            uiEvents.unsubscribeConfirmEvent.call();
        } else {
            subscribeCurrentGame();
        }
    }

    /**
     * The login check comes before the item check. A subscribed row raises a confirmation event
     * carrying the item, while an unsubscribed one is subscribed at once.
     */
    public void onSubscribeClick(GameListItemVM item) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (item == null || item.entity.get() == null)
            return;
        if (NullSafeUtils.isTrue(item.entity.get().subscribedFlag)) {
            uiEvents.unsubscribeItemEvent.setValue(item);
        } else {
            subscribeListItem(item);
        }
    }

    /**
     * On success this marks the precise game subscribed, recomputes the card and broadcasts the
     * change. Errors are only printed.
     */
    public void subscribeCurrentGame() {
        if (preciseGame.get() != null && preciseGame.get().game != null) {
            model.subscribeGame(preciseGame.get().game.id)
                    .compose(RxSchedulers.io())
                    .compose(RxSchedulers.mainThread())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onError(Throwable e) {
                            System.out.println(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String o) {
                            // 更新订阅状态
                            preciseGame.get().subscribedFlag = true;
                            refreshButtons(GameSearchGameVM.this, preciseGame.get());
                            GameSubscribeChangeBean b = new GameSubscribeChangeBean(preciseGame.get().game.id, true);
                            // 发送全局订阅通知
                            EventBus.getDefault().send(b, "TAG_GAME_SUBSCRIBE_CHANGE");
                        }
                    });
        }
    }

    /**
     * On success this sets the flag on every row with the id, then broadcasts the change for other
     * listeners.
     */
    public void subscribeListItem(GameListItemVM gameListItemVM) {
        if (gameListItemVM.entity.get() != null && gameListItemVM.entity.get().game != null) {
            model.subscribeGame(gameListItemVM.entity.get().game.id)
                    .compose(RxSchedulers.io())
                    .compose(RxSchedulers.mainThread())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onError(Throwable e) {
                            System.out.println(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String o) {
                            // 更新订阅状态
                            setSubscribedFlag(GameSearchGameVM.this, true, gameListItemVM.entity.get().game.id);
                            // 发送全局订阅通知
                            GameSubscribeChangeBean b = new GameSubscribeChangeBean(gameListItemVM.entity.get().game.id, true);
                            EventBus.getDefault().send(b, "TAG_GAME_SUBSCRIBE_CHANGE");
                        }
                    });
        }
    }


    /**
     * Mirrors subscribeCurrentGame with the flag set to false.
     */
    public void unsubscribeCurrentGame() {
        if (preciseGame.get() != null && preciseGame.get().game != null) {
            model.unsubscribeGame(preciseGame.get().game.id)
                    .compose(RxSchedulers.io())
                    .compose(RxSchedulers.mainThread())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onError(Throwable e) {
                            System.out.println(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String o) {
                            preciseGame.get().subscribedFlag = false;
                            refreshButtons(GameSearchGameVM.this, preciseGame.get());
                            GameSubscribeChangeBean b = new GameSubscribeChangeBean(preciseGame.get().game.id, false);
                            EventBus.getDefault().send(b, "TAG_GAME_SUBSCRIBE_CHANGE");
                        }
                    });
        }
    }

    /**
     * Mirrors subscribeListItem with the flag set to false.
     */
    public void unsubscribeListItem(GameListItemVM gameListItemVM) {
        if (gameListItemVM.entity.get() != null && gameListItemVM.entity.get().game != null) {
            model.unsubscribeGame(gameListItemVM.entity.get().game.id)
                    .compose(RxSchedulers.io())
                    .compose(RxSchedulers.mainThread())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onError(Throwable e) {
                            System.out.println(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String o) {
                            // 更新订阅状态
                            setSubscribedFlag(GameSearchGameVM.this, false, gameListItemVM.entity.get().game.id);

                            // 发送全局订阅通知
                            GameSubscribeChangeBean b = new GameSubscribeChangeBean(gameListItemVM.entity.get().game.id, false);
                            EventBus.getDefault().send(b, "TAG_GAME_SUBSCRIBE_CHANGE");
                        }
                    });
        }
    }

    /**
     * Each event is a single delivery to the host. downloadProgressValue carries saved progress
     * for a paused bar, and downloadProgressEvent carries live progress.
     */
    public class UiEvents {
        public SingleLiveEvent detailLoadedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent hideLoadingEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> downloadProgressValue = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> downloadProgressEvent = new SingleLiveEvent<>();
        public SingleLiveEvent unsubscribeConfirmEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<GameListItemVM> unsubscribeItemEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> downloadStoppedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> myGameLoadedEvent = new SingleLiveEvent<>();
    }

    /**
     * Requests pageNum with the keyword at 10 results a page. Success fills the card and the rows,
     * error and completion both fire hideLoadingEvent.
     */
    public void loadSearchPage() {
        model.searchGame(
                pageNum,
                keyword.get(),
                10
        ).compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<SearchGameBean>() {
                    @Override
                    public void onError(Throwable e) {
                        uiEvents.hideLoadingEvent.call();
                    }

                    @Override
                    public void onSuccess(SearchGameBean gameList) {
                        LogHelper.log("bean===" + gameList.preciseGame);
                        // The game is set before notifyDetailLoaded and refreshButtons, so both
                        // act on the new value.
                        if (gameList.preciseGame != null) {
                            // 精确搜索结果
                            preciseGame.set(gameList.preciseGame);
                            // 通知精确搜索结果
                            notifyDetailLoaded();
                            preciseGameVisible.set(View.VISIBLE);
                            refreshButtons(GameSearchGameVM.this, gameList.preciseGame);
                        } else {
                            preciseGameVisible.set(View.GONE);
                        }

                        handleRelatedGames(gameList);

                        // Needs handleRelatedGames to have run first. Example: no exact match and
                        // a zero total leave both sections GONE, so the empty view shows.
                        if (preciseGameVisible.get() == View.GONE && relatedGamesVisible.get() == View.GONE) {
                            emptyVisible.set(View.VISIBLE);
                        } else {
                            emptyVisible.set(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uiEvents.hideLoadingEvent.call();
                    }
                });
    }
}
