/*
 * Wraps a GameCircleIntroVM as a TaggedViewModel list item and adds nothing beyond the superclass
 * constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.gamecircle.GameCircleIntroVM;

public class GameCircleIntroItem extends TaggedViewModel<GameCircleIntroVM> {

    public GameCircleIntroItem(@NonNull GameCircleIntroVM viewModel) {
        super(viewModel);
    }
}
