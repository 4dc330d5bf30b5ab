/*
 * Holds the views of one searched game's item as final fields, each assigned once in the
 * constructor, plus the public mVm field. The constructor takes twelve views and fills nineteen
 * fields. Seven of the fields are aliases of arguments already stored, so each aliased pair is one
 * view, and a change made through one name shows through the other.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;

/**
 * Binding base of include_game_item: the precise game result of a search, with its portrait, name
 * and the get / pause / download / open controls and progress bar.
 */
public abstract class BaseGameSearchAllBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView pauseButton;

    @NonNull
    public final ShapeTextView getButton;

    @NonNull
    public final FlikerProgressBar progressBar;

    /**
     * This downloadButton is a ShapedImageView and is not the progress bar; downloadProgressButton
     * is the FlikerProgressBar.
     */
    @NonNull
    public final ShapedImageView downloadButton;

    @NonNull
    public final ShapeTextView openButton;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final ShapeTextView gameProtect;

    @NonNull
    public final ShapeTextView gameWinHint;

    @NonNull
    public final ShapeTextView gameWin;

    @NonNull
    public final AppCompatTextView gameUpgrade;

    @NonNull
    public final AppCompatTextView gameName;

    @NonNull
    public final ShapedImageView gamePortrait;

    /**
     * The same views under the names SearchAllFragment reads: the card, portrait, progress bar,
     * genres text (game_upgrade) and the three tags (game_win_hint, game_win, game_protect).
     */
    @NonNull
    public final ShapeConstraintLayout gameCard;

    @NonNull
    public final ShapedImageView gameIcon;

    @NonNull
    public final FlikerProgressBar downloadProgressButton;

    @NonNull
    public final AppCompatTextView genresText;

    @NonNull
    public final ShapeTextView editorRecommendTag;

    @NonNull
    public final ShapeTextView exclusiveTag;

    @NonNull
    public final ShapeTextView popularTag;

    public GameSearchAllVM mVm;

    protected BaseGameSearchAllBinding(Object bindingComponent, View root, int localFieldCount,
            ShapeTextView pauseButton, ShapeTextView getButton, FlikerProgressBar progressBar,
            ShapedImageView downloadButton, ShapeTextView openButton, ShapeConstraintLayout rootLayout,
            ShapeTextView gameProtect, ShapeTextView gameWinHint, ShapeTextView gameWin,
            AppCompatTextView gameUpgrade, AppCompatTextView gameName, ShapedImageView gamePortrait) {
        super(bindingComponent, root, localFieldCount);
        this.pauseButton = pauseButton;
        this.getButton = getButton;
        this.progressBar = progressBar;
        this.downloadButton = downloadButton;
        this.openButton = openButton;
        this.rootLayout = rootLayout;
        this.gameProtect = gameProtect;
        this.gameWinHint = gameWinHint;
        this.gameWin = gameWin;
        this.gameUpgrade = gameUpgrade;
        this.gameName = gameName;
        this.gamePortrait = gamePortrait;
        // Alias mapping: gameCard is rootLayout, gameIcon is gamePortrait, downloadProgressButton
        // is progressBar and genresText is gameUpgrade.
        this.gameCard = rootLayout;
        this.gameIcon = gamePortrait;
        this.downloadProgressButton = progressBar;
        this.genresText = gameUpgrade;
        // The tag aliases do not follow the order of the view names: editorRecommendTag is
        // gameWinHint, exclusiveTag is gameWin and popularTag is gameProtect. Matching them by
        // position or name alone picks the wrong view.
        this.editorRecommendTag = gameWinHint;
        this.exclusiveTag = gameWin;
        this.popularTag = gameProtect;
    }

    public abstract void setVm(GameSearchAllVM vm);
}
