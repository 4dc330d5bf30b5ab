/*
 * Connects a download-management card layout to a GameManageVM, so that ten observable values on
 * the view model drive the text and visibility of the card's views. Each observable is tied to a
 * local field id from 0 to 9. A change to one of them sets the bit 1 << id in mDirtyFlags.
 * Replacing the view model sets 0x400, and a full invalidate sets 0x800. hasPendingBindings
 * reports whether any of these bits is set. executeBindings takes those bits and, for each group
 * whose mask matches, rereads the value from the view model, registers it for change callbacks and
 * writes it into its view. All changes to mDirtyFlags happen under synchronized(this).
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameManageVM;
import androidx.databinding.ObservableField;

public class GameManageBinding extends GameManageBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Holds one bit per local field id 0–9 (0x1 to 0x200), 0x400 for a new view model and 0x800
     * for a full refresh, so all twelve bits fit inside 0xFFF.
     */
    public long mDirtyFlags;
    @NonNull
    public final AppCompatImageView mboundView5;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.download_icon_layout, 7);
        viewsWithIds.put(R.id.back_icon_frame, 8);
        viewsWithIds.put(R.id.back_icon, 9);
        viewsWithIds.put(R.id.front_icon_frame, 10);
        viewsWithIds.put(R.id.front_icon, 11);
        viewsWithIds.put(R.id.middle_icon_frame, 12);
        viewsWithIds.put(R.id.middle_icon, 13);
        viewsWithIds.put(com.liulishuo.okdownload.R.id.guideline, 14);
        viewsWithIds.put(com.huawei.updatesdk.R.id.divider, 15);
        viewsWithIds.put(R.id.download_layout, 16);
        viewsWithIds.put(R.id.download_button, 17);
        viewsWithIds.put(R.id.complete_view, 18);
    }

    public GameManageBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 19 is the total number of view slots: indices 0–6 are views found through their binding
        // tags, and 7–18 come from viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, GameManageBinding.includes, GameManageBinding.viewsWithIds));
    }

    public GameManageBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 10 passed to the base class is the number of local field ids, matching cases 0–9 in
        // onFieldChange.
        super(dataBindingComponent, view, 10, (View)array[15], (AppCompatTextView)array[4], (ProgressBar)array[17], (ShapeRelativeLayout)array[16], (AppCompatTextView)array[1], (AppCompatTextView)array[2], (AppCompatTextView)array[3], (AppCompatTextView)array[6], (CardView)array[0], (LinearLayoutCompat)array[7], (Guideline)array[14], (CardView)array[8], (CardView)array[10], (CardView)array[12], (ImageView)array[9], (ImageView)array[11], (ImageView)array[13], (ShapeTextView)array[18]);
        // All bits stay set while the constructor runs, so hasPendingBindings reports true;
        // invalidateAll below replaces this with the single full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views.
        this.countText.setTag((Object)null);
        this.hintText.setTag((Object)null);
        this.title.setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.taskCountText.setTag((Object)null);
        this.topLayout.setTag((Object)null);
        (this.mboundView5 = (AppCompatImageView)array[5]).setTag((Object)null);
        // Attaches this binding to the root view so it can later be found from that view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, and every mask in executeBindings includes it (0xC01, 0xD00, 0xE00,
            // and so on), so the next pass rereads and rewrites every view. Plain assignment also
            // drops any pending field bits, because the full refresh covers them.
            this.mDirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Turns a change callback for a local field id into the dirty bit 1 << id and returns true
        // so a rebind is scheduled. For example, id 8 sets 0x100, which mask 0xD00 later turns
        // into a reread of listVisibility. Unknown ids return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 9: {
                return this.onChangeVmFooterText((ObservableField)object, fieldId);
            }
            case 8: {
                return this.onChangeVmFlagCount((ObservableInt)object, fieldId);
            }
            case 7: {
                return this.onChangeVmNoticeText((ObservableField)object, fieldId);
            }
            case 6: {
                return this.onChangeVmStatusText((ObservableField)object, fieldId);
            }
            case 5: {
                return this.onChangeVmPendingCount((ObservableInt)object, fieldId);
            }
            case 4: {
                return this.onChangeVmBadgeCount((ObservableInt)object, fieldId);
            }
            case 3: {
                return this.onChangeVmSubtitle((ObservableField)object, fieldId);
            }
            case 2: {
                return this.onChangeVmTitle((ObservableField)object, fieldId);
            }
            case 1: {
                return this.onChangeVmSelectedCount((ObservableInt)object, fieldId);
            }
            case 0: {
                return this.onChangeVmTotalCount((ObservableInt)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable id 2 is the only variable this layout binds, and it is the same id sent through
        // notifyPropertyChanged in setVm. Any other id returns false so the caller knows it was
        // not consumed.
        if (2 != variableId) {
            return false;
        }
        this.setVm((GameManageVM)variable);
        return true;
    }

    @Override
    public void setVm(@Nullable final GameManageVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // Each mask in executeBindings includes 0x400, so a new view model, or null, makes
            // every group reread its value and re-register.
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * 各种字段的变化
     */

    public final boolean onChangeVmFooterText(final ObservableField<String> observableField, final int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField and ObservableInt send on
        // set. Any other property id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
            return true;
        }
    }

    /**
     * Local field 8 maps to bit 0x100. In executeBindings that bit sits inside mask 0xD00, which
     * controls listVisibility and the taskCountText view's visibility.
     */
    public final boolean onChangeVmFlagCount(final ObservableInt observableInt, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
            return true;
        }
    }

    /**
     * Local field 7 maps to bit 0x80, which is inside mask 0xC80 (statusText into the hintText
     * view).
     */
    public final boolean onChangeVmNoticeText(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    /**
     * Local field 6 maps to bit 0x40, which is inside mask 0xC40 (actionText into the statusText
     * view).
     */
    public final boolean onChangeVmStatusText(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Local field 5 maps to bit 0x20, which is inside mask 0xC20 (actionVisibility on topLayout).
     */
    public final boolean onChangeVmPendingCount(final ObservableInt observableInt, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Local field 4 maps to bit 0x10, which is inside mask 0xC10 (progressVisibility on title).
     */
    public final boolean onChangeVmBadgeCount(final ObservableInt observableInt, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Local field 3 maps to bit 0x8, which is inside mask 0xC08 (speedText into title).
     */
    public final boolean onChangeVmSubtitle(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Local field 2 maps to bit 0x4, which is inside mask 0xC04 (taskCountText into the countText
     * view).
     */
    public final boolean onChangeVmTitle(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Local field 1 maps to bit 0x2, which is inside mask 0xC02 (hintVisibility on mboundView5).
     */
    public final boolean onChangeVmSelectedCount(final ObservableInt observableInt, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Local field 0 maps to bit 0x1, which is inside mask 0xC01 (startVisibility on the countText
     * view).
     */
    public final boolean onChangeVmTotalCount(final ObservableInt observableInt, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * 各种字段绑定数据
     */

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside the lock. A change that arrives while views are
        // being written then sets a fresh bit for the next pass, and it is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once, so a single pass never mixes values from two different view
        // models.
        final GameManageVM vm = this.mVm;
        int startVisibilityValue;
        int hintVisibilityValue;
        String speedTextValue;
        int progressVisibilityValue;
        int actionVisibilityValue;
        String actionTextValue;
        String statusTextValue;
        int listVisibilityValue;
        String countTextValue;
        BindingCommand openDownloadCommand;
        String taskCountTextValue;
        // 0xFFF covers all twelve dirty bits. When none is set, every value takes its default and
        // none of the apply steps below runs.
        if ((dirtyFlags & 0xFFFL) != 0x0L) {
            // Each value group uses a mask made of its own field bit plus 0xC00 (new view model or
            // full refresh). For example, after setVm the flags are 0x400, 0x400 & 0xC01 is
            // nonzero, so startVisibility is reread even though its own bit 0x1 is clear.
            if ((dirtyFlags & 0xC01L) != 0x0L) {
                ObservableInt startVisibility;
                if (vm != null) {
                    startVisibility = vm.startVisibility;
                } else {
                    startVisibility = null;
                }
                // Ties local field id 0 to this observable, so later changes come back through
                // onFieldChange; passing null drops the tie when there is no view model.
                this.updateRegistration(0, startVisibility);
                if (startVisibility != null) {
                    startVisibilityValue = startVisibility.get();
                } else {
                    // With no view model the visibility value falls back to 0, which is
                    // View.VISIBLE.
                    startVisibilityValue = 0;
                }
            } else {
                startVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xC02L) != 0x0L) {
                ObservableInt hintVisibility;
                if (vm != null) {
                    hintVisibility = vm.hintVisibility;
                } else {
                    hintVisibility = null;
                }
                this.updateRegistration(1, hintVisibility);
                if (hintVisibility != null) {
                    hintVisibilityValue = hintVisibility.get();
                } else {
                    hintVisibilityValue = 0;
                }
            } else {
                hintVisibilityValue = 0;
            }
            // openDownloadCommand is a plain field, not an observable, so it has no field bit and
            // is refreshed only by 0xC00.
            if ((dirtyFlags & 0xC00L) != 0x0L && vm != null) {
                openDownloadCommand = vm.openDownloadCommand;
            } else {
                openDownloadCommand = null;
            }
            if ((dirtyFlags & 0xC04L) != 0x0L) {
                ObservableField<String> taskCountText;
                if (vm != null) {
                    taskCountText = vm.taskCountText;
                } else {
                    taskCountText = null;
                }
                this.updateRegistration(2, taskCountText);
                if (taskCountText != null) {
                    taskCountTextValue = taskCountText.get();
                } else {
                    taskCountTextValue = null;
                }
            } else {
                taskCountTextValue = null;
            }
            if ((dirtyFlags & 0xC08L) != 0x0L) {
                ObservableField<String> speedText;
                if (vm != null) {
                    speedText = vm.speedText;
                } else {
                    speedText = null;
                }
                this.updateRegistration(3, speedText);
                if (speedText != null) {
                    speedTextValue = speedText.get();
                } else {
                    speedTextValue = null;
                }
            } else {
                speedTextValue = null;
            }
            if ((dirtyFlags & 0xC10L) != 0x0L) {
                ObservableInt progressVisibility;
                if (vm != null) {
                    progressVisibility = vm.progressVisibility;
                } else {
                    progressVisibility = null;
                }
                this.updateRegistration(4, progressVisibility);
                if (progressVisibility != null) {
                    progressVisibilityValue = progressVisibility.get();
                } else {
                    progressVisibilityValue = 0;
                }
            } else {
                progressVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xC20L) != 0x0L) {
                ObservableInt actionVisibility;
                if (vm != null) {
                    actionVisibility = vm.actionVisibility;
                } else {
                    actionVisibility = null;
                }
                this.updateRegistration(5, actionVisibility);
                if (actionVisibility != null) {
                    actionVisibilityValue = actionVisibility.get();
                } else {
                    actionVisibilityValue = 0;
                }
            } else {
                actionVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xC40L) != 0x0L) {
                ObservableField<String> actionText;
                if (vm != null) {
                    actionText = vm.actionText;
                } else {
                    actionText = null;
                }
                this.updateRegistration(6, actionText);
                if (actionText != null) {
                    actionTextValue = actionText.get();
                } else {
                    actionTextValue = null;
                }
            } else {
                actionTextValue = null;
            }
            if ((dirtyFlags & 0xC80L) != 0x0L) {
                ObservableField<String> statusText;
                if (vm != null) {
                    statusText = vm.statusText;
                } else {
                    statusText = null;
                }
                this.updateRegistration(7, statusText);
                if (statusText != null) {
                    statusTextValue = statusText.get();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            // 0xD00 combines field bit 0x100 with 0xC00. Its value is applied to the taskCountText
            // view's visibility.
            if ((dirtyFlags & 0xD00L) != 0x0L) {
                ObservableInt listVisibility;
                if (vm != null) {
                    listVisibility = vm.listVisibility;
                } else {
                    listVisibility = null;
                }
                this.updateRegistration(8, listVisibility);
                if (listVisibility != null) {
                    listVisibilityValue = listVisibility.get();
                } else {
                    listVisibilityValue = 0;
                }
            } else {
                listVisibilityValue = 0;
            }
            // 0xE00 combines field bit 0x200 with 0xC00. The view model's countText is written
            // into the taskCountText view.
            if ((dirtyFlags & 0xE00L) != 0x0L) {
                ObservableField<String> countText;
                if (vm != null) {
                    countText = vm.countText;
                } else {
                    countText = null;
                }
                this.updateRegistration(9, countText);
                if (countText != null) {
                    countTextValue = countText.get();
                } else {
                    countTextValue = null;
                }
            } else {
                countTextValue = null;
            }
        } else {
            countTextValue = null;
            listVisibilityValue = 0;
            openDownloadCommand = null;
            startVisibilityValue = 0;
            speedTextValue = null;
            actionVisibilityValue = 0;
            actionTextValue = null;
            hintVisibilityValue = 0;
            taskCountTextValue = null;
            progressVisibilityValue = 0;
            statusTextValue = null;
        }
        // Each view write is guarded by exactly the mask that computed its value, so the defaults
        // above are never written. The view model's taskCountText string goes into the countText
        // view through TextBindingAdapter.setText.
        if ((dirtyFlags & 0xC04L) != 0x0L) {
            TextBindingAdapter.setText(this.countText, taskCountTextValue);
        }
        if ((dirtyFlags & 0xC01L) != 0x0L) {
            this.countText.setVisibility(startVisibilityValue);
        }
        if ((dirtyFlags & 0xC80L) != 0x0L) {
            // The view model's statusText is shown in the hintText view.
            TextBindingAdapter.setText(this.hintText, statusTextValue);
        }
        if ((dirtyFlags & 0xC08L) != 0x0L) {
            // The view model's speedText is shown in the title view, whose visibility comes from
            // progressVisibility below.
            TextBindingAdapter.setText(this.title, speedTextValue);
        }
        if ((dirtyFlags & 0xC10L) != 0x0L) {
            this.title.setVisibility(progressVisibilityValue);
        }
        if ((dirtyFlags & 0xC40L) != 0x0L) {
            // The view model's actionText is shown in the statusText view.
            TextBindingAdapter.setText(this.statusText, actionTextValue);
        }
        if ((dirtyFlags & 0xE00L) != 0x0L) {
            TextBindingAdapter.setText(this.taskCountText, countTextValue);
        }
        if ((dirtyFlags & 0xD00L) != 0x0L) {
            this.taskCountText.setVisibility(listVisibilityValue);
        }
        if ((dirtyFlags & 0xC20L) != 0x0L) {
            this.topLayout.setVisibility(actionVisibilityValue);
        }
        if ((dirtyFlags & 0xC00L) != 0x0L) {
            // Rebinds the topLayout click to openDownloadCommand only when the view model is
            // replaced or fully invalidated; a null view model passes a null command.
            ViewClickBinder.bindClickListener(this.topLayout, openDownloadCommand, false);
        }
        if ((dirtyFlags & 0xC02L) != 0x0L) {
            // The image view in slot 5 is shown or hidden by the view model's hintVisibility.
            this.mboundView5.setVisibility(hintVisibilityValue);
        }
    }
}
