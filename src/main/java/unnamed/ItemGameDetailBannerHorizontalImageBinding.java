/*
 * Holds the views of a landscape banner page: a root FrameLayout and an image view located by the
 * id banner_image. It keeps a HorizontalBannerItem in mVm, and setting it marks the binding dirty
 * and schedules a pass. executeBindings only reads the model into a local and writes to no view,
 * so the binding itself puts no data into bannerImage.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.view.ShapedImageView;

/**
 * Landscape picture of the game detail banner (HorizontalBannerItem as vm). GameDetailVM's
 * bannerAdapter loads the picture into banner_image and handles its click.
 */
public class ItemGameDetailBannerHorizontalImageBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps banner_image to slot 1 so mapBindings finds it by id; slot 0 is the root.
        sViewsWithIds.put(R.id.banner_image, 1);
    }

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ShapedImageView bannerImage;
    @Nullable
    public HorizontalBannerItem mVm;
    /**
     * The single bit 0x1 stands for mVm; with no observables there are no field bits.
     */
    private long mDirtyFlags = -1L;

    public ItemGameDetailBannerHorizontalImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGameDetailBannerHorizontalImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.bannerImage = (ShapedImageView) bindings[1];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit so that hasPendingBindings reports true until the next pass
            // runs.
            mDirtyFlags = 0x1L;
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
            setVm((HorizontalBannerItem) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable HorizontalBannerItem variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is never a field change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            // Returns at once if nothing changed; otherwise the flags are already cleared and no
            // view is touched.
            return;
        }
        HorizontalBannerItem vm = mVm;

    }
}
