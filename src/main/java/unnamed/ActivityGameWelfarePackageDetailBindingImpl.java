/*
 * Binds the game welfare package detail screen. The cover image, name, count and description texts
 * are filled from the view model's observed welfare bean, the receive button is wired to a
 * command, and four RecyclerViews are bound to four observed lists with their adapters and item
 * layouts. Each observed field or list sits in its own slot and raises its own dirty bit through
 * an onChange method, while setVm and invalidateAll raise the view-model and full-rebind bits.
 * executeBindings turns those bits into reads of the view model, applies only the view updates
 * whose masks match, and runs the toolbar include last.
 */
package unnamed;

import com.garvivan.forum.BR;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageDetailVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

public class ActivityGameWelfarePackageDetailBindingImpl extends BaseGameWelfareBinding {
    /**
     * Only the root at slot 0 contains an include, the toolbar at slot 10. Four title views that
     * have ids but no expressions are mapped to slots 11 to 14.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Dirty bits are 0x1 rewardItems list, 0x2 toolbar include, 0x4 receiveTips list, 0x8 welfare
     * field, 0x10 awards list, 0x20 ruleItems list, 0x40 view model and 0x80 full rebind. All bits
     * start set until invalidateAll narrows them to 0x80.
     */
    public long dirtyFlags = -1;

