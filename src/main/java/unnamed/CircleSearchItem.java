package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.gamecircle.CircleSearchAssociateBean;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSearchVM;

/**
 * A suggested circle name under the circle search box, with the typed keyword highlighted; a
 * click searches for that circle.
 */
public class CircleSearchItem extends ViewModelHolder<GameCircleSearchVM> {

    public ObservableField<CircleSearchAssociateBean> associate = new ObservableField<>();

    public ObservableField<String> keyword = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand(() -> viewModel.onAssociateSelected(associate.get()));

    public CircleSearchItem(@NonNull GameCircleSearchVM viewModel, CircleSearchAssociateBean bean, String keyword) {
        super(viewModel);
        associate.set(bean);
        this.keyword.set(keyword);
    }
}
