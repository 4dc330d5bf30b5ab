package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.topic.ImageVo;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ImageItemViewModel extends ViewModelHolder<BaseViewModel> {

    public kc<ImageVo> imageVo = new kc<>();

    public kc<String> text = new kc<>();

    /**
     * infoBean goes into the imageVo holder and idx into the text holder.
     */
    public ImageItemViewModel(@NonNull BaseViewModel model, ImageVo infoBean, String idx){
        super(model);
        this.imageVo.f(infoBean);
        this.text.f(idx);
    }
}
