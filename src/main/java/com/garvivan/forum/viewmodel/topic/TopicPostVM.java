/*
 * A view model behind the topic-writing screen. It uploads picked images and videos through the
 * Qiniu SDK, using a token that loadNotice stores in preferences, and reports progress and results
 * back to the view through the one-shot events in LiveEvents. buildContent flattens the editor
 * blocks into the content string that publishTopic URL-encodes and sends, together with the chosen
 * circle and plate. saveDraft writes the editor state as JSON into the preferences draft list, and
 * draftIndex ties the screen to one entry of that list, so publishing an edited draft also removes
 * it.
 */
package com.garvivan.forum.viewmodel.topic;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvivan.forum.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.entity.richeditor.DividerVm;
import com.garvivan.forum.entity.richeditor.DraftEditorBlock;
import com.garvivan.forum.entity.richeditor.GameVm;
import com.garvivan.forum.entity.richeditor.ImageVm;
import com.garvivan.forum.entity.richeditor.LinkVm;
import com.garvivan.forum.entity.richeditor.VideoVm;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.QiNiuUploadResultBean;
import com.garvivan.forum.entity.topic.TopicDraftsBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicPostRequestBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPreferences;
import unnamed.BindingCommand;
import unnamed.BlockFormatter;
import unnamed.EditorBlock;
import unnamed.EventBus;
import unnamed.JsonUtils;
import unnamed.Logger;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TopicApi;

public class TopicPostVM extends BaseViewModel<TopicApi> {
    /**
     * Set either from the caller through setCircle or from the circle-picker result through
     * applyCircle. Only applyCircle also pushes the name to the view. publishTopic needs it
     * non-null, and canSubmit stays false while it is null.
     */
    public GameCircleItemBean circle;
    public CirclePlatesItemBean plate;
    /**
     * True once uploadCommand has run and false when a new upload starts. Both cancellation
     * signals return this value, so it also acts as the cancel flag for the upload in progress.
     */
    public ObservableField<Boolean> uploading;
    public ObservableField<String> titleText;
    public ObservableField<Boolean> canSubmit;
    public ObservableField<Integer> loadingVisibility;
    public ObservableList<LocalMedia> imageMedias;//拼装编辑器内容的图片选择器列表
    public ObservableList<LocalMedia> videoMedias;//拼装编辑器内容的视频选择器列表
    public ObservableField<Boolean> editing;
    public BindingCommand pickImageCommand;
    public BindingCommand pickVideoCommand;
    public BindingCommand pickGameCommand;
    public BindingCommand uploadCommand;
    public String videoUrl = "";//视频上传后的地址
    /**
     * -1 means the screen is not editing a saved draft. Any other value is a position in the
     * preferences draft list, which saveDraft replaces and a successful publishTopic removes.
     */
    public int draftIndex = -1; //草稿的索引

    public LiveEvents events = new LiveEvents();

    /**
     * One-shot signals for the view. The pick commands fire their events with no value, and the
     * view is expected to open the matching picker and report the choice back.
     */
    public class LiveEvents {
        public SingleLiveEvent<String> titleEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<CirclePlatesItemBean>> platesEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pickImageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pickVideoEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<QiNiuUploadResultBean> uploadResultEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> circleNameEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> gameNameEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> progressEvent = new SingleLiveEvent<>();
    }

    public TopicPostVM(@NonNull Application application, TopicApi model) {
        super(application, model);
        uploading = new ObservableField<>(false);
        titleText = new ObservableField<>("");
        canSubmit = new ObservableField<>(false);
        loadingVisibility = new ObservableField<>(View.GONE);
        imageMedias = new ObservableArrayList<>();
        videoMedias = new ObservableArrayList<>();
        editing = new ObservableField<>(false);
        pickImageCommand = new BindingCommand<>(() -> {
            events.pickImageEvent.call();
        });
        pickVideoCommand = new BindingCommand<>(() -> {
            events.pickVideoEvent.call();
        });
        pickGameCommand = new BindingCommand<>(() -> {
            events.gameNameEvent.call();
        });
        // Setting uploading to true makes the current upload's cancellation signal return true.
        uploadCommand = new BindingCommand<>(() -> {
            uploading.set(true);
            loadingVisibility.set(View.GONE);
        });
    }

    //七牛云上传
    public final UploadManager uploadManager = new UploadManager();

