/*
 * Holds the two views of a tab-bar layout and nothing more: it declares no variables or dirty
 * flags, and every binding hook either does nothing or returns false.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvivan.forum.view.supertext.shape.ShapeLinearLayout;

/**
 * Binding of include_personal_header_slide_bar_layout, the tab bar of a user's personal page
 * (PersonalActivity's toolbar): a rounded bar holding the tabs that PersonalActivity ties to its
 * pager. It binds no variables.
 */
public class IncludePersonalHeaderSlideBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout agencyServicesToolbar;

    @NonNull
    public final SlidingTabLayout tabLayout;

    public IncludePersonalHeaderSlideBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, read by position: slot 0 is the rounded bar and slot 1 is the tab strip
        // inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private IncludePersonalHeaderSlideBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.agencyServicesToolbar = (ShapeLinearLayout) bindings[0];
        this.tabLayout = (SlidingTabLayout) bindings[1];
        this.agencyServicesToolbar.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound, so this does not call requestRebind and no pass is ever scheduled.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so a generic set of a variable through this binding
        // reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
