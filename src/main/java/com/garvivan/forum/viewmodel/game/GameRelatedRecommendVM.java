/*
 * Backs a list of related recommended games and keeps each row's download controls in step with
 * the download state. Beans passed to addRelatedItems are wrapped as RelatedItemViewModel items in
 * relatedItems. The adapter's bind step then chooses which row controls to show from several
 * sources: the APK file state, the stored progress, MyApplication.downloadTasks,
 * GameDownloadManager and the bean's isStop flag. Bus events carrying a game id find the matching
 * row, update isStop and redraw only that row; registerBusEvents must be called before any of
 * these updates arrive. Row clicks call loadGameItem, which stores the result in gameItem before
 * posting it through gameItemHolder.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameRelatedRecommendActivity;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.io.File;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ResponseObserver;
import unnamed.Analytics;
import unnamed.ObservableItemArrayList;
import unnamed.RelatedItemViewModel;
import unnamed.ObservableItemList;
import unnamed.NetworkType;
import unnamed.BusConsumer;
import unnamed.GameRepository;
import unnamed.GameDownloadStore;
import unnamed.RxSchedulers;
import unnamed.GameDownloadManager;
import unnamed.ApkFileHelper;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.ImageLoader;

public class GameRelatedRecommendVM extends BaseViewModel<GameRepository> {
    /**
     * Rows shown by the adapter; each item's model holds the RelatedRecommendListBean whose id the
     * by-id methods match against.
     */
    public ObservableItemList<RelatedItemViewModel> relatedItems = new ObservableItemArrayList<>();
    /**
     * Binds each row's view model to the layout variable BR.vm of item_game_related_recommend.
     */
    public ItemBinding<RelatedItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.item_game_related_recommend);
    /**
     * Set only through assignGameItem when loadGameItem succeeds; requestDownload reads it, so it
     * is null until a load has returned data.
     */
    public MyGameItemBean gameItem;

    public GameRelatedRecommendVM(@NonNull Application application,GameRepository gameRepository) {
        super(application, gameRepository);
    }

    /**
     * 刷新list列表
     */
    private void refreshAdapter(String objKey) {
        // Redraws every row whatever key the install event carried, because the installed state is
        // read again for each row on bind.
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新Item列表,通过id匹配更新相应的数据
     */
    public final void refreshItemById(String id) {
        // Scans until the first row whose bean id equals the event id, then redraws only that
        // position; ids not in the list cause no redraw.
        if (CollectionUtils.isNotEmpty(relatedItems)) {
            for (int i = 0; i < relatedItems.size(); i++) {
                if (relatedItems.get(i).model.getBean().id.equals(id)) {
                    GameDetailBean.RelatedRecommendListBean bean = relatedItems.get(i).model.getBean();
                    if (bean==null){
                        return;
                    }
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * 通过id匹配更新相应的暂停状态并通知适配器重绘
     */
    public final void resumeItemById(String id) {
        if (CollectionUtils.isNotEmpty(relatedItems)) {
            for (int i = 0; i < relatedItems.size(); i++) {
                // Clearing isStop lets the next bind skip the paused branch, so the row can show
                // the running download or its other state.
                if (relatedItems.get(i).model.getBean().id.equals(id)) {
                    GameDetailBean.RelatedRecommendListBean bean = relatedItems.get(i).model.getBean();
                    bean.isStop = false;
                    relatedItems.get(i).model.setBean(bean);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * 通过id获取列表里对应的Item, 从列表中删除这个数据并通知适配器重绘
     */
    public final void removeDownloadRequest(int position, String id) {
        // Removes only the first request whose game id matches, then returns at once, so the loop
        // never continues over the changed collection; position only chooses which row is redrawn.
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean request : MyApplication.downloadRequests) {
                if (id.equals(request.gameItem.id)) {
                    MyApplication.downloadRequests.remove(request);
                    adapter.notifyItemChanged(position);
                    return;
                }
            }
        }
    }


    /**
     * Appends to any rows already present; a null or empty list adds nothing, and the adapter is
     * not notified here.
     */
    public void addRelatedItems(ArrayList<GameDetailBean.RelatedRecommendListBean> relatedRecommendList) {
        if (CollectionUtils.isNotEmpty(relatedRecommendList)) {
            for (GameDetailBean.RelatedRecommendListBean bean : relatedRecommendList) {
                RelatedItemViewModel itemViewModel = new RelatedItemViewModel(this, bean);
                relatedItems.add(itemViewModel);
            }
        }
    }

    public void requestDownload() {
        // Wraps the game item from the last successful loadGameItem in a new request and queues it
        // with the download manager.
        GameDownloadRequestBean downloadRequestBean = new GameDownloadRequestBean();
        downloadRequestBean.gameItem = gameItem;
        GameDownloadManager.getInstance().addRequest(downloadRequestBean);
    }

    public final void stopItemById(String id) {
        // Null or empty ids are ignored; otherwise this mirrors resumeItemById but marks the row
        // paused so the bind step shows a stopped progress bar.
        if (StringUtils.isEmpty(id)) { return; }
        for (int i = 0; i < relatedItems.size(); i++) {
            if (relatedItems.get(i).model.getBean().id.equals(id)) {
                GameDetailBean.RelatedRecommendListBean bean = relatedItems.get(i).model.getBean();
                bean.isStop = true;
                relatedItems.get(i).model.setBean(bean);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Static entry used by the stop-icon click handler inside the adapter to reach the instance
     * method.
     */
    public static void removeDownloadAndRefresh(GameRelatedRecommendVM gameRelatedRecommendVM,int position,String id) {
        gameRelatedRecommendVM.removeDownloadRequest(position,id);
    }

    public void openGameDetail(String appPackageName) {
        Bundle bundle = new Bundle();
        // The detail screen receives the package name under this key as the game id.
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", appPackageName);
        startActivity(GameDetailActivity.class,bundle);
        Analytics.onEvent("ranking");
    }


    /**
     * Fetches on the IO scheduler and delivers on the main thread, with a loading transformer
     * applied; the subscription is handed to the view model through doOnSubscribe, and errors
     * leave all state unchanged.
     */
    public void loadGameItem(String appPackageName) {
        model.fetchGameItem(appPackageName)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.loadingTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<MyGameItemBean>() {
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(MyGameItemBean dataObj) {
                        // Null data is dropped, so neither gameItem nor the live event changes.
                        if(dataObj == null){return;}
                        // gameItem is stored before the event is posted, so an observer reacting
                        // to the event already sees the new item in the view model.
                        assignGameItem(GameRelatedRecommendVM.this, dataObj);
                        gameItemHolder.gameItemData.setValue(dataObj);
                    }
                });
    }

    /**
     * 当前应用网络状态发生变化
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void onNetworkTypeChanged(NetworkType type) {
        // Acts only when the type is TYPE_NOT_CONNECTED; mobile, wifi and any other type leave the
        // rows untouched.
        if (type!=NetworkType.TYPE_MOBILE && type!=NetworkType.TYPE_WIFI && type==NetworkType.TYPE_NOT_CONNECTED){//无网络
            if (CollectionUtils.isNotEmpty(relatedItems)){
                for (int i = 0; i < relatedItems.size(); i++) {
                    // Only rows whose id is a key in MyApplication.gameItems are marked paused,
                    // and the whole list is redrawn even if nothing changed.
                    if (MyApplication.gameItems.containsKey(relatedItems.get(i).model.getBean().id)){
                        GameDetailBean.RelatedRecommendListBean bean = relatedItems.get(i).model.getBean();
                        bean.isStop = true;
                        relatedItems.get(i).model.setBean(bean);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void registerBusEvents() {
        // Each registration maps a bus tag to a handler; the string payloads are game ids, except
        // for the install event, whose payload is ignored.
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, this::refreshItemById);

        EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, this::refreshAdapter);

        // Download errors are received but cause no row change.
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ERROR", String.class, new BusConsumer<String>() {
            @Override
            public void call(String t) {
            }
        });

        EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class, this::onNetworkTypeChanged);

        EventBus.getDefault().register(this,"TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST",String.class,this::resumeItemById);

        // Receives the stop broadcast sent by the progress bar click below, which marks the row
        // paused and redraws it.
        EventBus.getDefault().register(this,"TAG_STOP_ONE_DOWNLOAD_TASK",String.class,this::stopItemById);
    }

    //适配器
    public final BindingRecyclerViewAdapter<RelatedItemViewModel> adapter = new BindingRecyclerViewAdapter<RelatedItemViewModel>() {

        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, RelatedItemViewModel item) {
            // The base binding runs first, so the data-binding variables are set before the views
            // are adjusted by hand below.
            super.onBindBinding(binding, variableId, layoutRes, position, item);

            View root = binding.getRoot();
            GameDetailBean.RelatedRecommendListBean bean = item.model.getBean();

            // Rows without a bean keep only what the base binding set, with no listeners and no
            // progress view bound.
            if(bean == null){ return; }

            // Read once per bind and reused by both the first branch and the completed branch
            // below.
            boolean downloadCompleted = GameDownloadManager.getInstance().isDownloadCompleted(bean.id);

            ShapedImageView gameIcon = root.findViewById(R.id.iv_game_icon);
            AppCompatTextView gameName = root.findViewById(R.id.name);
            AppCompatTextView gameTypes = root.findViewById(R.id.types);
            AppCompatTextView score = root.findViewById(R.id.game_score);
            ShapeTextView actionText = root.findViewById(R.id.install);
            FlikerProgressBar progressBar = binding.getRoot().findViewById(R.id.flikerProgressBar);
            ShapeTextView startText = binding.getRoot().findViewById(R.id.startButton);
            ShapeTextView installText = binding.getRoot().findViewById(R.id.installText);
            ShapedImageView imgStop = binding.getRoot().findViewById(R.id.imgStop);
            ShapeTextView stopText = binding.getRoot().findViewById(R.id.status);

            //显示并根据url在线加载图片
            ImageVo landscapeImage = bean.landscapeImage;
            if (landscapeImage!=null && !TextUtils.isEmpty(landscapeImage.src)) {
                String src = bean.landscapeImage.src;
                // Loads with the application context; the callback rounds the bitmap before it
                // replaces the icon.
                ImageLoader.loadImage(Utils.getApp().getApplicationContext(),src, gameIcon, bitmap -> {
                    Bitmap bitmapNew = ImageLoader.roundBitmap(bitmap);
                    gameIcon.setImageBitmap(bitmapNew);
                });
            }

            //游戏名字、分数、标签
            if (!TextUtils.isEmpty(bean.name)) {
                gameName.setText(bean.name);
            }
            if (CollectionUtils.isNotEmpty(bean.gameGenreList)) {
                StringBuilder builder = new StringBuilder();
                for (GameDetailBean.GameGenreListBean installStatusBean : bean.gameGenreList) {
                    // Separates genre names with a dot except after the last one, so genres A, B
                    // and C show as "A · B · C".
                    if (bean.gameGenreList.indexOf(installStatusBean)==(bean.gameGenreList.size()-1)){
                        builder.append(installStatusBean.commonName);
                    } else{
                        builder.append(installStatusBean.commonName).append(" · ");
                    }
                }
                gameTypes.setText(builder.toString());
            }
            // The action button reads open or install, depending on whether the package is on the
            // device now.
            actionText.setText(AppUtils.isAppInstalled(bean.appPackageName)?Utils.getApp().getString(R.string.open_game):Utils.getApp().getString(R.string.install));
            score.setText(String.valueOf(bean.score));

            //判断状态逻辑，根据实际情况设置初始化显示
            if (ApkFileHelper.isDownloading(bean.appPackageName) && GameDownloadStore.getInt(bean.id) != 0 && !MyApplication.downloadTasks.containsKey(bean.id) && !bean.isStop && !downloadCompleted) { //本地有未完成的下载进度，但下载任务列表中没有该任务
                stopText.setVisibility(View.VISIBLE);
                actionText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                installText.setVisibility(View.GONE);
                imgStop.setVisibility(View.GONE);
                startText.setVisibility(View.GONE);
                progressBar.setProgress(GameDownloadStore.getInt(bean.id));
                bean.isStop = true;
                progressBar.setStop(true);
            } else if (ApkFileHelper.isApkReady(bean.appPackageName) && !AppUtils.isAppInstalled(bean.appPackageName)) {  //游戏已下载完毕但未安装
                stopText.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                installText.setVisibility(View.VISIBLE);
                imgStop.setVisibility(View.GONE);
                startText.setVisibility(View.GONE);
            } else if(downloadCompleted){
                stopText.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                installText.setVisibility(View.GONE);
                startText.setVisibility(View.GONE);
                imgStop.setVisibility(View.VISIBLE);
            } else if(bean.isStop) {        //下载已暂停
                imgStop.setVisibility(View.GONE);
                installText.setVisibility(View.GONE);
                startText.setVisibility(View.GONE);
                progressBar.setStop(false);
                // A paused row with stored progress shows the stopped bar at that value; with zero
                // progress it falls back to the plain action button.
                if (GameDownloadStore.getInt(bean.id) != 0){
                    stopText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    actionText.setVisibility(View.GONE);
                    progressBar.setProgress(GameDownloadStore.getInt(bean.id));
                    progressBar.setStop(true);
                }
                else{
                    actionText.setVisibility(View.VISIBLE);
                    stopText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                }
            } else if(MyApplication.downloadTasks.containsKey(bean.id)){ //下载任务列表中存在这个游戏ID
                stopText.setVisibility(View.VISIBLE);
                actionText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                installText.setVisibility(View.GONE);
                imgStop.setVisibility(View.GONE);
                startText.setVisibility(View.GONE);
            } else if (AppUtils.isAppInstalled(bean.appPackageName)){   //游戏已经安装
                stopText.setVisibility(View.GONE);
                actionText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imgStop.setVisibility(View.GONE);
                startText.setVisibility(View.GONE);
                installText.setVisibility(View.GONE);
            } else if(GameDownloadStore.getInt(bean.id)!=0){    //存在未完成的下载进度
                stopText.setVisibility(View.VISIBLE);
                actionText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                imgStop.setVisibility(View.GONE);
                startText.setVisibility(View.GONE);
                installText.setVisibility(View.GONE);
                bean.isStop = true;
                progressBar.setProgress(GameDownloadStore.getInt(bean.id));
                progressBar.setStop(true);
            } else {        //其它情况
                stopText.setVisibility(View.GONE);
                actionText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imgStop.setVisibility(View.GONE);
                startText.setVisibility(View.GONE);
                installText.setVisibility(View.GONE);
            }

            // Marks the row paused, then drops its queued request from
            // MyApplication.downloadRequests and redraws this position.
            imgStop.setOnClickListener(view -> {
                bean.isStop = true;
                removeDownloadAndRefresh(GameRelatedRecommendVM.this, position, bean.id);
            });

            startText.setOnClickListener(view -> {
                loadGameItem(bean.id);
            });

            // Toggles the download: a stopped bar reloads the game item to start again, and a
            // running bar stops the task and broadcasts the stop so stopItemById marks the row
            // paused.
            progressBar.setOnClickListener(view -> {
                if (progressBar.isStopped()) {
                    loadGameItem(bean.id);
                } else {
                    GameDownloadManager.getInstance().stopDownload(bean.id);
                    EventBus.getDefault().send(bean.id, "TAG_STOP_ONE_DOWNLOAD_TASK");
                }
            });

            // Runs after the branches above and overrides any setStop they made, so the bar's
            // stopped look always ends up matching bean.isStop.
            progressBar.setStop(bean.isStop);

            installText.setOnClickListener(view->{
                // Readiness is checked again at click time, because the file can change between
                // bind and click.
                if (ApkFileHelper.isApkReady(bean.appPackageName)) {
                    File file = ApkFileHelper.getApkFile(bean.appPackageName);
                    if (file != null) {
                        AppUtils.installApp(file);
                    }
                }
            });

            // The manager gets this row's progress bar so it can push progress updates to it.
            GameDownloadViewBean viewBean = new GameDownloadViewBean();
            viewBean.flikerProgressBar = progressBar;
            //以页面类名加游戏id作为标识，绑定下载进度视图
            GameDownloadManager.getInstance().bindView(bean.id,GameRelatedRecommendActivity.class.getName() + bean.id,viewBean);
        }
    };

    /**
     * 设置当前游戏数据
     */
    public static MyGameItemBean assignGameItem(GameRelatedRecommendVM viewModel,MyGameItemBean gameItem) {
        // The assignment expression returns the value just stored, so callers get the same item
        // back.
        return viewModel.gameItem = gameItem;
    }

    /**
     * 游戏数据的监听持有类.
     */
    public GameItemHolder gameItemHolder = new GameItemHolder();

    /**
     * Holds a single-delivery live event, so each loaded game item reaches observers once rather
     * than being replayed when observers re-subscribe.
     */
    public class GameItemHolder {
        //请求游戏数据的监听.
        public SingleLiveEvent<MyGameItemBean> gameItemData = new SingleLiveEvent<>();
    }

}
