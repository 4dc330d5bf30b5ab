/*
 * Binds a circle-detail view model to one inflated layout, tracking what needs redrawing in the
 * bit set mDirtyFlags. The constructors map the view tree into a 16-slot array, hand eleven views
 * to the superclass, keep five more here, and request a first full bind. setVm and the six
 * onChange handlers only set bits under synchronized(this). executeBindings later takes and clears
 * those bits, rereads just the view-model fields whose bits are set, re-registers the observables
 * so their changes come back through onFieldChange, and pushes the values into the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.gamecircle.CircleDetailInfoBean;
import com.garvivan.forum.view.CustomBannerViewPager;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;
import com.zhpan.indicator.IndicatorView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

/**
 * Binds a GameCircleDetailVM to the circle detail layout. The views it tags but does not declare,
 * such as logoView and headerLayout, are inherited from IncludeGameCircleDetailHeaderLayoutBinding.
 */
public class GameCircleDetailBinding extends IncludeGameCircleDetailHeaderLayoutBinding {

    /**
     * No included layouts, so mapBindings resolves only tagged views and the ids listed below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by tag; each value is a slot in the bindings array, so the
     * first id lands in bindings[14] and the second in bindings[15], which the constructor passes
     * to the superclass as bannerPager and indicatorView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final ConstraintLayout mRootView;
    /**
     * Like mRootView, the four text views here exist only in this class; they come from slots 11,
     * 5, 6 and 7 of the bindings array.
     */
    @NonNull
    public final AppCompatTextView mTitleView;
    @NonNull
    public final AppCompatTextView mNameView;
    @NonNull
    public final AppCompatTextView mCountView;
    @NonNull
    public final AppCompatTextView mCloutView;

