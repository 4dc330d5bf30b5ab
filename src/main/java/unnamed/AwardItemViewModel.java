/*
 * Holds one award entry in an observable field for data binding, with the owning game-detail view
 * model passed up to ViewModelHolder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

public class AwardItemViewModel extends ViewModelHolder<GameDetailVM> {

    public ObservableField<GaneWelfareBean.AwardsBean> awardsBeanObservableField =  new ObservableField<>();

    public AwardItemViewModel(@NonNull GameDetailVM owner, GaneWelfareBean.AwardsBean bean) {

        super(owner);

        // The bean is set once here; a view bound to this field sees a later replacement only if
        // someone calls set again.
        awardsBeanObservableField.set(bean);

    }

}
