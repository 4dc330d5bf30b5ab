/*
 * Binds a screen with an included toolbar, a list and a text view to a TeenModeVM. Slot 0 watches
 * the toolbar and slot 1 the item list, and a change sets bit 0x1 or 0x2 in mDirtyFlags. A new
 * view model sets 0x4 and a full invalidation sets 0x8. executeBindings snapshots these bits,
 * re-reads the affected view-model values and applies the list adapter, layout manager and click
 * handler. It then runs the toolbar's binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.mine.TeenModeVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;

public class TeenModeBinding extends TeenModeBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final ShapeTextView mTeenModeText;
    /**
     * All bits are set at first, so the first pass applies everything.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are four slots: root 0, list 1, text view 2 and the included toolbar 3. No views
        // are bound by id alone, hence the null map.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{3}, new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    public TeenModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TeenModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots handled in onFieldChange.
        super(bindingComponent, root, 2, (TitleBar) bindings[3], (RecyclerView) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mTeenModeText = (ShapeTextView) bindings[2];
        mTeenModeText.setTag(null);
        setContainedBinding(includeToolbar);
        teenModeList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask in executeBindings, so it forces a full re-read and
                // re-apply.
                mDirtyFlags = 0x8L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 must match the updateRegistration call in executeBindings. In both handlers only
        // fieldId 0 sets a bit, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((TitleBar) object, fieldId);
            case 1 :
                return onChangeVmItems((ObservableList<TaggedViewModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeToolbar(TitleBar IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmItems(ObservableList<TaggedViewModel> vmItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, meaning it was not taken.
        if (BR.vm == variableId) {
            setVm((TeenModeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable TeenModeVM Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xe and 0xc, so a new view model refreshes both the list and
            // the click command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes made during the pass set bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand vmCloseCommand = null;
        ObservableList<TaggedViewModel> vmItems = null;
        ItemBinding<TaggedViewModel> vmItemBinding = null;
        TeenModeVM vm = viewModel;

        // Example: an item-list change sets 0x2. 0x2 & 0xe is nonzero while 0x2 & 0xc is zero, so
        // items and itemBinding are re-read and the adapter reapplied, but the click binding is
        // skipped.
        if ((dirtyFlags & 0xeL) != 0) {


                if (vm != null) {
                    // read vm.items
                    vmItems = vm.items;
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                }
                // Moves slot 1's listener onto the current list, or off it when the list is null.
                updateRegistration(1, vmItems);
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (vm != null) {
                    // read vm.closeCommand
                    vmCloseCommand = vm.closeCommand;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null view model, vmCloseCommand stays null and that null is passed on as the
            // click command.
            ViewClickBinder.bindClickListener(this.mTeenModeText, vmCloseCommand, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The layout manager is set only on a full invalidation.
            ImageViewBinder.bindLayoutManager(this.teenModeList, LayoutManagerFactory.create());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.teenModeList,
                    vmItemBinding, vmItems, null,
                    null, null, null);
        }
        // The toolbar's binding runs after this one's.
        ViewDataBinding.executeBindingsOn(includeToolbar);
    }
}
