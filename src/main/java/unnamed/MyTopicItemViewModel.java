package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.mine.MyTopicVM;

public class MyTopicItemViewModel extends TaggedViewModel<MyTopicVM> {
    /**
     * Forwards to the parent's onItemClick without passing this item.
     */
    public BindingCommand clickCommand = new BindingCommand(this::onClick);

    public MyTopicItemViewModel(@NonNull MyTopicVM viewModel) {
        super(viewModel);
    }

    private void onClick() {
        viewModel.onItemClick();
    }
}
