/*
 * Pages through the user's reserved games from the repository, ten per page, and shows them as
 * rows whose layout is picked by each item's string tag. On every bind, the adapter chooses which
 * download control a game row shows from download state held in DownloadManager,
 * MyApplication.downloadTasks, GameDownloadStore and the APK files on disk. It then registers the
 * row's progress bar with DownloadManager under the class name plus the game id. EventBus messages
 * about download tasks and network changes, once registerEventBus is called, update each row's
 * isStop flag and rebind rows. currentPage and totalPages are shared by the refresh and load-more
 * commands and the response handling, and UiEvents carries one-shot signals back to the screen.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.GameSubscribeChangeBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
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
import unnamed.ValueCallback;
import unnamed.GameRepository;
import unnamed.HeaderItem;
import unnamed.GameItemViewModel;
import unnamed.DateFormatter;
import unnamed.GameDownloadStore;
import unnamed.RxSchedulers;
import unnamed.DownloadManager;
import unnamed.ApkFileHelper;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameReservationVM extends BaseViewModel<GameRepository> {
    /**
     * Set from the pages field of each response. It is 0 until the first response arrives, so a
     * load-more before then only signals that loading finished.
     */
    public int totalPages;
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    public int currentPage = 1;
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();
    /**
     * The row layout comes from the string tag stored on each item with setData.
     * handlePageResponse tags every game row "item".
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of(
            (itemBinding, position, item) -> {
                String type = (String) item.getData();
                if ("header".equals(type)) {
                    itemBinding.set(BR.vm, R.layout.item_my_game_header_layout);
                } else if ("item".equals(type)) {
                    itemBinding.set(BR.vm, R.layout.item_my_game_layout);
                }
            }
    );
    /**
     * Every bind recomputes the game row's download controls. A reused view still carries the
     * previous row's visibility, progress and listeners, so each branch below sets every control
     * explicitly.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>(){

        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            // Header rows have no download controls, so only the default binding applies.
            if(item instanceof HeaderItem){
                return;
            }
            GameItemViewModel viewModel = (GameItemViewModel) item;
            MyGameItemBean gameItemBean = viewModel.gameItem.get();
            if(gameItemBean == null){
                return;
            }
            // Taken from isDownloading. True only while DownloadManager reports an active download
            // for this id, and it selects the stop-icon branch below.
            boolean isGameDownloaded = DownloadManager.getInstance().isDownloading(gameItemBean.id);
            TextView textViewReleased = binding.getRoot().findViewById(R.id.text_view_description);
            TextView textViewFlag = binding.getRoot().findViewById(R.id.text_view_type);
            TextView textViewName = binding.getRoot().findViewById(R.id.text_view_name);
            TextView textViewDownload = binding.getRoot().findViewById(R.id.text_view_download);
            FlikerProgressBar flikerProgressBar = binding.getRoot().findViewById(R.id.flicker_progress_bar);
            ShapeTextView textViewResume = binding.getRoot().findViewById(R.id.text_view_resume);
            ShapeTextView textViewInstall = binding.getRoot().findViewById(R.id.text_view_install);
            ShapedImageView imageViewStop = binding.getRoot().findViewById(R.id.image_view_stop);
            ShapeTextView textViewDownloading = binding.getRoot().findViewById(R.id.text_view_downloading);
            // These resets undo styling a reused view may carry: the name colour, the hidden type
            // flag, the zero left margin and the cleared release text.
            textViewName.setTextColor(ColorUtils.getColor(R.color.color_element));
            textViewFlag.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) textViewReleased.getLayoutParams();
            layoutParams1.leftMargin = 0;
            textViewReleased.setLayoutParams(layoutParams1);
            textViewReleased.setVisibility(View.VISIBLE);
            textViewReleased.setText(null);
            // Without a version record or release type, the release text stays empty.
            if(gameItemBean.gameVersionRecord != null && gameItemBean.gameVersionRecord.releaseTimeType != null){
                String textReleased = "";
                // Release text by type. SPECIFIC formats the full date and MONTH the month, both
                // into the deadline string. For Q3, the formatted year followed by Q3's label goes
                // into str_game_reser_convent. Any other type leaves the empty string.
                switch (gameItemBean.gameVersionRecord.releaseTimeType){
                    case SPECIFIC:
                        textReleased = String.format(StringUtils.getString(R.string.deadline), DateFormatter.formatDate(gameItemBean.gameVersionRecord.releasedTime));
                        break;
                    case MONTH:
                        textReleased = String.format(StringUtils.getString(R.string.deadline), DateFormatter.formatMonth(gameItemBean.gameVersionRecord.releasedTime));
                        break;
                    case Q1:
                    case Q2:
                    case Q3:
                    case Q4:
                        textReleased = String.format(StringUtils.getString(R.string.str_game_reser_convent), DateFormatter.formatYear(gameItemBean.gameVersionRecord.releasedTime) + gameItemBean.gameVersionRecord.releaseTimeType.getLabel());
                        break;
                }
                textViewReleased.setText(textReleased);
            }
            // The label uses the "soon" string when downloadUrl is empty, and "download"
            // otherwise.
            textViewDownload.setText(StringUtils.getString(StringUtils.isEmpty(gameItemBean.downloadUrl) ? R.string.soon : R.string.download));
            // The branches are checked in order and the first match wins. This one covers a
            // partial APK with non-zero saved progress but no entry in downloadTasks, no active
            // download and isStop false. It shows a paused bar at the saved progress and sets
            // isStop, so the next bind takes the isStop branch.
            if(ApkFileHelper.hasPartialApk(gameItemBean.appPackageName) && GameDownloadStore.getInt(gameItemBean.id)!= 0 && !MyApplication.downloadTasks.containsKey(gameItemBean.id) && !gameItemBean.isStop && !isGameDownloaded){
                textViewDownloading.setVisibility(View.VISIBLE);
                textViewDownload.setVisibility(View.GONE);
                flikerProgressBar.setVisibility(View.VISIBLE);
                textViewInstall.setVisibility(View.GONE);
                imageViewStop.setVisibility(View.GONE);
                textViewResume.setVisibility(View.GONE);
                flikerProgressBar.setProgress(GameDownloadStore.getInt(gameItemBean.id));
                gameItemBean.isStop = true;
                flikerProgressBar.setStop(gameItemBean.isStop);
            } else if(ApkFileHelper.isApkDownloaded(gameItemBean.appPackageName) && !AppUtils.isAppInstalled(gameItemBean.appPackageName)){
                textViewDownloading.setVisibility(View.GONE);
                textViewDownload.setVisibility(View.GONE);
                flikerProgressBar.setVisibility(View.GONE);
                textViewInstall.setVisibility(View.VISIBLE);
                imageViewStop.setVisibility(View.GONE);
                textViewResume.setVisibility(View.GONE);
            } else if(isGameDownloaded){
                textViewDownloading.setVisibility(View.GONE);
                textViewDownload.setVisibility(View.GONE);
                flikerProgressBar.setVisibility(View.GONE);
                textViewInstall.setVisibility(View.GONE);
                textViewResume.setVisibility(View.GONE);
                imageViewStop.setVisibility(View.VISIBLE);
            }else if(gameItemBean.isStop){
                imageViewStop.setVisibility(View.GONE);
                textViewInstall.setVisibility(View.GONE);
                textViewResume.setVisibility(View.GONE);
                flikerProgressBar.setStop(false);
                if(GameDownloadStore.getInt(gameItemBean.id)!= 0){
                    flikerProgressBar.setVisibility(View.VISIBLE);
                    textViewDownloading.setVisibility(View.VISIBLE);
                    textViewDownload.setVisibility(View.GONE);
                    flikerProgressBar.setProgress(GameDownloadStore.getInt(gameItemBean.id));
                    flikerProgressBar.setStop(true);
                }else{
                    textViewDownloading.setVisibility(View.GONE);
                    textViewDownload.setVisibility(View.VISIBLE);
                    flikerProgressBar.setVisibility(View.GONE);
                    flikerProgressBar.setProgress(0);
                }
            }else if(MyApplication.downloadTasks.containsKey(gameItemBean.id)){
                textViewDownloading.setVisibility(View.VISIBLE);
                textViewDownload.setVisibility(View.GONE);
                flikerProgressBar.setVisibility(View.VISIBLE);
                flikerProgressBar.setProgress(GameDownloadStore.getInt(gameItemBean.id));
                textViewInstall.setVisibility(View.GONE);
                imageViewStop.setVisibility(View.GONE);
                textViewResume.setVisibility(View.GONE);
            }else if(AppUtils.isAppInstalled(gameItemBean.appPackageName)){
                textViewDownloading.setVisibility(View.GONE);
                textViewDownload.setVisibility(View.VISIBLE);
                flikerProgressBar.setVisibility(View.GONE);
                imageViewStop.setVisibility(View.GONE);
                textViewResume.setVisibility(View.GONE);
                textViewInstall.setVisibility(View.GONE);
            }else if(GameDownloadStore.getInt(gameItemBean.id)!= 0 ){
                textViewDownloading.setVisibility(View.VISIBLE);
                textViewDownload.setVisibility(View.GONE);
                flikerProgressBar.setVisibility(View.VISIBLE);
                imageViewStop.setVisibility(View.GONE);
                textViewResume.setVisibility(View.GONE);
                textViewInstall.setVisibility(View.GONE);
                gameItemBean.isStop = true;
                flikerProgressBar.setProgress(GameDownloadStore.getInt(gameItemBean.id));
                flikerProgressBar.setStop(true);
            } else {
                textViewDownloading.setVisibility(View.GONE);
                textViewDownload.setVisibility(View.VISIBLE);
                flikerProgressBar.setVisibility(View.GONE);
                imageViewStop.setVisibility(View.GONE);
                textViewResume.setVisibility(View.GONE);
                textViewInstall.setVisibility(View.GONE);
            }
            // The stop icon marks the game stopped and drops its pending download request.
            imageViewStop.setOnClickListener(v -> {
                onStopClicked(gameItemBean, position, v);
            });
            // Resume clears isStop and posts the game id on TAG_MY_GAME_DOWNLOAD_GET_GAME_INFO.
            textViewResume.setOnClickListener(view -> {
                gameItemBean.isStop = false;
                EventBus.getDefault().send(gameItemBean.id, "TAG_MY_GAME_DOWNLOAD_GET_GAME_INFO");
            });
            // Tapping the bar toggles it. A stopped bar resumes just as the resume button does. A
            // running bar stops the download and posts TAG_STOP_ONE_DOWNLOAD_TASK, which
            // onDownloadStopped receives to mark the row stopped and rebind it.
            flikerProgressBar.setOnClickListener(v -> {
                if(flikerProgressBar.isStopped()){
                    gameItemBean.isStop = false;
                    EventBus.getDefault().send(gameItemBean.id, "TAG_MY_GAME_DOWNLOAD_GET_GAME_INFO");
                }else{
                    DownloadManager.getInstance().stopDownload(gameItemBean.id);
                    EventBus.getDefault().send(gameItemBean.id, "TAG_STOP_ONE_DOWNLOAD_TASK");
                }
            });
            // The bar's final stop state always follows isStop, whatever the branch above set.
            flikerProgressBar.setStop(gameItemBean.isStop);
            // The APK is checked again at click time, because it may have been removed since the
            // bind. Install starts only if getApkFile returns a file.
            textViewInstall.setOnClickListener(view -> {
                if(ApkFileHelper.isApkDownloaded(gameItemBean.appPackageName)){
                    File apkFile = ApkFileHelper.getApkFile(gameItemBean.appPackageName);
                    if(apkFile != null){
                        AppUtils.installApp(apkFile);
                    }
                }
            });
            // Attach this row's progress bar so download progress updates reach it
            GameDownloadViewBean downloadViewBean = new GameDownloadViewBean();
            downloadViewBean.flikerProgressBar = flikerProgressBar;
            // Keys are the class name followed by the game id. unregisterViews in
            // handlePageResponse gets the class name and removeReservedItem builds this same key,
            // so the format must stay in step with both.
            String key = GameReservationVM.class.getName() + gameItemBean.id;
            DownloadManager.getInstance().registerView(gameItemBean.id, key, downloadViewBean);
        }

        // Sets isStop before removing the request, so the rebind that removeDownloadRequest
        // triggers sees the row as stopped.
        private void onStopClicked(MyGameItemBean gameItemBean, int position, View view) {
            gameItemBean.isStop = true;
            removeDownloadRequest(position, gameItemBean.id);
        }
    };
    public UiEvents uiEvents = new UiEvents();
    public GameReservationVM(@NonNull Application application, GameRepository model) {
        super(application, model);
    }

    public BindingCommand loadMoreCommand = new BindingCommand<>(this::loadNextPage);
    private void loadNextPage() {
        // For example, with totalPages 3, page 3 only finishes the load-more indicator, while page
        // 2 moves to 3 and loads it.
        if (currentPage>=totalPages){
            uiEvents.finishLoadMore.call();
        } else {
            currentPage++;
            loadCurrentPage();
        }
    }

    public BindingCommand refreshCommand = new BindingCommand<>(this::refreshList);
    /**
     * The list isn't cleared here. handlePageResponse clears it when page 1 arrives, so old rows
     * stay visible until then.
     */
    private void refreshList(){
        currentPage = 1;
        loadCurrentPage();
    }

    public void loadCurrentPage() {
        // Requests ten records for currentPage. doOnSubscribe passes the subscription to this view
        // model.
        model.getMyReservations(currentPage, 10)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MyGameItemBean>>() {
                    @Override
                    public void onResult(BasePageResponseBean<MyGameItemBean> myGameItemBeanBaseListResponseBean) {
                        // May run before onComplete, which then stops the matching indicator.
                        handlePageResponse(myGameItemBeanBaseListResponseBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed first page ends the refresh. A failed later page ends load-more
                        // and lowers currentPage, so the next load-more asks for the same page
                        // again, e.g. a failed page 3 leaves currentPage at 2.
                        if(currentPage == 1){
                            uiEvents.finishRefresh.call();
                        } else {
                            uiEvents.finishLoadMore.call();
                            currentPage--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // currentPage decides which indicator to stop: refresh for page 1,
                        // load-more otherwise.
                        if(currentPage == 1){
                            uiEvents.finishRefresh.call();
                        } else {
                            uiEvents.finishLoadMore.call();
                        }
                    }
                });
    }

    public final void handlePageResponse(BasePageResponseBean<MyGameItemBean> listResponseBean){
        // A null response changes nothing, not even totalPages or the empty state.
        if(listResponseBean == null){
            return;
        }
        totalPages = listResponseBean.pages;
        if(currentPage == 1){
            // The empty state is only decided on page 1. An empty later page leaves it and the
            // list as they are.
            uiEvents.emptyState.setValue(CollectionUtils.isEmpty(listResponseBean.records));
        }
        if(CollectionUtils.isNotEmpty(listResponseBean.records)){
            // Page 1 clears the list before its records are added. An empty first page clears it
            // in the branch below.
            if(currentPage == 1){
                items.clear();
                // Rows are replaced, so views registered under this class's keys are unregistered
                // and are registered again on the next binds.
                DownloadManager.getInstance().unregisterViews(GameReservationVM.class.getName());
            }
            for(MyGameItemBean itemBean : listResponseBean.records){
                // Each record is wrapped with this view model and tagged "item", matching the
                // layout choice in itemBinding.
                GameItemViewModel itemViewModel = new GameItemViewModel(this, itemBean);
                itemViewModel.setData("item");
                items.add(itemViewModel);
            }
        } else if(currentPage == 1){
            items.clear();
            DownloadManager.getInstance().unregisterViews(GameReservationVM.class.getName());
        }
    }

    /**
     * Removes the first request in the shared MyApplication.downloadRequests whose game id
     * matches, then rebinds the row at index. The loop breaks right after the removal, because
     * continuing a for-each over the changed list would throw ConcurrentModificationException. It
     * does nothing when the list is empty or holds no match.
     */
    public final void removeDownloadRequest(int index, String id){
        if(CollectionUtils.isNotEmpty(MyApplication.downloadRequests)){
            for(GameDownloadRequestBean bean : MyApplication.downloadRequests){
                if(id.equals(bean.gameItem.id)){
                    MyApplication.downloadRequests.remove(bean);
                    adapter.notifyItemChanged(index);
                    break;
                }
            }
        }
    }

    /**
     * An empty or null circle id opens nothing.
     */
    public void openCircleDetail(String circleId){
        if(StringUtils.isEmpty(circleId)){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", circleId);
        startActivity(GameCircleDetailActivity.class, bundle);
    }

    public void openGameDetail(String gameId){
        // The game id is passed on without any empty check.
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        startActivity(GameDetailActivity.class, bundle);
    }

    public void openTopicDetail(String topicId, TopicTypeEnum topicType){
        if(StringUtils.isEmpty(topicId)){
            return;
        }
        // A null type opens the standard topic screen. SEPARATE_IMAGE opens the V2 screen,
        // SEPARATE_VIDEO the video screen, and any other type the standard screen, all with the id
        // under the same key.
        if(topicType == null){
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
            startActivity(TopicDetailActivity.class, bundle);
        }else{
            switch (topicType){
                case SEPARATE_IMAGE:
                    Bundle bundle = new Bundle();
                    bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                    startActivity(TopicDetailV2Activity.class, bundle);
                    break;
                case SEPARATE_VIDEO:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                    startActivity(TopicVideoActivity.class, bundle2);
                    break;
                default:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                    startActivity(TopicDetailActivity.class, bundle1);
                    break;
            }
        }
    }

    /**
     * Rows only react to download and network events after this is called. Each download handler
     * updates the first game row whose id matches. A delete request is not cancelled here: it is
     * passed to the screen through deleteReservation.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void registerEventBus() {
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class, this::onDownloadAdded);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, this::onDownloadCompleted);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_CLEAR", this::onDownloadsCleared);
        EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class, this::onDownloadDeleted);
        EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class, this::onDownloadStopped);
        EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class, this::onNetworkChanged);
        EventBus.getDefault().register(this, "TAG_TO_DELETE_MY_RESERVATION", GameItemViewModel.class, new ValueCallback<GameItemViewModel>() {
            @Override
            public void call(GameItemViewModel arg) {
                uiEvents.deleteReservation.setValue(arg);
            }
        });
    }
    /**
     * Clears isStop on the matching row and sets the bean back on its observable before rebinding,
     * so the bind no longer treats the row as stopped.
     */
    public final void onDownloadAdded(String id) {
        if(CollectionUtils.isNotEmpty(items)){
            for(int i = 0; i < items.size(); i ++){
                if(items.get(i) instanceof GameItemViewModel && ((GameItemViewModel) items.get(i)).gameItem.get().id.equals(id)){
                    MyGameItemBean gameItemBean = ((GameItemViewModel) items.get(i)).gameItem.get();
                    gameItemBean.isStop = false;
                    ((GameItemViewModel) items.get(i)).gameItem.set(gameItemBean);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Rebinding runs the state chain again, which shows the install button once a complete APK
     * exists and the app isn't installed.
     */
    public final void onDownloadCompleted(String id) {
        if(CollectionUtils.isNotEmpty(items)){
            for(int i = 0; i < items.size(); i ++){
                if(items.get(i) instanceof GameItemViewModel && ((GameItemViewModel) items.get(i)).gameItem.get().id.equals(id)){
                    MyGameItemBean gameItemBean = ((GameItemViewModel) items.get(i)).gameItem.get();
                    if(gameItemBean != null){
                        adapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onDownloadsCleared() {
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty id is ignored. Otherwise only the first matching row is rebound, to reflect the
     * removed task.
     */
    public final void onDownloadDeleted(String id) {
        if(StringUtils.isEmpty(id)){
            return;
        }
        for(int i = 0; i < items.size(); i ++){
            if(items.get(i) instanceof GameItemViewModel && ((GameItemViewModel) items.get(i)).gameItem.get().id.equals(id)){
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Marks the matching row stopped so its next bind shows a paused bar, or the download label
     * when saved progress is 0.
     */
    public final void onDownloadStopped(String id) {
        if(StringUtils.isEmpty(id)){
            return;
        }
        for(int i = 0; i < items.size(); i ++){
            if(items.get(i) instanceof GameItemViewModel && ((GameItemViewModel) items.get(i)).gameItem.get().id.equals(id)){
                MyGameItemBean gameItemBean = ((GameItemViewModel) items.get(i)).gameItem.get();
                gameItemBean.isStop = true;
                ((GameItemViewModel) items.get(i)).gameItem.set(gameItemBean);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onNetworkChanged(NetworkType networkType) {
        if(networkType == NetworkType.TYPE_MOBILE || networkType == NetworkType.TYPE_WIFI){
            return;
        }else if(networkType == NetworkType.TYPE_NOT_CONNECTED){
            // Mark running downloads as stopped once the connection is lost
            if(CollectionUtils.isNotEmpty(items)){
                for(int i = 0; i < items.size(); i ++){
                    if(items.get(i) instanceof GameItemViewModel && MyApplication.downloadTasks.containsKey(((GameItemViewModel) items.get(i)).gameItem.get().id)){
                        MyGameItemBean gameItemBean = ((GameItemViewModel) items.get(i)).gameItem.get();
                        gameItemBean.isStop = true;
                        ((GameItemViewModel) items.get(i)).gameItem.set(gameItemBean);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On success the row is removed. On failure nothing happens and the row stays in the list.
     */
    public void cancelReservation(GameItemViewModel item){
        model.cancelReservation(item.gameItem.get().id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        removeReservedItem(item);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    public final void removeReservedItem(GameItemViewModel item){
        // Posts that this game is no longer subscribed, unregisters the progress view under the
        // same key used at bind time, then removes the row.
        EventBus.getDefault().send(new GameSubscribeChangeBean(item.gameItem.get().id, false), "TAG_GAME_SUBSCRIBE_CHANGE");
        int viewPosition = items.indexOf(item);
        DownloadManager.getInstance().unregisterView(item.gameItem.get().id, GameReservationVM.class.getName() + item.gameItem.get().id);
        items.remove(item);
    }

    /**
     * One-shot events the screen observes: end load-more, end refresh, show or hide the empty
     * state, and handle a delete request for one row.
     */
    public class UiEvents{
        public SingleLiveEvent finishLoadMore = new SingleLiveEvent();
        public SingleLiveEvent finishRefresh = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> emptyState= new SingleLiveEvent<>();
        public SingleLiveEvent<GameItemViewModel> deleteReservation = new SingleLiveEvent<>();
    }
}
