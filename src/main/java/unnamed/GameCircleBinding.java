/*
 * Binds a GameCircleVM to a layout with three sections, each a content view with a title whose
 * visibility comes from an ObservableInt on the view model, and feeds a RecyclerView from the view
 * model's item list. The observable callbacks and setVm only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, re-reads only the matching view model fields,
 * re-registers listeners at slots 0 to 3 and writes the views. The full-rebind bit set by
 * invalidateAll is the only path that installs the layout manager and the divider.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.ObservableScrollView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.main.GameCircleVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;

public class GameCircleBinding extends BaseGameCircleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the four views that have ids but no bindings to slots 7 to 10 of the array built by
        // mapBindings, after the root and the bound views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_row_bottom, 7);
        sViewsWithIds.put(R.id.circle_row_top, 8);
        sViewsWithIds.put(R.id.joined_row_bottom, 9);
        sViewsWithIds.put(R.id.joined_row_top, 10);
    }

    @NonNull
    public final ConstraintLayout mRoot;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-rebind bit 0x20.
     */
    public long mDirtyFlags = -1L;

    public GameCircleBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 11 is the size of the view array: slot 0 is the root, 1 to 6 are the bound views and
        // 7 to 10 are the ids above.
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    public GameCircleBinding(DataBindingComponent component, View root,
                              Object[] junk) {
        // The 4 is the number of observable slots, matching indices 0 to 3 used by
        // updateRegistration and onFieldChange; each cast relies on the layout placing that view
        // type in that slot.
        super(component, root, 4
                , (LinearLayout) junk[7], (LinearLayout) junk[8], (HorizontalScrollView) junk[4], (SuperText) junk[3],
                (LinearLayout) junk[9], (LinearLayout) junk[10], (ObservableScrollView) junk[6], (SuperText) junk[5],
                (RecyclerView) junk[2], (AppCompatTextView) junk[1]
        );

        this.horizontalScrollView.setTag(null);
        this.horizontalTitle.setTag(null);
        this.mRoot = (ConstraintLayout) junk[0];
        this.mRoot.setTag(null);
        this.scrollView.setTag(null);
        this.scrollTitle.setTag(null);
        this.recyclerView.setTag(null);
        this.listTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every view model field and
        // also runs the one-time RecyclerView setup.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so it alone
            // makes every block run and earlier bits add nothing.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a change is marked that executeBindings has not yet taken and cleared.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int index, final Object object, final int fieldId) {
        // The index is the slot given to updateRegistration, so slot 0 is emptyVisibility, 1
        // joinedVisibility, 2 circleItems and 3 listVisibility, whatever the handler names say;
        // any other slot returns false and marks nothing.
        switch (index) {
            case 0:
                return onChangeVmPostCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeVmFollow((ObservableInt) object, fieldId);
            case 2:
                return onChangeVmList((ObservableList<GameCircleItem>) object, fieldId);
            case 3:
                return onChangeVmUnread((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmPostCount(ObservableInt VmPostCount, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other field id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmList(ObservableList<GameCircleItem> VmList, int fieldId) {
        // A change reported by the list marks 0x4, which re-runs both the list read and the
        // adapter block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmUnread(ObservableInt VmUnread, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmFollow(ObservableInt VmFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModelChild is accepted; any other id returns false so the caller knows the
        // variable does not belong to this binding.
        if (BR.viewModelChild == variableId) {
            setVm((GameCircleVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable GameCircleVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x10 is in all four read masks, so a new view model re-reads every field and
            // moves every listener registration to the new observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a callback arriving while the views are being
            // written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmPostCountGone = 0;
        int vmFollowGone = 0;
        ObservableList<GameCircleItem> vmList = null;
        ObservableInt vmPostCount = null;
        ObservableInt vmFollow = null;
        // Read once into a local so the whole pass works against one view model even if setVm runs
        // meanwhile.
        GameCircleVM Vm = mVm;
        ItemBinding vmListItemBinding = null;
        ObservableInt vmUnread = null;
        int vmUnreadGone = 0;

        // 0x1..0x8 mark the observables 0..3 as changed, 0x10 a new vm, 0x20 a full rebind
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask is one slot bit plus the new-vm bit 0x10 and the full-rebind bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                if (Vm != null) {
                    vmPostCount = Vm.emptyVisibility;
                }
                // With a null view model the slot is registered with null, dropping the listener
                // on the previous observable, and the visibility stays 0, which is View.VISIBLE.
                updateRegistration(0, vmPostCount);

                if (vmPostCount != null) {
                    vmPostCountGone = vmPostCount.get();
                }
            }
            // Example: if only joinedVisibility changed, dirtyFlags is 0x2; 0x2 & 0x32 is
            // non-zero, so this read and the scrollView update run, while 0x31, 0x34 and 0x38 all
            // give 0 and those blocks are skipped.
            if ((dirtyFlags & 0x32L) != 0) {
                if (Vm != null) {
                    vmFollow = Vm.joinedVisibility;
                }
                updateRegistration(1, vmFollow);

                if (vmFollow != null) {
                    vmFollowGone = vmFollow.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (Vm != null) {
                    // The list and its item binding are read together under 0x4, so a list change
                    // also re-reads the item binding, but only the list itself is observed.
                    vmList = Vm.circleItems;
                    vmListItemBinding = Vm.circleItemBinding;
                }
                updateRegistration(2, vmList);

            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (Vm != null) {
                    vmUnread = Vm.listVisibility;
                }
                updateRegistration(3, vmUnread);

                if (vmUnread != null) {
                    vmUnreadGone = vmUnread.get();
                }
            }
        }
        // Pairing by slot: the horizontal scroll section follows listVisibility, the scroll
        // section follows joinedVisibility and the list section follows emptyVisibility; views
        // whose mask is clear keep their previous visibility.
        if ((dirtyFlags & 0x38L) != 0) {
            this.horizontalScrollView.setVisibility(vmUnreadGone);
            this.horizontalTitle.setVisibility(vmUnreadGone);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.scrollView.setVisibility(vmFollowGone);
            this.scrollTitle.setVisibility(vmFollowGone);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.recyclerView.setVisibility(vmPostCountGone);
            this.listTitle.setVisibility(vmPostCountGone);
        }
        // Runs only when bit 0x20 is set, that is after invalidateAll, not on a list change or a
        // new view model; it comes before the adapter block so the layout manager is in place when
        // the adapter is set.
        if ((dirtyFlags & 0x20L) != 0) {
            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.linear(0, false));
            this.recyclerView.addItemDecoration(DividerDecorations.createDividerDecoration().getItemDecoration(this.recyclerView));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs when the list slot, the view model or a full rebind is marked, passing the
            // current list and item binding to the library's adapter setter; the trailing nulls
            // leave its optional arguments unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmListItemBinding, vmList, null, null, null, null);
        }
    }


}
