package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.WorldStateBean;
import com.garvivan.forum.viewmodel.mine.SelectAreaVM;

/**
 * A country in the area picker; a click selects it.
 */
public class WorldItem extends ViewModelHolder<SelectAreaVM> {

    public kc<WorldStateBean> world = new kc<>();

    public lr3 selectCommand = new lr3(() -> viewModel.onWorldSelected(world.e()));

    public WorldItem(@NonNull SelectAreaVM viewModel, WorldStateBean bean) {
        super(viewModel);
        world.f(bean);
    }
}
