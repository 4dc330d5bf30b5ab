/*
 * Holds the views of the fans screen as final fields, each set once in the constructor. The
 * refresh layout is one view under two names: refreshLayout and fansList point to the same
 * TwinklingRefreshLayout, so a change made through either name shows on both.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.mine.MyFansVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of activity_my_fans: the toolbar include, the fans list in its refresh layout
 * (MyFansActivity calls the refresh layout fansList) and the no-data view.
 */
public abstract class BaseFragmentMyFansBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final TwinklingRefreshLayout fansList;

    @NonNull
    public final LinearLayoutCompat noDataLayout;

    @Bindable
    protected MyFansVM mViewModel;

    protected BaseFragmentMyFansBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TitleBar titleBar, TwinklingRefreshLayout refreshLayout,
            LinearLayoutCompat noDataLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        // fansList has no constructor argument of its own; it aliases the refresh layout passed
        // in.
        this.fansList = refreshLayout;
        this.noDataLayout = noDataLayout;
    }

    public abstract void setViewModel(@Nullable MyFansVM mViewModel);
}
