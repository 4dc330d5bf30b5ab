/*
 * Holds the views of one circle card, all passed to the constructor and kept in final fields. The
 * GameSearchCircleVM in viewModel is set through setViewModel, which a subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchCircleVM;

/**
 * Binding base of include_game_circle_vertical_item: the card of the circle whose name matches the
 * search keyword (logo, name, follower and topic counts, join button) on the circle results tab.
 */
public abstract class AbstractGameSearchCircleItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapedImageView circleLogo;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final ShapeTextView joinView;

    /**
     * The card's outer shaped container, which holds the views above.
     */
    @NonNull
    public final ShapeConstraintLayout itemLayout;

    @NonNull
    public final Guideline verticalBias;

    @Bindable
    protected GameSearchCircleVM viewModel;

    /**
     * Each view is stored once, in the order given. nameView and countView are both TextView, so
     * swapping those arguments still compiles but points the fields at the wrong views.
     */
    protected AbstractGameSearchCircleItemBinding(Object bindingComponent, View root, int localFieldCount,
            ShapedImageView circleLogo, TextView nameView, TextView countView, ShapeTextView joinView,
            ShapeConstraintLayout itemLayout, Guideline verticalBias) {
        super(bindingComponent, root, localFieldCount);
        this.circleLogo = circleLogo;
        this.nameView = nameView;
        this.countView = countView;
        this.joinView = joinView;
        this.itemLayout = itemLayout;
        this.verticalBias = verticalBias;
    }

    public abstract void setViewModel(@Nullable GameSearchCircleVM viewModel);
}
