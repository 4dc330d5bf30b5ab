/*
 * Declares the abstract binding for the circle management screen. It holds the included toolbar
 * binding, the refresh layout and the list as final references, each set once by the subclass
 * constructor, plus the bindable view model that setVm stores.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.gamecircle.GameCircleManageVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of activity_game_circle_manage: the included toolbar (its right text toggles
 * editing) and the joined circles' list in a refresh layout.
 */
public abstract class ActivityGameCircleManageBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the implementation's setVm before it requests a rebind. Null is accepted.
     */
    @Bindable
    protected GameCircleManageVM mVm;

    protected ActivityGameCircleManageBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            TwinklingRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        // The implementation passes zero observable slots, because it registers nothing.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable GameCircleManageVM vm);
}
