/*
 * A fragment that shows a game's welfare package list, bound to a GameWelfarePackageVM through
 * data binding. newInstance puts the game id in the arguments bundle. initView copies that id into
 * the view model's gameId before the load calls run, then starts refreshing, loading and event
 * registration, and sends the recycler view's load-more callback to onLoadMore. initData observes
 * the detail visibility event, which flips the header arrow, shows or hides the list, and sets
 * refreshing to the opposite of visibility.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageVM;

/**
 * 游戏福利包
 */
public class GameWelfarePackageFragment extends BaseMvvmFragment<GameWelfarePackageBinding, GameWelfarePackageVM> implements ScrollLoadRecyclerView.LoadMoreListener {

    public static GameWelfarePackageFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        // This key must match the one read in loadGameIdFromArguments, or the id never reaches the
        // view model.
        args.putString("TAG_TO_GAME_WRITING_WITH_GAME_ID", gameId);
        GameWelfarePackageFragment fragment = new GameWelfarePackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    public void loadGameIdFromArguments() {
        Bundle arguments = getArguments();
        // If the key is absent, gameId keeps whatever value it already had.
        if (arguments.containsKey("TAG_TO_GAME_WRITING_WITH_GAME_ID")) {
            String gameId = arguments.getString("TAG_TO_GAME_WRITING_WITH_GAME_ID");
            viewModel.gameId.set(gameId);
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_welfare_package_layout;
    }

    @Override
    public int getVariableId() {
        // data binding variable id
        return 4;
    }

    @Override
    public GameWelfarePackageVM createViewModel() {
        // The factory is built from the application. ViewModelProvider scoped to this fragment
        // hands back the same view model for as long as the fragment's store lives.
        GameViewModelFactory viewModelFactory =
                GameViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, viewModelFactory)
                .get(GameWelfarePackageVM.class);
    }

    @Override
    public void initView() {
        // This runs first, so gameId is already set when refreshing, loading and event
        // registration start below.
        loadGameIdFromArguments();
        viewModel.refreshing.set(true);
        viewModel.registerUpdate();
        viewModel.loadAll();
        viewModel.loadPage(true);
        viewModel.registerEvents();
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMore, which forwards to viewModel.loadMore.
        binding.recyclerView.setLoadingData(this);
    }

    @Override
    public void initData() {
        viewModel.detailHolder.detailEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (visible) {
                    binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    // INVISIBLE keeps the list's layout space, so the header does not move when
                    // the list is hidden.
                    binding.recyclerView.setVisibility(View.INVISIBLE);
                }
                // Refreshing is on while the list is hidden and off while it is shown. For
                // example, visible = true sets refreshing to false.
                viewModel.refreshing.set(!visible);
            }
        });
    }

}
