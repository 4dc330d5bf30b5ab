/*
 * Holds the views of one topic search result row and the item model they show. The subclass passes
 * the five views once to the constructor, and the model changes only through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;

/**
 * Binding base of item_topic_search_layout: a found topic's title, text, author and date.
 */
public abstract class TopicSearchBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView contentContainer;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final AppCompatTextView nicknameText;

    /**
     * Named viewModel rather than mVm, so the matching setter is setViewModel.
     */
    @Bindable
    protected TopicSearchItemVM viewModel;

    /**
     * The three AppCompatTextViews share a type, so their argument order decides which text lands
     * in which view.
     */
    protected TopicSearchBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView contentContainer, AppCompatTextView dateText, AppCompatTextView titleText,
            ShapedImageView avatarImage, AppCompatTextView nicknameText) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.dateText = dateText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
    }

    public abstract void setViewModel(@Nullable TopicSearchItemVM viewModel);
}
