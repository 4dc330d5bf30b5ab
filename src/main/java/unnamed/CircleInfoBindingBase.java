/*
 * Holds the views of a searched circle's card, which are handed in once through the constructor.
 * It also holds a CircleJoinEvent slot that setViewModel fills, and a subclass implements
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding base of item_search_circle_vertical_item: a circle's logo, name and info with its
 * join button.
 */
public abstract class CircleInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final ShapeTextView joinButton;

    @NonNull
    public final RoundedImageView logoImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    /**
     * A Guideline only positions the views constrained to it and is never drawn itself.
     */
    @NonNull
    public final Guideline divider;

    /**
     * The bindable property is typed CircleJoinEvent, so the layout's expressions read the card's
     * data and join state through that type.
     */
    @Bindable
    protected CircleJoinEvent viewModel;

    protected CircleInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
            ShapeTextView joinButton, RoundedImageView logoImage, TextView nameText, TextView infoText,
            ShapeConstraintLayout rootLayout, Guideline divider) {
        super(bindingComponent, root, localFieldCount);
        this.joinButton = joinButton;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.infoText = infoText;
        this.rootLayout = rootLayout;
        this.divider = divider;
    }

    /**
     * Null is accepted, per the annotation, and leaves the layout without a view model.
     */
    public abstract void setViewModel(@Nullable CircleJoinEvent viewModel);
}
