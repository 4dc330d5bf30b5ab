/*
 * Holds the views of a follow-notice row as final fields, each assigned once in the constructor.
 * It also keeps a @Bindable item field that the concrete subclass's setItem is to fill. The
 * subclass passes every view in; this base only stores the references after handing the binding
 * component, root and field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.CircleImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Binding base of item_follow_message_layout: a follow notice: avatar, name, text, time and
 * the follow-back button.
 */
public abstract class BaseFollowBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ConstraintLayout line;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final ShapeTextView tvAction;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvTime;

    @Bindable
    protected FollowItem mItem;

    protected BaseFollowBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clItem, ConstraintLayout line, CircleImageView ivHead, AppCompatTextView tvName,
            ShapeTextView tvAction, AppCompatTextView tvInfo, AppCompatTextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.clItem = clItem;
        this.line = line;
        this.ivHead = ivHead;
        this.tvName = tvName;
        this.tvAction = tvAction;
        this.tvInfo = tvInfo;
        this.tvTime = tvTime;
    }

    public abstract void setItem(@Nullable FollowItem mItem);
}
