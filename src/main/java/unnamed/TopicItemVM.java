package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;

/**
 * A related topic in the "all" search results, with the keyword to highlight. A click opens the
 * topic's detail screen; like and share go to the search model.
 */
public class TopicItemVM extends ViewModelHolder<GameSearchAllVM> {

    public ObservableField<TopicSearchItemBean> topic = new ObservableField<>();

    public ObservableField<String> keyword = new ObservableField<>();

    public BindingCommand itemClick = new BindingCommand(() -> {
        if (topic.get() != null) {
            viewModel.openTopicDetail(topic.get().id, TopicSearchItemVM.detailActivity(topic.get().type), false);
        }
    });

    public BindingCommand likeCommand = new BindingCommand(() -> viewModel.toggleTopicLike(this));

    public BindingCommand shareCommand = new BindingCommand(() -> viewModel.shareTopicItem(this));

    public TopicItemVM(@NonNull GameSearchAllVM viewModel, TopicSearchItemBean bean, String keyword) {
        super(viewModel);
        topic.set(bean);
        this.keyword.set(keyword);
    }
}
