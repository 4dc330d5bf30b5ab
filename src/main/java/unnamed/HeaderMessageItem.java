package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.message.MessageNoticeActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Top row of the messages tab: the latest system notice, its time and unread count come from the
 * owning view model when the row is bound; a click opens the notice list.
 */
public class HeaderMessageItem extends TaggedViewModel<BaseViewModel> {

    public lr3 noticeCommand = new lr3(() -> viewModel.startActivity(MessageNoticeActivity.class));

    public HeaderMessageItem(@NonNull BaseViewModel viewModel) {
        super(viewModel);
    }
}
