package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.viewmodel.item.mine.MineTopicSupportVM;

/**
 * One topic the user liked: a tap opens it, the author opens their page, the comment button
 * opens the topic ready to comment, share shares it and the like button takes the like back.
 */
public class LikedTopicItemViewModel extends ViewModelHolder<MineTopicSupportVM> {

    public ObservableField<TopicListItemBean> entity = new ObservableField<>();

    public BindingCommand itemClickCommand = new BindingCommand(() -> viewModel.onTopicTypeSelected(entity.get().id, entity.get().type));

    public BindingCommand userCommand = new BindingCommand(() -> {
        if (entity.get().user != null) {
            viewModel.toPersonalPage(entity.get().user.id);
        }
    });

    public BindingCommand commentCommand = new BindingCommand(() -> viewModel.openTopicDetail(entity.get().id, entity.get().getTopicToClass(), true));

    public BindingCommand shareCommand = new BindingCommand(() -> viewModel.share(this));

    public BindingCommand likeCommand = new BindingCommand(() -> viewModel.unsubscribe(this));

    public LikedTopicItemViewModel(@NonNull MineTopicSupportVM viewModel, TopicListItemBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
