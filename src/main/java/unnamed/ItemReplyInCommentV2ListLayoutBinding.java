package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;

/**
 * Binds a TopicCommentRepliesItemVM (BR.viewModel) to one reply line under a comment: author and text.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemReplyInCommentV2ListLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView contentText;
    @Nullable
    public TopicCommentRepliesItemVM mViewModel;
    public long mDirtyFlags = -1L;

    public ItemReplyInCommentV2ListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemReplyInCommentV2ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.nicknameText = (TextView) bindings[1];
        this.contentText = (TextView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (2 == variableId) {
            setViewModel((TopicCommentRepliesItemVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TopicCommentRepliesItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicCommentRepliesItemVM viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<TopicCommentRepliesBean> field0 = viewModel != null ? viewModel.replies : null;
            updateRegistration(0, field0);
            TopicCommentRepliesBean v = field0 != null ? field0.get() : null;
            boolean hasUser = v != null && v.user != null;
            TextBindingAdapter.setText(this.nicknameText, hasUser ? v.user.nickname : null);
            TextBindingAdapter.setText(this.contentText, v != null ? v.content : null);
        }
    }
}
