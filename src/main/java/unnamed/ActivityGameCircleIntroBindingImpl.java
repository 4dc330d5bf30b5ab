/*
 * Wires the intro layout to GameCircleIntroVM. The constructor maps a seven-slot view array, keeps
 * the toolbar include as a contained binding, clears the view tags and calls invalidateAll, which
 * sets the single dirty bit and requests a rebind. setVm and setVariable set the same bit.
 * executeBindings then binds the join button click and, when a view model exists, the player list
 * adapter, and it always finishes by executing the toolbar binding. No observable fields are
 * registered, so changes inside the view model do not trigger a rebind on their own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleIntroVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_game_circle_intro to GameCircleIntroVM: the admins and top players list shows the
 * view model's items and the join button runs its refreshCommand (the join logic).
 */
public class ActivityGameCircleIntroBindingImpl extends ActivityGameCircleIntroBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar include is nested under slot 0, the root, and its binding fills slot 1,
        // which the constructor casts to TitleBar.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        // Slots 2 to 4 are found by id. Slots 5 and 6, the player list and the join button, are
        // listed neither here nor as includes, so mapBindings fills them from the layout's binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_intro_content, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.tab_layout, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_intro_text, 4);
    }

    /**
     * Starts as -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView playerList;

    public ActivityGameCircleIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityGameCircleIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TitleBar) bindings[1]
                , (View) bindings[2]
                , (CommonTabLayout) bindings[3]
                , (ExpandTextView) bindings[4]
                , (TextView) bindings[6]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.playerList = (RecyclerView) bindings[5];
        setContainedBinding(titleBar);
        // Clears the tags that mapBindings used to locate views. The included binding is not a
        // View and is skipped, and a null slot fails instanceof.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed. 0x1 is the only bit this class uses, so it covers both a
            // full rebind and a view model change.
            mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only once this binding's own bits are clear. Pending work in the toolbar include
        // then counts as pending for the whole screen.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameCircleIntroVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameCircleIntroVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any slot, because nothing is registered and the constructor passed
        // zero observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameCircleIntroVM vm = mVm;
        if (dirtyFlags != 0) {
            // With a null vm a null command is passed, so the button is rebound on every dirty
            // pass, even when there is no view model.
            ViewClickBinder.bindClickListener(joinButton, vm != null ? vm.refreshCommand : null, false);
            if (vm != null) {
                // The adapter is set only when a view model exists. Setting vm to null leaves the
                // list's previous adapter and items in place.
                BindingRecyclerViewAdapters.setAdapter(playerList, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
        // Runs on every pass, dirty or not, after this binding's own views are bound.
        executeBindingsOn(titleBar);
    }
}
