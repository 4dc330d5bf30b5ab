/*
 * Abstract data-binding class with no view fields; its constructor only forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;

public abstract class ShapedImageItemBinding2 extends ViewDataBinding {

    public ShapedImageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ShapedImageView content) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
