/*
 * Abstract data-binding base that passes the binding component, root view and local field count to
 * ViewDataBinding and keeps the shape layout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;

public abstract class ShapeRelativeBinding extends ViewDataBinding {
  /**
   * Public and not final, so it can be set after construction.
   */
  public MyTopicItemViewModel viewModel;

  @NonNull
  public final ShapeRelativeLayout shapeLayout;

  public ShapeRelativeBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,  ShapeRelativeLayout layout,
      SuperText textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeLayout = layout;
  }
}
