/*
 * Wires the topic search screen through one dirty bit and one observable, the empty text's
 * visibility. There are no includes, so mapBindings fills four plain view slots. The constructor
 * queues the first pass, and setVm or a change of the observed visibility queues later ones. Each
 * pass sets the empty visibility, both refresh commands and the list adapter from the current view
 * model.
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
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameSearchTopicVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_game_search_topic to GameSearchTopicVM. The view model's command names are swapped (see its
 * constructor): loadMoreCommand reloads page 1 and refreshCommand appends the next page, so pulling down runs the
 * first and pulling up the second.
 */
public class FragmentGameSearchTopicBinding extends SearchTopicBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes, so no include table is built.
        sIncludes = null;
        // Maps view ids to slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.search_topic_refresh, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_topic_list, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_topic_empty, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentGameSearchTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentGameSearchTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single registration of emptyVisibility in slot 0.
        super(bindingComponent, root, 1
                , (TwinklingRefreshLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The instanceof test skips any slot left null.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included binding, pending work depends only on this binding's own flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameSearchTopicVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameSearchTopicVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The single observed field sets the one bit; returning true asks the framework to rebind.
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
            mDirtyFlags = 0;
        }
        GameSearchTopicVM vm = mVm;
        if (dirtyFlags != 0) {
            // Moves the observation to the current view model's emptyVisibility, or drops it when
            // the view model is null.
            updateRegistration(0, vm != null ? vm.emptyVisibility : null);
            // With no view model, the empty text is hidden with GONE.
            emptyView.setVisibility(vm != null ? vm.emptyVisibility.get() : View.GONE);
            // A null view model passes null for both commands.
            RefreshCommandBinder.bind(refreshLayout, vm != null ? vm.loadMoreCommand : null, vm != null ? vm.refreshCommand : null);
            if (vm != null) {
                // The adapter is set only when a view model exists.
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
    }
}
