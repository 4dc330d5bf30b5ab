/*
 * Wraps one topic bean in an observable field for the row layout and builds one image view model
 * per picture, each given the total picture count as a string. Like and share taps pass this item
 * to the list's MyTopicVM.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.viewmodel.mine.MyTopicVM;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * One of the user's own topics in the "my topics" list, with like and share, and the picture grid
 * that TopicListAdapter shows for two or more pictures.
 */
public class MyTopicItemVM extends TaggedViewModel<MyTopicVM> {

    public ObservableField<MyTopicListItemBean> topic = new ObservableField<>();

    public ObservableList<ImageItemViewModel2> imageItems = new ObservableArrayList<>();
    public ItemBinding<ImageItemViewModel2> imageItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_multi_image_layout);

    public BindingCommand likeCommand = new BindingCommand(() -> viewModel.toggleLike(this));

    public BindingCommand shareCommand = new BindingCommand(() -> viewModel.showShare(this));

    public MyTopicItemVM(@NonNull MyTopicVM viewModel, MyTopicListItemBean bean) {
        super(viewModel);
        topic.set(bean);
        // A null bean or a null image list leaves the grid empty; with a null bean the topic field
        // holds null too.
        if (bean != null && bean.images != null) {
            for (ImageVo image : bean.images) {
                imageItems.add(new ImageItemViewModel2(viewModel, image, String.valueOf(bean.images.size())));
            }
        }
    }
}