    /**
     * filePath must contain a '.', because the extension is cut from its last dot, dot included.
     * For example, "/a/b.jpg" gives ".jpg", and user 42 at millis 1234 then gets the object key
     * "42_1234.jpg". The token is read from preferences at call time, so loadNotice must have
     * stored one first.
     */
    public void uploadImage(final String filePath, boolean uploadTag) {
        // Clears the cancel flag before the upload starts; otherwise a leftover true from
        // uploadCommand would cancel this upload at once.
        uploading.set(false);
        loadingVisibility.set(View.VISIBLE);
        File file = new File(filePath);
        //file type
        String ext = filePath.substring(filePath.lastIndexOf("."));
        //progress callback, can be null
        UpProgressHandler progressHandler = (key, percent) -> {
            //实时更新UI
            updateProgress(key, percent);
        };
        UpCancellationSignal upCancellationSignal = () -> {
            //人为的控制是否取消上传
            return isUploadCancelled();
        };
        UploadOptions uploadOptions = new UploadOptions(null, null, false, progressHandler, upCancellationSignal);
        String key = AppPreferences.getUserId() + "_" + System.currentTimeMillis() + ext;

        String token = AppPreferences.getQiniuToken();
        uploadManager.put(file, key, token, (key1, info, jsonData) -> {
            //结果返回类,这里返回的是http请求完成的状态既七牛云的服务器是否收到数据数据
            onUploadResult(filePath, uploadTag, key1, info, jsonData);
        }, uploadOptions);
    }

    /**
     * 上传操作更新加载
     * <p>
     * 此处可以是处理上传中的loading动画
     */
    private void updateProgress(String key, double percent) {
        // Qiniu reports percent as a fraction from 0 to 1, so the view gets a value from 0 to
        // 1000; for example, 0.25 becomes 250.
        events.progressEvent.setValue((int) (percent * (double) (1000)));
    }

    /**
     * 是否取消上传
     */
    private boolean isUploadCancelled() {
        return uploading.get();
    }

    /**
     * On success the view receives the bare object key returned by the server, not a full URL,
     * together with the local path and the caller's uploadTag so it can match the result to its
     * block. Every branch hides the loading indicator.
     */
    private void onUploadResult(String filePath, boolean uploadTag, String key, ResponseInfo info, JSONObject response) {
        String result;
        if (info.isOK()) {
            loadingVisibility.set(View.GONE);
            //成功
            try {
                result = response.getString("key");
                QiNiuUploadResultBean bean = new QiNiuUploadResultBean(filePath, result, uploadTag);
                Logger.log("uploadImageAndVideo bean=" + bean.uploadFilePath + ", result=" + bean.uploadResultFilePath);
                events.uploadResultEvent.setValue(bean);
            } catch (JSONException e) {
                loadingVisibility.set(View.GONE);
                ToastUtils.showShort("jsonData解析错误");
            }
        } else {
            //其他
            loadingVisibility.set(View.GONE);
            ToastUtils.showShort("上传失败");
        }
    }

