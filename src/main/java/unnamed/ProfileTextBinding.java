/*
 * Abstract data-binding class for a one-text-view layout: the constructor passes the binding
 * basics to ViewDataBinding and keeps the given AppCompatTextView, while the ProfileViewModel
 * field is left for outside code to assign.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  public ProfileViewModel viewModel;

  public ProfileTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
