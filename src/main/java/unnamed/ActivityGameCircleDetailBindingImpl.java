/*
 * Binds the game circle detail screen. It maps the inflated view tree into fields, passes the
 * circle view model to the three included layouts, and turns view model state into the cover
 * background and three click handlers. setVm, invalidateAll and onChangeImage record changes as
 * bits in dirtyFlags. A later executeBindings pass reads and clears those bits, updates only the
 * views tied to them, and then runs each included binding.
 */
package unnamed;

import com.garvivan.forum.BR;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;
import androidx.databinding.ObservableField;

/**
 * Dirty bits: 0x1 tab include, 0x2 toolbar include, 0x4 header include, 0x8 vm.backgroundDrawable, 0x10 vm,
 * 0x20 full rebind.
 */
public class ActivityGameCircleDetailBindingImpl extends ActivityGameCircleDetailBinding {
    /**
     * Slots 5, 6 and 7 of the bindings array hold the included bindings. The tab include sits
     * inside slot 1 (the app bar), and the header and toolbar includes sit inside slot 2 (the
     * collapsing toolbar layout), so mapBindings inflates them into those parents.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Maps view ids that have no binding expressions to fixed slots 8 to 11, so mapBindings can
     * still hand those views to the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final CardView leftCard;
    @NonNull
    public final CardView rightCard;







    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the value with the
     * full-rebind bit 0x20.
     */
    public long dirtyFlags = -1;

    static {
        includes.setIncludes(1, new String[]{"include_circle_detail_tab_layout"}, new int[]{7}, new int[]{R.layout.include_circle_detail_tab_layout});
        includes.setIncludes(2, new String[]{"include_game_circle_detail_header_layout", "include_game_circle_detail_toolbar_layout"},
                new int[]{5, 6}, new int[]{R.layout.include_game_circle_detail_header_layout, R.layout.include_game_circle_detail_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_detail_coordinator, 8);
        sViewsWithIds.put(R.id.cvp_plates, 9);
        sViewsWithIds.put(R.id.left_card_image, 10);
        sViewsWithIds.put(R.id.right_card_image, 11);
    }

    public ActivityGameCircleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }

    public ActivityGameCircleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, that onFieldChange switches over. The slot
        // numbers in the casts follow the static tables: 0 is the refresh root, 1 the app bar, 5
        // to 7 the includes, and 8 to 11 the id-only views.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[1]
                , (CoordinatorLayout) bindings[8]
                , (SwipeRefreshLayout) bindings[0]
                , (IncludeCircleDetailTabLayoutBinding) bindings[7]
                , (IncludeGameCircleDetailHeaderLayoutBinding) bindings[5]
                , (IncludeGameCircleDetailToolbarLayoutBinding) bindings[6]
                , (ViewPager) bindings[9]
                , (ShapedImageView) bindings[10]
                , (ShapedImageView) bindings[11]
        );
        // Clears the binding tags on the two views that carry expressions. coverImage is the left
        // card image view (slot 10) and followButton is the header include's textView4, both
        // assigned by the base constructor.
        this.coverImage.setTag(null);
        this.followButton.setTag(null);
        // Registering the includes as contained bindings routes their rebind scheduling through
        // this binding.
        setContainedBinding(this.tabBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.toolbarBinding);
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.toolbarLayout.setTag(null);
        this.leftCard = (CardView) bindings[3];
        this.leftCard.setTag(null);
        this.rightCard = (CardView) bindings[4];
        this.rightCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is fine because 0x20 falls inside both masks, 0x38
            // and 0x30, that executeBindings tests. A full rebind therefore covers any bits
            // already pending.
            dirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so when executeBindingsOn reaches them they redraw
        // everything.
        headerBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        tabBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (tabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Only slot 3 is registered in this
        // class, with vm.backgroundDrawable.
        switch (localFieldId) {
            case 0 :
                return onChangeTabVm((IncludeCircleDetailTabLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbarVm((IncludeGameCircleDetailToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeHeaderVm((IncludeGameCircleDetailHeaderLayoutBinding) object, fieldId);
            case 3 :
                return onChangeImage((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTabVm(IncludeCircleDetailTabLayoutBinding TabVm, int fieldId) {
        // Each onChange method reacts only to the whole-object notification and raises its own
        // bit. A true return lets ViewDataBinding schedule a rebind.
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderVm(IncludeGameCircleDetailHeaderLayoutBinding HeaderVm, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarVm(IncludeGameCircleDetailToolbarLayoutBinding ToolbarVm, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: vm.backgroundDrawable.set(d) sets 0x8. In executeBindings, 0x8 & 0x38 is nonzero
     * but 0x8 & 0x30 is zero, so only the cover background is redone; the click handlers and the
     * includes' view model stay as they are.
     */
    public final boolean onChangeImage(ObservableField<Drawable> Image, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any LiveData expressions inside them follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        tabBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((GameCircleDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x10, so the pass that requestRebind schedules
     * reads the new value. A null view model is accepted and clears the background and all three
     * click commands in that pass.
     */
    public void setVm(@Nullable GameCircleDetailVM Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. Any change that arrives
        // while the views are updating then sets fresh bits and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Drawable> image = null;
        Drawable imageGet = null;
        GameCircleDetailVM vm = this.viewModel;
        BindingCommand vmLeft = null;
        BindingCommand vmFollowCommand = null;
        BindingCommand vmRight = null;

        // 0x38 means the background field, the vm or a full rebind. With a null vm, image stays
        // null, so updateRegistration drops slot 3's listener and imageGet stays null.
        if ((dirtyFlags & 0x38L) != 0) {



                if (vm != null) {
                    // read vm.backgroundDrawable
                    image = vm.backgroundDrawable;
                }
                // Slot 3 tracks the current vm.backgroundDrawable, so a later set() on it reaches
                // onChangeImage.
                updateRegistration(3, image);


                if (image != null) {
                    // read vm.backgroundDrawable.get()
                    imageGet = image.get();
                }
        }
        // 0x30 means the vm or a full rebind. The commands are plain fields that nothing observes,
        // so they are reread only when the view model itself is replaced.
        if ((dirtyFlags & 0x30L) != 0) {

                if (vm != null) {
                    // read vm.introCommand2
                    vmLeft = vm.introCommand2;
                    // read vm.rewardCommand
                    vmFollowCommand = vm.rewardCommand;
                    // read vm.gameCommand
                    vmRight = vm.gameCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // imageGet is null when the vm or its field is null, which clears the cover
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.coverImage, imageGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passing vm into the includes here, before executeBindingsOn below, lets them bind
            // against the new model in the same pass. The left card gets vm.gameCommand and the
            // right card gets vm.introCommand2.
            ViewClickBinder.bindClickListener(this.followButton, vmFollowCommand, false);
            this.tabBinding.setViewModel(vm);
            this.headerBinding.setVm(vm);
            this.toolbarBinding.setViewModel(vm);
            ViewClickBinder.bindClickListener(this.leftCard, vmRight, false);
            ViewClickBinder.bindClickListener(this.rightCard, vmLeft, false);
        }
        // The includes run last, so their pending bits, including those raised by the setters
        // called above, are applied in this pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(tabBinding);
    }
}
