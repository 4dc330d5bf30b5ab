/*
 * Abstract binding base that keeps the recommended feed's list and refresh views as final fields
 * and declares the view model setter. A concrete subclass passes the views in through the
 * constructor and does all the binding work.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.home.HomeRecommendVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_home_recommend_layout: the recommended topics list in its refresh
 * layout.
 */
public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    /**
     * Read by the subclass at bind time. It stays null until setVm runs, and the shown subclass
     * skips the command and adapter wiring while it is null.
     */
    @Bindable
    protected HomeRecommendVM mVm;

    protected FragmentHomeRecommendBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setVm(@Nullable HomeRecommendVM vm);
}
