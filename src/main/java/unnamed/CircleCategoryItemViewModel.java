/*
 * Wraps one category bean with a selected flag for a tab of the circle square. The click command
 * hands this item itself to GameCircleSquareVM.selectCategory.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.gamecircle.CircleCategoryItemBean;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSquareVM;

/**
 * One category tab of the circle square; a tap selects it and reloads the circles of that
 * category.
 */
public class CircleCategoryItemViewModel extends ViewModelHolder<GameCircleSquareVM> {

    public ObservableField<CircleCategoryItemBean> entity = new ObservableField<>();

    public ObservableField<Boolean> selected = new ObservableField<>(false);

    public BindingCommand itemClick = new BindingCommand(() -> {
        // A tap on the tab already selected does nothing, while a null flag counts as not selected
        // and still calls selectCategory.
        if (!Boolean.TRUE.equals(selected.get())) {
            viewModel.selectCategory(this);
        }
    });

    public CircleCategoryItemViewModel(@NonNull GameCircleSquareVM viewModel, CircleCategoryItemBean bean, boolean selected) {
        super(viewModel);
        entity.set(bean);
        this.selected.set(selected);
    }
}
