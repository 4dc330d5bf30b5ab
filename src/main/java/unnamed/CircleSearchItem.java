package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.gamecircle.CircleSearchAssociateBean;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSearchVM;

/**
 * A suggested circle name under the circle search box, with the typed keyword highlighted; a
 * click searches for that circle.
 */
public class CircleSearchItem extends ViewModelHolder<GameCircleSearchVM> {

    public kc<CircleSearchAssociateBean> associate = new kc<>();

    public kc<String> keyword = new kc<>();

    public lr3 clickCommand = new lr3(() -> viewModel.onAssociateSelected(associate.e()));

    public CircleSearchItem(@NonNull GameCircleSearchVM viewModel, CircleSearchAssociateBean bean, String keyword) {
        super(viewModel);
        associate.f(bean);
        this.keyword.f(keyword);
    }
}
