/*
 * Binds one followed-user row. bind() reads the user from vm.entity, observed in local slot 0, and
 * passes it with the follow and user commands to bindUser. A null vm passes three nulls.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;

/**
 * A followed user of "my attentions" (AttentionItemVM); MyAttentionsVM sets attention_relation_tv.
 */
public class ItemMyAttentionsLayoutBinding extends FollowUserRowBinding<AttentionItemVM> {
    public ItemMyAttentionsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.attention_relation_tv, AttentionItemVM.class);
    }

    @Override
    protected void bind(AttentionItemVM vm) {
        bindUser(vm != null ? observe(0, vm.entity).get() : null, vm != null ? vm.followCommand : null,
                vm != null ? vm.userCommand : null);
    }
}
