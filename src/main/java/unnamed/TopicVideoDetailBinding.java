package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailConversationVM;

/**
 * Binding base of fragment_topic_video_conversation_layout: the title bar over the replies to a comment of a
 * video topic, and the bar at the bottom that opens the reply input.
 */
public abstract class TopicVideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final ShapeTextView replyButton;

    @Bindable
    protected TopicVideoDetailConversationVM mVm;

    protected TopicVideoDetailBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            ScrollLoadRecyclerView recyclerView,
            ShapeTextView replyButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.replyButton = replyButton;
    }

    public abstract void setVm(@Nullable TopicVideoDetailConversationVM vm);
}
