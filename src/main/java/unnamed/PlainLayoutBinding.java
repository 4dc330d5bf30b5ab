/*
 * Keeps one pending flag for itself and passes invalidation, pending checks and execution on to
 * its included bindings. Because there are no variables, setVariable and onFieldChange always
 * return false. The constructor clears view tags and registers includes before it calls
 * invalidateAll, so the first rebind reaches them.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the bindings whose layouts hold no binding expressions: they only hand out their
 * views. The views that mapBindings found lose their lookup tags, included layouts become
 * contained bindings that are invalidated and executed with this one.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {
    private final List<ViewDataBinding> includes = new ArrayList<>();
    /**
     * Guarded by this object's lock; it is true from invalidateAll until executeBindings.
     */
    private boolean pending;

    protected PlainLayoutBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The array may mix views, bindings and nulls; a null or any other type fails both
        // instanceof checks and is skipped.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            } else if (binding instanceof ViewDataBinding) {
                includes.add((ViewDataBinding) binding);
                setContainedBinding((ViewDataBinding) binding);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pending = true;
        }
        for (ViewDataBinding include : includes) {
            include.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding is, or if any include is.
            if (pending) {
                return true;
            }
        }
        for (ViewDataBinding include : includes) {
            if (include.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pending = false;
        }
        for (ViewDataBinding include : includes) {
            // Runs each include's pending bindings along with this one's.
            executeBindingsOn(include);
        }
    }
}
