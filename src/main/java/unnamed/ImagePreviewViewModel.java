/*
 * Item view model for an image preview entry, holding a title, the list of images and the clicked
 * index. Its click command acts only when the owning view model is a MineCommentSupportVM: it
 * turns every image into a LocalMedia entry and posts them, with the index, as one preview bean on
 * the event bus.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.entity.mine.ImagePreviewBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.viewmodel.item.mine.MineCommentSupportVM;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ImagePreviewViewModel extends ViewModelHolder<BaseViewModel> {

    public ObservableField<String> title = new ObservableField<>();

    public BindingCommand onClickCommand;

    public List<ImageVo> imageList;

    //点击的图片的下标
    public int position;

    public ImagePreviewViewModel(@NonNull BaseViewModel viewModel, String title, List<ImageVo> imageList,
                                 int position) {
        super(viewModel);
        this.title.set(title);
        this.imageList = imageList;
        this.position = position;

        // The action runs when the bound view is clicked, reading the list and position at that
        // moment rather than at construction.
        onClickCommand = new BindingCommand<>(new VoidAction() {
            @Override
            public void call() {
                //支持的评论图片放大
                if (ImagePreviewViewModel.this.viewModel instanceof MineCommentSupportVM) {
                    ImagePreviewBean bean = new ImagePreviewBean();
                    for (ImageVo vo : ImagePreviewViewModel.this.imageList) {
                        LocalMedia localMedia = new LocalMedia();
                        // The small image source is used as both real path and path; an empty list
                        // produces a bean with no media.
                        localMedia.setRealPath(vo.small_src);
                        localMedia.setPath(vo.small_src);
                        bean.mediaList.add(localMedia);
                    }
                    bean.position = ImagePreviewViewModel.this.position;
                    // Listeners subscribed to this tag receive the bean; position is passed
                    // through unchanged, not checked against the list size.
                    EventBus.getDefault().send(bean, "TAG_SUPPORT_COMMENT_IMAGE_PREVIEW");
                }

            }
        });

    }

}
