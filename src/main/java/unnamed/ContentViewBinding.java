/*
 * Abstract data-binding base for a layout; the constructor passes the binding component, root view
 * and local field count to ViewDataBinding and keeps the layout's ConstraintLayout as a public
 * field.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public abstract class ContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  public ContentViewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      ShapeTextView shapeTextView, RoundedImageView imageView, ConstraintLayout cLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = cLayout;
  }
}
