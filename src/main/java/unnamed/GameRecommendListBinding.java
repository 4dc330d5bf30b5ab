/*
 * Binding for a layout that holds a TwinklingRefreshLayout and a ScrollLoadRecyclerView, with a
 * field for its GameRecommendListVM. Abstract; it only keeps references to these views.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameRecommendListVM;

public abstract class GameRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final ScrollLoadRecyclerView recyclerView;

  public GameRecommendListVM viewModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding and stores
   * the two views as final fields.
   */
  public GameRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout refreshLayout, ScrollLoadRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }


}
