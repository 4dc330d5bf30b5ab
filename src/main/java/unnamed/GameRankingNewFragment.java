package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.R;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameRankingNewVM;

/**
 * New-games ranking page: GameRankingNewVM's rows, first page on creation, refresh and load more
 * by the refresh layout and the list's end; the rows follow the download events.
 */
public class GameRankingNewFragment extends BaseMvvmFragment<FragmentGameRankingNewBinding, GameRankingNewVM>
        implements ScrollLoadRecyclerView.LoadMoreListener {

    public static GameRankingNewFragment newInstance() {
        Bundle args = new Bundle();
        GameRankingNewFragment fragment = new GameRankingNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_ranking_new;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public GameRankingNewVM createViewModel() {
        return new ViewModelProvider(this, GameViewModelFactory.getInstance(getActivity().getApplication())).get(GameRankingNewVM.class);
    }

    @Override
    public void initView() {
        viewModel.registerEvents();
        binding.recyclerView.setLoadingData(this);
        viewModel.fetchPage();
    }

    @Override
    public void initData() {
        viewModel.events.refreshFinished.observe(this, o -> binding.refreshLayout.finishRefreshing());
        viewModel.events.loadMoreFinished.observe(this, o -> binding.refreshLayout.finishLoadmore());
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public void onDestroyView() {
        // Unbinds the progress bars that the rows bound under the view model's class name.
        DownloadManager.getInstance().removeByTag(GameRankingNewVM.class.getName());
        super.onDestroyView();
    }
}
