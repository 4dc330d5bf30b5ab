package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GameDetailBannerBean;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * A portrait introduction image of the game detail banner; a tap opens the picture viewer at it.
 */
public class VerticalBannerItem extends TaggedViewModel<GameDetailVM> {

    public ObservableField<GameDetailBannerBean> banner = new ObservableField<>();

    public VerticalBannerItem(@NonNull GameDetailVM viewModel, GameDetailBannerBean banner) {
        super(viewModel);
        this.banner.set(banner);
    }
}
