/*
 * Row model for a circle in the circles tab: it holds the circle bean in an observable field and
 * passes the circle's id to the owning GameCircleVM on click.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.viewmodel.main.GameCircleVM;

/**
 * A joined circle in the circles tab; a click opens the circle's detail page.
 */
public class GameCircleItem extends ViewModelHolder<GameCircleVM> {

    public ObservableField<GameCircleItemBean> entity = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand(() -> {
        // A row built with a null bean ignores clicks; the second argument to toCircleDetail is
        // always null from this row.
        if (entity.get() != null) {
            viewModel.toCircleDetail(entity.get().id, null);
        }
    });

    public GameCircleItem(@NonNull GameCircleVM viewModel, GameCircleItemBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
