/*
 * Wires the circle search screen through one dirty bit and two observable visibilities.
 * mapBindings fills six slots, and the constructor passes four of them to the base while keeping
 * the root and content layout itself. Each pass re-registers the two visibilities, which keeps
 * onFieldChange firing when either one changes. The pass then sets the card's view model, both
 * visibilities, the refresh command and the list adapter. The included card's own pass comes last.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameSearchCircleVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_game_search_circle to GameSearchCircleVM: the matching circle's card gets the view model (it shows
 * itself by preciseVisibility), the related list and the empty text show by its visibilities, and pulling down runs its refresh command.
 */
public class FragmentGameSearchCircleBinding extends FragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the content layout in slot 2 hosts the included card, whose binding lands in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"include_game_circle_vertical_item"}, new int[]{3},
                new int[]{com.garvivan.forum.R.layout.include_game_circle_vertical_item});
        // Maps view ids to slots 1, 2, 4 and 5; slot 0 is the root and slot 3 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.search_circle_refresh, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_circle_content, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_circle_list, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_circle_empty, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout content;

    public FragmentGameSearchCircleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentGameSearchCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two registrations in executeBindings: slot 0 for
        // relatedVisibility and slot 1 for emptyVisibility.
        super(bindingComponent, root, 2
                , (TwinklingRefreshLayout) bindings[1]
                , (AbstractGameSearchCircleItemBinding) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[5]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.content = (LinearLayout) bindings[2];
        setContainedBinding(preciseCircle);
        // The instanceof test skips the card binding in slot 3 and any empty slot, since null is
        // never an instance of View.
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
        preciseCircle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return preciseCircle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameSearchCircleVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameSearchCircleVM vm) {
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
        preciseCircle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change sets the one bit, whichever slot fired; returning true makes the framework
        // request a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameSearchCircleVM vm = mVm;
        // Only one bit is used, so any pending flag runs the full pass.
        if (dirtyFlags != 0) {
            // Re-registering on each pass moves the observation to the current view model's
            // fields; with a null view model, passing null drops them.
            updateRegistration(0, vm != null ? vm.relatedVisibility : null);
            updateRegistration(1, vm != null ? vm.emptyVisibility : null);
            // The card gets the view model even when it is null.
            preciseCircle.setViewModel(vm);
            // With no view model, both the list and the empty text are hidden with GONE.
            recyclerView.setVisibility(vm != null ? vm.relatedVisibility.get() : View.GONE);
            emptyView.setVisibility(vm != null ? vm.emptyVisibility.get() : View.GONE);
            // No load more command is passed, so only pulling down is bound to a command.
            RefreshCommandBinder.bind(refreshLayout, vm != null ? vm.refreshCommand : null, null);
            if (vm != null) {
                // The adapter is set only when a view model exists; otherwise the list keeps what
                // it had.
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
        // Runs the card's pending bindings after its view model was set above, so they use the new
        // value.
        executeBindingsOn(preciseCircle);
    }
}
