/*
 * Holds the views of the game circle screen: the app bar, collapsing toolbar, refresh layout, head
 * view, list and two included bindings. It has no binding logic and no abstract setter, and the
 * view model is a plain public field rather than a bindable one.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.main.GameCircleVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding base of fragment_game_circle_layout. The fragment reads the included top part as
 * content and the included toolbar as titleBar; its binding class names them circleTop and
 * toolbar: each pair is one view.
 */
public abstract class GameCircleBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final BaseGameCircleBinding content;

    @NonNull
    public final BaseGameCircleBinding circleTop;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final SuperText circleHeadView;

    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TitleBar toolbar;

    /**
     * Not observed: assigning it neither marks anything dirty nor requests a rebind.
     */
    public GameCircleVM viewModel;

    public GameCircleBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, BaseGameCircleBinding circleTop, SwipeRefreshLayout refreshLayout,
            CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbar,
            SuperText circleHeadView, ScrollLoadRecyclerView recyclerView, TitleBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        // content and circleTop are both final and set from one parameter, so they always refer to
        // the same included binding.
        this.content = circleTop;
        this.circleTop = circleTop;
        this.refreshLayout = refreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.circleHeadView = circleHeadView;
        this.recyclerView = recyclerView;
        // Likewise titleBar and toolbar are one included TitleBar binding under two names, both
        // taken from the toolbar parameter.
        this.titleBar = toolbar;
        this.toolbar = toolbar;
    }
}