    static {
        includes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{10}, new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.award_title, 11);
        sViewsWithIds.put(R.id.tip_title, 12);
        sViewsWithIds.put(R.id.rule_title, 13);
        sViewsWithIds.put(R.id.reward_title, 14);
    }

    public ActivityGameWelfarePackageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }

    public ActivityGameWelfarePackageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching cases 0 to 5 in onFieldChange. The four RecyclerViews
        // come from slots 4 to 7, the other bound views from slots 1, 2, 3, 8 and 9, and the
        // toolbar include from slot 10.
        super(bindingComponent, root, 6
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[11]
                , (RecyclerView) bindings[6]
                , (IncludeToolbarLayoutBinding) bindings[10]
                , (ShapedImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (ShapeTextView) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[13]
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[12]
        );
        this.rewardList.setTag(null);
        this.awardList.setTag(null);
        this.receiveTipList.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.nameText.setTag(null);
        this.receiveButton.setTag(null);
        this.countText.setTag(null);
        this.descriptionText.setTag(null);
        this.ruleList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask that executeBindings tests, so overwriting the pending bits
            // with it still redraws everything.
            dirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include counts too, since executeBindings finishes by
        // running it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopList((ObservableList<GiftItemVM>) object, fieldId);
            case 1 :
                return onChangeToolbarVm((IncludeToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeRightList((ObservableList<PackageItemVM>) object, fieldId);
            case 3 :
                return onChangeWelfareBean((ObservableField<GaneWelfareBean>) object, fieldId);
            case 4 :
                return onChangeBottomList((ObservableList<GiftItemVM>) object, fieldId);
            case 5 :
                return onChangeLeftList((ObservableList<PackageItemVM>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarVm(IncludeToolbarLayoutBinding ToolbarVm, int fieldId) {
        // Each onChange method accepts only the whole-object notification and raises its slot's
        // bit. A true return lets ViewDataBinding schedule a rebind.
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: vm.welfare.set(bean) sets 0x8. In executeBindings, 0x8 passes 0xfd and 0xc8 but
     * none of 0xc1, 0xe0, 0xc4, 0xc0 or 0xd0, so only the cover, name, count and description are
     * redone.
     */
    public final boolean onChangeWelfareBean(ObservableField<GaneWelfareBean> WelfareBean, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomList(ObservableList<GiftItemVM> BottomList, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopList(ObservableList<GiftItemVM> TopList, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLeftList(ObservableList<PackageItemVM> LeftList, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRightList(ObservableList<PackageItemVM> RightList, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((GameWelfarePackageDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises 0x40, which lies in every list, bean and command mask, so a new or null view model
     * redoes all of them in the next pass. The layout managers are set only under 0x80 and are
     * left alone.
     */
    public void setVm(@Nullable GameWelfarePackageDetailVM Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during the pass raise fresh
        // bits and trigger another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass works on the same model even if
        // setVm runs meanwhile.
        GameWelfarePackageDetailVM vm = this.viewModel;
        ObservableList topList;
        ObservableList bottomList;
        ObservableList leftList;
        BindingRecyclerViewAdapter leftAdapter;
        String welfareBeanImage;
        ItemBinding leftItemBinding;
        ItemBinding rightItemBinding;
        BindingRecyclerViewAdapter bottomAdapter;
        ItemBinding bottomItemBinding;
        ObservableList rightList;
        BindingRecyclerViewAdapter rightAdapter;
        ItemBinding topItemBinding;
        BindingRecyclerViewAdapter topAdapter;
        int countVisibility;
        BindingCommand vmReceiveCommand;
        String welfareBeanDescription;
        String countTextValue;
        String welfareBeanName;

        // 0xfd is every bit except the toolbar's 0x2. A toolbar-only change skips all reads and
        // view updates and goes straight to the toolbar include.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0xc1 means the reward list, the vm or a full rebind. Each list block follows the
            // same shape: read the list, adapter and item binding from vm (all null when there is
            // no vm), then point the list's slot at the list read.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    topList = vm.rewardItems;
                    topAdapter = vm.rewardAdapter;
                    topItemBinding = vm.rewardBinding;
                } else {
                    topList = null;
                    topItemBinding = null;
                    topAdapter = null;
                }
                // Slot 0 is re-pointed at the current vm.rewardItems, so changes to that list reach
                // onChangeTopList.
                updateRegistration(0, topList);
            } else {
                topList = null;
                topItemBinding = null;
                topAdapter = null;
            }
            // 0xe0 means the rule list, the vm or a full rebind; slot 5 follows vm.ruleItems.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (vm != null) {
                    leftItemBinding = vm.ruleBinding;
                    leftAdapter = vm.ruleAdapter;
                    leftList = vm.ruleItems;
                } else {
                    leftItemBinding = null;
                    leftList = null;
                    leftAdapter = null;
                }
                updateRegistration(5, leftList);
            } else {
                leftItemBinding = null;
                leftList = null;
                leftAdapter = null;
            }
            // 0xc4 means the tip list, the vm or a full rebind; slot 2 follows vm.receiveTips.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (vm != null) {
                    rightList = vm.receiveTips;
                    rightItemBinding = vm.tipBinding;
                    rightAdapter = vm.receiveTipAdapter;
                } else {
                    rightList = null;
                    rightItemBinding = null;
                    rightAdapter = null;
                }
                updateRegistration(2, rightList);
            } else {
                rightList = null;
                rightItemBinding = null;
                rightAdapter = null;
            }
            // 0xc8 means the welfare field, the vm or a full rebind.
            long welfareBeanDirtyFlags = dirtyFlags & 0xc8L;
            if (welfareBeanDirtyFlags != 0) {
                ObservableField<GaneWelfareBean> welfareBean;
                if (vm != null) {
                    welfareBean = vm.welfare;
                } else {
                    welfareBean = null;
                }
                // Slot 3 is re-pointed at the current vm.welfare.
                updateRegistration(3, welfareBean);
                // bean is the value currently held by vm.welfare. A null field or a null value
                // leaves the name, image, description and both counts null.
                GaneWelfareBean bean;
                if (welfareBean != null) {
                    bean = welfareBean.get();
                } else {
                    bean = null;
                }
                String welfareBeanReceivedNum;
                String welfareBeanLeftNum;
                Boolean welfareBeanDisplayPackageCount;
                if (bean != null) {
                    welfareBeanName = bean.name;
                    welfareBeanLeftNum = bean.getLeftNum();
                    welfareBeanDisplayPackageCount = bean.displayPackageCount;
                    welfareBeanReceivedNum = bean.getReceivedNum();
                    welfareBeanImage = bean.image;
                    welfareBeanDescription = bean.description;
                } else {
                    welfareBeanDescription = null;
                    welfareBeanName = null;
                    welfareBeanImage = null;
                    welfareBeanDisplayPackageCount = null;
                    welfareBeanLeftNum = null;
                    welfareBeanReceivedNum = null;
                }
                // Both counts pass through BlockFormatter.format before they fill the
                // welfare_surplus_and_receive string, with the left count as the first argument.
                String leftNumText = BlockFormatter.format(welfareBeanLeftNum);
                boolean showCount = NullSafeUtils.isTrue(welfareBeanDisplayPackageCount);
                String receivedNumText = BlockFormatter.format(welfareBeanReceivedNum);
                if (welfareBeanDirtyFlags != 0) {
                    dirtyFlags |= showCount ? 0x200L : 0x100L;
                }
                // countText is shown only when NullSafeUtils.isTrue accepts displayPackageCount;
                // otherwise it is GONE and takes no space.
                if (showCount) {
                    countVisibility = View.VISIBLE;
                } else {
                    countVisibility = View.GONE;
                }
                // The format string is looked up through countText's own resources, so it follows
                // that view's context.
                countTextValue = String.format(countText.getResources().getString(R.string.welfare_surplus_and_receive), leftNumText, receivedNumText);
            } else {
                countTextValue = null;
                welfareBeanDescription = null;
                welfareBeanName = null;
                welfareBeanImage = null;
                countVisibility = 0;
            }
            // The receive command is a plain field, reread only for a new view model or a full
            // rebind.
            if ((dirtyFlags & 0xc0L) != 0 && vm != null) {
                vmReceiveCommand = vm.receiveCommand;
            } else {
                vmReceiveCommand = null;
            }
            // 0xd0 means bottomList, vm, or full rebind. Slot 4 follows the current vm.awards.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    bottomItemBinding = vm.awardBinding;
                    bottomList = vm.awards;
                    bottomAdapter = vm.awardAdapter;
                } else {
                    bottomItemBinding = null;
                    bottomList = null;
                    bottomAdapter = null;
                }
                updateRegistration(4, bottomList);
            } else {
                bottomList = null;
                bottomItemBinding = null;
                bottomAdapter = null;
            }
        } else {
            // None of the masks matched. Every local set to null or zero here, or in any skipped
            // branch above, is applied only under the same mask that would have filled it, so
            // these values never reach a view.
            bottomList = null;
            topItemBinding = null;
            topList = null;
            topAdapter = null;
            countVisibility = 0;
            vmReceiveCommand = null;
            bottomAdapter = null;
            welfareBeanDescription = null;
            countTextValue = null;
            welfareBeanName = null;
            welfareBeanImage = null;
            bottomItemBinding = null;
            leftItemBinding = null;
            rightItemBinding = null;
            rightList = null;
            rightAdapter = null;
            leftList = null;
            leftAdapter = null;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Layout managers are set only on a full rebind. The reward list gets linear(0, false)
            // and the other three get the default linear().
            ImageViewBinder.setLayoutManager(this.rewardList, LayoutManagerFactory.linear(0, false));
            ImageViewBinder.setLayoutManager(this.awardList, LayoutManagerFactory.linear());
            ImageViewBinder.setLayoutManager(this.receiveTipList, LayoutManagerFactory.linear());
            ImageViewBinder.setLayoutManager(this.ruleList, LayoutManagerFactory.linear());
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Each setAdapter call gives the library the item binding, list and adapter read
            // above; the three trailing nulls leave the remaining adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.rewardList, topItemBinding, topList, topAdapter, null, null, null);
        }
        // 0xd0 means the award list, the vm or a full rebind.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.awardList, bottomItemBinding, bottomList, bottomAdapter, null, null, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.receiveTipList, rightItemBinding, rightList, rightAdapter, null, null, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The image, name and description receive null when there is no bean, while the count
            // text is still formatted from the null counts.
            ImageLoader.loadImage(this.coverImage, welfareBeanImage, 0);
            TextBindingAdapter.setText(this.nameText, welfareBeanName);
            TextBindingAdapter.setText(this.countText, countTextValue);
            this.countText.setVisibility(countVisibility);
            TextBindingAdapter.setText(this.descriptionText, welfareBeanDescription);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The button's click is bound to vm.receiveCommand, or to null when there is no view
            // model.
            ViewClickBinder.bindClickListener(this.receiveButton, vmReceiveCommand, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.ruleList, leftItemBinding, leftList, leftAdapter, null, null, null);
        }
        // The toolbar include executes last, so its own pending bits are applied in this pass.
        executeBindingsOn(toolbarBinding);
    }
}
