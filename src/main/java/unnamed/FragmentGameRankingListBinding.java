package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_game_ranking_list, which no screen of the app inflates: it only hands out its root.
 */
public class FragmentGameRankingListBinding extends PlainLayoutBinding {
    public FragmentGameRankingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
}
