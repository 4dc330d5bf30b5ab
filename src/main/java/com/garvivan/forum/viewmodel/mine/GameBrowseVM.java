/*
 * Drives a paged list of game browse history: loadPage requests 20 records per page, and
 * bindRecords turns each record into a row view model, grouped under a today or earlier header,
 * whose tag string selects its layout in itemBinding. Edit mode, select-all, deletion, download
 * progress and network changes arrive as tagged bus messages wired in registerEvents, so none of
 * those handlers run until it is called. Deletion goes both ways: deleteSelectedRecords only sends
 * the chosen ids out, and rows are removed when a success message comes back. Download handlers
 * flip the isStop flag on matching rows and redraw them through the shared adapter.
 */
package com.garvivan.forum.viewmodel.mine;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.mine.BrowseHistoryBean;

import java.util.ArrayList;
import java.util.Iterator;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BrowseType;
import unnamed.DividerItemVM;
import unnamed.DownloadManager;
import unnamed.ForumRepository;
import unnamed.GameBrowseFragment;
import unnamed.GameDownloadAdapter;
import unnamed.GameItemVM;
import unnamed.HeaderItemVM;
import unnamed.NetworkType;
import unnamed.ResponseObserver;
import unnamed.MainThreadToast;
import androidx.databinding.ObservableArrayList;
import unnamed.TaggedViewModel;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.ValueCallback;
import unnamed.RxSchedulers;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameBrowseVM extends BaseViewModel<ForumRepository> {
    /**
     * 1-based page cursor: refresh resets it to 1, loadMore raises it before loadPage reads it,
     * and a failed later page rolls it back so the next loadMore retries the same page.
     */
    public int pageNum = 1 ;

    //总共有多少页
    public int totalPages ;

    //是否是编辑模式
    public boolean editMode = false ;

    //是否全选状态
    public boolean allChecked = false ;

    // 当前点击可下载得游戏
    public MyGameItemBean selectedGame ;

    public GameBrowseVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
        // Java runs field initialisers before the constructor body, so the adapter already exists
        // here even though its field is declared further down.
        adapter.setOnGameClickListener(this::onItemClick);
    }

    public BrowseEvents events = new BrowseEvents();

    public class BrowseEvents {
        /**
         * loadPage fires one of these two from onFailure or onComplete, choosing by pageNum.
         */
        public SingleLiveEvent loadMoreDone = new SingleLiveEvent<>();
        public SingleLiveEvent refreshDone = new SingleLiveEvent<>();

        //数据通知
        public SingleLiveEvent<Boolean> hasDataEvent = new SingleLiveEvent<>();

        //游戏信息通知
        public SingleLiveEvent<MyGameItemBean> gameInfoEvent = new SingleLiveEvent<>();

    }

    public BindingCommand loadMoreCommand = new BindingCommand<>(this::loadMore);

    public BindingCommand refreshCommand = new BindingCommand<>(this::refresh);

    /**
     * This adapter keeps its own edit and all-checked flags, which the methods below push to it
     * alongside the view model's own fields before redrawing.
     */
    public GameDownloadAdapter adapter = new GameDownloadAdapter();
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();

    /**
     * Picks the layout from the tag string each row gets in bindRecords; both header tags share
     * item_browse_text_layout, and a new row kind needs its tag added here.
     */
    public ItemBinding<TaggedViewModel> itemBinding =
            ItemBinding.of((itemBinding, position, item) -> {
        // 通过判断data的值来设置对应的item布局
        String data = (String) item.getData();
        // A row whose tag matches none of these four strings gets no layout set.
        if ("today_header".equals(data)) {
            itemBinding.set(BR.vm, R.layout.item_browse_text_layout);
        } else if ("early_header".equals(data)) {
            itemBinding.set(BR.vm, R.layout.item_browse_text_layout);
        } else if ("divider".equals(data)) {
            itemBinding.set(BR.vm, R.layout.item_topic_browse_record_divider_layout);
        } else if ("item".equals(data)) {
            itemBinding.set(BR.vm, R.layout.item_game_browse_record_layout);
        }
    });

    //刷新
    private void refresh() {
        // Restarts from page 1; bindRecords clears the old rows once the first page returns
        // records.
        pageNum = 1;
        editMode = false;
        //请求游戏记录列表
        loadPage();
    }

    //加载更多
    private void loadMore() {
        // Reaching totalPages stops paging; totalPages comes from the last bound response.
        if (pageNum >= totalPages){
            events.loadMoreDone.call();
            return;
        }
        pageNum++;
        loadPage();
    }


    // 跳转游戏详情
    private void onItemClick(String gameId) {
        navigateToDetail(gameId);
    }

    //设置编辑状态
    @SuppressLint("NotifyDataSetChanged")
    public final void setEditMode(boolean flag) {
       // The flag is stored even with no rows, but the adapter is only told and redrawn when items
       // is non-empty; leaving edit mode also drops the select-all state.
       this.editMode = flag;
        if(!flag){
            allChecked = false;
        }
       if(CollectionUtils.isNotEmpty(items)){
           adapter.setEditMode(flag);
           adapter.notifyDataSetChanged();
       }

    }

    //全选
    private void toggleAllChecked() {
        // Each call flips select-all; deleteSelectedRecords reads this flag to decide whether to
        // gather ids at all.
        this.allChecked = !allChecked;
        if(CollectionUtils.isNotEmpty(items)){
            adapter.setAllChecked(allChecked);
            adapter.notifyDataSetChanged();
        }

    }

    //删除选中记录
    public final void deleteSelectedRecords() {
        // With allChecked set, the bean goes out with only its type and idList is not filled in,
        // and a success reply without ids makes onRecordsDeleted clear every row. Otherwise ids of
        // checked GameItemVM rows are gathered, e.g. checked rows with ids A and C give idList [A,
        // C]; header and divider rows are skipped.
        if(CollectionUtils.isNotEmpty(items)){
            BrowseHistoryBean needDeleteRecord = new BrowseHistoryBean();
            needDeleteRecord.type = BrowseType.GAME;
            if(!allChecked){
                needDeleteRecord.idList = new ArrayList<>();
                for (TaggedViewModel item :items) {
                    if(item instanceof GameItemVM){
                        if(((GameItemVM) item).entity.get().isChecked){
                            needDeleteRecord.idList.add(((GameItemVM) item).entity.get().id);
                        }
                    }
                }
                // Nothing checked: show a toast and send no message, so no delete request goes
                // out.
                if(needDeleteRecord.idList.size() == 0){
                    MainThreadToast.show(Utils.getApp(), StringUtils.getString(
                            R.string.please_select_item),
                            5);
                    return;
                }
            }
            // 发送需要删除的游戏历史
            EventBus.getDefault().send(needDeleteRecord, "TAG_SEND_NEED_DELETE_RECORD");
        }
    }

    //删除浏览记录之后
    @SuppressLint("NotifyDataSetChanged")
    public final void onRecordsDeleted(BrowseHistoryBean browseHistoryBean) {
        // Both flags reset first, whatever the reply holds. With ids, matching GameItemVM rows are
        // dropped through the iterator, which avoids a ConcurrentModificationException from
        // removing inside a for-each, and any download task stored under the row's gameId is
        // cancelled; the match uses the record id while the task lookup uses gameId.
        allChecked = false;
        editMode = false;
        if(CollectionUtils.isNotEmpty(browseHistoryBean.idList)){
            Iterator<TaggedViewModel> iterator = items.iterator();
            while (iterator.hasNext()) {
                TaggedViewModel item = iterator.next();
                if (item instanceof GameItemVM) {
                    if (browseHistoryBean.idList
                            .contains(((GameItemVM) item).entity.get().id)) {
                        //取消被删除游戏的下载任务
                        String gameId = ((GameItemVM) item).entity.get().gameId;
                        if (MyApplication.downloadTasks.containsKey(gameId)
                                && MyApplication.downloadTasks.get(gameId) != null){
                            MyApplication.downloadTasks.get(gameId).cancel();
                        }
                        iterator.remove();
                    }
                }
            }
            adapter.setAllChecked(false);
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        } else {
            // No ids in the reply means the whole list is cleared.
            items.clear();
            adapter.setAllChecked(false);
            adapter.setEditMode(false);
        }

    }

    //游戏安装完成
    private void onApkInstalled(String packageName) {
        // The package name is not used; every row is simply redrawn.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onNetworkChanged(NetworkType networkType) {
        // Only TYPE_NOT_CONNECTED acts: rows whose gameId is a key in MyApplication.gameItems get
        // isStop set. Re-setting the same object on an ObservableField raises no change notice, so
        // the full adapter refresh afterwards is what redraws them; other network types fall
        // through untouched.
        if(networkType == NetworkType.TYPE_MOBILE ||
           networkType == NetworkType.TYPE_WIFI){
            //已联网,无需处理

        } else if(networkType == NetworkType.TYPE_NOT_CONNECTED){
            //未联网,需要把所有正在下载的游戏暂停
            if(CollectionUtils.isNotEmpty(items)){
                for (int i = 0; i <items.size() ; i++) {
                    if(items.get(i) instanceof GameItemVM){
                        if(MyApplication.gameItems
                                .containsKey(((GameItemVM) items.get(i)).entity.get().gameId)){
                            MyGameItemBean needPauseItem = ((GameItemVM) items.get(i)).entity.get();
                            needPauseItem.isStop = true;
                            ((GameItemVM) items.get(i)).entity.set(needPauseItem);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    //停止某一下载任务
    public final void onDownloadStopped(String gameId) {
        // Empty ids are ignored; only the first row with this gameId is paused, and its index in
        // items is used as the adapter position.
        if (StringUtils.isEmpty(gameId)){
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i) instanceof GameItemVM
                    && ((GameItemVM) items.get(i)).entity.get().gameId.equals(gameId)) {
                MyGameItemBean needPauseItem =  ((GameItemVM) items.get(i)).entity.get();
                needPauseItem.isStop = true;
                ((GameItemVM) items.get(i)).entity.set(needPauseItem);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //将某一下载任务显示在刷新列表中
    public final void onDownloadAddedToRefresh(String gameId) {
        // Counterpart of onDownloadStopped: the first matching row gets isStop cleared and is
        // redrawn on its own.
        if(CollectionUtils.isNotEmpty(items)){
            for (int i = 0; i <items.size() ; i++) {
                if(items.get(i) instanceof GameItemVM){
                    if(((GameItemVM) items.get(i)).entity.get().gameId.equals(gameId)){
                        MyGameItemBean myGameItemBean = ((GameItemVM) items.get(i)).entity.get();
                        myGameItemBean.isStop = false;
                        ((GameItemVM) items.get(i)).entity.set(myGameItemBean);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    //下载完成
    public final void onDownloadCompleted(String gameId) {
        // Changes no data; it only redraws the first row for this gameId.
        if(CollectionUtils.isNotEmpty(items)){
            for (int i = 0; i <items.size() ; i++) {
                if(items.get(i) instanceof GameItemVM
                        && ((GameItemVM) items.get(i)).entity.get().gameId.equals(gameId)
                        && ((GameItemVM) items.get(i)).entity.get() != null){
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Each tag is bound to one handler, registered against this view model; until this runs, none
     * of the edit, delete, download or network handlers above receive anything.
     * TAG_DOWNLOAD_TASK_ERROR is received but does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void registerEvents() {
        //接受同步消息开始处理----------------------------------------------------------------------
        EventBus.getDefault().register(this, "TAG_IS_GAME_BROWSE_RECORD_EDIT", Boolean.class,
                this::setEditMode);
        EventBus.getDefault().register(this, "TAG_GAME_RECENT_BROWSE_EDIT_ALL_CHOSE", this::toggleAllChecked);
        EventBus.getDefault().register(this, "TAG_CLEAR_GAME_BROWSE", this::deleteSelectedRecords);
        EventBus.getDefault().register(this, "TAG_DELETE_GAME_BROWSE_RECORD_SUCCESS", BrowseHistoryBean.class,
                this::onRecordsDeleted);
        EventBus.getDefault().register(this, "TAG_CLOSE_BROWSE_EDIT_MODE", this::closeEditMode);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class,
                this::onDownloadCompleted);
        EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, this::onApkInstalled);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ERROR", String.class, new ValueCallback<String>() {
            @Override
            public void call(String value) {

            }
        });
        EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class,
                this::onNetworkChanged);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST",
                String.class, this::onDownloadAddedToRefresh);

        EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class,
                this::onDownloadStopped);
        EventBus.getDefault().register(this, "GAME_BROWSE_DOWNLOAD_GET_GAME_INFO", String.class,
                this::fetchGameInfo);
    }

    /**
     * 查询游戏信息
     */
    public void fetchGameInfo(String gameId) {
        // On success a non-null game is kept in selectedGame and posted through gameInfoEvent; a
        // null reply or a failure leaves selectedGame as it was.
        model
                .getGameDetail(gameId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(
                        new ResponseObserver<MyGameItemBean>() {
                            @Override
                            public void onSuccess(MyGameItemBean response) {
                                if(response == null){
                                    return;
                                }
                                selectedGame = response;
                                events.gameInfoEvent.setValue(selectedGame);
                            }

                            @Override
                            public void onFailure(Throwable ignored) {
                            }
                        });
    }

    /**
     * 开始下载游戏
     */
    public void downloadGame() {
        // Uses whatever fetchGameInfo last stored, so it depends on that call having succeeded
        // first; before then selectedGame is still null.
        GameDownloadRequestBean task = new GameDownloadRequestBean();
        task.gameItem = selectedGame;
        DownloadManager.getInstance().addTask(task);
    }

    //关闭编辑模式
    private void closeEditMode() {
        // Only acts when edit mode is on; allChecked and the adapter's checked state are left as
        // they are.
        if(editMode){
            editMode = false;
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        }
    }

    //跳转游戏详情
    public void navigateToDetail(String gameId) {
        // The game id reaches the detail screen under this bundle key.
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID",gameId);
        startActivity(GameDetailActivity.class,bundle);
    }

    //请求游戏记录列表
    public final void loadPage(){
        // Page size is 20. Example: a load of page 3 that fails drops pageNum to 2 and fires
        // loadMoreDone, so the next loadMore asks for page 3 again; on page 1 a failure fires
        // refreshDone instead.
        model
                .getMyGames(pageNum,20)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(
                        new ResponseObserver<BasePageResponseBean<MyGameItemBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<MyGameItemBean> response) {
                        bindRecords(response);
                    }

                    @Override
                    public void onFailure(Throwable ignored) {
                        if (pageNum > 1) {
                            pageNum--;
                            events.loadMoreDone.call();
                        } else {
                            events.refreshDone.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // pageNum at completion decides the event, so page 1 signals a refresh and
                        // any later page a load-more.
                        if (pageNum == 1) {
                            events.refreshDone.call();
                        } else {
                            events.loadMoreDone.call();
                        }
                    }
                });
    }

    /**
     * totalPages is overwritten by every response. hasDataEvent only reports for page 1, and rows
     * are cleared only when page 1 brings records, so an empty first page reports no data while
     * keeping the rows already shown. The first page also clears download-manager entries tagged
     * with the fragment's class name.
     */
    public final void bindRecords(BasePageResponseBean<MyGameItemBean> response) {
        if(response == null){
            return;
        }
        this.totalPages = response.pages  ;
        if(pageNum == 1){
            //设置是否有数据
            events.hasDataEvent.setValue(CollectionUtils.isNotEmpty(response.records));
        }

        //清除数据
        if(CollectionUtils.isNotEmpty(response.records)){
            if(pageNum == 1){
                items.clear();
                DownloadManager.getInstance()
                        .clearByTag(GameBrowseFragment.class.getName());
            }
            // Headers come from scanning the list, not from the order of records. Example: records
            // [today, today, older] give today_header, item, item, divider, early_header, item;
            // records [older, today] give early_header, item, today_header, item, because a
            // divider is only added when the today header already exists.
            for (MyGameItemBean record:response.records) {
                if(TimeUtils.isToday(record.createTime)){
                    if(!hasHeader("today_header")){
                        TaggedViewModel headerItemVM = new HeaderItemVM(this,
                                StringUtils.getString(R.string.my_game_today));
                        headerItemVM.setData("today_header");
                        items.add(headerItemVM);
                    }
                } else {
                    if(!hasHeader("early_header")){
                        if(hasHeader("today_header")){
                            TaggedViewModel dividerItemVM = new DividerItemVM(this);
                            dividerItemVM.setData("divider");
                            items.add(dividerItemVM);
                        }
                        TaggedViewModel headerItemVM = new HeaderItemVM(this,
                                StringUtils.getString(R.string.game_song));
                        headerItemVM.setData("early_header");
                        items.add(headerItemVM);
                    }
                }
                TaggedViewModel itemVM = new GameItemVM(this,record);
                itemVM.setData("item");
                items.add(itemVM);
            }

        }
    }

    //是否包含某个头部
    public final boolean hasHeader(String headerColor) {
        // Linear scan over every row comparing its tag string; each row added by bindRecords has a
        // tag, which the equals() call on getData() relies on.
        if(CollectionUtils.isNotEmpty(items)){
            Iterator<TaggedViewModel> iterator = items.iterator();
            while (iterator.hasNext()){
                TaggedViewModel item = iterator.next();
                if(item.getData().equals(headerColor)){
                    return true;
                }
            }
        }
        return false;
    }

}
