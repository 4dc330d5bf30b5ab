/*
 * Holds the views of the reserved games screen: the list, its refresh layout and the empty-state
 * binding, all fixed in the constructor, and a view model that a subclass wires in through
 * setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.game.GameReservationVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_game_reservation_layout: the reserved games list inside its pull-to-
 * refresh layout, and the empty view.
 */
public abstract class GameReservationBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final MineEmptyLayoutBinding emptyBinding;

    public GameReservationVM viewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The three views are stored in the order
     * they are passed in.
     */
    protected GameReservationBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout,
            MineEmptyLayoutBinding emptyBinding) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyBinding = emptyBinding;
    }

    /**
     * Implemented by the subclass that binds the layout.
     */
    public abstract void setViewModel(GameReservationVM viewModel);
}
