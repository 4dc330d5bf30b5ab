package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GameDetailBannerBean;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * The introduction video of the game detail banner (always first): its address and cover.
 */
public class VideoBannerItem extends TaggedViewModel<GameDetailVM> {

    public ObservableField<GameDetailBannerBean> banner = new ObservableField<>();

    public VideoBannerItem(@NonNull GameDetailVM viewModel, GameDetailBannerBean banner) {
        super(viewModel);
        this.banner.set(banner);
    }
}
