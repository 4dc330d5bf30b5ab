/*
 * Maps the three views of a release date row and keeps the ReleaseDateItem set through setVm or
 * setVariable with BR.vm. Model changes and invalidateAll share the single dirty bit 0x1 and
 * request a rebind, and executeBindings only reads back and clears the flags and reads the model.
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
 * Date row of the upcoming-games list (ReleaseDateItem as vm). ComingSoonGameAdapter writes the
 * day into tv_time and shows the connector line; the binding only takes the item.
 */
public class ItemGameBecomingSoonHeaderBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root is found by its tag at index 0; the line and time views are located by id at
        // indices 1 and 2, matching the constructor's casts.
        sViewsWithIds.put(R.id.top_line_iv, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final View topLineIv;
    @NonNull
    public final AppCompatTextView tvTime;
    @Nullable
    public ReleaseDateItem mVm;
    /**
     * All bits are set until the constructor's invalidateAll leaves just 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemGameBecomingSoonHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGameBecomingSoonHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable field slots; onFieldChange returns false since nothing is registered.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.topLineIv = (View) bindings[1];
        this.tvTime = (AppCompatTextView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.vm == variableId) {
            // A value of another type fails this cast with ClassCastException; any other variable
            // id is reported as not handled by returning false.
            setVm((ReleaseDateItem) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ReleaseDateItem variable) {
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
        // Taking and clearing the flags inside one lock means a setVm from another thread during
        // the bind sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        ReleaseDateItem vm = mVm;

    }
}
