/*
 * Connects the follow list screen to a MessageFollowVM through a single dirty bit, 0x1, set by
 * setVm and invalidateAll. Each pass gives the refresh layout the view model's reload and
 * next-page commands and attaches its item binding, items and adapter to the RecyclerView. It then
 * runs the contained toolbar binding. Since no observable is registered, a pass only follows setVm
 * or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.message.MessageFollowVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_message_follow to MessageFollowVM: the list shows its follow items, pulling down reloads the
 * first page and pulling up loads the next.
 */
public class ActivityMessageFollowBinding extends MessageFollowBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.message_follow_refresh, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.message_follow_list, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMessageFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMessageFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 matches onFieldChange below, which returns false for every
        // change.
        super(bindingComponent, root, 0
                , (TitleBar) bindings[1]
                , (TwinklingRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        setContainedBinding(titleBar);
        // This clears the lookup tags left on the mapped views. The toolbar binding at slot 1 is
        // skipped because it is not a View.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        // The initial 0x1 lets the first frame bind even with no view model yet.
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
        if (BR.vm == variableId) {
            setVm((MessageFollowVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MessageFollowVM vm) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageFollowVM vm = mVm;
        if (dirtyFlags != 0) {
            // reloadCommand is passed first and loadNextCommand second. With no vm, both are
            // passed as null.
            RefreshCommandBinder.bind(refreshLayout, vm != null ? vm.reloadCommand : null, vm != null ? vm.loadNextCommand : null);
            if (vm != null) {
                // The adapter is attached only when a vm exists. Otherwise the list keeps whatever
                // adapter it had.
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
        // This is outside the dirty check, so toolbar changes still bind on a pass where this
        // binding had none.
        executeBindingsOn(titleBar);
    }
}
