/*
 * Data-binding holder for a discussion list screen. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding, then keeps each child view and nested
 * include binding in a final field. The view model field is left unset by the constructor.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garvivan.forum.viewmodel.topic.DiscussionListVM;

public abstract class DiscussionListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final HeaderLayoutBinding headerLayout;

    @NonNull
    public final StateLayoutBinding stateLayout;

    @NonNull
    public final FooterLayoutBinding footerLayout;

    @NonNull
    public final ViewPager pager;

    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it.
     */
    public DiscussionListVM viewModel;

    public DiscussionListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, SwipeRefreshLayout refreshLayout, CoordinatorLayout coordinatorLayout, HeaderLayoutBinding headerLayout, StateLayoutBinding stateLayout, FooterLayoutBinding footerLayout, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.stateLayout = stateLayout;
        this.footerLayout = footerLayout;
        this.pager = pager;
    }
}
