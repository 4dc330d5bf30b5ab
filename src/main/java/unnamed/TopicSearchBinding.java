/*
 * Holds typed references to the topic search screen's views and to its view model for data
 * binding. A subclass constructor hands over each part once, and all of them stay final. The
 * search bar comes in as the binding of an included layout rather than as a view, so its own
 * variables are set through that binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.topic.TopicSearchVM;

/**
 * Binding base of activity_topic_search: the search bar over the search history (title bar with its clear
 * icon, tags), and the result area with the paged topic list and the empty text.
 */
public abstract class TopicSearchBinding extends ViewDataBinding {
    /**
     * A nested binding, not a View, so the subclass must keep it bound along with this one.
     */
    @NonNull
    public final SearchTabBarBinding searchBar;

    @NonNull
    public final NestedScrollView historyLayout;

    @NonNull
    public final SuperText historyHeader;

    @NonNull
    public final ZFlowLayout historyTagLayout;

    @NonNull
    public final FrameLayout resultLayout;

    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    @Bindable
    protected TopicSearchVM mVm;

    /**
     * Arguments are assigned in order to the matching fields, and localFieldCount goes unchanged
     * to ViewDataBinding.
     */
    protected TopicSearchBinding(Object bindingComponent, View root, int localFieldCount,
            SearchTabBarBinding searchBar,
            NestedScrollView historyLayout,
            SuperText historyHeader,
            ZFlowLayout historyTagLayout,
            FrameLayout resultLayout,
            ScrollLoadRecyclerView recyclerView,
            TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.searchBar = searchBar;
        this.historyLayout = historyLayout;
        this.historyHeader = historyHeader;
        this.historyTagLayout = historyTagLayout;
        this.resultLayout = resultLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setVm(@Nullable TopicSearchVM vm);
}
