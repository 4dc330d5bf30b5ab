/*
 * Holds the browsed-topics list, its refresh layout and the binding of the empty-state include,
 * all stored once by the constructor. A subclass implements setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.mine.TopicBrowseVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_topic_recent_browse_layout: the browsed-topics list in its refresh
 * layout and the empty-state include.
 */
public abstract class AbstractTopicBrowseFragmentBinding extends ViewDataBinding {
    /**
     * A binding of the included empty-state layout rather than a view, so its own views are
     * reached through it.
     */
    @NonNull
    public final MineEmptyLayoutBinding mineEmptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @Bindable
    protected TopicBrowseVM viewModel;

    protected AbstractTopicBrowseFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            MineEmptyLayoutBinding mineEmptyLayout, RecyclerView recyclerView,
            TwinklingRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mineEmptyLayout = mineEmptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable TopicBrowseVM viewModel);
}
