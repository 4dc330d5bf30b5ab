/*
 * Holds the views and include bindings of the topic detail screen, filled once by a subclass
 * constructor and never reassigned. Five of them are kept under two names that point at the same
 * object, so a change through either name is a change to the one view; tabBinding and bottomBar
 * have one name each. Attaching the view model is left to the subclass's setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding base of activity_topic_detail: app bar with the header and toolbar includes, the tab
 * include, the comment list and the footer include. TopicDetailActivity reads the views under
 * other names: y is the comment list, z the app bar, A the header, B the toolbar, C the footer and
 * E the root.
 */
public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final ScrollLoadRecyclerView y;

    @NonNull
    public final LinearLayoutCompat bottomBar;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppBarLayout z;

    @NonNull
    public final TopicDetailHeaderBinding headerBinding;

    @NonNull
    public final TopicDetailHeaderBinding A;

    @NonNull
    public final TopicDetailBindingBase toolbarBinding;

    @NonNull
    public final TopicDetailBindingBase B;

    @NonNull
    public final TopicDetailToolbarBinding footerBinding;

    @NonNull
    public final TopicDetailToolbarBinding C;

    @NonNull
    public final IncludeTopicDetailTabLayoutBinding tabBinding;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final CoordinatorLayout E;

    /**
     * Set only through setViewModel; the subclass reads it at the start of each binding pass.
     */
    @Bindable
    public TopicDetailVM viewModel;

    public ActivityTopicDetailBinding(Object bindingComponent, View root, int localFieldCount,
            ScrollLoadRecyclerView recyclerView, LinearLayoutCompat bottomBar, AppBarLayout appBarLayout,
            TopicDetailHeaderBinding headerBinding, TopicDetailBindingBase toolbarBinding,
            TopicDetailToolbarBinding footerBinding, IncludeTopicDetailTabLayoutBinding tabBinding, CoordinatorLayout rootLayout) {
        // localFieldCount is how many observables the subclass may register; the Impl passes 7.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        // Each alias gets the same instance as its named field, so the two never differ.
        this.y = recyclerView;
        this.bottomBar = bottomBar;
        this.appBarLayout = appBarLayout;
        this.z = appBarLayout;
        this.headerBinding = headerBinding;
        this.A = headerBinding;
        this.toolbarBinding = toolbarBinding;
        this.B = toolbarBinding;
        this.footerBinding = footerBinding;
        this.C = footerBinding;
        this.tabBinding = tabBinding;
        this.rootLayout = rootLayout;
        this.E = rootLayout;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable TopicDetailVM viewModel);
}
