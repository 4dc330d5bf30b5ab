/*
 * Holds final references to the conversation screen's four views and the bindable conversation
 * model. The views are handed in once through the constructor and never reassigned, while the
 * model arrives later through setVm.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicConversationVM;

/**
 * Binding base of activity_topic_conversation: the included toolbar over a shape container that
 * holds the reply list, and the reply button. TopicConversationActivity reads the toolbar as
 * titleBar.
 */
public abstract class TopicConversationBindingBase extends ViewDataBinding {
    /**
     * Final and set only by the constructor, so callers read the view straight from the binding
     * instead of finding it by id.
     */
    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final ShapeTextView replyButton;

    @NonNull
    public final IncludeToolbarLayoutBinding titleBar;

    @Bindable
    protected TopicConversationVM mVm;

    protected TopicConversationBindingBase(Object bindingComponent, View root, int localFieldCount,
            ScrollLoadRecyclerView recyclerView,
            ShapeConstraintLayout contentLayout,
            ShapeTextView replyButton,
            IncludeToolbarLayoutBinding titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.replyButton = replyButton;
        this.titleBar = titleBar;
    }

    /**
     * Null is allowed, so a caller may detach the model; how it is stored and applied is left to
     * the concrete binding.
     */
    public abstract void setVm(@Nullable TopicConversationVM vm);
}
