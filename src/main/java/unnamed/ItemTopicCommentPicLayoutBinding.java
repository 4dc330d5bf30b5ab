/*
 * Shows one chosen picture of a comment from the item's observable picLiveData and wires its two
 * image views to the item's commands. setViewModel and onFieldChange only set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes the bits and updates the image or the
 * listeners. The picture follows changes to picLiveData through local slot 0, while the listeners
 * change only with the item or a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.TopicCommentRepliesPicBean;

/**
 * Binds a TopicCommentRepliesItem (BR.viewModel), a picture picked for a comment: the picture
 * opens it, the close button drops it.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemTopicCommentPicLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final ImageView cancelImage;
    @Nullable
    public TopicCommentRepliesItem mViewModel;
    /**
     * Starts as all ones; the constructor's invalidateAll cuts it to 0x4 before any pass.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicCommentPicLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemTopicCommentPicLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Keeps one local observer slot, slot 0, for picLiveData.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.picImage = (ImageView) bindings[1];
        this.cancelImage = (ImageView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Schedules the first pass as a full refresh (0x4), which both groups in executeBindings
        // include.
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
        // Any variable id other than BR.viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((TopicCommentRepliesItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TopicCommentRepliesItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in both masks, so a new item reloads the picture and rebinds both
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only slot is 0, so this accepts change id 0 from slot 0 and sets bit 0x1; anything
        // else returns false and sets nothing.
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
        // Takes and clears the bits in one locked step, so changes made during the pass start a
        // new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicCommentRepliesItem viewModel = mViewModel;
        // 0x7 covers the field, the item and a refresh. The field is re-registered each time, so a
        // replaced picLiveData is the one observed. With no item, field or bean, the loader gets a
        // null URL along with the placeholder resource.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<TopicCommentRepliesPicBean> field0 = viewModel != null ? viewModel.picLiveData : null;
            updateRegistration(0, field0);
            TopicCommentRepliesPicBean v = field0 != null ? field0.get() : null;
            ImageLoader.loadImage(this.picImage, v != null ? v.image : null, R.drawable.resource_default_placeholder);
        }
        // 0x6 leaves out bit 0x1, so a new picture bean does not rebind the commands, which belong
        // to the item.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickBinder.bindClickListener(this.picImage, viewModel != null ? viewModel.submitCommand : null, false);
            ViewClickBinder.bindClickListener(this.cancelImage, viewModel != null ? viewModel.cancelCommand : null, false);
        }
    }
}
