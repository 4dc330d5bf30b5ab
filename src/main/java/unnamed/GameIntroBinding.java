/*
 * Binding for the game intro layout, which has an included toolbar and a label. No view reads the
 * view model, so the dirty bits here only mark the toolbar (0x1) and the initial bind (0x4).
 * executeBindings clears them and flushes the toolbar binding. Invalidation, lifecycle owner and
 * pending checks are forwarded to that child binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameIntroVM;

public class GameIntroBinding extends ActivityGameIntroBinding {

    /**
     * outside including layouts
     **/
    @Nullable
    public final static IncludedLayouts INCLUDES;
    @Nullable
    public final static SparseIntArray VIEWS;

    static {
        // Three slots: 0 is the root layout, 1 is the included toolbar and 2 is the label found by
        // id.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1}, new int[]{R.layout.include_toolbar_layout});
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.tv_label, 2);
    }

    public GameIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    /**
     * Initialized after super returns but before the constructor body. invalidateAll in that body
     * then replaces -1 with 4.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBar) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((GameIntroVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeTitleBar(TitleBar TitleBar, int fieldId) {
        // Any property id other than 0 is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameIntroVM VM) {
    }

    @Override
    public void executeBindings() {
        // The flags select nothing here, so they are cleared without being read, and the toolbar
        // is flushed on every pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public GameIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the toolbar, handled by case 0 of onFieldChange.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[2]
                , (TitleBar) bindings[1]
                , (LinearLayoutCompat) bindings[0]
        );
        setContainedBinding(this.titleBar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the initial bind and schedules the first pass.
        invalidateAll();
    }
}
