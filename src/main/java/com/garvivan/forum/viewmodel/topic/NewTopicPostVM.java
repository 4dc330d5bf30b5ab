/*
 * Backs a screen for writing or editing a forum topic that carries either a set of images or one
 * video, plus an optional circle and plate. Picked media go through uploadMedia, which stores an
 * upload token and then hands off to addImages and uploadImage, or to uploadVideo. These upload
 * files through QiniuUploader and write the returned URLs back into imageItems or
 * topicRequest.video, while setVideo and setThumbnail switch the form to video mode and send cover
 * events to the view through UiEvents. The same state can come from a saved draft (restoreDraft,
 * loadDraftImages) or an existing topic (loadTopic). saveDraft can store it as JSON in
 * AppPreferences, and submitTopic reads it to build the request that publishTopic sends. In each
 * NewTopicImageItem, imageUrl holds the local path and imageDesc the uploaded URL or key, and
 * imageItems normally ends with an add tile, which is dropped once the list reaches ten entries.
 */
package com.garvivan.forum.viewmodel.topic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.entity.KeyValueBean;
import com.garvivan.forum.entity.gamecircle.CircleAndPlatesBean;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.GetTopicImageKeysBean;
import com.garvivan.forum.entity.topic.GetTopicImageKeysRequestBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicDraftsBean;
import com.garvivan.forum.entity.topic.TopicItemVideoBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicPostEditBean;
import com.garvivan.forum.entity.topic.TopicPostImageKeyBean;
import com.garvivan.forum.entity.topic.TopicPostRequestBean;
import com.garvivan.forum.entity.topic.TopicPostVideoKeyBean;
import com.garvivan.forum.entity.topic.VideoVo;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;


