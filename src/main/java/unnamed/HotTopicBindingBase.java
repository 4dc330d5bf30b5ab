/*
 * Holds the views of item_hot_topic_moment_layout: a circle's logo, name and fan count, and its
 * hot topic's title, picture and button. The constructor fills them once as final fields. The
 * bound HotTopicMomentVM is kept in viewModel, and storing it through setItem is left to a
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding base of item_hot_topic_moment_layout: a circle's logo, name and fan count with its
 * hot topic's title and picture.
 */
public abstract class HotTopicBindingBase extends ViewDataBinding {
    @NonNull
    public final RoundedImageView circleLogoImage;

    @NonNull
    public final TextView circleCountText;

    @NonNull
    public final TextView circleNameText;

    @NonNull
    public final TextView topicTitleText;

    @NonNull
    public final RoundedImageView topicImageView;

    @NonNull
    public final ShapeTextView topicButton;

    @Bindable
    protected HotTopicMomentVM viewModel;

    /**
     * localFieldCount is the number of observable fields the binding tracks.
     */
    protected HotTopicBindingBase(Object bindingComponent, View root, int localFieldCount,
            RoundedImageView circleLogoImage, TextView circleCountText, TextView circleNameText,
            TextView topicTitleText, RoundedImageView topicImageView, ShapeTextView topicButton) {
        super(bindingComponent, root, localFieldCount);
        this.circleLogoImage = circleLogoImage;
        this.circleCountText = circleCountText;
        this.circleNameText = circleNameText;
        this.topicTitleText = topicTitleText;
        this.topicImageView = topicImageView;
        this.topicButton = topicButton;
    }

    /**
     * Takes null to clear the bound model.
     */
    public abstract void setItem(@Nullable HotTopicMomentVM viewModel);
}
