/*
 * Data-binding base class with a public DiscussionPickEvent viewModel field; its constructor hands
 * the component, root and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public DiscussionPickEvent viewModel;

    public AbstractTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView followStatus, AppCompatTextView ownerNickName) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
