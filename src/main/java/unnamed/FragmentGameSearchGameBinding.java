/*
 * Wires the game search screen through one dirty bit and three observable visibilities.
 * mapBindings fills seven slots, and the base receives the included card, related title, list,
 * empty text and loading overlay. Each pass re-registers the three visibilities and sets them on
 * the card root, the related title and list, and the empty text. It then passes the view model to
 * the card and sets the list adapter. The card's own pass runs last, after it has received the
 * view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameSearchGameVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_game_search_game to GameSearchGameVM: the matched game card (with the view model
 * passed on), the related games list and the visibility of the card, the related section and the
 * empty text. The loading overlay is driven by the fragment.
 */
public class FragmentGameSearchGameBinding extends FragmentGameSearchBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the content layout in slot 1 hosts the included card, whose binding lands
        // in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"include_game_search_header_item"}, new int[]{6},
                new int[]{com.garvivan.forum.R.layout.include_game_search_header_item});
        // Maps view ids to slots 2 to 5; slot 0 is the root, slot 1 the content layout and slot 6
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.search_game_related_title, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_game_list, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_game_empty, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_game_state, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public FragmentGameSearchGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentGameSearchGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three registrations in executeBindings, slots 0 to
        // 2.
        super(bindingComponent, root, 3
                , (GameSearchCardBinding) bindings[6]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (LoadingStateView) bindings[5]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.contentLayout = (LinearLayout) bindings[1];
        // The instanceof test skips the card binding in slot 6; the base constructor already made
        // that card contained.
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
        gameInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return gameInfo.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameSearchGameVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameSearchGameVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the three visibilities changing sets the one bit; returning true asks the
        // framework to rebind.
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
        GameSearchGameVM vm = mVm;
        if (dirtyFlags != 0) {
            // The slot order is 0 card, 1 related section, 2 empty text; a null view model drops
            // all three observations.
            updateRegistration(0, vm != null ? vm.preciseGameVisible : null);
            updateRegistration(1, vm != null ? vm.relatedGamesVisible : null);
            updateRegistration(2, vm != null ? vm.emptyVisible : null);
            // Read once and applied to both the related title and the list, so the two always show
            // and hide together.
            int related = vm != null ? vm.relatedGamesVisible.get() : View.GONE;
            // The card is shown or hidden through its root view, since the include has no view
            // field of its own here.
            gameInfo.getRoot().setVisibility(vm != null ? vm.preciseGameVisible.get() : View.GONE);
            relatedTitle.setVisibility(related);
            recyclerView.setVisibility(related);
            emptyView.setVisibility(vm != null ? vm.emptyVisible.get() : View.GONE);
            // The card receives the view model even when it is null, before its pending bindings
            // run below.
            gameInfo.setVm(vm);
            if (vm != null) {
                // The adapter is set only when a view model exists.
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
        executeBindingsOn(gameInfo);
    }
}
