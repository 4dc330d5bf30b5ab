/*
 * Keeps direct references to each view of the game manager's download bar, so code reaches them
 * without view lookups, plus the GameManageVM the layout binds to. The constructor takes every
 * view already found, hands the binding component, root and local field count to ViewDataBinding,
 * then stores each view once in a final field. A concrete subclass supplies setVm, which is how
 * the view model reaches the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameManageVM;

/**
 * Binding base of include_game_download_layout: the download bar of the game manager, with up to
 * three stacked game icons, the task count, status and hint texts, the progress bar and the
 * complete view.
 */
public abstract class GameManageBindingBase extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ShapeRelativeLayout downloadLayout;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView taskCountText;

    @NonNull
    public final CardView topLayout;

    @NonNull
    public final LinearLayoutCompat downloadIconLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final CardView backIconFrame;

    @NonNull
    public final CardView frontIconFrame;

    @NonNull
    public final CardView middleIconFrame;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView frontIcon;

    @NonNull
    public final ImageView middleIcon;

    @NonNull
    public final ShapeTextView completeView;

    /**
     * Public and not final, so it stays null until something assigns it; readers must check before
     * use.
     */
    public GameManageVM mVm;

    /**
     * Views arrive in a fixed order matching the fields; swapping two of one type, such as the
     * CardView frames or the AppCompatTextView texts, compiles but binds the wrong views.
     */
    protected GameManageBindingBase(Object bindingComponent, View root, int localFieldCount,
            View divider, AppCompatTextView countText, ProgressBar progressBar,
            ShapeRelativeLayout downloadLayout, AppCompatTextView hintText, AppCompatTextView title,
            AppCompatTextView statusText, AppCompatTextView taskCountText, CardView topLayout,
            LinearLayoutCompat downloadIconLayout, Guideline guideline, CardView backIconFrame,
            CardView frontIconFrame, CardView middleIconFrame, ImageView backIcon, ImageView frontIcon,
            ImageView middleIcon, ShapeTextView completeView) {
        // Java requires the base constructor to run first; localFieldCount sizes the
        // observed-value slots ViewDataBinding keeps.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.countText = countText;
        this.progressBar = progressBar;
        this.downloadLayout = downloadLayout;
        this.hintText = hintText;
        this.title = title;
        this.statusText = statusText;
        this.taskCountText = taskCountText;
        this.topLayout = topLayout;
        this.downloadIconLayout = downloadIconLayout;
        this.guideline = guideline;
        this.backIconFrame = backIconFrame;
        this.frontIconFrame = frontIconFrame;
        this.middleIconFrame = middleIconFrame;
        this.backIcon = backIcon;
        this.frontIcon = frontIcon;
        this.middleIcon = middleIcon;
        this.completeView = completeView;
    }

    /**
     * Each concrete binding decides how a new view model is stored and pushed to the views,
     * including what a null argument does.
     */
    public abstract void setVm(GameManageVM vm);
}
