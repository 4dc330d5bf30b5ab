/*
 * Wires the user search screen through one dirty bit and three observable visibilities.
 * mapBindings fills nine plain view slots, eight by view id plus the root. Each pass re-registers
 * the three visibilities and sets them on the user card, the list and the empty text, then sets
 * the list adapter. Only the card layout's visibility is bound here; its avatar, texts and follow
 * button are exposed for other code to fill.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchUserVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_game_search_user to GameSearchUserVM: the matching user's card, the related users' list and the
 * empty text each show by the view model's visibilities; GameSearchUserFragment fills the card.
 */
public class FragmentGameSearchUserBindingImpl extends FragmentGameSearchUserBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 8; slot 0 is the root. The constructor's casts depend on
        // this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.search_user_info, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_user_avatar, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_user_nickname, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_user_followers, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_user_topics, 5);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_user_follow, 6);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_user_list, 7);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_user_empty, 8);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentGameSearchUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentGameSearchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three registrations in executeBindings, slots 0 to
        // 2.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[1]
                , (ShapedImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ShapeTextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // There are no includes here, so instanceof only skips slots left null.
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
            setVm((GameSearchUserVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameSearchUserVM vm) {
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
        GameSearchUserVM vm = mVm;
        if (dirtyFlags != 0) {
            // The slot order is 0 user card, 1 related list, 2 empty text; a null view model drops
            // all three observations.
            updateRegistration(0, vm != null ? vm.preciseUserVisible : null);
            updateRegistration(1, vm != null ? vm.relatedUsersVisible : null);
            updateRegistration(2, vm != null ? vm.emptyVisible : null);
            // With no view model, the card, the list and the empty text are all hidden with GONE.
            userInfoLayout.setVisibility(vm != null ? vm.preciseUserVisible.get() : View.GONE);
            recyclerView.setVisibility(vm != null ? vm.relatedUsersVisible.get() : View.GONE);
            emptyView.setVisibility(vm != null ? vm.emptyVisible.get() : View.GONE);
            if (vm != null) {
                // The adapter is set only when a view model exists.
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
    }
}
