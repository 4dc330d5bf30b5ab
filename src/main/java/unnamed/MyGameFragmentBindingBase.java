/*
 * Holds the games-list screen's views as public final fields that the constructor sets once, and
 * leaves setVm to the concrete binding that links a MyGameVM to the layout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.game.MyGameVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_my_game_layout: the user's games list inside its pull-to-refresh
 * layout, and the empty view.
 */
public abstract class MyGameFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView myGameRecycler;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final MineEmptyLayoutBinding includeEmptyLayout;

    public MyGameVM viewModel;

    protected MyGameFragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView myGameRecycler, TwinklingRefreshLayout refreshLayout,
            MineEmptyLayoutBinding includeEmptyLayout) {
        super(bindingComponent, root, localFieldCount);
        this.myGameRecycler = myGameRecycler;
        this.refreshLayout = refreshLayout;
        this.includeEmptyLayout = includeEmptyLayout;
    }

    public abstract void setVm(MyGameVM viewModel);
}
