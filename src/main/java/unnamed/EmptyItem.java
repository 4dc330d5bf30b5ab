package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.message.MessageCommentVM;
import com.garvivan.forum.viewmodel.message.MessageFollowVM;
import com.garvivan.forum.viewmodel.message.MessageSupportCollectionVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Placeholder row of an empty message list. The comment, follow and like lists offer "go publish"
 * there: it goes back to the main screen's publish menu through their view model.
 */
public class EmptyItem extends TaggedViewModel<BaseViewModel> {

    public ObservableField<String> title = new ObservableField<>(StringUtils.getString(R.string.here_is_empty));

    public final int publishVisibility;

    public BindingCommand publishCommand = new BindingCommand(() -> {
        if (viewModel instanceof MessageCommentVM) {
            ((MessageCommentVM) viewModel).goHomeTopicDialog();
        } else if (viewModel instanceof MessageFollowVM) {
            ((MessageFollowVM) viewModel).backToHome();
        } else if (viewModel instanceof MessageSupportCollectionVM) {
            ((MessageSupportCollectionVM) viewModel).backToHome();
        }
    });

    public EmptyItem(@NonNull BaseViewModel viewModel) {
        super(viewModel);
        setData("null");
        publishVisibility = viewModel instanceof MessageCommentVM || viewModel instanceof MessageFollowVM
                || viewModel instanceof MessageSupportCollectionVM ? View.VISIBLE : View.GONE;
    }
}
