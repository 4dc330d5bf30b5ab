/*
 * Backs the combined "all results" search page: it runs one keyword search, spreads the reply over
 * an exact-match circle, an exact-match game and three related lists (circles, games, topics), and
 * exposes each as observable fields and adapters for data binding. Clicks arrive as
 * BindingCommands and one-shot SingleLiveEvents in uiEvents report back to the view. The
 * exact-match game drives a four-way button group (get, pause, progress, open) whose state is
 * rebuilt by refreshGameButtons and then adjusted piecemeal by the EventBus handlers wired in
 * registerMessages. The handlers only compare incoming game ids or package names against
 * preciseGame, so they do nothing until a search has set it. Network calls all follow the same
 * pattern: repository Observable, shared scheduler and exception transformers,
 * doOnSubscribe(this), then a ResponseObserver whose onSuccess mutates state.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.entity.game.GameDownloadProgressBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameSubscribeChangeBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.home.HomeGameGenres;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.ApkFileHelper;
import unnamed.Analytics;
import unnamed.BlockFormatter;
import unnamed.CircleItemVM;
import unnamed.DownloadManager;
import unnamed.EventBus;
import unnamed.GameDownloadStore;
import unnamed.GameRepository;
import unnamed.GameViewModel;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.NetworkType;
import unnamed.NullSafeUtils;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TopicItemVM;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class GameSearchAllVM extends BaseViewModel<GameRepository> {
    /**
     * Game item fetched by loadGameItem; downloadGame reads it, so it stays null until a
     * loadGameItem call has succeeded.
     */
    public MyGameItemBean gameItem;
    /**
     * Page number passed to searchAll together with a fixed size of 10; onRefreshClick resets it
     * to 1 before searching again.
     */
    public int page = 1;
    /**
     * 请求关键字
     */
    public ObservableField<String> keyword = new ObservableField<>();

    // 自定义UI事件
    public UiEvents uiEvents = new UiEvents();

    /**
     * The four visibilities below form one button group for the exact-match game; every method
     * that switches the group sets exactly one of them to VISIBLE and the other three to GONE.
     */
    public ObservableInt getButtonVisibility = new ObservableInt();
    public ObservableInt pauseButtonVisibility = new ObservableInt();
    public ObservableInt progressVisibility = new ObservableInt();
    public ObservableInt openButtonVisibility = new ObservableInt();
    /**
     * Label for the open button, which is reused as open, install, subscribe or subscribed
     * depending on which branch last set it.
     */
    public ObservableField<String> buttonText = new ObservableField<>();

    /**
     * Exact-match circle from the last search that had one; a later search without one only hides
     * the section and leaves this value as it was.
     */
    public ObservableField<SearchGameAll.PreciseCircle> preciseCircle = new ObservableField<>();
    public ObservableInt circleSectionVisibility = new ObservableInt(View.GONE);

    /**
     * Shown only when applySearchResult finds all five sections hidden.
     */
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);

    public ObservableField<SearchGameAll.PreciseGame> preciseGame = new ObservableField<>();
    public ObservableInt gameSectionVisibility = new ObservableInt(View.GONE);

    /**
     * Circle and topic rows bind their item to BR.viewModel, while game rows use BR.vm, so each
     * layout must declare the matching variable name.
     */
    public ItemBinding<CircleItemVM> relatedCircleItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_search_circle_horizontal_item);
    public ObservableList<CircleItemVM> relatedCircleItems = new ObservableArrayList<>();
    public final BindingRecyclerViewAdapter<CircleItemVM> relatedCircleAdapter = new BindingRecyclerViewAdapter<CircleItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, CircleItemVM item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
        }
    };
    public ObservableInt relatedCircleSectionVisibility = new ObservableInt(View.GONE);

    // 相关游戏列表
    public ItemBinding<GameViewModel> relatedGameItemBinding = ItemBinding.of(BR.vm, R.layout.item_search_game_horizontal_item);
    public ObservableList<GameViewModel> relatedGameItems = new ObservableArrayList<>();
    /**
     * Adapter for related games that adds a genre caption after the normal binding.
     */
    public final BindingRecyclerViewAdapter<GameViewModel> relatedGameAdapter = new BindingRecyclerViewAdapter<GameViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, GameViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            AppCompatTextView genres = binding.getRoot().findViewById(R.id.genres);

            // The game bean is read through the item's observable; a null genres list leaves the
            // caption as the recycled row last had it.
            SearchGameAll.PreciseGame preciseGame = item.game.get();
            if (preciseGame.genres != null) {
                // genres
                StringBuilder stringBuilder = new StringBuilder();
                // Writes the shortened list back onto the bean, so from here on the game carries
                // at most its first two genres; a list of three becomes two, a list of one stays
                // one.
                preciseGame.genres = preciseGame.genres.size() >= 2 ?
                        preciseGame.genres.subList(0, 2) : preciseGame.genres;
                for (HomeGameGenres bean : preciseGame.genres) {
                    // The last entry gets no separator, so genres A, B, C yield "A·B" and a single
                    // genre A yields "A".
                    if ((preciseGame.genres.indexOf(bean) == preciseGame.genres.size() - 1)) {
                        stringBuilder.append(bean.commonName);
                    } else {
                        stringBuilder.append(bean.commonName).append("·");
                    }
                }
                genres.setText(stringBuilder.toString());
            }
        }
    };
    public ObservableInt relatedGameSectionVisibility = new ObservableInt(View.GONE);

    public ItemBinding<TopicItemVM> relatedTopicItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_search_topic_layout);
    public ObservableList<TopicItemVM> relatedTopicItems = new ObservableArrayList<>();
    /**
     * Adapter for related topics that fills the like icon, the media area and the GIF tag by hand
     * on each bind.
     */
    public final BindingRecyclerViewAdapter<TopicItemVM> relatedTopicAdapter = new BindingRecyclerViewAdapter<TopicItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TopicItemVM item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);

            // Rows whose item holds no topic keep only what the base binding set.
            if (item.topic.get() == null) {
                return;
            }
            View view = binding.getRoot();
            TopicSearchItemBean itemBean = item.topic.get();

            AppCompatTextView likeView = view.findViewById(R.id.tvLike),
                    videoTitle = view.findViewById(R.id.tvVideoDisplay),
                    videoTime = view.findViewById(R.id.tvVideoLength);

            ShapeTextView borderStateView = view.findViewById(R.id.tvSingleImageType);

            ShapedImageView
                    pureVideo = view.findViewById(R.id.ivVideoCover),
                    singleImage = view.findViewById(R.id.ivSingleImage);

            RecyclerView multipleImageGridView = view.findViewById(R.id.rvMultiImages);

            ConstraintLayout singleImageLayout = view.findViewById(R.id.clSingleImageLayout);

            // The like icon follows likedFlag, which toggleTopicLike flips before redrawing the
            // row.
            if (itemBean.likedFlag) {
                likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selector_favorite_checked, 0, 0, 0);
            } else {
                likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selector_favorite_unchecked, 0, 0, 0);
            }

            // 无视频时按图片数量显示单图或多图布局
            singleImageLayout.setVisibility(
                    CollectionUtils.isEmpty(itemBean.video) && CollectionUtils.isNotEmpty(itemBean.images) &&
                            itemBean.images.size() == 1 ? View.VISIBLE : View.GONE
            );
            // Media layout is chosen by count when there is no video: exactly one image shows the
            // single-image frame, two or more show the grid, and anything with a video shows
            // neither.
            multipleImageGridView.setVisibility(
                    CollectionUtils.isEmpty(itemBean.video) && CollectionUtils.isNotEmpty(itemBean.images) &&
                            itemBean.images.size() > 1 ? View.VISIBLE : View.GONE
            );
            // Rows are recycled, so the GIF tag is hidden on every bind first; only the async
            // image callback below can show it again.
            borderStateView.setVisibility(View.GONE);
            // Only the first video is used: its thumbnail is loaded and processed, its title run
            // through BlockFormatter, and an empty length becomes an empty string.
            if (CollectionUtils.isNotEmpty(itemBean.video)) {
                // 加载视频缩略图
                ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), itemBean.video.get(0).thumbnail, pureVideo, resource -> pureVideo.setImageBitmap(ImageLoader.processThumbnail(resource)));
                // 布置视频标题（如果有的话）
                videoTitle.setText(TextUtils.isEmpty(itemBean.video.get(0).display) ? "" : BlockFormatter.format(itemBean.video.get(0).display));
                // 布置视频时长（如果有的话）
                videoTime.setText(!TextUtils.isEmpty(itemBean.video.get(0).length) ? itemBean.video.get(0).length : "");
            } else {
                // 单图
                if (CollectionUtils.isNotEmpty(itemBean.images) && itemBean.images.size() == 1) {
                    // The single image is loaded from its small source, then cropped with the two
                    // fixed ratio arguments before it is shown.
                    ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), itemBean.images.get(0).small_src, singleImage, resource -> {
                                // Runs when the bitmap arrives, possibly after the row has been
                                // rebound; a GIF makes the tag visible with the gif label.
                                if (ImageLoader.isGif(resource)) { // 如果是gif，则打上标签
                                    borderStateView.setText(StringUtils.getString(R.string.gif));
                                    borderStateView.setVisibility(View.VISIBLE);
                                }
                                // 再设置裁剪后的图片
                                singleImage.setImageBitmap(ImageLoader.cropBitmap(resource, 0.75, 1.3300000429153442));
                            }
                    );
                }
            }
        }
    };

    public ObservableInt relatedTopicSectionVisibility = new ObservableInt(View.GONE);
    /**
     * One-shot events the view observes; most carry no payload and are raised with call().
     */
    public class UiEvents {
        /**
         * Carries this view model itself so the view can build the share dialog from
         * preciseCircle.
         */
        public SingleLiveEvent<GameSearchAllVM> shareDialogEvent = new SingleLiveEvent<>();
        // 加入圈子事件
        public SingleLiveEvent joinedCircleEvent = new SingleLiveEvent<>();
        // 退出圈子事件
        public SingleLiveEvent quitCircleEvent = new SingleLiveEvent<>();
        // 搜索结果已加载事件
        public SingleLiveEvent loadedEvent = new SingleLiveEvent<>();
        // 分享事件
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        // 加载完毕事件
        public SingleLiveEvent completeEvent = new SingleLiveEvent<>();
        // 下载状态事件
        public SingleLiveEvent<Integer> downloadStateEvent = new SingleLiveEvent<>();
        // 下载进度事件
        public SingleLiveEvent<Integer> downloadProgressEvent = new SingleLiveEvent<>();
        // 停止下载事件
        public SingleLiveEvent<String> stopEvent = new SingleLiveEvent<>();
        // 取消订阅事件
        public SingleLiveEvent unsubscribeEvent = new SingleLiveEvent<>();
        // 加载 Gameitem 事件
        public SingleLiveEvent<String> loadGameEvent = new SingleLiveEvent<>();
    }

    public GameSearchAllVM(@NonNull Application application, GameRepository model) {
        super(application, model);
    }

    // 安装/打开按钮点击事件
    public BindingCommand installCommand = new BindingCommand<>(() -> {
        onInstallClick();
    });
    /**
     * The open button doubles as the subscribe button: for a subscribable game the click goes to
     * onSubscribeClick, matching refreshGameButtons, which shows that button with subscribe text.
     */
    private void onInstallClick() {
        // subscribe
        if (preciseGame.get() != null && NullSafeUtils.isTrue(preciseGame.get().subscribable)) {
            onSubscribeClick();

            return;
        }
        if (preciseGame.get() == null || preciseGame.get().game == null ||
                StringUtils.isEmpty(preciseGame.get().game.appPackageName)) {
            return;
        }

        // Installed games are launched; otherwise the APK path from ApkFileHelper is handed to the
        // installer, the state refreshGameButtons labels "install".
        boolean installFlag = AppUtils.isAppInstalled(preciseGame.get().game.appPackageName);
        if (installFlag) {
            // 安装过直接打开
            AppUtils.launchApp(preciseGame.get().game.appPackageName);
        } else {
            // 如果没有安装 安装
            AppUtils.installApp(
                    ApkFileHelper.getApkPath(preciseGame.get().game.appPackageName)
            );
        }
    }

    // 下载按钮点击事件
    public BindingCommand downloadCommand = new BindingCommand<>(() -> {
        onDownloadClick();
    });
    /**
     * Cancels the DownloadManager task for the exact-match game and puts the group back to the get
     * button; a missing game or empty id does nothing.
     */
    private void onDownloadClick() {
        if (preciseGame.get() == null || preciseGame.get().game == null || StringUtils.isEmpty(preciseGame.get().game.id)) {
            return;
        }
        DownloadManager.getInstance().cancelDownload(preciseGame.get().game.id);
        getButtonVisibility.set(View.VISIBLE);
        pauseButtonVisibility.set(View.GONE);
        progressVisibility.set(View.GONE);
        openButtonVisibility.set(View.GONE);
    }

    // 加入/进入圈子按钮点击事件
    public BindingCommand<String> joinCircleCommand = new BindingCommand<>(() -> onJoinClick());

    /**
     * Logged-out users go to login. A joined circle opens the share flow instead of joining again;
     * an unjoined one is joined and tracked.
     */
    private void onJoinClick() {
        if (!AppPreferences.isLoggedIn()) {
            openLogin();
            return;
        }

        // joinFlag is a nullable flag, so NullSafeUtils treats null as not joined.
        if (preciseCircle != null && preciseCircle.get() != null && NullSafeUtils.isTrue(preciseCircle.get().joinFlag)) {
            requestShare();
        } else {
            // 加入圈子
            joinCircle();
            Analytics.trackJoinCircle();
        }
    }

    // 加载游戏信息
    public BindingCommand<String> subscribeCommand = new BindingCommand<>(() -> onDownloadGameClick());
    // 刷新按钮点击事件
    public BindingCommand refreshCommand = new BindingCommand<>(() -> onRefreshClick());

    /**
     * Starts the chain loadGameOf, then loadGameItem, then loadGameEvent; preciseGame must hold a
     * game with a game object, since both are dereferenced.
     */
    private void onDownloadGameClick() {
        loadGameOf(preciseGame.get());
    }

    /**
     * Going back to page 1 makes the repeated search return the first page again.
     */
    private void onRefreshClick() {
        // 从第一页重新加载
        page = 1;
        loadSearchResults();
    }

    // 切换到第 1 个搜索tab
    public BindingCommand switchTabOneCommand = new BindingCommand<>(() -> EventBus.getDefault().send(1, "TAG_SWITCH_SEARCH_TAB"));

    // 切换到第 2 个搜索tab
    public BindingCommand switchTabTwoCommand = new BindingCommand<>(() -> EventBus.getDefault().send(2, "TAG_SWITCH_SEARCH_TAB"));

    // 进入圈子
    public BindingCommand openCircleCommand = new BindingCommand<>(() -> onOpenCircleClick());

    // 进入游戏
    public BindingCommand openGameCommand = new BindingCommand<>(() -> onOpenGameClick());

    /**
     * Expects preciseCircle to hold a circle when this command fires.
     */
    private void onOpenCircleClick() {
        openCircleDetail(preciseCircle.get().id);
    }

    /**
     * Expects preciseGame and its game object to be set when this command fires.
     */
    private void onOpenGameClick() {
        openGameDetail(preciseGame.get().game.id);
    }

    // 下载请求队列中是否有该游戏
    public final boolean isDownloading(String gameId) {
        // Checks the pending download requests held in MyApplication, matching on the request's
        // gameItem.gameId; an empty id or an empty request list gives false.
        if (StringUtils.isEmpty(gameId)) {
            return false;
        }
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean requestBean : MyApplication.downloadRequests) {
                MyGameItemBean requestItem = requestBean.gameItem;
                if (requestItem != null && requestItem.gameId.equals(gameId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the button group from device state, checked in this order: installed, APK already
     * on disk, task in MyApplication.downloadTasks, pending request, stored download state, else
     * get. A subscribable game then overrides all of it with the open button labelled subscribe or
     * subscribed, so an installed but subscribable game shows "subscribed", not "open".
     */
    public final void refreshGameButtons(SearchGameAll.PreciseGame item) {
        // Without a package name or game id nothing on the device can be checked, so the get
        // button is shown.
        if (item.game == null || StringUtils.isEmpty(item.game.appPackageName)
        || StringUtils.isEmpty(item.game.id)) {
            // 按钮组切换为“获取”
            getButtonVisibility.set(View.VISIBLE);
            progressVisibility.set(View.GONE);
            pauseButtonVisibility.set(View.GONE);
            openButtonVisibility.set(View.GONE);
        } else {
            // 获取游戏item的app_pkg，app_id
            String pkgName = item.game.appPackageName;
            String gameId = item.game.id;

            boolean installFlag = AppUtils.isAppInstalled(pkgName);
            boolean downloadApkFlag = ApkFileHelper.isApkDownloaded(pkgName);

            // Installed and downloaded-APK both use the open button and differ only in its label.
            if (installFlag) {
                // 已安装过且获取打开 按钮就绪
                buttonText.set(StringUtils.getString(R.string.open));
                getButtonVisibility.set(View.GONE);
                progressVisibility.set(View.GONE);
                pauseButtonVisibility.set(View.GONE);
                openButtonVisibility.set(View.VISIBLE);
            } else if (downloadApkFlag) {
                // 未安装 已下载未安装apk：显示操作按钮 安装
                buttonText.set(StringUtils.getString(R.string.install));
                getButtonVisibility.set(View.GONE);
                progressVisibility.set(View.GONE);
                pauseButtonVisibility.set(View.GONE);
                openButtonVisibility.set(View.VISIBLE);
            } else {
                // An active task shows the pause button; a request that is queued but has no task
                // yet shows the progress view.
                if (MyApplication.downloadTasks.containsKey(gameId)) {
                    // 判定 队列里有则表明下载中，显示暂停按钮
                    getButtonVisibility.set(View.GONE);
                    progressVisibility.set(View.GONE);
                    pauseButtonVisibility.set(View.VISIBLE);
                    openButtonVisibility.set(View.GONE);
                } else if (isDownloading(gameId)) {
                    // 附加请求队列判定为下载中
                    // 进度按钮就绪
                    getButtonVisibility.set(View.GONE);
                    progressVisibility.set(View.VISIBLE);
                    pauseButtonVisibility.set(View.GONE);
                    openButtonVisibility.set(View.GONE);
                } else if (GameDownloadStore.getInt(gameId) != 0) {
                    // 有下载记录，下载按钮组就绪
                    getButtonVisibility.set(View.GONE);
                    progressVisibility.set(View.GONE);
                    pauseButtonVisibility.set(View.VISIBLE);
                    openButtonVisibility.set(View.GONE);
                    uiEvents.downloadStateEvent.setValue(GameDownloadStore.getInt(gameId));
                } else {
                    // 获取按钮就绪
                    getButtonVisibility.set(View.VISIBLE);
                    progressVisibility.set(View.GONE);
                    pauseButtonVisibility.set(View.GONE);
                    openButtonVisibility.set(View.GONE);
                }
            }
        }
        // 补充订阅按钮的判定
        if (item != null) {
            // Only games marked subscribable change the group here; others keep the state set
            // above.
            if (NullSafeUtils.isTrue(item.subscribable)) {
                // 可订阅才会控制按钮显示
                if (NullSafeUtils.isTrue(item.subscribedFlag)) {
                    buttonText.set(StringUtils.getString(R.string.subscribed));
                } else {
                    buttonText.set(StringUtils.getString(R.string.subscribe));
                }
                // 按钮组切换为“订阅”
                getButtonVisibility.set(View.GONE);
                progressVisibility.set(View.GONE);
                pauseButtonVisibility.set(View.GONE);
                openButtonVisibility.set(View.VISIBLE);
            }
        }
    }

    /**
     * None of the handlers below run until this is called. Each tag is tied to this instance, and
     * several are raised by this class itself: join and quit send the join-state tag, and
     * subscribe and unsubscribe send the subscribe-change tag.
     */
    public void registerMessages() {
        // 圈子加入状态改变的消息
        EventBus.getDefault().register(this, "TAG_REFRESH_CIRCLE_SEARCH_JOIN_STATE", Boolean.class, joinFlag -> onCircleJoinChanged(joinFlag));
        // 更新 添加了一个下载任务到 callback
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class, gameId -> onDownloadAdded(gameId));
        // 下载完成的消息
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, gameId -> onDownloadCompleted(gameId));
        // 停止下载的消息
        EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class, gameId -> onDownloadStopped(gameId));
        // 取消下载的消息
        EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class, gameId -> onDeleteDownloadTask(gameId));
        // 下载进度响应的消息
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_PROGRESS", GameDownloadProgressBean.class, progressBean -> onDownloadProgress(progressBean));
        // 安装完成的消息
        EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, pkg -> onApkInstalled(pkg));
        // 卸载完成的消息
        EventBus.getDefault().register(this, "TAG_APK_UNINSTALL", String.class, pkg -> onApkUninstalled(pkg));
        // 网络类型改变的消息
        EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class, networkType -> onNetworkChanged(networkType));
        // 游戏订阅状态改变的消息
        EventBus.getDefault().register(this, "TAG_GAME_SUBSCRIBE_CHANGE", GameSubscribeChangeBean.class, subscribeChangeBean -> onSubscribeChanged(subscribeChangeBean));
    }

    /**
     * An empty keyword skips the request, so completeEvent never fires in that case.
     */
    public void loadSearchResults() {
        if (StringUtils.isEmpty(keyword.get())) {
            return;
        }
        // Requests the given page with 10 results per section for the current keyword.
        model.searchAll(page, keyword.get(), 10)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(
                new ResponseObserver<SearchGameAll>() {
                    @Override
                    public void onFailure(Throwable e) {}

                    @Override
                    public void onSuccess(SearchGameAll bean) {
                        // applySearchResult replaces the sections, then loadedEvent tells the view
                        // the results are in.
                        applySearchResult(bean);
                        dismissLoading();
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // completeEvent is raised only from onComplete, after a successful
                        // response path has finished.
                        uiEvents.completeEvent.call();
                    }
                }
        );
    }

    /**
     * A null body is ignored, so gameItem keeps its previous value and loadGameEvent does not
     * fire.
     */
    public void loadGameItem(String gameId) {
        // 加载游戏item
        model.getGameItem(gameId).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(
                new ResponseObserver<MyGameItemBean>() {
                    @Override
                    public void onFailure(Throwable e) {}

                    @Override
                    public void onSuccess(MyGameItemBean bean) {
                        if (bean == null) return;
                        // Stored here because loadGameEvent carries no payload; observers read
                        // gameItem through this view model.
                        gameItem = bean;
                        uiEvents.loadGameEvent.call();
                    }
                }
        );
    }

    /**
     * Queues whatever gameItem holds at call time, so loadGameItem has to have succeeded first or
     * the request carries null.
     */
    public void downloadGame() {
        GameDownloadRequestBean bean = new GameDownloadRequestBean();
        bean.gameItem = gameItem;
        DownloadManager.getInstance().addDownload(bean);
    }

    /**
     * Uses only the game id, which must be non-null on item.game.
     */
    public void loadGameOf(SearchGameAll.PreciseGame item) {
        loadGameItem(item.game.id);
    }

    /**
     * The id goes into the bundle only when non-empty, yet the activity still opens and the
     * search-count message is sent with the raw value.
     */
    public void openGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(gameId)) {
            bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        }
        startActivity(GameDetailActivity.class, bundle);
        EventBus.getDefault().send(gameId, "TAG_ADD_GAME_SEARCH_COUNT");
        Analytics.trackOpenGame();
    }

    /**
     * Raises loadedEvent, which the search success path fires after applying the result.
     */
    public void dismissLoading() {
        uiEvents.loadedEvent.call();
    }

    public void openLogin() {
        // 跳转到登录页面
        startActivity(LoginActivity.class);
    }

    /**
     * 分享话题
     */
    public ShareBean cachedShare = null;
    /**
     * Single-entry share cache: cachedShareKey records which topic cachedShare belongs to, and the
     * empty initial key together with a null share means nothing is cached yet.
     */
    public String cachedShareKey = "";
    /**
     * Sharing topic A twice reuses the first reply without a request; sharing topic B then
     * replaces the cache with B's reply. The cache key is the topic id alone, not the request
     * body.
     */
    public void shareTopic(ShareBodyBean shareBodyBean, String topicId) {
        // A cache hit posts the stored ShareBean at once; a miss fills the cache only when the
        // request succeeds.
        if (cachedShare != null && cachedShareKey.equals(topicId)) {
            uiEvents.shareEvent.setValue(cachedShare);
        } else {
            model.getShareInfo(shareBodyBean)
                    .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer())
                    .subscribe(new ResponseObserver<ShareBean>() {
                        @Override
                        public void onFailure(Throwable e) {}

                        @Override
                        public void onSuccess(ShareBean bean) {
                            cachedShare = bean;
                            cachedShareKey = topicId;
                            uiEvents.shareEvent.setValue(bean);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }
    }

    /**
     * 分享topic
     */
    public void shareTopicItem(TopicItemVM item) {
        // Builds the share request from the topic id and its share type, with null in the middle
        // argument, and uses the same id as the cache key.
        if (item == null ) {
            return;
        }
        if (item.topic.get() == null) return;

        shareTopic(new ShareBodyBean(item.topic.get().id, null, item
                .topic.get().getTopicShareType()), item.topic.get().id);
    }

    /**
     * Switches the group to the install label once the matching download finishes, the same state
     * refreshGameButtons gives to an APK already on disk.
     */
    public final void onDownloadCompleted(String gameId) {
        if (StringUtils.isEmpty(gameId)) {
            return;
        }
        if (preciseGame.get() == null || preciseGame.get().game == null ||
                StringUtils.isEmpty(preciseGame.get().game.id)) {
            return;
        }
        // 有该条下载任务
        if (preciseGame.get().game.id.equals(gameId)) {
            // 下载完成 判定为已下载apk状态
            // 按钮切换为安装
            buttonText.set(StringUtils.getString(R.string.install));
            // Other games' completions leave the group untouched because of the id check above.
            openButtonVisibility.set(View.VISIBLE);
            progressVisibility.set(View.GONE);
            getButtonVisibility.set(View.GONE);
            pauseButtonVisibility.set(View.GONE);
        }
    }

    /**
     * Only raises stopEvent for the exact-match game; the view decides what a stop looks like.
     */
    public final void onDownloadStopped(String gameId) {
        if (StringUtils.isEmpty(gameId)) {
            return;
        }
        if (preciseGame.get() == null || preciseGame.get().game == null ||
                StringUtils.isEmpty(preciseGame.get().game.id)) {
            return;
        }
        if (preciseGame.get().game.id.equals(gameId)) {
            uiEvents.stopEvent.call();
        }
    }

    /**
     * A deleted task for the exact-match game returns the group to the get button.
     */
    private void onDeleteDownloadTask(String gameId) {
        if (StringUtils.isEmpty(gameId)) {
            return;
        }
        if (preciseGame.get() == null || preciseGame.get().game == null ||
                StringUtils.isEmpty(preciseGame.get().game.id)) {
            return;
        }
        // 有该条下载任务
        if (preciseGame.get().game.id.equals(gameId)) {
            // 取消下载
            showGetButton();
        }
    }

    /**
     * Shows the pause button as soon as a task for the exact-match game is added, the same state
     * refreshGameButtons gives to a game found in downloadTasks.
     */
    public final void onDownloadAdded(String gameId) {
        if (preciseGame.get() == null || preciseGame.get().game == null ||
                StringUtils.isEmpty(preciseGame.get().game.id)) {
            return;
        }
        if (gameId.equals(preciseGame.get().game.id)) {
            // 按钮切换为下载中
            getButtonVisibility.set(View.GONE);
            progressVisibility.set(View.GONE);
            pauseButtonVisibility.set(View.VISIBLE);
            openButtonVisibility.set(View.GONE);
        }
    }

    public void notifyJoinedCircle() {
        uiEvents.joinedCircleEvent.call();
    }

    public void notifyQuitCircle() {
        uiEvents.quitCircleEvent.call();
    }

    /**
     * Does nothing without an exact-match circle; otherwise hands this view model to the share
     * dialog event.
     */
    public void requestShare() {
        if (preciseCircle.get() == null) {
            return;
        }
        uiEvents.shareDialogEvent.setValue(this);
    }

    // 加入圈子
    @SuppressLint("NotifyDataSetChanged")
    public void joinCircle() {
        // Both join and quit send the circle id in a QuitCircleRequestBean.
        if (preciseCircle.get() == null ||
                StringUtils.isEmpty(preciseCircle.get().id)) {
            return;
        }
        QuitCircleRequestBean bean = new QuitCircleRequestBean();
        bean.circleId = preciseCircle.get().id;
        model.joinCircle(bean).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(
                new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {}

                    @Override
                    public void onSuccess(String s) {
                        // The flag is changed on the shared circle object; the join-state
                        // broadcast below also reaches onCircleJoinChanged here when
                        // registerMessages has run, which then calls notifyChange for the binding.
                        preciseCircle.get().joinFlag = true;
                        notifyJoinedCircle();
                        EventBus.getDefault().sendNoMsg("TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE");
                        // Two messages go out: a no-payload one that a circle's membership
                        // changed, and the new join state as a Boolean.
                        EventBus.getDefault().send(true, "TAG_REFRESH_CIRCLE_SEARCH_JOIN_STATE");
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    // 退出圈子
    @SuppressLint("NotifyDataSetChanged")
    public void quitCircle() {
        // Mirror of joinCircle: same guard and request bean, but success sets joinFlag false and
        // broadcasts false.
        if (preciseCircle.get() == null ||
                StringUtils.isEmpty(preciseCircle.get().id)) {
            return;
        }
        QuitCircleRequestBean bean = new QuitCircleRequestBean();
        bean.circleId = preciseCircle.get().id;
        model.quitCircle(bean).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(
                new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {}

                    @Override
                    public void onSuccess(String s) {
                        preciseCircle.get().joinFlag = false;
                        notifyQuitCircle();
                        EventBus.getDefault().sendNoMsg("TAG_USER_HAS_ENTER_OR_QUIT_CIRCLE");
                        EventBus.getDefault().send(false, "TAG_REFRESH_CIRCLE_SEARCH_JOIN_STATE");
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    // 打开圈子详情页面
    public void openCircleDetail(String circleId) {
        // The circle id is put into the bundle even when null or empty, unlike openGameDetail.
        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID",
                circleId);
        startActivity(GameCircleDetailActivity.class, bundle);
        // Besides opening the page, reports the opened circle id for search counting and tracks
        // the event.
        EventBus.getDefault().send(circleId, "TAG_ADD_CIRCLE_SEARCH_COUNT");

        Analytics.trackOpenCircle();
    }

    // 打开话题详情页面
    public void openTopicDetail(String topicId, Class activityClass, boolean toComment) {
        // The caller chooses the activity class; the bundle carries the topic id and whether to
        // open at the comments.
        Bundle bundle = new Bundle();
        Logger.log("itemBean.id======" + topicId + toComment);
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
        bundle.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", toComment);
        startActivity(activityClass, bundle);
        EventBus.getDefault().send(topicId, "TAG_ADD_TOPIC_SEARCH_COUNT");
        Analytics.trackOpenTopic();
    }

    // 打开用户界面
    public void openPersonalPage(String userId) {
        // Opens the personal page for the given user id with no login check.
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    // 切换话题喜欢按钮
    public void toggleTopicLike(TopicItemVM itemVM) {
        // Logged-out users are sent to login before anything is changed.
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (StringUtils.isEmpty(itemVM.topic.get().id)) {
            return;
        }

        MineOperateBean bean = new MineOperateBean();
        bean.businessId = itemVM.topic.get().id;
        if (itemVM.topic.get().likedFlag) {
            bean.operateType = OperateType.SUB.getValue();
        } else {
            bean.operateType = OperateType.ADD.getValue();
        }
        // Taken before the optimistic change so the same row can be redrawn on success and on
        // rollback.
        int position = relatedTopicItems.indexOf(itemVM);
        final TopicSearchItemBean topic = itemVM.topic.get();
        final boolean wasLiked = topic.likedFlag;
        // Records whether the optimistic step below will really change the count, so a failure
        // undoes only what was done. Liked with count 3 gives true (3 to 2, rollback adds 1);
        // liked with count 0 gives false (stays 0, no rollback); not liked with count 5 gives true
        // (5 to 6, rollback subtracts 1).
        final boolean countChanged = wasLiked ? topic.likeCount > 0 : topic.likeCount >= 0;
        // The UI is updated before the server answers; the request only rolls back on failure.
        if (itemVM.topic.get().likedFlag) {
            // 取消喜欢
            itemVM.topic.get().likedFlag = !itemVM.topic.get().likedFlag;
            if (itemVM.topic.get().likeCount > 1) {
                itemVM.topic.get().likeCount = itemVM.topic.get().likeCount - 1;
            } else {
                itemVM.topic.get().likeCount = 0;
            }
            // The topic is mutated in place, and ObservableField ignores set with the same
            // reference, so the adapter is told directly through notifyItemChanged.
            itemVM.topic.set(itemVM.topic.get());
            relatedTopicAdapter.notifyItemChanged(position);
        } else {
            // 添加喜欢
            itemVM.topic.get().likedFlag = !itemVM.topic.get().likedFlag;
            // A negative count is left unchanged when liking, which countChanged also reflects.
            if (itemVM.topic.get().likeCount >= 0) {
                itemVM.topic.get().likeCount = itemVM.topic.get().likeCount + 1;
            }
            itemVM.topic.set(itemVM.topic.get());
            relatedTopicAdapter.notifyItemChanged(position);
        }

        // 提交点赞操作
        model.operate(bean).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(
                new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // Restores the flag captured before the change, and the count only if it
                        // was moved.
                        topic.likedFlag = wasLiked;
                        // With wasLiked the count was lowered, so 1 is added back; otherwise it
                        // was raised, so 1 is taken off.
                        if (countChanged) {
                            topic.likeCount += wasLiked ? 1 : -1;
                        }
                        itemVM.topic.set(topic);
                        relatedTopicAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onSuccess(String bean) {}
                }
        );
    }

    /**
     * Each call replaces the sections rather than appending to them, so a later page overwrites
     * the first.
     */
    public void applySearchResult(SearchGameAll bean) {
        if (bean == null) {
            return;
        }
        // A missing exact match hides its section, but the previous preciseCircle or preciseGame
        // value is not cleared.
        if (bean.preciseCircle != null) {
            preciseCircle.set(bean.preciseCircle);
            circleSectionVisibility.set(View.VISIBLE);
        } else {
            circleSectionVisibility.set(View.GONE);
        }
        if (bean.preciseGame != null) {
            this.preciseGame.set(bean.preciseGame);
            gameSectionVisibility.set(View.VISIBLE);
            refreshGameButtons(bean.preciseGame);
        } else {
            gameSectionVisibility.set(View.GONE);
        }

        // A related section is shown only when total is above zero; then the old rows are cleared
        // and one item view model is built per record. With a total of zero the section hides and
        // earlier rows stay in the list.
        if (bean.relatedCircles != null && bean.relatedCircles.total > 0) {
            relatedCircleSectionVisibility.set(View.VISIBLE);
            // Clearing before adding keeps a repeated search from stacking rows from both replies.
            if (relatedCircleItems != null && relatedCircleItems.size() > 0) {
                relatedCircleItems.clear();
            }
            for (SearchGameAll.RelatedCircles.Records record :
                    bean.relatedCircles.records) {
                CircleItemVM itemVM = new CircleItemVM(this, record);
                relatedCircleItems.add(itemVM);
            }
        } else {
            relatedCircleSectionVisibility.set(View.GONE);
        }

        if (bean.relatedGames != null && bean.relatedGames.total > 0) {
            relatedGameSectionVisibility.set(View.VISIBLE);
            if (relatedGameItems != null && relatedGameItems.size() > 0) {
                relatedGameItems.clear();
            }
            for (SearchGameAll.PreciseGame record :
                    bean.relatedGames.records) {
                GameViewModel itemVM = new GameViewModel(this, record, keyword.get());
                relatedGameItems.add(itemVM);
            }
        } else {
            relatedGameSectionVisibility.set(View.GONE);
        }

        if (bean.relatedTopics != null && bean.relatedTopics.total > 0) {
            relatedTopicSectionVisibility.set(View.VISIBLE);
            if (relatedTopicItems != null && relatedTopicItems.size() > 0) {
                relatedTopicItems.clear();
            }
            for (TopicSearchItemBean record :
                    bean.relatedTopics.records) {
                TopicItemVM itemVM = new TopicItemVM(this, record,
                        keyword.get());
                relatedTopicItems.add(itemVM);
            }
        } else {
            relatedTopicSectionVisibility.set(View.GONE);
        }

        // All five sections hidden, including the case where every part of the reply was null or
        // empty, shows the empty view.
        if (circleSectionVisibility.get() == View.GONE
                && gameSectionVisibility.get() == View.GONE
                && relatedCircleSectionVisibility.get() == View.GONE
                && relatedGameSectionVisibility.get() == View.GONE
                && relatedTopicSectionVisibility.get() == View.GONE) {
            emptyVisibility.set(View.VISIBLE);
        } else {
            emptyVisibility.set(View.GONE);
        }
    }

    // 网络类型改变的消息的监听
    @SuppressLint("NotifyDataSetChanged")
    public final void onNetworkChanged(NetworkType networkType) {
        // Connection returning to mobile or wifi changes nothing here; only a disconnect is
        // handled.
        if(networkType == NetworkType.TYPE_MOBILE || networkType == NetworkType.TYPE_WIFI) {
        }else if(networkType == NetworkType.TYPE_NOT_CONNECTED) {
            if (preciseGame.get() == null || preciseGame.get().game == null
                    || StringUtils.isEmpty(preciseGame.get().game.id)) {
                return;
            }
            // While offline, a game present in MyApplication.gameItems is shown with the install
            // label.
            if (MyApplication.gameItems.containsKey(preciseGame.get().game.id)) {
                // 离线时队列里有该游戏，显示安装按钮
                buttonText.set(StringUtils.getString(R.string.install));
                openButtonVisibility.set(View.VISIBLE);
                progressVisibility.set(View.GONE);
                getButtonVisibility.set(View.GONE);
                pauseButtonVisibility.set(View.GONE);
            }
        }
    }

    // 圈子加入状态改变的回调处理
    public final void onCircleJoinChanged(Boolean joinFlag) {
        // Handles the join-state broadcast from this or another screen and updates the shared
        // circle object.
        if (preciseCircle == null || preciseCircle.get() == null) {
            return;
        }

        preciseCircle.get().joinFlag = joinFlag;
        // The field still holds the same object, so the binding is notified by hand.
        preciseCircle.notifyChange();
    }

    // 退订游戏
    public void unsubscribeGame() {
        // Clears the flag only after the server succeeds, then rebuilds the buttons and broadcasts
        // the change.
        if (preciseGame.get() == null
                || preciseGame.get().game == null) {
            return;
        }
        model.unsubscribeGame(preciseGame.get().game.id)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).
                doOnSubscribe(this).subscribe(
                new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                        System.out.println(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String answer) {
                        // 通知成功的话，就要改变状态
                        preciseGame.get().subscribedFlag = false;
                        // 刷新按钮组
                        refreshGameButtons(preciseGame.get());
                        // 发送订阅状态改变的消息
                        GameSubscribeChangeBean changeBean =
                                new GameSubscribeChangeBean(preciseGame.get().game.id, false);
                        // The broadcast also reaches onSubscribeChanged on this instance, which
                        // sets the same flag and rebuilds the buttons again with no further
                        // change.
                        EventBus.getDefault().send(changeBean, "TAG_GAME_SUBSCRIBE_CHANGE");
                    }
                }
        );
    }

    // 订阅游戏
    public void subscribeGame() {
        // Mirror of unsubscribeGame: same guard, but success sets subscribedFlag true and
        // broadcasts true.
        if (preciseGame.get() == null
                || preciseGame.get().game == null) {
            return;
        }
        model.subscribeGame(preciseGame.get().game.id)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).
                doOnSubscribe(this).subscribe(
                new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                        System.out.println(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String answer) {
                        // 通知成功的话，就要改变状态
                        preciseGame.get().subscribedFlag = true;
                        // 刷新按钮组
                        refreshGameButtons(preciseGame.get());
                        // 发送订阅状态改变的消息
                        GameSubscribeChangeBean changeBean =
                                new GameSubscribeChangeBean(preciseGame.get().game.id, true);
                        EventBus.getDefault().send(changeBean, "TAG_GAME_SUBSCRIBE_CHANGE");
                    }
                }
        );
    }

    /**
     * Logged-out users go to login. A subscribed game does not unsubscribe here; only
     * unsubscribeEvent is raised for the view. An unsubscribed game is subscribed at once.
     */
    public void onSubscribeClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        // Expects preciseGame to be set; a null subscribedFlag counts as not subscribed.
        if (NullSafeUtils.isTrue(preciseGame.get().subscribedFlag)) {
            // 已订阅
            uiEvents.unsubscribeEvent.call();
        } else {
            // 未订阅
            subscribeGame();
        }
    }

    private void onDownloadProgress(GameDownloadProgressBean progressBean) {
        if (preciseGame.get() == null || preciseGame.get().game == null ||
                StringUtils.isEmpty(preciseGame.get().game.id)) {
            return;
        }
        if (progressBean.downloadTask != null
                && progressBean.downloadTask.getTag() != null) {
            // The download task's tag is compared as a string with the game id, so only the
            // exact-match game's progress reaches the view.
            if (String.valueOf(progressBean.downloadTask.getTag())
            .equals(preciseGame.get().game.id)) {
                uiEvents.downloadProgressEvent.setValue(progressBean.progress);
            }
        }
    }

    //  安装游戏的消息响应事件
    private void onApkInstalled(String pkg) {
        // Matches on package name rather than game id because install messages carry the package.
        if (StringUtils.isEmpty(pkg)) {
            return;
        }
        if (preciseGame.get() == null || preciseGame.get().game == null ||
                StringUtils.isEmpty(preciseGame.get().game.appPackageName)) {
            return;
        }
        // 判定有该游戏
        if (preciseGame.get().game.appPackageName.equals(pkg)) {
            // 显示操作按钮 打开
            buttonText.set(StringUtils.getString(R.string.open));
            // An install of the exact-match game switches the group to the open label.
            openButtonVisibility.set(View.VISIBLE);
            progressVisibility.set(View.GONE);
            getButtonVisibility.set(View.GONE);
            pauseButtonVisibility.set(View.GONE);
        }
    }

    //  卸载游戏的消息响应事件
    private void onApkUninstalled(String pkg) {
        // Uninstalling the exact-match game returns it to the get button without checking for a
        // downloaded APK.
        if (StringUtils.isEmpty(pkg)) {
            return;
        }
        if (preciseGame.get() == null || preciseGame.get().game == null ||
                StringUtils.isEmpty(preciseGame.get().game.appPackageName)) {
            return;
        }
        if (preciseGame.get().game.appPackageName.equals(pkg)) {
            // 显示获取按钮
            showGetButton();
        }

    }

    // 显示获取按钮
    public final void showGetButton() {
        // Used by the delete and uninstall handlers to put the group back to its initial get
        // state.
        openButtonVisibility.set(View.GONE);
        progressVisibility.set(View.GONE);
        getButtonVisibility.set(View.VISIBLE);
        pauseButtonVisibility.set(View.GONE);
    }

    // 订阅状态改变后刷新订阅按钮
    @SuppressLint("NotifyDataSetChanged")
    public final void onSubscribeChanged(GameSubscribeChangeBean subscribeChangeBean) {
        // Any missing id on either side ignores the message.
        if (subscribeChangeBean == null || subscribeChangeBean.id == null
                || preciseGame.get() == null || preciseGame.get().game == null
                || preciseGame.get().game.id == null) {
            return;
        }
        // Messages for other games are ignored; a match copies the flag and rebuilds the whole
        // button group.
        if (preciseGame.get().game.id.equals(subscribeChangeBean.id)) {
            preciseGame.get().subscribedFlag = subscribeChangeBean.subscribeFlag;
            refreshGameButtons(preciseGame.get());
        }
    }

    /**
     * With no exact-match game or id, nothing happens.
     */
    public void setDownloading(boolean isDownloading) {
        if (preciseGame.get() == null || preciseGame.get().game == null ||
                StringUtils.isEmpty(preciseGame.get().game.id)) {
            return;
        }
        // True starts the load chain that leads to loadGameEvent; false deletes the game's task
        // from DownloadManager.
        if (isDownloading) {
            loadGameOf(preciseGame.get());
        } else {
            DownloadManager.getInstance().deleteDownload(preciseGame.get().game.id);
        }
    }
}
