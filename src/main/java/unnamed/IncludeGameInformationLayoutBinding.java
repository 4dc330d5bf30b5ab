/*
 * Binds a root linear layout and a recycler view to a GameDetailVM. The layout's visibility
 * follows an observable integer, and the list takes its items, item binding and adapter from the
 * view model. setVm and the two observed fields set dirty bits. executeBindings copies and clears
 * those bits under the lock, then re-reads only the values whose masks match. The layout manager
 * is set only when bit 0x8 is present, which only invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binding of include_game_information_layout. Dirty bits: 0x1 vm.infoVisibility, 0x2 vm.infoItems,
 * 0x4 vm, 0x8 full rebind.
 */
public class IncludeGameInformationLayoutBinding extends IncludeInformationLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public IncludeGameInformationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IncludeGameInformationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, local ids 0 and 1 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 2, (LinearLayoutCompat) bindings[0], (RecyclerView) bindings[1]);
        this.rootLayout.setTag(null);
        this.infoList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough, because every mask in executeBindings (0xd, 0xe, 0x8)
            // contains it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameDetailVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameDetailVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 with local id 0 or 1 counts. For example, local id 1 with fieldId 0 sets
        // 0x2, while local id 2 returns false and marks nothing.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameDetailVM vm = mVm;
        int visibility = 0;
        ObservableList<GameInfoItem> items = null;
        ItemBinding<GameInfoItem> itemBinding = null;
        BindingRecyclerViewAdapter<GameInfoItem> adapter = null;
        // Mask 0xd is 0x1, 0x4 and 0x8, so the visibility is re-read on its own change, a new vm
        // or a full rebind, but not on a list change.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Integer> visibilityField = vm != null ? vm.infoVisibility : null;
            updateRegistration(0, visibilityField);
            // safeUnbox turns a missing field or a null value into 0, which is View.VISIBLE, so
            // the layout is shown.
            visibility = ViewDataBinding.safeUnbox(visibilityField != null ? visibilityField.get() : null);
        }
        // Mask 0xe is 0x2, 0x4 and 0x8. The item binding and adapter are plain fields, so they are
        // refreshed only when one of these bits is set.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                items = vm.infoItems;
                itemBinding = vm.infoItemBinding;
                adapter = vm.infoAdapter;
            }
            // Registering under local id 1 routes list changes to onFieldChange as bit 0x2; with
            // no vm, null is registered.
            updateRegistration(1, items);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ImageViewBinder.setLayoutManager(this.infoList, LayoutManagerFactory.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no vm, the item binding, items and adapter are all passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.infoList, itemBinding, items, adapter, null, null, null);
        }
    }
}
