/*
 * Binding for the coming-soon page: a root frame holds a refresh layout, a list and an included
 * date header binding. setVm marks the single dirty bit and requests a rebind. executeBindings
 * then wires the refresh and load-more commands, attaches the list adapter, and finally runs the
 * header's own bindings. Invalidation, pending checks and the lifecycle owner are passed on to the
 * header so it stays in step with the page. No fields are observed, so only setVm or invalidateAll
 * marks this binding dirty.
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
import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameBeComingSoonVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_game_be_coming_soon to GameBeComingSoonVM: the date header over the list, and the list whose
 * pull down and up run the refresh and load more commands.
 */
public class FragmentGameBeComingSoonBinding extends GameBeComingSoonBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots. The root at slot 0 includes the header layout into slot 3, and two ids map
        // the refresh layout and the list to slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_game_becoming_soon_header"}, new int[]{3},
                new int[]{com.garvivan.forum.R.layout.layout_game_becoming_soon_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.coming_soon_refresh, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.coming_soon_list, 2);
    }

    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x1; any nonzero
     * value means a pass is due.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentGameBeComingSoonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentGameBeComingSoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The base gets the refresh layout, list and header
        // binding from slots 1 to 3, in that order.
        super(bindingComponent, root, 0
                , (TwinklingRefreshLayout) bindings[1]
                , (ScrollLoadRecyclerView) bindings[2]
                , (LayoutGameBecomingSoonHeaderBinding) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        // As a contained binding, the header sends its rebind requests through this binding.
        setContainedBinding(dateHeader);
        for (Object binding : bindings) {
            // Only Views have their tags cleared; slot 3 holds the header's binding object, not a
            // view.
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
        // The header is invalidated too, so both bind in the next pass.
        dateHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts even when this binding's own flags are clear.
        return dateHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameBeComingSoonVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameBeComingSoonVM vm) {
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
        dateHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameBeComingSoonVM vm = mVm;
        // Any dirty bit reruns both steps. A null view model binds the refresh layout with null
        // commands and leaves the list's adapter as it was.
        if (dirtyFlags != 0) {
            RefreshCommandBinder.bind(refreshLayout, vm != null ? vm.refreshCommand : null, vm != null ? vm.loadMoreCommand : null);
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
        // This runs outside the dirty check, so the header binds on every pass, after this
        // binding's own views.
        executeBindingsOn(dateHeader);
    }
}
