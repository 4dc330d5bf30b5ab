package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.mine.TeenModeItemBean;
import com.garvivan.forum.viewmodel.mine.TeenModeVM;

/**
 * One rule of the teen mode screen: its title and explanation.
 */
public class TeenItem extends TaggedViewModel<TeenModeVM> {

    public ObservableField<TeenModeItemBean> entity = new ObservableField<>();

    public TeenItem(@NonNull TeenModeVM viewModel, TeenModeItemBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