    /**
     * Uploads the video's bytes under a ".mp4" key. Unlike uploadImage, no result event is sent:
     * the resulting URL is kept in videoUrl, which buildContent later attaches to video blocks.
     */
    public void uploadVideo(final String filePath, byte[] data) {
        uploading.set(false);
        loadingVisibility.set(View.VISIBLE);
        //progress callback, can be null
        UpProgressHandler progressHandler = (key, percent) -> {
            //实时更新UI
            updateVideoProgress(key, percent);
        };
        UpCancellationSignal upCancellationSignal = () -> {
            //人为的控制是否取消上传
            return isVideoUploadCancelled();
        };
        UploadOptions uploadOptions = new UploadOptions(null, null, false, progressHandler, upCancellationSignal);

        String key = AppPreferences.getUserId() + "_" + System.currentTimeMillis() + ".mp4";
        String token = AppPreferences.getQiniuToken();
        uploadManager.put(data, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                String result;
                if (info.isOK()) {
                    loadingVisibility.set(View.GONE);
                    try {
                        // A full URL is built here by putting a fixed host prefix before the
                        // returned key.
                        result = "http://cdn.example" + "/" + response.getString("key");
                        QiNiuUploadResultBean bean = new QiNiuUploadResultBean(filePath, result, false);
                        videoUrl = result;//设置视频的地址
                        Logger.log("uploadImageAndVideo bean=" + bean.uploadFilePath + ", result=" + bean.uploadResultFilePath);
                    } catch (JSONException e) {
                        loadingVisibility.set(View.GONE);
                        ToastUtils.showShort("jsonData解析错误");
                    }
                } else {
                    loadingVisibility.set(View.GONE);
                    //其他
                    ToastUtils.showShort("上传失败");
                }
            }
        }, uploadOptions);
    }

    /**
     * 上传操作更新加载
     * <p>
     * 此处可以是处理上传中的loading动画
     */
    private void updateVideoProgress(String key, double percent) {
        events.progressEvent.setValue((int) (percent * (double) (1000)));
    }

    /**
     * 是否取消上传
     */
    private boolean isVideoUploadCancelled() {
        return uploading.get();
    }

    /**
     * Fetches a fresh upload token and caches it in preferences for the two upload methods. An
     * empty reply keeps the previously cached token, and errors are ignored.
     */
    public void loadNotice() {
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

    /**
     * The callback fires when the circle picker posts its result on this tag, so register before
     * the picker can answer.
     */
    public void observeCircleResult() {
        EventBus.getDefault().register(this, "TAG_CIRCLE_SQUARE_BACK_WITH_CIRCLE_INFO", GameCircleItemBean.class, circle -> {
            applyCircle(circle);
        });
    }

    /**
     * 将主题的圈子相关数据填入
     */
    private void applyCircle(GameCircleItemBean circle) {
        this.circle = circle;
        events.circleNameEvent.setValue(circle.name);
    }

    public void setCircle(GameCircleItemBean circle) {
        this.circle = circle;
    }

    public void setDraftIndex(int draftIndex) {
        this.draftIndex = draftIndex;
    }

    public void setPlate(CirclePlatesItemBean plate) {
        this.plate = plate;
    }

    public GameCircleItemBean getCircle() {
        return circle;
    }

    public CirclePlatesItemBean getPlate() {
        return plate;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit.set(canSubmit);
    }

    /**
     * Turns each block into one formatted piece followed by a "change_line" piece. A block with
     * non-empty text is written as text even if it also carries data. A link block writes only the
     * line break. For example, a text block then an image block gives text, change_line, image,
     * change_line.
     */
    public String buildContent(List<EditorBlock> editor
    ) {
        StringBuilder builder = new StringBuilder();
        for (EditorBlock block : editor) {
            if (!StringUtils.isEmpty(block.getText())) {
                builder.append(BlockFormatter.format("text", block.getText(), ""));
            } else if (block.getData() instanceof GameVm) {
                builder.append(BlockFormatter.format("game", String.valueOf(((GameVm) block.getData()).getId()), ""));
            } else if (block.getData() instanceof ImageVm) {
                builder.append(BlockFormatter.format("image", ((ImageVm) block.getData()).getUploadPath(), ""));
            } else if (block.getData() instanceof VideoVm) {
                Logger.log("videoFile url=" + videoUrl);
                // Every video block gets the same videoUrl, the last one a video upload produced.
                builder.append(BlockFormatter.format("video", ((VideoVm) block.getData()).getUploadPath(), videoUrl));
            } else if (block.getData() instanceof LinkVm) {

            }
            builder.append(BlockFormatter.format("change_line", "", ""));
        }
        return builder.toString();
    }

    /**
     * circle must already be set, since its id is read without a check; the plate is optional. The
     * content is URL-encoded as UTF-8 before sending.
     */
    public void publishTopic(String title, String content) throws Exception {
        TopicPostRequestBean request = new TopicPostRequestBean();
        try {
            request.content = URLEncoder.encode(content, "UTF-8");//编码
        } catch (UnsupportedEncodingException e) {
            ToastUtils.showShort("URL 编码不通过");
            return;
        }
        request.circleId = circle.id;
        if (null != this.plate) {
            request.plateId = this.plate.id;
        }
        request.title = title;

        model.publish(request)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<TopicListItemBean>() {
                    @Override
                    public void onSuccess(TopicListItemBean result) {
                        if (null == result) {
                            return;
                        }
                        ToastUtils.showShort("发布成功");
                        // Publishing an edited draft consumes it: the entry is dropped from the
                        // stored list, and listeners get the new count.
                        if (draftIndex != -1) {
                            List<String> list = AppPreferences.getEditContentList();
                            list.remove(draftIndex);
                            AppPreferences.setEditContent(JsonUtils.toJson(list));
                            EventBus.getDefault().send(list.size(), "TAG_DRAFT_NUM_CHANGE");
                        }
                        //发送给圈子详情页数据
                        EventBus.getDefault().send(result, "TAG_REFRESH_CIRCLE_INFO");
                        // Closes the screen only after a non-null result; a null result leaves the
                        // screen open with no toast.
                        TopicPostVM.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("发布失败");
                    }
                });
    }

    /**
     * An empty list leaves the previous selection in place, because the list is only cleared when
     * the new one has items.
     */
    public void setImageMedias(List<LocalMedia> medias) {
        if (CollectionUtils.isNotEmpty(medias)) {
            imageMedias.clear();
        }
        for (LocalMedia m : medias) {
            imageMedias.add(m);
        }
    }

    /**
     * canSubmit is recomputed only when the title changes, so setting the circle alone does not
     * update it until the title is edited again.
     */
    public void bindTitleWatcher() {
        titleText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                canSubmit.set(!StringUtils.isTrimEmpty(titleText.get()) && circle != null);
            }
        });
    }

    public void setVideoMedias(List<LocalMedia> medias) {
        if (CollectionUtils.isNotEmpty(medias)) {
            videoMedias.clear();
        }
        for (LocalMedia m : medias) {
            videoMedias.add(m);
        }
    }

    /**
     * Counts only blocks whose data matches the given type; any type other than "image" or "video"
     * gives 0.
     */
    public int countMedia(List<EditorBlock> list, String type) {
        int num = 0;
        for (EditorBlock block : list) {
            if (null != block.getData()) {
                if (type.equals("image") && block.getData() instanceof ImageVm) {
                    num += 1;
                } else if (type.equals("video") && block.getData() instanceof VideoVm) {
                    num += 1;
                }
            }
        }
        return num;
    }

    /**
     * Does nothing until a circle with a non-empty id is chosen. On success the plate list goes to
     * the view; errors are ignored.
     */
    public void loadPlates() {
        if (null == circle || StringUtils.isEmpty(circle.id)) {
            return;
        }
        model.getCirclePlates(circle.id, false)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<CirclePlatesItemBean>>() {
                    @Override
                    public void onSuccess(List<CirclePlatesItemBean> platesItemBeans) {
                        events.platesEvent.setValue(platesItemBeans);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public static GameCircleItemBean circleOf(TopicPostVM vm) {
        return vm.circle;
    }

    public static int draftIndexOf(TopicPostVM vm) {
        return vm.draftIndex;
    }

    /**
     * Block data is cast by the block's type string, so a block's data must match its type. Types
     * not listed in the switch keep only their type, text and inline styles.
     */
    public List<DraftEditorBlock> toDraftBlocks(List<EditorBlock> editor
    ) {
        List<DraftEditorBlock> list = new ArrayList<>();
        for (EditorBlock block : editor) {
            DraftEditorBlock b = new DraftEditorBlock();
            b.setBlockType(block.getType());
            b.setText(block.getText());
            b.setInlineStyleEntities(block.getInlineStyles());
            switch (block.getType()) {
                case "game":
                    b.setGame((GameVm) block.getData());
                    break;
                case "image":
                    b.setImage((ImageVm) block.getData());
                    break;
                case "video":
                    b.setVideo((VideoVm) block.getData());
                    break;
                case "link":
                    b.setLink((LinkVm) block.getData());
                    break;
                case "divider":
                    b.setDivider((DividerVm) block.getData());
                    break;
            }
            list.add(b);
        }
        return list;
    }

    /**
     * When editing a draft, the old entry is removed and the new one is put at the front, so the
     * list size stays the same. For example, three drafts with draftIndex 2 still leave three,
     * with the edited one first. The limit of 20 applies only to new drafts.
     */
    public void saveDraft(List<EditorBlock> editor, String title) {
        TopicDraftsBean bean = new TopicDraftsBean();
        bean.title = title;
        bean.saveTime = System.currentTimeMillis();
        bean.draftEditorBlocks = toDraftBlocks(editor);
        bean.circleBean = this.circle;
        bean.plateItemBean = this.plate;
        if (draftIndex != -1) {
            //替换草稿
            List<String> list = AppPreferences.getEditContentList();
            if (list.size() > draftIndex) {
                list.remove(draftIndex);
            }
            list.add(0, JsonUtils.toJson(bean));
            AppPreferences.setEditContent(JsonUtils.toJson(list));
            EventBus.getDefault().send(list.size(), "TAG_DRAFT_NUM_CHANGE");
            EventBus.getDefault().sendNoMsg("TAG_QUIT_TOPIC_POST_REFRESH_TOPIC_DRAFTS");
        } else {
            if (AppPreferences.getEditContentList().size() >= 20) {
                ToastUtils.showShort(StringUtils.getString(R.string.the_draft_box_is_full));
                return;
            }
            AppPreferences.addEditContent(JsonUtils.toJson(bean));
            EventBus.getDefault().send(AppPreferences.getEditContentList().size(), "TAG_DRAFT_NUM_CHANGE");
        }
        ToastUtils.showShort("保存草稿成功");
    }

}
