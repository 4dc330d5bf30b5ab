package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.mine.TopicBrowseVM;

/**
 * Divider row between the sections of the recent-browse topic list.
 */
public class TopicBrowseDividerVM extends TaggedViewModel<TopicBrowseVM> {

    public TopicBrowseDividerVM(@NonNull TopicBrowseVM viewModel) {
        super(viewModel);
    }
}
