package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.gamecircle.CircleTopPlayerItemBean;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleIntroVM;

/**
 * One admin or top player on the circle intro screen; the follow button follows or unfollows the
 * player.
 */
public class GameCircleTopPlayerItem extends TaggedViewModel<GameCircleIntroVM> {

    public ObservableField<CircleTopPlayerItemBean> player = new ObservableField<>();

    public BindingCommand followCommand = new BindingCommand(() -> viewModel.toggleFollow(this));

    public GameCircleTopPlayerItem(@NonNull GameCircleIntroVM viewModel, CircleTopPlayerItemBean player) {
        super(viewModel);
        this.player.set(player);
    }
}
