/*
 * Abstract data-binding class for a card layout: the constructor hands the binding component, root
 * and field count to ViewDataBinding and keeps thirteen of the passed views in final public
 * fields, which callers read directly. The MyTopicItemVM sits in a plain public field that the
 * constructor does not fill.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public abstract class GameCardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ShapedImageView coverImage;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final View divider;

  /**
   * Left null by the constructor; it stays null until code outside this class assigns it.
   */
  public MyTopicItemVM viewModel;

  /**
   * Fields are filled by argument position, not by parameter name, so a field and a parameter with
   * the same name can hold different views. The titleText field takes the content argument,
   * tagText takes the dateText argument, and dateText takes the titleText argument. Reordering the
   * arguments at a call site changes which view each field holds.
   */
  public GameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout rootLayout, AppCompatTextView cvCardContentEmpty,
      AppCompatTextView base, AppCompatTextView content, AppCompatTextView item,
      ShapeTextView llLevel, RecyclerView recyclerView, ConstraintLayout fromLayout,
      AppCompatTextView tag, ShapedImageView collect, ConstraintLayout contentLayout,
      AppCompatTextView dateText, ExpandTextView status, AppCompatTextView titleText,
      AppCompatTextView statusLabel, ShapedImageView iconImage, AppCompatTextView nameText,
      ShapedImageView shapedIcon, ShapedImageView cvCardLabel, AppCompatTextView positionText,
      ConstraintLayout countText, ImageView timeText, AppCompatTextView approveCount,
      AppCompatImageView actionIcon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = content;
    this.subtitleText = item;
    this.contentList = recyclerView;
    this.footerLayout = fromLayout;
    this.priceText = tag;
    this.tagText = dateText;
    this.dateText = titleText;
    this.statusText = statusLabel;
    this.coverImage = iconImage;
    this.authorText = nameText;
    this.actionIcon = actionIcon;
    this.divider = divider;
  }
}