    static {
        // Filled once when the class loads and shared by every instance.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_topics_header_arrow, 14);
        sViewsWithIds.put(R.id.view_topics_header_bg_mask, 15);
    }
    /**
     * Bits 0x1 to 0x20 mark the six observables, 0x40 the view model and 0x80 a full refresh.
     * Starts as -1L, all bits set, until the constructor's invalidateAll narrows it to 0x80; read
     * and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public GameCircleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 16 entries, indices 0 to 15, covering every
        // slot the second constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public GameCircleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, numbered 0 to 5 in onFieldChange. Each cast throws
        // ClassCastException if the layout puts a different view type in that slot.
        super(bindingComponent, root, 6
                , (ShapedImageView) bindings[1]
                , (ShapeConstraintLayout) bindings[12]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[3]
                , (CustomBannerViewPager) bindings[14]
                , (IndicatorView) bindings[15]
                , (ConstraintLayout) bindings[2]
                , (ShapeTextView) bindings[8]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (RecyclerView) bindings[10]
                );
        // Clears the tags mapBindings used to find each view; setRootTag then attaches this
        // binding to root.
        this.logoView.setTag(null);
        this.topicsLayout.setTag(null);
        this.topicsRecycler.setTag(null);
        this.circleNameView.setTag(null);
        this.bannerPager.setTag(null);
        this.indicatorView.setTag(null);
        this.headerLayout.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mTitleView = (AppCompatTextView) bindings[11];
        this.mTitleView.setTag(null);
        this.mNameView = (AppCompatTextView) bindings[5];
        this.mNameView.setTag(null);
        this.mCountView = (AppCompatTextView) bindings[6];
        this.mCountView.setTag(null);
        this.mCloutView = (AppCompatTextView) bindings[7];
        this.mCloutView.setTag(null);
        this.topPlayersLayout.setTag(null);
        this.topPlayersRecycler.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the rebind it requests sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x80, which every mask
                // in executeBindings includes, so nothing gets skipped.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not set here. A non-null variable of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setVm((GameCircleDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable GameCircleDetailVM Vm) {
        // vm is inherited. Bit 0x40 is in every mask of executeBindings, so a new view model
        // rereads all its fields and moves each registration off the old model's observables.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        // Requests a rebind rather than binding now, so changes made before it runs are bound
        // together in one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 gameVisibility, 1
        // topicsVisibility, 2 topPlayerItems, 3 circleDetail, 4 topicItems, 5 topPlayersVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeVmFollowState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmLinkItems((ObservableList<CircleTopicItemViewModel>) object, fieldId);
            case 3 :
                return onChangeVmDetailBean((ObservableField<CircleDetailInfoBean>) object, fieldId);
            case 4 :
                return onChangeVmButtonItems((ObservableList<CirclePlayerItemViewModel>) object, fieldId);
            case 5 :
                return onChangeVmLikeCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, gameVisibility: sets bit 0x1, which redraws mTitleView's visibility.
     */
    public final boolean onChangeVmTitle(ObservableField<Integer> VmTitle, int fieldId) {
        // fieldId 0 means the whole value or list changed; any other id returns false and sets no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the caller request a rebind.
            return true;
        }
        return false;
    }
    /**
     * Slot 1, topicsVisibility: sets bit 0x2, which redraws topicsLayout's visibility.
     */
    public final boolean onChangeVmFollowState(ObservableInt VmFollowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, topPlayerItems: sets bit 0x4, which re-sets topPlayersRecycler's adapter.
     */
    public final boolean onChangeVmLinkItems(ObservableList<CircleTopicItemViewModel> VmLinkItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, circleDetail: sets bit 0x8, which redraws the logo, the circle name and the three
     * count texts.
     */
    public final boolean onChangeVmDetailBean(ObservableField<CircleDetailInfoBean> VmDetailBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, topicItems: sets bit 0x10, which re-sets topicsRecycler's adapter.
     */
    public final boolean onChangeVmButtonItems(ObservableList<CirclePlayerItemViewModel> VmButtonItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, topPlayersVisibility: sets bit 0x20, which redraws topPlayersLayout's visibility.
     */
    public final boolean onChangeVmLikeCount(ObservableInt VmLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every step of this pass uses the same view model.
        GameCircleDetailVM Vm = vm;
        // Each value is applied below under the same mask it is read under, so these defaults
        // reach a view only when Vm is null: null commands, texts and lists, and 0 visibilities.
        BindingCommand vmSingleItemCommand = null;
        BindingCommand vmIntoCircleCommand = null;
        BindingCommand vmMoreVipCommand = null;
        int vmIntoCircleBtnVisibile = 0;
        int vmFollowState = 0;
        String vmDetailBeanName = null;
        String vmDetailBeanCloutText = null;
        int vmTabBarVisibile1 = 0;
        ItemBinding vmTopBtnItemBind = null;
        String vmDetailBeanTopicCountText = null;
        ItemBinding vmTopicListItemBind = null;
        String vmDetailBeanLogo = null;
        ObservableList vmTopicListItems = null;
        String vmDetailBeanFollowerCountText = null;
        BindingRecyclerViewAdapter vmTopBtnAdapter = null;
        ObservableList vmTopBtnItems = null;

        // each bit of dirtyFlags marks one observable of the view model, 0x40 the view model itself
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is 0xc0 plus one observable's bit. For example, 0xc4 = 0x80 | 0x40 | 0x04,
            // so topPlayerItems is reread on a full refresh, a new view model, or a list change.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (Vm != null) {
                        vmTopBtnAdapter = Vm.topPlayerAdapter;
                        vmTopBtnItemBind = Vm.topPlayerItemBinding;
                        vmTopBtnItems = Vm.topPlayerItems;
                    }
                // The adapter, item binding and items are read together, but only the list is
                // registered; registering null, as when Vm is null, drops the listener on the
                // previously registered list.
                updateRegistration(2, vmTopBtnItems);
            }
            // The commands hang off the view model itself, not an observable, so only the 0x40 and
            // 0x80 bits reread them.
            if ((dirtyFlags & 0xc0L) != 0 && Vm != null) {
                    vmSingleItemCommand = Vm.introCommand2;
                    vmIntoCircleCommand = Vm.introCommand;
                    vmMoreVipCommand = Vm.introCommand2;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<Integer> vmIntoCircleBtnVisibile1 = null;
                    if (Vm != null) {
                        vmIntoCircleBtnVisibile1 = Vm.gameVisibility;
                    }
                updateRegistration(0, vmIntoCircleBtnVisibile1);

                // safeUnbox maps a null Integer to 0; for example, a gameVisibility holding null
                // shows mTitleView as VISIBLE.
                vmIntoCircleBtnVisibile = ViewDataBinding.safeUnbox(vmIntoCircleBtnVisibile1 != null ? vmIntoCircleBtnVisibile1.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableInt vmFollowState1 = null;
                    if (Vm != null) {
                        vmFollowState1 = Vm.topicsVisibility;
                    }
                updateRegistration(1, vmFollowState1);

                if (vmFollowState1 != null) {
                    vmFollowState = vmFollowState1.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<CircleDetailInfoBean> vmDetailBean1 = null;
                    if (Vm != null) {
                        vmDetailBean1 = Vm.circleDetail;
                    }
                updateRegistration(3, vmDetailBean1);

                CircleDetailInfoBean vmDetailBean = null;
                if (vmDetailBean1 != null) {
                    vmDetailBean = vmDetailBean1.get();
                }

                String vmDetailBeanFollowerCount = null;
                String vmDetailBeanTopicCount = null;
                String vmDetailBeanClout = null;
                // A null bean leaves all five strings null, and formatCount is still called on the
                // three null counts.
                if (vmDetailBean != null) {
                    vmDetailBeanFollowerCount = vmDetailBean.followerCount;
                    vmDetailBeanTopicCount = vmDetailBean.topicCount;
                    vmDetailBeanName = vmDetailBean.name;
                    vmDetailBeanLogo = vmDetailBean.logo;
                    vmDetailBeanClout = vmDetailBean.clout;
                }
                vmDetailBeanFollowerCountText = BlockFormatter.formatCount(vmDetailBeanFollowerCount);
                vmDetailBeanTopicCountText = BlockFormatter.formatCount(vmDetailBeanTopicCount);
                vmDetailBeanCloutText = BlockFormatter.formatCount(vmDetailBeanClout);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (Vm != null) {
                        // Only topicItems is registered for changes; topicItemBinding is reread
                        // just when this mask fires.
                        vmTopicListItems = Vm.topicItems;
                        vmTopicListItemBind = Vm.topicItemBinding;
                    }
                updateRegistration(4, vmTopicListItems);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableInt vmTabBarVisibile = null;
                    if (Vm != null) {
                        vmTabBarVisibile = Vm.topPlayersVisibility;
                    }
                updateRegistration(5, vmTabBarVisibile);

                if (vmTabBarVisibile != null) {
                    vmTabBarVisibile1 = vmTabBarVisibile.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {
                // Logo, name and the three counts share bit 0x8, so any circleDetail change redraws
                // all five views.
                ImageLoader.loadImage(this.logoView, vmDetailBeanLogo, 0);
                TextBindingAdapter.setText(this.circleNameView, vmDetailBeanName);
            TextBindingAdapter.setText(this.mNameView, vmDetailBeanFollowerCountText);
            TextBindingAdapter.setText(this.mCountView, vmDetailBeanTopicCountText);
            TextBindingAdapter.setText(this.mCloutView, vmDetailBeanCloutText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // topicsVisibility goes straight to setVisibility, so it is expected to hold VISIBLE,
            // INVISIBLE or GONE. A null topicsVisibility leaves 0, VISIBLE.
            this.topicsLayout.setVisibility(vmFollowState);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Layout managers depend on no view-model value, so they are set only on a full
                // refresh (0x80), not on setVm; topicsRecycler gets linear() and
                // topPlayersRecycler linear(0, false).
                ImageViewBinder.setLayoutManager(this.topicsRecycler, LayoutManagerFactory.linear());
                ImageViewBinder.setLayoutManager(this.topPlayersRecycler, LayoutManagerFactory.linear(0, false));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // topicsRecycler gets no custom adapter, while topPlayersRecycler below uses
                // Vm.topPlayerAdapter.
                BindingRecyclerViewAdapters.setAdapter(this.topicsRecycler, vmTopicListItemBind, vmTopicListItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // introCommand2 is shared by bannerPager, headerLayout and topPlayersLayout. A
            // null Vm binds null commands to all five views.
            ViewClickBinder.bindClickListener(this.bannerPager, vmSingleItemCommand, false);
            ViewClickBinder.bindClickListener(this.indicatorView, vmMoreVipCommand, false);
            ViewClickBinder.bindClickListener(this.headerLayout, vmSingleItemCommand, false);
            ViewClickBinder.bindClickListener(this.mTitleView, vmIntoCircleCommand, false);
            ViewClickBinder.bindClickListener(this.topPlayersLayout, vmSingleItemCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Visibility comes from gameVisibility's unboxed Integer, 0 when absent.
            this.mTitleView.setVisibility(vmIntoCircleBtnVisibile);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A null topPlayersVisibility leaves 0, so topPlayersLayout shows.
            this.topPlayersLayout.setVisibility(vmTabBarVisibile1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // Unlike topicsRecycler, this passes the view model's own topPlayerAdapter;
                // adapter, item binding and items all come from the same 0xc4 step, so they belong
                // to one view model.
                BindingRecyclerViewAdapters.setAdapter(this.topPlayersRecycler, vmTopBtnItemBind, vmTopBtnItems, vmTopBtnAdapter, null, null, null);
        }
    }

}
