package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.viewmodel.mine.MyTopicVM;

/**
 * One of the user's own topics in the "my topics" list, with like and share.
 */
public class MyTopicItemVM extends TaggedViewModel<MyTopicVM> {

    public kc<MyTopicListItemBean> topic = new kc<>();

    public lr3 likeCommand = new lr3(() -> viewModel.toggleLike(this));

    public lr3 shareCommand = new lr3(() -> viewModel.showShare(this));

    public MyTopicItemVM(@NonNull MyTopicVM viewModel, MyTopicListItemBean bean) {
        super(viewModel);
        topic.f(bean);
    }
}
