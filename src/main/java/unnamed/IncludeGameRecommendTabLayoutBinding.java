package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_game_recommend_tab_layout, which no screen of the app inflates: it only hands out its root.
 */
public class IncludeGameRecommendTabLayoutBinding extends PlainLayoutBinding {
    public IncludeGameRecommendTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
}
