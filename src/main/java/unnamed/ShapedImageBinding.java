/*
 * Binds a layout that holds one shaped image inside a relative layout. It accepts an
 * ImageItemViewModel under the vm variable but binds no data, so executeBindings only clears the
 * flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.view.ShapedImageView;

public class ShapedImageBinding extends BaseShapedImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes =    null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The image is the only view found by id, in slot 1 of the two-slot bindings array; slot 0
        // is the tagged root.
        viewsWithIds.put(R.id.image, 1);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ShapedImageBinding(@Nullable DataBindingComponent lbr, @NonNull View view) {
        this(lbr, view, mapBindings(lbr, view, 2, includes, viewsWithIds));
    }
    public ShapedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable-field slots, since nothing is registered here; the other row
        // bindings pass 1.
        super(bindingComponent, root, 0
            , (ShapedImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag drops the marker mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here, so hasPendingBindings reports true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setItem((ImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The argument is neither stored nor marks the binding dirty. setVariable(BR.vm, ...) still
     * reports success.
     */
    public void setItem(@Nullable ImageItemViewModel Item) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
