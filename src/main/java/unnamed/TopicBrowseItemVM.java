package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.mine.TopicBrowseItemBean;
import com.garvivan.forum.viewmodel.mine.TopicBrowseVM;

/**
 * A browsed topic in the recent-browse list; the list's adapter wires its clicks and check box.
 */
public class TopicBrowseItemVM extends TaggedViewModel<TopicBrowseVM> {

    public ObservableField<TopicBrowseItemBean> entity = new ObservableField<>();

    public TopicBrowseItemVM(@NonNull TopicBrowseVM viewModel, TopicBrowseItemBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
