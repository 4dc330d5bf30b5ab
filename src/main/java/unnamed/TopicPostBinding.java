/*
 * Keeps the post screen's views as final fields set once by the constructor, with the post model
 * set later through setVm. Fifteen views come in and sixteen fields go out, because one field is a
 * second name for another. The editor arrives as a TopicPostRichEdittext and is stored as a
 * RichTextView after a cast.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.TopicPostRichEdittext;
import com.garvivan.forum.view.richeditor.RichTextView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.topic.TopicPostVM;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding base of activity_topic_post: the title bar (back on the left, drafts on the right),
 * the circle and plate choice, the title and rich text editors (the layout's rich_editor is a
 * RichTextView), the tool row (image, video, game, upload; TopicPostActivity opens the plate
 * choice from it as plateButton), the tag row and the upload progress.
 */
public abstract class TopicPostBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topicPostBackIcon;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView videoView;

    @NonNull
    public final TextView topicPostCountText;

    @NonNull
    public final SuperText circleSelectView;

    @NonNull
    public final LinearLayoutCompat topicPostToolLayout;

    /**
     * Not a view of its own: it is assigned from topicPostToolLayout, so listeners or visibility
     * set through either name act on one layout.
     */
    @NonNull
    public final LinearLayoutCompat plateButton;

    @NonNull
    public final EditText titleEdit;

    /**
     * Typed as RichTextView although the constructor receives a TopicPostRichEdittext. Code using
     * this field sees only RichTextView methods unless it casts back.
     */
    @NonNull
    public final RichTextView richEditor;

    /**
     * titleBar here is a SuperText view inside this layout, not an included toolbar binding.
     */
    @NonNull
    public final SuperText titleBar;

    @NonNull
    public final FlexboxLayout topicTagFlexbox;

    @NonNull
    public final TextView submitView;

    @NonNull
    public final AppCompatTextView uploadView;

    @NonNull
    public final ProgressBar uploadProgressBar;

    @NonNull
    public final ConstraintLayout loadingView;

    @NonNull
    public final AppCompatTextView uploadProgressText;

    /**
     * The field is named viewModel while the setter is setVm; both concern the one TopicPostVM.
     */
    @Bindable
    protected TopicPostVM viewModel;

    /**
     * Fields and parameters are in the same order. Several parameters share a type, such as
     * ImageView and TextView, so swapping two still compiles but wires the wrong view.
     */
    protected TopicPostBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView topicPostBackIcon, ImageView imageView, ImageView videoView,
            TextView topicPostCountText, SuperText circleSelectView, LinearLayoutCompat topicPostToolLayout,
            EditText titleEdit, TopicPostRichEdittext richEditor, SuperText titleBar, FlexboxLayout topicTagFlexbox,
            TextView submitView, AppCompatTextView uploadView, ProgressBar uploadProgressBar,
            ConstraintLayout loadingView, AppCompatTextView uploadProgressText) {
        super(bindingComponent, root, localFieldCount);
        this.topicPostBackIcon = topicPostBackIcon;
        this.imageView = imageView;
        this.videoView = videoView;
        this.topicPostCountText = topicPostCountText;
        this.circleSelectView = circleSelectView;
        this.topicPostToolLayout = topicPostToolLayout;
        // Same reference as topicPostToolLayout, one line up; no extra view is involved.
        this.plateButton = topicPostToolLayout;
        this.titleEdit = titleEdit;
        // The cast is checked at run time and throws ClassCastException if the passed editor is
        // not a RichTextView.
        this.richEditor = (RichTextView) richEditor;
        this.titleBar = titleBar;
        this.topicTagFlexbox = topicTagFlexbox;
        this.submitView = submitView;
        this.uploadView = uploadView;
        this.uploadProgressBar = uploadProgressBar;
        this.loadingView = loadingView;
        this.uploadProgressText = uploadProgressText;
    }

    /**
     * Null is allowed, so the post model can be detached.
     */
    public abstract void setVm(@Nullable TopicPostVM viewModel);
}
