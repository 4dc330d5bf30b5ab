/*
 * Wraps the inflated tab-strip layout. The constructor has mapBindings place the two id-tagged
 * views into a three-slot array and keeps them as stlPlates and postButton. setViewModel stores
 * the view model and forces a rebind, and the executeBindings pass then wires the Post button's
 * click to postCommand.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;

/**
 * Binding of include_circle_detail_tab_layout: the strip of the circle's plate tabs, which
 * GameCircleDetailActivity joins to the plates' pager, and the Post button, bound to the view
 * model's postCommand.
 */
public class IncludeCircleDetailTabLayoutBinding extends PlainLayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 1 and 2 feed
        // the two view fields; slot 0 has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_detail_plate_tabs, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_detail_post, 2);
    }

    @NonNull
    public final SlidingTabLayout stlPlates;
    @NonNull
    public final TextView postButton;

    @Nullable
    public GameCircleDetailVM viewModel;

    public IncludeCircleDetailTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IncludeCircleDetailTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.stlPlates = (SlidingTabLayout) bindings[1];
        this.postButton = (TextView) bindings[2];
    }

    /**
     * Stores the model and calls invalidateAll, so the next pass rebinds everything instead of
     * tracking a separate dirty bit for this one variable.
     */
    public void setViewModel(@Nullable GameCircleDetailVM viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // The superclass pass runs first. With no view model, a null command goes to the binder,
        // so the Post button has no command until setViewModel supplies one.
        ViewClickBinder.bindClickListener(postButton, viewModel != null ? viewModel.postCommand : null, false);
    }
}
