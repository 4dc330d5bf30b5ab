/*
 * Holds the reply page's views as final fields, each set once by the constructor from references
 * that a subclass passes in, plus the bindable view model that setVm stores. Four field pairs hold
 * the same object, so either name of a pair reaches one view: likeText and replyReplyLayout,
 * replyBar and pageVedioReplyViewpager, toolbar and toolbarLayout, replysRecyclerView and
 * recyclerView. Nothing here reads the view model; subclasses do that through setVm.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailReplyVM;

/**
 * Binding base of the video topic's reply page: the floor comment (avatar, name, master badge,
 * floor text, content, reply button), its reply list, the included toolbar, the sort tabs and the
 * bottom bar with the reply box and the like count. TopicVideoDetailReplyFragment reads the reply
 * list as recyclerView, the toolbar as toolbarLayout, the reply box as replyBar, the like count
 * as likeText and the scroll view as scrollView.
 */
public abstract class TopicVideoDetailReplyBinding extends ViewDataBinding {
    @NonNull
    public final SegmentTabLayout hint;

    @NonNull
    public final ConstraintLayout replyReplyContainer;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView likeText;

    /**
     * Has no constructor parameter of its own: it is assigned the likeText object, so changing one
     * changes the other.
     */
    @NonNull
    public final AppCompatTextView replyReplyLayout;

    @NonNull
    public final ShapeTextView replyBar;

    /**
     * Has no constructor parameter of its own: it holds the same ShapeTextView as replyBar.
     */
    @NonNull
    public final ShapeTextView pageVedioReplyViewpager;

    @NonNull
    public final IncludeToolbarLayoutBinding toolbar;

    /**
     * The same included toolbar binding as toolbar, kept under a second name.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final AppCompatTextView floorText;

    @NonNull
    public final AppCompatImageView masterView;

    @NonNull
    public final AppCompatTextView replyContent;

    @NonNull
    public final AppCompatTextView replyLayout;

    @NonNull
    public final ShapedImageView replyUserImg;

    @NonNull
    public final AppCompatTextView replyUserName;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ScrollLoadRecyclerView replysRecyclerView;

    /**
     * The same list as replysRecyclerView; the constructor assigns both fields from one parameter.
     */
    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @NonNull
    public final SegmentTabLayout postSortTl;

    @NonNull
    public final RelativeLayout postTagTl;

    /**
     * Stays null until setVm is called, and setVm may set it back to null.
     */
    @Bindable
    protected TopicVideoDetailReplyVM mVm;

    /**
     * Several parameters share a type (two SegmentTabLayout, six AppCompatTextView), so a subclass
     * passing them in the wrong order still compiles but binds the wrong views.
     */
    protected TopicVideoDetailReplyBinding(Object bindingComponent, View root, int localFieldCount,
            SegmentTabLayout hint,
            ConstraintLayout replyReplyContainer,
            ShapeConstraintLayout rootLayout,
            View line,
            AppCompatTextView likeText,
            ShapeTextView replyBar,
            IncludeToolbarLayoutBinding toolbar,
            AppCompatTextView floorText,
            AppCompatImageView masterView,
            AppCompatTextView replyContent,
            AppCompatTextView replyLayout,
            ShapedImageView replyUserImg,
            AppCompatTextView replyUserName,
            NestedScrollView scrollView,
            ScrollLoadRecyclerView replysRecyclerView,
            SegmentTabLayout postSortTl,
            RelativeLayout postTagTl) {
        // localFieldCount is handed to ViewDataBinding unchanged; it sizes the observable slots
        // that subclasses register.
        super(bindingComponent, root, localFieldCount);
        this.hint = hint;
        this.replyReplyContainer = replyReplyContainer;
        this.rootLayout = rootLayout;
        this.line = line;
        this.likeText = likeText;
        this.replyReplyLayout = likeText;
        this.replyBar = replyBar;
        this.pageVedioReplyViewpager = replyBar;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbar;
        this.floorText = floorText;
        this.masterView = masterView;
        this.replyContent = replyContent;
        this.replyLayout = replyLayout;
        this.replyUserImg = replyUserImg;
        this.replyUserName = replyUserName;
        this.scrollView = scrollView;
        this.replysRecyclerView = replysRecyclerView;
        this.recyclerView = replysRecyclerView;
        this.postSortTl = postSortTl;
        this.postTagTl = postTagTl;
    }

    /**
     * Subclasses implement this to store the view model in mVm and refresh the bound views.
     */
    public abstract void setVm(@Nullable TopicVideoDetailReplyVM vm);
}
