/*
 * Binding for a web screen layout that maps views but observes nothing. The root, a root layout
 * and a container are taken from a three-slot bindings array, and no observable is registered.
 * setVariable accepts the vm id, but executeBindings only clears mDirtyFlags. After the first
 * pass, hasPendingBindings therefore reports nothing pending until invalidateAll sets 0x2 again.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.WebChromeVM;

public class WebChromeBinding extends WebChromeBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        // There are no include layouts. Slot 0 is the root, and the two views are located by id
        // into slots 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_root_layout, 1);
        sViewsWithIds.put(R.id.web_container, 2);
    }

    public WebChromeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WebChromeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field ids are reserved, in line with onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings zeroes
                // it.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.vm, telling the caller the variable was taken, and false for
        // any other id.
        boolean variableSet = true;
        // 4 is the variable id of the view model
        if (BR.vm == variableId) {
            setVm((WebChromeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable WebChromeVM vm) {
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
