/*
 * Runs the topic-posting screen: a title field and a rich editor that holds text, image, video and
 * link blocks, plus a header that picks the circle and plate for the post. Control mostly flows
 * through view-model events observed in initListeners. Pick requests open media pickers,
 * onActivityResult hands the chosen files to the view model for upload, and uploadResultEvent
 * brings each result back to be drawn as a bitmap block through insertEditorBlock. Drafts are JSON
 * strings in AppPreferences: they are saved when the exit dialog is confirmed, and reloaded from
 * the launching intent or from the drafts page result. Text watchers recompute whether submit is
 * allowed, and an auto-save scheduler is built at start and cancelled in onDestroy.
 */
package com.garvivan.forum.activity.topic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.R;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.garvivan.forum.BR;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.activity.gamecircle.GameCircleSquareActivity;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.entity.richeditor.DraftEditorBlock;
import com.garvivan.forum.entity.richeditor.GameVm;
import com.garvivan.forum.entity.richeditor.ImageVm;
import com.garvivan.forum.entity.richeditor.LinkVm;
import com.garvivan.forum.entity.richeditor.VideoVm;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.QiNiuUploadResultBean;
import com.garvivan.forum.entity.topic.TopicDraftsBean;
import com.garvivan.forum.viewmodel.topic.TopicPostVM;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ActionSheetBuilder;
import unnamed.AnimationFactory;
import unnamed.AppContextHolder;
import unnamed.AppPreferences;
import unnamed.AutoSaveTask;
import unnamed.BitmapUtils;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.ContentParser;
import unnamed.EditorBlock;
import unnamed.EditorBlockVm;
import unnamed.EditorPopupParams;
import unnamed.FileExtensionUtils;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.MediaPicker;
import unnamed.MimeType;
import unnamed.PictureCompressProvider;
import unnamed.PictureSelectionBuilder;
import unnamed.SingleChoiceDialogBuilder;
import unnamed.ValueCallback;
import unnamed.SpanTouchInfo;
import unnamed.TaskScheduler;
import unnamed.TextLengthLimiter;
import unnamed.MainThreadToast;
import unnamed.TopicPostBinding;
import unnamed.TopicViewModelFactory;
import androidx.activity.result.ActivityResultCallback;

/**
 * Implements ConfirmDialogListener so the exit dialog's cancel and confirm land in onCancel and
 * onConfirm. Implements Handler.Callback so the auto-save Handler delivers its messages to
 * handleMessage. lastClickTime starts at -1, so the first header tap always passes the 500 ms
 * check.
 */
public class TopicPostActivity extends BaseActivity<TopicPostBinding, TopicPostVM> implements ConfirmDialogListener, Handler.Callback {
    // 上次点击标题栏的时间, 用于防止重复点击
    public long lastClickTime = -1L;
    // 正在更换封面的视频
    public VideoVm currentVideo;

    /**
     * 是否可以选择圈子(由跳转意图决定)
     */
    public boolean canChooseCircle;

    /**
     * Intent extras are read before listeners and observers are attached, so the header and any
     * draft are already in place. The auto-save timer is only built here.
     */
    @Override
    public void initView() {
        // 处理跳转意图
        handleIntentExtras();
        // 初始化监听
        bindListeners();
        viewModel.bindTitleWatcher();
        viewModel.observeCircleResult();
        viewModel.loadNotice();
        // 自动保存定时器
        initAutoSaveTimer();
    }

    /**
      * 展示外链dialog
      */
    public void showLinkDialog() {
        // Reached from titleEvent through showLinkInputDialog. The sheet's callback receives the
        // entered link string and turns it into a new link block.
        ActionSheetBuilder dialog = new ActionSheetBuilder(this);
        //添加外链按钮的回调
        dialog.setCallback(link -> {
            onLinkEntered(link);
        });
        dialog.show();
    }

