/*
 * Holds the views of the welfare package detail screen as final fields, each assigned once in the
 * constructor, plus the public viewModel field. Fourteen views come in and sixteen fields are
 * filled: titleBar is a second name for toolbarBinding, and actionButton is a second name for
 * receiveButton. The toolbar fields hold the include's own binding object, not a View, so its
 * child views are reached as fields of that binding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageDetailVM;

/**
 * Binding base of activity_game_welfare_package_detail: a welfare package's cover, name, count and description, its reward, award, receive-tip and rule lists, and the receive button. The screen names the toolbar include titleBar and the receive button actionButton: each pair is one view.
 */
public abstract class BaseGameWelfareBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rewardList;

    @NonNull
    public final RecyclerView awardList;

    @NonNull
    public final AppCompatTextView awardTitle;

    @NonNull
    public final RecyclerView receiveTipList;

    @NonNull
    public final IncludeToolbarLayoutBinding toolbarBinding;

    @NonNull
    public final ShapedImageView coverImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final ShapeTextView receiveButton;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView rewardTitle;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView ruleTitle;

    @NonNull
    public final RecyclerView ruleList;

    @NonNull
    public final AppCompatTextView tipTitle;

    @NonNull
    public final IncludeToolbarLayoutBinding titleBar;

    @NonNull
    public final ShapeTextView actionButton;

    public GameWelfarePackageDetailVM viewModel;

    protected BaseGameWelfareBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView rewardList, RecyclerView awardList, AppCompatTextView awardTitle,
            RecyclerView receiveTipList, IncludeToolbarLayoutBinding toolbarBinding,
            ShapedImageView coverImage, AppCompatTextView nameText, ShapeTextView receiveButton,
            AppCompatTextView countText, AppCompatTextView rewardTitle,
            AppCompatTextView descriptionText, AppCompatTextView ruleTitle, RecyclerView ruleList,
            AppCompatTextView tipTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rewardList = rewardList;
        this.awardList = awardList;
        this.awardTitle = awardTitle;
        this.receiveTipList = receiveTipList;
        this.toolbarBinding = toolbarBinding;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.receiveButton = receiveButton;
        this.countText = countText;
        this.rewardTitle = rewardTitle;
        this.descriptionText = descriptionText;
        this.ruleTitle = ruleTitle;
        this.ruleList = ruleList;
        this.tipTitle = tipTitle;
        // An alias, not a second include: titleBar and toolbarBinding are the same binding object.
        this.titleBar = toolbarBinding;
        // actionButton and receiveButton are one ShapeTextView, so a click listener set through
        // either name replaces any listener set through the other.
        this.actionButton = receiveButton;
    }

    public abstract void setVm(GameWelfarePackageDetailVM viewModel);
}
