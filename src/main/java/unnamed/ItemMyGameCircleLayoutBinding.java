/*
 * Binds one joined-circle row. mapBindings fills three slots: the root goes in slot 0, and the two
 * ids in sViewsWithIds go in slots 1 and 2. bind() reads the circle bean from vm.entity, observed
 * in slot 0. It loads the logo with a placeholder, sets the name and routes a row click to
 * vm.clickCommand. A null vm or bean shows the placeholder, a null name and a null command.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;

/**
 * A joined circle of the circles tab (GameCircleItem, variable viewModel): logo and name; a click
 * opens the circle. GameCircleFragment also inflates the row by itself and finds the two views by id.
 */
public class ItemMyGameCircleLayoutBinding extends ItemRowBinding<GameCircleItem> {
    /**
     * Maps layout ids to binding slots, so mapBindings stores the view carrying each id at the
     * given index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.circle_logo_view, 1);
        sViewsWithIds.put(R.id.circle_name_view, 2);
    }

    public final LinearLayout rootLayout;
    public final ImageView logoImage;
    public final TextView nameText;

    public ItemMyGameCircleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemMyGameCircleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field (vm.entity) and variable id 2 instead of ItemRowBinding's default 4.
        // setVariable therefore accepts the vm only under id 2.
        super(bindingComponent, root, 1, bindings, GameCircleItem.class, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.logoImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        invalidateAll();
    }

    @Override
    protected void bind(GameCircleItem vm) {
        GameCircleItemBean bean = vm != null ? observe(0, vm.entity).get() : null;
        // A null logo URL still passes the placeholder, so a cleared row shows the default circle
        // image.
        ImageLoader.loadImage(logoImage, bean != null ? bean.logo : null, R.drawable.ic_placeholder_circle_logo);
        TextBindingAdapter.setText(nameText, bean != null ? bean.name : null);
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.clickCommand : null, false);
    }
}
