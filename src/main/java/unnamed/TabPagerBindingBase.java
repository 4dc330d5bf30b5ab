/*
 * Holds the two views of the tab-over-pager layout for the binding subclasses; the constructor
 * hands the binding plumbing to ViewDataBinding and stores the TabLayout and ViewPager it is
 * given.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding base of fragment_base_pager: a tab row over a view pager.
 */
public abstract class TabPagerBindingBase extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager vpMine;

    protected TabPagerBindingBase(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager vpMine) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.vpMine = vpMine;
    }
}
