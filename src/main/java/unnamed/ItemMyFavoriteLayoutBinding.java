package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * A favourite topic row of the "my favourites" list: FavoriteTopicItem under variable viewModel.
 */
public class ItemMyFavoriteLayoutBinding extends ItemMessageFavoriteLayoutBinding {
    public ItemMyFavoriteLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
    }
}
