package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.WorldStateBean;
import com.garvivan.forum.viewmodel.mine.SelectAreaVM;

/**
 * A country in the area picker; a click selects it, except China's, which opens its provinces.
 */
public class WorldItem extends ViewModelHolder<SelectAreaVM> {

    public kc<WorldStateBean> world = new kc<>();

    public lr3 selectCommand = new lr3(() -> {
        if (TextUtils.equals(StringUtils.getString(R.string.china_short_terms), world.e().shortTerm)) {
            viewModel.showProvinceList();
        } else {
            viewModel.onWorldSelected(world.e());
        }
    });

    public WorldItem(@NonNull SelectAreaVM viewModel, WorldStateBean bean) {
        super(viewModel);
        world.f(bean);
    }
}
