/*
 * Binds a game detail header to a GameDetailVM: executeBindings reads the view model's observable
 * fields, lists and commands and writes them into the header's views and into three included
 * layouts. Each observable gets a local slot, and a change on slot n sets bit n of mDirtyFlags
 * through its onChange handler. setVm sets bit 18 and invalidateAll sets bit 19, so either one
 * redoes nearly every section. executeBindings takes and clears the bits under the lock, then runs
 * only the sections whose masks meet those bits. The included gift bag, label and information
 * bindings share this binding's lifecycle owner, invalidation and pending state, and two of them
 * also get the same view model.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeLinearLayout;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

public class IncludeGameDetailHeaderLayoutBindingImpl extends IncludeGameDetailHeaderLayoutBinding {
    /**
     * Tells mapBindings that root slot 0 holds three included layouts, bound into slots 20 to 22;
     * it is filled once in the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 23 to 29, so mapBindings still
     * places those views in the array the constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Taken from slot 18 of the mapped views; its visibility follows subscribableVisibility
     * through local slot 10.
     */
    @NonNull
    public final ShapeLinearLayout mBottomLayout;
    /**
     * Pending work as bits: bits 0 to 17 match the local slots that onFieldChange dispatches on,
     * bit 18 means a new view model and bit 19 a full invalidation. Every write to it happens
     * under synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Mapped slot 13; it takes the openOrInstallCommand click and the openVisibility value.
     */
    @NonNull
    public final ShapeLinearLayout mboundView13;
    /**
     * Mapped slot 14; it shows the actionText string.
     */
    @NonNull
    public final AppCompatTextView mboundView17;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once for the whole pass. Every section below falls back to null, 0 or 0.0 when no
        // view model is set, so setVm(null) feeds nulls and zero visibilities to the views rather
        // than throwing.
        GameDetailVM gameDetailVM = this.mVm;
        BindingCommand footerCommand;
        BindingCommand titleCommand;
        BindingRecyclerViewAdapter tagAdapter;
        ObservableList tagList;
        int headerVisibility;
        String nameString;
        int footerVisibility;
        String scoreString;
        BindingRecyclerViewAdapter imageAdapter;
        BindingCommand entryCommand;
        int actionVisibility;
        int bottomVisibility;
        int titleVisibility;
        BindingCommand actionCommand;
        Drawable exclusiveDrawable;
        int giftBagVisibility;
        int informationVisibility;
        String descriptionString;
        String portraitSrc;
        String gameName;
        ObservableList imageList;
        BindingCommand shareCommand;
        int bannerVisibility;
        ItemBinding tagItemBinding;
        ItemBinding imageItemBinding;
        String topicCountString;
        int shareVisibility;
        int subscribeColor;
        String subscribeString;
        // 917435 holds bits 18 and 19 and every view model field bit, but not bits 2, 6 and 17 of
        // the included bindings, so a change only inside an included layout skips all the reads.
        // Each local is later applied under the same mask that computed it, so the defaults set in
        // a skipped branch never reach a view.
        if ((dirtyFlags & 917435) != 0) {
            // Example: a view model whose progressVisibility holds 8 (GONE) arrives through setVm;
            // bit 18 meets 786433, slot 0 is registered to that field and bannerLayout is set to
            // 8. A later change to that field sets only bit 0 and reruns only this section.
            if ((dirtyFlags & 786433) != 0) {
                ObservableInt bannerVisibilityField = gameDetailVM != null ? gameDetailVM.progressVisibility : null;
                // Registering slot 0 moves its listener to the current field, or drops it when the
                // field is null, so the binding follows the field of the view model now set.
                updateRegistration(0, bannerVisibilityField);
                // A null field yields 0, which is View.VISIBLE.
                bannerVisibility = bannerVisibilityField != null ? bannerVisibilityField.get() : 0;
            } else {
                bannerVisibility = 0;
            }
            // Commands are plain fields, not observables, so they are read only when the view
            // model itself is set or everything is invalidated (bits 18 and 19).
            if ((dirtyFlags & 786432) != 0 && gameDetailVM != null) {
                shareCommand = gameDetailVM.shareCommand;
                entryCommand = gameDetailVM.hotCircleCommand;
                footerCommand = gameDetailVM.openOrInstallCommand;
                titleCommand = gameDetailVM.loadGameCommand;
                actionCommand = gameDetailVM.installCommand;
            } else {
                entryCommand = null;
                shareCommand = null;
                actionCommand = null;
                footerCommand = null;
                titleCommand = null;
            }
            if ((dirtyFlags & 786434) != 0) {
                ObservableInt titleVisibilityField = gameDetailVM != null ? gameDetailVM.downloadVisibility : null;
                updateRegistration(1, titleVisibilityField);
                titleVisibility = titleVisibilityField != null ? titleVisibilityField.get() : 0;
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 786440) != 0) {
                if (gameDetailVM != null) {
                    imageAdapter = gameDetailVM.bannerAdapter;
                    imageList = gameDetailVM.bannerItems;
                    imageItemBinding = gameDetailVM.bannerItemBinding;
                } else {
                    imageAdapter = null;
                    imageList = null;
                    imageItemBinding = null;
                }
                // Slot 3 watches the banner list itself, so adding or removing items marks bit 3
                // and reruns setAdapter with the same adapter and item binding.
                updateRegistration(3, imageList);
            } else {
                imageAdapter = null;
                imageList = null;
                imageItemBinding = null;
            }
            // Slot 4 holds the whole GameDetailBean, so replacing it recomputes name, score,
            // portrait, topic count, exclusivity icon and subscribe colour together.
            long gameDetailFlags = dirtyFlags & 786448;
            if (gameDetailFlags != 0) {
                ObservableField<GameDetailBean> gameDetail = gameDetailVM != null ? gameDetailVM.gameDetail : null;
                updateRegistration(4, gameDetail);
                // Each level of the bean may be null; missing parts fall to null, 0 or 0.0 rather
                // than throwing.
                GameDetailBean bean = gameDetail != null ? gameDetail.get() : null;
                GameDetailBean.CircleBean circle;
                Boolean subscribedFlag;
                GameDetailBean.GameBean game;
                if (bean != null) {
                    game = bean.game;
                    subscribedFlag = bean.subscribedFlag;
                    circle = bean.circle;
                } else {
                    circle = null;
                    game = null;
                    subscribedFlag = null;
                }
                Boolean molaExclusive;
                double score;
                ImageVo portraitImageVo;
                if (game != null) {
                    molaExclusive = game.molaExclusive;
                    portraitImageVo = game.portraitImage;
                    score = game.score;
                    gameName = game.name;
                } else {
                    score = 0.0d;
                    portraitImageVo = null;
                    molaExclusive = null;
                    gameName = null;
                }
                boolean subscribed = NullSafeUtils.isTrue(subscribedFlag);
                if (gameDetailFlags != 0) {
                    dirtyFlags |= subscribed ? 2097152 : 1048576;
                }
                // With no circle the count is 0, so the text is built from "0".
                int topicCount = circle != null ? circle.topicCount : 0;
                boolean exclusive = NullSafeUtils.isTrue(molaExclusive);
                // String.valueOf on a double always keeps a fraction: a score of 8 shows as "8.0",
                // and a missing game shows "0.0".
                scoreString = String.valueOf(score);
                // The colour is resolved against the state text's own context: accent_stroke when
                // subscribed, unselected_text otherwise.
                subscribeColor = subscribed ? ViewDataBinding.getColorFromResource(this.subscribeStateText, R.color.accent_stroke) : ViewDataBinding.getColorFromResource(this.subscribeStateText, R.color.unselected_text);
                String topicCountValue = String.valueOf(topicCount);
                if ((dirtyFlags & 786448) != 0) {
                    dirtyFlags |= exclusive ? 8388608 : 4194304;
                }
                portraitSrc = portraitImageVo != null ? portraitImageVo.src : null;
                Context context;
                int drawableId;
                // The icon is picked by exclusivity, ic_exclusive_on or ic_exclusive_off, and
                // loaded through AppCompatResources from the icon view's context.
                if (exclusive) {
                    context = this.exclusiveIcon.getContext();
                    drawableId = R.drawable.ic_exclusive_on;
                } else {
                    context = this.exclusiveIcon.getContext();
                    drawableId = R.drawable.ic_exclusive_off;
                }
                exclusiveDrawable = AppCompatResources.getDrawable(context, drawableId);
                topicCountString = BlockFormatter.format(topicCountValue);
            } else {
                topicCountString = null;
                exclusiveDrawable = null;
                scoreString = null;
                portraitSrc = null;
                gameName = null;
                subscribeColor = 0;
            }
            // Slot 5 follows pauseVisibility and drives actionButton's visibility.
            if ((dirtyFlags & 786464) != 0) {
                ObservableInt actionVisibilityField = gameDetailVM != null ? gameDetailVM.pauseVisibility : null;
                updateRegistration(5, actionVisibilityField);
                actionVisibility = actionVisibilityField != null ? actionVisibilityField.get() : 0;
            } else {
                actionVisibility = 0;
            }
            if ((dirtyFlags & 786560) != 0) {
                // primaryText on slot 7 feeds two views, subscribeText and headerText, in the same
                // section.
                ObservableField<String> subscribeTextField = gameDetailVM != null ? gameDetailVM.primaryText : null;
                updateRegistration(7, subscribeTextField);
                subscribeString = subscribeTextField != null ? subscribeTextField.get() : null;
            } else {
                subscribeString = null;
            }
            if ((dirtyFlags & 786688) != 0) {
                // Slot 8 follows actionText, which ends up in mboundView17.
                ObservableField<String> nameTextField = gameDetailVM != null ? gameDetailVM.actionText : null;
                updateRegistration(8, nameTextField);
                nameString = nameTextField != null ? nameTextField.get() : null;
            } else {
                nameString = null;
            }
            if ((dirtyFlags & 786944) != 0) {
                ObservableField<String> descriptionTextField = gameDetailVM != null ? gameDetailVM.downloadProgressText : null;
                updateRegistration(9, descriptionTextField);
                descriptionString = descriptionTextField != null ? descriptionTextField.get() : null;
            } else {
                descriptionString = null;
            }
            if ((dirtyFlags & 787456) != 0) {
                // Slots 10 and 13 both register subscribableVisibility, so a change there marks
                // both bits and updates mBottomLayout and shareLayout in the same pass.
                ObservableField<Integer> bottomVisibilityField = gameDetailVM != null ? gameDetailVM.subscribableVisibility : null;
                updateRegistration(10, bottomVisibilityField);
                // safeUnbox turns a null Integer into 0, so an unset value leaves the view
                // visible.
                bottomVisibility = ViewDataBinding.safeUnbox(bottomVisibilityField != null ? bottomVisibilityField.get() : null);
            } else {
                bottomVisibility = 0;
            }
            if ((dirtyFlags & 788480) != 0) {
                // Slot 11 follows welfareVisibility, applied to the root of the gift bag layout.
                ObservableField<Integer> giftBagVisibilityField = gameDetailVM != null ? gameDetailVM.welfareVisibility : null;
                updateRegistration(11, giftBagVisibilityField);
                giftBagVisibility = ViewDataBinding.safeUnbox(giftBagVisibilityField != null ? giftBagVisibilityField.get() : null);
            } else {
                giftBagVisibility = 0;
            }
            if ((dirtyFlags & 790528) != 0) {
                // Slot 12 follows infoVisibility, applied to the root of the information layout.
                ObservableField<Integer> informationVisibilityField = gameDetailVM != null ? gameDetailVM.infoVisibility : null;
                updateRegistration(12, informationVisibilityField);
                informationVisibility = ViewDataBinding.safeUnbox(informationVisibilityField != null ? informationVisibilityField.get() : null);
            } else {
                informationVisibility = 0;
            }
            if ((dirtyFlags & 794624) != 0) {
                ObservableField<Integer> shareVisibilityField = gameDetailVM != null ? gameDetailVM.subscribableVisibility : null;
                updateRegistration(13, shareVisibilityField);
                shareVisibility = ViewDataBinding.safeUnbox(shareVisibilityField != null ? shareVisibilityField.get() : null);
            } else {
                shareVisibility = 0;
            }
            // The topic list on slot 16 uses mask 851968, bits 16, 18 and 19; as with the banner
            // list, the list itself is what is watched.
            if ((dirtyFlags & 851968) != 0) {
                if (gameDetailVM != null) {
                    tagAdapter = gameDetailVM.topicAdapter;
                    tagList = gameDetailVM.topicItems;
                    tagItemBinding = gameDetailVM.topicItemBinding;
                } else {
                    tagList = null;
                    tagAdapter = null;
                    tagItemBinding = null;
                }
                updateRegistration(16, tagList);
            } else {
                tagList = null;
                tagItemBinding = null;
                tagAdapter = null;
            }
            if ((dirtyFlags & 802816) != 0) {
                // Slot 14 follows openVisibility and drives mboundView13.
                ObservableInt footerVisibilityField = gameDetailVM != null ? gameDetailVM.openVisibility : null;
                updateRegistration(14, footerVisibilityField);
                footerVisibility = footerVisibilityField != null ? footerVisibilityField.get() : 0;
            } else {
                footerVisibility = 0;
            }
            if ((dirtyFlags & 819200) != 0) {
                // Slot 15 follows deleteVisibility and sets headerText's visibility, while
                // headerText's text comes from slot 7.
                ObservableInt headerVisibilityField = gameDetailVM != null ? gameDetailVM.deleteVisibility : null;
                updateRegistration(15, headerVisibilityField);
                headerVisibility = headerVisibilityField != null ? headerVisibilityField.get() : 0;
            } else {
                headerVisibility = 0;
            }
        } else {
            scoreString = null;
            subscribeColor = 0;
            actionVisibility = 0;
            gameName = null;
            portraitSrc = null;
            exclusiveDrawable = null;
            actionCommand = null;
            entryCommand = null;
            shareCommand = null;
            footerCommand = null;
            titleCommand = null;
            topicCountString = null;
            bottomVisibility = 0;
            footerVisibility = 0;
            shareVisibility = 0;
            headerVisibility = 0;
            giftBagVisibility = 0;
            bannerVisibility = 0;
            tagItemBinding = null;
            titleVisibility = 0;
            descriptionString = null;
            informationVisibility = 0;
            subscribeString = null;
            imageItemBinding = null;
            tagAdapter = null;
            tagList = null;
            imageList = null;
            imageAdapter = null;
            nameString = null;
        }
        // From here on the views are written, each block guarded by the mask of the value it sets.
        if ((dirtyFlags & 786464) != 0) {
            this.actionButton.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 786432) != 0) {
            // Click commands are rebound only on bits 18 and 19, together with handing the view
            // model to two of the three included bindings; labelLayout gets none here.
            ViewClickBinder.bindClickListener(this.actionButton, actionCommand, false);
            ViewClickBinder.bindClickListener(this.entryLayout, entryCommand, false);
            ViewClickBinder.bindClickListener(this.titleLayout, titleCommand, false);
            this.informationLayout.setVm(gameDetailVM);
            this.giftBagLayout.setVm(gameDetailVM);
            ViewClickBinder.bindClickListener(this.shareLayout, shareCommand, false);
            ViewClickBinder.bindClickListener(this.mboundView13, footerCommand, false);
        }
        if ((dirtyFlags & 786448) != 0) {
            TextBindingAdapter.setText(this.topicCountText, topicCountString);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.exclusiveIcon, exclusiveDrawable);
            // The portrait is loaded from a URL string, which is null when the game or its image
            // is missing; the last argument is passed as 0.
            ImageLoader.loadImage(this.portraitImage, portraitSrc, 0);
            TextBindingAdapter.setText(this.gameNameText, gameName);
            TextBindingAdapter.setText(this.scoreText, scoreString);
            this.subscribeStateText.setTextColor(subscribeColor);
        }
        if ((dirtyFlags & 786944) != 0) {
            TextBindingAdapter.setText(this.descriptionText, descriptionString);
        }
        if ((dirtyFlags & 786434) != 0) {
            this.titleLayout.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 786433) != 0) {
            this.bannerLayout.setVisibility(bannerVisibility);
        }
        // Bit 19 alone: layout managers are set only on a full invalidation, such as the one the
        // constructor starts, so swapping the view model keeps the managers already attached.
        if ((dirtyFlags & 524288) != 0) {
            ImageViewBinder.setLayoutManager(this.tagRecyclerView, LayoutManagerFactory.linear(0, false));
            ImageViewBinder.setLayoutManager(this.imageRecyclerView, LayoutManagerFactory.standard());
        }
        if ((dirtyFlags & 851968) != 0) {
            // With no view model the item binding, list and adapter all arrive here as null.
            BindingRecyclerViewAdapters.setAdapter(this.tagRecyclerView, tagItemBinding, tagList, tagAdapter, null, null, null);
        }
        if ((dirtyFlags & 786560) != 0) {
            TextBindingAdapter.setText(this.subscribeText, subscribeString);
            TextBindingAdapter.setText(this.headerText, subscribeString);
        }
        if ((dirtyFlags & 786440) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.imageRecyclerView, imageItemBinding, imageList, imageAdapter, null, null, null);
        }
        if ((dirtyFlags & 790528) != 0) {
            this.informationLayout.getRoot().setVisibility(informationVisibility);
        }
        if ((dirtyFlags & 788480) != 0) {
            this.giftBagLayout.getRoot().setVisibility(giftBagVisibility);
        }
        if ((dirtyFlags & 819200) != 0) {
            this.headerText.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 794624) != 0) {
            this.shareLayout.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 802816) != 0) {
            this.mboundView13.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 786688) != 0) {
            TextBindingAdapter.setText(this.mboundView17, nameString);
        }
        if ((dirtyFlags & 787456) != 0) {
            this.mBottomLayout.setVisibility(bottomVisibility);
        }
        // The included layouts run their own bindings after this header's views on every pass,
        // whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.giftBagLayout);
        ViewDataBinding.executeBindingsOn(this.labelLayout);
        ViewDataBinding.executeBindingsOn(this.informationLayout);
    }

    static {
        // 30 is the size of the mapped view array: indexes 0 to 19 for bound views, 20 to 22 for
        // the included layouts and 23 to 29 for the id-only views.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes = includes;
        // The three layouts sit inside root slot 0 and land in slots 20, 21 and 22, which the
        // constructor casts to the gift bag, label and information bindings.
        includes.setIncludes(0, new String[]{"include_game_subcribe_gift_bag_layout", "include_game_detail_game_label_layout", "include_game_information_layout"}, new int[]{20, 21, 22}, new int[]{R.layout.include_game_subcribe_gift_bag_layout, R.layout.include_game_detail_game_label_layout, R.layout.include_game_information_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.circle_layout, 23);
        sparseIntArray.put(R.id.header_more_icon, 24);
        sparseIntArray.put(R.id.free_trial_text, 25);
        sparseIntArray.put(R.id.download_button, 26);
        sparseIntArray.put(R.id.welfare_title, 27);
        sparseIntArray.put(R.id.free_trial_button, 28);
        sparseIntArray.put(R.id.circle_button, 29);
    }

    public IncludeGameDetailHeaderLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree once and returns the views by slot; the second
        // constructor then casts them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    public IncludeGameDetailHeaderLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 18 is the number of local observable slots, 0 to 17, that onFieldChange switches on. The
        // order of casts must match the superclass constructor's parameters; slot 26 is a
        // FlikerProgressBar among the views with no binding expression.
        super(dataBindingComponent, view, 18, (SuperText) objArr[5], (AppCompatTextView) objArr[8], (AppCompatImageView) objArr[4], (FlikerProgressBar) objArr[26], (AppCompatTextView) objArr[12], (ShapeLinearLayout) objArr[7], (ConstraintLayout) objArr[0], (ShapedImageView) objArr[1], (ShapeLinearLayout) objArr[9], (ShapeRelativeLayout) objArr[11], (RecyclerView) objArr[6], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[25], (AppCompatTextView) objArr[2], (ShapeConstraintLayout) objArr[23], (ShapeTextView) objArr[17], (RecyclerView) objArr[19], (SuperText) objArr[29], (SuperText) objArr[28], (IncludeInformationLayoutBinding) objArr[22], (IncludeLabelLayoutBinding) objArr[21], (IncludeGiftBagLayoutBinding) objArr[20], (AppCompatTextView) objArr[15], (ShapeLinearLayout) objArr[16], (AppCompatImageView) objArr[24], (SuperText) objArr[27]);
        // -1 marks every bit, but invalidateAll at the end replaces it with bit 19 alone.
        this.mDirtyFlags = -1;
        // Clearing the tags left on bound views by the layout frees each view's tag once mapping
        // is done.
        this.actionButton.setTag(null);
        this.topicCountText.setTag(null);
        this.exclusiveIcon.setTag(null);
        this.descriptionText.setTag(null);
        this.entryLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.portraitImage.setTag(null);
        this.titleLayout.setTag(null);
        this.bannerLayout.setTag(null);
        this.tagRecyclerView.setTag(null);
        this.gameNameText.setTag(null);
        this.subscribeText.setTag(null);
        this.scoreText.setTag(null);
        this.subscribeStateText.setTag(null);
        this.imageRecyclerView.setTag(null);
        // Registers the included bindings as children of this one.
        setContainedBinding(this.informationLayout);
        setContainedBinding(this.labelLayout);
        setContainedBinding(this.giftBagLayout);
        this.headerText.setTag(null);
        this.shareLayout.setTag(null);
        // These three views are held only by this class; the superclass has no fields for them.
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) objArr[13];
        this.mboundView13 = shapeLinearLayout;
        shapeLinearLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[14];
        this.mboundView17 = appCompatTextView;
        appCompatTextView.setTag(null);
        ShapeLinearLayout shapeLinearLayout2 = (ShapeLinearLayout) objArr[18];
        this.mBottomLayout = shapeLinearLayout2;
        shapeLinearLayout2.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(view);
        // Schedules the first full pass; no view shows data until executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The own bits are checked under the lock and the children are asked one by one after it,
        // so pending work in any of the four makes the result true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.giftBagLayout.hasPendingBindings()) {
            return true;
        }
        if (this.labelLayout.hasPendingBindings()) {
            return true;
        }
        if (this.informationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 19 alone already meets every mask in executeBindings,
            // so any earlier bits add nothing.
            this.mDirtyFlags = 524288;
        }
        this.giftBagLayout.invalidateAll();
        this.labelLayout.invalidateAll();
        this.informationLayout.invalidateAll();
        // Schedules a pass rather than binding at once.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local slot and i2 the reported field id; a true result tells the base class to
        // schedule a rebind.
        switch (i) {
            case 0:
                return onChangeBannerVisible((ObservableInt) obj, i2);
            case 1:
                return onChangeTitleVisible((ObservableInt) obj, i2);
            case 2:
                return onChangeLabelLayout((IncludeLabelLayoutBinding) obj, i2);
            case 3:
                return onChangeImageList((ObservableList) obj, i2);
            case 4:
                return onChangeGameDetail((ObservableField) obj, i2);
            case 5:
                return onChangeSubscribeCount((ObservableInt) obj, i2);
            case 6:
                return onChangeInformationLayout((IncludeInformationLayoutBinding) obj, i2);
            case 7:
                return onChangeSubscribeText((ObservableField) obj, i2);
            case 8:
                return onChangeNameText((ObservableField) obj, i2);
            case 9:
                return onChangeDescription((ObservableField) obj, i2);
            case 10:
                return onChangeTopicCount((ObservableField) obj, i2);
            case 11:
                return onChangeReplyCount((ObservableField) obj, i2);
            case 12:
                return onChangeLikeCount((ObservableField) obj, i2);
            case 13:
                return onChangeShareCount((ObservableField) obj, i2);
            case 14:
                return onChangeFooterVisible((ObservableInt) obj, i2);
            case 15:
                return onChangeHeaderVisible((ObservableInt) obj, i2);
            case 16:
                return onChangeTagList((ObservableList) obj, i2);
            case 17:
                return onChangeGiftBagLayout((IncludeGiftBagLayoutBinding) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Every handler has one shape: only field id 0, a change of the whole object, sets its bit,
     * and any other id returns false so nothing is rescheduled. Bits 2, 6 and 17 set by the
     * included-binding handlers keep hasPendingBindings true until the next pass clears them.
     */
    public final boolean onChangeLabelLayout(IncludeLabelLayoutBinding includeLabelLayoutBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3, the banner list, sets bit 3 (8).
     */
    public final boolean onChangeImageList(ObservableList<TopicImageItemVM> observableList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4, the game detail field, sets bit 4 (16), which reruns the name, score, portrait and
     * icon section.
     */
    public final boolean onChangeGameDetail(ObservableField<GameDetailBean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5, the field behind actionButton's visibility, sets bit 5 (32).
     */
    public final boolean onChangeSubscribeCount(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeInformationLayout(IncludeInformationLayoutBinding includeInformationLayoutBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeSubscribeText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeNameText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    public final boolean onChangeDescription(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 10 sets bit 10 (1024), the visibility of mBottomLayout.
     */
    public final boolean onChangeTopicCount(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 11 sets bit 11 (2048), the gift bag layout's visibility.
     */
    public final boolean onChangeReplyCount(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 12 sets bit 12 (4096), the information layout's visibility.
     */
    public final boolean onChangeLikeCount(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Slot 13 sets bit 13 (8192), shareLayout's visibility.
     */
    public final boolean onChangeShareCount(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    public final boolean onChangeFooterVisible(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    public final boolean onChangeHeaderVisible(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Slot 16, the topic list, sets bit 16 (65536).
     */
    public final boolean onChangeTagList(ObservableList<TaggedViewModel> observableList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    public final boolean onChangeTitleVisible(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeGiftBagLayout(IncludeGiftBagLayoutBinding includeGiftBagLayoutBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    public final boolean onChangeBannerVisible(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each included binding so their observers follow the same
        // lifecycle as this one's.
        super.setLifecycleOwner(lifecycleOwner);
        this.giftBagLayout.setLifecycleOwner(lifecycleOwner);
        this.labelLayout.setLifecycleOwner(lifecycleOwner);
        this.informationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 2 is the only one this binding accepts; setVm notifies the same id.
        if (2 != i) {
            return false;
        }
        setVm((GameDetailVM) obj);
        return true;
    }

    @Override // unnamed.IncludeGameDetailHeaderLayoutBinding
    public void setVm(@Nullable GameDetailVM gameDetailVM) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mVm = gameDetailVM;
        synchronized (this) {
            // Bit 18 meets every mask in executeBindings except the layout-manager check on bit 19
            // alone, so a new view model rereads and reregisters every field.
            this.mDirtyFlags |= 262144;
        }
        // Tells observers of this binding that variable 2 changed, then schedules the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
