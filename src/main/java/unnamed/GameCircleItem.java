package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.viewmodel.main.GameCircleVM;

/**
 * A joined circle in the circles tab; a click opens the circle's detail page.
 */
public class GameCircleItem extends ViewModelHolder<GameCircleVM> {

    public kc<GameCircleItemBean> entity = new kc<>();

    public lr3 clickCommand = new lr3(() -> {
        if (entity.e() != null) {
            viewModel.toCircleDetail(entity.e().id, null);
        }
    });

    public GameCircleItem(@NonNull GameCircleVM viewModel, GameCircleItemBean bean) {
        super(viewModel);
        entity.f(bean);
    }
}
