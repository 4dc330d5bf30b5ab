package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.mine.TopicBrowseVM;

/**
 * Section header ("today", "earlier") of the recent-browse topic list.
 */
public class TopicBrowseHeaderVM extends TaggedViewModel<TopicBrowseVM> {

    public kc<String> title = new kc<>();

    public TopicBrowseHeaderVM(@NonNull TopicBrowseVM viewModel, String title) {
        super(viewModel);
        this.title.f(title);
    }
}
