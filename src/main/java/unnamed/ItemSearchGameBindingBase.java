/*
 * Holds the four views of a found-game row (a container, two text views and an icon) for a
 * concrete binding that extends it. The views are handed in once through the constructor and stay
 * final. The subclass decides how a GameViewModel reaches them.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;

/**
 * Binding base of item_search_game_horizontal_item: a game of the search results, its icon and
 * name.
 */
public abstract class ItemSearchGameBindingBase extends ViewDataBinding {
    @NonNull
    public final ShapeConstraintLayout container;

    @NonNull
    public final AppCompatTextView topLineView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final ShapedImageView iconView;

    public GameViewModel viewModel;

    protected ItemSearchGameBindingBase(Object bindingComponent, View root, int localFieldCount,
            ShapeConstraintLayout container, AppCompatTextView topLineView, AppCompatTextView nameView,
            ShapedImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.topLineView = topLineView;
        this.nameView = nameView;
        this.iconView = iconView;
    }

    /**
     * The viewModel field here has no dirty tracking of its own, so an implementation has to store
     * the model and schedule the redraw itself.
     */
    public abstract void setViewModel(GameViewModel viewModel);
}
