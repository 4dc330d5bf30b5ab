/*
 * Binds a GameEvaluateVM to the game evaluation screen. Four observed slots (empty-state
 * visibility, the list items, the included game info and list visibility) and setVm set bits in
 * mDirtyFlags. requestRebind then leads to executeBindings, which takes and clears the bits and
 * redoes only the bindings whose mask they match. The vm supplies the list's adapter and items,
 * the visibility of the list and of the empty container, and the click commands of the filter
 * text, avatar and title. The included game info binding is invalidated, checked, given the
 * lifecycle owner and the vm, and executed together with this one.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameEvaluateVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;

public class FragmentGameEvaluateLayoutBindingImpl  extends FragmentGameEvaluateLayoutBinding  {

    public FragmentGameEvaluateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of binding slots. Indices 0 to 7 come from tagged views and the
        // include, and indices 8 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentGameEvaluateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, which match the ids handled in onFieldChange.
        super(bindingComponent, root, 4
                , (com.flyco.tablayout.SegmentTabLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.garvivan.forum.view.ScrollLoadRecyclerView) bindings[5]
                , (com.garvivan.forum.view.supertext.shape.ShapeTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.garvivan.forum.view.supertext.CircleImageView) bindings[2]
                , (GameInfoBinding) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[8]
                , (com.garvivan.forum.view.RatingBar) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        );
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        this.avatarImage.setTag(null);
        // bindings[0] is the root view, the scroll container.
        this.nestedScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScroll.setTag(null);
        setContainedBinding(this.gameInfo);
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start flags with the full-pass bit 0x20, so the
        // first pass sets every binding.
        invalidateAll();
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These static fields are filled when the class loads, before any constructor runs, even
        // though they are written after it. Slot 1 (rootLayout) holds the included layout at index
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            1, new String[] {"layout_game_evaluate_my"}, new int[] {7}, new int[] {R.layout.layout_game_evaluate_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 8);
        sViewsWithIds.put(R.id.rating_bar, 9);
        sViewsWithIds.put(R.id.game_introduction, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroll;
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.emptyVisible
        flag 1 (0x2L): vm.comments
        flag 2 (0x4L): gameInfo
        flag 3 (0x8L): vm.listVisible
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
      flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests, and it is the only bit
                // that installs the layout manager. The 0x4 game-info bit is in none of those
                // masks.
                mDirtyFlags = 0x20L;
        }
        gameInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding counts as pending here, because executeBindings
        // runs it.
        if (gameInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId
            , Object mObj
            , int mFieldId) {
        // Each handler marks its bit only for field id 0, the whole object, and otherwise returns
        // false, so no rebind is scheduled.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeVmEmptyVisible((androidx.databinding.ObservableInt) mObj, mFieldId);
            case 1 :
                return onChangeVmComments((ObservableList) mObj, mFieldId);
            case 2 :
                return onChangeIncludeLayout((GameInfoBinding) mObj, mFieldId);
            case 3 :
                return onChangeVmListVisible((androidx.databinding.ObservableInt) mObj, mFieldId);
        }
        return false;
    }
    public final boolean onChangeVmEmptyVisible(androidx.databinding.ObservableInt VmEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmComments(ObservableList<ShareEvent> VmComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which selects none of this binding's own updates; the pass it triggers only ends
     * by running the included binding.
     */
    public final boolean onChangeIncludeLayout(GameInfoBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmListVisible(androidx.databinding.ObservableInt VmListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garvivan.forum.viewmodel.game.GameEvaluateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garvivan.forum.viewmodel.game.GameEvaluateVM Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Every vm-reading mask includes 0x10, so each value is read again and each
            // registration moves to the new vm's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so changes made during the pass set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameEvaluateVM vm = viewModel;
        int vmEmptyVisibleGet;
        BindingCommand vmWriteCommand;
        BindingCommand vmFilterCommand;
        int vmListVisibleGet;
        ItemBinding vmCommentsItemBinding;
        BindingRecyclerViewAdapter vmCommentsAdapter;
        ObservableList vmComments;

        // 0x3b covers every bit except 0x4. If only the game info changed, no vm field is read and
        // every local becomes null or 0.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt vmEmptyVisible;
                if (vm != null) {
                    // read vm.emptyVisible
                    vmEmptyVisible = vm.emptyVisible;
                } else {
                    vmEmptyVisible = null;
                }
                // Registers slot 0 on the current ObservableInt, or drops it when vm is null, so
                // later set() calls return as bit 0x1.
                updateRegistration(0, vmEmptyVisible);
                if (vmEmptyVisible != null) {
                    // read vm.emptyVisible.get()
                    vmEmptyVisibleGet = vmEmptyVisible.get();
                } else {
                    // A missing vm or field gives 0, which setVisibility reads as View.VISIBLE.
                    vmEmptyVisibleGet = 0;
                }
            } else {
                vmEmptyVisibleGet = 0;
            }
            // Example: an emptyVisible change sets only 0x1. 0x1 & 0x30 is zero, so the commands
            // stay null here and the click bindings below are skipped, which leaves the current
            // listeners in place.
            if ((dirtyFlags & 0x30L) != 0 && vm != null) {
                // read vm.writeCommand
                vmWriteCommand = vm.writeCommand;
                // read vm.filterCommand
                vmFilterCommand = vm.filterCommand;
            } else {
                vmWriteCommand = null;
                vmFilterCommand = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.comments
                    vmComments = vm.evaluateItems;
                    // read vm.commentsItemBinding
                    vmCommentsItemBinding = vm.itemBinding;
                    // read vm.commentsAdapter
                    vmCommentsAdapter = vm.adapter;
                } else {
                    vmCommentsItemBinding = null;
                    vmCommentsAdapter = null;
                    vmComments = null;
                }
                // Watches the list, so item changes return through onChangeVmComments as bit 0x2
                // and the adapter is rebound.
                updateRegistration(1, vmComments);
            } else {
                vmCommentsItemBinding = null;
                vmCommentsAdapter = null;
                vmComments = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableInt vmListVisible;
                if (vm != null) {
                    // read vm.listVisible
                    vmListVisible = vm.listVisible;
                } else {
                    vmListVisible = null;
                }
                updateRegistration(3, vmListVisible);
                if (vmListVisible != null) {
                    // read vm.listVisible.get()
                    vmListVisibleGet = vmListVisible.get();
                } else {
                    vmListVisibleGet = 0;
                }
            } else {
                vmListVisibleGet = 0;
            }
        } else {
            vmWriteCommand = null;
            vmFilterCommand = null;
            vmCommentsItemBinding = null;
            vmComments = null;
            vmCommentsAdapter = null;
            vmEmptyVisibleGet = 0;
            vmListVisibleGet = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full pass installs the layout manager; a new vm keeps the current one.
            ImageViewBinder.bindLayoutManager(this.recyclerView, LayoutManagerFactory.create());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.recyclerView.setVisibility(vmListVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmCommentsItemBinding, vmComments, vmCommentsAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The filter text runs filterCommand, while the avatar and the title both run
            // writeCommand.
            ViewClickBinder.bindClickListener(this.textView, vmFilterCommand, false);
            ViewClickBinder.bindClickListener(this.avatarImage, vmWriteCommand, false);
            // Hands the vm to the included game info before that binding runs its own pass at the
            // end.
            this.gameInfo.setVm(vm);
            ViewClickBinder.bindClickListener(this.titleText, vmWriteCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The container follows emptyVisible and the list follows listVisible, so the vm sets
            // both sides of the empty state on its own.
            this.container.setVisibility(vmEmptyVisibleGet);
        }
        executeBindingsOn(gameInfo);
    }
}
