package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.viewmodel.item.mine.MineTopicSupportVM;

/**
 * One topic the user liked: a tap opens it, the author opens their page, the comment button
 * opens the topic ready to comment, share shares it and the like button takes the like back.
 */
public class TopicItemViewModel4 extends ViewModelHolder<MineTopicSupportVM> {

    public ObservableField<TopicListItemBean> entity = new ObservableField<>();

    public lr3 itemClickCommand = new lr3(() -> viewModel.onTopicTypeSelected(entity.get().id, entity.get().type));

    public lr3 userCommand = new lr3(() -> {
        if (entity.get().user != null) {
            viewModel.toPersonalPage(entity.get().user.id);
        }
    });

    public lr3 commentCommand = new lr3(() -> viewModel.openTopicDetail(entity.get().id, entity.get().getTopicToClass(), true));

    public lr3 shareCommand = new lr3(() -> viewModel.share(this));

    public lr3 likeCommand = new lr3(() -> viewModel.unsubscribe(this));

    public TopicItemViewModel4(@NonNull MineTopicSupportVM viewModel, TopicListItemBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
