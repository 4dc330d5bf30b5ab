package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.topic.NewTopicPostVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The "add" tile at the head of the new-topic image grid; a tap asks the screen to open the media
 * picker.
 */
public class AddImageItemViewModel extends TaggedViewModel<BaseViewModel> {

    public BindingCommand addCommand = new BindingCommand(() -> {
        if (viewModel instanceof NewTopicPostVM) {
            ((NewTopicPostVM) viewModel).requestMediaPick();
        }
    });

    public AddImageItemViewModel(@NonNull BaseViewModel viewModel) {
        super(viewModel);
    }
}
