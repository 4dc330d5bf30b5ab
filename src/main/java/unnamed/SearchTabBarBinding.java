/*
 * Binding for a search bar layout that exposes a status text, a search icon and a search input,
 * with a SearchTabBarVM view model. Subclasses supply setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.viewmodel.SearchTabBarVM;

public abstract class SearchTabBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  public SearchTabBarVM viewModel;

  /**
   * Stores statusText, searchIcon and searchInput; the imageView and root arguments are taken but
   * not kept.
   */
  public SearchTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView statusText, ImageView searchIcon, ShapeConstraintLayout root,
      EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  /**
   * Implemented by subclasses to assign the view model; null is accepted.
   */
  public abstract void setViewModel(@Nullable SearchTabBarVM viewModel);
}
