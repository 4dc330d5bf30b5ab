/*
 * Maps the inflated layout through an id table and keeps a one-bit dirty mask that the
 * constructor, invalidateAll and setVm all set. On each dirty pass it hands the view model's two
 * commands to RefreshCommandBinder and gives its favourite items to the list adapter. The command
 * hand-off runs even with a null view model, passing nulls, but the adapter step is skipped in
 * that case.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.message.MessageFavoriteTopicVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_message_favorite_topic_layout to MessageFavoriteTopicVM: the list shows its favourite topics. The view model's command names are swapped: loadMoreCommand reloads
 * page 1 and refreshCommand appends the next page, so pulling down runs the first and pulling up the second.
 */
public class FragmentMessageFavoriteTopicLayoutBinding extends MessageFavoriteTopicBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The id table tells mapBindings where each view goes: message_favorite_refresh to slot 1
        // and message_favorite_list to slot 2, with the root in slot 0. No includes are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.message_favorite_refresh, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.message_favorite_list, 2);
    }

    /**
     * Uses a single dirty bit, 0x1. It starts at -1, but the constructor's invalidateAll
     * overwrites it with 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentMessageFavoriteTopicLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentMessageFavoriteTopicLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TwinklingRefreshLayout) bindings[1]
                , (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on every mapped entry that is a View, including the root. setRootTag then
        // tags the root with this binding.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own mask counts; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((MessageFavoriteTopicVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MessageFavoriteTopicVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
        MessageFavoriteTopicVM vm = mVm;
        if (dirtyFlags != 0) {
            // With no view model, both command arguments are null. The adapter step below is
            // skipped in that case, so the list keeps whatever it had.
            RefreshCommandBinder.bind(refreshLayout, vm != null ? vm.loadMoreCommand : null, vm != null ? vm.refreshCommand : null);
            if (vm != null) {
                // The trailing nulls give the library no item ids, no view holder factory and no
                // diff config.
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.favoriteItems, vm.adapter, null, null, null);
            }
        }
    }
}
