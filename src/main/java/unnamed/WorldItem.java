/*
 * Wraps one WorldStateBean for a row of the area picker and sends the row's click to the owning
 * SelectAreaVM, which either shows provinces or takes the country.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.WorldStateBean;
import com.garvivan.forum.viewmodel.mine.SelectAreaVM;

/**
 * A country in the area picker; a click selects it, except China's, which opens its provinces.
 */
public class WorldItem extends ViewModelHolder<SelectAreaVM> {

    public ObservableField<WorldStateBean> world = new ObservableField<>();

    public BindingCommand selectCommand = new BindingCommand(() -> {
        // TextUtils.equals compares by content, so only a shortTerm exactly equal to the
        // china_short_terms resource text takes the province branch.
        if (TextUtils.equals(StringUtils.getString(R.string.china_short_terms), world.get().shortTerm)) {
            viewModel.showProvinceList();
        } else {
            viewModel.onWorldSelected(world.get());
        }
    });

    public WorldItem(@NonNull SelectAreaVM viewModel, WorldStateBean bean) {
        super(viewModel);
        world.set(bean);
    }
}
