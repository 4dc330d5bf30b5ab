/*
 * Binding for the collection page. It maps a root frame, a refresh layout, a list and an included
 * empty-notice binding. setVm stores the view model and sets the one dirty bit. executeBindings
 * then binds the refresh and load-more commands and the list adapter, and afterwards runs the
 * empty binding. The empty binding is kept in step through invalidateAll, hasPendingBindings and
 * setLifecycleOwner. Its visibility is never set in this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameCollectionVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding of fragment_game_collect_layout, the game manager's collected games: the list in a refresh layout whose
 * pull down and up run GameCollectionVM's refresh and load more commands, and the empty notice the fragment shows
 * when the collection is empty.
 */
public class FragmentGameCollectLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots. The root, slot 0, includes the empty layout as slot 3, and the refresh
        // layout and the list are found by id at slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_mine_empty_layout"}, new int[]{3},
                new int[]{com.garvivan.forum.R.layout.include_mine_empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.collect_refresh, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.collect_list, 2);
    }

    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x1; any nonzero
     * value means a pass is due.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MineEmptyLayoutBinding emptyBinding;
    @Nullable
    protected GameCollectionVM mVm;

    public FragmentGameCollectLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentGameCollectLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields, so only setVm or invalidateAll marks it
        // dirty.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyBinding = (MineEmptyLayoutBinding) bindings[3];
        // As a contained binding, the empty notice's binding sends its rebind requests through
        // this binding.
        setContainedBinding(emptyBinding);
        for (Object binding : bindings) {
            // This skips slot 3, which holds a binding object and not a View.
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
        // The included empty binding is invalidated as well, so both bind in the same pass.
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the empty binding counts even when this binding's own flags are clear.
        return emptyBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameCollectionVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameCollectionVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setVm during the pass sets the
            // bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameCollectionVM vm = mVm;
        if (dirtyFlags != 0) {
            // With a null view model, both commands are bound as null and the adapter step below
            // is skipped, so the list keeps its current adapter.
            RefreshCommandBinder.bind(refreshLayout, vm != null ? vm.refreshCommand : null, vm != null ? vm.loadMoreCommand : null);
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
        // This runs outside the dirty check, so the empty notice binds on every pass, after the
        // list.
        executeBindingsOn(emptyBinding);
    }
}
