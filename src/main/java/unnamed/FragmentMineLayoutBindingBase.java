/*
 * Abstract base that holds the mine tab's three mapped views, its four nested include bindings and
 * the bindable MineVM as final or protected fields. The concrete subclass passes everything in
 * already cast. It also implements setVm, which stores the model and schedules a rebind that
 * passes the model to two of the includes.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garvivan.forum.viewmodel.main.MineVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding base of fragment_mine_layout: the mine tab with its collapsing profile header, the tab
 * strip and pages of the user's lists, the title bar over them and the offline notice.
 */
public abstract class FragmentMineLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Four nested bindings, not views. The header and toolbar get the view model from the
     * subclass; the tab strip and offline notice includes get none.
     */
    @NonNull
    public final MineBindingBase headerInclude;
    @NonNull
    public final IncludeMineHeaderSlideBarLayoutBinding tabInclude;
    @NonNull
    public final BaseMineBinding toolbarInclude;
    @NonNull
    public final NetErrorLayoutBinding errorInclude;

    /**
     * Stays null until setVm. The subclass passes even a null value on to the header and toolbar
     * includes.
     */
    @Bindable
    protected MineVM mVm;

    protected FragmentMineLayoutBindingBase(Object bindingComponent, View root, int localFieldCount,
            SwipeRefreshLayout refreshLayout, AppBarLayout appBarLayout, ViewPager viewPager,
            MineBindingBase headerInclude, IncludeMineHeaderSlideBarLayoutBinding tabInclude,
            BaseMineBinding toolbarInclude, NetErrorLayoutBinding errorInclude) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
        this.headerInclude = headerInclude;
        this.tabInclude = tabInclude;
        this.toolbarInclude = toolbarInclude;
        this.errorInclude = errorInclude;
    }

    public abstract void setVm(@Nullable MineVM vm);
}
