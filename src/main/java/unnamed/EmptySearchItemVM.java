/*
 * Placeholder row that carries only a title, bound to its owning view model through
 * TaggedViewModel.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Placeholder row shown when a topic search finds nothing.
 */
public class EmptySearchItemVM extends TaggedViewModel<BaseViewModel> {

    /**
     * The text is read from resources once, when the row is built.
     */
    public ObservableField<String> title = new ObservableField<>(StringUtils.getString(R.string.here_is_empty));

    public EmptySearchItemVM(@NonNull BaseViewModel viewModel) {
        super(viewModel);
    }
}
