/*
 * Wraps one MessageGameBean in an observable field for the row's binding and forwards the row's
 * two commands to the owning view model, passing itself so the owner knows which row acted.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.message.MessageGameBean;
import com.garvivan.forum.viewmodel.main.MessageVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * A game message in the messages tab. A click marks it read; a long press deletes it.
 */
public class GameMessageItem extends TaggedViewModel<BaseViewModel> {

    public ObservableField<MessageGameBean> gameBean = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand(() -> {
        // Under any other owner type both commands do nothing, so the row acts only under
        // MessageVM.
        if (viewModel instanceof MessageVM) {
            ((MessageVM) viewModel).onItemClick(this);
        }
    });

    public BindingCommand deleteCommand = new BindingCommand(() -> {
        if (viewModel instanceof MessageVM) {
            ((MessageVM) viewModel).deleteMessage(this);
        }
    });

    public GameMessageItem(@NonNull BaseViewModel viewModel, MessageGameBean bean) {
        super(viewModel);
        gameBean.set(bean);
    }
}
