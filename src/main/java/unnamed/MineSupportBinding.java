/*
 * Holds the support screen's toolbar, tab strip and pager once the layout is bound, with the
 * MineSupportVM bound to the layout; a subclass passes in the views and implements setVm.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.garvivan.forum.viewmodel.mine.MineSupportVM;

/**
 * Binding base of activity_mine_support: the included toolbar, the tab strip and the pager of
 * liked topics and comments.
 */
public abstract class MineSupportBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected MineSupportVM mVm;

    protected MineSupportBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            CommonTabLayout tabLayout,
            ViewPager viewPager) {
        // The three views are final and are set only here, so they stay the same objects for the
        // binding's life.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setVm(@Nullable MineSupportVM vm);
}
