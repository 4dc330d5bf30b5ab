/*
 * Screen listing recently browsed games, with pull-to-refresh and load-more. initView starts a
 * refresh and initData subscribes to the view model's events; those events finish the refresh or
 * load-more animation, switch between the list and the empty view, and handle item taps. A tap
 * asks for storage permission: if granted, the game download starts, otherwise a confirm dialog
 * appears.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.viewmodel.mine.GameBrowseVM;

public class GameBrowseFragment extends BaseMvvmFragment<GameBrowseBinding, GameBrowseVM> {


    private void onLoadingStart(Object obj){
        // Runs on the refresh-done event and stops the pull-to-refresh animation.
        binding.refreshLayout.finishRefreshing();
    }

    private void onLoadingEnd(Object obj){
        // Runs on the load-more-done event and stops the load-more animation.
        binding.refreshLayout.finishLoadmore();
    }
    private void toggleContentVisibility(Boolean visible) {
        // The content and the empty view are always shown in turn, never together.
        binding.contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.emptyView.emptyLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
    private void onGameItemClick(MyGameItemBean game ) {
        requestStoragePermission();
    }
    private void onStoragePermissionResult(Boolean hasPermission) throws Exception {
        if (hasPermission) {
            viewModel.downloadGame();
        } else {
            // When permission is refused, the dialog for the storage case is shown in place of the
            // download.
            showConfirmDialog(AlertDialogInfo.STORAGE);
        }
    }


    public static GameBrowseFragment newInstance() {
        Bundle args = new Bundle();
        GameBrowseFragment fragment = new GameBrowseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GameBrowseVM createViewModel() {
        // The factory is built from the host activity's application, so this must run while the
        // fragment is attached.
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(GameBrowseVM.class);
    }

    @Override
    public void initView() {
        binding.emptyView.emptyText.setText(getString(R.string.not_browsed_yet));
        viewModel.registerEvents();
        // Starting the refresh here triggers the first data load once the view is set up.
        binding.refreshLayout.startRefresh();
    }

    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult);
    }

    @Override
    public void initData() {
        viewModel.events.refreshDone.observe(this, this::onLoadingStart);
        viewModel.events.loadMoreDone.observe(this, this::onLoadingEnd);
        viewModel.events.hasDataEvent.observe(this, this::toggleContentVisibility);
        viewModel.events.gameInfoEvent.observe(this, this::onGameItemClick);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the download view under this class's name before the view is torn down.
        DownloadManager.getInstance().removeDownloadView(GameBrowseFragment.class.getName());
        super.onDestroyView();
    }

    @Override
    public int getVariableId() {
        return 4;
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_recent_browse_layout;
    }


}
