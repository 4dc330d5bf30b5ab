/*
 * Abstract base for the game detail header binding. A subclass passes the mapped views and
 * included bindings into the constructor, which stores each under its own name and points five
 * extra fields at some of those same objects. It also looks up two more ids in the root, which the
 * subclass does not pass. setVm is left to the subclass, and mVm is declared here for it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.R;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeLinearLayout;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * Binding base of include_game_detail_header_layout, the header of a game detail: portrait, name,
 * score, tags, screenshots, the circle, free-trial and welfare entries, the subscribe state and
 * the included gift bag, label and information parts. The detail screen names some views otherwise
 * (headerLayout, infoLayout, mediaList, welfareLayout, downloadLayout): each pair is one view.
 */
public abstract class IncludeGameDetailHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SuperText actionButton;

    @NonNull
    public final AppCompatTextView topicCountText;

    @NonNull
    public final AppCompatImageView exclusiveIcon;

    /**
     * The download bar; its progress text is descriptionText.
     */
    @NonNull
    public final FlikerProgressBar downloadButton;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final ShapeLinearLayout entryLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapedImageView portraitImage;

    @NonNull
    public final ShapeLinearLayout titleLayout;

    @NonNull
    public final ShapeRelativeLayout bannerLayout;

    @NonNull
    public final RecyclerView tagRecyclerView;

    @NonNull
    public final AppCompatTextView gameNameText;

    @NonNull
    public final AppCompatTextView subscribeText;

    @NonNull
    public final AppCompatTextView freeTrialText;

    @NonNull
    public final AppCompatTextView scoreText;

    @NonNull
    public final ShapeConstraintLayout circleLayout;

    @NonNull
    public final ShapeTextView subscribeStateText;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final SuperText circleButton;

    @NonNull
    public final SuperText freeTrialButton;

    /**
     * The three included layouts arrive as their own binding objects, so their inner views are
     * reached through these fields and not through this class.
     */
    @NonNull
    public final IncludeInformationLayoutBinding informationLayout;

    @NonNull
    public final IncludeLabelLayoutBinding labelLayout;

    @NonNull
    public final IncludeGiftBagLayoutBinding giftBagLayout;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final ShapeLinearLayout shareLayout;

    @NonNull
    public final AppCompatImageView headerMoreIcon;

    @NonNull
    public final SuperText welfareTitle;

    /**
     * The same object as rootLayout, assigned in the constructor and not mapped separately.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * The same binding as labelLayout, not informationLayout.
     */
    @NonNull
    public final IncludeLabelLayoutBinding infoLayout;

    /**
     * The same list as imageRecyclerView.
     */
    @NonNull
    public final RecyclerView mediaList;

    /**
     * The same binding as giftBagLayout.
     */
    @NonNull
    public final IncludeGiftBagLayoutBinding welfareLayout;

    /**
     * The same layout as bannerLayout.
     */
    @NonNull
    public final ShapeRelativeLayout downloadLayout;

    /**
     * Found with findViewById in the constructor instead of being handed in by the subclass.
     */
    @NonNull
    public final AppCompatTextView releaseTimeText;

    @NonNull
    public final AppCompatTextView wantPlayCountText;

    /**
     * Nothing in this base reads or writes the model; setVm is abstract and left to the subclass.
     */
    public GameDetailVM mVm;

    /**
     * The argument order must match what the subclass passes. Several neighbours share a type,
     * such as the two RecyclerViews, the SuperTexts and the ShapeLinearLayouts, so a swap would
     * still compile but bind the wrong view.
     */
    protected IncludeGameDetailHeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            SuperText actionButton, AppCompatTextView topicCountText, AppCompatImageView exclusiveIcon,
            FlikerProgressBar downloadButton, AppCompatTextView descriptionText,
            ShapeLinearLayout entryLayout, ConstraintLayout rootLayout, ShapedImageView portraitImage,
            ShapeLinearLayout titleLayout, ShapeRelativeLayout bannerLayout,
            RecyclerView tagRecyclerView, AppCompatTextView gameNameText,
            AppCompatTextView subscribeText, AppCompatTextView freeTrialText,
            AppCompatTextView scoreText, ShapeConstraintLayout circleLayout,
            ShapeTextView subscribeStateText, RecyclerView imageRecyclerView, SuperText circleButton,
            SuperText freeTrialButton, IncludeInformationLayoutBinding informationLayout,
            IncludeLabelLayoutBinding labelLayout, IncludeGiftBagLayoutBinding giftBagLayout,
            AppCompatTextView headerText, ShapeLinearLayout shareLayout,
            AppCompatImageView headerMoreIcon, SuperText welfareTitle) {
        // localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.topicCountText = topicCountText;
        this.exclusiveIcon = exclusiveIcon;
        this.downloadButton = downloadButton;
        this.descriptionText = descriptionText;
        this.entryLayout = entryLayout;
        this.rootLayout = rootLayout;
        this.portraitImage = portraitImage;
        this.titleLayout = titleLayout;
        this.bannerLayout = bannerLayout;
        this.tagRecyclerView = tagRecyclerView;
        this.gameNameText = gameNameText;
        this.subscribeText = subscribeText;
        this.freeTrialText = freeTrialText;
        this.scoreText = scoreText;
        this.circleLayout = circleLayout;
        this.subscribeStateText = subscribeStateText;
        this.imageRecyclerView = imageRecyclerView;
        this.circleButton = circleButton;
        this.freeTrialButton = freeTrialButton;
        this.informationLayout = informationLayout;
        this.labelLayout = labelLayout;
        this.giftBagLayout = giftBagLayout;
        this.headerText = headerText;
        this.shareLayout = shareLayout;
        this.headerMoreIcon = headerMoreIcon;
        this.welfareTitle = welfareTitle;
        // These five lines give the alias fields the same objects already stored above; no view is
        // looked up again.
        this.headerLayout = rootLayout;
        this.infoLayout = labelLayout;
        this.mediaList = imageRecyclerView;
        this.welfareLayout = giftBagLayout;
        this.downloadLayout = bannerLayout;
        // The trial's release time stands beside the trial, apart from the download progress
        // text (descriptionText) over the bar; no binding expression, so found by id.
        this.releaseTimeText = root.findViewById(R.id.gd_release_time);
        // The want-to-play and favourite counts carry no binding expression either.
        this.wantPlayCountText = root.findViewById(R.id.gd_counts);
    }

    /**
     * Left to the subclass, which holds the expressions that read the model.
     */
    public abstract void setVm(GameDetailVM vm);
}
