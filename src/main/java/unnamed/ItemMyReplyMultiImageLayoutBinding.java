package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * An image tile like ItemMineTopicMultiImageLayoutBinding's, for its own layout.
 */
public class ItemMyReplyMultiImageLayoutBinding extends ItemMineTopicMultiImageLayoutBinding {
    public ItemMyReplyMultiImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