    /**
      * 显示退出发帖图文编辑二次弹窗
      */
    public final void showExitConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // The prompt depends on whether this screen was launched with the draft-position extra.
        // Editing an existing draft gets its own save-to-drafts wording.
        dialog.setTitle(getIntent().hasExtra("TOPIC_DRAFTS_CLICK_ITEM_TO_POST")
                ? getString(com.garvivan.forum.R.string.save_edit_topic_to_drafts_hint)
                : getString(com.garvivan.forum.R.string.save_topic_to_drafts_hint));
        dialog.setCancelText(getString(com.garvivan.forum.R.string.cancel));
        dialog.setConfirmText(getString(com.garvivan.forum.R.string.confirm));
        // This activity is the listener: cancel finishes without saving, and confirm goes to
        // onConfirm, which saves a draft.
        dialog.setListener(this);
        dialog.show();
    }

    // 显示子版块选择弹窗
    public void showCirclePlateDialog(final List<CirclePlatesItemBean> plateList) {
        // 为空提示
        if (CollectionUtils.isEmpty(plateList)) {
            // A null or empty plate list only shows a toast, and no dialog is built.
            ToastUtils.showShort("未找到子版块信息");
            return;
        }
        // 版块
        SingleChoiceDialogBuilder dialog = new SingleChoiceDialogBuilder(this);
        // 版块标题
        dialog.setTitle(getString(com.garvivan.forum.R.string.please_chose_child_tiles));
        // The callback receives an index into plateList. setSelected preselects the plate
        // currently held by the view model.
        dialog.setCallback((ValueCallback<Integer>) which -> onCirclePlateSelected(plateList, which));
        dialog.setSelected(viewModel.getPlate());
        dialog.setItems(plateList);
        dialog.show();
    }

    // 退出编辑返回
    @Override
    public void onCancel() {
        finish();
    }


    //保存草稿
    @Override
    public void onConfirm() {
        // The draft store is capped at 20 entries. With 20 or more, a toast is shown and the page
        // stays open. Otherwise the editor content and raw title are saved and the page closes.
        // For example, 19 stored drafts still allow a save, which makes 20, and the next attempt
        // is refused.
        final List<String> drafts = AppPreferences.getEditContentList();
        Logger.log("drafts.size=====" + drafts.size());
        if (drafts.size() >= 20) {
            MainThreadToast.show(AppContextHolder.getAppContext(), StringUtils.getString(com.garvivan.forum.R.string.the_draft_box_is_full), 5);
        }else{
            viewModel.saveDraft(binding.richEditor.getContent(), binding.titleEdit.getText().toString());
            finish();
        }
    }

    // 版块
    private void onCirclePlateSelected(List<CirclePlatesItemBean> plateList, Integer which) {
        // 版块标题
        String headString = binding.circleSelectView.getLeftString();
        // 替换版块
        setCircleHeader(headString.substring(0, headString.lastIndexOf(" ") + 1) + plateList.get(which).title);
        // The header line above keeps everything up to and including the last space and appends
        // the chosen plate's title. For example, "Circle > Plates" becomes "Circle > NewPlate".
        // The chosen bean is then stored as the view model's plate.
        viewModel.setPlate(plateList.get(which));
    }

    // 链接输入完成
    public final void onLinkEntered(String link) {
        // A link typed by the user is a fresh block, so isReinserted is false.
        showLinkBlock(new LinkVm(link), false);
    }

    // 退出发帖
    public final void onBackPressedCheck() {
        // 标题和内容都为空时直接退出
        if (StringUtils.isEmpty(binding.richEditor.getText().toString())
                && StringUtils.isEmpty(binding.titleEdit.getText().toString())) {
            // Both checks use the untrimmed text. A title of only spaces therefore counts as
            // content and leads to the exit dialog rather than an immediate finish.
            finish();
        } else {
            // 展示退出发帖二次弹窗
            showExitConfirmDialog();
        }
    }

    // 加载图片block
    public final void showImageBlock(ImageVm image, boolean isReinserted) {
        // Inflated with no parent: the view is never attached. insertEditorBlock rasterises it
        // into a bitmap.
        final View imgBlock = getLayoutInflater().inflate(com.garvivan.forum.R.layout.topic_post_image_block, null);
        ImageView imageView = imgBlock.findViewById(R.id.image);
        Drawable drawable = new BitmapDrawable(getResources(), BitmapUtils.decodeFile(image.getPath()));
        imageView.setImageDrawable(drawable);
        int blockWidth = drawable.getIntrinsicWidth();
        int blockHeight = drawable.getIntrinsicHeight();
        // The block keeps the image's aspect ratio at full screen width. For example, an 800×600
        // bitmap gives ratio 0.75, and on a 1080 px wide screen that is a block 810 px high.
        double ratio = blockHeight * 1.0 / blockWidth;
        int calculatedBlockHeight = (int) (ratio * ScreenUtils.getScreenWidth());
        insertEditorBlock(image, isReinserted, imgBlock, calculatedBlockHeight, imageView);
    }

    private void onUploadResult(QiNiuUploadResultBean result) {
        // The media type is worked out from the local path of the uploaded file, not from the
        // returned remote path.
        final String fileType = FileExtensionUtils.getMediaType(result.uploadFilePath);
        // 更换视频封面
        if (result.changeVideoCover) {
            // A cover-change upload never becomes a new block. It only redraws the video block
            // that is being edited, with the uploaded image as its cover.
            showVideoPreview(result.uploadFilePath);
            return;
        }
        switch (fileType) {
            case "gif":
            case "static_image": {
                // The block model keeps both the local path, used for drawing, and the upload
                // result path. Types other than gif, static_image and video insert nothing.
                final ImageVm image = new ImageVm(result.uploadFilePath, "2", result.uploadResultFilePath);
                Logger.log("bean.uploadFilePath=" + result.uploadFilePath + ", uploadResultFilePath=" + result.uploadResultFilePath);
                showImageBlock(image, false);
            }
            break;
            case "video":
                final VideoVm video = new VideoVm(result.uploadFilePath, "3", result.uploadResultFilePath);
                insertVideoBlock(video, false);
                break;
        }
    }

    // 加载视频block
    public final void insertVideoBlock(VideoVm video, boolean isReinserted) {
        // A video block is drawn from a MINI_KIND thumbnail of the local file. That thumbnail also
        // serves as the initial cover.
        final View videoBlock = getLayoutInflater().inflate(com.garvivan.forum.R.layout.topic_post_video_block, null);
        ImageView imageView = videoBlock.findViewById(R.id.image);
        RelativeLayout flVoicePlay = videoBlock.findViewById(com.garvivan.forum.R.id.fl_voice_play);
        // 视频缩略图作为封面
        final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        imageView.setImageDrawable(drawable);
        // Only fresh blocks trigger an upload: the first picked video's real path is sent with the
        // thumbnail's bytes. Blocks rebuilt from a draft pass true and skip the upload.
        if (!isReinserted) {
            byte[] bytes = ImageUtils.bitmap2Bytes(bitmap);
            viewModel.uploadVideo(viewModel.videoMedias.get(0).getRealPath(), bytes);
        }
        // Videos use a fixed 200 dp height, and the play overlay is the tap target used for
        // choosing a new cover.
        insertEditorBlock(video, isReinserted, videoBlock, SizeUtils.dp2px(200), flVoicePlay);
    }

    // 更新上传进度
    private void updateUploadProgress(Integer progress) {
        // Called for each value of progressEvent.
        binding.uploadProgressBar.setProgress(progress);
    }

    // 用新封面重新加载视频block
    public final void showVideoPreview(String uploadedFilePath) {
        // Rebuilds the video block with the uploaded cover image. The editor's selected block is
        // deleted first and a new block is inserted for currentVideo, so currentVideo must already
        // have been set by a tap on a video block in handleEditorTouch.
        final View videoView = getLayoutInflater().inflate(com.garvivan.forum.R.layout.topic_post_video_block, null);
        ImageView imgView = videoView.findViewById(R.id.image);
        RelativeLayout flVoicePlay = videoView.findViewById(com.garvivan.forum.R.id.fl_voice_play);
        imgView.setImageDrawable(new BitmapDrawable(getResources(), BitmapUtils.decodeFile(uploadedFilePath)));
        binding.richEditor.getRichUtils().deleteSelectedBlock();
        insertEditorBlock(currentVideo, false, videoView, SizeUtils.dp2px(200f), flVoicePlay);
    }

    // 加载url,link block
    public final void showLinkBlock(LinkVm linkVm, boolean isReinserted) {
        // Link blocks have a fixed 60 dp height, and their text view is the tap target.
        final View linkBlock = getLayoutInflater().inflate(com.garvivan.forum.R.layout.topic_post_link_block, null);
        TextView tv = linkBlock.findViewById(com.garvivan.forum.R.id.tv_link);
        tv.setText(linkVm.getLink());
        insertEditorBlock(linkVm, isReinserted, linkBlock, SizeUtils.dp2px(60), tv);
    }

    // view块
    public final void insertEditorBlock(EditorBlockVm ebVm, boolean isReinserted, View blockView, int blockHeight, View clickedView) {
        // Every block is measured at the full screen width and the given height, then turned into
        // a bitmap and inserted into the editor. The popup params carry the block's view model, so
        // touches and saved content can recover it. The touch lambda captures ebVm and clickedView
        // for handleEditorTouch.
        int blockWidth = ScreenUtils.getScreenWidth();
        AnimationFactory.layoutView(blockView, blockWidth, blockHeight);
        EditorPopupParams popupParams = new EditorPopupParams<>(ebVm, blockWidth, blockHeight);
        popupParams.setReinserted(isReinserted);
        binding.richEditor.insertBlock(BitmapUtils.fromView(blockView), popupParams, (touchInfo, event, clickedTextView) -> handleEditorTouch(ebVm, clickedView, touchInfo, event, clickedTextView));
    }

    private void handleEditorTouch(EditorBlockVm ebv, View clickedView, SpanTouchInfo touchInfo, MotionEvent event, TextView clickedTextView) {
        // Converts the raw touch point into the block's own coordinates: minus the text view's
        // padding, plus its scroll, minus the block's offset in the text. The result can be
        // compared with clickedView's bounds, which layoutView set inside the block.
        float x = event.getX() - clickedTextView.getTotalPaddingLeft() + clickedTextView.getScrollX() - touchInfo.getOffsetX();
        float y = event.getY() - clickedTextView.getTotalPaddingTop() + clickedTextView.getScrollY() - touchInfo.getOffsetY();
        if (ebv instanceof VideoVm) {
            // The touched block's video model is remembered so that a cover picked later can be
            // applied to it by showVideoPreview.
            this.currentVideo = (VideoVm) touchInfo.getParams().getBlockVm();
            // 点击视频封面区域时选择新封面
            if (x >= clickedView.getLeft() && x <= clickedView.getRight() && y >= clickedView.getTop() && y <= clickedView.getBottom()) {
                // Only a tap inside the play overlay opens the gallery. Request code 3 is handled
                // in onActivityResult, which uploads the picked image as a cover. Taps on other
                // block types do nothing.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 3);
            }
        } else if (ebv instanceof GameVm) {

        } else
            if (ebv instanceof LinkVm) {

            } else if (ebv instanceof ImageVm) {

            }
    }

    // 加载草稿内容块
    public final void loadDraftBlocks(List<DraftEditorBlock> blocks) {
        // 清除
        binding.richEditor.clearContent();
        // The editor is cleared first, so a draft replaces the current content. Blocks are
        // restored in their stored order.
        for (DraftEditorBlock block : blocks) {
            // The first null or typeless block ends the loop, and every block after it is dropped.
            if (block == null || StringUtils.isEmpty(block.getBlockType())) {
                // 遇到无效内容块即停止加载
                break;
            } else {
                // Text, headline and quote blocks become text blocks with their inline styles.
                // Link, image and video blocks are rebuilt with isReinserted set to true, and
                // blocks with a null payload are skipped. Any other type is skipped silently
                // because the switch has no default.
                switch (block.getBlockType()) {
                    case "block_normal_text":
                    case "block_headline":
                    case "block_quote": {
                        final EditorBlock textBlock = new EditorBlock();
                        textBlock.setType(block.getBlockType());
                        textBlock.setText(block.getText());
                        textBlock.setInlineStyles(block.getInlineStyleEntities());
                        binding.richEditor.addTextBlock(textBlock);
                    }
                    break;
                    case "link":
                        final LinkVm link = block.getLink();
                        if (link != null) {
                            showLinkBlock(link, true);
                        }
                        break;
                    case "image":
                        final ImageVm image = block.getImage();
                        if (image != null) {
                            showImageBlock(image, true);
                        }
                        break;
                    case "video":
                        final VideoVm video = block.getVideo();
                        if (video != null) {
                            insertVideoBlock(video, true);
                        }
                        break;
                }

            }
        }
    }

    // 加载草稿
    public void loadDraft(int draftsPosition) {
        // 获取草稿数据
        final String draft = AppPreferences.getEditContentList().get(draftsPosition);
        // 解析草稿
        TopicDraftsBean tdb = JsonUtils.fromJson(draft, TopicDraftsBean.class);
        // 展示结果
        if (tdb != null) {
            // Runs only when the stored JSON parses to a bean. The draft's index is passed to the
            // view model before the title, circle, plate and blocks are restored.
            viewModel.setDraftIndex(draftsPosition);
            // 标题
            viewModel.titleText.set(ContentParser.parse(tdb.title));
            // 圈子
            if (tdb.circleBean != null) {
                // A saved circle resets the header to "circle name > child-plates label", which
                // gives the plate step below a "> " tail to replace.
                viewModel.setCircle(tdb.circleBean);
                // 设置标题栏
                setCircleHeader(ContentParser.parse(tdb.circleBean.name) + " > " + getString(com.garvivan.forum.R.string.circle_child_tiles));
            }
            // 版块
            if (tdb.plateItemBean != null) {
                viewModel.setPlate(tdb.plateItemBean);
                // Same tail replacement as onCirclePlateSelected: text up to the last space is
                // kept and the saved plate's title is appended.
                String headString = binding.circleSelectView.getLeftString();
                // 设置标题栏
                setCircleHeader(headString.substring(0, headString.lastIndexOf(" ") + 1) + ContentParser.parse(tdb.plateItemBean.title));
            }
            // 草稿内容块
            loadDraftBlocks(tdb.draftEditorBlocks);
        }
    }

    // 请求选择图片
    private void onPickImageRequested(Boolean aBoolean) {
        // Images already in the editor content are counted through the view model. Ten or more
        // blocks the picker, and the Boolean payload is not used.
        final int countImage = viewModel.countMedia(binding.richEditor.getContent(), "image");
        // 最多10张图片
        if (countImage >= 10) {
            ToastUtils.showShort("最多添加10张图片");
        } else {
            // 打开相册
            openImagePicker();
        }
    }

    // 请求选择视频
    private void onPickVideoRequested(Boolean aBoolean) {
        // Only one video is allowed per post. If the editor content already holds one, the picker
        // is not opened.
        final int countVideo = viewModel.countMedia(binding.richEditor.getContent(), "video");
        // 最多1个视频
        if (countVideo >= 1) {
            ToastUtils.showShort("最多添加1个视频");
        } else {
            // 打开相册
            openVideoPicker();
        }
    }

    /**
     * The titleEvent payload is not used, and the event just opens the link dialog.
     */
    private void showLinkInputDialog(String ignored) {
        showLinkDialog();
    }

    // 选择圈子, 更换标题
    private void onCircleNameChanged(String plateTitle) {
        // 更新提交按钮状态
        updateSubmitButton();
        // The submit state is refreshed first because the circle may have just been set. The
        // header then keeps its text from " >" onward and puts the new circle name before it. For
        // example, "Old > Plate" with "New" becomes "New > Plate".
        String headString = binding.circleSelectView.getLeftString();
        setCircleHeader(plateTitle + headString.substring(headString.lastIndexOf(" >")));
    }

    private void onLeftNavClick(ImageView ignored) {
        onBackPressedCheck();
    }

    private void openDraftsPage() {
        final Intent intent = new Intent(this, TopicDraftsActivity.class);
        // The drafts page runs through activityLauncher, and its result comes back through
        // getActivityResultContract to onDraftResult.
        activityLauncher.launch(intent);
    }

    private void onPlateClick(View ignored) {
        clearPendingUpload();
    }

    public final void clearPendingUpload() {
    }

    // 提交按钮状态
    public final void updateSubmitButton() {
        // Submit is enabled only when the editor text is non-empty, the trimmed title is non-empty
        // and a circle is set. For example, a title of "   " trims to empty, so submit stays
        // disabled.
        viewModel.setCanSubmit(
                // 内容不能为空
                !StringUtils.isEmpty(binding.richEditor.getText().toString()) &&
                        // 标题不能为空
                        !StringUtils.isEmpty(binding.titleEdit.getText().toString().trim()) &&
                        // 圈子不能为空
                        viewModel.getCircle() != null
        );
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.garvivan.forum.R.layout.activity_topic_post;
    }

    @Override
    public ActivityResultCallback<ActivityResult> getActivityResultContract() {
        // Result handler for activityLauncher, used when returning from the drafts page.
        return result -> onDraftResult(result);
    }

    private void onDraftResult(ActivityResult result) {
        if (result.getData() != null) {
            if (result.getResultCode() == RESULT_OK) {
                // Acts only on RESULT_OK with data. The picked draft position comes from the
                // extras and defaults to 0 when absent.
                final int draftsPosition = result.getData().getExtras().getInt("TOPIC_DRAFTS_CLICK_ITEM_TO_POST", 0);
                Logger.log("draftsPosition=====" + draftsPosition);
                loadDraft(draftsPosition);
            }
        }
    }

    /**
     * 获取上次点击标题栏的时间
     */
    public static long getLastClickTime(TopicPostActivity trigger) {
        // Static accessors let the anonymous spans and watchers read and write this activity's
        // state.
        return trigger.lastClickTime;
    }

    public static long setLastClickTime(TopicPostActivity trigger, long value) {
        trigger.lastClickTime = value;
        // Returns the value just stored.
        return value;
    }

    public static BaseViewModel getViewModel(TopicPostActivity trigger) {
        return trigger.viewModel;
    }

    public TaskScheduler autoSaveTimer;

    public final void initAutoSaveTimer() {
        // A Handler built with this callback uses the looper of the calling thread, which is the
        // thread running initView, and delivers each message to handleMessage.
        final Handler handler = new Handler(this);
        autoSaveTimer = new TaskScheduler(
                this, new AutoSaveTask(), handler);
        // The scheduler's delay is set to 1000 and its period to 2000.
        autoSaveTimer.setDelay(1000);
        autoSaveTimer.setPeriod(2000);
    }


    @Override
    public boolean handleMessage(@NonNull Message message) {
        // Messages with this what code carry a String in obj. Returning false tells Handler to go
        // on to its own handleMessage as well.
        if (message.what == 101010) {
            String content = (String) message.obj;
        }
        return false;
    }

    // 是否可以选择圈子
    public static boolean isCircleChoosable(TopicPostActivity trigger) {
        return trigger.canChooseCircle;
    }

    // 设置圈子标题栏, ">" 前可点击选择圈子, 之后可点击选择子版块
    public final void setCircleHeader(String title) {
        // The plain title is set first. The same text is then wrapped with two spans and set again
        // below.
        binding.circleSelectView.setLeftString(title);
        // Both spans are split at the first ">". For example, in "Circle > Plate", ">" is at index
        // 7, so [0,7) "Circle " opens circle selection and [8,14) " Plate" loads sub-plates.
        final SpannableStringBuilder sp = new SpannableStringBuilder(title);
        // 圈子部分
        final ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The circle part stays inert unless the launching intent allowed choosing a
                // circle.
                if (!isCircleChoosable(TopicPostActivity.this)) {
                    return;
                }
                // Taps closer than 500 ms apart are refused. Both spans share lastClickTime, so a
                // tap on either one delays the other.
                if (System.currentTimeMillis() - getLastClickTime(TopicPostActivity.this) > 500) {
                    setLastClickTime(TopicPostActivity.this, System.currentTimeMillis());
                    Bundle bundle = new Bundle();
                    // The circle square page is opened in choose mode through this flag.
                    bundle.putBoolean("TOPIC_POST_CHOSE_CIRCLE", true);
                    navigateToWithBundle(GameCircleSquareActivity.class, bundle);
                } else {
                    ToastUtils.showShort("请勿重复点击");
                }
            }

            // super is not called, so the span draws without an underline or link colour.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 不设置下划线和链接颜色
            }
        };
        sp.setSpan(span1, 0, title.indexOf(">"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 子版块部分
        final ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 请求子版块
                if (System.currentTimeMillis() - getLastClickTime(TopicPostActivity.this) > 500) {
                    setLastClickTime(TopicPostActivity.this, System.currentTimeMillis());
                    ((TopicPostVM) getViewModel(TopicPostActivity.this)).loadPlates();
                } else {
                    ToastUtils.showShort("正在查询子版块");
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 不设置下划线和链接颜色
            }
        };
        sp.setSpan(span2, title.indexOf(">") + 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpans receive taps only when the text view uses a LinkMovementMethod.
        binding.circleSelectView.getLeftTextView().setMovementMethod(LinkMovementMethod.getInstance());
        // 设置带点击区域的文字
        binding.circleSelectView.setLeftString(sp);
        // Colour shown behind a span while it is pressed.
        binding.circleSelectView.getLeftTextView().setHighlightColor(getResources().getColor(com.garvivan.forum.R.color.followed_button_bg));
    }

    @Override
    public TopicPostVM createViewModel() {
        // The view model comes from the shared factory and is scoped to this activity.
        final TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(TopicPostVM.class);
    }

    /**
     * 处理跳转意图
     */
    public final void handleIntentExtras() {
        // With no intent, only the default "choose circle and plate" header is set, and
        // canChooseCircle stays false.
        if (getIntent() == null) {
            setCircleHeader(getString(com.garvivan.forum.R.string.chose_circle_and_tiles));
        } else {
            // A non-null circle extra presets the circle and header. Failing that, a draft
            // position opens that draft, and otherwise the default header is used.
            if (getIntent().hasExtra("TAG_TO_TOPIC_POST_WITH_CIRCLE_INFO") && getIntent().getSerializableExtra("TAG_TO_TOPIC_POST_WITH_CIRCLE_INFO") != null) {
                GameCircleItemBean circleBean = (GameCircleItemBean) getIntent().getSerializableExtra("TAG_TO_TOPIC_POST_WITH_CIRCLE_INFO");
                // 设置圈子信息和标题
                viewModel.setCircle(circleBean);
                setCircleHeader(circleBean.name + " > " + getString(com.garvivan.forum.R.string.circle_child_tiles));
            } else if (getIntent().hasExtra("TOPIC_DRAFTS_CLICK_ITEM_TO_POST")) {
                final int draftsPosition = getIntent().getIntExtra("TOPIC_DRAFTS_CLICK_ITEM_TO_POST", 0);
                Logger.log("draftsPosition=====" + draftsPosition);
                loadDraft(draftsPosition);
            } else {
                setCircleHeader(getString(com.garvivan.forum.R.string.chose_circle_and_tiles));
            }
            // canChooseCircle stays false unless this extra is present, which makes the circle
            // part of the header inert.
            if (getIntent().hasExtra("TAG_TO_TOPIC_POST_CAN_CHOOSE_CIRCLE")) {
                this.canChooseCircle = getIntent().getBooleanExtra("TAG_TO_TOPIC_POST_CAN_CHOOSE_CIRCLE", false);
            }
        }
    }

    /**
     * 绑定监听
     */
    public final void bindListeners() {
        // Left title-bar button behaves like the back key, and the right button opens the drafts
        // page.
        binding.titleBar.setOnLeftClickListener(this::onLeftNavClick);
        binding.titleBar.setOnRightClickListener(this::openDraftsPage);
        binding.plateButton.setOnClickListener(this::onPlateClick);
        // Only afterTextChanged does work, re-running the submit check after every edit to the
        // body or the title.
        binding.richEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                triggerSubmitCheck(TopicPostActivity.this);
            }
        });

        binding.titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                triggerSubmitCheck(TopicPostActivity.this);
            }
        });
        // 限制标题
        TextLengthLimiter.limit(binding.titleEdit, 38, new TextLengthLimiter.Callback() {
            // The title is capped at 38 characters, and a toast appears when input becomes
            // limited.
            @Override
            public void onLimitChanged(boolean isInputLimited) {
                super.onLimitChanged(isInputLimited);
                if (isInputLimited) {
                    ToastUtils.showShort(com.garvivan.forum.R.string.topic_title_too_long);
                }
            }
        });
        // 限制内容
        TextLengthLimiter.limit(binding.richEditor, 2000, new TextLengthLimiter.Callback() {
            // The body is capped at 2000 characters, with the same toast behaviour as the title.
            @Override
            public void onLimitChanged(boolean isInputLimited) {
                super.onLimitChanged(isInputLimited);
                if (isInputLimited) {
                    ToastUtils.showShort(com.garvivan.forum.R.string.topic_content_too_long);
                }
            }
        });
    }

    /**
     * Static bridge used by the anonymous TextWatchers.
     */
    public static void triggerSubmitCheck(TopicPostActivity trigger) {
        trigger.updateSubmitButton();
    }


    public final void openImagePicker() {
        final PictureSelectionBuilder selector = MediaPicker.create(this).setMimeType(MimeType.ofImage());
        //图片加载引擎
        selector.setImageEngine(PictureCompressProvider.getInstance());
        //已选择数据
        selector.setSelectedMedia(viewModel.imageMedias);
        // Media already picked is passed back in, so the picker shows it as selected. Compression
        // is on at quality 80.
        selector.setCompress(true);
        selector.setSelectionMode(1);
        selector.setCompressQuality(80);
        selector.setPreviewEnabled(true);
        selector.startForResult(188);
        // Both pickers use request code 188. This flag tells onActivityResult whether the result
        // belongs to images (true) or videos (false).
        viewModel.editing.set(Boolean.TRUE);
    }

    public final void openVideoPicker() {
        final PictureSelectionBuilder selector = MediaPicker.create(this).setMimeType(MimeType.ofVideo());
        //图片加载引擎
        selector.setImageEngine(PictureCompressProvider.getInstance());
        //已选择数据
        selector.setSelectedMedia(viewModel.videoMedias);
        selector.setCompress(true);
        selector.setSelectionMode(1);
        selector.setCompressQuality(80);
        selector.setPreviewEnabled(true);
        selector.setPreviewVideo(true);
        selector.startForResult(188);
        // Marks the coming 188 result as a video selection.
        viewModel.editing.set(Boolean.FALSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("resultCode===" + resultCode);
        if (resultCode == RESULT_OK) {
            Logger.log("requestCode===" + requestCode);
            // Only RESULT_OK results are handled. 188 is a media-picker result and 3 is a gallery
            // pick of a new video cover, which is uploaded with changeVideoCover true.
            if (requestCode == 188) {
                // 图片、视频选择结果回调
                final List<LocalMedia> result = MediaPicker.obtainResult(data);
                Logger.log("result===" + result.size());
                // The editing flag set when the picker opened routes the result to the image list
                // or the video list.
                if (viewModel.editing.get()) {
                    // 图片选择结果回调
                    viewModel.setImageMedias(result);
                } else {
                    // 视频选择结果回调
                    viewModel.setVideoMedias(result);
                }
                // Only the first picked item is uploaded, and its block is inserted when
                // uploadResultEvent fires.
                viewModel.uploadImage(result.get(0).getRealPath(), false);
            } else if (requestCode == 3) {
                // 视频封面选择结果回调
                viewModel.uploadImage(UriUtils.uri2File(data.getData()).getAbsolutePath(), true);
            }
        }
    }

    // 提示
    @Override
    public void onBackPressed() {
        // super is not called, so back always goes through the empty-check or the exit dialog.
        onBackPressedCheck();
    }

    @Override
    public void initListeners() {
        // Observers are bound to this activity's lifecycle. The titleEvent payload is ignored, and
        // the event opens the link dialog.
        viewModel.events.titleEvent.observe(this, this::showLinkInputDialog);
        // 更换标题
        viewModel.events.circleNameEvent.observe(this, TopicPostActivity.this::onCircleNameChanged);
        // 选择图片
        viewModel.events.pickImageEvent.observe(this, TopicPostActivity.this::onPickImageRequested);
        viewModel.events.pickVideoEvent.observe(this, TopicPostActivity.this::onPickVideoRequested);
        // Each upload result is rendered as a block, or applied as a new video cover.
        viewModel.events.uploadResultEvent.observe(this, TopicPostActivity.this::onUploadResult);
        // 子版块
        viewModel.events.platesEvent.observe(this, this::showCirclePlateDialog);
        // 提交
        viewModel.events.gameNameEvent.observe(this, TopicPostActivity.this::publishTopic);
        // 更新上传进度
        viewModel.events.progressEvent.observe(this, TopicPostActivity.this::updateUploadProgress);
    }

    private void publishTopic(String content) {
        // The trimmed title and the content built from the editor blocks are sent to the view
        // model. Any exception is logged and dropped, so the screen stays unchanged.
        try {
            String content1 = binding.titleEdit.getText().toString().trim();
            String content2 = viewModel.buildContent(binding.richEditor.getContent());
            viewModel.publishTopic(content1, content2);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled only if initAutoSaveTimer created it.
        if (autoSaveTimer != null) {
            // stop auto save
            autoSaveTimer.cancelTask();
        }
    }

    @Override
    public int getViewModelId() {
        // Binding variable id that receives the view model.
        return BR.viewModel;
    }
}
