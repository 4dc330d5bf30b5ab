/*
 * Shows one complaint image by loading the model's observable url into the image view with a
 * placeholder. Setting the model raises a dirty bit and requests a rebind; executeBindings takes
 * and clears the bits under the lock, re-registers the url field in slot 0 and loads its current
 * value, so a later url change reaches onFieldChange and causes another rebind.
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

/**
 * Binds a TopicComplaintModel (BR.vm) to one picked image of the complaint form.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemComplaintImageLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView image;
    @Nullable
    public TopicComplaintModel mVm;
    /**
     * Starts at -1 with every bit set, until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemComplaintImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemComplaintImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.image = (ImageView) bindings[0];
        // The tags were needed only by mapBindings to find the views, so they are cleared once the
        // fields hold them.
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
        if (BR.vm == variableId) {
            setVm((TopicComplaintModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TopicComplaintModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change (fieldId 0) in slot 0 counts; localFieldId 0 then sets bit 1L
        // << 0 = 0x1.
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
        TopicComplaintModel vm = mVm;
        // The 0x7 mask covers the url bit 0x1, the model bit 0x2 and the refresh bit 0x4, so any
        // one of them reloads the image.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> field0 = vm != null ? vm.url : null;
            updateRegistration(0, field0);
            String v = field0 != null ? field0.get() : null;
            ImageLoader.loadImage(this.image, v, R.drawable.resource_default_placeholder);
        }
    }
}
