/*
 * Binds a view model's items, adapter, item binding, refresh command and load-more command onto a
 * RecyclerView inside a TwinklingRefreshLayout, and gives the list a linear layout manager. Each
 * change source sets one bit in mDirtyFlags: 0x1 when the observed items list reports a change,
 * 0x2 when setViewModel runs and 0x4 from invalidateAll. requestRebind schedules executeBindings.
 * That method takes and clears the flags under the lock, then updates only the views whose masks
 * overlap the bits taken.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.entity.game.GameRankingHotBean;
import com.garvivan.forum.viewmodel.game.GameRankingHotVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 热门榜
 */
public class GameRankingHotBinding extends AbstractGameRankingHotBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sNullBinding = null;
    @Nullable
    public static final SparseIntArray sNullViews = null;
    /**
     * The value -1 is never used for binding, because the constructor's invalidateAll overwrites
     * it with 0x4 before any pass runs.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;

    public GameRankingHotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the inflated tree: 0 is the root ConstraintLayout, 1
        // the refresh layout and 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sNullBinding, sNullViews));
    }

    public GameRankingHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, the items list that
        // executeBindings registers as field 0.
        super(bindingComponent, root, 1
                , (ScrollLoadRecyclerView) bindings[2]
                , (TwinklingRefreshLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending bits collapse into 0x4. Each mask
                // in executeBindings (0x7, 0x6, 0x4) includes 0x4, so the next pass rebinds every
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (BR.vm == variableId) {
            setViewModel((GameRankingHotVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the viewModel.items list registered in executeBindings.
                return onLoadingChanged((ObservableList<GameRankingHotBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(ObservableList<GameRankingHotBean> Loading, int fieldId) {
        // ObservableList changes arrive with fieldId 0. Any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GameRankingHotVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a bit set by a change during this
            // pass is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameRankingHotVM viewModel = this.viewModel;
        GameRankingAdapter viewModelAdapter = null;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        BindingCommand viewModelLoading = null;
        BindingCommand viewModelEmpty = null;

        // Any bit re-reads the adapter, item binding and items. With no view model they stay null,
        // and updateRegistration(0, null) drops the listener on the old list.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(0, viewModelItems);


            // The commands only change with the view model, so a list change alone skips them. For
            // example, flags 0x1 re-set the adapter below but leave the refresh layout as it was
            // bound.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.refreshCommand
                viewModelLoading = viewModel.refreshCommand;
                // read viewModel.loadMoreCommand
                viewModelEmpty = viewModel.loadMoreCommand;
            }
        }
        // The layout manager depends on nothing observable, so it is set only after a full
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // viewModelLoading holds refreshCommand and viewModelEmpty holds loadMoreCommand, and
            // they are passed in that order.
            RefreshCommandBinder.bind(this.refreshLayout, viewModelLoading, viewModelEmpty);
        }
    }
}
