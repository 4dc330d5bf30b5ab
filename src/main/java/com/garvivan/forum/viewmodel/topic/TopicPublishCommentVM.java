/*
 * A view model for writing a comment or a reply with optional pictures. A tap on publish starts
 * one batch of Qiniu uploads when pictures are selected; each finished file is recorded in
 * uploadResults, and checkUploads sends the comment once every selected path has a result. With no
 * pictures it publishes straight away. publishType picks between the comment and reply endpoints,
 * and a failed publish clears the upload state so the next tap uploads again.
 */
package com.garvivan.forum.viewmodel.topic;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesPicBean;
import com.garvivan.forum.view.ShapedImageView;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.MessageType;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.QiniuUploader;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TopicApi;
import unnamed.TopicCommentRepliesItem;
import unnamed.MainThreadToast;
import unnamed.UploadCallback;

public class TopicPublishCommentVM extends BaseViewModel<TopicApi> {
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<Boolean> canPublish = new ObservableField<>(false);//是否可以发布
    public ObservableField<CommentPublishBean> publishBean = new ObservableField<>();//评论、回复的实体
    public ObservableField<TopicCommentItemBean> topicCommentResult = new ObservableField<>();
    public ObservableField<TopicCommentRepliesBean> repliesResult = new ObservableField<>();
    /**
     * Kept in the same order as selectedMedia, because removeMedia uses an index from this list to
     * remove from that one.
     */
    public ObservableList<TopicCommentRepliesItem> itemVms = new ObservableArrayList<>();//图片的子VM列表
    public ItemBinding<TopicCommentRepliesItem> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_topic_comment_pic_layout);

    /**
     * 选择的列表
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * A failed publish resets this flag; until then a second tap while media is selected only shows
     * a toast.
     */
    public boolean uploadStarted = false;
    /**
     * Filled only by successful uploads, in the order they complete, which may differ from the
     * order in which the pictures were picked.
     */
    public List<ImageVo> uploadedImages = new ArrayList<>();
    /**
     * Keyed by local path, with one entry per path after its final attempt, whether it succeeded
     * or failed.
     */
    public HashMap<String, Boolean> uploadResults = new HashMap<>();
    public BindingCommand publishCommand = new BindingCommand<>(() -> {
        onPublishClick();
    });

    private void onPublishClick() {
        // uploadStarted is set just after uploadMedia returns, and the uploads finish in callbacks
        // later, so repeat taps during that time only show the wait toast.
        if (selectedMedia.size() > 0) {
            if (!uploadStarted) {
                uploadMedia();
                uploadStarted = true;
            } else {
                MainThreadToast.showToast(Utils.getApp(), StringUtils.getString(R.string.image_uploading_please_wait), 5);
            }
        } else {
            publishComment();
        }
    }

    public class CommentEvents {
        public SingleLiveEvent<Integer> selectEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> progressEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> canPublishEvent = new SingleLiveEvent<>();
    }

    public CommentEvents events = new CommentEvents();

    /**
     * Besides the normal binding, it loads each picture from its local path into the item's image
     * view and runs the loaded bitmap through ImageLoader.transform before showing it.
     */
    public final BindingRecyclerViewAdapter<TopicCommentRepliesItem> mediaAdapter = new BindingRecyclerViewAdapter<TopicCommentRepliesItem>() {
        @Override
        public void onBindBinding(@androidx.annotation.NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TopicCommentRepliesItem item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            ShapedImageView imageView = binding.getRoot().findViewById(R.id.comment_reply_image);
            ImageLoader.load(Utils.getApp().getApplicationContext(), item.picLiveData.get().image, imageView, bitmap -> {
                Bitmap b = ImageLoader.transform(bitmap);
                imageView.setImageBitmap(b);
            });
        }
    };

    private void updateUploadProgress(String key, double percent) {
        // Every picture in a batch reports to this one event, so the value jumps between files. A
        // fraction of 0.5 shows as 500.
        events.progressEvent.setValue((int) (percent * (double) (1000)));
    }

    public void bindContentWatcher() {
        content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshPublishState();
            }
        });
    }

    /**
     * Sends the item's position in the current list to the view; an item not in the list gives -1.
     */
    public void selectMedia(TopicCommentRepliesItem media) {
        int pos = itemVms.indexOf(media);
        events.selectEvent.setValue(pos);
    }

    public void uploadMedia() {
        // One options object is shared by all uploads in the batch, and its cancellation signal
        // always returns false, so these uploads are never cancelled.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, (String key, double percent) -> {
            //实时更新UI,progress callback, can be null
            updateUploadProgress(key, percent);
        }, () -> {
            //人为的控制是否取消上传
            return false;
        });

        int index = 0;
        for (LocalMedia media : selectedMedia) {
            String path = media.getRealPath();
            //file type
            String ext = path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : "";
            // For example, user 42 at millis 1234 with ".png" gives "42_1234_0.png" for the first picture.
            String key = AppPreferences.getUserId() + "_" + System.currentTimeMillis() + "_" + (index++) + ext;
            QiniuUploader.getInstance().upload(media.getRealPath(), key, uploadOptions, new UploadCallback() {

                @Override
                public void onSuccess(String src) {
                    ImageVo image = new ImageVo();
                    image.src = src;
                    uploadedImages.add(image);
                    uploadResults.put(path, true);
                    checkUploads();
                }

                @Override
                public void onError() {
                    // The path is recorded only after the one retry with the same key, whether it
                    // succeeded or failed.
                    QiniuUploader.getInstance().upload(path, key, uploadOptions, new UploadCallback() {
                        @Override
                        public void onSuccess(String src) {
                            ImageVo image = new ImageVo();
                            image.src = src;
                            uploadedImages.add(image);
                            uploadResults.put(path, true);
                            checkUploads();
                        }

                        @Override
                        public void onError() {
                            uploadResults.put(path, false);
                            checkUploads();
                        }
                    });
                }
            });
        }
    }

    /**
     * Replaces the picture items with one per new media item, using the same order as medias, and
     * then recomputes whether publishing is allowed.
     */
    public void setSelectedMedia(List<LocalMedia> medias) {
        if (null != itemVms || itemVms.size() > 0) {
            itemVms.clear();
        }
        for (LocalMedia media : medias) {
            TopicCommentRepliesPicBean bean = new TopicCommentRepliesPicBean();
            bean.image = media.getRealPath();
            Logger.log("mediasList.bean.image=" + bean.image);
            TopicCommentRepliesItem item = new TopicCommentRepliesItem(this, bean);
            itemVms.add(item);
        }
        selectedMedia = medias;
        refreshPublishState();
    }

    public final void refreshPublishState() {
        // Publishing is allowed when the trimmed text is non-empty or at least one picture is
        // attached.
        boolean canP = !StringUtils.isTrimEmpty(content.get()) || CollectionUtils.isNotEmpty(itemVms);
        canPublish.set(canP);
        events.canPublishEvent.setValue(canP);
    }

    public void removeMedia(TopicCommentRepliesItem media) {
        int pos = itemVms.indexOf(media);
        selectedMedia.remove(pos);
        itemVms.remove(media);
        refreshPublishState();
    }

    /**
     * Called after each file's final result. For example, with three pictures the comment is sent
     * once the third path is recorded, even if some uploads failed; only the successful ones are
     * sent as images.
     */
    public final void checkUploads() {
        Logger.log("uploadSize===" + uploadResults.size() + ", mediasList.size()=" + selectedMedia.size());
        if (uploadResults.size() == selectedMedia.size()) {
            publishComment();
        }
    }

    public static void refreshPublishStateOf(TopicPublishCommentVM vm) {
        vm.refreshPublishState();
    }

    public static void checkUploadsOf(TopicPublishCommentVM vm) {
        vm.checkUploads();
    }

    public TopicPublishCommentVM(@NonNull Application application, TopicApi model) {
        super(application, model);
        new UploadManager();
    }

    /**
     * publishBean must be set by the caller first; while it is null, nothing is sent. publishType
     * TOPIC_COMMENT uses the comment endpoint, and any other value uses the reply endpoint.
     */
    public void publishComment() {
        if (null == publishBean.get()) {
            return;
        }
        publishBean.get().content = content.get();
        // Only successful uploads are listed here. The list is empty when no pictures were
        // picked.
        publishBean.get().images = uploadedImages;
        if (publishBean.get().publishType == MessageType.TOPIC_COMMENT) {
            model.publishComment(publishBean.get())
                    .compose(RxSchedulers.io())
                    .compose(RxSchedulers.main())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<TopicCommentItemBean>() {
                        @Override
                        public void onSuccess(TopicCommentItemBean result) {
                            topicCommentResult.set(result);
                            EventBus.getDefault().send(result, "TAG_PUBLISH_SUCCESS_BACK_TO_TOPIC_DETAIL");
                            MainThreadToast.showToast(Utils.getApp(), StringUtils.getString(R.string.comment_publish_success), 5);
                            TopicPublishCommentVM.this.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onPublishFailed(e);
                        }
                    });
        } else {
            model.publishReply(publishBean.get())
                    .compose(RxSchedulers.io())
                    .compose(RxSchedulers.main())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<TopicCommentRepliesBean>() {
                        @Override
                        public void onSuccess(TopicCommentRepliesBean result) {
                            repliesResult.set(result);
                            EventBus.getDefault().send(result, "TAG_PUBLISH_SUCCESS_BACK_TO_TOPIC_DETAIL");
                            MainThreadToast.showToast(Utils.getApp(), StringUtils.getString(R.string.publish_reply_success), 5);
                            TopicPublishCommentVM.this.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onPublishFailed(e);
                        }
                    });
        }
    }

    /**
     * Clearing the results and the uploaded list and resetting the flag means the next tap uploads
     * all selected pictures again, starting from an empty list.
     */
    private void onPublishFailed(Throwable e) {
        System.out.println(e.getMessage());
        MainThreadToast.showToast(Utils.getApp(), e.getMessage() != null ? e.getMessage() : e.toString(), 5);
        uploadResults.clear();
        uploadedImages.clear();
        uploadStarted = false;
    }

    /**
     * Caches a fresh upload token in preferences, keeping the old one if the reply is empty and
     * ignoring errors.
     */
    public void loadCommentNotice() {
        model.getQiniuToken(false)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (StringUtils.isEmpty(result)) {
                            //无数据
                        } else {
                            AppPreferences.setQiniuToken(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
