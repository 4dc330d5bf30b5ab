/*
 * Binds a GameSearchAllVM to a layout with circle, game and topic sections: it sets section and
 * tab visibilities from ObservableInt fields, attaches three RecyclerView adapters, wires refresh
 * and tab click commands, and hands the same view model to two included layouts. Each observable
 * it reads is registered under a local id from 0 to 10. A change to one reaches onFieldChange, and
 * when fieldId is 0 the matching onChange method ORs one bit into mDirtyFlags. executeBindings,
 * scheduled through requestRebind, takes and clears those bits under the lock and updates only the
 * views whose masks match. setVm marks 0x800 and invalidateAll sets 0x1000, and between them they
 * reach every branch.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import com.garvivan.forum.BR;

public class GameSearchAllFragmentBinding extends GameSearchAllFragmentBindingBase {

    /**
     * Include map handed to mapBindings, sized to the same 17 slots as the bindings array the
     * second constructor reads.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Slot 2, contentLayout, hosts two included layouts whose bindings land in slots 15 and
        // 16; the constructor casts them to IncludeGameCircleItemBinding and
        // BaseGameSearchAllBinding.
        INCLUDES.setIncludes(
                2, new String[]{"include_game_circle_item", "include_game_item"},
                new int[]{15, 16},
                new int[]{com.garvivan.forum.R.layout.include_game_circle_item, com.garvivan.forum.R.layout.include_game_item});
        VIEW_ID_MAP = new SparseIntArray();
        // Views found by id rather than by binding tag; nestedScrollView goes to slot 14, which
        // reaches the super constructor as a plain View.
        VIEW_ID_MAP.put(com.garvivan.forum.R.id.nestedScrollView, 14);
    }

    /**
     * Pending-work bits: 0x1, 0x2, 0x4, 0x20, 0x100 and 0x400 are the six ObservableInt
     * visibilities; 0x10, 0x80 and 0x200 are the game, circle and topic item lists; 0x8 and 0x40
     * belong to local ids 3 and 6, whose objects are of the two included binding types; 0x800 is a
     * new view model and 0x1000 a full invalidate. The -1 start value is replaced by 0x1000 when
     * the constructor ends with invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Lets mapBindings collect the 17 tagged or id-mapped views and included bindings, then
     * continues in the array constructor below.
     */
    public GameSearchAllFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every branch below null-checks it, so a null view model leaves each local at
        // its default.
        com.garvivan.forum.viewmodel.game.GameSearchAllVM vm = this.viewModel;
        // A visibility local left at 0 because the view model or its observable is null reaches
        // setVisibility as 0, which is View.VISIBLE.
        int viewModelRelatedTopicSectionVisibleGet = 0;
        ObservableList<TopicItemVM> viewModelRelatedTopicItems = null;
        int viewModelGameSectionVisibleGet = 0;
        int viewModelGameSectionVisibilityGet = 0;
        int viewModelEmptyVisibleGet = 0;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<TopicItemVM> viewModelRelatedTopicAdapter = null;
        int viewModelCircleSectionVisibleGet = 0;
        int viewModelRelatedCircleSectionVisibleGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<GameViewModel> viewModelRelatedGameItem = null;
        ObservableList<CircleItemVM> viewModelRelatedCircleItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<TopicItemVM> viewModelRelatedTopicItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<CircleItemVM> viewModelRelatedCircleItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<GameViewModel> viewModelRelatedGameAdapter = null;
        ObservableList<GameViewModel> viewModelRelatedGameItems = null;
        BindingCommand viewModelSwitchTabTwoCommand = null;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand viewModelSwitchTabOneCommand = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CircleItemVM> viewModelRelatedCircleAdapter = null;

        // 0x1fb7 covers every bit except 0x8 and 0x40, so a pass flagged only by those two reads
        // nothing from the view model.
        if ((dirtyFlags & 0x1fb7) != 0) {
            // Topic list branch, entered for 0x200, 0x800 or 0x1000; adapter, item binding and
            // items are read together because the setAdapter call below takes all three.
            if ((dirtyFlags & 0x1a00) != 0) {
                if (vm != null) {
                    viewModelRelatedTopicItemBinding = vm.relatedTopicItemBinding;
                }
                if (vm != null) {
                    viewModelRelatedTopicAdapter = vm.relatedTopicAdapter;
                }
                if (vm != null) {
                    viewModelRelatedTopicItems = vm.relatedTopicItems;
                }
                // Ties the topic list to local id 9, so its changes come back through
                // onChangeVmListC as bit 0x200; re-registering after a view model swap points id 9
                // at the new list.
                updateRegistration(9, viewModelRelatedTopicItems);


            }
            // Runs on a full rebind, a new view model, or a change to relatedGameSectionVisibility (0x1).
            if ((dirtyFlags & 0x1801) != 0) {

                ObservableInt viewModelGameSectionVisibile = null;
                if (vm != null) {
                    viewModelGameSectionVisibile = vm.relatedGameSectionVisibility;
                }
                // Registered under local id 0 before get() is read; the value stays 0 if the field
                // is null.
                updateRegistration(0, viewModelGameSectionVisibile);


                if (viewModelGameSectionVisibile != null) {
                    viewModelGameSectionVisibleGet = viewModelGameSectionVisibile.get();
                }
            }
            // Circle-section branch: bit 0x2 from relatedCircleSectionVisibility, plus the view
            // model and full-rebind bits.
            if ((dirtyFlags & 0x1802) != 0) {

                ObservableInt viewModelRelatedCircleSectionVisibile = null;
                if (vm != null) {
                    viewModelRelatedCircleSectionVisibile = vm.relatedCircleSectionVisibility;
                }
                updateRegistration(1, viewModelRelatedCircleSectionVisibile);


                if (viewModelRelatedCircleSectionVisibile != null) {
                    viewModelRelatedCircleSectionVisibleGet = viewModelRelatedCircleSectionVisibile.get();
                }
            }
            // Bit 0x4, circleSectionVisibility, whose value later goes to the included circle
            // layout's root view.
            if ((dirtyFlags & 0x1804) != 0) {

                ObservableInt viewModelCircleSectionVisibile = null;
                if (vm != null) {
                    viewModelCircleSectionVisibile = vm.circleSectionVisibility;
                }
                updateRegistration(2, viewModelCircleSectionVisibile);


                if (viewModelCircleSectionVisibile != null) {
                    viewModelCircleSectionVisibleGet = viewModelCircleSectionVisibile.get();
                }
            }
            // Bit 0x10: the related game list, registered under id 4 so onChangeVmListA can flag
            // it.
            if ((dirtyFlags & 0x1810) != 0) {

                if (vm != null) {
                    viewModelRelatedGameAdapter = vm.relatedGameAdapter;
                }
                if (vm != null) {
                    viewModelRelatedGameItem = vm.relatedGameItemBinding;
                }
                if (vm != null) {
                    viewModelRelatedGameItems = vm.relatedGameItems;
                }
                updateRegistration(4, viewModelRelatedGameItems);


            }
            // Bit 0x80: the related circle list, registered under id 7 for onChangeVmListB.
            if ((dirtyFlags & 0x1880) != 0) {

                if (vm != null) {
                    viewModelRelatedCircleAdapter = vm.relatedCircleAdapter;
                }
                if (vm != null) {
                    viewModelRelatedCircleItemBinding = vm.relatedCircleItemBinding;
                }
                if (vm != null) {
                    viewModelRelatedCircleItems = vm.relatedCircleItems;
                }
                updateRegistration(7, viewModelRelatedCircleItems);


            }
            // The three commands are not observable, so they are read only when the view model
            // itself changes or on a full rebind.
            if ((dirtyFlags & 0x1800) != 0) {

                if (vm != null) {
                    viewModelSwitchTabOneCommand = vm.switchTabOneCommand;
                }
                if (vm != null) {
                    viewModelSwitchTabTwoCommand = vm.switchTabTwoCommand;
                }
                if (vm != null) {
                    viewModelRefreshCommand = vm.refreshCommand;
                }
            }
            // Bit 0x20, gameSectionVisibility, which drives the included game layout's root rather
            // than relatedGameSection.
            if ((dirtyFlags & 0x1820) != 0) {

                ObservableInt viewModelGameSectionVisibility = null;
                if (vm != null) {
                    viewModelGameSectionVisibility = vm.gameSectionVisibility;
                }
                updateRegistration(5, viewModelGameSectionVisibility);


                if (viewModelGameSectionVisibility != null) {
                    viewModelGameSectionVisibilityGet = viewModelGameSectionVisibility.get();
                }
            }
            // Bit 0x100, emptyVisibility, registered under id 8; its handler is onChangeVmCountB.
            if ((dirtyFlags & 0x1900) != 0) {

                ObservableInt viewModelEmptyVisibility = null;
                if (vm != null) {
                    viewModelEmptyVisibility = vm.emptyVisibility;
                }
                updateRegistration(8, viewModelEmptyVisibility);


                if (viewModelEmptyVisibility != null) {
                    viewModelEmptyVisibleGet = viewModelEmptyVisibility.get();
                }
            }
            // Bit 0x400, relatedTopicSectionVisibility, id 10, handled by onChangeVmCountD.
            if ((dirtyFlags & 0x1c00) != 0) {

                ObservableInt viewModelRelatedTopicSectionVisibility = null;
                if (vm != null) {
                    viewModelRelatedTopicSectionVisibility = vm.relatedTopicSectionVisibility;
                }
                updateRegistration(10, viewModelRelatedTopicSectionVisibility);


                if (viewModelRelatedTopicSectionVisibility != null) {
                    viewModelRelatedTopicSectionVisibleGet = viewModelRelatedTopicSectionVisibility.get();
                }
            }
        }
        // Layout managers use no view model data, so only a full invalidate (0x1000) sets them;
        // setVm alone keeps the existing ones.
        if ((dirtyFlags & 0x1000) != 0) {
            ImageViewBinder.setLayoutManager(this.relatedCircleRecycler, LayoutManagerFactory.grid(2));
            ImageViewBinder.setLayoutManager(this.relatedGameRecycler, LayoutManagerFactory.grid(2));
            ImageViewBinder.setLayoutManager(this.relatedTopicRecycler, LayoutManagerFactory.linear());
        }
        // Same mask as the circle list read above, so all three arguments are fresh whenever this
        // runs; with a null view model all three are null.
        if ((dirtyFlags & 0x1880) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.relatedCircleRecycler, viewModelRelatedCircleItemBinding, viewModelRelatedCircleItems, viewModelRelatedCircleAdapter, null, null, null);
        }
        // Visibility is applied to the include's root view, so the whole included circle layout
        // shows or hides.
        if ((dirtyFlags & 0x1804) != 0) {
            this.includeCircleItem.getRoot().setVisibility(viewModelCircleSectionVisibleGet);
        }
        // Both included layouts get this same view model; the refresh command is bound with null
        // as its second argument, and the tab clicks are bound with false.
        if ((dirtyFlags & 0x1800) != 0) {
            this.includeCircleItem.setVm(vm);
            this.includeGameItem.setVm(vm);
            RefreshCommandBinder.bind(this.refreshLayout, viewModelRefreshCommand, null);
            ViewClickBinder.bindClickListener(this.tabOne, viewModelSwitchTabOneCommand, false);
            ViewClickBinder.bindClickListener(this.tabTwo, viewModelSwitchTabTwoCommand, false);
        }
        // Rebinds the game recycler with the values read in the 0x1810 branch.
        if ((dirtyFlags & 0x1810) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.relatedGameRecycler, viewModelRelatedGameItem, viewModelRelatedGameItems, viewModelRelatedGameAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x1802) != 0) {
            // relatedCircleSectionVisibility also drives tabOne, so the tab hides with the circle
            // section.
            this.relatedCircleSection.setVisibility(viewModelRelatedCircleSectionVisibleGet);
            this.relatedCircleTitle.setVisibility(viewModelRelatedCircleSectionVisibleGet);
            this.tabOne.setVisibility(viewModelRelatedCircleSectionVisibleGet);
        }
        // Only the included game layout's root follows gameSectionVisibility.
        if ((dirtyFlags & 0x1820) != 0) {
            this.includeGameItem.getRoot().setVisibility(viewModelGameSectionVisibilityGet);
        }
        if ((dirtyFlags & 0x1801) != 0) {
            // relatedGameSectionVisibility likewise drives tabTwo and relatedGameMore.
            this.relatedGameSection.setVisibility(viewModelGameSectionVisibleGet);
            this.tabTwo.setVisibility(viewModelGameSectionVisibleGet);
            this.relatedGameMore.setVisibility(viewModelGameSectionVisibleGet);
        }
        // The topic section and its title share one visibility value.
        if ((dirtyFlags & 0x1c00) != 0) {
            this.relatedTopicSection.setVisibility(viewModelRelatedTopicSectionVisibleGet);
            this.relatedTopicTitle.setVisibility(viewModelRelatedTopicSectionVisibleGet);
        }
        // emptyView follows emptyVisibility alone; nothing here ties it to the list sizes.
        if ((dirtyFlags & 0x1900) != 0) {
            this.emptyView.setVisibility(viewModelEmptyVisibleGet);
        }
        // On a full rebind, the linear layout manager set above is already in place when this
        // adapter is attached.
        if ((dirtyFlags & 0x1a00) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.relatedTopicRecycler, viewModelRelatedTopicItemBinding, viewModelRelatedTopicItems, viewModelRelatedTopicAdapter, null, null, null);
        }
        // Runs the included bindings' pending work after setVm above has handed them the view
        // model, so they bind in the same pass.
        executeBindingsOn(this.includeCircleItem);
        executeBindingsOn(this.includeGameItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x1000 alone selects every branch that earlier
            // bits could.
            mDirtyFlags = 0x1000L;
        }
        // Included layouts keep their own flags and must be invalidated separately.
        this.includeCircleItem.invalidateAll();
        this.includeGameItem.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use; after that, either include
        // having work also counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCircleItem.hasPendingBindings()) {
            return true;
        }
        if (includeGameItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted; any other id returns false, and a value of the wrong type fails
        // the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garvivan.forum.viewmodel.game.GameSearchAllVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.garvivan.forum.viewmodel.game.GameSearchAllVM vm) {
        // The field is assigned before bit 0x800 is set under the lock, so a pass that takes that
        // bit reads the new view model.
        this.viewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Included bindings get the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeCircleItem.setLifecycleOwner(lifecycleOwner);
        this.includeGameItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration id to its handler; ids 3 and 6 carry the included binding types,
        // the rest the view model's observables.
        switch (localFieldId) {
            case 0:
                return onChangeVmIndexA((ObservableInt) object, fieldId);
            case 1:
                return onChangeVmCountC((ObservableInt) object, fieldId);
            case 2:
                return onChangeVmCountA((ObservableInt) object, fieldId);
            case 3:
                return onChangeVmTabState((BaseGameSearchAllBinding) object, fieldId);
            case 4:
                return onChangeVmListA((ObservableList<GameViewModel>) object, fieldId);
            case 5:
                return onChangeVmIndexB((ObservableInt) object, fieldId);
            case 6:
                return onChangeVmRecyclerState((IncludeGameCircleItemBinding) object, fieldId);
            case 7:
                return onChangeVmListB((ObservableList<CircleItemVM>) object, fieldId);
            case 8:
                return onChangeVmCountB((ObservableInt) object, fieldId);
            case 9:
                return onChangeVmListC((ObservableList<TopicItemVM>) object, fieldId);
            case 10:
                return onChangeVmCountD((ObservableInt) object, fieldId);
        }
        // An unknown local id sets no bit and reports no change.
        return false;
    }

    /**
     * fieldId 0 means the whole observable changed; any other id returns false and sets no bit.
     * Local id 0 is relatedGameSectionVisibility, bit 0x1.
     */
    public final boolean onChangeVmIndexA(ObservableInt VmIndexA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, relatedCircleSectionVisibility, bit 0x2.
     */
    public final boolean onChangeVmCountC(ObservableInt VmCountC, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, circleSectionVisibility, bit 0x4.
     */
    public final boolean onChangeVmCountA(ObservableInt VmCountA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, bit 0x8; because 0x1fb7 leaves out 0x8, this bit alone makes executeBindings
     * read nothing from the view model, though the include passes at its end still run.
     */
    public final boolean onChangeVmTabState(BaseGameSearchAllBinding VmTabState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, relatedGameItems, bit 0x10, which the 0x1810 branches read back and rebind.
     */
    public final boolean onChangeVmListA(ObservableList<GameViewModel> VmListA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, gameSectionVisibility, bit 0x20.
     */
    public final boolean onChangeVmIndexB(ObservableInt VmIndexB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6, bit 0x40, which is likewise outside 0x1fb7.
     */
    public final boolean onChangeVmRecyclerState(IncludeGameCircleItemBinding VmRecyclerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7, relatedCircleItems, bit 0x80.
     */
    public final boolean onChangeVmListB(ObservableList<CircleItemVM> VmListB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8, emptyVisibility, bit 0x100. Example: emptyVisibility changes, the flags become
     * 0x100, and only the 0x1900 branches run, reading the value and setting emptyView.
     */
    public final boolean onChangeVmCountB(ObservableInt VmCountB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9, relatedTopicItems, bit 0x200.
     */
    public final boolean onChangeVmListC(ObservableList<TopicItemVM> VmListC, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10, relatedTopicSectionVisibility, bit 0x400.
     */
    public final boolean onChangeVmCountD(ObservableInt VmCountD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives the slots from mapBindings; the 11 passed up matches local ids 0 to 10 in
     * onFieldChange.
     */
    public GameSearchAllFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (IncludeGameCircleItemBinding) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout) bindings[5]
                , (BaseGameSearchAllBinding) bindings[16]
                , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout) bindings[12]
                , (android.view.View) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        );
        // Clears the layout tags now that mapBindings has collected the views into fields.
        this.relatedCircleRecycler.setTag(null);
        // Registers the included circle binding as a child of this one.
        this.setContainedBinding(includeCircleItem);
        this.relatedGameRecycler.setTag(null);
        this.relatedCircleSection.setTag(null);
        this.setContainedBinding(includeGameItem);
        // Root and contentLayout are not passed to the superclass, so this class keeps them in its
        // own fields; slot 2 is the layout hosting both includes.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.relatedCircleTitle.setTag(null);
        this.tabOne.setTag(null);
        this.relatedGameSection.setTag(null);
        this.tabTwo.setTag(null);
        this.relatedGameMore.setTag(null);
        this.relatedTopicSection.setTag(null);
        this.relatedTopicTitle.setTag(null);
        this.relatedTopicRecycler.setTag(null);
        // Links the root view to this binding before the first invalidate.
        setRootTag(root);
        // Sets 0x1000 and requests the first full bind.
        invalidateAll();
    }
}
