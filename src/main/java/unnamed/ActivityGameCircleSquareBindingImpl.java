/*
 * Keeps the circle square screen's views in step with its view model through a single dirty bit.
 * Setting the model or invalidating sets bit 0x1 and requests a rebind. The next executeBindings
 * takes and clears the flags under the lock, then wires the refresh commands, the search tap and
 * both list adapters from the model read at that moment. The included toolbar is invalidated,
 * given the lifecycle owner and bound along with this binding.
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
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSquareVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_game_circle_square to GameCircleSquareVM (variable 2): the category column on the left, the
 * circles of the chosen category on the right, whose pull down and up run the refresh and load more commands.
 */
public class ActivityGameCircleSquareBindingImpl extends ActivityGameCircleSquareBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar include inside view 0 fills slot 1, which the constructor casts to TitleBar.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // These two ids fill slots 4 and 5, the refresh layout and the circles' list.
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_square_refresh, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_square_list, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final TextView searchEntry;

    public ActivityGameCircleSquareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: 0 root, 1 toolbar, 3 category column, 4 refresh layout, 5 circles'
        // list and 6 search entry. The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityGameCircleSquareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TitleBar) bindings[1]
                , (TwinklingRefreshLayout) bindings[4]
                , (RecyclerView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.categoryList = (RecyclerView) bindings[3];
        this.searchEntry = (TextView) bindings[6];
        setContainedBinding(titleBar);
        // The title is set here once and not in executeBindings, so invalidateAll does not set it
        // again.
        titleBar.titleText.setText(com.garvivan.forum.R.string.game_circle_square);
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
            // Only bit 0x1 exists here, so invalidating and setting the model both lead to the
            // same full pass.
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
        if (BR.viewModel == variableId) {
            setViewModel((GameCircleSquareVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GameCircleSquareVM vm) {
        this.mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so changes inside the view model do not start a pass.
        // Only setViewModel or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameCircleSquareVM vm = mViewModel;
        if (dirtyFlags != 0) {
            // With a null model this call and the search binding still run, with null commands.
            RefreshCommandBinder.bind(refreshLayout, vm != null ? vm.refreshCommand : null, vm != null ? vm.loadMoreCommand : null);
            ViewClickBinder.bindClickListener(searchEntry, vm != null ? vm.searchCommand : null, false);
            // Without a model the adapters are left untouched, so the lists keep whatever they
            // showed before.
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(categoryList, vm.categoryItemBinding, vm.categoryItems, null, null, null, null);
                // Only the circles' list gets the model's own adapter. The category column passes
                // null for it.
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.squareItemBinding, vm.squareItems, vm.squareAdapter, null, null, null);
            }
        }
        // The toolbar's pending pass runs even when this binding had nothing dirty.
        executeBindingsOn(titleBar);
    }
}
