/*
 * Holds a typed reference to each of the row's views, so binding code can reach them without
 * lookups. It also declares the setter through which an implementation receives the row model. The
 * constructor gets every view already resolved and stores each one in a final field, so those
 * references stay fixed for the life of the binding. Only the item field can change afterwards.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeFrameLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding base of item_game_recommend: the cover, name and reason of a recommended game, its
 * badges and the download / open / install controls that GameRecommendAdapter switches.
 */
public abstract class GameRecommendItemBindingBase extends ViewDataBinding {
    /**
     * Callers must pass non-null views, because the constructor stores each argument as it is
     * given and checks none of them.
     */
    @NonNull
    public final ShapeTextView exclusiveTag;

    @NonNull
    public final AppCompatTextView downloadButton;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView reasonView;

    @NonNull
    public final ShapeTextView resumeButton;

    @NonNull
    public final ShapeTextView downloadStatus;

    @NonNull
    public final FlikerProgressBar progressBar;

    @NonNull
    public final ShapedImageView cancelButton;

    @NonNull
    public final ShapeTextView installButton;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final ShapeFrameLayout openButton;

    @NonNull
    public final LinearLayoutCompat videoBorder;

    @NonNull
    public final ShapeTextView popularTag;

    @NonNull
    public final ShapeTextView recommendTag;

    @NonNull
    public final RoundedImageView coverImage;

    /**
     * The constructor never assigns this field, so it stays null until a row model is set.
     */
    public GameRecommendItem item;

    /**
     * Views are matched by position, so swapping two arguments of the same type, such as two
     * ShapeTextView tags, still compiles but binds the wrong view.
     */
    protected GameRecommendItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ShapeTextView exclusiveTag, AppCompatTextView downloadButton, AppCompatTextView nameView,
            AppCompatTextView reasonView, ShapeTextView resumeButton, ShapeTextView downloadStatus,
            FlikerProgressBar progressBar, ShapedImageView cancelButton, ShapeTextView installButton,
            ShapeConstraintLayout rootLayout, ShapeFrameLayout openButton, LinearLayoutCompat videoBorder,
            ShapeTextView popularTag, ShapeTextView recommendTag, RoundedImageView coverImage) {
        // localFieldCount goes straight to ViewDataBinding, which uses it as the number of
        // observable fields the implementation tracks.
        super(bindingComponent, root, localFieldCount);
        this.exclusiveTag = exclusiveTag;
        this.downloadButton = downloadButton;
        this.nameView = nameView;
        this.reasonView = reasonView;
        this.resumeButton = resumeButton;
        this.downloadStatus = downloadStatus;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.installButton = installButton;
        this.rootLayout = rootLayout;
        this.openButton = openButton;
        this.videoBorder = videoBorder;
        this.popularTag = popularTag;
        this.recommendTag = recommendTag;
        this.coverImage = coverImage;
    }

    /**
     * Implementations decide how the item is stored and which views it refreshes; nothing in this
     * base class calls the method.
     */
    public abstract void setGameRecommendItem(GameRecommendItem item);
}
