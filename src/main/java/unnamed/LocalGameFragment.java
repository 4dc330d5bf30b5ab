package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.game.MyGameVM;

/**
 * First tab of the game manager: the games installed on the phone and the user's other games.
 * The binding ties pull-to-refresh and load-more to the view model's commands.
 */
public class LocalGameFragment extends BaseMvvmFragment<MyGameFragmentBinding, MyGameVM> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_game_layout;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public MyGameVM createViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MyGameVM.class);
    }

    @Override
    public void initView() {
        viewModel.registerMessengers();
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initData() {
        viewModel.uiEvents.refreshDone.observe(this, o -> binding.refreshLayout.finishRefreshing());
        viewModel.uiEvents.loadMoreDone.observe(this, o -> binding.refreshLayout.finishLoadmore());
        // An install moves a game from the uninstalled to the installed group, so the list is
        // fetched again.
        viewModel.uiEvents.installDone.observe(this, o -> viewModel.requestGames());
        viewModel.uiEvents.emptyState.observe(this, empty ->
                binding.includeEmptyLayout.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onDestroyView() {
        DownloadManager.getInstance().removeMonitors(MyGameVM.class.getName());
        super.onDestroyView();
    }
}
