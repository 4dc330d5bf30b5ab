/*
 * Binds the game-label include. It puts the detail's provider name on the provider text, gives
 * that text a click command, and shows or hides the tag flow layout and its label from one integer
 * field. Listeners on the view model's gameDetail and genreVisibility fields, and a new view
 * model, set bits in mDirtyFlags under the object lock. requestRebind() later leads to
 * executeBindings(), which takes the bits and updates only the views whose mask overlaps them.
 * Field registrations are redone on each pass, so a new view model moves the listeners to its own
 * fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * Dirty bits: 1 gameDetail, 2 genreVisibility, 4 view model set, 8 full rebind.
 */
public class IncludeLabelLayoutBindingImpl extends IncludeLabelLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones; the constructor's invalidateAll() replaces it with 8, the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Only game_label_title is found by id, into array slot 4; mapBindings fills the other
        // four slots from the views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_label_title, 4);
    }

    public IncludeLabelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the size of the bindings array, one slot per view cast in the next constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public IncludeLabelLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 reserves two field-listener slots: 0 for gameDetail and 1 for genreVisibility.
        super(bindingComponent, view, 2, (ZFlowLayout) bindings[3], (AppCompatTextView) bindings[2], (ShapeTextView) bindings[1], (AppCompatTextView) bindings[4]);
        // mapBindings has already placed these views in the array, so their tags are cleared.
        this.flowLayout.setTag(null);
        this.flowLabelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.providerText.setTag(null);
        setRootTag(view);
        // Queues a full first pass so every view gets its initial value.
        invalidateAll();
    }

    /**
     * Bit 8 is in every mask in executeBindings(), so the next pass rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bits already pending are dropped because bit 8 covers
            // all of them.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration(); returning true tells the
        // library that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onChangeGameDetail((ObservableField) object, fieldId);
            case 1:
                return this.onChangeCount((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeGameDetail(ObservableField<GameDetailBean> GameDetail, int fieldId) {
        // Only fieldId 0, a change of the whole field value, marks the binding dirty; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeCount(ObservableField<Integer> Count, int fieldId) {
        // Called for slot 1, which holds genreVisibility, and sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false and changes
        // nothing.
        if (BR.vm == variableId) {
            this.setViewModel((GameDetailVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 4 is in every mask in executeBindings(), so a new view model refreshes all views.
     */
    public void setViewModel(@Nullable GameDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change arriving during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingCommand viewModelUExportClick = null;
        int viewModelCountGetValueIntegerIntValueViewModelCountGetValueInteger = 0;
        Integer viewModelCountGetValueInteger = null;
        String gdGameDetailProviderName = null;
        GameDetailVM viewModel = this.mViewModel;
        ObservableField<GameDetailBean> gdGameDetail;
        GameDetailBean viewModelGameDetailGetValue;
        ObservableField<Integer> viewModelCount;
        // 15 covers all four bits; each inner block then runs only for its own mask.
        if ((dirtyFlags & 15L) != 0L) {
            // 13 = 8|4|1. Example: with only bit 2 set, 2 & 13 is 0, so the provider name is
            // neither read nor set.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    gdGameDetail = viewModel.gameDetail;
                } else {
                    gdGameDetail = null;
                }

                // Called even with null so slot 0 always follows the current view model's field;
                // null leaves the slot with no listener.
                this.updateRegistration(0, gdGameDetail);
                if (gdGameDetail != null) {
                    viewModelGameDetailGetValue = gdGameDetail.get();
                } else {
                    viewModelGameDetailGetValue = null;
                }

                if (viewModelGameDetailGetValue != null) {
                    // Stays null when the view model, field or bean is missing, and the provider
                    // text is then set with null.
                    gdGameDetailProviderName = viewModelGameDetailGetValue.providerName;
                }
            }

            // 14 = 8|4|2. The ObservableField read here is viewModel.genreVisibility, registered in slot 1.
            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    viewModelCount = viewModel.genreVisibility;
                } else {
                    viewModelCount = null;
                }

                this.updateRegistration(1, viewModelCount);
                if (viewModelCount != null) {
                    viewModelCountGetValueInteger = viewModelCount.get();
                }

                // A null Integer unboxes to 0, which is View.VISIBLE, so the layout and label stay
                // shown while the value is unset.
                viewModelCountGetValueIntegerIntValueViewModelCountGetValueInteger = ViewDataBinding.safeUnbox(viewModelCountGetValueInteger);
            }

            // 12 = 8|4: the command depends only on the view model, so a change to either field
            // never rebinds the click.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                viewModelUExportClick = viewModel.noopCommand;
            }
        }

        if ((dirtyFlags & 14L) != 0L) {
            // Both views get the same value, so they always show and hide together.
            flowLayout.setVisibility(viewModelCountGetValueIntegerIntValueViewModelCountGetValueInteger);
            this.flowLabelText.setVisibility(viewModelCountGetValueIntegerIntValueViewModelCountGetValueInteger);
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextBindingAdapter.setText(this.providerText, gdGameDetailProviderName);
        }

        if ((dirtyFlags & 12L) != 0L) {
            ViewClickBinder.bindClickListener(this.providerText, viewModelUExportClick, false);
        }

    }
}
