package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;

/**
 * A related topic in the "all" search results, with the keyword to highlight. A click opens the
 * topic's detail screen; like and share go to the search model.
 */
public class TopicItemVM extends ViewModelHolder<GameSearchAllVM> {

    public kc<TopicSearchItemBean> topic = new kc<>();

    public kc<String> keyword = new kc<>();

    public lr3 itemClick = new lr3(() -> {
        if (topic.e() != null) {
            viewModel.openTopicDetail(topic.e().id, TopicSearchItemVM.detailActivity(topic.e().type), false);
        }
    });

    public lr3 likeCommand = new lr3(() -> viewModel.toggleTopicLike(this));

    public lr3 shareCommand = new lr3(() -> viewModel.shareTopicItem(this));

    public TopicItemVM(@NonNull GameSearchAllVM viewModel, TopicSearchItemBean bean, String keyword) {
        super(viewModel);
        topic.f(bean);
        this.keyword.f(keyword);
    }
}
