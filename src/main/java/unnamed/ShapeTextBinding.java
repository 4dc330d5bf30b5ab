/*
 * Binding that keeps a reference to a single ShapeTextView from its layout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public abstract class ShapeTextBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView textView;

    public ShapeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
