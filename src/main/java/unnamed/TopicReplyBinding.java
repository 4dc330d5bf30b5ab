/*
 * Holds typed references to the reply screen's views and to its view model for data binding. A
 * subclass constructor passes in each view, already cast, along with the count of observed fields,
 * which goes straight to ViewDataBinding. Every view field is final and set only in that
 * constructor. The view model sits in the protected mVm field, and setVm, left to the subclass, is
 * the only declared way to change it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.SegmentTabLayout;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicReplyVM;

/**
 * Binding base of activity_topic_reply: under the title bar, a scroll view with the comment's author row
 * (topLayout) and text (commentLayout), the reply sort tabs and the reply list; a sticky copy of the tabs shows
 * once they scroll away; at the bottom the bar that opens the reply input and the like count.
 */
public abstract class TopicReplyBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final SegmentTabLayout tabLayout;

    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    /**
     * A second SegmentTabLayout of the same type as tabLayout; this class does not tie the two
     * together.
     */
    @NonNull
    public final SegmentTabLayout stickyTabLayout;

    @NonNull
    public final ShapeTextView replyBar;

    @NonNull
    public final TextView likeText;

    @Bindable
    protected TopicReplyVM mVm;

    /**
     * The views must come in the same order as the fields. Several arguments share a type (two
     * LinearLayouts, two SegmentTabLayouts, several TextViews), so a swapped pair still compiles
     * but binds the wrong view.
     */
    protected TopicReplyBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            FrameLayout contentLayout,
            NestedScrollView scrollView,
            LinearLayout topLayout,
            ShapedImageView avatarImage,
            TextView nicknameText,
            TextView timeText,
            LinearLayout commentLayout,
            TextView contentText,
            SegmentTabLayout tabLayout,
            ScrollLoadRecyclerView recyclerView,
            TextView emptyView,
            SegmentTabLayout stickyTabLayout,
            ShapeTextView replyBar,
            TextView likeText) {
        // localFieldCount sizes ViewDataBinding's table of observed fields, so it must cover every
        // slot the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.topLayout = topLayout;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.timeText = timeText;
        this.commentLayout = commentLayout;
        this.contentText = contentText;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.stickyTabLayout = stickyTabLayout;
        this.replyBar = replyBar;
        this.likeText = likeText;
    }

    /**
     * Marked nullable, so callers may pass null to clear the view model.
     */
    public abstract void setVm(@Nullable TopicReplyVM vm);
}
