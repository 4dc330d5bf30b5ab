package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Binding with no variables and no observed fields; it only looks up and caches views.
 */
public class ShapeTextBinding2 extends MineEmptyLayoutBinding {

    @Nullable
    public static final ViewDataBinding.h sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 and 2 of the bindings array; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296744, 1);
        sViewsWithIds.put(2131296873, 2);
    }

    public ShapeTextBinding2(@Nullable ec bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 3,
                sIncludes,
                sViewsWithIds));
    }

    /**
     * The casts depend on slot order: slot 1 is the text view and slot 2 is the shape text view.
     */
    public ShapeTextBinding2(ec bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1],
                (LinearLayoutCompat) bindings[0],
                (ShapeTextView) bindings[2]
        );
        this.emptyLayout.setTag(null);
        N(root);
        A();
    }

    // Bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags = -1;

    @Override
    public void A() {
        synchronized (this) {
            // A single bit is the whole dirty state, because nothing else can change.
            mDirtyFlags = 1L;
        }
        I();
    }

    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean O(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is bound here, so running the bindings only clears the dirty state.
     */
    @Override
    public void o() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
