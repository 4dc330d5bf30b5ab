/*
 * Shows one comment image and the text over it from two observable fields of the item: image at
 * local slot 0 and text at slot 1. Setters and field callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings then updates only the view whose bits changed, so a new text does not
 * reload the image.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.ImageVo;

/**
 * Binds an ImageItemViewModel2 (BR.vm) to one image of a comment, with the image count text over it.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemTopicMultiImageListLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView countText;
    @Nullable
    public ImageItemViewModel2 mVm;
    /**
     * Starts as all ones; the constructor's invalidateAll sets just 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicMultiImageListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemTopicMultiImageListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Keeps two local observer slots: 0 for image and 1 for text.
        super(bindingComponent, root, 2);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.image = (ImageView) bindings[1];
        this.countText = (TextView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks in executeBindings, so a full refresh redraws both views.
            mDirtyFlags = 0x8L;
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
            // Bit 0x4 is in both masks, so a new item re-registers both fields and redraws both
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 map to bits 0x1 and 0x2 through 1L << localFieldId. For example, a text
        // change on slot 1 sets 0x2, which only the 0xe check reads. Any other slot or change id
        // returns false.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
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
        // Takes and clears the bits under the lock, so changes made during the pass are not
        // dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageItemViewModel2 vm = mVm;
        // 0xd is image (0x1), item (0x4) and refresh (0x8); it leaves out the text bit 0x2.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<ImageVo> field0 = vm != null ? vm.image : null;
            updateRegistration(0, field0);
            ImageVo v = field0 != null ? field0.get() : null;
            // Uses medium_src when it is non-null, otherwise src. A missing item, field or ImageVo
            // gives null along with the placeholder resource.
            ImageLoader.loadImage(this.image, v == null ? null : v.medium_src != null ? v.medium_src : v.src, R.drawable.resource_default_placeholder);
        }
        // 0xe is text (0x2), item and refresh; a missing item or field sets null text.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> field1 = vm != null ? vm.text : null;
            updateRegistration(1, field1);
            String v = field1 != null ? field1.get() : null;
            TextBindingAdapter.setText(this.countText, v);
        }
    }
}
