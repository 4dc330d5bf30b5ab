/*
 * Binds one browse-history game row from a GameItemVM. It watches the model's entity field and, on
 * each rebind, pushes the bean's landscape cover, name and joined genre names into the views and
 * wires the row click to the model's command. setVm, or a whole-value change of the watched field,
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears the
 * flags under the lock and redraws every view from the current values. A missing model, bean or
 * cover image leads to null text or a null image source with the placeholder.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameGenreBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.view.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Game row of the browse history (GameItemVM as vm): cover, name and genres; the row opens the
 * game.
 */
public class ItemGameBrowseRecordLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ShapedImageView coverImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView genreText;
    @Nullable
    public GameItemVM mVm;
    /**
     * Bit 0x1 marks a change of the watched entity field (local field 0) and bit 0x2 marks a new
     * vm. Starting at -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameBrowseRecordLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the inflated tree. No included layouts and no id-only
        // views are declared, so all four are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGameBrowseRecordLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which executeBindings fills with vm.entity.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.coverImage = (ShapedImageView) bindings[1];
        this.nameText = (AppCompatTextView) bindings[2];
        this.genreText = (AppCompatTextView) bindings[3];
        // Clears the tags that mapBindings used to locate the views.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them in. Any nonzero value makes executeBindings
            // redraw every view, so this one bit is enough to force a full pass.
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
        // Returns false for any other variable id, so a caller setting variables generically can
        // tell the value was not taken.
        if (BR.vm == variableId) {
            setVm((GameItemVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameItemVM variable) {
        this.mVm = variable;
        synchronized (this) {
            // ORed into the flags so that a pending field-change bit is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (id 0, which ObservableField reports on set) mark the row
        // dirty; other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: a set on vm.entity arrives as localFieldId 0 and sets 1L << 0 = 0x1.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags together under the lock means a change that arrives
            // during the pass sets fresh bits and schedules another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        GameItemVM vm = mVm;
        ObservableField<MyGameItemBean> beanField = vm != null ? vm.entity : null;
        // Registering again on every pass moves the listener when vm or its entity field is
        // swapped, and drops it when vm is null.
        updateRegistration(0, beanField);
        MyGameItemBean bean = beanField != null ? beanField.get() : null;
        ImageLoader.loadImage(this.coverImage, bean != null && bean.landscapeImage != null ? bean.landscapeImage.src : null,
                R.drawable.resource_default_placeholder);
        TextBindingAdapter.setText(this.nameText, bean != null ? bean.name : null);
        // Builds the genre line from each genre's commonName. Genres named A and B become "A / B";
        // with no bean or no list the text is empty.
        List<String> genres = new ArrayList<>();
        if (bean != null && bean.genreList != null) {
            for (GameGenreBean genre : bean.genreList) {
                genres.add(genre.commonName);
            }
        }
        TextBindingAdapter.setText(this.genreText, TextUtils.join(" / ", genres));
        ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.itemClickCommand : null, false);
    }
}
