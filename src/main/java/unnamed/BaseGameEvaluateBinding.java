package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.mine.GameEvaluateVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of activity_game_evaluate (my evaluations): toolbar, refreshable list and the empty
 * state. GameEvaluateActivity reads the included toolbar as titleBar and the empty include as
 * emptyState; its binding class names them toolbarLayout and emptyLayout: each pair is one view.
 */
public abstract class BaseGameEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final MineEmptyLayoutBinding emptyLayout;

    @NonNull
    public final MineEmptyLayoutBinding emptyState;

    @NonNull
    public final TitleBar toolbarLayout;

    @NonNull
    public final TitleBar titleBar;

    public GameEvaluateVM mViewModel;

    protected BaseGameEvaluateBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout, MineEmptyLayoutBinding emptyLayout,
            TitleBar toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.emptyState = emptyLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleBar = toolbarLayout;
    }

    public abstract void setViewModel(GameEvaluateVM viewModel);
}
