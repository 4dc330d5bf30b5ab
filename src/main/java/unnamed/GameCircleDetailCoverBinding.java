/*
 * Holds the views of a game circle detail cover layout (cover image, follow button, header, name,
 * two icons and content area) next to a GameCircleDetailVM. The views arrive through the
 * constructor and never change afterwards. A concrete subclass supplies setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;

public abstract class GameCircleDetailCoverBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final ShapeTextView followButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Null until something assigns it, since the constructor never sets it; setViewModel also
   * accepts null.
   */
  public GameCircleDetailVM viewModel;

  public GameCircleDetailCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverImage, ShapeTextView followButton, RelativeLayout headerLayout,
      AppCompatTextView nameText, AppCompatImageView iconLeft, AppCompatImageView iconRight,
      ConstraintLayout contentLayout) {
    // The base ViewDataBinding keeps the root and the count of locally observed fields, and the
    // views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.followButton = followButton;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.contentLayout = contentLayout;
  }

  /**
   * Each concrete subclass decides how a new view model reaches these views.
   */
  public abstract void setViewModel(@Nullable GameCircleDetailVM viewModel);
}
