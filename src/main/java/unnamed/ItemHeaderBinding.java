/*
 * Data binding class for a header item driven by EmptyItemVM. Five observable fields (title, text
 * color, icon, visibility, subtitle) each own one dirty bit; the view model owns 0x20 and a full
 * rebind 0x40. Field changes set a bit and executeBindings redraws only the views tied to that
 * bit, re-registering each field it reads. For example, setting the title fires onFieldChange with
 * id 0, sets bit 1, and the next pass passes only the 0x61 mask, so only titleText is rewritten.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public class ItemHeaderBinding extends ItemHeaderBindingBase {

    @NonNull

    public final ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because every view in this layout is found through binding tags, with no extra id-only
     * views.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1;

    public ItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {

        // 4 slots: root at 0, icon at 1, title at 2 and the view passed at index 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));

    }

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {

        // 5 is the count of observable local fields, ids 0 to 4.
        super(bindingComponent, view, 5, (ImageView) objArr[1], (ShapeTextView) objArr[3], (AppCompatTextView) objArr[2]);

        this.iconImage.setTag(null);

        this.rootLayout = (ConstraintLayout) objArr[0];

        this.rootLayout.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        setRootTag(view);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // 0x40 is part of every mask checked in executeBindings (0x60 through 0x70), so all
            // views are rebound.
            this.dirtyFlags = 64;

        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0) {

                return true;

            }

            return false;

        }

    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {

        if (i == 0) {

            return onChangeViewModelTitle((ObservableField) obj, i2);

        }

        if (i == 1) {

            return onChangeViewModelTextColor((ObservableInt) obj, i2);

        }

        if (i == 2) {

            return onChangeViewModelIcon((ObservableField) obj, i2);

        }

        if (i == 3) {

            return onChangeViewModelVisibility((ObservableInt) obj, i2);

        }

        if (i != 4) {

            return false;

        }

        return onChangeViewModelSubtitle((ObservableField) obj, i2);

    }

    public final boolean onChangeViewModelIcon(ObservableField<Drawable> observableField, int i) {

        // Only property id 0 (the whole field) counts as a change; other ids return false and
        // leave the flags as they were.
        if (i != 0) {

            return false;

        }

        synchronized (this) {

            this.dirtyFlags |= 4;

        }

        return true;

    }

    public final boolean onChangeViewModelTitle(ObservableField<String> observableField, int i) {

        if (i != 0) {

            return false;

        }

        synchronized (this) {

            this.dirtyFlags |= 1;

        }

        return true;

    }

    public final boolean onChangeViewModelVisibility(ObservableInt observableInt, int i) {

        if (i != 0) {

            return false;

        }

        synchronized (this) {

            this.dirtyFlags |= 8;

        }

        return true;

    }

    public final boolean onChangeViewModelSubtitle(ObservableField<String> observableField, int i) {

        if (i != 0) {

            return false;

        }

        synchronized (this) {

            this.dirtyFlags |= 0x10;

        }

        return true;

    }

    public final boolean onChangeViewModelTextColor(ObservableInt observableInt, int i) {

        if (i != 0) {

            return false;

        }

        synchronized (this) {

            this.dirtyFlags |= 2;

        }

        return true;

    }

    public void setViewModel(@Nullable EmptyItemVM emptyItemVM) {

        this.viewModel = emptyItemVM;

        synchronized (this) {

            // Bit 0x20 is present in every mask, so a new view model refreshes every view and
            // re-registers every field.
            this.dirtyFlags |= 0x20;

        }

        notifyPropertyChanged(4);

        super.requestRebind();

    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {

        // Only variable id 4 is handled; setViewModel notifies the same id.
        if (4 != i) {

            return false;

        }

        setViewModel((EmptyItemVM) obj);

        return true;

    }

    @Override
    public void executeBindings() {

        long j;

        String title;

        BindingCommand command;

        int visibility;

        String subtitle;

        int textColor;

        Drawable drawable;

        synchronized (this) {

            // The flags are read and cleared together under the lock so a change during binding
            // triggers another pass rather than being lost.
            j = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        EmptyItemVM aVar = this.viewModel;

        // 127 is 0x7f, all seven input bits; with none set every value takes the defaults below.
        if ((127 & j) != 0) {

            if ((j & 0x61) != 0) {

                ObservableField<String> titleField = aVar != null ? aVar.title : null;

                // Re-registering on each pass moves the listener to the current view model's field
                // or drops it when the field is null.
                updateRegistration(0, titleField);

                title = titleField != null ? titleField.get() : null;

            } else {

                title = null;

            }

            if ((j & 0x62) != 0) {

                ObservableInt colorField = aVar != null ? aVar.textColor : null;

                updateRegistration(1, colorField);

                textColor = colorField != null ? colorField.get() : 0;

            } else {

                textColor = 0;

            }

            if ((j & 0x64) != 0) {

                ObservableField<Drawable> iconField = aVar != null ? aVar.icon : null;

                updateRegistration(2, iconField);

                drawable = iconField != null ? iconField.get() : null;

            } else {

                drawable = null;

            }

            // The click command is a plain field, so it is refreshed only on a new view model or
            // full rebind (0x60).
            command = (j & 0x60) != 0 && aVar != null ? aVar.clickCommand : null;

            if ((j & 0x68) != 0) {

                ObservableInt visibilityField = aVar != null ? aVar.visibility : null;

                updateRegistration(3, visibilityField);

                visibility = visibilityField != null ? visibilityField.get() : 0;

            } else {

                visibility = 0;

            }

            if ((j & 0x70) != 0) {

                ObservableField<String> subtitleField = aVar != null ? aVar.subtitle : null;

                updateRegistration(4, subtitleField);

                subtitle = subtitleField != null ? subtitleField.get() : null;

            } else {

                subtitle = null;

            }

        } else {

            subtitle = null;

            title = null;

            visibility = 0;

            drawable = null;

            textColor = 0;

            command = null;

        }

        if ((j & 0x64) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconImage, drawable);

        }

        if ((0x61 & j) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);

        }

        // Visibility from the view model applies to titleText alone, not to the whole header.
        if ((j & 0x68) != 0) {

            this.titleText.setVisibility(visibility);

        }

        if ((0x60 & j) != 0) {

            ViewClickBinder.bindClickListener(this.titleText, command, false);

        }

        if ((0x70 & j) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitle);

        }

        // The observed text color applies only to subtitleText; a missing field gives 0.
        if ((j & 0x62) != 0) {

            this.subtitleText.setTextColor(textColor);

        }

    }

}