import unnamed.AddImageItemViewModel;
import unnamed.AppPreferences;
import unnamed.ImageLoader;
import unnamed.JsonUtils;
import unnamed.MediaType;
import unnamed.NewTopicImageItem;
import unnamed.NullSafeUtils;
import unnamed.PlateId;
import unnamed.PlateItemViewModel;
import unnamed.QiniuUploader;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.ShapeBuilder;
import unnamed.TaggedViewModel;
import unnamed.MainThreadToast;
import unnamed.TopicApi;
import unnamed.UploadCallback;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class NewTopicPostVM extends BaseViewModel<TopicApi> {
    public UiEvents uiEvents = new UiEvents();
    public CircleAndPlatesBean selectedCircle;

    /**
     * Request body filled in across the screen: circleId, plateId, topicId and video are set as
     * the user picks things, while title, content and images are written only by submitTopic just
     * before publishTopic sends it. resetForm and resetVideo replace video with a fresh VideoVo
     * rather than clearing its fields one by one.
     */
    public TopicPostRequestBean topicRequest = new TopicPostRequestBean();

    public ObservableInt draftHintVisible = new ObservableInt();
    public ObservableInt imageLimitVisible = new ObservableInt();
    public ObservableInt videoVisible = new ObservableInt();
    public ObservableInt placeholderVisible = new ObservableInt();
    public ObservableInt imageListVisible = new ObservableInt();
    public ObservableInt circleVisible = new ObservableInt();
    public ObservableInt platesVisible = new ObservableInt(View.GONE);
    public ObservableInt noCircleVisible = new ObservableInt();
    /**
     * Id of the draft being edited. When it is empty, saveDraft builds a new id from the user id
     * and the save time. When it equals the id of the newest stored draft, saveDraft drops that
     * entry before storing the new one.
     */
    public String draftId;
    /**
     * Position of the opened draft in the stored drafts list, or -1 when the screen was not opened
     * from that list. saveDraft uses it to replace the entry in place, and publishTopic reports it
     * after a successful post.
     */
    public int draftIndex = -1;

    public ObservableInt videoProgressVisible = new ObservableInt();
    /**
     * Also serves as the cancel signal for uploadVideo: that method sets it false before starting
     * and passes a cancellation check that returns this value. In the Qiniu SDK a check that
     * returns true cancels the upload, so resetForm setting it true stops a video upload that is
     * still running.
     */
    public boolean uploadFinished = true;
    /**
     * Must be set before uploadMedia runs. It selects the kind of token requested, which path of
     * each LocalMedia is used, and whether uploadVideo's result becomes the video itself or only
     * its cover.
     */
    public MediaType mediaType;
    /**
     * When true, a successful post also sends the home-navigation events and starts MainActivity
     * before the screen finishes.
     */
    public boolean returnToHome = false;
    /**
     * Starts true. submitTopic sets it false for the length of a submit, and it is set back to
     * true on a validation stop, on failure and on completion.
     */
    public ObservableField<Boolean> submitting = new ObservableField<>(Boolean.TRUE);

    /**
     * Picks the row layout from the tag string set with setData: "IMAGE_ADD" for the add tile and
     * "IMAGE_ITEM" for a picture. Every item created in this class is given one of these two tags.
     */
    public ItemBinding<TaggedViewModel> imageItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String type = (String) item.getData();
        if ("IMAGE_ADD".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_topic_post_image_add_layout);
        } else if ("IMAGE_ITEM".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_topic_post_image_layout);
        }
    });
    public ObservableList<TaggedViewModel> imageItems = new ObservableArrayList<>();
    /**
     * Adds image loading and the delete-button state to the standard binding, because both depend
     * on fields of NewTopicImageItem rather than on bound properties.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> imageAdapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item instanceof NewTopicImageItem) {
                NewTopicImageItem newTopicImageItem = (NewTopicImageItem) item;
                ShapedImageView imageView = binding.getRoot().findViewById(R.id.siv_image);
                // Uses the local path when there is one, otherwise the uploaded URL or key, so
                // draft and existing-topic items, which are built with an empty imageUrl, still
                // show a picture.
                String imageUrl = !StringUtils.isEmpty(newTopicImageItem.imageUrl) ? newTopicImageItem.imageUrl : newTopicImageItem.imageDesc;
                ImageLoader.loadImage(Utils.getApp().getApplicationContext(), imageUrl, imageView, bitmap -> {
                    Bitmap bmp = ImageLoader.processBitmap(bitmap);
                    if (bmp != null) {
                        imageView.setImageBitmap(bmp);
                    }
                });
                ShapeTextView shapeTextView = binding.getRoot().findViewById(R.id.tv_delete);
                // The delete view is shown only when both flags are false. uploadImage's failure
                // callback leaves an item in that state, while its success callback sets
                // uploadFailed true, which hides the view.
                shapeTextView.setVisibility(!newTopicImageItem.canAddImage && !newTopicImageItem.uploadFailed ? View.VISIBLE : View.GONE);
            }
        }
    };

    public ObservableList<PlateItemViewModel> plateItems = new ObservableArrayList<>();
    public ItemBinding<PlateItemViewModel> plateItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_post_chose_circle_child_plates_layout);
    /**
     * Paints each plate chip as a pill with a 45 dp corner radius, using orange with white text
     * when it is selected and grey with dark text otherwise. Colours are recomputed on every bind,
     * so toggleSelectedPlate only needs to notify the adapter.
     */
    public BindingRecyclerViewAdapter<PlateItemViewModel> plateAdapter = new BindingRecyclerViewAdapter<PlateItemViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, PlateItemViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // A row whose plate data is missing keeps its default look.
            if (item.plateData.get() == null) {
                return;
            }
            TextView tvPlateName = (ShapeTextView) binding.getRoot().findViewById(R.id.tv_plate_name);
            ShapeBuilder builder = new ShapeBuilder();
            builder.setCornerRadius(SizeUtils.dp2px(45));
            builder.setSolidColor(item.selected ? Utils.getApp().getColor(R.color.color_F86129) : Utils.getApp().getColor(R.color.color_F2F3F4));
            builder.into(tvPlateName);
            tvPlateName.setTextColor(item.selected ? Utils.getApp().getColor(R.color.color_FFFFFF) : Utils.getApp().getColor(R.color.color_24252E));
        }
    };

    /**
     * Bound to a reset action in the layout; it clears the video state through resetForm.
     */
    public BindingCommand resetCommand = new BindingCommand<>(() -> resetForm());

    public NewTopicPostVM(@NonNull Application application, TopicApi model) {
        super(application, model);
    }

    /**
     * Runs when publishTopic subscribes, so the progress dialog appears before the request goes
     * out. publishTopic's callbacks dismiss it.
     */
    private void beforeSubmit(Object disposable) throws Exception {
        showDialog();
    }

    /**
     * Returns the form to the empty placeholder and sets uploadFinished so that any running video
     * upload sees its cancel signal. imageItems is not cleared here; the view hides the list only
     * through imageListVisible.
     */
    private void resetForm() {
        uploadFinished = true;
        topicRequest.video = new VideoVo();
        placeholderVisible.set(View.VISIBLE);
        imageListVisible.set(View.GONE);
        videoProgressVisible.set(View.GONE);
        videoVisible.set(View.GONE);
        uiEvents.refreshEvent.call();
    }

    private void updateVideoProgress(String key, double percent) {
        // Converts a 0 to 1 fraction into thousandths for the view. For example, 0.4567 becomes
        // 456.7 and is truncated to 456. uploadImage reports its progress through this method.
        uiEvents.videoProgress.setValue(Double.valueOf(percent * 1000).intValue());
    }

    private void updateThumbnailProgress(String key, double percent) {
        // Same scaling as updateVideoProgress, but written to thumbnailProgress. uploadVideo
        // reports through it for both the video and the cover upload.
        uiEvents.thumbnailProgress.setValue(Double.valueOf(percent * 1000).intValue());
    }

    private boolean isUploadFinished() {
        return uploadFinished;
    }

    /**
     * Although named for images, this writes to videoProgress. It is the progress handler for
     * uploadVideoThumbnail.
     */
    private void updateImageProgress(String key, double percent) {
        uiEvents.videoProgress.setValue(Double.valueOf(percent * 1000).intValue());
    }

    private void onThumbnailUploaded(String url) {
        // The uploaded file's URL replaces the thumbnail, and the cleared real path makes later
        // draft saves store only the remote one. A failed upload leaves the thumbnail unchanged.
        topicRequest.video.thumbnail = url;
        topicRequest.video.thumbnailRealPath = "";
    }

    /**
     * Inserts each path as an image tile just before the last entry, which is the add tile created
     * here when the list is empty. New picks, where imageKeyBeans is null or empty, are uploaded
     * one by one. Draft images instead reuse the stored key whose realPath equals the path. After
     * the inserts, the list-size limits are applied and the view is switched to image mode.
     */
    public final void addImages(List<String> imagePaths, List<TopicPostImageKeyBean> imageKeyBeans) {
        if (imageItems.size() == 0) {
            TaggedViewModel<BaseViewModel> addImageItemViewModel = new AddImageItemViewModel(this);
            addImageItemViewModel.setData("IMAGE_ADD");
            imageItems.add(addImageItemViewModel);
        }

        for (String imagePath : imagePaths) {
            String resultKey = "";
            // A path with no matching key keeps an empty resultKey.
            if (CollectionUtils.isNotEmpty(imageKeyBeans)) {
                for (TopicPostImageKeyBean imageKeyBean : imageKeyBeans) {
                    if (imageKeyBean.realPath.equals(imagePath)) {
                        resultKey = imageKeyBean.resultKey;
                        break;
                    }
                }
            }
            // 添加图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, BitmapFactory reads only the header and fills outWidth
            // and outHeight without allocating pixels. When the file cannot be decoded, Android
            // sets these to -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            NewTopicImageItem imageItem = new NewTopicImageItem(this, imagePath, resultKey);
            // sortIndex and dragIndex carry the pixel width and height. saveDraft stores them as
            // imageWidth and imageHeight, and submitTopic sends them as width and length.
            imageItem.sortIndex = options.outWidth;
            imageItem.dragIndex = options.outHeight;
            imageItem.canAddImage = false;
            // New tiles start with canAddImage false and uploadFailed true. In this state the
            // adapter hides the delete view until an upload failure clears uploadFailed.
            imageItem.uploadFailed = true;
            imageItem.setData("IMAGE_ITEM");
            // Inserting at size - 1 keeps the add tile last. For example, with [add] the first
            // picture becomes [pic, add], and the second becomes [pic, pic, add].
            imageItems.add(imageItems.size() - 1, imageItem);
            // Only fresh picks are uploaded. Draft restores pass the stored keys, so the files are
            // not sent again.
            if (CollectionUtils.isEmpty(imageKeyBeans)) {
                uploadImage(imagePath);
            }
        }

        // The list counts the add tile, so this fires once three or more pictures are held. For
        // example, three pictures plus the tile make four entries.
        if (imageItems.size() > 3) {
            uiEvents.imageLimitReached.call();
        }
        // Nine pictures plus the add tile make ten entries, so the last entry, the tile, is
        // removed and no further picks can be started from the list.
        if (imageItems.size() >= 10) {
            imageItems.remove(imageItems.size() - 1);
        }
        placeholderVisible.set(View.GONE);
        imageListVisible.set(View.VISIBLE);
        videoVisible.set(View.GONE);
        uiEvents.refreshEvent.call();
    }

    /**
     * Stores the uploaded cover URL together with its local file. The cover event carries the
     * local path, because the file was just picked on this device.
     */
    public final void setThumbnail(String thumbnail, String thumbnailRealPath) {
        topicRequest.video.thumbnail = thumbnail;
        topicRequest.video.thumbnailRealPath = thumbnailRealPath;
        uiEvents.coverUrl.setValue(thumbnailRealPath);
    }

    /**
     * Switches the form to video mode and records the remote key or URL together with the local
     * file. When both cover values are given, the cover is shown from the local file if it still
     * exists, otherwise from the remote value. When they are not, a cover is built from the local
     * video and uploaded, and onThumbnailUploaded stores the result.
     */
    public final void setVideo(String videoUrl, String videoRealPath, String thumbnail,
                          String thumbnailRealPath) {
        placeholderVisible.set(View.GONE);
        imageListVisible.set(View.GONE);
        videoVisible.set(View.VISIBLE);
        topicRequest.video.src = videoUrl;
        topicRequest.video.srcRealPath = videoRealPath;
        // Both cover values must be non-empty for this branch. uploadVideo passes null for both,
        // so a freshly uploaded video always gets a generated cover.
        if (!StringUtils.isEmpty(thumbnail) && !StringUtils.isEmpty(thumbnailRealPath)) {
            topicRequest.video.thumbnail = thumbnail;
            topicRequest.video.thumbnailRealPath = thumbnailRealPath;
            uiEvents.coverUrl.setValue(FileUtils.isFileExists(thumbnailRealPath) ? thumbnailRealPath : thumbnail);
        } else {
            // With no usable local file and no cover values, no cover event is sent and
            // topicRequest.video keeps its earlier thumbnail.
            if (!StringUtils.isEmpty(videoRealPath) && FileUtils.isFileExists(videoRealPath)) {
                Bitmap thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(videoRealPath,
                        MediaStore.Video.Thumbnails.MINI_KIND);
                uiEvents.coverBitmap.setValue(thumbnailBitmap);
                uploadVideoThumbnail(thumbnailBitmap);
            }
        }
        uiEvents.refreshEvent.call();
    }

    /**
     * These static helpers only delegate. The anonymous callbacks below call them with
     * NewTopicPostVM.this.
     */
    public static void forwardAddImages(NewTopicPostVM vm, List<String> imagePaths, List<TopicPostImageKeyBean> imageKeyBeans) {
        vm.addImages(imagePaths, imageKeyBeans);
    }

    public static void forwardSetVideo(NewTopicPostVM vm, String videoUrl, String videoRealPath,
                                       String thumbnail, String thumbnailRealPath) {
        vm.setVideo(videoUrl, videoRealPath, thumbnail, thumbnailRealPath);
    }

    public static void forwardSetThumbnail(NewTopicPostVM vm, String thumbnail, String thumbnailPath) {
        vm.setThumbnail(thumbnail, thumbnailPath);
    }

    /**
     * Records the circle right away, then fetches its plates and rebuilds plateItems. The plate
     * whose id equals defaultPlateId starts out selected; when defaultPlateId is empty, none is.
     * If the request fails, the previous plates and their visibility stay as they were.
     */
    public void loadPlates(String circleId, String defaultPlateId) {
        topicRequest.circleId = circleId;
        model.getCirclePlates(circleId, false).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this).subscribe(new ResponseObserver<List<CirclePlatesItemBean>>() {
                    @Override
                    public void onSuccess(List<CirclePlatesItemBean> plateBeans) {
                        plateItems.clear();
                        if (CollectionUtils.isNotEmpty(plateBeans)) {
                            for (CirclePlatesItemBean plateBean : plateBeans) {
                                // The two plates named by PlateId.PLATE_CLOUT_ID and PLATE_NEW_ID
                                // are never offered for posting.
                                if (!plateBean.id.equals(PlateId.PLATE_CLOUT_ID.getValue()) && !plateBean.id.equals(PlateId.PLATE_NEW_ID.getValue())) {
                                    PlateItemViewModel plateItemViewModel = new PlateItemViewModel(NewTopicPostVM.this, plateBean);
                                    plateItemViewModel.selected = !StringUtils.isEmpty(defaultPlateId) && defaultPlateId.equals(plateBean.id);
                                    plateItems.add(plateItemViewModel);
                                }
                            }
                        }
                        // When every plate is filtered out, the plate row is hidden, and
                        // submitTopic then skips reading a plate.
                        platesVisible.set(CollectionUtils.isNotEmpty(plateItems) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // noop
                    }
                });

    }

    /**
     * The add tile is the only AddImageItemViewModel placed in imageItems, so this reports whether
     * the tile is present. It is absent after the ten-entry trim.
     */
    public boolean hasAddButton() {
        for (TaggedViewModel item : imageItems) {
            if (item instanceof AddImageItemViewModel) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds LocalMedia entries for image tiles only, in list order, using the local path when
     * there is one and otherwise the uploaded URL or key. A tile restored from a draft or from a
     * topic therefore points at its remote value.
     */
    public List<LocalMedia> getLocalMedia() {
        List<LocalMedia> localMedia = new ArrayList<>();
        for (TaggedViewModel vm : imageItems) {
            if (vm instanceof NewTopicImageItem) {
                LocalMedia media = new LocalMedia();
                NewTopicImageItem item = (NewTopicImageItem) vm;
                if (!StringUtils.isEmpty(item.imageUrl)) {
                    media.setRealPath(item.imageUrl);
                    media.setPath(item.imageUrl);
                } else {
                    media.setRealPath(item.imageDesc);
                    media.setPath(item.imageDesc);
                }
                localMedia.add(media);
            }
        }
        return localMedia;
    }

    /**
     * Fetches an upload token, asking for the video kind only when mediaType is VIDEO, stores it,
     * and then passes the chosen paths on according to mediaType. An empty token stops the flow
     * silently, and a failed request is ignored.
     */
    public void uploadMedia(List<LocalMedia> medias) {
        model.getUploadToken(mediaType == MediaType.VIDEO)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!StringUtils.isEmpty(response)) {
                            List<String> paths = new ArrayList<>();
                            for (LocalMedia media : medias) {
                                if (mediaType == MediaType.THUMBNAIL) {
                                    // For a cover pick: a cropped but uncompressed file uses the
                                    // crop path; a file that is neither cropped nor compressed
                                    // uses the real path; any compressed file uses the compressed
                                    // path. Other media types always use the real path.
                                    String result = media.isCut() && !media.isCompressed() ? media.getCutPath() : !media.isCompressed() && !media.isCompressed() ? media.getRealPath() : media.getCompressPath();
                                    paths.add(result);
                                } else {
                                    paths.add(media.getRealPath());
                                }
                            }
                            // The token is stored before any upload starts.
                            AppPreferences.setQiniuToken(response);
                            // Images go through addImages with no keys, which makes it upload each
                            // file. VIDEO and THUMBNAIL both upload only the first path through
                            // uploadVideo, whose success callback decides from mediaType whether
                            // the result is the video or its cover.
                            if (mediaType == MediaType.IMAGE) {
                                forwardAddImages(NewTopicPostVM.this, paths, null);
                            } else if (mediaType == MediaType.VIDEO) {
                                uploadVideo(paths.get(0));
                            } else if (mediaType == MediaType.THUMBNAIL) {
                                uploadVideo(paths.get(0));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // noop
                    }
                });
    }

    /**
     * Asks the server to resolve a draft's stored keys before rebuilding the media. Image keys are
     * sent with the video flag false. A video sends its key with the flag true and its cover key
     * with the flag false. A draft with no keys at all makes no request, and a failed request
     * leaves the form empty.
     */
    public void loadDraftImages(TopicDraftsBean draft) {
        GetTopicImageKeysRequestBean requestBean = new GetTopicImageKeysRequestBean();
        requestBean.keys = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(draft.images)) {
            for (TopicPostImageKeyBean bean : draft.images) {
                if (!StringUtils.isEmpty(bean.resultKey)) {
                    GetTopicImageKeysBean keysBean = new GetTopicImageKeysBean(bean.resultKey, false);
                    requestBean.keys.add(keysBean);
                }
                // Every image path is collected, even one without a key, so addImages recreates
                // all image tiles. Tiles without a key end up with an empty key and must be
                // uploaded again before submitTopic will accept them.
                paths.add(bean.realPath);
            }
        } else if (draft.videoInfo != null) {
            GetTopicImageKeysBean imageKeysBean = new GetTopicImageKeysBean(draft.videoInfo.resultKey, true);
            requestBean.keys.add(imageKeysBean);
            GetTopicImageKeysBean thumbnailKeysBean = new GetTopicImageKeysBean(draft.videoInfo.thumbnailKey, false);
            requestBean.keys.add(thumbnailKeysBean);
        }
        // Returns without a request when there are no keys, for example a draft whose images all
        // lack a key and that has no video.
        if (CollectionUtils.isEmpty(requestBean.keys)) {
            return;
        }
        model.getTopicImageKeys(requestBean).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this).subscribe(new ResponseObserver<List<KeyValueBean>>() {
                    @Override
                    public void onSuccess(List<KeyValueBean> response) {
                        // For images the response only has to be non-empty: addImages takes each
                        // key from draft.images by matching realPath, not from the resolved
                        // values.
                        if (CollectionUtils.isNotEmpty(response)) {
                            if (draft.videoInfo != null) {
                                String videoKey = null;
                                String thumbnailKey = null;
                                // Entries are told apart by videoFlag, and the last entry of each
                                // kind wins. If no flagged entry comes back, videoKey stays null.
                                for (KeyValueBean bean : response) {
                                    if (NullSafeUtils.isTrue(bean.videoFlag)) {
                                        videoKey = bean.value;
                                    } else {
                                        thumbnailKey = bean.value;
                                    }
                                }
                                NewTopicPostVM.forwardSetVideo(NewTopicPostVM.this, videoKey, draft.videoInfo.realPath, thumbnailKey, draft.videoInfo.thumbnailRealPath);
                            } else {
                                forwardAddImages(NewTopicPostVM.this, paths, draft.images);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // noop
                    }
                });
    }

    /**
     * Gives a LocalMedia for previewing the video, preferring the local file and otherwise using
     * the remote src.
     */
    public LocalMedia getVideoMedia() {
        LocalMedia media = new LocalMedia();
        media.setRealPath(StringUtils.isEmpty(topicRequest.video.srcRealPath) ? topicRequest.video.src : topicRequest.video.srcRealPath);
        media.setPath(StringUtils.isEmpty(topicRequest.video.srcRealPath) ? topicRequest.video.src : topicRequest.video.srcRealPath);
        return media;
    }

    /**
     * Builds a draft from the current form and stores it in the JSON list kept in AppPreferences.
     * Images take precedence over the video. A draft opened from the list replaces its own entry
     * and moves it to the front. Otherwise the newest stored draft is dropped if it has the same
     * draftId, and the new draft is added through addEditContent. Both paths post the new draft
     * count and show a toast.
     */
    public void saveDraft(String title, List<TopicPostEditBean> contents) {
        TopicDraftsBean draftsBean = new TopicDraftsBean();
        draftsBean.title = title;
        draftsBean.topicContentList = contents;
        draftsBean.saveTime = System.currentTimeMillis();
        // topicId is copied only when editing an existing topic, so a draft of a new topic leaves
        // it unset.
        if (!StringUtils.isEmpty(topicRequest.topicId)) {
            draftsBean.topicId = topicRequest.topicId;
        }
        if (StringUtils.isEmpty(draftId)) {
            // A fresh id is built whenever draftId is empty. Since this method does not set
            // draftId, repeated saves then produce separate ids.
            draftsBean.draftsId = AppPreferences.getUserId() + draftsBean.saveTime;
        } else {
            draftsBean.draftsId = draftId;
        }
        if (selectedCircle != null) {
            draftsBean.circleIcon = selectedCircle.circleIcon;
            draftsBean.circleName = selectedCircle.circleName;
            draftsBean.circleId = selectedCircle.circleId;
        }
        // Only the first selected plate is saved. When plateItems is empty, plateId is left unset
        // even if topicRequest has one.
        if (CollectionUtils.isNotEmpty(plateItems)) {
            for (PlateItemViewModel plateItem : plateItems) {
                if (plateItem.selected) {
                    draftsBean.plateId = plateItem.plateData.get().id;
                    break;
                }
            }
        }
        // Any image entry in imageItems, not counting the add button, takes this branch and skips
        // the video. Only images with an uploaded key in imageDesc are stored.
        if (imageItems.size() > (hasAddButton() ? 1 : 0)) {
            draftsBean.images = new ArrayList<>();
            for (TaggedViewModel item : imageItems) {
                if (item instanceof NewTopicImageItem) {
                    NewTopicImageItem imageItem = (NewTopicImageItem) item;
                    if (!StringUtils.isEmpty(imageItem.imageDesc)) {
                        TopicPostImageKeyBean imageKeyBean = new TopicPostImageKeyBean();
                        imageKeyBean.resultKey = imageItem.imageDesc;
                        imageKeyBean.realPath = imageItem.imageUrl;
                        // A width or height of 0 is left out of the draft, and restoreDraft then
                        // keeps the tile's default value for it.
                        if (imageItem.sortIndex != 0) {
                            imageKeyBean.imageWidth = String.valueOf(imageItem.sortIndex);
                        }
                        if (imageItem.dragIndex != 0) {
                            imageKeyBean.imageHeight = String.valueOf(imageItem.dragIndex);
                        }
                        draftsBean.images.add(imageKeyBean);
                    }
                }
            }
        } else if (!StringUtils.isEmpty(topicRequest.video.src)) {
            // Reached only when there are no image tiles and a video src is set. The local paths
            // are stored next to the remote keys, so setVideo can later prefer the files on the
            // device.
            draftsBean.videoInfo = new TopicPostVideoKeyBean();
            draftsBean.videoInfo.realPath = topicRequest.video.srcRealPath;
            draftsBean.videoInfo.resultKey = topicRequest.video.src;
            draftsBean.videoInfo.thumbnailKey = topicRequest.video.thumbnail;
            draftsBean.videoInfo.thumbnailRealPath = topicRequest.video.thumbnailRealPath;
        }
        // The list must be mutable, because both branches remove or insert entries in it.
        List<String> drafts = AppPreferences.getEditContentList();
        // Example: with draftIndex 2 in a list of five, the entry at 2 is removed and the new JSON
        // goes to the front, so the list still has five entries. If the index is out of range,
        // nothing is removed and the list grows by one.
        if (draftIndex != -1) {
            if (drafts.size() > draftIndex) {
                drafts.remove(draftIndex);
            }
            drafts.add(0, JsonUtils.toJson(draftsBean));
            AppPreferences.setEditContent(JsonUtils.toJson(drafts));
            EventBus.getDefault().send(drafts.size(), "TAG_DRAFT_NUM_CHANGE");
            EventBus.getDefault().sendNoMsg("TAG_QUIT_TOPIC_POST_REFRESH_TOPIC_DRAFTS");
        } else {
            if (CollectionUtils.isNotEmpty(drafts)) {
                TopicDraftsBean topicDraftsBean = JsonUtils.fromJson(drafts.get(0), TopicDraftsBean.class);
                // Only the front entry is checked, so an earlier save in the same session is
                // replaced only while it is still the newest draft.
                if (topicDraftsBean != null && !StringUtils.isEmpty(draftId) && !StringUtils.isEmpty(topicDraftsBean.draftsId)
                        && topicDraftsBean.draftsId.equals(draftId)) {
                    drafts.remove(0);
                    AppPreferences.setEditContent(JsonUtils.toJson(drafts));
                }
            }
            // This path writes the local drafts list back only when a matching draft was removed,
            // then saves through addEditContent.
            AppPreferences.addEditContent(JsonUtils.toJson(draftsBean));
            EventBus.getDefault().send(AppPreferences.getEditContentList().size(), "TAG_DRAFT_NUM_CHANGE");
        }
        MainThreadToast.show(Utils.getApp(), Utils.getApp().getString(R.string.save_draft_success), 5);
    }

    /**
     * Returns false as soon as any image tile has canAddImage set, and true otherwise, including
     * when the list has no image tiles.
     */
    public boolean hasUnfinishedImage() {
        for (TaggedViewModel item : imageItems) {
            if (!(item instanceof NewTopicImageItem)) {
                continue;
            }
            if (((NewTopicImageItem) item).canAddImage) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when at least one image tile has both flags false, which is the state
     * uploadImage's failure callback leaves. An empty list, or one where every tile is still in
     * its initial or success state, returns false.
     */
    public boolean isAllImagesUploaded() {
        for (TaggedViewModel item : imageItems) {
            if (!(item instanceof NewTopicImageItem)) {
                continue;
            }
            if (!((NewTopicImageItem) item).canAddImage && !((NewTopicImageItem) item).uploadFailed) {
                return true;
            }
        }
        return false;
    }

    /**
     * After removing the entry, a list left with one entry is cleared and the placeholder is
     * shown. The add tile is then restored when it is missing, which covers both the cleared list
     * and a full list of nine whose tile was trimmed. For example, [pic, add] with position 0 ends
     * as [add] with the placeholder visible.
     */
    public void removeImage(int position) {
        imageItems.remove(position);
        if (imageItems.size() == 1) {
            imageItems.clear();
            placeholderVisible.set(View.VISIBLE);
            imageListVisible.set(View.GONE);
        }
        if (!hasAddButton()) {
            TaggedViewModel<BaseViewModel> addImageItemViewModel = new AddImageItemViewModel(this);
            addImageItemViewModel.setData("IMAGE_ADD");
            imageItems.add(addImageItemViewModel);
        }
        uiEvents.refreshEvent.call();
    }

    /**
     * Rebuilds the form directly from the keys stored in a draft, without a server lookup. Image
     * tiles get an empty local path, so the adapter and getLocalMedia fall back to the stored key.
     * Tiles are appended to whatever imageItems already holds, and the same add-tile and ten-entry
     * rules as in addImages apply.
     */
    public void restoreDraft(TopicDraftsBean draft) {
        if (CollectionUtils.isNotEmpty(draft.images)) {
            for (TopicPostImageKeyBean bean : draft.images) {
                // No upload is started here. Each key is already stored, and submitTopic sends it
                // as the image src.
                NewTopicImageItem imageItem = new NewTopicImageItem(this, "", bean.resultKey);
                imageItem.canAddImage = false;
                imageItem.uploadFailed = true;
                // Only non-empty sizes are parsed, so a missing width or height keeps the tile's
                // default.
                if (!StringUtils.isEmpty(bean.imageWidth)) {
                    imageItem.sortIndex = Integer.parseInt(bean.imageWidth);
                }
                if (!StringUtils.isEmpty(bean.imageHeight)) {
                    imageItem.dragIndex = Integer.parseInt(bean.imageHeight);
                }
                imageItem.setData("IMAGE_ITEM");
                imageItems.add(imageItem);
            }
            TaggedViewModel<BaseViewModel> addImageItemViewModel = new AddImageItemViewModel(this);
            addImageItemViewModel.setData("IMAGE_ADD");
            imageItems.add(addImageItemViewModel);
            if (imageItems.size() > 3) {
                uiEvents.imageLimitReached.call();
            }
            if (imageItems.size() >= 10) {
                imageItems.remove(imageItems.size() - 1);
            }
            placeholderVisible.set(View.GONE);
            imageListVisible.set(View.VISIBLE);
            videoVisible.set(View.GONE);
            uiEvents.refreshEvent.call();
        } else if (draft.videoInfo != null) {
            placeholderVisible.set(View.GONE);
            imageListVisible.set(View.GONE);
            videoVisible.set(View.VISIBLE);
            topicRequest.video.src = draft.videoInfo.resultKey;
            if (!StringUtils.isEmpty(draft.videoInfo.thumbnailKey)) {
                topicRequest.video.thumbnail = draft.videoInfo.thumbnailKey;
                uiEvents.coverUrl.setValue(topicRequest.video.thumbnail);
            } else {
                Bitmap thumbnailBitmap = ImageLoader.getVideoThumbnail(draft.videoInfo.resultKey);
                uiEvents.coverBitmap.setValue(thumbnailBitmap);
            }
            uiEvents.refreshEvent.call();
        }
    }

    /**
     * Prefills the form for editing a published topic. It sets topicId, copies the circle and
     * starts loading its plates with the current plate preselected, then adds the images, or else
     * the first video, from the topic. An existing topic with no circle gets an empty
     * selectedCircle and shows the no-circle row.
     */
    public void loadTopic(MyTopicListItemBean myTopicListItemBean) {
        topicRequest.topicId = myTopicListItemBean.id;

        selectedCircle = new CircleAndPlatesBean();
        // These two flags are always set opposite each other. submitTopic copies the circle only
        // when circleVisible is VISIBLE.
        circleVisible.set(myTopicListItemBean.circle == null ? View.GONE : View.VISIBLE);
        noCircleVisible.set(myTopicListItemBean.circle == null ? View.VISIBLE : View.GONE);
        if (myTopicListItemBean.circle != null) {
            selectedCircle.circleId = myTopicListItemBean.circle.id;
            selectedCircle.circleIcon = myTopicListItemBean.circle.logo;
            selectedCircle.circleName = myTopicListItemBean.circle.name;
            if (myTopicListItemBean.plate != null) {
                topicRequest.plateId = myTopicListItemBean.plate.id;
            }
            // A plate is preselected only when the topic has one. Otherwise topicRequest.plateId
            // keeps its current value and loadPlates selects nothing.
            loadPlates(selectedCircle.circleId, topicRequest.plateId);
        }
        if (CollectionUtils.isNotEmpty(myTopicListItemBean.images)) {
            for (ImageVo bean : myTopicListItemBean.images) {
                // The remote src is stored as the uploaded value, so these tiles pass
                // submitTopic's upload check without being uploaded again.
                NewTopicImageItem imageItem = new NewTopicImageItem(this, "", bean.src);
                imageItem.canAddImage = false;
                imageItem.uploadFailed = true;
                imageItem.setData("IMAGE_ITEM");
                imageItems.add(imageItem);
            }
            TaggedViewModel<BaseViewModel> addImageItemViewModel = new AddImageItemViewModel(this);
            addImageItemViewModel.setData("IMAGE_ADD");
            imageItems.add(addImageItemViewModel);
            if (imageItems.size() > 3) {
                uiEvents.imageLimitReached.call();
            }
            if (imageItems.size() >= 10) {
                imageItems.remove(imageItems.size() - 1);
            }
            placeholderVisible.set(View.GONE);
            imageListVisible.set(View.VISIBLE);
            videoVisible.set(View.GONE);
            uiEvents.refreshEvent.call();
        } else if (CollectionUtils.isNotEmpty(myTopicListItemBean.video)) {
            // Only the first video of the topic is used.
            TopicItemVideoBean videoBean = myTopicListItemBean.video.get(0);
            placeholderVisible.set(View.GONE);
            imageListVisible.set(View.GONE);
            videoVisible.set(View.VISIBLE);
            topicRequest.video.src = videoBean.src;
            if (!StringUtils.isEmpty(videoBean.thumbnail)) {
                topicRequest.video.thumbnail = videoBean.thumbnail;
                uiEvents.coverUrl.setValue(topicRequest.video.thumbnail);
            } else {
                Bitmap bitmap = ImageLoader.getVideoThumbnail(videoBean.src);
                uiEvents.coverBitmap.setValue(bitmap);
            }
            uiEvents.refreshEvent.call();
        }
    }

    /**
     * Moves an image by swapping neighbours one step at a time. For example, moving from 0 to 3
     * swaps (0,1), (1,2) and (2,3): the picture ends at 3 and the ones that were at 1 to 3 shift
     * down by one. Both positions and everything between them must be image tiles, because
     * swapImages casts to NewTopicImageItem.
     */
    public void reorderImages(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                swapImages(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                swapImages(i, i - 1);
            }
        }
    }

    /**
     * Flips the tapped plate and keeps at most one plate selected. For example, with A selected,
     * tapping C selects C, and the loop clears A by comparing list positions, which calls for a
     * full refresh. Tapping the selected plate again only deselects it, so refreshing that single
     * row is enough.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void toggleSelectedPlate(PlateItemViewModel plateItemViewModel) {
        plateItemViewModel.selected = !plateItemViewModel.selected;
        int position = plateItems.indexOf(plateItemViewModel);
        if (plateItemViewModel.selected) {
            for (PlateItemViewModel plateItem : plateItems) {
                plateItem.selected = plateItems.indexOf(plateItem) == position;
            }
            plateAdapter.notifyDataSetChanged();
        } else {
            plateAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Clears both the video and every image tile, including the add tile. The next addImages call
     * creates the tile again.
     */
    public void resetVideo() {
        videoVisible.set(View.GONE);
        imageListVisible.set(View.GONE);
        placeholderVisible.set(View.VISIBLE);
        topicRequest.video = new VideoVo();
        imageItems.clear();
    }

    /**
     * circleId is copied into the request at once, so loadPlates and submitTopic see the same
     * circle.
     */
    public void setCircle(CircleAndPlatesBean circleAndPlatesBean) {
        this.selectedCircle = circleAndPlatesBean;
        topicRequest.circleId = selectedCircle.circleId;
    }

    /**
     * Sets the topic being edited. saveDraft copies this id into the draft when it is not empty.
     */
    public void setTopicId(String topicId) {
        if (topicRequest != null) {
            topicRequest.topicId = topicId;
        }
    }

    public void setVideoType(String videoType) {
        topicRequest.video.video_type = videoType;
    }

    /**
     * Uploads one picked image under the key userId_millis followed by its extension, then updates
     * every tile whose local path equals imagePath. On success the tile's imageDesc receives the
     * URL. On failure imageDesc stays empty, so submitTopic refuses to post until the image is
     * removed.
     */
    public void uploadImage(final String imagePath) {
        // The cancellation check always returns false, so image uploads are never cancelled from
        // here.
        UploadOptions options = new UploadOptions(null, null,
                false, (key, percent) -> updateVideoProgress(key, percent),
                () -> false);
        // The path must contain a dot, because the extension is cut from the last one. For
        // example, /a/b/pic.jpg gives .jpg. Without a dot, substring is given -1 and throws.
        String imgType = imagePath.substring(imagePath.lastIndexOf("."));
        QiniuUploader.getInstance()
                .upload(imagePath, AppPreferences.getUserId() + "_" + System.currentTimeMillis() + imgType, options, new UploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        // Matching by path means duplicate picks of the same file all receive the
                        // same URL. A tile that was removed before the callback arrives is simply
                        // not found.
                        for (TaggedViewModel item : imageItems) {
                            if (!(item instanceof NewTopicImageItem)) {
                                continue;
                            }
                            if (!StringUtils.isEmpty(((NewTopicImageItem) item).imageUrl) && imagePath.equals(((NewTopicImageItem) item).imageUrl)) {
                                ((NewTopicImageItem) item).imageDesc = url;
                                ((NewTopicImageItem) item).uploadFailed = true;
                                ((NewTopicImageItem) item).canAddImage = false;
                                imageAdapter.notifyItemChanged(imageItems.indexOf(item));
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        for (TaggedViewModel item : imageItems) {
                            if (!(item instanceof NewTopicImageItem)) {
                                continue;
                            }
                            if (!StringUtils.isEmpty(((NewTopicImageItem) item).imageUrl) && imagePath.equals(((NewTopicImageItem) item).imageUrl)) {
                                ((NewTopicImageItem) item).canAddImage = false;
                                ((NewTopicImageItem) item).uploadFailed = false;
                                imageAdapter.notifyItemChanged(imageItems.indexOf(item));
                            }
                        }
                    }
                });
    }

    public void requestMediaPick() {
        uiEvents.pickMediaRequest.call();
    }

    /**
     * Uploads a video or a cover file, depending on mediaType when the callback arrives. For VIDEO
     * the progress bar is shown and reset, and on success the form switches to video mode with a
     * generated cover. For THUMBNAIL the result becomes the cover through setThumbnail. An empty
     * path does nothing.
     */
    public void uploadVideo(final String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return;
        }
        uploadFinished = false;
        if (mediaType == MediaType.VIDEO) {
            videoProgressVisible.set(View.VISIBLE);
            uiEvents.thumbnailProgress.setValue(0);
        }
        // The cancel check returns uploadFinished, which was just set false, so the upload runs
        // until something such as resetForm sets it back to true.
        UploadOptions options = new UploadOptions(null, null,
                false, (key, percent) -> updateThumbnailProgress(key, percent),
                () -> isUploadFinished());
        String imgType = filePath.substring(filePath.lastIndexOf("."));
        QiniuUploader.getInstance()
                .upload(filePath, AppPreferences.getUserId() + "_" + System.currentTimeMillis() + imgType, options, new UploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        // uploadFinished is set back to true before setVideo so that the cancel
                        // check cannot interrupt what follows. setVideo then receives null cover
                        // values, which makes it build and upload a cover from the local file.
                        if (mediaType == MediaType.VIDEO) {
                            uploadFinished = true;
                            videoProgressVisible.set(View.GONE);
                            forwardSetVideo(NewTopicPostVM.this, url, filePath, null, null);
                        } else if (mediaType == MediaType.THUMBNAIL) {
                            forwardSetThumbnail(NewTopicPostVM.this, url, filePath);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (mediaType == MediaType.VIDEO) {
                            uploadFinished = true;
                            videoProgressVisible.set(View.GONE);
                        }
                    }
                });
    }

    /**
     * Uploads a generated video cover. The bitmap is encoded to bytes and written to a cache file
     * named after the upload key before the upload starts.
     */
    public void uploadVideoThumbnail(Bitmap bitmap) {
        byte[] data = ImageUtils.bitmap2Bytes(bitmap);
        UploadOptions options = new UploadOptions(null, null,
                false, (key, percent) -> updateImageProgress(key, percent),
                () -> false);
        // The key is userId_millis with no extension. The bytes go to a cache file, which
        // QiniuUploader sends to the app's server like the other uploads.
        String key = AppPreferences.getUserId() + "_" + System.currentTimeMillis();
        File file = new File(Utils.getApp().getCacheDir(), key);
        FileIOUtils.writeFileFromBytesByStream(file, data);
        QiniuUploader.getInstance().upload(file.getPath(), key, options, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                onThumbnailUploaded(url);
            }
        });
    }

    /**
     * Exchanges the contents of two image tiles rather than the list entries themselves, so the
     * item objects stay where they are and imageItems sends no change notice. Both positions must
     * hold image tiles, because the casts would fail on the add tile.
     */
    public final void swapImages(int fromPosition, int toPosition) {
        NewTopicImageItem srcItem = (NewTopicImageItem) imageItems.get(fromPosition);
        NewTopicImageItem dstItem = (NewTopicImageItem) imageItems.get(toPosition);

        String tempUrl = srcItem.imageUrl;
        String tempDesc = srcItem.imageDesc;
        boolean tempFailed = srcItem.uploadFailed;
        boolean tempCanAdd = srcItem.canAddImage;
        int tempSortIndex = srcItem.sortIndex;
        int tempDragIndex = srcItem.dragIndex;

        srcItem.imageUrl = dstItem.imageUrl;
        srcItem.imageDesc = dstItem.imageDesc;
        srcItem.uploadFailed = dstItem.uploadFailed;
        srcItem.canAddImage = dstItem.canAddImage;
        srcItem.sortIndex = dstItem.sortIndex;
        srcItem.dragIndex = dstItem.dragIndex;

        dstItem.imageUrl = tempUrl;
        dstItem.imageDesc = tempDesc;
        dstItem.uploadFailed = tempFailed;
        dstItem.canAddImage = tempCanAdd;
        dstItem.sortIndex = tempSortIndex;
        dstItem.dragIndex = tempDragIndex;
    }

    /**
     * Checks the form, fills the request and hands it to publishTopic. The title must not be
     * empty, and every image tile must have an uploaded value in imageDesc; otherwise a toast is
     * shown and submitting is reset. The image list is rebuilt on each call, so a second attempt
     * does not add the same images twice.
     */
    public void submitTopic(String title, String content) {
        // Set false before validation, so each early return below must set it back to true.
        submitting.set(false);
        if (StringUtils.isEmpty(title)) {
            MainThreadToast.show(Utils.getApp(), Utils.getApp().getString(R.string.topic_title_empty_hint), 5);
            submitting.set(true);
            return;
        }
        topicRequest.title = title;
        topicRequest.content = content;
        topicRequest.images = new ArrayList<>();
        if (imageItems.size() > 0) {
            for (TaggedViewModel item : imageItems) {
                if (!(item instanceof NewTopicImageItem)) {
                    continue;
                }
                NewTopicImageItem newTopicImageItem = (NewTopicImageItem) item;
                // A tile whose upload has not finished, or has failed, stops the whole submit. The
                // images added to the request before it are discarded, because the next attempt
                // starts a new list.
                if (StringUtils.isEmpty(newTopicImageItem.imageDesc)) {
                    MainThreadToast.show(Utils.getApp(), Utils.getApp().getString(R.string.topic_images_upload_hint), 5);
                    submitting.set(true);
                    return;
                }
                ImageVo imageVo = new ImageVo();
                imageVo.src = newTopicImageItem.imageDesc;
                // sortIndex and dragIndex carry the decoded width and height, so they are sent as
                // width and length.
                imageVo.width = String.valueOf(newTopicImageItem.sortIndex);
                imageVo.length = String.valueOf(newTopicImageItem.dragIndex);
                topicRequest.images.add(imageVo);
            }
        }

        // The circle is copied only while the circle row is shown. A topic loaded with no circle
        // keeps whatever circleId the request already had.
        if (circleVisible.get() == View.VISIBLE) {
            topicRequest.circleId = selectedCircle.circleId;
        }

        // If no plate is selected, the request keeps its earlier plateId, for example the one
        // loadTopic set.
        if (platesVisible.get() == View.VISIBLE) {
            for (PlateItemViewModel plateItem : plateItems) {
                if (plateItem.selected) {
                    topicRequest.plateId = plateItem.plateData.get().id;
                    break;
                }
            }
        }

        publishTopic();
    }

    /**
     * Sends topicRequest as it stands. The subscription is handed to this view model, and
     * beforeSubmit shows the progress dialog. A successful post sends the refresh events,
     * optionally returns to the home screen, and finishes the screen.
     */
    public final void publishTopic() {
        model.postTopic(topicRequest).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> beforeSubmit(disposable))
                .subscribe(new ResponseObserver<TopicListItemBean>() {
                    @Override
                    public void onSuccess(TopicListItemBean response) {
                        // A null body returns before the success events and before finish, so the
                        // screen stays open.
                        if (response == null) {
                            return;
                        }
                        MainThreadToast.show(Utils.getApp(), Utils.getApp().getString(R.string.post_success), 5);
                        // Only a post made from a draft in the list reports that draft's index, so
                        // the list can react to it.
                        if (draftIndex != -1) {
                            EventBus.getDefault().send(draftIndex, "TAG_CHOSE_TOPIC_DRAFTS_POST_SUCCESS");
                        }
                        EventBus.getDefault().send(response, "TAG_REFRESH_CIRCLE_INFO");
                        if (returnToHome) {
                            EventBus.getDefault().send(response, "TAG_REFRESH_MINE_TOPIC");
                            EventBus.getDefault().sendNoMsg("TAG_TO_MAIN_HOME");
                            EventBus.getDefault().sendNoMsg("TAG_HOME_WANT_PAGE_SWITCH");

                            NewTopicPostVM.this.startActivity(MainActivity.class);
                        }
                        // finish comes before dismissDialog, so the dialog is closed even while
                        // the screen is finishing.
                        NewTopicPostVM.this.finish();
                        NewTopicPostVM.this.dismissDialog();
                    }

                    // On failure the dialog is closed and submitting is set back to true, so the
                    // user can try again. Any topic images already built stay in the request until
                    // the next submitTopic rebuilds them.
                    @Override
                    public void onFailure(Throwable throwable) {
                        NewTopicPostVM.this.dismissDialog();
                        submitting.set(true);
                    }

                    @Override
                    public void onComplete() {
                        NewTopicPostVM.this.dismissDialog();
                        submitting.set(true);
                    }
                });
    }

    /**
     * Passes a selected index to the view through the selectedIndex event; this class does not
     * read it.
     */
    public void setCurrentIndex(int index) {
        uiEvents.selectedIndex.setValue(index);
    }

    /**
     * One-shot events the view observes. The progress events carry thousandths of a fraction; the
     * cover is sent either as a bitmap or as a path or URL string; refreshEvent follows each
     * change to the media layout, and imageLimitReached follows each ten-entry check that finds
     * more than three entries.
     */
    public class UiEvents {
        public SingleLiveEvent<Integer> videoProgress = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> thumbnailProgress = new SingleLiveEvent<>();
        public SingleLiveEvent<String> pickMediaRequest = new SingleLiveEvent<>();
        public SingleLiveEvent<Bitmap> coverBitmap = new SingleLiveEvent<>();
        public SingleLiveEvent<String> coverUrl = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> selectedIndex = new SingleLiveEvent<>();
        public SingleLiveEvent<String> imageLimitReached = new SingleLiveEvent<>();
        public SingleLiveEvent<String> refreshEvent = new SingleLiveEvent<>();
    }
}
