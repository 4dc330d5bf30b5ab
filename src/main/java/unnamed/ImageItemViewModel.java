/*
 * Holds one image and its index text in observable fields, both set once in the constructor; the
 * given BaseViewModel is passed on to ViewModelHolder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.ImageVo;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ImageItemViewModel extends ViewModelHolder<BaseViewModel> {

    public ObservableField<ImageVo> imageVo = new ObservableField<>();

    public ObservableField<String> text = new ObservableField<>();

    public ImageItemViewModel(@NonNull BaseViewModel model, ImageVo infoBean, String idx){
        super(model);
        this.imageVo.set(infoBean);
        this.text.set(idx);
    }
}
