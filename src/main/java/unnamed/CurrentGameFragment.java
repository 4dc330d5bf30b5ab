/*
 * Shows the games the user has reserved in a pull-to-refresh list driven by GameReservationVM.
 * initView registers the view model on the event bus and starts the first refresh, and initData
 * connects the view model's UI events to the screen: ending the refresh and load-more animations,
 * showing or hiding the empty view, and cancelling a reservation when a delete event arrives.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.game.GameReservationVM;

/**
 * Second tab of the game manager: the games the user has reserved. A row's "more" button cancels
 * its reservation.
 */
public class CurrentGameFragment extends BaseMvvmFragment<GameReservationBinding, GameReservationVM> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_reservation_layout;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public GameReservationVM createViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so the provider returns the same view model to this fragment
        // while it lives.
        return new ViewModelProvider(this, factory).get(GameReservationVM.class);
    }

    @Override
    public void initView() {
        viewModel.registerEventBus();
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initData() {
        viewModel.uiEvents.finishRefresh.observe(this, o -> binding.refreshLayout.finishRefreshing());
        viewModel.uiEvents.finishLoadMore.observe(this, o -> binding.refreshLayout.finishLoadmore());
        // True shows the empty layout; false uses GONE, so the hidden layout takes no space.
        viewModel.uiEvents.emptyState.observe(this, empty ->
                binding.emptyBinding.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE));
        // The view only relays the row; the view model does the actual cancellation.
        viewModel.uiEvents.deleteReservation.observe(this, item -> viewModel.cancelReservation(item));
    }
}
