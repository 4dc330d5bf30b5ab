/*
 * Wires the toolbar's back and share buttons to the screen's view model. setVm, reached directly
 * or through setVariable, stores the model, marks it dirty and asks for a rebind. executeBindings
 * takes and clears the flags under the lock, reads the model once into a local, and rebinds both
 * click listeners. The container and title go up to FooterLayoutBinding and get no expression
 * here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.topic.DiscussionListVM;

/**
 * Binds include_discussion_list_toolbar_layout to the screen's DiscussionListVM (passed down as
 * variable 4): back runs closeCommand, share runs shareCommand. The container colour and the title
 * follow the scroll in DiscussionListActivity. Dirty bits: 0x1 the view model, 0x2 a full rebind.
 */
public class IncludeDiscussionListToolbarLayoutBinding extends FooterLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Read only in executeBindings. Because the field is private, setVm is the only way to change
     * it, and setVm also marks it dirty.
     */
    @Nullable
    private DiscussionListVM mVm;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView shareButton;

    public IncludeDiscussionListToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeDiscussionListToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become the superclass's container and titleText. The back and share
        // buttons come from slots 3 and 4, and the root frame from slot 0.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.backButton = (android.widget.ImageView) bindings[3];
        this.shareButton = (android.widget.ImageView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 bit. Nothing is lost, because executeBindings
            // treats either bit the same way.
            mDirtyFlags = 0x2L;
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
        // Only the vm variable id is handled. Any other id returns false to report that nothing
        // was set.
        if (BR.vm == variableId) {
            setVm((DiscussionListVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable DiscussionListVM vm) {
        this.mVm = vm;
        // OR keeps a 0x2 already set by invalidateAll. The lock is the same one executeBindings
        // uses to read and reset the flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules the pass instead of binding at once, so several setter calls in
        // a row lead to a single pass.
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
        // Copied to a local so both listeners see the same model even if setVm runs during the
        // pass.
        DiscussionListVM vm = mVm;
        // Example: after the constructor the flags are 0x2, and after setVm at least 0x1. Both
        // pass the 0x3 mask and rebind both buttons, while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClickBinder.bindClickListener(backButton, vm != null ? vm.closeCommand : null, false);
            ViewClickBinder.bindClickListener(shareButton, vm != null ? vm.shareCommand : null, false);
        }
    }
}
