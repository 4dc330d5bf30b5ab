/*
 * Holds the hot-ranking list and the refresh layout around it, both passed to the constructor and
 * kept in final fields. A subclass implements setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameRankingHotVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_game_ranking_hot: the hot ranking list inside its pull-to-refresh
 * layout.
 */
public abstract class AbstractGameRankingHotBinding extends ViewDataBinding {
    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    public GameRankingHotVM viewModel;

    protected AbstractGameRankingHotBinding(Object bindingComponent, View root, int localFieldCount,
            ScrollLoadRecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(GameRankingHotVM viewModel);
}
