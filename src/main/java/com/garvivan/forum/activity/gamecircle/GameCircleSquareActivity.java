/*
 * Circle square: it loads circle categories and asks for confirmation before joining a tapped
 * circle. An intent flag tells the view model whether a circle is being picked for a topic post.
 * View-model events finish or start the refresh layout's states and report item taps. The tapped
 * circle is kept in a field until the dialog answers.
 */
package com.garvivan.forum.activity.gamecircle;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSquareVM;

import unnamed.ActivityGameCircleSquareBinding;
import unnamed.CircleSelection;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.ViewModelFactory;

/**
 * 圈子广场页面
 */
public class GameCircleSquareActivity extends BaseActivity<ActivityGameCircleSquareBinding, GameCircleSquareVM> implements ConfirmDialogListener {
    /**
     * Holds the latest tapped circle until the dialog's join button is pressed.
     */
    public CircleSelection selectedCircle;
    @Override
    public void initView() {
        // The messages are registered before the intent flag is read, and the categories load
        // after, so loading already knows whether a circle is being picked for a topic.
        viewModel.registerMessengers();
        checkTopicIntent();
        viewModel.loadCategories();
    }

    public final void checkTopicIntent() {
        if(getIntent()!=null && getIntent().hasExtra("TOPIC_POST_CHOSE_CIRCLE")){
            // Missing extra leaves the view model's default; present, its boolean value (false by
            // default) is passed in.
            viewModel.setJoined(getIntent().getBooleanExtra("TOPIC_POST_CHOSE_CIRCLE",false));
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_circle_square;
    }

    @Override
    public int getViewModelId() {
        return BR.viewModel;
    }

    @Override
    public GameCircleSquareVM createViewModel() {
        //使用自定义的ViewModelFactory来创建GameCircleSquareVM
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(GameCircleSquareVM.class);
    }

    @Override
    public void initListeners() {
        viewModel.events.itemClick.observe(this,
                circleSelection -> onCircleSelected(circleSelection));
        viewModel.events.refreshFinish.observe(this, value ->onRefreshFinish(value));
        // dataChanged starts a new refresh, and loadMoreFinish is what ends load-more.
        viewModel.events.dataChanged.observe(this, value ->
                onLoadMoreFinish(value));
        viewModel.events.loadMoreFinish.observe(this, value -> onNoMoreData(value));
    }

    private void onNoMoreData(Object ignored) {
        binding.refreshLayout.finishLoadmore();
    }

    private void onRefreshFinish(Object ignored) {
        binding.refreshLayout.finishRefreshing();
    }

    private void onLoadMoreFinish(Object ignored) {
        binding.refreshLayout.startRefresh();
    }

    private void onCircleSelected(CircleSelection selection) {
        showJoinConfirmDialog(selection.entity.get().name);
        // The field is set right after the dialog is shown but before any button can be tapped, so
        // the join uses this selection.
        this.selectedCircle = selection;
    }

    @Override
    public void onConfirm() {
        // The confirm button carries the think-again label, so confirming only shows a short toast
        // and joins nothing.
        ToastUtils.showShort("再想想" );
    }

    @Override
    public void onCancel() {
        // The cancel button carries the submit-join label, so cancelling is the path that joins
        // the stored circle.
        viewModel.joinCircle(selectedCircle);
    }

    public final void showJoinConfirmDialog(String circleName){
        final ConfirmDialog dialog = new ConfirmDialog(this);
        // The circle name fills the format placeholder in the join prompt string.
        dialog.setContent(String.format(getString(R.string.join_circle_text_info),circleName));
        dialog.setConfirmText(getString(R.string.again_think_text));
        dialog.setCancelText(getString(R.string.submit_join_text));
        dialog.setListener(this);
        dialog.show();
    }
}
