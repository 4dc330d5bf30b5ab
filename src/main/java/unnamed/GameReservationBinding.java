/*
 * Binds a view model to a layout that holds a RecyclerView inside a TwinklingRefreshLayout, plus
 * an included empty-state layout. Changes are recorded as bits in dirtyFlags under the instance
 * lock: 1 for the observed item list, 2 for the included binding, 4 for the view model and 8 for a
 * full invalidation. executeBindings takes and clears those bits and then reapplies only the parts
 * they affect. Every pass also runs the included empty binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.viewmodel.game.GameReservationVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GameReservationBinding extends GameReservationBindingBase {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    static {
        // There are four bound views. The refresh layout at slot 1 holds the include at slot 3,
        // which becomes emptyBinding.
        includes = new IncludedLayouts(4);
        includes.setIncludes(1, new String[]{"include_mine_empty_layout"}, new int[]{3}, new int[]{R.layout.include_mine_empty_layout});
    }

    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Starts at -1, with every bit set; the constructor's invalidateAll then narrows it to 8.
     */
    public long dirtyFlags = -1;

    public GameReservationBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, includes, viewIdMap));
    }

    public GameReservationBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // The 2 is the number of observed local fields: 0 is the item list and 1 is the included
        // binding. In the array, slot 0 is the root, 1 the refresh layout, 2 the recycler view and
        // 3 the include.
        super(dataBindingComponent, root, 2, (RecyclerView) objArr[2], (TwinklingRefreshLayout) objArr[1], (MineEmptyLayoutBinding) objArr[3]);
        // Clears the tags that data binding placed on these views during inflation.
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.emptyBinding);
        this.constraintLayout = (ConstraintLayout) objArr[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough here, because the masks 13, 12 and 8 tested in executeBindings
            // all contain it.
            this.dirtyFlags = 8;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        return this.emptyBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the item list registered in executeBindings, and field 1 is the
        // included empty binding.
        if (i == 0) {
            return onChangeRefreshCommand((ObservableList) obj, i2);
        } else if (i != 1) {
            return false;
        } else {
            return onChangeEmptyViewModel((MineEmptyLayoutBinding) obj, i2);
        }
    }

    public final boolean onChangeEmptyViewModel(MineEmptyLayoutBinding mineEmptyLayoutBinding, int i) {
        // Only field id 0 marks the binding dirty; any other id returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeRefreshCommand(ObservableList<TaggedViewModel> observableList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public void setViewModel(@Nullable GameReservationVM gameReservationVM) {
        this.viewModel = gameReservationVM;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 4 is the view model's variable id, the same id that setVariable checks.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (4 != i) {
            return false;
        }
        setViewModel((GameReservationVM) obj);
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        ItemBinding itemBinding;
        ObservableList observableList = null;
        BindingCommand bindingCommand = null;
        BindingCommand bindingCommand2;
        BindingRecyclerViewAdapter bindingRecyclerViewAdapter;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameReservationVM gameReservationVM = this.viewModel;
        // 13 = 1|4|8, so this block runs when the list changed, the view model changed or
        // everything was invalidated. With j = 2, which is bit 2 alone, the block is skipped and
        // only the included binding reruns.
        if ((13 & j) != 0) {
            // Commands depend only on the view model. With a list-only change, j = 1, both stay
            // null, and the refresh binding below is skipped too because 1 & 12 is 0.
            if ((j & 12) != 0 && gameReservationVM != null) {
                bindingCommand2 = gameReservationVM.loadMoreCommand;
                bindingCommand = gameReservationVM.refreshCommand;
            } else {
                bindingCommand2 = null;
                bindingCommand = null;
            }
            if (gameReservationVM != null) {
                observableList = gameReservationVM.items;
                itemBinding = gameReservationVM.itemBinding;
                bindingRecyclerViewAdapter = gameReservationVM.adapter;
            } else {
                bindingRecyclerViewAdapter = null;
                itemBinding = null;
            }
            // Re-registers local field 0 on the current list, or on null when there is no view
            // model, so later list changes raise bit 1.
            updateRegistration(0, observableList);
        } else {
            bindingCommand2 = null;
            itemBinding = null;
            observableList = null;
            bindingRecyclerViewAdapter = null;
        }
        if ((j & 8) != 0) {
            // The layout manager is set only on a full invalidation, such as the one after
            // construction.
            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.defaultFactory());
        }
        if ((13 & j) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, bindingRecyclerViewAdapter, null, null, null);
        }
        if ((j & 12) != 0) {
            RefreshCommandBinder.bind(this.refreshLayout, bindingCommand, bindingCommand2);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.emptyBinding);
    }
}
