package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;

/**
 * Binding of include_circle_detail_tab_layout: the strip of the circle's plate tabs, which
 * GameCircleDetailActivity joins to the plates' pager. It binds no view model field.
 */
public class IncludeCircleDetailTabLayoutBinding extends PlainLayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_detail_plate_tabs, 1);
    }

    @NonNull
    public final SlidingTabLayout stlPlates;

    @Nullable
    public GameCircleDetailVM viewModel;

    public IncludeCircleDetailTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private IncludeCircleDetailTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.stlPlates = (SlidingTabLayout) bindings[1];
    }

    public void setViewModel(@Nullable GameCircleDetailVM viewModel) {
        this.viewModel = viewModel;
    }
}
