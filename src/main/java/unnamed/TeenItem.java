package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.TeenModeItemBean;
import com.garvivan.forum.viewmodel.mine.TeenModeVM;

/**
 * One rule of the teen mode screen: its title and explanation.
 */
public class TeenItem extends TaggedViewModel<TeenModeVM> {

    public kc<TeenModeItemBean> entity = new kc<>();

    public TeenItem(@NonNull TeenModeVM viewModel, TeenModeItemBean bean) {
        super(viewModel);
        entity.f(bean);
    }
}
