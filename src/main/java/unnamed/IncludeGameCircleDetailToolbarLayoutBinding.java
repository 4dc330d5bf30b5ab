/*
 * Binds the circle page's toolbar to GameCircleDetailVM. Five id-tagged views fill slots 1 to 5 of
 * a six-slot array, and the root frame fills slot 0. setViewModel and setVariable store the model
 * and set the single dirty bit; onFieldChange sets it when the observed circleDetail changes. Each
 * executeBindings pass re-registers that observable in local field slot 0, writes the circle's
 * name into the title and rebinds the four click listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garvivan.forum.BR;
import com.garvivan.forum.entity.gamecircle.CircleDetailInfoBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;

/**
 * Binding of include_game_circle_detail_toolbar_layout, the bar over a circle's page: the back icon (the view
 * model's joinCommand finishes the screen), the circle's name, the search icon,
 * and the share icon and join button that GameCircleDetailActivity shows once the header has scrolled away.
 */
public class IncludeGameCircleDetailToolbarLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 has no entry and is
        // read as the root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_detail_back, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_detail_title, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_detail_search, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_detail_share, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_detail_follow, 5);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x1, the only bit this
     * binding uses.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView ivAppBarShare;
    @NonNull
    public final ShapeTextView clAppbarFollow;
    @Nullable
    public GameCircleDetailVM viewModel;
    @NonNull
    public final FrameLayout toolbar;

    public IncludeGameCircleDetailToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeGameCircleDetailToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, …) uses for
        // circleDetail.
        super(bindingComponent, root, 1);
        this.backIcon = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.searchIcon = (ImageView) bindings[3];
        this.ivAppBarShare = (ImageView) bindings[4];
        this.clAppbarFollow = (ShapeTextView) bindings[5];
        this.toolbar = (FrameLayout) bindings[0];
        // Clears the binding tag of every mapped view, the root included. Entries that are not
        // views are skipped.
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
            // A single bit covers everything: a new model, a change in circleDetail and a full
            // rebind all set 0x1.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm variable id is taken; every other id returns false.
        if (BR.vm == variableId) {
            setViewModel((GameCircleDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GameCircleDetailVM vm) {
        this.viewModel = vm;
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
        // circleDetail is the only registration, in slot 0. Returning true tells the base class to
        // schedule a rebind.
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
        // Read once so the whole pass works on one model.
        GameCircleDetailVM vm = viewModel;
        if (dirtyFlags != 0) {
            // Registering in every pass moves the listener to the current model's circleDetail, or
            // drops it when vm is null, so a replaced model stops driving this toolbar.
            updateRegistration(0, vm != null ? vm.circleDetail : null);
            // circleDetail is dereferenced only when vm is non-null. A missing model or detail
            // gives null, and setText with null leaves the title empty.
            CircleDetailInfoBean detail = vm != null ? vm.circleDetail.get() : null;
            TextViewBindingAdapter.setText(titleText, detail != null ? detail.name : null);
            // With no model, each of the four buttons is bound with a null command.
            ViewClickBinder.bindClickListener(backIcon, vm != null ? vm.joinCommand : null, false);
            ViewClickBinder.bindClickListener(searchIcon, vm != null ? vm.searchCommand : null, false);
            ViewClickBinder.bindClickListener(ivAppBarShare, vm != null ? vm.shareCommand : null, false);
            ViewClickBinder.bindClickListener(clAppbarFollow, vm != null ? vm.rewardCommand : null, false);
        }
    }
}
