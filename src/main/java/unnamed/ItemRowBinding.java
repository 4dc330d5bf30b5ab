package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shared part of the list row bindings that bind one item view model (BR id 4, vm, unless the
 * list names another): any change of an observed field or of the vm reapplies the whole row.
 * Subclasses read their views from the mapped slots and apply the vm in bind(), registering what
 * they observe with observe(localFieldId, observable).
 */
public abstract class ItemRowBinding<V> extends ViewDataBinding {
    private final Class<V> vmClass;
    private final int variableId;
    private final int localFieldCount;
    protected V mVm;
    private boolean pending;

    protected ItemRowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             Object[] bindings, Class<V> vmClass) {
        this(bindingComponent, root, localFieldCount, bindings, vmClass, 4);
    }

    protected ItemRowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             Object[] bindings, Class<V> vmClass, int variableId) {
        super(bindingComponent, root, localFieldCount);
        this.vmClass = vmClass;
        this.variableId = variableId;
        this.localFieldCount = localFieldCount;
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
    }

    public void setVm(V vm) {
        this.mVm = vm;
        invalidateAll();
        notifyPropertyChanged(variableId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != this.variableId || (variable != null && !vmClass.isInstance(variable))) {
            return false;
        }
        setVm(vmClass.cast(variable));
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pending = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            pending = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pending = false;
        }
        if (mVm == null) {
            // A cleared row stops observing the fields of the vm it showed before.
            for (int i = 0; i < localFieldCount; i++) {
                updateRegistration(i, (androidx.databinding.Observable) null);
            }
        }
        bind(mVm);
    }

    /** Registers an observable read by bind() so that its changes reapply the row. */
    protected <T extends androidx.databinding.Observable> T observe(int localFieldId, T observable) {
        updateRegistration(localFieldId, observable);
        return observable;
    }

    protected <T extends androidx.databinding.ObservableList<?>> T observeList(int localFieldId, T list) {
        updateRegistration(localFieldId, list);
        return list;
    }

    /** Applies the vm (null when cleared) to the row's views. */
    protected abstract void bind(V vm);
}
