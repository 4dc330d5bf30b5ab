/*
 * Holds the views of the matched game card from a game search and its @Bindable view model. The
 * constructor stores the views it receives, and setVm, implemented by a subclass, supplies the
 * model.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchGameVM;

/**
 * Binding base of include_game_search_header_item: the matched game of a game search, with its
 * icon, name, genres, the editor / exclusive / popular tags and the download, waiting, open and
 * progress controls (one of them shown at a time).
 */
public abstract class GameSearchCardBinding extends ViewDataBinding {
    @NonNull
    public final ShapeConstraintLayout gameCard;

    @NonNull
    public final ShapedImageView gameIcon;

    @NonNull
    public final TextView gameTitle;

    @NonNull
    public final TextView gameGenres;

    @NonNull
    public final ShapeTextView editorRecommendTag;

    @NonNull
    public final ShapeTextView exclusiveTag;

    @NonNull
    public final ShapeTextView popularTag;

    @NonNull
    public final ShapeTextView downloadButton;

    /**
     * Unlike the other action controls, this one is an image view, not a text view, so it shows no
     * text.
     */
    @NonNull
    public final ShapedImageView waitingButton;

    @NonNull
    public final ShapeTextView openButton;

    @NonNull
    public final FlikerProgressBar progressButton;

    @Bindable
    protected GameSearchGameVM mVm;

    /**
     * Four ShapeTextView arguments come one after another (the three tags and then the download
     * button). Passing them in another order compiles and attaches the wrong view to each field.
     */
    protected GameSearchCardBinding(Object bindingComponent, View root, int localFieldCount,
            ShapeConstraintLayout gameCard, ShapedImageView gameIcon, TextView gameTitle, TextView gameGenres,
            ShapeTextView editorRecommendTag, ShapeTextView exclusiveTag, ShapeTextView popularTag,
            ShapeTextView downloadButton, ShapedImageView waitingButton, ShapeTextView openButton,
            FlikerProgressBar progressButton) {
        super(bindingComponent, root, localFieldCount);
        this.gameCard = gameCard;
        this.gameIcon = gameIcon;
        this.gameTitle = gameTitle;
        this.gameGenres = gameGenres;
        this.editorRecommendTag = editorRecommendTag;
        this.exclusiveTag = exclusiveTag;
        this.popularTag = popularTag;
        this.downloadButton = downloadButton;
        this.waitingButton = waitingButton;
        this.openButton = openButton;
        this.progressButton = progressButton;
    }

    public abstract void setVm(@Nullable GameSearchGameVM vm);
}
