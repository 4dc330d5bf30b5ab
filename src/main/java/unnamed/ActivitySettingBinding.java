package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_setting. No screen in the app inflates this layout, and it holds no binding
 * expressions: the binding only wraps its root view.
 */
public class ActivitySettingBinding extends PlainLayoutBinding {
    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
}
