/*
 * Generated-style data-binding base class for a title bar layout that keeps the divider view and
 * the title text view as public final fields, passing the binding component, root view and local
 * field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTitleBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView titleView;

    public ActivityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView,
                                View titleBar, AppCompatImageView navigationView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleView = titleView;
    }
}
