/*
 * Data-binding base for the related-recommendation screen, exposing its title bar, container
 * layout and scroll-loading recycler view, plus a field for the bound GameRelatedRecommendVM.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameRelatedRecommendVM;

public abstract class GameRelatedRecommendBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    public GameRelatedRecommendVM viewModel;

    public GameRelatedRecommendBinding( Object _bindingComponent,  View _root, int _localFieldCount,  TitleBar titleBar,  ConstraintLayout container,  ScrollLoadRecyclerView recyclerView) {
        // The superclass receives the binding component, root view and count of observed local
        // fields; the three views are then stored for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.container = container;
        this.recyclerView = recyclerView;
    }


}
