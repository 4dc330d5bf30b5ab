/*
 * Binds one follower row the same way. bind() reads vm.entity through slot 0 and hands it to
 * bindUser together with the follow and user commands. A null vm passes three nulls.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;

/**
 * A follower of "my fans" (GameCircleItemVM); MyFansVM sets fans_relation_tv.
 */
public class ItemMyFansLayoutBinding extends FollowUserRowBinding<GameCircleItemVM> {
    public ItemMyFansLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.fans_relation_tv, GameCircleItemVM.class);
    }

    @Override
    protected void bind(GameCircleItemVM vm) {
        bindUser(vm != null ? observe(0, vm.entity).get() : null, vm != null ? vm.followCommand : null,
                vm != null ? vm.userCommand : null);
    }
}
