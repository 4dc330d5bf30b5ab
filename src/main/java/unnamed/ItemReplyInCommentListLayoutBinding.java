/*
 * Holds the vm of one reply line without applying it. setVm stores the vm, sets bit 0x1 and
 * requests a rebind, but executeBindings only clears the dirty flags and writes no view. The dirty
 * flags drive hasPendingBindings alone. With a local field count of 0 nothing is observed, so only
 * setVm and invalidateAll schedule a pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;

/**
 * Binds a CommentRepliesViewModel (BR.vm) to one reply line under a comment: the root text view,
 * whose text TopicCommentVM's reply adapter writes. Bit 0x1 the item, 0x2 a full refresh.
 */
public class ItemReplyInCommentListLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView rootLayout;
    @Nullable
    public CommentRepliesViewModel mVm;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from construction. The
     * constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemReplyInCommentListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemReplyInCommentListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (TextView) bindings[0];
        // mapBindings was asked for one slot, so only the root is untagged here; setRootTag then
        // tags the root with this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 is replaced. executeBindings reads no
            // bit, so the result is the same.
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
            setVm((CommentRepliesViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable CommentRepliesViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding with the literal property id 4, not BR.vm.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // the next setVm or invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
