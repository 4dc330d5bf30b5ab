package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.R;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameRankingReservationVM;

/**
 * Reservation ranking page: GameRankingReservationVM's rows, first page on creation, refresh and
 * load more by the refresh layout and the list's end; the rows follow the download and
 * reservation events, and a row already reserved asks before its reservation is cancelled.
 */
public class GameRankingReservationFragment extends BaseMvvmFragment<FragmentGameRankingReservationBinding, GameRankingReservationVM>
        implements ScrollLoadRecyclerView.LoadMoreListener {

    public static GameRankingReservationFragment newInstance() {
        Bundle args = new Bundle();
        GameRankingReservationFragment fragment = new GameRankingReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_ranking_reservation;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public GameRankingReservationVM createViewModel() {
        return new ViewModelProvider(this, GameViewModelFactory.getInstance(getActivity().getApplication()))
                .get(GameRankingReservationVM.class);
    }

    @Override
    public void initView() {
        viewModel.registerEvents();
        binding.recyclerView.setLoadingData(this);
        viewModel.requestRankingPage();
    }

    @Override
    public void initData() {
        viewModel.uiEvents.refreshFinish.observe(this, o -> binding.refreshLayout.finishRefreshing());
        viewModel.uiEvents.loadMoreFinish.observe(this, o -> binding.refreshLayout.finishLoadmore());
        viewModel.uiEvents.loadMoreEnd.observe(this, this::showCancelDialog);
    }

    @Override
    public void onLoadMore() {
        viewModel.loadNextPage();
    }

    @Override
    public void onDestroyView() {
        // Unbinds the progress bars that the rows bound under the view model's class name.
        DownloadManager.getInstance().removeByTag(GameRankingReservationVM.class.getName());
        super.onDestroyView();
    }

    /**
     * A reserved row's button: once confirmed, the row's reservation is cancelled.
     */
    public void showCancelDialog(GameRankingReservationItem item) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle(getString(R.string.string_cancel_subscribe_title));
        dialog.setMessage(getString(R.string.string_cancel_subscribe_message));
        dialog.setConfirmText(getString(R.string.string_talk_unsubscribe));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                viewModel.unsubscribe(item.beanLiveData.get().game.gameId, item);
            }
        });
        dialog.show();
    }
}
