/*
 * Connects the game version screen to a GameVersionVM. It registers no observables, so only
 * setViewModel and invalidateAll set its single dirty bit. Each pass then attaches the view
 * model's item binding, items and adapter to the version list. The included title bar keeps its
 * own state and receives invalidation, pending checks, lifecycle owner and execution from here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameVersionVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_game_version to GameVersionVM: the version list shows the view model's items.
 */
public class ActivityGameVersionBinding extends GameVersionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root 0, content layout 1, title bar include 2 and version list 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The first argument of 1 places the include inside the content layout (slot 1) rather
        // than the root, and its binding fills slot 2.
        sIncludes.setIncludes(1, new String[]{"include_toolbar_layout"}, new int[]{2},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.version_content, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.version_list, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityGameVersionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGameVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TitleBar) bindings[2]
                , (RecyclerView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Registers the title bar as a child binding.
        setContainedBinding(titleBar);
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        // Forces the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.vm routes to setViewModel; any other id returns false.
        if (BR.vm == variableId) {
            setViewModel((GameVersionVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GameVersionVM vm) {
        this.mViewModel = vm;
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
        // Nothing is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameVersionVM vm = mViewModel;
        // A null view model skips the call, so the list keeps whatever adapter it had before.
        if (dirtyFlags != 0 && vm != null) {
            // The view model supplies its own adapter instance along with the item binding and the
            // list.
            BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
        }
        // The title bar rebinds on every pass.
        executeBindingsOn(titleBar);
    }
}
