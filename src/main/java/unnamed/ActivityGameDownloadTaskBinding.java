/*
 * Keeps the download task screen bound to its view model with a single dirty bit. Setting the
 * model, invalidating, or any change of the watched emptyVisibility sets bit 0x1 and requests a
 * rebind. executeBindings then rereads everything: the visibility and tap of the clear text, and
 * the task list's adapter. The included toolbar shares the lifecycle owner, and its pass runs
 * after this binding's own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameDownloadTaskVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_game_download_task to GameDownloadTaskVM: the task list shows its items, the clear-all text shows
 * by emptyVisibility (while there are tasks) and a tap on it runs the refresh command, which asks to clear them.
 */
public class ActivityGameDownloadTaskBinding extends GameDownloadTaskBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include inside view 0 fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.download_task_list, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.download_task_clear, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityGameDownloadTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 root, 1 toolbar, 2 task list and 3 clear text. The casts below depend
        // on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGameDownloadTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed slot, slot 0, which executeBindings points at emptyVisibility.
        super(bindingComponent, root, 1
                , (TitleBar) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        setContainedBinding(titleBar);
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
            // Assigning 0x1 is enough, because every step of executeBindings runs on any nonzero
            // flags.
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
            setVm((GameDownloadTaskVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameDownloadTaskVM vm) {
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

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change during the pass leaves a
            // bit for the next one.
            mDirtyFlags = 0;
        }
        GameDownloadTaskVM vm = mVm;
        if (dirtyFlags != 0) {
            // Registering slot 0 lets emptyVisibility changes reach onFieldChange. With no model,
            // null is passed and the watch is dropped.
            updateRegistration(0, vm != null ? vm.emptyVisibility : null);
            // Without a model the clear text is hidden.
            emptyView.setVisibility(vm != null ? vm.emptyVisibility.get() : View.GONE);
            // This is wired on every pass, with a null command when there is no model.
            ViewClickBinder.bindClickListener(emptyView, vm != null ? vm.refreshCommand : null, false);
            // Without a model the list's adapter is left as it was.
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(taskList, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
        // The toolbar binds last, even when nothing here was dirty.
        executeBindingsOn(titleBar);
    }
}
