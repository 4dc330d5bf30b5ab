package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.viewmodel.mine.GameBrowseVM;

/**
 * One browsed game in the game browse history grid; a click opens the game's detail page.
 */
public class GameItemVM extends jr3<GameBrowseVM> {

    public kc<MyGameItemBean> entity = new kc<>();

    public lr3 itemClickCommand = new lr3(() -> {
        if (entity.e() != null) {
            viewModel.navigateToDetail(entity.e().gameId);
        }
    });

    public GameItemVM(@NonNull GameBrowseVM viewModel, MyGameItemBean bean) {
        super(viewModel);
        entity.f(bean);
    }
}
