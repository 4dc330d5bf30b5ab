/*
 * Holds the views of a header layout that has no binding expressions. The constructor passes the
 * three views from a four-slot array up to StateLayoutBinding, clears their tags and marks the
 * binding dirty. The remaining methods only keep hasPendingBindings true from invalidateAll until
 * executeBindings clears the flag. No variable or observable is ever accepted.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_discussion_list_header_layout: the background, the discussion's title and its read
 * count, which DiscussionListActivity fills. The layout holds no binding expressions.
 */
public class IncludeDiscussionListHeaderLayoutBinding extends StateLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public IncludeDiscussionListHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeDiscussionListHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become the superclass's background, titleText and countText, and slot 0
        // becomes rootLayout below.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tags removes the data-binding markers that the layout leaves on its views
        // once they have been mapped.
        this.rootLayout.setTag(null);
        this.background.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be looked up
        // from the view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Clearing the flag only ends the pending state that
            // invalidateAll started.
            mDirtyFlags = 0;
        }
    }
}
