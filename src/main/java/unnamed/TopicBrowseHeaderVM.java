/*
 * Holds a header's title in an observable field, so the bound row's text follows later set calls;
 * the owning TopicBrowseVM goes to the base class.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.viewmodel.mine.TopicBrowseVM;

/**
 * Section header ("today", "earlier") of the recent-browse topic list.
 */
public class TopicBrowseHeaderVM extends TaggedViewModel<TopicBrowseVM> {

    public ObservableField<String> title = new ObservableField<>();

    public TopicBrowseHeaderVM(@NonNull TopicBrowseVM viewModel, String title) {
        super(viewModel);
        this.title.set(title);
    }
}
