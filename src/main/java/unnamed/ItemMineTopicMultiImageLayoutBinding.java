package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.ImageVo;

/**
 * One image tile of a list row (ImageItemViewModel2, variable vm): the image's small picture.
 * No list in the code binds this layout (nor the two that reuse this class) at present.
 */
public class ItemMineTopicMultiImageLayoutBinding extends ItemRowBinding<ImageItemViewModel2> {
    public final ImageView image;

    public ItemMineTopicMultiImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemMineTopicMultiImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, ImageItemViewModel2.class);
        this.image = (ImageView) bindings[1];
        invalidateAll();
    }

    @Override
    protected void bind(ImageItemViewModel2 vm) {
        ImageVo imageVo = vm != null ? observe(0, vm.image).get() : null;
        String url = imageVo == null ? null : imageVo.small_src != null ? imageVo.small_src : imageVo.src;
        ImageLoader.loadImage(image, url, R.drawable.resource_default_placeholder);
    }
}
