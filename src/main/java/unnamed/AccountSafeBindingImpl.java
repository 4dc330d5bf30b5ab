/*
 * Data binding for the account safety screen: hands each view of its layout, including the
 * included toolbar layout's binding, to the AccountSafeBinding base and binds AccountSafeVM's
 * three commands to the clicks of three SuperText rows. Setting the view model, invalidateAll and
 * a change of the toolbar binding each set one bit in dirtyFlags and request a rebind;
 * executeBindings then reads the bits, sets the click listeners when the view model or everything
 * changed, and always lets the toolbar binding run its own bindings.
 */
package unnamed;

import com.garvivan.forum.BR;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.mine.AccountSafeVM;

public class AccountSafeBindingImpl extends AccountSafeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;


    /**
     * Starts with every bit set so the first pass binds everything; bit 0x1 is the toolbar
     * binding, 0x2 the view model, 0x4 invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        includes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{4}, new int[]{R.layout.include_toolbar_layout});
        // Views with ids take slots 5 and 6, so mapBindings can place them without a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.button_container, 6);
    }

    public AccountSafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-slot array that the next constructor spreads over the typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    public AccountSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IncludeToolbarLayoutBinding) bindings[4]
                , (SuperText) bindings[5]
                , (SuperText) bindings[3]
                , (SuperText) bindings[2]
                , (LinearLayoutCompat) bindings[6]
                , (SuperText) bindings[1]
        );
        // Registers the toolbar binding as local field 0, so its changes arrive in onFieldChange.
        setContainedBinding(this.includedBinding);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the tags mapBindings used to find these views, leaving the tags free for other
        // use.
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.actionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full rebind covers any bits already pending.
            dirtyFlags = 0x4L;
        }
        // The toolbar binding is invalidated as well, since it keeps its own dirty flags.
        includedBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind can also sit only in the toolbar binding.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarVm((IncludeToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarVm(IncludeToolbarLayoutBinding ToolbarVm, int fieldId) {
        // Only a change of the whole toolbar binding (BR._all) marks this binding dirty; returning
        // true makes the base class request a rebind.
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((AccountSafeVM) variable);
        }
        else {
            // False tells the caller that this layout has no variable of that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable AccountSafeVM Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountSafeVM vm = this.mViewModel;
        BindingCommand vmCancelMobileCommand = null;
        BindingCommand vmQqBindCommand = null;
        BindingCommand vmWechatBindCommand = null;

        // The mask 0x6 covers a new view model (0x2) and invalidateAll (0x4); a toolbar-only
        // change (0x1) leaves the listeners as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                if (vm != null) {
                    // read vm.qqBindCommand
                    vmQqBindCommand = vm.qqBindCommand;
                    // read vm.cancelMobileCommand
                    vmCancelMobileCommand = vm.cancelMobileCommand;
                    // read vm.wechatBindCommand
                    vmWechatBindCommand = vm.wechatBindCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            ViewClickBinder.bindClickListener(this.descriptionView, vmCancelMobileCommand, false);
            ViewClickBinder.bindClickListener(this.actionView, vmQqBindCommand, false);
            ViewClickBinder.bindClickListener(this.footerView, vmWechatBindCommand, false);
        }
        // Runs on every pass, so a change inside the toolbar binding is bound even when this
        // binding's own bits are clear.
        executeBindingsOn(includedBinding);
    }
}
