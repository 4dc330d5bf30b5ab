package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.message.MessageNoticeActivity;
import com.garvivan.forum.viewmodel.main.MessageVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Top row of the messages tab: the latest system notice, its time and unread count come from the
 * owning view model when the row is bound; a click clears the count, as the comment, fans and
 * likes entries do, and opens the notice list.
 */
public class HeaderMessageItem extends TaggedViewModel<BaseViewModel> {

    public BindingCommand noticeCommand = new BindingCommand(() -> {
        MessageVM messageVM = (MessageVM) viewModel;
        messageVM.systemCount.set(0);
        // The header's count is set by hand when the adapter binds it.
        messageVM.adapter.notifyDataSetChanged();
        viewModel.startActivity(MessageNoticeActivity.class);
    });

    public HeaderMessageItem(@NonNull BaseViewModel viewModel) {
        super(viewModel);
    }
}
