/*
 * Declares the common shape of a game-card binding: twelve final view references and one bindable
 * view-model slot, with the work of writing data into views left to a concrete subclass. A
 * subclass constructor hands the located views to the protected constructor in a fixed order. The
 * subclass must also implement setViewModel, which is the only declared way to give the card its
 * data.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Binding base of item_home_game_layout: a game card of the home feeds, with the user it is shown
 * for, the cover, tags, genres and the want-to-play / comment / like / share row.
 */
public abstract class ItemGameBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView likeCountText;
    @NonNull
    public final ShapeTextView editorRecommendTag;
    @NonNull
    public final ShapedImageView coverImage;
    @NonNull
    public final ShapeConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatTextView gameNameText;
    @NonNull
    public final AppCompatTextView gameTypeText;
    @NonNull
    public final AppCompatTextView commentCountText;
    @NonNull
    public final ShapeTextView popularTag;
    @NonNull
    public final AppCompatTextView shareCountText;
    @NonNull
    public final ShapedImageView avatarImage;
    @NonNull
    public final AppCompatTextView nicknameText;
    @NonNull
    public final AppCompatTextView wantPlayText;

    @Bindable
    protected GameDetailViewModel viewModel;

    /**
     * The views must come in exactly this argument order. Several arguments share a type
     * (AppCompatTextView, ShapeTextView, ShapedImageView), so swapping two of them still compiles
     * but wires the wrong view to a field.
     */
    protected ItemGameBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView likeCountText, ShapeTextView editorRecommendTag, ShapedImageView coverImage,
            ShapeConstraintLayout bottomLayout, AppCompatTextView gameNameText, AppCompatTextView gameTypeText,
            AppCompatTextView commentCountText, ShapeTextView popularTag, AppCompatTextView shareCountText,
            ShapedImageView avatarImage, AppCompatTextView nicknameText, AppCompatTextView wantPlayText) {
        // localFieldCount tells the base class how many observable slots to reserve for
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.likeCountText = likeCountText;
        this.editorRecommendTag = editorRecommendTag;
        this.coverImage = coverImage;
        this.bottomLayout = bottomLayout;
        this.gameNameText = gameNameText;
        this.gameTypeText = gameTypeText;
        this.commentCountText = commentCountText;
        this.popularTag = popularTag;
        this.shareCountText = shareCountText;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.wantPlayText = wantPlayText;
    }

    /**
     * The parameter accepts null, so implementations have to bind something sensible when there is
     * no model.
     */
    public abstract void setViewModel(@Nullable GameDetailViewModel viewModel);
}
