package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Placeholder row of an empty message list.
 */
public class EmptyItem extends TaggedViewModel<BaseViewModel> {

    public kc<String> title = new kc<>(StringUtils.getString(R.string.here_is_empty));

    public EmptyItem(@NonNull BaseViewModel viewModel) {
        super(viewModel);
        setData("null");
    }
}
