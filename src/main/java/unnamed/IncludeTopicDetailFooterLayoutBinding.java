/*
 * Connects a topic footer bar to a TopicDetailVM through click commands only. The constructor
 * keeps slot 0 as the root and passes slots 1 to 4 to TopicDetailToolbarBinding, then clears the
 * tags of all five. setViewModel or invalidateAll sets a dirty bit and requests a pass.
 * executeBindings then attaches the comment, collect and like commands in a single block.
 * onFieldChange returns false and nothing is registered, so the texts these views show are not
 * written by this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.viewmodel.topic.TopicDetailVM;

/**
 * Binds the topic footer: collect and like run the vm's commands. Counts and icons are drawn by
 * TopicDetailActivity. Bit 0x1 is the vm, 0x2 a full refresh.
 */
public class IncludeTopicDetailFooterLayoutBinding extends TopicDetailToolbarBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public IncludeTopicDetailFooterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, then the four views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IncludeTopicDetailFooterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.commentInput.setTag(null);
        this.commentCountText.setTag(null);
        this.collectText.setTag(null);
        this.likeText.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted and cast to TopicDetailVM; the same id is passed to
        // notifyPropertyChanged in setViewModel.
        if (4 != variableId) {
            return false;
        }
        setViewModel((TopicDetailVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable TopicDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x2, so both bits can be set together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no observable change reaches this
        // class.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setViewModel during the pass triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailVM viewModel = mViewModel;
        // Either a new view model (0x1) or a full refresh (0x2) rebinds all three listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // onCircleCommand opens the comment bar (TopicDetailVM sends circleEvent once the user may post).
            ViewClickBinder.bindClickListener(this.commentInput, viewModel != null ? viewModel.onCircleCommand : null, false);
            // With no view model, collect and like get null commands.
            ViewClickBinder.bindClickListener(this.collectText, viewModel != null ? viewModel.onCollectCommand : null, false);
            ViewClickBinder.bindClickListener(this.likeText, viewModel != null ? viewModel.onLikeCommand : null, false);
        }
    }
}
