/*
 * Binds a pull-to-refresh ranking list to a GameRankingNewVM. Two dirty bits drive
 * executeBindings: 0x1 from setViewModel, and 0x2 from invalidateAll, which the constructor calls.
 * Any set bit rebinds the refresh and load-more commands. When a model exists, it also rebinds the
 * adapter, items and item binding. Nothing is registered as an observable, so onFieldChange never
 * schedules work.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameRankingNewVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_game_ranking_new to GameRankingNewVM: the rows through the view model's adapter,
 * pulling down runs refreshCommand and pulling up loadMoreCommand.
 */
public class FragmentGameRankingNewBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final ScrollLoadRecyclerView recyclerView;
    @Nullable
    public GameRankingNewVM viewModel;

    public FragmentGameRankingNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with no includes and no id-only views. The constructor casts slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentGameRankingNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.recyclerView = (ScrollLoadRecyclerView) bindings[2];
        for (Object binding : bindings) {
            ((View) binding).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /** Bit 0x2 is the first bind, the only one that installs the layout manager. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setViewModel((GameRankingNewVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GameRankingNewVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Example: the constructor pass runs with 0x2. A later setViewModel sets 0x1, so that
            // pass rebinds the commands and adapter while the layout manager from the first pass
            // stays.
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
        GameRankingNewVM vm = viewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.linear());
        }
        // Any bit counts here, so invalidateAll's 0x2 also rebinds the commands.
        if (dirtyFlags != 0) {
            // A null model passes null for both the refresh and load-more commands.
            RefreshCommandBinder.bind(this.refreshLayout, vm != null ? vm.refreshCommand : null, vm != null ? vm.loadMoreCommand : null);
            // Without a model, the adapter call is skipped and the list keeps whatever it had.
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
    }
}
