/*
 * Keeps references to the layout's refresh layout, topic list and empty text, each set once in the
 * constructor, plus the bound view model, which a concrete subclass stores through setVm.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.viewmodel.game.GameSearchTopicVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_game_search_topic: the list of topics matching the keyword inside a
 * pull-to-refresh layout, and the empty text.
 */
public abstract class SearchTopicBinding extends ViewDataBinding {
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    @Bindable
    protected GameSearchTopicVM mVm;

    protected SearchTopicBinding(Object bindingComponent, View root, int localFieldCount,
            TwinklingRefreshLayout refreshLayout,
            RecyclerView recyclerView,
            TextView emptyView) {
        // The base class gets the binding component, root view and count of locally observed
        // fields before the view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setVm(@Nullable GameSearchTopicVM vm);
}
