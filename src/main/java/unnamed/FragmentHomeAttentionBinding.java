/*
 * Abstract base for the followed feed screen: it holds the list, the refresh layout and the two
 * included bindings passed in by the concrete binding, plus the bindable view model, and leaves
 * setVm to the subclass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.home.HomeAttentionVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_home_attention_layout: the followed feed list, its empty notice and the
 * notice for a signed-out user.
 */
public abstract class FragmentHomeAttentionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final EmptyLayoutBinding emptyLayout;

    @NonNull
    public final IncludeNotLoginLayoutBinding loginLayout;

    /**
     * Written by the subclass's setVm and read in its executeBindings.
     */
    @Bindable
    protected HomeAttentionVM mVm;

    /**
     * The two included bindings are only stored here; the subclass constructor marks them as
     * contained.
     */
    protected FragmentHomeAttentionBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout, EmptyLayoutBinding emptyLayout,
            IncludeNotLoginLayoutBinding loginLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.loginLayout = loginLayout;
    }

    /**
     * Implementations must store the model, mark themselves dirty and request a rebind.
     */
    public abstract void setVm(@Nullable HomeAttentionVM vm);
}
