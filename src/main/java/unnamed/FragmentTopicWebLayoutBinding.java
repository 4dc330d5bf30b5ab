package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_topic_web_layout. No screen in the app inflates this layout, and it holds no binding
 * expressions: the binding only wraps its root view.
 */
public class FragmentTopicWebLayoutBinding extends PlainLayoutBinding {
    public FragmentTopicWebLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
}
