package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.gamecircle.CircleCategoryItemBean;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSquareVM;

/**
 * One category tab of the circle square; a tap selects it and reloads the circles of that
 * category.
 */
public class CircleCategoryItemViewModel extends ViewModelHolder<GameCircleSquareVM> {

    public kc<CircleCategoryItemBean> entity = new kc<>();

    public kc<Boolean> selected = new kc<>(false);

    public lr3 itemClick = new lr3(() -> {
        if (!Boolean.TRUE.equals(selected.e())) {
            viewModel.selectCategory(this);
        }
    });

    public CircleCategoryItemViewModel(@NonNull GameCircleSquareVM viewModel, CircleCategoryItemBean bean, boolean selected) {
        super(viewModel);
        entity.f(bean);
        this.selected.f(selected);
    }
}
