/*
 * Binds the reservation gift bag section of a game detail to GameDetailVM. That covers two
 * RecyclerViews fed from observable lists through bindingcollectionadapter, the welfare button
 * text, a formatted subscribe count, three visibilities and three click commands. Each of the
 * seven registered observables (slots 0 to 6) owns one bit from 0x1 to 0x40; 0x80 marks a new vm
 * and 0x100 a full pass from invalidateAll(). executeBindings() takes and clears the flags under
 * the lock, reads only what the set bits need, moves the listeners with updateRegistration(), and
 * writes the matching views. The layout managers are set only when 0x100 is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

public class IncludeGiftBagLayoutBindingImpl extends IncludeGiftBagLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final ShapeConstraintLayout mRootView;
    /**
     * Slot 3. It receives the welfareItems list, the linear(0, false) layout manager and the
     * singleAwardVisibility value.
     */
    @NonNull
    public final RecyclerView mRecyclerView;
    /**
     * Slot 4. Its visibility follows loginHintVisibility.
     */
    @NonNull
    public final AppCompatTextView mCountView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_more, 7);
    }
    /**
     * All bits are set at construction; invalidateAll() in the constructor then replaces them with
     * 0x100.
     */
    public long mDirtyFlags = -1L;
    public IncludeGiftBagLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the view array length, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public IncludeGiftBagLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed slots, 0 to 6. The views are giftButton from slot 5, llMore
        // from 7, welfareRecycler from 2, subscribeButton from 6 and subscribeCountButton from 1.
        super(bindingComponent, root, 7
                , (ShapeTextView) bindings[5]
                , (LinearLayoutCompat) bindings[7]
                , (RecyclerView) bindings[2]
                , (ShapeTextView) bindings[6]
                , (ShapeTextView) bindings[1]
                );
        this.giftButton.setTag(null);
        this.mRootView = (ShapeConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[3];
        this.mRecyclerView.setTag(null);
        this.mCountView = (AppCompatTextView) bindings[4];
        this.mCountView.setTag(null);
        this.welfareRecycler.setTag(null);
        this.subscribeButton.setTag(null);
        this.subscribeCountButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 lies inside every mask in executeBindings(), so
                // this one bit forces every step.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((GameDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable GameDetailVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x80 is in every mask except the 0x100 layout manager step, so a new vm, including
            // null, rebinds everything except the layout managers.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 welfareItems, 1 welfare, 2 gameDetail, 3
        // loginHintVisibility, 4 singleAwardVisibility, 5 welfareVisibility, 6 awardItems.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWelfareItems((ObservableList<GameWelfareItem>) object, fieldId);
            case 1 :
                return onChangeVmWelfare((ObservableField<GaneWelfareBean>) object, fieldId);
            case 2 :
                return onChangeVmGameDetail((ObservableField<GameDetailBean>) object, fieldId);
            case 3 :
                return onChangeVmSubscribeVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmRecyclerVisibility((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeVmWelfareVisibility((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeVmAwardItems((ObservableList<AwardItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * List listeners report with field id 0, so any insert, removal or item change sets 0x1 and
     * the welfare adapter is applied again.
     */
    public final boolean onChangeVmWelfareItems(ObservableList<GameWelfareItem> VmWelfareItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmWelfare(ObservableField<GaneWelfareBean> VmWelfare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmGameDetail(ObservableField<GameDetailBean> VmGameDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bound to slot 3, which holds vm.loginHintVisibility, and drives mCountView.
     */
    public final boolean onChangeVmSubscribeVisibility(ObservableInt VmSubscribeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bound to slot 4, vm.singleAwardVisibility, an ObservableField<Integer> rather than an
     * ObservableInt.
     */
    public final boolean onChangeVmRecyclerVisibility(ObservableField<Integer> VmRecyclerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmWelfareVisibility(ObservableField<Integer> VmWelfareVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-applies the award list to welfareRecycler.
     */
    public final boolean onChangeVmAwardItems(ObservableList<AwardItemViewModel> VmAwardItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameDetailVM Vm = vm;
        // These defaults reach the views only when a step runs with a null vm or a null field. A
        // step whose mask misses also skips its write.
        String vmWelfareGetGameGiftSubscribeButtonText = null;
        int vmSubscribeVisibility = 0;
        BindingCommand vmDivideIntoCommand = null;
        BindingCommand vmSubscribeCountCommand = null;
        int vmRecyclerVisibility = 0;
        int vmWelfareVisibility = 0;
        ObservableList vmAwardItems = null;
        ObservableList vmWelfareItems = null;
        BindingRecyclerViewAdapter vmWelfareItemsBinder = null;
        ItemBinding vmWelfareItemsItemBinding = null;
        BindingCommand vmGiftPackCommand = null;
        BindingRecyclerViewAdapter vmAwardItemsBinder = null;
        String vmSubscribeCountText = null;
        ItemBinding vmAwardItemsItemBinding = null;

        // each bit of dirtyFlags marks one observable of the view model, 0x80 the view model itself
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 covers a full pass, a new vm or a list change. The list, adapter and item
            // binding are read together so the adapter gets a consistent set; only the list is
            // observed.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (Vm != null) {
                    vmWelfareItems = Vm.welfareItems;
                    vmWelfareItemsBinder = Vm.welfareAdapter;
                    vmWelfareItemsItemBinding = Vm.welfareItemBinding;
                }
                updateRegistration(0, vmWelfareItems);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // A null at any step leaves the button text null.
                    ObservableField<GaneWelfareBean> vmWelfare = null;
                    if (Vm != null) {
                        vmWelfare = Vm.welfare;
                }
                updateRegistration(1, vmWelfare);

                GaneWelfareBean vmWelfareGet = null;
                if (vmWelfare != null) {
                    vmWelfareGet = vmWelfare.get();
                }
                if (vmWelfareGet != null) {
                    vmWelfareGetGameGiftSubscribeButtonText = vmWelfareGet.gameGiftSubscribeButtonText();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    ObservableField<GameDetailBean> vmGameDetail = null;
                    if (Vm != null) {
                        vmGameDetail = Vm.gameDetail;
                }
                updateRegistration(2, vmGameDetail);

                GameDetailBean vmGameDetailGet = null;
                if (vmGameDetail != null) {
                    vmGameDetailGet = vmGameDetail.get();
                }
                GameDetailBean.GameBean vmGameDetailGetGame = null;
                if (vmGameDetailGet != null) {
                    vmGameDetailGetGame = vmGameDetailGet.game;
                }
                // A missing game counts as 0. For example, game == null gives String.valueOf(0) =
                // "0", which goes to formatCount.
                String vmGameDetailGetGameSubscribeCount = BlockFormatter.formatCount(String.valueOf(vmGameDetailGetGame != null ? vmGameDetailGetGame.subscribeCount : 0));
                // The count is inserted into the game_subscribe_user_num string, taken from the
                // button's own resources.
                vmSubscribeCountText = String.format(subscribeCountButton.getResources().getString(R.string.game_subscribe_user_num), vmGameDetailGetGameSubscribeCount);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    ObservableInt vmSubscribeVisibility2 = null;
                    if (Vm != null) {
                        vmSubscribeVisibility2 = Vm.loginHintVisibility;
                }
                updateRegistration(3, vmSubscribeVisibility2);

                if (vmSubscribeVisibility2 != null) {
                    vmSubscribeVisibility = vmSubscribeVisibility2.get();
                }
            }
            // welfareCommand goes to subscribeButton, relatedCommand to giftButton and
            // reserveCommand to subscribeCountButton. None of them is observed, so they refresh
            // only on 0x80 or 0x100.
            if ((dirtyFlags & 0x180L) != 0 && Vm != null) {
                    vmDivideIntoCommand = Vm.welfareCommand;
                    vmGiftPackCommand = Vm.relatedCommand;
                    vmSubscribeCountCommand = Vm.reserveCommand;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    ObservableField<Integer> vmRecyclerVisibility2 = null;
                    if (Vm != null) {
                        vmRecyclerVisibility2 = Vm.singleAwardVisibility;
                }
                updateRegistration(4, vmRecyclerVisibility2);

                // safeUnbox turns a null Integer into 0, View.VISIBLE, so a missing value shows
                // mRecyclerView.
                vmRecyclerVisibility = ViewDataBinding.safeUnbox(vmRecyclerVisibility2 != null ? vmRecyclerVisibility2.get() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableField<Integer> vmWelfareVisibility2 = null;
                    if (Vm != null) {
                        vmWelfareVisibility2 = Vm.welfareVisibility;
                }
                updateRegistration(5, vmWelfareVisibility2);

                vmWelfareVisibility = ViewDataBinding.safeUnbox(vmWelfareVisibility2 != null ? vmWelfareVisibility2.get() : null);
            }
            // awardItems, its item binding and its adapter are read together; only the list is
            // registered in slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (Vm != null) {
                        vmAwardItemsItemBinding = Vm.awardItemBinding;
                    vmAwardItems = Vm.awardItems;
                    vmAwardItemsBinder = Vm.awardAdapter;
                }
                updateRegistration(6, vmAwardItems);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            ViewClickBinder.bindClickListener(this.giftButton, vmGiftPackCommand, false);
            ViewClickBinder.bindClickListener(this.subscribeButton, vmDivideIntoCommand, false);
            ViewClickBinder.bindClickListener(this.subscribeCountButton, vmSubscribeCountCommand, false);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mRecyclerView.setVisibility(vmRecyclerVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // Runs only on a full pass, so a new vm keeps the existing managers. In the same
                // pass they are set before the adapters below.
                ImageViewBinder.setLayoutManager(this.mRecyclerView, LayoutManagerFactory.linear(0, false));
                ImageViewBinder.setLayoutManager(this.welfareRecycler, LayoutManagerFactory.linear());
        }
        if ((dirtyFlags & 0x181L) != 0) {
                // Applies the item binding, list and adapter taken above; the remaining arguments
                // are null.
                BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, vmWelfareItemsItemBinding, vmWelfareItems, vmWelfareItemsBinder, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.mCountView.setVisibility(vmSubscribeVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.welfareRecycler.setVisibility(vmWelfareVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                // The award list goes into welfareRecycler, not into the recycler that holds the
                // welfare items.
                BindingRecyclerViewAdapters.setAdapter(this.welfareRecycler, vmAwardItemsItemBinding, vmAwardItems, vmAwardItemsBinder, null, null, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // subscribeButton is also exposed as welfareButton, so this text appears under both
            // names.
            TextBindingAdapter.setText(this.subscribeButton, vmWelfareGetGameGiftSubscribeButtonText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Writes the formatted count built above; it is rewritten whenever gameDetail changes.
            TextBindingAdapter.setText(this.subscribeCountButton, vmSubscribeCountText);
        }
    }

}
