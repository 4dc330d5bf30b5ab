/*
 * Binds a GameRecommendListVM to a refresh layout and a recycler view found by id. A pass does
 * work only when the dirty bit is set. It then hands the view model's refresh and load-more
 * commands to the refresh layout through RefreshCommandBinder and, when a view model is present,
 * gives the list its adapter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameRecommendListVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_recommend_list to GameRecommendListVM: the list shows the recommended games through the view
 * model's adapter, pulling down reloads from the first page and pulling up loads the next.
 */
public class FragmentRecommendListBinding extends GameRecommendListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the two view ids to slots 1 and 2; slot 0 is the root, which is why mapBindings is
        // asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.recommend_list_refresh, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.recommend_list, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentRecommendListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRecommendListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the map above: slot 1 has to be the refresh layout and slot 2
        // the recycler view, or the casts throw ClassCastException.
        super(bindingComponent, root, 0
                , (TwinklingRefreshLayout) bindings[1]
                , (ScrollLoadRecyclerView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Every View in the slots has its tag cleared; any entry that is not a View is skipped.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.vm == variableId) {
            setViewModel((GameRecommendListVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GameRecommendListVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setViewModel that arrives
        // during the pass sets the bit again and brings another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameRecommendListVM vm = viewModel;
        if (dirtyFlags != 0) {
            // Runs even when the view model is null, passing null for both commands, while the
            // adapter step below is skipped in that case.
            RefreshCommandBinder.bind(refreshLayout, vm != null ? vm.refreshCommand : null, vm != null ? vm.loadMoreCommand : null);
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
    }
}
