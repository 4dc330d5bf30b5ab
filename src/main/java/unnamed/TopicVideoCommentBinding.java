package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicVideoCommentVM;

/**
 * Binding base of the video topic's comment page: the included header (topic text, games,
 * circles) and footer (collect, like, comment count), the comment list inside a scroll view and
 * the pager toggle image. TopicVideoCommentFragment reads the list as rvComments, the header as
 * layoutHeader and the footer as layoutBottom.
 */
public abstract class TopicVideoCommentBinding extends ViewDataBinding {
    @NonNull
    public final ScrollLoadRecyclerView commentList;

    @NonNull
    public final ScrollLoadRecyclerView rvComments;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final IncludeTopicVideoCommentHeaderLayoutBinding headerBinding;

    @NonNull
    public final IncludeTopicVideoCommentHeaderLayoutBinding layoutHeader;

    @NonNull
    public final IncludeTopicVideoCommentFooterLayoutBinding footerBinding;

    @NonNull
    public final IncludeTopicVideoCommentFooterLayoutBinding layoutBottom;

    @NonNull
    public final AppCompatImageView pagerToggleImage;

    @Bindable
    protected TopicVideoCommentVM mViewModel;

    protected TopicVideoCommentBinding(Object bindingComponent, View root, int localFieldCount,
            ScrollLoadRecyclerView commentList,
            NestedScrollView scrollView,
            IncludeTopicVideoCommentHeaderLayoutBinding headerBinding,
            IncludeTopicVideoCommentFooterLayoutBinding footerBinding,
            AppCompatImageView pagerToggleImage) {
        super(bindingComponent, root, localFieldCount);
        this.commentList = commentList;
        this.rvComments = commentList;
        this.scrollView = scrollView;
        this.headerBinding = headerBinding;
        this.layoutHeader = headerBinding;
        this.footerBinding = footerBinding;
        this.layoutBottom = footerBinding;
        this.pagerToggleImage = pagerToggleImage;
    }

    public abstract void setViewModel(@Nullable TopicVideoCommentVM viewModel);
}
