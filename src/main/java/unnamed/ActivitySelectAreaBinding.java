/*
 * Keeps the three region lists of the select-area screen in step with SelectAreaVM. Setting the
 * view model or a change in one of its three ObservableInt fields sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears the bits and redoes only the blocks
 * whose masks they hit. The toolbar include is a nested binding, so invalidation, pending checks,
 * the lifecycle owner and execution are each passed on to it after this binding's own step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.SelectAreaVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_select_area to SelectAreaVM: the country, province and city lists with their item
 * bindings, each shown by its visibility field. Dirty bits: 0x1 worldVisibility, 0x2
 * provinceVisibility, 0x4 childVisibility, 0x8 the view model, 0x10 a full rebind.
 */
public class ActivitySelectAreaBinding extends SelectAreaBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 the root, 1 the toolbar include placed straight under the root, 2 to 4 the
        // world, province and city lists.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySelectAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySelectAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: one observer slot for each visibility field registered in
        // executeBindings.
        super(bindingComponent, root, 3
                , (IncludeToolbarLayoutBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.worldList.setTag(null);
        this.provinceList.setTag(null);
        this.childList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask in executeBindings, so the next pass redoes all blocks; the
            // include is invalidated too so it rebinds as well.
            mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((SelectAreaVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable SelectAreaVM vm) {
        // The field is written before 0x8 is set, so the pass that sees the bit reads this model.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableInt sends on set, counts; other ids
        // or slots return false and ask for no rebind.
        if (localFieldId < 0 || localFieldId >= 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot n maps to bit 1 << n: a provinceVisibility change arrives as slot 1 and sets
            // 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change landing during this pass marks a new
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectAreaVM vm = mVm;
        // 0x19 is the world bit plus the view model and full-rebind bits. Trace: with only 0x2
        // set, 0x2 & 0x19 = 0 and 0x2 & 0x1a = 0x2, so just the province list's visibility is
        // redone.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableInt field = vm != null ? vm.worldVisibility : null;
            // updateRegistration moves the slot 0 listener to the current field, or drops it when
            // the field is null; a null view model leaves the list VISIBLE.
            updateRegistration(0, field);
            worldList.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableInt field = vm != null ? vm.provinceVisibility : null;
            updateRegistration(1, field);
            provinceList.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableInt field = vm != null ? vm.childVisibility : null;
            updateRegistration(2, field);
            childList.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With no view model the adapters are not touched, so each list keeps what it had.
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(worldList, vm.worldItemBinding, vm.worldItems, vm.worldAdapter, null, null, null);
                BindingRecyclerViewAdapters.setAdapter(provinceList, vm.provinceItemBinding, vm.provinceItems, vm.provinceAdapter, null, null, null);
                BindingRecyclerViewAdapters.setAdapter(childList, vm.childItemBinding, vm.childItems, vm.childAdapter, null, null, null);
            }
        }
        executeBindingsOn(titleBar);
    }
}
