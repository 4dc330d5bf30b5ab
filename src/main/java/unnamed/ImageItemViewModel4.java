/*
 * List-item view model holding an image and a caption in observable fields, both set once in the
 * constructor so bound views show them, with the parent BaseViewModel passed to ViewModelHolder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.ImageVo;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ImageItemViewModel4 extends ViewModelHolder<BaseViewModel> {
    public ObservableField<ImageVo> imageLiveData = new ObservableField<>();
    public ObservableField<String> textLiveData = new ObservableField<>();

    public ImageItemViewModel4(@NonNull BaseViewModel viewModel, ImageVo imageVo, String text) {
        super(viewModel);
        imageLiveData.set(imageVo);
        textLiveData.set(text);
    }
}
