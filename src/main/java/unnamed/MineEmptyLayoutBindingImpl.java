/*
 * Binds the empty-list notice layout, which has no binding expressions: the root and two views are
 * only looked up and stored in the base class fields. The dirty-flag methods keep the usual data
 * binding protocol, but executeBindings has nothing to set, so it only clears the flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public class MineEmptyLayoutBindingImpl extends MineEmptyLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts: the root sits in slot 0 and the two views with ids in slots 1 and
        // 2, three slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_text, 1);
        sViewsWithIds.put(R.id.empty_action_text, 2);
    }

    public MineEmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes,
                sViewsWithIds));
    }

    public MineEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1],
                (LinearLayoutCompat) bindings[0],
                (ShapeTextView) bindings[2]
        );
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the one pending pass; executeBindings clears it without touching
            // the views.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id although no variable is stored, so a variable set on this
        // binding is accepted and ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen
            // here.
            return mDirtyFlags != 0;
        }
    }

}
