package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.topic.ImageVo;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ImageItemViewModel3 extends ViewModelHolder<BaseViewModel> {

    public kc<ImageVo> imageVo = new kc<>();

    public kc<String> text = new kc<>();

    public ImageItemViewModel3(@NonNull BaseViewModel viewModel, ImageVo imageVo, String text) {
        super(viewModel);
        // Both arguments go to f unchecked, so null values are kept as given.
        this.imageVo.f(imageVo);
        this.text.f(text);
    }

}
