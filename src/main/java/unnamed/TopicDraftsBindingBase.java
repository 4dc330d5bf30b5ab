/*
 * Holds the draft box's empty view, list and toolbar include as final fields, with the drafts
 * model set later through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.topic.TopicDraftsVM;

/**
 * Binding base of activity_topic_drafts: the toolbar include (TopicDraftsActivity reads it as
 * titleBar), the drafts list and the empty view.
 */
public abstract class TopicDraftsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IncludeToolbarLayoutBinding toolbar;

    /**
     * Assigned from the same toolbar argument as toolbar, so both fields are one included binding
     * under two names; no separate title bar is passed in.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding titleBar;

    @Bindable
    protected TopicDraftsVM viewModel;

    protected TopicDraftsBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayoutCompat emptyLayout, RecyclerView recyclerView, IncludeToolbarLayoutBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleBar = toolbar;
    }

    /**
     * Null is allowed, so the drafts model can be detached.
     */
    public abstract void setViewModel(@Nullable TopicDraftsVM viewModel);
}
