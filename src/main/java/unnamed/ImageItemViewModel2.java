package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.ImageVo;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * One image tile of a topic or game image strip, with the total image count of its owner as text
 * (e.g. "5"), so the last visible tile can show how many are left.
 */
public class ImageItemViewModel2 extends ViewModelHolder<BaseViewModel> {

    public ObservableField<ImageVo> image = new ObservableField<>();

    public ObservableField<String> text = new ObservableField<>();

    public ImageItemViewModel2(@NonNull BaseViewModel viewModel, ImageVo image, String text) {
        super(viewModel);
        this.image.set(image);
        this.text.set(text);
    }
}
