/*
 * Item view model holding one image and its caption text in observable fields, both filled once by
 * the constructor and attached to the owning BaseViewModel through ViewModelHolder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.ImageVo;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ImageItemViewModel3 extends ViewModelHolder<BaseViewModel> {

    public ObservableField<ImageVo> imageVo = new ObservableField<>();

    public ObservableField<String> text = new ObservableField<>();

    public ImageItemViewModel3(@NonNull BaseViewModel viewModel, ImageVo imageVo, String text) {
        super(viewModel);
        this.imageVo.set(imageVo);
        this.text.set(text);
    }

}
