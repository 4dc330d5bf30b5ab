/*
 * Abstract data-binding holder for a single evaluation row: its constructor receives ten view
 * references and keeps them as final fields, and a view model slot is left for setVm to fill. The
 * views stay fixed for the binding's life, and only the view model changes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.RatingBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.viewmodel.game.GameEvaluateVM;

/**
 * Binding base of layout_game_evaluate_my: the signed-in user's own evaluation of a game, with its
 * author, time, text, rating and the like / dislike / reply controls.
 */
public abstract class GameInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView textButton;

    @NonNull
    public final AppCompatTextView dislikeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ShapeRelativeLayout headerLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final AppCompatTextView likeButton;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RatingBar ratingBar;

    public GameEvaluateVM mVm;

    /**
     * The argument order must match the subclass call because several parameters share a type:
     * contentText, labelText, nicknameText and timeText are all TextView, and dislikeButton and
     * likeButton are both AppCompatTextView. A swap among these still compiles but binds the wrong
     * view.
     */
    protected GameInfoBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView textButton, AppCompatTextView dislikeButton, TextView contentText,
            ShapeRelativeLayout headerLayout, TextView labelText, ShapedImageView avatarImage,
            AppCompatTextView likeButton, TextView nicknameText, TextView timeText, RatingBar ratingBar) {
        super(bindingComponent, root, localFieldCount);
        this.textButton = textButton;
        this.dislikeButton = dislikeButton;
        this.contentText = contentText;
        this.headerLayout = headerLayout;
        this.labelText = labelText;
        this.avatarImage = avatarImage;
        this.likeButton = likeButton;
        this.nicknameText = nicknameText;
        this.timeText = timeText;
        this.ratingBar = ratingBar;
    }

    public abstract void setVm(GameEvaluateVM vm);
}
