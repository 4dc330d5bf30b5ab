package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GameVersionBean;
import com.garvivan.forum.viewmodel.game.GameVersionVM;

/**
 * One version of a game in its version history: the version name, its release date and its
 * description (read from the bean).
 */
public class GameVersionItemViewModel extends ViewModelHolder<GameVersionVM> {

    public ObservableField<GameVersionBean> version = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>();

    public ObservableField<String> date = new ObservableField<>();

    public GameVersionItemViewModel(@NonNull GameVersionVM viewModel, GameVersionBean bean) {
        super(viewModel);
        version.set(bean);
        if (bean != null) {
            name.set(bean.versionName);
            date.set(bean.releasedTime != null ? DateFormatter.format(bean.releasedTime, "yyyy-MM-dd") : null);
        }
    }
}
