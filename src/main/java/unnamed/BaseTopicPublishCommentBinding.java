/*
 * Takes six views and stores them in ten final fields: the comment box, send button, toolbar and
 * list are each kept under two names that point to one object. Screens can use either name, and a
 * change through one shows through the other.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicPublishCommentVM;

/**
 * Binding base of activity_publish_comment: the included toolbar (read as titleBar), the comment
 * box (read as contentEditText), the picked images (read as pictureList), the picture and emoji
 * buttons and the send button (read as submitText).
 */
public abstract class BaseTopicPublishCommentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView pictureButton;

    @NonNull
    public final AppCompatImageView emojiButton;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final EditText contentEditText;

    @NonNull
    public final ShapeTextView sendButton;

    @NonNull
    public final ShapeTextView submitText;

    @NonNull
    public final TitleBar toolbarLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView pictureList;

    /**
     * Starts null; nothing here assigns it, so setting it is left to the concrete binding's
     * setViewModel.
     */
    @Bindable
    protected TopicPublishCommentVM mViewModel;

    protected BaseTopicPublishCommentBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView pictureButton,
            AppCompatImageView emojiButton,
            EditText commentEditText,
            ShapeTextView sendButton,
            TitleBar toolbarLayout,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.pictureButton = pictureButton;
        this.emojiButton = emojiButton;
        this.commentEditText = commentEditText;
        // Same EditText as commentEditText, so text read or set through either name is the same
        // box.
        this.contentEditText = commentEditText;
        this.sendButton = sendButton;
        // Same ShapeTextView as sendButton, so a click listener set through either name replaces
        // the other's.
        this.submitText = sendButton;
        this.toolbarLayout = toolbarLayout;
        // Same TitleBar as toolbarLayout.
        this.titleBar = toolbarLayout;
        this.recyclerView = recyclerView;
        // Same RecyclerView as recyclerView, so setting an adapter through either name shows in
        // both.
        this.pictureList = recyclerView;
    }

    public abstract void setViewModel(@Nullable TopicPublishCommentVM mViewModel);
}
