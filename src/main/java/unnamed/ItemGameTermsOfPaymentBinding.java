/*
 * Holds one line of a package's conditions or rules, mapping the root and the tv_tip text view
 * while binding nothing from the view model itself. With no observable fields, the only dirty bit
 * is 0x1 for vm, set by setVm or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;

/**
 * One line of a welfare package's receive conditions or rules (PackageItemVM as vm). The owner's
 * adapter writes the line into tv_tip.
 */
public class ItemGameTermsOfPaymentBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_tip, 1);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView tvTip;
    @Nullable
    public PackageItemVM mVm;
    private long mDirtyFlags = -1L;

    public ItemGameTermsOfPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout and the tip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGameTermsOfPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: this binding never registers one, so onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.tvTip = (AppCompatTextView) bindings[1];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this binding's only flag, standing for the vm variable.
            mDirtyFlags = 0x1L;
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
        // Other variable ids return false so the caller can tell this layout does not declare
        // them.
        if (BR.vm == variableId) {
            setVm((PackageItemVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable PackageItemVM variable) {
        this.mVm = variable;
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
        // Reading and resetting under the lock lets a concurrent setVm set the bit again for a
        // later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        PackageItemVM vm = mVm;

    }
}
