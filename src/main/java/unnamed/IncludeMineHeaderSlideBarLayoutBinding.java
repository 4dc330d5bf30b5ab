/*
 * Maps the tab strip into two slots and keeps both as fields: the shaped background at index 0 and
 * the SlidingTabLayout at index 1. The parent constructor receives the same array before the
 * fields are assigned.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvivan.forum.view.supertext.shape.ShapeLinearLayout;

/**
 * Binding of include_mine_header_slide_bar_layout: the mine tab's strip of list tabs on its shaped
 * background. The layout holds no binding expressions.
 */
public class IncludeMineHeaderSlideBarLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final ShapeLinearLayout tabBackground;

    @NonNull
    public final SlidingTabLayout tabLayout;

    public IncludeMineHeaderSlideBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private IncludeMineHeaderSlideBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Unlike the drawer bindings, index 0 is kept as a field here, and it must be a
        // ShapeLinearLayout or the cast throws.
        this.tabBackground = (ShapeLinearLayout) bindings[0];
        this.tabLayout = (SlidingTabLayout) bindings[1];
    }
}
