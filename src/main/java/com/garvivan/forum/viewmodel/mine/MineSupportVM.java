/*
 * Relays image preview requests from the event bus to the view. Once registerPreviewListener has
 * been called, each ImagePreviewBean posted under the preview tag is set on previewHolder.image,
 * where an observer of that one-shot event can show it.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.ImagePreviewBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumRepository;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class MineSupportVM extends BaseViewModel<ForumRepository> {
    public MineSupportVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    public MineSupportVM.PreviewHolder previewHolder = new MineSupportVM.PreviewHolder();

    public class PreviewHolder {
        public SingleLiveEvent<ImagePreviewBean> image = new SingleLiveEvent<>();
    }

    private void showPreview(ImagePreviewBean bean) {
        previewHolder.image.setValue(bean);
    }

    public void registerPreviewListener() {
        EventBus.getDefault().register(this, "TAG_SUPPORT_COMMENT_IMAGE_PREVIEW", ImagePreviewBean.class, bean -> showPreview(bean));
    }
}
