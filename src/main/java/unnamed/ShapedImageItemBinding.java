/*
 * Binds an ImagePreviewViewModel to an item holding a ShapedImageView inside a ConstraintLayout.
 * The model's title string is loaded into the image, and its onClickCommand becomes the image's
 * click handler. Bits 0 to 2 of dirtyFlags (title, view model, invalidate all) are set by
 * onChangeVmTitle, setViewModel and invalidateAll. executeBindings takes and clears them,
 * re-registers the listener on vm.title and reloads the image, but it rebinds the click listener
 * only when the view model or everything is dirty.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import com.garvivan.forum.BR;

public class ShapedImageItemBinding extends ShapedImageBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;


    public ShapedImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 2 views: index 0 is the root ConstraintLayout and index 1 the
        // ShapedImageView, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ShapedImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable field can be listened to: the title, at local id 0.
        super(bindingComponent, root, 1
                , (com.garvivan.forum.view.ShapedImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.shapedImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both the 0x7 and 0x6 tests, so it forces both the image load and
            // the click binding.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field id 0 = vm.title
        switch (localFieldId) {
            case 0:
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((ImagePreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports, marks the title
        // dirty.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable ImagePreviewViewModel viewModel) {
        // Setting bit 1 makes the next pass re-read both title and onClickCommand from the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> vmTitle = null;
        String vmTitleGet = null;
        ImagePreviewViewModel vmGet = viewModel;
        BindingCommand vmDel = null;

        // 0x7 is any bit set; 0x6 is view model or invalidate-all.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // read vm.del
                    vmDel = vmGet != null ? vmGet.onClickCommand : null;
            }

                // read vm.title
                vmTitle = vmGet != null ? vmGet.title : null;

            // The title is re-read and its listener re-registered on every dirty pass, even when
            // only the view model changed, because 0x7 covers all three bits.
            updateRegistration(0, vmTitle);


            if (vmTitle != null) {
                // read vm.title.get()
                vmTitleGet = vmTitle.get();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a title change sets only 0x1, which passes the 0x7 test but not 0x6, so
            // the image is reloaded while the click listener stays as it was.
            ImageLoader.loadImage(this.shapedImage, vmTitleGet, 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model, vmDel stays null, and that null is what bindClickListener
            // receives.
            ViewClickBinder.bindClickListener(this.shapedImage, vmDel, false);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
