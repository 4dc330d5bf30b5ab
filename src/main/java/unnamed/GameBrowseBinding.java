/*
 * Holds the views of the recent-browse screen: the refresh layout, the content frame, the list and
 * the included empty notice's binding, plus the view model field a subclass fills in setVm. It
 * only stores what the subclass's constructor passes; all binding logic lives in the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.mine.GameBrowseVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_game_recent_browse_layout: the browsed games' list inside its content
 * layout and pull-to-refresh layout, and the empty notice shown instead of the content.
 */
public abstract class GameBrowseBinding extends ViewDataBinding {
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MineEmptyLayoutBinding emptyView;

    @Bindable
    protected GameBrowseVM mVm;

    /**
     * Views are matched by position, so the argument order of the subclass's call must follow this
     * parameter list exactly.
     */
    protected GameBrowseBinding(Object bindingComponent, View root, int localFieldCount,
            TwinklingRefreshLayout refreshLayout, FrameLayout contentLayout, RecyclerView recyclerView,
            MineEmptyLayoutBinding emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setVm(@Nullable GameBrowseVM vm);
}
