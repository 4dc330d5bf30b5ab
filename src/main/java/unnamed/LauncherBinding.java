package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of activity_launcher. The launcher layout binds no views of its own.
 */
public abstract class LauncherBinding extends ViewDataBinding {
    public LauncherBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
