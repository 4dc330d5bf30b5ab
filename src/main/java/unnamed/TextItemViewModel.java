/*
 * List-row view model that exposes a title and a content string as observable fields for data
 * binding, filled once by the constructor and tied to the parent view model through
 * ViewModelHolder.
 */
package unnamed;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import androidx.databinding.ObservableField;

public class TextItemViewModel extends ViewModelHolder<BaseViewModel> {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> content = new ObservableField<>();


    public TextItemViewModel(@NonNull BaseViewModel viewModel, String title, String content) {
        super(viewModel);
        this.title.set(title);
        this.content.set(content);
    }

}
