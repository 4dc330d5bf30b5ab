/*
 * Data binding for the launcher layout, which has no binding expressions. It holds the root
 * ConstraintLayout and tracks only whether a rebind is pending: invalidateAll marks it dirty and
 * requests a rebind, executeBindings clears the flag, and hasPendingBindings reports it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.LauncherVM;

public class LauncherBindingImpl extends LauncherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped: slot 0, the root ConstraintLayout, with no includes and no
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered and onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);

        rootLayout = (ConstraintLayout) bindings[0];
        // The tag the inflater left on the root is cleared, then setRootTag stores this binding on
        // the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of the view model
        if (BR.vm == variableId) {
            // A variable of another type under this id fails the cast and throws
            // ClassCastException instead of returning false.
            setVm((LauncherVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable LauncherVM vm) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
