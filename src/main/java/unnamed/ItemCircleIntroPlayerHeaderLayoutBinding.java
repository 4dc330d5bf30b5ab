/*
 * Fills the circle intro header from the intro screen's view model that each GameCircleIntroItem
 * carries: two observable fields, the circle detail and the description, are read on every bind
 * and spread over the logo, name, description and rules views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.gamecircle.CircleDetailInfoBean;

/**
 * Header of the circle intro list (GameCircleIntroItem): the circle's logo, name, description and
 * rules from the intro screen's view model, above its admins and top players.
 */
public class ItemCircleIntroPlayerHeaderLayoutBinding extends ItemRowBinding<GameCircleIntroItem> {
    public final ImageView logoImage;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView rulesText;

    public ItemCircleIntroPlayerHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped; index 0 gets no field here, and 1 to 4 are cast in order, so
        // reordering the layout's bound views breaks these casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCircleIntroPlayerHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two field slots: 0 for circleDetail and 1 for circleDescription, matching the observe
        // calls in bind.
        super(bindingComponent, root, 2, bindings, GameCircleIntroItem.class);
        this.logoImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.descriptionText = (TextView) bindings[3];
        this.rulesText = (TextView) bindings[4];
        invalidateAll();
    }

    @Override
    protected void bind(GameCircleIntroItem vm) {
        CircleDetailInfoBean circle = vm != null ? observe(0, vm.viewModel.circleDetail).get() : null;
        String description = vm != null ? observe(1, vm.viewModel.circleDescription).get() : null;
        ImageLoader.loadImage(logoImage, circle != null ? circle.logo : null, R.drawable.ic_placeholder_circle_logo);
        TextBindingAdapter.setText(nameText, circle != null ? circle.name : null);
        TextBindingAdapter.setText(descriptionText, description);
        String rules = circle != null ? circle.rules : null;
        TextBindingAdapter.setText(rulesText, rules);
        // Rules hide on null or an empty string and show otherwise, so " " still gives VISIBLE.
        rulesText.setVisibility(rules == null || rules.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
