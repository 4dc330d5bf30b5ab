/*
 * Declares the views of the topic video screen, with their types and field names, that the binding
 * implementation fills and the screen code reaches directly. Every view field is final and set
 * once in the constructor from the implementation's mapped slots. The view model field is stored
 * only through setViewModel, which subclasses implement. It is read during their binding passes.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.TopicViedoExpandSpanTextView;
import com.garvivan.forum.viewmodel.topic.TopicVideoVM;

/**
 * Binding base of activity_topic_video: the full-screen video container (inside a
 * ConstraintLayout) with the author's follow button, the expandable content text, the like /
 * collect / comment counters, the overlay toggle, the comment entries at the bottom, and the
 * bottom sheet pager (comments, reply, conversation) under its header.
 */
public abstract class ActivityTopicVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TopicViedoExpandSpanTextView tvContent;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final TextView tvCollectCount;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final View btnToggle;

    @NonNull
    public final View commentListEntry;

    @NonNull
    public final View commentInputEntry;

    @NonNull
    public final View sheetHeader;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Written only by setViewModel in the subclass, and read there by executeBindings.
     */
    @Bindable
    protected TopicVideoVM mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers. It is passed
     * straight on to ViewDataBinding.
     */
    protected ActivityTopicVideoBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout videoContainer, TextView tvFollow, TopicViedoExpandSpanTextView tvContent,
            ImageView ivLike, TextView tvLikeCount, ImageView ivCollect, TextView tvCollectCount,
            TextView tvCommentCount, View btnToggle, View commentListEntry, View commentInputEntry,
            View sheetHeader, NoScrollViewPager viewPager) {
        // The superclass must be built before any view field is assigned. No null check is made
        // here, so the caller's slot casts decide each value.
        super(bindingComponent, root, localFieldCount);
        this.videoContainer = videoContainer;
        this.tvFollow = tvFollow;
        this.tvContent = tvContent;
        this.ivLike = ivLike;
        this.tvLikeCount = tvLikeCount;
        this.ivCollect = ivCollect;
        this.tvCollectCount = tvCollectCount;
        this.tvCommentCount = tvCommentCount;
        this.btnToggle = btnToggle;
        this.commentListEntry = commentListEntry;
        this.commentInputEntry = commentInputEntry;
        this.sheetHeader = sheetHeader;
        this.viewPager = viewPager;
    }

    /**
     * The implementation stores the model, marks its own dirty bit and requests a rebind. Null is
     * accepted and unbinds the view-model-driven views.
     */
    public abstract void setViewModel(@Nullable TopicVideoVM viewModel);
}
