/*
 * Loads one image of a topic card from the item's observable image field. Setting the item, or a
 * change to that field, marks bits in mDirtyFlags and requests a rebind. executeBindings then
 * reloads the single image view.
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
import com.garvivan.forum.entity.topic.ImageVo;

/**
 * Binds an ImageItemViewModel2 (BR.vm) to one image of a topic card.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemTopicMultiImageLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView image;
    @Nullable
    public ImageItemViewModel2 mVm;
    /**
     * Starts as all ones; invalidateAll in the constructor sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicMultiImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries are mapped, but only index 1, the image, is kept as a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemTopicMultiImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Keeps one local observer slot, used for the image field.
        super(bindingComponent, root, 1);
        this.image = (ImageView) bindings[1];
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
            setVm((ImageItemViewModel2) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ImageItemViewModel2 vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask, so replacing the item reloads the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with change id 0 counts, setting bit 0x1; anything else returns false.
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
        // Locked copy-and-clear, so a change made during the pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageItemViewModel2 vm = mVm;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ImageVo> field0 = vm != null ? vm.image : null;
            updateRegistration(0, field0);
            ImageVo v = field0 != null ? field0.get() : null;
            // Prefers medium_src and falls back to src only when medium_src is null; for example,
            // with medium_src null and src set, src is loaded. A missing item, field or ImageVo
            // passes null along with the placeholder resource.
            ImageLoader.loadImage(this.image, v == null ? null : v.medium_src != null ? v.medium_src : v.src, R.drawable.resource_default_placeholder);
        }
    }
}
