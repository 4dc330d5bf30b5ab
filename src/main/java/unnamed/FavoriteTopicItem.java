package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.viewmodel.message.MessageFavoriteTopicVM;
import com.garvivan.forum.viewmodel.mine.MyFavoriteVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * A favourite topic row, used by the "my favourites" list and the favourite-topic messages. Like
 * and share go to whichever of the two lists holds it; a click on the row selects it there.
 */
public class FavoriteTopicItem extends TaggedViewModel<BaseViewModel> {

    public ObservableField<MyTopicListItemBean> topic = new ObservableField<>();

    public BindingCommand likeCommand = new BindingCommand(() -> {
        if (viewModel instanceof MyFavoriteVM) {
            ((MyFavoriteVM) viewModel).toggleLike(this);
        } else if (viewModel instanceof MessageFavoriteTopicVM) {
            ((MessageFavoriteTopicVM) viewModel).toggleLike(this);
        }
    });

    public BindingCommand shareCommand = new BindingCommand(() -> {
        if (viewModel instanceof MyFavoriteVM) {
            ((MyFavoriteVM) viewModel).shareTopic(this);
        } else if (viewModel instanceof MessageFavoriteTopicVM) {
            ((MessageFavoriteTopicVM) viewModel).shareTopic(this);
        }
    });

    public BindingCommand itemClickCommand = new BindingCommand(() -> {
        if (viewModel instanceof MyFavoriteVM) {
            ((MyFavoriteVM) viewModel).postSelectedItem(this);
        } else if (viewModel instanceof MessageFavoriteTopicVM) {
            ((MessageFavoriteTopicVM) viewModel).onMyTopicItemSelected(topic.get());
        }
    });

    public FavoriteTopicItem(@NonNull BaseViewModel viewModel, MyTopicListItemBean bean) {
        super(viewModel);
        topic.set(bean);
    }
}
