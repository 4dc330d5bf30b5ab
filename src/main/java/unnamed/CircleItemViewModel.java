package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.home.HomeItemCircleBean;
import com.garvivan.forum.viewmodel.home.HomeAttentionVM;

/**
 * A circle card of the followed-users feed: the circle, the user the feed shows it for and the
 * time of the feed entry. The card opens the circle, the user opens the user's page, and the join
 * button joins or leaves the circle through the feed's model.
 */
public class CircleItemViewModel extends TaggedViewModel<HomeAttentionVM> {

    public ObservableField<HomeItemCircleBean> data = new ObservableField<>();

    public ObservableField<UserVo> user = new ObservableField<>();

    public ObservableField<Long> time = new ObservableField<>();

    public BindingCommand itemCommand = new BindingCommand(() -> {
        if (data.get() != null) {
            viewModel.toCircleDetail(data.get().id);
        }
    });

    public BindingCommand userCommand = new BindingCommand(() -> {
        if (user.get() != null) {
            viewModel.onUserClick(user.get());
        }
    });

    public BindingCommand joinCommand = new BindingCommand(() -> viewModel.quitCircle(this));

    public CircleItemViewModel(@NonNull HomeAttentionVM viewModel, HomeItemCircleBean circle, UserVo user, Long createTime) {
        super(viewModel);
        this.data.set(circle);
        this.user.set(user);
        this.time.set(createTime);
    }
}
