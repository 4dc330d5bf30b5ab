/*
 * Lists the user's game evaluations in a pull-to-refresh list, with an empty-state view and a
 * popup for per-item actions. initView opens the list in the refreshing state. The view model's
 * events then close the refresh or load-more indicator, switch between the list and the empty
 * view, and open the action popup.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.GameEvaluateVM;

import unnamed.BaseGameEvaluateBinding;
import unnamed.CommentOperatePopup;
import unnamed.MineActionType;
import unnamed.OperateItems;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class GameEvaluateActivity extends BaseActivity<BaseGameEvaluateBinding, GameEvaluateVM> {

    private void onRefreshStarted(Object unused) {
        binding.refreshLayout.finishRefreshing();
    }

    private void onLoadMoreStarted(Object unused) {
        binding.refreshLayout.finishLoadmore();
    }

    /**
     * true shows the list and hides the empty layout; false does the reverse.
     */
    private void updateEmptyState(Boolean isVisible) {
        binding.recyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.emptyState.emptyLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Only DELETE triggers work, calling the view model's delete; any other action is ignored.
     */
    private void onEvaluateMenuAction(MineActionType type) {
        switch (type) {
            case DELETE:
                viewModel.deleteEvaluation();
                break;
            default:
                break;
        }
    }

    /**
     * The popup offers the items from OperateItems and sends the chosen action to
     * onEvaluateMenuAction.
     */
    private void showMoreDialog(String commendId) {
        CommentOperatePopup popup = new CommentOperatePopup(this);
        popup.setOperateList(OperateItems.getItems());
        popup.setListener(this::onEvaluateMenuAction);
        popup.show();
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.title_game_evaluate));
        binding.emptyState.emptyText.setText(getString(R.string.evaluate_empty));
        // The screen opens in the refreshing state, and refreshDone closes the indicator.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_evaluate;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public GameEvaluateVM createViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(GameEvaluateVM.class);
    }

    @Override
    public void initListeners() {
        viewModel.events.refreshDone.observe(this, this::onRefreshStarted);
        viewModel.events.loadMoreDone.observe(this, this::onLoadMoreStarted);
        viewModel.events.hasDataEvent.observe(this, this::updateEmptyState);
        viewModel.events.dismissDialogEvent.observe(this, this::showMoreDialog);
    }

}
