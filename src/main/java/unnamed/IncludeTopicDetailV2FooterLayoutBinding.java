/*
 * Wires five views of a six-view bottom bar to click commands on one view model, and watches no
 * observable fields. Setting the model through setVariable or setVm marks a dirty bit and asks for
 * a rebind. The framework later calls executeBindings, which reads and clears the bits under the
 * lock and then attaches each command. When no model is set, it passes null for each command
 * instead. The invalidateAll call in the constructor makes the first pass bind every listener,
 * even before a model is set.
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
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;

/**
 * Binds include_topic_detail_v2_footer_layout to TopicDetailV2VM (variable 4): the comment box runs
 * circleCommand (the screen then opens the comment dialog), the comment count moreCommand (the
 * screen then scrolls up to the comments), like, collect and share run their commands. The counts and icons are set by TopicDetailV2Activity. Dirty bits: 0x1 the view model,
 * 0x2 a full rebind.
 */
public class IncludeTopicDetailV2FooterLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private TopicDetailV2VM mVm;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView inputText;
    @NonNull
    public final android.widget.TextView commentText;
    @NonNull
    public final android.widget.TextView likeText;
    @NonNull
    public final android.widget.TextView collectText;
    @NonNull
    public final android.widget.ImageView shareButton;

    public IncludeTopicDetailV2FooterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 6 tagged views into an array: slot 0 is the root and slots 1 to 5 are read in
        // the order the private constructor uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeTopicDetailV2FooterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the number of observable fields this binding can watch. It is zero
        // here, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        this.inputText = (android.widget.TextView) bindings[1];
        this.commentText = (android.widget.TextView) bindings[2];
        this.likeText = (android.widget.TextView) bindings[3];
        this.collectText = (android.widget.TextView) bindings[4];
        this.shareButton = (android.widget.ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputText.setTag(null);
        this.commentText.setTag(null);
        this.likeText.setTag(null);
        this.collectText.setTag(null);
        this.shareButton.setTag(null);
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
            setVm((TopicDetailV2VM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TopicDetailV2VM vm) {
        // Only the dirty bit is guarded by the lock; executeBindings reads mVm after taking its
        // own snapshot of the bits.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Snapshot and clear under the lock, so a setVm arriving mid-pass sets a fresh bit and
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        TopicDetailV2VM vm = mVm;
        // 0x3 is the model bit plus the full-rebind bit, so either one rewires all five listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClickBinder.bindClickListener(inputText, vm != null ? vm.circleCommand : null, false);
            ViewClickBinder.bindClickListener(commentText, vm != null ? vm.moreCommand : null, false);
            ViewClickBinder.bindClickListener(likeText, vm != null ? vm.likeCommand : null, false);
            ViewClickBinder.bindClickListener(collectText, vm != null ? vm.collectCommand : null, false);
            ViewClickBinder.bindClickListener(shareButton, vm != null ? vm.shareCommand : null, false);
        }
    }
}
