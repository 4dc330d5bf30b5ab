/*
 * Holds the views of the coming-soon screen and a bindable view model field; a concrete subclass
 * supplies setVm and the binding logic. The date header is an included layout's own binding,
 * reached through dateHeader.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameBeComingSoonVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_game_be_coming_soon: the coming-soon list in a refresh layout, and the
 * included date header that follows the list's top row.
 */
public abstract class GameBeComingSoonBinding extends ViewDataBinding {
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final LayoutGameBecomingSoonHeaderBinding dateHeader;

    @Bindable
    protected GameBeComingSoonVM mVm;

    protected GameBeComingSoonBinding(Object bindingComponent, View root, int localFieldCount,
            TwinklingRefreshLayout refreshLayout, ScrollLoadRecyclerView recyclerView,
            LayoutGameBecomingSoonHeaderBinding dateHeader) {
        // localFieldCount is the number of observables the subclass may register; the base passes
        // it on unchanged.
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.dateHeader = dateHeader;
    }

    public abstract void setVm(@Nullable GameBeComingSoonVM vm);
}
