/*
 * Backs a paged list of the user's collected games: it requests pages of ten from the repository,
 * wraps each record in a row view model and exposes the rows through items, itemBinding and
 * adapter. On each bind, the adapter works out the row's download or install state from
 * DownloadManager, GameDownloadStore, ApkFileHelper, MyApplication's shared maps and the package
 * manager, then shows one matching set of controls. It also registers each row's progress bar with
 * DownloadManager under a key built from this class's name plus the game id. EventBus messages
 * registered in registerEvents update the rows' isStop flags and rebind them. Subscribe,
 * unsubscribe and delete requests change rows after the server answers.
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
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Logger;
import unnamed.ResponseObserver;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import unnamed.TaggedViewModel;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.NetworkType;
import unnamed.GameRepository;
import unnamed.HeaderItem;
import unnamed.GameItemViewModel;
import unnamed.GameDownloadStore;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.DownloadManager;
import unnamed.ApkFileHelper;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameCollectionVM extends BaseViewModel<GameRepository> {
    /**
     * Page to request next; starts at 1, goes up in loadMore, back to 1 in refresh, and down again
     * in loadGames when a later page fails.
     */
    public int currentPage = 1;
    /**
     * Page count from the last response; stays 0 until a page has loaded, so loadMore before any
     * load only signals finishRefresh.
     */
    public int totalPages;
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();
    /**
     * Picks the row layout from the string tag stored on each row view model; only the tags
     * "header" and "item" are mapped.
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String type = (String) item.getData();
        if ("header".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_my_game_header_layout);
        } else if ("item".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_my_game_layout);
        }
    });

    /**
     * Rebinds every row from scratch, because the decision reads live state (installed packages,
     * stored progress, active tasks, the apk on disk) rather than fields in the layout.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        // Header rows get only the standard binding; game rows return early if their bean is null,
        // before any view is touched.
        @Override
        public void onBindBinding(@NonNull final ViewDataBinding binding, final int variableId, int layoutRes, final int position, final TaggedViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item instanceof HeaderItem) {
                return;
            }

            final GameItemViewModel viewModel = (GameItemViewModel) item;
            final MyGameItemBean gameItemBean = viewModel.entity.get();

            if (gameItemBean == null) {
                return;
            }
            // Read once here and used in two branches of the state chain below.
            boolean isDownLoaded = DownloadManager.getInstance().isDownloaded(gameItemBean.id);
            ImageView flag = (ImageView) binding.getRoot().findViewById(R.id.img_game_update);
            TextView flagText = (TextView) binding.getRoot().findViewById(R.id.tv_game_update);
            TextView hoursText = (TextView) binding.getRoot().findViewById(R.id.tv_game_hours);
            TextView gameTitle = (TextView) binding.getRoot().findViewById(R.id.tv_item_title);
            TextView launchBtn = (ShapeTextView) binding.getRoot().findViewById(R.id.tv_game_launch);
            FlikerProgressBar progressBar = (FlikerProgressBar) binding.getRoot().findViewById(R.id.prog_download);
            TextView downloadInfo = (ShapeTextView) binding.getRoot().findViewById(R.id.tv_download_info);
            TextView installBtn = (ShapeTextView) binding.getRoot().findViewById(R.id.tv_game_install);
            ImageView pauseIcon = (ShapedImageView) binding.getRoot().findViewById(R.id.img_pause_download);
            TextView status = (ShapeTextView) binding.getRoot().findViewById(R.id.tv_download_status);


            // Hours are shown only when playHours is non-zero; the localized format string
            // receives playHours as its argument.
            hoursText.setVisibility(gameItemBean.playHours == 0 ? View.GONE : View.VISIBLE);
            hoursText.setText(String.format(StringUtils.getString(R.string.play_game_hours), gameItemBean.playHours));

            // Defaults are reset on every bind because row views are reused, so a previous row's
            // text, colour or "new version" flag would otherwise stay visible.
            launchBtn.setText(StringUtils.getString(R.string.not_tested));
            gameTitle.setTextColor(ColorUtils.getColor(R.color.white));
            hoursText.setVisibility(gameItemBean.playHours == 0 ? View.GONE : View.VISIBLE);
            flag.setVisibility(View.GONE);
            flagText.setVisibility(View.GONE);

            // For an installed app the button reads "launch"; the update flag appears only when
            // the server's versionCode is above the installed one, e.g. 12 against 10 shows it and
            // 10 against 10 does not.
            if (AppUtils.isAppInstalled(gameItemBean.appPackageName)) {
                int versionCode = AppUtils.getAppVersionCode(gameItemBean.appPackageName);
                launchBtn.setText(Utils.getApp().getString(R.string.launch));
                if (gameItemBean.versionCode > versionCode) {
                    flagText.setText(StringUtils.getString(R.string.lable_new_version));
                    flag.setVisibility(View.VISIBLE);
                    flagText.setVisibility(View.VISIBLE);
                }

            } else {

                // Not installed: "install" when a version record and a download URL exist,
                // otherwise the subscribed or not-subscribed text from subscribedFlag.
                if (gameItemBean.gameVersionRecord != null && !TextUtils.isEmpty(gameItemBean.downloadUrl)) {
                    launchBtn.setText(Utils.getApp().getString(R.string.install));
                } else {
                    launchBtn.setText(StringUtils.getString((NullSafeUtils.isTrue(gameItemBean.subscribedFlag) ? R.string.game_subscribed : R.string.game_not_subscribed)));
                }
            }


            // The first branch that matches wins, so the order matters. This one covers a stored
            // download with non-zero saved progress, no active task, not stopped and not finished.
            // For example, saved progress 40 shows a stopped bar at 40, and isStop is set to true.
            if (ApkFileHelper.hasDownloadRecord(gameItemBean.appPackageName) && (GameDownloadStore.getInt(gameItemBean.id) != 0) && !MyApplication.downloadTasks.containsKey(gameItemBean.id) && !gameItemBean.isStop && !isDownLoaded) {
                //如果本地有该app的下载通知 && 不是暂停下载状态
                status.setVisibility(View.VISIBLE);
                launchBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                installBtn.setVisibility(View.GONE);
                pauseIcon.setVisibility(View.GONE);
                downloadInfo.setVisibility(View.GONE);

                // Saved progress is read from GameDownloadStore by game id; the same value drives
                // the bar in every branch that shows it.
                progressBar.setProgress(GameDownloadStore.getInt(gameItemBean.id));
                gameItemBean.isStop = true;
                progressBar.setStop(true);

            } else if (ApkFileHelper.apkExists(gameItemBean.appPackageName) && !AppUtils.isAppInstalled(gameItemBean.appPackageName)) {
                //安装包在 && 没安装
                status.setVisibility(View.GONE);
                launchBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // An apk on disk for a package that is not installed shows only the install
                // button.
                installBtn.setVisibility(View.VISIBLE);
                pauseIcon.setVisibility(View.GONE);
                downloadInfo.setVisibility(View.GONE);
            } else if (isDownLoaded) {
                //下载完成的
                status.setVisibility(View.GONE);
                launchBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                installBtn.setVisibility(View.GONE);
                downloadInfo.setVisibility(View.GONE);
                // A finished download shows only the pause icon, whose click runs stopDownload.
                pauseIcon.setVisibility(View.VISIBLE);
            } else if (gameItemBean.isStop) {
                //暂停下载

                pauseIcon.setVisibility(View.GONE);
                installBtn.setVisibility(View.GONE);
                downloadInfo.setVisibility(View.GONE);
                // With zero saved progress this setStop(false) is later overridden by the
                // setStop(isStop) call after the chain.
                progressBar.setStop(false);
                if (GameDownloadStore.getInt(gameItemBean.id) != 0) {
                    status.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    launchBtn.setVisibility(View.GONE);
                    progressBar.setProgress(GameDownloadStore.getInt(gameItemBean.id));
                    progressBar.setStop(true);
                } else {
                    launchBtn.setVisibility(View.VISIBLE);
                    status.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0.0F);
                }
            } else if (MyApplication.downloadTasks.containsKey(gameItemBean.id)) {
                //正在下载
                status.setVisibility(View.VISIBLE);
                launchBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // An active task, keyed by game id in MyApplication.downloadTasks, shows the bar
                // without forcing it stopped here.
                progressBar.setProgress(GameDownloadStore.getInt(gameItemBean.id));
                installBtn.setVisibility(View.GONE);
                pauseIcon.setVisibility(View.GONE);
                downloadInfo.setVisibility(View.GONE);
            } else if (AppUtils.isAppInstalled(gameItemBean.appPackageName)) {
                //已安装的APP
                status.setVisibility(View.GONE);
                launchBtn.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                pauseIcon.setVisibility(View.GONE);
                downloadInfo.setVisibility(View.GONE);
                installBtn.setVisibility(View.GONE);
            } else if (GameDownloadStore.getInt(gameItemBean.id) != 0) {
                //在下载中,暂停后状态
                status.setVisibility(View.VISIBLE);
                launchBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                pauseIcon.setVisibility(View.GONE);
                downloadInfo.setVisibility(View.GONE);
                installBtn.setVisibility(View.GONE);
                // Saved progress without any of the earlier states is treated as paused: isStop
                // becomes true, so later binds take the isStop branch.
                gameItemBean.isStop = true;
                progressBar.setProgress(GameDownloadStore.getInt(gameItemBean.id));
                progressBar.setStop(true);
            } else {
                //没安装的APP
                status.setVisibility(View.GONE);
                launchBtn.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                pauseIcon.setVisibility(View.GONE);
                downloadInfo.setVisibility(View.GONE);
                installBtn.setVisibility(View.GONE);
            }


            // The adapter position is captured at bind time and passed on to
            // removeDownloadRequestAt.
            pauseIcon.setOnClickListener(view -> stopDownload(gameItemBean, position, view));


            // Resuming clears isStop and asks, over EventBus, for the game info needed to start
            // the download again.
            downloadInfo.setOnClickListener(view -> {
                gameItemBean.isStop = false;
                EventBus.getDefault().send(gameItemBean.id, "TAG_MY_GAME_DOWNLOAD_GET_GAME_INFO");
            });

            // A stopped bar resumes the same way as the info button. A running bar is paused in
            // DownloadManager, and the TAG_STOP_ONE_DOWNLOAD_TASK message reaches stopItemDownload
            // here, which marks the row stopped and rebinds it.
            progressBar.setOnClickListener(view -> {

                if (progressBar.isStopped()) {
                    gameItemBean.isStop = false;
                    EventBus.getDefault().send(gameItemBean.id, "TAG_MY_GAME_DOWNLOAD_GET_GAME_INFO");

                } else {

                    DownloadManager.getInstance().pauseDownload(gameItemBean.id);
                    //暂停下载一个任务通知
                    EventBus.getDefault().send(gameItemBean.id, "TAG_STOP_ONE_DOWNLOAD_TASK");
                }

            });

            // Runs after the state chain, so the bar's stop flag always ends up matching isStop,
            // whichever branch ran.
            progressBar.setStop(gameItemBean.isStop);
            installBtn.setOnClickListener(view -> {

                // Installs only when the apk is still on disk and the helper returns a file;
                // otherwise the click does nothing.
                if (ApkFileHelper.apkExists(gameItemBean.appPackageName)) {
                    File file = ApkFileHelper.getApkFile(gameItemBean.appPackageName);
                    if (file != null) {
                        AppUtils.installApp(file);
                    }
                }
            });

            GameDownloadViewBean viewBean = new GameDownloadViewBean();
            viewBean.flikerProgressBar = progressBar;
            // Registers this row's bar with the download manager under this view model's class
            // name plus the game id. onPageLoaded clears views by that same prefix when page 1 is
            // reloaded.
            DownloadManager.getInstance().addDownloadView(gameItemBean.id, GameCollectionVM.class.getName() + gameItemBean.id, viewBean);
        }

        /**
         * 取消下载
         */
        private void stopDownload(MyGameItemBean gameItemBean, int position, View view) {
            // Sets the stopped flag first, then removes the matching entry from the shared request
            // list and rebinds the row at the captured position.
            gameItemBean.isStop = true;
            removeDownloadRequest(GameCollectionVM.this, position, gameItemBean.id);
        }
    };

    /**
     * One-shot events the screen observes to end refresh or load-more animations and to show the
     * empty state.
     */
    public UiEvents uiEvents = new UiEvents();

    public BindingCommand loadMoreCommand = new BindingCommand(() -> {
        loadMore();
    });
    public BindingCommand refreshCommand = new BindingCommand(() -> {
        refresh();
    });

    /**
     * The repository is held as model by the base class and used for all network calls here.
     */
    public GameCollectionVM(@NonNull Application application, GameRepository repository) {
        super(application, repository);
    }


    private void loadMore() {
        // At or past the last known page no request is made. For example, with pages 3 and
        // currentPage 3, only finishRefresh fires.
        if (currentPage >= totalPages) {
            uiEvents.finishRefresh.call();
            return;
        }
        currentPage++;
        loadGames();
    }

    private void refresh() {
        // The list itself is not cleared here; onPageLoaded clears it when page 1 arrives, so old
        // rows stay visible until then.
        currentPage = 1;
        loadGames();
    }

    /**
     * The static helpers below only forward to the matching instance methods; the anonymous
     * observers and the adapter call them with the outer instance.
     */
    public static void removeDownloadRequest(GameCollectionVM gameCollectionVM, int position, String id) {
        gameCollectionVM.removeDownloadRequestAt(position, id);
    }

    public static void onGamesLoaded(GameCollectionVM gameCollectionVM, BasePageResponseBean<MyGameItemBean> body) {
        gameCollectionVM.onPageLoaded(body);
    }

    public static int getCurrentPage(GameCollectionVM collectionVM) {
        return collectionVM.currentPage;
    }

    public static void removeItem(GameCollectionVM gameCollectionVM, GameItemViewModel item) {
        gameCollectionVM.removeGameItem(item);
    }

    public static void setSubscribed(GameCollectionVM gameCollectionVM, boolean isSubscribed, GameItemViewModel item) {
        gameCollectionVM.updateSubscribed(isSubscribed, item);
    }

    /**
     * Must be called before any of these messages can reach this view model. Each tag is
     * registered with this instance as the subscriber, and TAG_DOWNLOAD_TASK_CLEAR carries no
     * payload.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void registerEvents() {
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class, this::onDownloadAdded);

        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, this::onDownloadCompleted);

        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_CLEAR", this::refreshAdapter);

        EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class, this::refreshItem);

        EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class, this::stopItemDownload);

        EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class, this::onNetworkChanged);
    }

    /**
     * 下载完成通知更新 -- 完成
     */
    public final void onDownloadCompleted(String gameId) {

        // Finds the first game row whose id matches and rebinds it, so onBindBinding sees the
        // finished state through DownloadManager.isDownloaded.
        if (CollectionUtils.isNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof GameItemViewModel) {
                    if (((GameItemViewModel) items.get(i)).entity.get().id.equals(gameId)) {
                        MyGameItemBean myGameItemBean = ((GameItemViewModel) items.get(i)).entity.get();
                        if (myGameItemBean != null) {
                            adapter.notifyItemChanged(i);
                            break;
                        }

                    }
                }
            }
        }
    }

    /**
     * 添加下载任务的通知
     */
    public final void onDownloadAdded(String gameId) {
        // Clearing isStop lets the next bind skip the paused branches and show the active-download
        // state when a task exists.
        if (CollectionUtils.isNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof GameItemViewModel) {
                    if (((GameItemViewModel) items.get(i)).entity.get().id.equals(gameId)) {
                        MyGameItemBean item = ((GameItemViewModel) items.get(i)).entity.get();
                        item.isStop = false;
                        ((GameItemViewModel) items.get(i)).entity.set(item);
                        adapter.notifyItemChanged(i);
                        break;
                    }

                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateSubscribed(boolean isSubscribed, GameItemViewModel item) {
        // Flips the bean's subscribed flag and rebinds the row found by identity in items, which
        // switches the button text between subscribed and not subscribed.
        if (item.entity != null) {
            item.entity.get().subscribedFlag = (isSubscribed);
            adapter.notifyItemChanged(items.indexOf(item));
        }
    }

    public final void removeGameItem(GameItemViewModel item) {
        // The view key matches the one used in onBindBinding, so the row's progress bar is
        // unregistered before the row leaves the list.
        int index = items.indexOf(item);
        DownloadManager.getInstance().removeDownloadView(item.entity.get().id, GameCollectionVM.class.getName() + item.entity.get().id);
        items.remove(item);
    }

    public final void removeDownloadRequestAt(int position, String id) {
        // Removes only the first request whose game id matches. The loop stops right after the
        // removal, so iteration does not continue over the changed collection.
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean requestBean : MyApplication.downloadRequests) {
                if (id.equals(requestBean.gameItem.id)) {
                    MyApplication.downloadRequests.remove(requestBean);
                    adapter.notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    /**
     * Rows without a bean are ignored. Users who are not logged in are sent to the login screen
     * instead of making a request.
     */
    public void unsubscribeGame(final GameItemViewModel item) {
        if (item.entity.get() == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
        } else {
            // Only a successful response clears the subscribed flag; a failure leaves the row
            // unchanged.
            model.unsubscribeGame(item.entity.get().id)
                    .compose(RxSchedulers.schedulersTransformer())
                    .compose(RxSchedulers.exceptionTransformer())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onFailure(Throwable error) {

                        }

                        @Override
                        public void onSuccess(String info) {
                            Logger.log("取消预约成功");
                            setSubscribed(GameCollectionVM.this, false, item);

                        }
                    });
        }

    }

    /**
     * Same guards as unsubscribeGame. On success the row's flag is set to true and the row is
     * rebound.
     */
    public void subscribeGame(final GameItemViewModel item) {
        if (item.entity.get() == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
        } else {
            model.subscribeGame(item.entity.get().id)
                    .compose(RxSchedulers.schedulersTransformer())
                    .compose(RxSchedulers.exceptionTransformer())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onFailure(Throwable error) {

                        }

                        @Override
                        public void onSuccess(String info) {
                            setSubscribed(GameCollectionVM.this, true, item);

                        }
                    });
        }

    }


    /**
     * A null body changes nothing, not even totalPages.
     */
    public final void onPageLoaded(BasePageResponseBean<MyGameItemBean> body) {
        if (body == null) {
            return;
        }

        // Updated from every page, so a server-side change in the page count is picked up on the
        // next response.
        totalPages = body.pages;
        // The empty state is only decided from the first page. Later empty pages never toggle it.
        // Page 1 replaces the list, even when empty, and old progress views are dropped here
        // with the rows they belonged to.
        if (currentPage == 1) {
            uiEvents.emptyState.setValue(CollectionUtils.isEmpty(body.records));
            items.clear();
            DownloadManager.getInstance().clearDownloadViews(GameCollectionVM.class.getName());
        }
        if (CollectionUtils.isNotEmpty(body.records)) {
            // Later pages append to the list.
            for (MyGameItemBean itemBean : body.records) {
                // Each record is tagged "item" so itemBinding selects the game row layout for it.
                final GameItemViewModel item = new GameItemViewModel(this, itemBean);
                item.setData("item");
                items.add(item);
            }
        }
    }

    /**
     * Reached through TAG_STOP_ONE_DOWNLOAD_TASK. An empty id is ignored; otherwise the first
     * matching row is marked stopped and rebound, so its bar shows the paused state.
     */
    public final void stopItemDownload(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GameItemViewModel) {
                if (((GameItemViewModel) items.get(i)).entity.get().id.equals(id)) {
                    MyGameItemBean item = ((GameItemViewModel) items.get(i)).entity.get();
                    item.isStop = true;
                    ((GameItemViewModel) items.get(i)).entity.set(item);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Opens the game detail screen with the id passed in the bundle.
     */
    public void toGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        startActivity(GameDetailActivity.class, bundle);
    }

    /**
     * Empty ids are ignored. A null type or any type other than SEPARATE_IMAGE and SEPARATE_VIDEO
     * opens TopicDetailActivity; those two open the V2 and video screens. Every case passes the id
     * under the same key.
     */
    public void toTopicDetail(String topicId, TopicTypeEnum type) {
        if (StringUtils.isEmpty(topicId)) {
            return;
        }
        if (null == type) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
            startActivity(TopicDetailActivity.class, bundle);
        } else {
            switch (type) {
                case SEPARATE_IMAGE:
                    Bundle bundle = new Bundle();
                    bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                    startActivity(TopicDetailV2Activity.class, bundle);
                    break;
                case SEPARATE_VIDEO:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                    startActivity(TopicVideoActivity.class, bundle1);
                    break;
                default:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                    startActivity(TopicDetailActivity.class, bundle3);
                    break;
            }
        }

    }

    /**
     * 刷新Adapter
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /***
     * 刷新单个Item
     */
    public final void refreshItem(String gameId) {
        if (StringUtils.isEmpty(gameId)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GameItemViewModel) {
                if (((GameItemViewModel) items.get(i)).entity.get().id.equals(gameId)) {
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * The row is removed locally only after the server confirms, through removeItem, which also
     * unregisters its progress view.
     */
    public void deleteGame(GameItemViewModel item) {
        model.deleteGame(item.entity.get().id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable error) {

                    }

                    @Override
                    public void onSuccess(String info) {
                        removeItem(GameCollectionVM.this, item);
                    }
                });
    }

    public void loadGames() {
        // Requests currentPage with a page size of ten; the result goes to onPageLoaded through
        // onGamesLoaded.
        model.getGameCollection(currentPage, 10)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MyGameItemBean>>() {

                    @Override
                    public void onFailure(Throwable error) {
                        // Steps the page back so the next loadMore asks for the same page again.
                        // For example, if page 2 fails, currentPage returns to 1 and the next
                        // loadMore requests 2. Page 1 is never decremented.
                        if (getCurrentPage(GameCollectionVM.this) > 1) {
                            currentPage--;
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Page 1 signals finishLoadMore and later pages signal finishRefresh.
                        if (getCurrentPage(GameCollectionVM.this) == 1) {
                            uiEvents.finishLoadMore.call();
                        } else {
                            uiEvents.finishRefresh.call();
                        }
                    }

                    @Override
                    public void onSuccess(BasePageResponseBean<MyGameItemBean> body) {
                        onGamesLoaded(GameCollectionVM.this, body);
                    }
                });


    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onNetworkChanged(NetworkType type) {
        // The local flag is true for any type other than mobile and wifi, so the block below runs
        // only for TYPE_NOT_CONNECTED.
        boolean connectedNetwork = !(type == NetworkType.TYPE_MOBILE || type == NetworkType.TYPE_WIFI);
        if (connectedNetwork && (type == NetworkType.TYPE_NOT_CONNECTED)) {
            if (CollectionUtils.isNotEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof GameItemViewModel) {
                        // Only rows whose id is in MyApplication.gameItems are marked stopped;
                        // every row is then rebound so the bars show the paused state.
                        if (MyApplication.gameItems.containsKey(((GameItemViewModel) items.get(i)).entity.get().id)) {
                            MyGameItemBean item = ((GameItemViewModel) items.get(i)).entity.get();
                            item.isStop = true;
                            ((GameItemViewModel) items.get(i)).entity.set(item);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();

        }
    }

    public class UiEvents {
        public SingleLiveEvent finishRefresh = new SingleLiveEvent();
        public SingleLiveEvent finishLoadMore = new SingleLiveEvent();
        public SingleLiveEvent<GameItemViewModel> itemClick = new SingleLiveEvent<>();

        /**
         * Set only from the first page's result in onPageLoaded.
         */
        public SingleLiveEvent<Boolean> emptyState = new SingleLiveEvent<>();


    }


}
