package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.mine.MyTopicVM;

public class MyTopicItemViewModel extends TaggedViewModel<MyTopicVM> {
    /**
     * Opens the parent's topic drafts; this item is not passed.
     */
    public BindingCommand clickCommand = new BindingCommand(this::onClick);

    public MyTopicItemViewModel(@NonNull MyTopicVM viewModel) {
        super(viewModel);
    }

    private void onClick() {
        viewModel.gotoTopicDrafts();
    }
}
