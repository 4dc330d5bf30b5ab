/*
 * Builds the binding for a screen with an included toolbar, a CommonTabLayout and a ViewPager,
 * which mapBindings finds through view tags and stores in a four-slot array. The constructor hands
 * slots 1–3 to the superclass, clears their tags and schedules a first bind. setVm stores the view
 * model and sets bit 0x1, and invalidateAll sets bit 0x2. Each of them requests a rebind, and
 * executeBindings then clears the bits and runs only the toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.MineSupportVM;

/**
 * Binding of activity_mine_support: the toolbar, the tab strip and the pager the screen fills.
 */
public class ActivityMineSupportBinding extends MineSupportBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The four slots hold the root at 0, the toolbar binding at 1, then the tab strip and the
        // pager. setIncludes places the include_toolbar_layout found under slot 0 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.include_toolbar_layout});
        // With no id map, every view is found through its tag.
        sViewsWithIds = null;
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMineSupportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMineSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IncludeToolbarLayoutBinding) bindings[1]
                , (com.flyco.tablayout.CommonTabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]);
        // Registers the toolbar binding as a child, so its own rebinds run through this binding.
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, so a pending 0x1 from setVm is dropped, and
            // executeBindings treats both bits alike. The toolbar is invalidated as well, so it
            // also rebinds in full.
            mDirtyFlags = 0x2L;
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
        // Once this binding's own bits are clear, the answer comes from the toolbar binding.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((MineSupportVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MineSupportVM vm) {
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
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable fields, so no change reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared and the toolbar run; no view is written from the view
            // model here.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
