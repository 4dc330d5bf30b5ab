package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.gamecircle.CircleTopPlayerItemBean;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;

/**
 * One avatar of a circle's admins and top players on the circle detail header; a null player is
 * the trailing join button.
 */
public class CirclePlayerItemViewModel extends ViewModelHolder<GameCircleDetailVM> {

    public ObservableField<CircleTopPlayerItemBean> player = new ObservableField<>();

    public CirclePlayerItemViewModel(@NonNull GameCircleDetailVM viewModel, CircleTopPlayerItemBean player) {
        super(viewModel);
        this.player.set(player);
    }
}
