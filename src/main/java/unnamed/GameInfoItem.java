package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GameInformationBean;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * One official information entry (title, summary, video or images) on the game detail screen;
 * the owner's adapter fills the views from it.
 */
public class GameInfoItem extends ViewModelHolder<GameDetailVM> {

    public ObservableField<GameInformationBean> gameInfo = new ObservableField<>();

    public GameInfoItem(@NonNull GameDetailVM viewModel, GameInformationBean info) {
        super(viewModel);
        gameInfo.set(info);
    }
}
