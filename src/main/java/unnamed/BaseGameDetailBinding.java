/*
 * Holds the toolbar views of the game detail screen as final fields, each assigned once by the
 * constructor, plus the public viewModel field. The constructor takes nine views and fills
 * fourteen fields. The last five fields are second names for views already passed in, so each
 * alias shares all state with its original. If you change which argument feeds a field, change its
 * alias with it, or the two names will point to different views.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * Binding base of include_game_detail_layout, the game detail's toolbar: back, want-play and menu
 * icons, the collapsed title with the game name, the download progress and the extra layout. The
 * detail screen names some views otherwise (menuButton, wantPlayButton, backgroundView,
 * downloadButton, titleLayout): each pair is one view.
 */
public abstract class BaseGameDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView startImage;

    @NonNull
    public final AppCompatImageView endImage;

    @NonNull
    public final AppCompatImageView middleImage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FlikerProgressBar progressBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeTextView titleShapeText;

    @NonNull
    public final AppCompatTextView gameNameText;

    @NonNull
    public final ConstraintLayout extraLayout;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final AppCompatImageView wantPlayButton;

    @NonNull
    public final Toolbar backgroundView;

    @NonNull
    public final FlikerProgressBar downloadButton;

    @NonNull
    public final ConstraintLayout titleLayout;

    public GameDetailVM viewModel;

    protected BaseGameDetailBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView startImage, AppCompatImageView endImage, AppCompatImageView middleImage,
            Toolbar toolbar, FlikerProgressBar progressBar, ConstraintLayout contentLayout,
            ShapeTextView titleShapeText, AppCompatTextView gameNameText, ConstraintLayout extraLayout) {
        super(bindingComponent, root, localFieldCount);
        this.startImage = startImage;
        this.endImage = endImage;
        this.middleImage = middleImage;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleShapeText = titleShapeText;
        this.gameNameText = gameNameText;
        this.extraLayout = extraLayout;
        // Alias mapping: menuButton is endImage, wantPlayButton is middleImage, backgroundView is
        // toolbar, downloadButton is progressBar and titleLayout is contentLayout. startImage and
        // the remaining views have no alias.
        this.menuButton = endImage;
        this.wantPlayButton = middleImage;
        this.backgroundView = toolbar;
        this.downloadButton = progressBar;
        this.titleLayout = contentLayout;
    }

    public abstract void setViewModel(GameDetailVM viewModel);
}
