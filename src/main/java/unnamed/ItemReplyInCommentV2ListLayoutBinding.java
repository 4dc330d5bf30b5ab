/*
 * Stores the reply item of one line and tracks dirty bits, but applies nothing. executeBindings
 * only clears the flags. setViewModel sets bit 0x2 and invalidateAll sets 0x4. Bit 0x1 is never
 * set, because the local field count of 0 registers no observable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;

/**
 * Holds a TopicCommentRepliesItemVM (BR.viewModel) for one reply line under a comment. The row is a
 * single TextView: TopicCommentItemViewModel.replyAdapter writes the styled line into it.
 */
public class ItemReplyInCommentV2ListLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView replyText;
    @Nullable
    public TopicCommentRepliesItemVM mViewModel;
    /**
     * -1 keeps the binding pending until the first pass; the constructor's invalidateAll then sets
     * it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemReplyInCommentV2ListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemReplyInCommentV2ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.replyText = (TextView) bindings[0];
        // Only replyText is untagged, whereas the sibling reply binding untags every mapped view.
        // With one mapped slot, the root, the effect is the same.
        this.replyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 and drops any pending 0x2. No bit is read during the pass, so nothing is
            // lost.
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((TopicCommentRepliesItemVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TopicCommentRepliesItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 is the item bit. 0x1 is left for an observed field, and this binding has none.
            mDirtyFlags |= 0x2L;
        }
        // Literal property id 2 is notified, not BR.viewModel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is read from mViewModel. Resetting the flags only makes hasPendingBindings
        // return false after the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
