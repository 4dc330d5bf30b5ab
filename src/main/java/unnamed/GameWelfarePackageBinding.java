/*
 * Binding for a layout that shows a scrolling list, a shape text view and a package list, with a
 * field for its GameWelfarePackageVM. Abstract; it only keeps references.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageVM;

public abstract class GameWelfarePackageBinding extends ViewDataBinding {
  @NonNull
  public final ScrollLoadRecyclerView recyclerView;

  @NonNull
  public final ShapeTextView textView;

  @NonNull
  public final RecyclerView packageList;

  public GameWelfarePackageVM viewModel;

  /**
   * Of the views passed in, only recyclerView, textView and packageList are stored; imageView,
   * gift and packageLayout are taken as arguments but not kept.
   */
  public GameWelfarePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ScrollLoadRecyclerView recyclerView, ShapeTextView textView,
      AppCompatTextView gift, RecyclerView packageList, View packageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.packageList = packageList;
  }
}
