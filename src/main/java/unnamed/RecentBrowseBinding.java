/*
 * Binds RecentBrowseVM to a screen with a tab layout, a pager and an included text toolbar. The
 * only value driven by the view model is the visibility of editLayout, taken from
 * vm.emptyVisibility. Setters and observable callbacks set dirty bits and request a rebind.
 * executeBindings takes and clears the bits, reapplies that visibility when needed and flushes the
 * toolbar's child binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.RecentBrowseVM;

/**
 * Flags: 0x1 vm.emptyVisibility, 0x2 textTitleBar, 0x4 vm and 0x8 the full initial bind.
 */
public class RecentBrowseBinding extends ActivityRecentBrowseBinding {

    /**
     * outside including layouts
     **/
    @Nullable
    public final static IncludedLayouts INCLUDES;
    @Nullable
    public final static SparseIntArray VIEWS;

    static {
        // Root slot 0 holds the included text toolbar, placed at slot 2 of the seven slots.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"include_text_toolbar_layout"}, new int[]{2}, new int[]{R.layout.include_text_toolbar_layout});
        // Views with ids but no binding expressions, at slots 3 to 6.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.tl, 3);
        VIEWS.put(R.id.view_page, 4);
        VIEWS.put(R.id.tv_tips, 5);
        VIEWS.put(R.id.layout_setting, 6);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public RecentBrowseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS));
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x8, which selects every block of executeBindings.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        textTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.emptyVisibility and slot 1 is textTitleBar.
        switch (localFieldId) {
            case 0:
                return onChangeVmTab((ObservableInt) object, fieldId);
            case 1:
                return onChangeTextTitleBar((TextTitleBar) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((RecentBrowseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeTextTitleBar(TextTitleBar TextTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmTab(ObservableInt vmTab, int fieldId) {
        // Marks 0x1 for property id 0 only, so the next pass re-reads the int and reapplies it to
        // editLayout. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setVm(@Nullable RecentBrowseVM VM) {
        this.vm = VM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the vm change, then schedules the pass that re-registers emptyVisibility for the
        // new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear under the lock, so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecentBrowseVM vm = this.vm;
        ObservableInt vmTab = null;
        int vmTabGet = 0;

        // 0xd is vm.emptyVisibility, vm and the initial bind. A toolbar change, 0x2, does not touch the tab
        // container.
        if ((dirtyFlags & 0xdL) != 0) {


            if (vm != null) {
                // read vm.emptyVisibility
                vmTab = vm.emptyVisibility;
            }
            // Moves the field-0 listener to the new model's observable, or unregisters it when vm
            // or the field is null.
            updateRegistration(0, vmTab);


            // Without a value the visibility stays 0, which is View.VISIBLE, so editLayout shows
            // when vm is null.
            if (vmTab != null) {
                // read vm.emptyVisibility.get()
                vmTabGet = vmTab.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.editLayout.setVisibility(vmTabGet);
        }
        // Flushed on every pass, so a toolbar-only change (0x2) reaches it even though no block
        // above runs.
        executeBindingsOn(textTitleBar);
    }

    /* flag mapping
        flag 0 (0x1L): vm.emptyVisibility
        flag 1 (0x2L): textTitleBar
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public RecentBrowseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable fields: emptyVisibility at 0 and the toolbar at 1.
        super(bindingComponent, root, 2
                , (CommonTabLayout) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (TextTitleBar) bindings[2]
                , (ViewPager) bindings[4]
        );
        this.editLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.textTitleBar);
        setRootTag(root);
        // Marks the initial bind and schedules the first pass.
        invalidateAll();
    }
}
