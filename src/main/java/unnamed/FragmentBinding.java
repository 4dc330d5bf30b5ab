package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.viewmodel.game.GameSearchCircleVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_game_search_circle: inside a pull-to-refresh layout, the card of the circle whose
 * name matches the keyword (included) over the list of related circles, and the empty text.
 */
public abstract class FragmentBinding extends ViewDataBinding {
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final AbstractGameSearchCircleItemBinding preciseCircle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    @Bindable
    protected GameSearchCircleVM mVm;

    protected FragmentBinding(Object bindingComponent, View root, int localFieldCount,
            TwinklingRefreshLayout refreshLayout,
            AbstractGameSearchCircleItemBinding preciseCircle,
            RecyclerView recyclerView,
            TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.preciseCircle = preciseCircle;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setVm(@Nullable GameSearchCircleVM vm);
}
