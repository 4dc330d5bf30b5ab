package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_reply_in_comment_footer_layout: the one text line under a comment's
 * replies (the link to the rest of them).
 */
public abstract class MineCommentSupportBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView mboundView0;

    @Bindable
    protected CommentReplyFooterViewModel mItem;

    protected MineCommentSupportBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView mboundView0) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView0 = mboundView0;
    }

    public abstract void setItem(@Nullable CommentReplyFooterViewModel mItem);
}
