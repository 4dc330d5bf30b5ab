/*
 * Holds the toolbar, title and right-hand text views for TextTitleBar and binds nothing to them.
 * Its one dirty bit only records whether a pass is pending, and executeBindings just clears it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_text_toolbar_layout. The layout holds no binding expressions: screens set the
 * title and the right text through the views.
 */
public class IncludeTextToolbarLayoutBinding extends TextTitleBar {
    public long mDirtyFlags = -1L;

    public IncludeTextToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in fixed order: toolbar, title and right-hand text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IncludeTextToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        toolbar.setTag(null);
        titleText.setTag(null);
        rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes hasPendingBindings report true until the next pass clears it.
            mDirtyFlags = 1L;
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
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, which turns hasPendingBindings false; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
