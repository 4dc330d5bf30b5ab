/*
 * Wires the video comment page's bottom bar to click handlers on its view model, and watches no
 * observable fields. A model set through setVariable or setViewModel marks bit 0x1 and requests a
 * rebind; executeBindings then attaches the handlers. The input box and the comment count both get
 * replyClick, so a change to that one handler affects both views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.topic.TopicVideoCommentVM;

/**
 * Binds include_topic_video_comment_footer_layout to TopicVideoCommentVM (set by
 * TopicVideoCommentBindingImpl, variable 4): the comment box and the comment count run replyClick (the
 * fragment then opens the comment dialog), like, collect and share run their clicks. Counts and icons
 * are set by TopicVideoCommentFragment. Dirty bits: 0x1 the view model, 0x2 a full rebind.
 */
public class IncludeTopicVideoCommentFooterLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private TopicVideoCommentVM mViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvInput;
    @NonNull
    public final android.widget.TextView tvCommentCount;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvCollect;
    @NonNull
    public final android.widget.ImageView ivShare;

    public IncludeTopicVideoCommentFooterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 6 tagged views: slot 0 is the root, and slots 1 to 5 are read in the private
        // constructor's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeTopicVideoCommentFooterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watchable fields, so the model's fields are read only when the model itself is set
        // or a full rebind runs.
        super(bindingComponent, root, 0);
        this.tvInput = (android.widget.TextView) bindings[1];
        this.tvCommentCount = (android.widget.TextView) bindings[2];
        this.tvLike = (android.widget.TextView) bindings[3];
        this.tvCollect = (android.widget.TextView) bindings[4];
        this.ivShare = (android.widget.ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvInput.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvLike.setTag(null);
        this.tvCollect.setTag(null);
        this.ivShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.vm == variableId) {
            // The value is cast, so any object that is not a TopicVideoCommentVM throws
            // ClassCastException here.
            setViewModel((TopicVideoCommentVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TopicVideoCommentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a model set during this pass mark a new bit and cause
            // another pass.
            mDirtyFlags = 0;
        }
        TopicVideoCommentVM vm = mViewModel;
        // 0x3 is the model bit or the full-rebind bit; a null model passes null for each handler.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClickBinder.bindClickListener(tvInput, vm != null ? vm.replyClick : null, false);
            ViewClickBinder.bindClickListener(tvCommentCount, vm != null ? vm.replyClick : null, false);
            ViewClickBinder.bindClickListener(tvLike, vm != null ? vm.likeClick : null, false);
            ViewClickBinder.bindClickListener(tvCollect, vm != null ? vm.collectClick : null, false);
            ViewClickBinder.bindClickListener(ivShare, vm != null ? vm.shareClick : null, false);
        }
    }
}
