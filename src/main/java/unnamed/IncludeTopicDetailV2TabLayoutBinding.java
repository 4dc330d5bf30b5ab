/*
 * Drives the comment-section heading: a count text whose value and visibility come from two
 * observable fields on the view model, and a root that reloads comments when tapped.
 * executeBindings registers topicDetail under local id 0 and countVisible under id 1. Their
 * changes come back through onFieldChange as bits 0x1 and 0x2, and each reruns only its own block.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;

/**
 * Binds include_topic_detail_v2_tab_layout to TopicDetailV2VM (variable 4): the comment section's
 * heading with the topic's comment count (shown by countVisible); tapping it runs reloadCommentsCommand. Dirty bits: 0x1 topicDetail, 0x2
 * countVisible, 0x4 the view model, 0x8 a full rebind.
 */
public class IncludeTopicDetailV2TabLayoutBinding extends ViewDataBinding {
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
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView countText;

    public IncludeTopicDetailV2TabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IncludeTopicDetailV2TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watchable fields, local ids 0 and 1.
        super(bindingComponent, root, 2);
        this.countText = (android.widget.TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 map straight to bits 0x1 and 0x2 through the shift; other ids or
        // non-zero field ids are ignored.
        if (localFieldId < 0 || localFieldId >= 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailV2VM vm = mVm;
        // 0xd is topicDetail, model and full rebind. If only countVisible changed, the bits are
        // 0x2 and 0x2 & 0xd = 0, so this block is skipped while the next one runs.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<TopicDetailBean> field = vm != null ? vm.topicDetail : null;
            updateRegistration(0, field);
            TopicDetailBean value = field != null ? field.get() : null;
            // The count is shown as decimal text, so 12 becomes "12". With no model or no detail
            // the text is set to null.
            countText.setText(value != null ? String.valueOf(value.allCommentCount) : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt field = vm != null ? vm.countVisible : null;
            updateRegistration(1, field);
            // 0xe is countVisible, model and full rebind; with no model the count stays VISIBLE.
            countText.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is model or full rebind only, so neither field change rewires the click.
            ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.reloadCommentsCommand : null, false);
        }
    }
}
