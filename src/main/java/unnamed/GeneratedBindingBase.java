/*
 * Holds a topic item's title and tag views and its view model. The constructor only stores the
 * views passed in, and setTopic is left to a subclass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Binding base of item_circle_topic_information_layout: a pinned topic's title beside its tag.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ShapeTextView topTag;

    @Bindable
    protected CircleTopicItemViewModel viewModel;

    protected GeneratedBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView titleView, ShapeTextView topTag) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.topTag = topTag;
    }

    /**
     * The setter is named setTopic while its field is viewModel; nothing here assigns the field,
     * so the subclass decides what setTopic stores.
     */
    public abstract void setTopic(@Nullable CircleTopicItemViewModel viewModel);
}
