/*
 * Holds the three views of one award item, mapped from the layout by their tags, and binds no
 * data, so callers set the picture and title themselves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One award of a welfare package: its picture and its title. No screen binds data to it, so
 * it only hands out its views.
 */
public class ItemGameAwardsBinding extends PlainLayoutBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat awardLayout;
    @NonNull
    public final AppCompatImageView awardImage;
    @NonNull
    public final AppCompatTextView awardTitle;

    public ItemGameAwardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, all three views are found through layout tags, and the count 3 sizes
        // the array the next constructor reads indices 0 to 2 from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGameAwardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view fields are cast in index order, so the layout's bound views must stay in the
        // order layout, image, title.
        super(bindingComponent, root, bindings);
        this.awardLayout = (LinearLayoutCompat) bindings[0];
        this.awardImage = (AppCompatImageView) bindings[1];
        this.awardTitle = (AppCompatTextView) bindings[2];
    }
}
