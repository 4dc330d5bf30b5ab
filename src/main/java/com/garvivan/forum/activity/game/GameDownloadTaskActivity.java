/*
 * Shows the game download task list and turns view-model events into screen actions: delayed list
 * or item refreshes, opening a game's detail page, and delete confirmations. initView asks the
 * view model to load tasks and then register for messages, and initListeners wires each uiEvents
 * stream to a handler. Every refresh goes through scheduleTimer, so it runs 300 ms later on the
 * main thread. Both delete prompts share showDialog, where a null item means clearing every task
 * and a non-null item deletes only that task. On destroy the screen unregisters from the shared
 * DownloadManager.
 */
package com.garvivan.forum.activity.game;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.view.LeftSlideLayout;
import com.garvivan.forum.viewmodel.game.GameDownloadTaskVM;

import java.util.concurrent.TimeUnit;

import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.DownloadManager;
import unnamed.GameDownloadTaskBinding;
import unnamed.GameItemViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.TitleBar;
import unnamed.ViewModelFactory;

public class GameDownloadTaskActivity extends BaseActivity<GameDownloadTaskBinding, GameDownloadTaskVM> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_download_task;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.download_task));
        // Attaches LeftSlideLayout's touch listener to the task list, built with this activity, so
        // list rows can react to sideways slides.
        binding.taskList.addOnItemTouchListener(new LeftSlideLayout.SlideTouchListener(this));
        viewModel.loadTasks();
        viewModel.registerMessages();
    }

    @Override
    public GameDownloadTaskVM createViewModel() {
        ViewModelFactory mFactory2 = ViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, mFactory2).get(GameDownloadTaskVM.class);
    }

    @Override
    public void initListeners() {
        // itemChange carries a position: -1 redraws the whole list, any other value redraws only
        // that item.
        viewModel.uiEvents.itemChange.observe(this, this::scheduleTimer);
        // A list refresh event ignores its string payload and schedules a whole-list refresh by
        // passing -1.
        viewModel.uiEvents.refreshList.observe(this, this::onStopTask);
        // The toastTitle value is used as a game id and goes into the bundle for the detail page.
        viewModel.uiEvents.toastTitle.observe(this, this::openGameDetail);
        // reloadTrigger asks to confirm deleting all tasks, while itemUpdate asks to confirm
        // deleting the one item it carries.
        viewModel.uiEvents.reloadTrigger.observe(this, this::showConfirmDialog);
        viewModel.uiEvents.itemUpdate.observe(this, this::showDownloadDialog);
    }

    // Refreshes after a short delay; -1 refreshes the whole list, otherwise a single item.
    @SuppressLint("CheckResult")
    public final void scheduleTimer(int position) {
        // Observable.timer emits once after 300 ms on RxJava's computation scheduler, so observeOn
        // moves the callback to the main thread before the adapter is touched. bindToLifecycle
        // drops a pending refresh if the activity's lifecycle ends first. Each call starts its own
        // timer, so three quick events give three separate refreshes.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onDownloadTick(position, tick));
    }

    /**
     * The tick value is unused and only the position decides the refresh. For example, position 5
     * refreshes item 5 alone, while -1 refreshes the whole adapter.
     */
    private void onDownloadTick(int position, Long tick) throws Exception {
        if (position == -1) {
            viewModel.refreshAdapter();
            return;
        }
        viewModel.refreshItem(position);
    }

    private void onStopTask(String result) {
        scheduleTimer(-1);
    }

    private void openGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        navigateToWithBundle(GameDetailActivity.class, bundle);
    }

    private void showConfirmDialog(String result) {
        // A null item view model is the marker showDialog treats as deleting every task.
        showDialog(R.string.tips_delete_all_download_task, (GameItemViewModel) null);
    }

    private void showDownloadDialog(GameItemViewModel stepStr) {
        showDialog(R.string.tips_delete_download_task, stepStr);
    }

    /**
     * Builds a fresh ConfirmDialog on each call, with the given message resource and the cancel
     * and confirm labels. Cancel dismisses the dialog. Confirm calls clearAll when itemViewModel
     * is null and deleteTask for that item otherwise.
     */
    public void showDialog(int dialogContent, GameItemViewModel itemViewModel){
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContent(getString(dialogContent));
        confirmDialog.setCancelText(getString(R.string.cancel));
        confirmDialog.setConfirmText(getString(R.string.confirm));
        confirmDialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismissDialog();
            }

            @Override
            public void onConfirm() {
                if(itemViewModel == null){
                    viewModel.clearAll();
                }else {
                    viewModel.deleteTask(itemViewModel);
                }
            }
        });
        confirmDialog.showDialog();
    }

    @Override
    public void onDestroy() {
        // The activity's class name is the key passed to unregister, and this runs before
        // super.onDestroy.
        DownloadManager.getInstance().unregister(GameDownloadTaskActivity.class.getName());
        super.onDestroy();
    }
}
