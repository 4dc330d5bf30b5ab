/*
 * Binds a new-topic post screen's views to the state of a NewTopicPostVM. Setting the view model
 * or a change in one of its twelve observed fields sets bits in dirtyFlags and asks for a rebind.
 * executeBindings then reads the bits and pushes the matching values into the views. Bits 0 to 11
 * follow observed fields 0 to 11, bit 12 (4096) follows setVm, and bit 13 (8192) is set by
 * invalidateAll. Every update block also tests bits 12 or 13, so a new view model or a full
 * invalidation refreshes all bound views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.topic.NewTopicPostVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Adds three bound views to the ones held by TopicPostBindingBase and keeps the dirty-bit
 * bookkeeping for this layout.
 */
public class ActivityNewTopicPostBindingImpl extends TopicPostBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps plain view ids to their slots in the bindings array, so views without binding
     * expressions can still be reached through the base class fields.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Fills only slots 14 to 25; slots 0 to 13 hold the views that carry binding expressions,
        // and together they make up the 26 slots passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pick_media_button, 14);
        viewIdMap.put(R.id.upload_progress, 15);
        viewIdMap.put(R.id.content_scroll, 16);
        viewIdMap.put(R.id.cover_layout, 17);
        viewIdMap.put(R.id.cover_image, 18);
        viewIdMap.put(R.id.pick_video_button, 19);
        viewIdMap.put(R.id.save_draft_button, 20);
        viewIdMap.put(R.id.title_edit, 21);
        viewIdMap.put(R.id.content_edit, 22);
        viewIdMap.put(R.id.friend_button, 23);
        viewIdMap.put(R.id.game_button, 24);
        viewIdMap.put(R.id.discussion_button, 25);
    }

    // Bit set of pending binding updates; -1 marks everything dirty.
    public long dirtyFlags = -1L;
    /**
     * rootLayout, recyclerView and avatarView come from slots 0, 5 and 9 and are set in the
     * three-argument constructor after the base class gets its views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarView;

    public ActivityNewTopicPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 26 views into one array, with slots indexed as in viewIdMap, and
        // passes it to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, ActivityNewTopicPostBindingImpl.includedLayouts, ActivityNewTopicPostBindingImpl.viewIdMap));
    }

    public ActivityNewTopicPostBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        // The 12 tells the base class how many observable fields are tracked, which must match
        // local ids 0 to 11 in onFieldChange and executeBindings. Each argument is a cast of one
        // array slot, so the slot order here has to match the base constructor's parameters.
        super(bindingComponent, rootView, 12, (com.garvivan.forum.view.supertext.shape.ShapeTextView) objects[20], (com.garvivan.forum.view.ShapedImageView) objects[1], (androidx.appcompat.widget.AppCompatTextView) objects[2], (androidx.appcompat.widget.LinearLayoutCompat) objects[4], (com.garvivan.forum.view.ShapedImageView) objects[6], (androidx.recyclerview.widget.RecyclerView) objects[7], (androidx.constraintlayout.widget.ConstraintLayout) objects[17], (com.garvivan.forum.view.ShapedImageView) objects[18], (androidx.appcompat.widget.AppCompatImageView) objects[14], (androidx.appcompat.widget.AppCompatTextView) objects[11], (com.garvivan.forum.view.TopicPostRichEdittext) objects[22], (com.garvivan.forum.view.supertext.shape.ShapeTextView) objects[25], (androidx.constraintlayout.widget.ConstraintLayout) objects[12], (android.widget.ScrollView) objects[16], (com.garvivan.forum.view.supertext.shape.ShapeTextView) objects[23], (com.garvivan.forum.view.supertext.shape.ShapeTextView) objects[24], (com.garvivan.forum.view.supertext.shape.ShapeTextView) objects[13], (com.garvivan.forum.view.supertext.shape.ShapeTextView) objects[10], (androidx.appcompat.widget.AppCompatEditText) objects[21], (com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout) objects[8], (androidx.constraintlayout.widget.ConstraintLayout) objects[3], (androidx.appcompat.widget.AppCompatImageView) objects[19], (android.widget.ProgressBar) objects[15]);
        // Clears the tag that each bound view carried so mapBindings could find it; the same is
        // done for every view that executeBindings writes to.
        this.circleLabel.setTag(null);
        this.circleImage.setTag(null);
        this.platesView.setTag(null);
        this.placeholderView.setTag(null);
        this.imageList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) objects[5];
        this.recyclerView.setTag(null);
        this.avatarView = (androidx.appcompat.widget.AppCompatImageView) objects[9];
        this.avatarView.setTag(null);
        this.draftHint.setTag(null);
        this.imageLimitHint.setTag(null);
        this.noCircleHint.setTag(null);
        this.submitButton.setTag(null);
        this.videoView.setTag(null);
        this.videoProgress.setTag(null);
        setRootTag(rootView);
        // Called last so every view field is assigned before the first bind is scheduled.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by bit 13 alone; that is
            // enough because every update mask in executeBindings includes bit 13, and bit 13
            // alone also installs the layout managers.
            this.dirtyFlags = 0x2000L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration in executeBindings, so case n
        // handles the field registered under n (case 0 is placeholderVisible, 1 is plateItems, 8
        // is imageItems, 11 is circleVisible, and so on), regardless of the handler's name.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitleCount((ObservableInt) object, fieldId);
            }
            case 1: {
                return this.onChangeLoadingState((ObservableList<PlateItemViewModel>) object, fieldId);
            }
            case 2: {
                return this.onChangeSelectedTab((ObservableInt) object, fieldId);
            }
            case 3: {
                return this.onChangeContentCount((ObservableInt) object, fieldId);
            }
            case 4: {
                return this.onChangeSendState((ObservableInt) object, fieldId);
            }
            case 5: {
                return this.onChangeVisibleState((ObservableInt) object, fieldId);
            }
            case 6: {
                return this.onChangeDraftState((ObservableInt) object, fieldId);
            }
            case 7: {
                return this.onChangeCommentCount((ObservableInt) object, fieldId);
            }
            case 8: {
                return this.onChangeTopicData((ObservableList<TaggedViewModel>) object, fieldId);
            }
            case 9: {
                return this.onChangeLikeCount((ObservableInt) object, fieldId);
            }
            case 10: {
                return this.onChangeHasMore((ObservableField<Boolean>) object, fieldId);
            }
            case 11: {
                return this.onChangeReplyCount((ObservableInt) object, fieldId);
            }
        }
        // An unknown local id is not marked dirty, and false means no rebind is requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean handled = true;
        if (BR.vm == variableId) {
            this.setVm((NewTopicPostVM) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Like every handler below, it reacts only to property id 0, the id used when the whole
     * observable reports a change. It ORs in its one bit (here 2, for plateItems) and returns true
     * so a rebind follows; any other id returns false.
     */
    public final boolean onChangeLoadingState(ObservableList<PlateItemViewModel> observableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCommentCount(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeReplyCount(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHasMore(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleCount(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeContentCount(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLikeCount(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTopicData(ObservableList<TaggedViewModel> observableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectedTab(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibleState(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSendState(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDraftState(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    public void setVm(@Nullable NewTopicPostVM newTopicPostVM) {
        // The field is written before bit 4096 is set, so the next executeBindings reads the new
        // view model and re-registers every observed field against it.
        this.viewModel = newTopicPostVM;
        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(4);
        // The request goes through super, so the rebind is scheduled even though the bit was set
        // directly here.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Each local starts at its default, so 0 (View.VISIBLE) for visibilities and null or false
        // otherwise. A null view model or a null field leaves these defaults in place, and the
        // affected views are then shown, the lists get no items and the submit button is not
        // clickable.
        int videoVisibility = 0;
        int draftVisibility = 0;
        int progressVisibility = 0;
        int circleVisibility = 0;
        int placeholderVisibility = 0;
        int platesVisibility = 0;
        int noCircleVisibility = 0;
        int imageListVisibility = 0;
        int imageLimitVisibility = 0;
        ItemBinding imageItemBinding = null;
        ItemBinding listItemBinding = null;
        ObservableList listItems = null;
        ObservableList imageItems = null;
        BindingCommand avatarClickCommand = null;
        BindingRecyclerViewAdapter listAdapter = null;
        BindingRecyclerViewAdapter imageAdapter = null;
        boolean submitClickable = false;
        long dirty;
        // Takes the bits and clears them under the same lock the handlers use, so a change that
        // arrives while binding sets a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewTopicPostVM newTopicPostVM = this.viewModel;
        // 16383 covers bits 0 to 13, so this block runs whenever anything is dirty.
        if ((16383 & dirty) != 0L) {
            // Each mask is 12288 (bits 12 and 13) plus the field's own bit. For example, after a
            // placeholderVisible change dirty is 1, and 12289 & 1 is nonzero, while masks such as
            // 12292 & 1 are zero, so only placeholderView is refreshed.
            if ((12289 & dirty) != 0L) {
                ObservableInt observableInt;
                observableInt = newTopicPostVM != null ? newTopicPostVM.placeholderVisible : null;
                // Re-points the listener in slot 0 at the current observable, or detaches it when
                // the view model is null, so later changes call back into onFieldChange with local
                // id 0.
                updateRegistration(0, observableInt);
                if (observableInt != null) {
                    placeholderVisibility = observableInt.get();
                }
            }
            if ((12290 & dirty) != 0L) {
                if (newTopicPostVM != null) {
                    listItemBinding = newTopicPostVM.plateItemBinding;
                    listItems = newTopicPostVM.plateItems;
                    listAdapter = newTopicPostVM.plateAdapter;
                }
                // Registration follows the list itself, so adding or removing items triggers a
                // rebind; the item binding and adapter are plain fields and are re-read only on
                // this bit.
                updateRegistration(1, listItems);
            }
            if ((12292 & dirty) != 0L) {
                ObservableInt observableInt;
                observableInt = newTopicPostVM != null ? newTopicPostVM.imageListVisible : null;
                updateRegistration(2, observableInt);
                if (observableInt != null) {
                    imageListVisibility = observableInt.get();
                }
            }
            // resetCommand is a plain field with no registration, so only setVm or invalidateAll
            // (mask 12288) makes the click binding pick up a new value.
            if ((12288 & dirty) != 0L) {
                if (newTopicPostVM != null) {
                    avatarClickCommand = newTopicPostVM.resetCommand;
                }
            }
            if ((12296 & dirty) != 0L) {
                ObservableInt observableInt;
                observableInt = newTopicPostVM != null ? newTopicPostVM.platesVisible : null;
                updateRegistration(3, observableInt);
                if (observableInt != null) {
                    platesVisibility = observableInt.get();
                }
            }
            if ((12304 & dirty) != 0L) {
                ObservableInt observableInt;
                observableInt = newTopicPostVM != null ? newTopicPostVM.videoProgressVisible : null;
                updateRegistration(4, observableInt);
                if (observableInt != null) {
                    progressVisibility = observableInt.get();
                }
            }
            if ((12544 & dirty) != 0L) {
                if (newTopicPostVM != null) {
                    imageAdapter = newTopicPostVM.imageAdapter;
                    imageItemBinding = newTopicPostVM.imageItemBinding;
                    imageItems = newTopicPostVM.imageItems;
                }
                updateRegistration(8, imageItems);
            }
            if ((12320 & dirty) != 0L) {
                ObservableInt observableInt;
                observableInt = newTopicPostVM != null ? newTopicPostVM.draftHintVisible : null;
                updateRegistration(5, observableInt);
                if (observableInt != null) {
                    draftVisibility = observableInt.get();
                }
            }
            if ((12352 & dirty) != 0L) {
                ObservableInt observableInt;
                observableInt = newTopicPostVM != null ? newTopicPostVM.videoVisible : null;
                updateRegistration(6, observableInt);
                if (observableInt != null) {
                    videoVisibility = observableInt.get();
                }
            }
            if ((12416 & dirty) != 0L) {
                ObservableInt observableInt;
                observableInt = newTopicPostVM != null ? newTopicPostVM.noCircleVisible : null;
                updateRegistration(7, observableInt);
                if (observableInt != null) {
                    noCircleVisibility = observableInt.get();
                }
            }
            if ((12800 & dirty) != 0L) {
                ObservableInt observableInt;
                observableInt = newTopicPostVM != null ? newTopicPostVM.imageLimitVisible : null;
                updateRegistration(9, observableInt);
                if (observableInt != null) {
                    imageLimitVisibility = observableInt.get();
                }
            }
            if ((13312 & dirty) != 0L) {
                ObservableField<Boolean> observableField;
                observableField = newTopicPostVM != null ? newTopicPostVM.submitting : null;
                updateRegistration(10, observableField);
                // safeUnbox turns a missing field or a null Boolean into false, so the submit
                // button stays unclickable until submitting holds true.
                submitClickable = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
            }
            // 14336 is 12288 plus bit 11 (2048), the bit set for circleVisible.
            if ((14336L & dirty) != 0L) {
                ObservableInt observableInt;
                observableInt = newTopicPostVM != null ? newTopicPostVM.circleVisible : null;
                updateRegistration(11, observableInt);
                if (observableInt != null) {
                    circleVisibility = observableInt.get();
                }
            }
        }
        // From here on the views are written, using the same masks as the read blocks above so
        // that each view changes only when its source changed.
        if ((14336L & dirty) != 0L) {
            this.circleLabel.setVisibility(circleVisibility);
            // The label and the image share one value, so they are always shown or hidden
            // together.
            this.circleImage.setVisibility(circleVisibility);
        }
        if ((12296 & dirty) != 0L) {
            this.platesView.setVisibility(platesVisibility);
        }
        if ((12289 & dirty) != 0L) {
            this.placeholderView.setVisibility(placeholderVisibility);
        }
        if ((12292 & dirty) != 0L) {
            this.imageList.setVisibility(imageListVisibility);
        }
        // Only bit 13 installs the layout managers, so setVm alone (dirty 4096) does not replace
        // them; both lists get the same LayoutManagerFactory.linear(0, false) setup.
        if ((8192 & dirty) != 0L) {
            ImageViewBinder.setLayoutManager(this.imageList, LayoutManagerFactory.linear(0, false));
            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.linear(0, false));
        }
        if ((12544 & dirty) != 0L) {
            // Hands the item binding, the observed list and the view model's adapter to the list
            // binding helper; the three trailing nulls leave its remaining options unset.
            BindingRecyclerViewAdapters.setAdapter(this.imageList, imageItemBinding, imageItems, imageAdapter, null, null, null);
        }
        if ((12290 & dirty) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, listItemBinding, listItems, listAdapter, null, null, null);
        }
        if ((12288 & dirty) != 0L) {
            // The false argument goes to ViewClickBinder along with the reset command, and clicks
            // on avatarView run that command.
            ViewClickBinder.bindClickListener(this.avatarView, avatarClickCommand, false);
        }
        if ((12320 & dirty) != 0L) {
            this.draftHint.setVisibility(draftVisibility);
            // The submit button's visibility comes from draftHintVisible, so it is shown or hidden
            // together with the draft hint.
            this.submitButton.setVisibility(draftVisibility);
        }
        if ((12800 & dirty) != 0L) {
            this.imageLimitHint.setVisibility(imageLimitVisibility);
        }
        if ((12416 & dirty) != 0L) {
            this.noCircleHint.setVisibility(noCircleVisibility);
        }
        if ((13312 & dirty) != 0L) {
            // Runs after the visibility write above, so on a full rebind the button gets both its
            // visibility and its clickable state in the same pass.
            this.submitButton.setClickable(submitClickable);
        }
        if ((12352 & dirty) != 0L) {
            this.videoView.setVisibility(videoVisibility);
        }
        if ((12304 & dirty) != 0L) {
            // videoProgress has its own bit (16, videoProgressVisible), separate from videoView's
            // bit 64, so each can be shown or hidden on its own.
            this.videoProgress.setVisibility(progressVisibility);
        }
    }
}
