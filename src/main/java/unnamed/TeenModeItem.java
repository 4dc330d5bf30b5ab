/*
 * Item model that keeps its parent TeenModeVM and exposes its title as an observable field for
 * binding.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.viewmodel.mine.TeenModeVM;

public class TeenModeItem extends TaggedViewModel<TeenModeVM> {

    //条目标题数据
    public ObservableField<String> titleData = new ObservableField<>();

    public TeenModeItem(@NonNull TeenModeVM viewModel,String title) {
        super(viewModel);
        titleData.set(title);
    }
}
