/*
 * Shows one picked image of a new topic and wires its three clickable views to the item's
 * commands. Nothing is observed: setVm and invalidateAll set bits, and executeBindings reads
 * imageUrl and the commands directly from the item. An edited imageUrl appears only after another
 * setVm or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;

/**
 * Binds a NewTopicImageItem (BR.vm) to one picked image of a new topic: the image and the move up
 * and move down buttons (its imageDesc holds the uploaded URL, which is not shown). The item
 * fields are plain, so they bind when the item is set.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemTopicPostImageLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView moveUpImage;
    @NonNull
    public final ImageView moveDownImage;
    @Nullable
    public NewTopicImageItem mVm;
    /**
     * Starts as all ones; the constructor's invalidateAll cuts it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicPostImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped and read below by index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemTopicPostImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots, because the item's fields are read directly.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.image = (ImageView) bindings[1];
        this.descText = (TextView) bindings[2];
        this.moveUpImage = (ImageView) bindings[3];
        this.moveDownImage = (ImageView) bindings[4];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the only mask, 0x3.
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
        // Other ids return false and leave mVm unchanged.
        if (BR.vm == variableId) {
            setVm((NewTopicImageItem) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable NewTopicImageItem vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 reloads the image and rebinds all three listeners on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so every callback returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Locked copy-and-clear; a setVm during the pass sets a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewTopicImageItem vm = mVm;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes a null URL along with the placeholder resource, and null commands
            // to all three views.
            ImageLoader.loadImage(this.image, vm != null ? vm.imageUrl : null, R.drawable.resource_default_placeholder);
            // A tap on the image itself goes to selectImageCommand, separate from the two move
            // buttons.
            ViewClickBinder.bindClickListener(this.image, vm != null ? vm.selectImageCommand : null, false);
            ViewClickBinder.bindClickListener(this.moveUpImage, vm != null ? vm.moveUpCommand : null, false);
            ViewClickBinder.bindClickListener(this.moveDownImage, vm != null ? vm.moveDownCommand : null, false);
        }
    }
}
