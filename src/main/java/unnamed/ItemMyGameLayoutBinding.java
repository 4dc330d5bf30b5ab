/*
 * Holds the views of one game row as final fields, each set once by the constructor, plus the
 * GameItemViewModel the row shows. The class applies nothing itself: setItem, setVariable and
 * executeBindings are left to a concrete subclass. The constructor hands localFieldCount to
 * ViewDataBinding, which sizes the slots for observables that the subclass may register.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.CustomDownloadSpeedText;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeLinearLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Binding base of item_my_game_layout: one game row of the download task and collection lists,
 * with its cover, name, label, play time, state, the download progress and speed, the install /
 * pause controls and three slide-out buttons.
 */
public abstract class ItemMyGameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView tvStopPause;

    @NonNull
    public final ShapeTextView tvStartInstall;

    @NonNull
    public final FlikerProgressBar currentProgress;

    @NonNull
    public final ShapedImageView stopPause;

    @NonNull
    public final ShapeLinearLayout firstButton;

    @NonNull
    public final CustomDownloadSpeedText downloadSpeedText;

    @NonNull
    public final ShapedImageView coverImageView;

    @NonNull
    public final ShapeTextView tvInstalled;

    @NonNull
    public final AppCompatTextView moreTextView;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final ShapeTextView labelButton;

    @NonNull
    public final AppCompatTextView playTimeTextView;

    @NonNull
    public final AppCompatImageView moreIconView;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatImageView stateIconView;

    @NonNull
    public final LinearLayoutCompat stateLayout;

    @NonNull
    public final AppCompatTextView stateTextView;

    @NonNull
    public final ShapeLinearLayout secondButton;

    @NonNull
    public final ShapeLinearLayout thirdButton;

    /**
     * Public and not final, and never assigned in this class. It stays null until a subclass or
     * caller sets it.
     */
    public GameItemViewModel viewModel;

    /**
     * Each view argument is stored unchanged in the field of the same name, so the caller must
     * keep this exact order. Swapping two views of the same type, such as the three
     * ShapeLinearLayout buttons or the ShapeTextViews, still compiles but binds the wrong view.
     */
    protected ItemMyGameLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ShapeTextView tvStopPause, ShapeTextView tvStartInstall, FlikerProgressBar currentProgress,
            ShapedImageView stopPause, ShapeLinearLayout firstButton,
            CustomDownloadSpeedText downloadSpeedText, ShapedImageView coverImageView,
            ShapeTextView tvInstalled, AppCompatTextView moreTextView, AppCompatTextView nameTextView,
            ShapeTextView labelButton, AppCompatTextView playTimeTextView,
            AppCompatImageView moreIconView, AppCompatTextView tvTime, AppCompatImageView stateIconView,
            LinearLayoutCompat stateLayout, AppCompatTextView stateTextView,
            ShapeLinearLayout secondButton, ShapeLinearLayout thirdButton) {
        // super must run first, so the view fields are assigned only after ViewDataBinding has
        // taken the root and the slot count.
        super(bindingComponent, root, localFieldCount);
        this.tvStopPause = tvStopPause;
        this.tvStartInstall = tvStartInstall;
        this.currentProgress = currentProgress;
        this.stopPause = stopPause;
        this.firstButton = firstButton;
        this.downloadSpeedText = downloadSpeedText;
        this.coverImageView = coverImageView;
        this.tvInstalled = tvInstalled;
        this.moreTextView = moreTextView;
        this.nameTextView = nameTextView;
        this.labelButton = labelButton;
        this.playTimeTextView = playTimeTextView;
        this.moreIconView = moreIconView;
        this.tvTime = tvTime;
        this.stateIconView = stateIconView;
        this.stateLayout = stateLayout;
        this.stateTextView = stateTextView;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * Subclasses decide how the model reaches the views. The base keeps no dirty state, so any
     * rebinding logic also lives in the subclass.
     */
    public abstract void setItem(GameItemViewModel viewModel);
}
