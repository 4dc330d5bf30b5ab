/*
 * Keeps the new-post screen's views as final fields set once in the constructor, with the
 * NewTopicPostVM model set later through setVm. Twenty-three views are passed in, and seven of
 * them are also stored under a second field name from the same argument. One more view, the close
 * button, is looked up in the root by id, giving thirty-one view fields. Both names of a pair
 * point to one view, so a change made through either name shows through both.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.TopicPostRichEdittext;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.NewTopicPostVM;

/**
 * Binding base of activity_new_topic_post: the circle row, title and rich content editors, the
 * image list, the video and cover previews, the insert buttons (discussion, game, friend), the
 * picker buttons and the bottom bar. The binding class names views after what it binds
 * (circleImage, imageList, videoView, submitButton, ...); NewTopicPostActivity names the same
 * views after what it does with them (circleIcon, imageRecycler, localMediaButton, publishButton,
 * ...), so each such view has both names. The placeholder under the editors is the clear-focus
 * button, the bottom bar sits in the shape container and the upload progress is the video's
 * progress. The close button binds nothing, so the binding does not pass it and it is found by id.
 */
public abstract class TopicPostBindingBase extends ViewDataBinding {
    @NonNull
    public final ShapeTextView saveDraftButton;

    @NonNull
    public final ShapedImageView circleImage;

    /**
     * Assigned from the circleImage argument, so circleIcon and circleImage are one
     * ShapedImageView.
     */
    @NonNull
    public final ShapedImageView circleIcon;

    @NonNull
    public final AppCompatTextView circleLabel;

    /**
     * Assigned from the circleLabel argument, so circleName and circleLabel are one text view.
     */
    @NonNull
    public final AppCompatTextView circleName;

    @NonNull
    public final LinearLayoutCompat platesView;

    @NonNull
    public final ShapedImageView videoView;

    /**
     * Assigned from the videoView argument, so localMediaButton and videoView are one
     * ShapedImageView.
     */
    @NonNull
    public final ShapedImageView localMediaButton;

    @NonNull
    public final RecyclerView imageList;

    /**
     * Assigned from the imageList argument, so an adapter set through either name serves one
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final ConstraintLayout coverLayout;

    @NonNull
    public final ShapedImageView coverImage;

    @NonNull
    public final AppCompatImageView pickMediaButton;

    @NonNull
    public final AppCompatTextView imageLimitHint;

    @NonNull
    public final TopicPostRichEdittext contentEdit;

    @NonNull
    public final ShapeTextView discussionButton;

    @NonNull
    public final ConstraintLayout noCircleHint;

    /**
     * The only field not passed in. It is filled by findViewById after super, which searches the
     * root and its descendants and returns null when no view has new_topic_post_close_button. The
     * field therefore depends on the layout carrying that id.
     */
    @NonNull
    public final ConstraintLayout closeButton;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final ShapeTextView friendButton;

    @NonNull
    public final ShapeTextView gameButton;

    @NonNull
    public final ShapeTextView draftHint;

    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Assigned from the submitButton argument, so publishButton and submitButton are one
     * ShapeTextView.
     */
    @NonNull
    public final ShapeTextView publishButton;

    @NonNull
    public final AppCompatEditText titleEdit;

    @NonNull
    public final ShapeConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout placeholderView;

    /**
     * Assigned from the placeholderView argument, so clearFocusButton and placeholderView are one
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clearFocusButton;

    @NonNull
    public final AppCompatImageView pickVideoButton;

    @NonNull
    public final ProgressBar uploadProgress;

    /**
     * Assigned from the uploadProgress argument, so progress set through either name moves one
     * bar.
     */
    @NonNull
    public final ProgressBar videoProgress;

    @Bindable
    protected NewTopicPostVM viewModel;

    /**
     * The parameters skip both the aliases and the close button, so their order matches the fields
     * only for the views passed in. Several share a type, such as ShapeTextView, so swapping two
     * still compiles but wires the wrong view.
     */
    protected TopicPostBindingBase(Object bindingComponent, View root, int localFieldCount,
            ShapeTextView saveDraftButton,
            ShapedImageView circleImage,
            AppCompatTextView circleLabel,
            LinearLayoutCompat platesView,
            ShapedImageView videoView,
            RecyclerView imageList,
            ConstraintLayout coverLayout,
            ShapedImageView coverImage,
            AppCompatImageView pickMediaButton,
            AppCompatTextView imageLimitHint,
            TopicPostRichEdittext contentEdit,
            ShapeTextView discussionButton,
            ConstraintLayout noCircleHint,
            ScrollView contentScroll,
            ShapeTextView friendButton,
            ShapeTextView gameButton,
            ShapeTextView draftHint,
            ShapeTextView submitButton,
            AppCompatEditText titleEdit,
            ShapeConstraintLayout bottomLayout,
            ConstraintLayout placeholderView,
            AppCompatImageView pickVideoButton,
            ProgressBar uploadProgress) {
        // Java requires super first. It also has to run before the close button lookup below,
        // which uses the same root.
        super(bindingComponent, root, localFieldCount);
        this.saveDraftButton = saveDraftButton;
        this.circleImage = circleImage;
        this.circleIcon = circleImage;
        this.circleLabel = circleLabel;
        this.circleName = circleLabel;
        this.platesView = platesView;
        this.videoView = videoView;
        this.localMediaButton = videoView;
        this.imageList = imageList;
        this.imageRecycler = imageList;
        this.coverLayout = coverLayout;
        this.coverImage = coverImage;
        this.pickMediaButton = pickMediaButton;
        this.imageLimitHint = imageLimitHint;
        this.contentEdit = contentEdit;
        this.discussionButton = discussionButton;
        this.noCircleHint = noCircleHint;
        // The id comes from the app's R class, so renaming the id in the layout breaks this lookup
        // at compile time. Removing the view from the layout while keeping the id would leave the
        // field null.
        this.closeButton = root.findViewById(com.garvivan.forum.R.id.new_topic_post_close_button);
        this.contentScroll = contentScroll;
        this.friendButton = friendButton;
        this.gameButton = gameButton;
        this.draftHint = draftHint;
        this.submitButton = submitButton;
        this.publishButton = submitButton;
        this.titleEdit = titleEdit;
        this.bottomLayout = bottomLayout;
        this.placeholderView = placeholderView;
        this.clearFocusButton = placeholderView;
        this.pickVideoButton = pickVideoButton;
        this.uploadProgress = uploadProgress;
        this.videoProgress = uploadProgress;
    }

    /**
     * Null is allowed, so the post model can be detached.
     */
    public abstract void setVm(@Nullable NewTopicPostVM vm);
}
