/*
 * Binds the footer line of a comment's reply preview. setViewModel stores a TaggedViewModel and
 * requests a rebind. executeBindings then formats the reply count into the text and installs the
 * click listener. Only a FooterItemViewModel fills the text. Any other model, or null, leaves the
 * previous text in place and removes the listener. No observable is registered, so a new
 * replyCount shows only after the model is set again or the binding is invalidated.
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
 * The footer under the reply preview of a comment (BR.viewModel): "All replies (2)" from the
 * FooterItemViewModel's reply count, as the classic detail's footer reads.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemReplyInCommentV2FooterLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView footerText;
    @Nullable
    public TaggedViewModel mViewModel;
    /**
     * Starts at -1 so the binding is pending until the first pass. The constructor's invalidateAll
     * then sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemReplyInCommentV2FooterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemReplyInCommentV2FooterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.footerText = (TextView) bindings[0];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh. executeBindings reapplies everything whichever bit is set.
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
        if (BR.viewModel == variableId) {
            setViewModel((TaggedViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TaggedViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the literal property id 2, not BR.viewModel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a setViewModel that arrives
            // during this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaggedViewModel viewModel = mViewModel;
        // The footer opens the comment's replies, as the reply line's own link does.
        if (viewModel instanceof FooterItemViewModel) {
            // String.format fills the resource's placeholder with replyCount, so the format
            // specifier in R.string.replied_user_topic must fit that field's type.
            footerText.setText(String.format(footerText.getResources().getString(R.string.replied_user_topic),
                    ((FooterItemViewModel) viewModel).replyCount));
        }
        // The lambda captures the local viewModel, so a tap uses the model bound in this pass even
        // if mViewModel changes later. Its comment field must be non-null when the tap happens.
        footerText.setOnClickListener(viewModel instanceof FooterItemViewModel
                ? v -> ((FooterItemViewModel) viewModel).comment.onMoreRepliesClick() : null);
    }
}
