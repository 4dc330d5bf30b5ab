/*
 * Runs the screen for writing a forum topic: a title field, a rich-text content field holding
 * discussion, friend and game labels, a circle header, and an image list or a video with a cover.
 * readIntentExtras fills the screen from the launching intent, either from picked media, a stored
 * draft or an existing topic being edited. Media picked in the gallery comes back through
 * onActivityResult, where a request code sets the view model's mediaType before uploadMedia runs.
 * The view model's LiveData events feed back into the cover, the list and the publish button. The
 * flag skipTextChange is shared by the label-insert and delete paths and the content watcher, so
 * that edits made in code do not reopen the label selector.
 */
package com.garvivan.forum.activity.topic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.gamecircle.CircleAndPlatesBean;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.topic.RichTextType;
import com.garvivan.forum.entity.topic.TopicDraftsBean;
import com.garvivan.forum.entity.topic.TopicPostContentLabelBean;
import com.garvivan.forum.entity.topic.TopicPostEditBean;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.view.TopicPostRichEdittext;
import com.garvivan.forum.viewmodel.topic.NewTopicPostVM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.ConfirmDialog;
import unnamed.ContentParser;
import unnamed.ContentType;
import unnamed.GameSpan;
import unnamed.ImageLoader;
import unnamed.InputMethodUtils;
import unnamed.ItemMoveCallback;
import unnamed.JsonUtils;
import unnamed.MediaFileUtils;
import unnamed.MediaType;
import unnamed.ConfirmDialogListener;
import unnamed.PickerStyleFactory;
import unnamed.PictureCompressProvider;
import unnamed.RichTextHelper;
import unnamed.ShapeBuilder;
import unnamed.TextLengthLimiter;
import unnamed.MainThreadToast;
import unnamed.TopicPostBindingBase;
import unnamed.TopicViewModelFactory;
import unnamed.VideoOrientation;
import com.luck.picture.lib.PictureSelector;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.StartActivityContract;
import com.luck.picture.lib.config.PictureMimeType;
import unnamed.LocalBroadcast;
import unnamed.GlideHelper;
import com.luck.picture.lib.PictureSelectionModel;

/**
 * 话题发帖页面
 */
public class NewTopicPostActivity extends BaseActivity<TopicPostBindingBase, NewTopicPostVM> implements TopicPostRichEdittext.SelectionListener {

    /**
     * 图片视频横纵方向
     **/
    public boolean isLandscape = true;

    /**
     * Created and registered by registerDeleteReceiver and unregistered in onDestroy; it stays
     * null if registration never ran.
     */
    public DeletePreviewReceiver deleteReceiver;
    /**
     * Built once on the first initDragSort call and reused on any later call, so the same
     * view-model adapter and image list stay bound to it.
     */
    public ItemMoveCallback dragHelper;
    /**
     * One-shot flag read by the content TextWatcher: when it is true, the next afterTextChanged
     * clears it and skips onMentionTyped, so a '#' or '@' left by a code edit does not open a
     * selector again.
     */
    public boolean skipTextChange;

    /**
     * Hands back onInsertResult as the callback for the label-selector launcher; because it is
     * never null, registerResultLauncher always registers.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public ActivityResultCallback<ActivityResult> getActivityResultContract() {
        return this::onInsertResult;
    }

    /**
     * Set by registerResultLauncher and used by openInsertSelector; it is null until initView has
     * run.
     */
    public ActivityResultLauncher<Intent> insertLauncher;

    /**
     * AndroidX needs registerForActivityResult to be called before the activity reaches STARTED,
     * which is why initView calls this as its first step.
     */
    private void registerResultLauncher() {
        if (getActivityResultContract() != null) {
            insertLauncher = registerForActivityResult(new StartActivityContract(), getActivityResultContract());
        }
    }

    /**
     * 光标处插入标签
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void insertLabel(ContentType type, String id, String name) {
        // Reads the cursor before any deletion, so that index - 1 is the character just typed
        // before the label selector opened.
        int index = binding.contentEdit.getSelectionStart();
        if (index > 0 && binding.contentEdit.getText() != null && !TextUtils.isEmpty(binding.contentEdit.getText().toString())) {
            // A trailing '#' or '@' is the trigger character typed by the user; it is removed so
            // the label takes its place. For example, with "hi @" and the cursor at 4, index 3 is
            // deleted and the label goes in at 3.
            if (binding.contentEdit.getText().toString().charAt(index - 1) == '#' || binding.contentEdit.getText().toString().charAt(index - 1) == '@') {
                // Setting the flag first stops the watcher, which fires on this delete, from
                // reopening the selector.
                skipTextChange = true;
                binding.contentEdit.getEditableText().delete(index - 1, index);
            }
        }
        switch (type) {
            case DISCUSSION:
            case FRIEND:
                int colorAT = getColor(R.color.at_mention_text);
                // Reads the selection start again instead of reusing index, because the deletion
                // above may have moved the cursor back by one.
                RichTextHelper.insertLabel(binding.contentEdit, ContentParser.parse(name), ContentParser.parse(id), binding.contentEdit.getSelectionStart(), colorAT, type, null);
                break;
            case GAME:
                // A game label is made of an icon followed by the coloured text; the icon goes in
                // first, so the second getSelectionStart call sees the cursor after it.
                Drawable drawable = getDrawable(R.drawable.ic_rich_text_game);
                RichTextHelper.insertDrawable(binding.contentEdit, drawable, binding.contentEdit.getSelectionStart());
                int color = getColor(R.color.game_link_text);
                RichTextHelper.insertLabel(binding.contentEdit, ContentParser.parse(name), ContentParser.parse(id), binding.contentEdit.getSelectionStart(), color, ContentType.GAME, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // Registration has to happen before openInsertSelector can launch anything.
        registerResultLauncher();

        // A non-null tag marks that no manual draft save has happened yet; showDiscardDialog
        // clears it on its first confirm and both dialogs check it.
        binding.saveDraftButton.setTag("TAG_SAVE_TO_DRAFTS");
        // 0 is View.VISIBLE, so the draft hint starts shown while the placeholder and the media
        // areas start hidden.
        viewModel.draftHintVisible.set(0);
        viewModel.videoProgressVisible.set(View.GONE);
        viewModel.imageLimitVisible.set(View.GONE);
        viewModel.placeholderVisible.set(0);
        viewModel.imageListVisible.set(View.GONE);
        viewModel.videoVisible.set(View.GONE);
        //读取传递信息
        readIntentExtras();
        // Input listeners go on after the intent extras are applied, so text set by a draft or an
        // edit does not pass through the watchers registered here.
        setupInputListeners();
        initDragSort();
        registerDeleteReceiver();
    }

    @Override
    public void initListeners() {
        // Each LiveData event from the view model is routed to one handler here; observing with
        // this ties delivery to the activity lifecycle.
        viewModel.uiEvents.pickMediaRequest.observe(this, this::onCoverChanged);
        viewModel.uiEvents.coverBitmap.observe(this, this::showCoverBitmap);
        viewModel.uiEvents.coverUrl.observe(this, this::loadCoverImage);
        viewModel.uiEvents.selectedIndex.observe(this, this::onMediaIndexChanged);
        viewModel.uiEvents.imageLimitReached.observe(this, this::onScrollToTop);
        viewModel.uiEvents.refreshEvent.observe(this, this::onPostStateChanged);
        viewModel.uiEvents.thumbnailProgress.observe(this, this::onUploadProgress);
    }

    /**
     * 光标位置回调
     */
    @Override
    public void onCursorChanged(int cursorIndex) {
        // The edit view reports each selection change here, and RichTextHelper gets the cursor
        // index so it can adjust the selection.
        RichTextHelper.updateSelection(binding.contentEdit, cursorIndex);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void initDragSort() {
        if (dragHelper == null) {
            // The callback gets the same adapter and list that the view model owns, so drag moves
            // act on the data the adapter shows.
            dragHelper = new ItemMoveCallback(this, viewModel.imageAdapter, viewModel.imageItems);
            dragHelper.setOnItemMoveListener(new ItemMoveCallback.OnItemMoveListener() {
                @Override
                public void onMove(int fromPosition, int toPosition) {
                    // The order change is kept in the view model's image list during the drag.
                    viewModel.reorderImages(fromPosition, toPosition);
                }

                @Override
                public void onDragFinished(int fromPosition, int toPosition) {
                    // Once the drag ends, the whole adapter is redrawn so every item is rebound in
                    // its final place.
                    viewModel.imageAdapter.notifyDataSetChanged();
                }
            });
        }
        RecyclerView recycler = binding.imageRecycler;
        // A new ItemTouchHelper is attached on every call, even when dragHelper already exists.
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragHelper);
        touchHelper.attachToRecyclerView(recycler);
    }

    @SuppressLint({"CheckResult", "UseCompatLoadingForDrawables"})
    public final void setupInputListeners() {
        // LinkMovementMethod lets the ClickableSpans that labels use get taps inside the edit
        // view.
        binding.contentEdit.setMovementMethod(LinkMovementMethod.getInstance());

        binding.imageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The title is capped at 38 characters and the content at 2000; the callback shows a short
        // toast when the limit is reached.
        TextLengthLimiter.attach(binding.titleEdit, 38, new TextLengthLimiter.Callback() {
            @Override
            public void onLimitChanged(boolean reachMax) {
                super.onLimitChanged(reachMax);
                if (reachMax) {
                    ToastUtils.showShort(R.string.topic_title_too_long);
                }
            }
        });
        TextLengthLimiter.attach(binding.contentEdit, 2000, new TextLengthLimiter.Callback() {
            @Override
            public void onLimitChanged(boolean reachMax) {
                super.onLimitChanged(reachMax);
                if (reachMax) {
                    ToastUtils.showShort(R.string.topic_content_too_long);
                }
            }
        });
        // Keyboard height changes control the draft hint through onKeyboardHeightChanged.
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardHeightChanged);
        binding.contentEdit.setOnFocusChangeListener(this::onContentFocusChanged);
        binding.titleEdit.setOnFocusChangeListener(this::onTitleFocusChanged);
        // Each button stream keeps only the first click in any 600 ms window, so a quick double
        // tap opens one picker or dialog. bindToLifecycle ends the subscription with the activity.
        RxView.clicks(binding.pickMediaButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onPickMediaClick);
        RxView.clicks(binding.pickVideoButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onPickVideoClick);
        RxView.clicks(binding.localMediaButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onLocalMediaClick);
        RxView.clicks(binding.publishButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onPublishClick);
        RxView.clicks(binding.discussionButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onDiscussionClick);
        RxView.clicks(binding.gameButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onGameClick);
        RxView.clicks(binding.friendButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onFriendClick);
        RxView.clicks(binding.clearFocusButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onClearFocusClick);
        RxView.clicks(binding.closeButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onCloseClick);
        RxView.clicks(binding.saveDraftButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onSaveDraftClick);
        // The activity is the SelectionListener, so cursor moves go to onCursorChanged.
        binding.contentEdit.setOnSelectionChangeListener(this);
        // Two backspace hooks lead to deleteSpanBeforeCursor: the edit view's own backspace
        // listener, and the raw key listener for hardware-style DEL events.
        binding.contentEdit.setBackspaceListener(() -> deleteSpanBeforeCursor());
        binding.contentEdit.setOnKeyListener(this::handleBackspaceKey);
        binding.titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A title change can switch the publish button on or off.
                refreshPublishButton();
            }
        });
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is refreshed on every content change, whether it came from the
                // user or from code.
                refreshPublishButton();
                if (skipTextChange) {
                    skipTextChange = false;
                } else {
                    // Only user typing reaches this point; it checks whether the character before
                    // the cursor is a trigger.
                    onMentionTyped();
                }
            }
        });
    }

    /**
     * 触发发布按钮状态
     */
    public final void refreshPublishButton() {
        // There is content when a video src is set, the image list is non-empty, or the trimmed
        // text is non-empty. Whitespace-only text does not count.
        boolean hasContent =
                !StringUtils.isEmpty(viewModel.topicRequest.video.src) ||
                        CollectionUtils.isNotEmpty(viewModel.imageItems) ||
                        !StringUtils.isEmpty(
                                binding.contentEdit.getText().toString().trim()
                        );
        // The title is not trimmed here, so a title of only spaces still counts as present.
        boolean hasTitle = !StringUtils.isEmpty(binding.titleEdit.getText().toString());
        boolean isEnable = hasContent && hasTitle;
        ShapeBuilder shape = new ShapeBuilder();
        shape.setCornerRadius(SizeUtils.dp2px(60));
        // The colour follows the same flag as setEnabled: theme colour when publishing is allowed,
        // grey when it is not.
        shape.setSolidColor(isEnable ? getColor(R.color.theme_primary) : getColor(R.color.light_gray_bg));
        shape.into(binding.publishButton);
        binding.publishButton.setEnabled(isEnable);
    }

    private void onContentFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // The caret moves to the end of the text each time the field gains focus.
            binding.contentEdit.setSelection(binding.contentEdit.getText().length());
            KeyboardUtils.showSoftInput(view);
        } else {
            KeyboardUtils.hideSoftInput(view);
        }
        // A 50 dp bottom margin while content has focus, and 0 otherwise; the image limit hint
        // shows and the draft hint hides while the content field is focused.
        setBottomMargin(hasFocus ? 50 : 0);
        viewModel.imageLimitVisible.set(hasFocus ? View.VISIBLE : View.GONE);
        viewModel.draftHintVisible.set(hasFocus ? View.GONE : View.VISIBLE);
    }

    private void onTitleFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // Focusing the title only resets the margin; keyboard and hint handling stay with the
            // content field's listener.
            setBottomMargin(0);
        }
    }

    private void onKeyboardHeightChanged(int height) {
        // When the keyboard closes (height 0 or less), the draft hint comes back (0 is
        // View.VISIBLE) only if the content field no longer has focus. An open keyboard always
        // hides it (8 is View.GONE).
        if (height <= 0) {
            if (!binding.contentEdit.hasFocus()) {
                viewModel.draftHintVisible.set(0);
            }
        } else {
            viewModel.draftHintVisible.set(8);
        }
    }

    private void onPickMediaClick(Object event) throws Exception {
        openMediaPicker(MediaType.IMAGE_AND_VIDEO);
    }

    private void onPickVideoClick(Object event) throws Exception {
        openVideoPicker();
    }

    private void onLocalMediaClick(Object event) throws Exception {
        // Plays the current video with the picture library's external player, using the Android Q
        // copy path when it is non-empty and the plain path otherwise.
        PictureSelectionModel builder = PictureSelector.create(this).themeStyle(R.style.picture_default_style);
        builder.setPictureUIStyle(PickerStyleFactory.create());
        builder.externalPictureVideo(TextUtils.isEmpty(viewModel.getVideoMedia().getAndroidQToPath()) ? viewModel.getVideoMedia().getPath() : viewModel.getVideoMedia().getAndroidQToPath());
    }

    private void onPublishClick(Object event) throws Exception {
        // Sends the title and the label-encoded content string to the view model.
        viewModel.submitTopic(binding.titleEdit.getText().toString(), binding.contentEdit.getTopicContentLabelStr());
    }

    private void onDiscussionClick(Object event) throws Exception {
        openInsertSelector("SELECT_DISCUSSION");
    }

    private void onGameClick(Object event) throws Exception {
        // At most five game labels fit in one post; the sixth tap shows a toast and does not open
        // the selector.
        if (binding.contentEdit.getContentGameNum() >= 5) {
            MainThreadToast.show(this, getString(R.string.just_can_choose_five_game), 5);
            return;
        }
        openInsertSelector("SELECT_GAME");
    }

    private void onFriendClick(Object event) throws Exception {
        openInsertSelector("SELECT_FRIENDS");
    }

    private void onClearFocusClick(Object event) throws Exception {
        // Clearing focus runs onContentFocusChanged with false, which hides the keyboard and
        // brings back the draft hint.
        binding.contentEdit.clearFocus();
    }

    private void onCloseClick(Object event) throws Exception {
        onExitRequested();
    }

    private void onSaveDraftClick(Object event) throws Exception {
        // Despite the name, this opens the confirm dialog that saves a draft and stays on the
        // screen.
        showDiscardDialog();
    }

    private boolean handleBackspaceKey(View v, int keyCode, KeyEvent event) {
        // Acts only on DEL key-down while no IME composition is active, so backspace inside a
        // composing word is left to the IME.
        if (KeyEvent.KEYCODE_DEL == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN && !InputMethodUtils.isComposing(this)) {
            // Returning true consumes the key when a whole label was removed; false lets the
            // normal one-character delete happen.
            return deleteSpanBeforeCursor();
        }
        return false;
    }

    private void onCoverChanged(String msg) {
        // A pickMediaRequest event from the view model reopens the gallery for images only.
        openMediaPicker(MediaType.IMAGE);
    }

    private void showCoverBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.coverLayout.getLayoutParams();
            // Wider than tall is landscape: 184x104 dp. Anything else, squares included, is
            // portrait: 104x138 dp. isLandscape then picks the crop ratio in openVideoPicker.
            if (w > h) {
                isLandscape = true;
                params.width = SizeUtils.dp2px(184);
                params.height = SizeUtils.dp2px(104);
            } else {
                isLandscape = false;
                params.width = SizeUtils.dp2px(104);
                params.height = SizeUtils.dp2px(138);
            }
            // The same width/height test passes the orientation value to the view model.
            viewModel.setVideoType(w > h ? VideoOrientation.LANDSCAPE.getValue() : VideoOrientation.PORTRAIT.getValue());
            binding.coverLayout.setLayoutParams(params);
            binding.coverImage.setImageBitmap(bitmap);
        }
    }

    private void loadCoverImage(String url) {
        // The loaded bitmap is cropped to fit the view's current shape before it is shown.
        ImageLoader.loadBitmap(this, url, binding.coverImage, bitmap -> fitCoverBitmap(bitmap));
    }

    private void fitCoverBitmap(Bitmap bitmap) {
        // A view wider than tall gets cropLandscape; otherwise the bitmap is cropped with the 0.75
        // and 1.33 ratio arguments.
        if (binding.coverImage.getWidth() > binding.coverImage.getHeight()) {
            binding.coverImage.setImageBitmap(ImageLoader.cropLandscape(bitmap));
        } else {
            binding.coverImage.setImageBitmap(ImageLoader.cropRatio(bitmap, 0.75, 1.33f));
        }
    }

    private void onMediaIndexChanged(Integer index) {
        // Only runs when images exist; the selected index and the view model's local media go to
        // the preview with the flag set to true.
        if (CollectionUtils.isNotEmpty(viewModel.imageItems)) {
            selectPicturesWithFlag(index, viewModel.getLocalMedia(), true);
        }
    }

    private void onScrollToTop(String msg) {
        // Brings the first image item back into view when the view model reports the image limit.
        smoothScrollToIndex(binding.imageRecycler, 0);
    }

    private void onPostStateChanged(String msg) {
        refreshPublishButton();
    }

    private void onUploadProgress(Integer progress) {
        // Progress is written only while the progress bar is visible, so late updates after it is
        // hidden are dropped.
        if (viewModel.videoProgressVisible.get() == View.VISIBLE) {
            binding.uploadProgress.setProgress(progress);
        }
    }

    public final void openMediaPicker(MediaType type) {
        // The default is images and videos together, with up to 9 items and request code 4.
        int selectType = PictureMimeType.ofAll();
        int maxSelectNum = 9;
        if (type == MediaType.IMAGE) {
            selectType = PictureMimeType.ofImage();
            if (CollectionUtils.isNotEmpty(viewModel.imageItems)) {
                // In image-only mode the limit is 9 minus the index of the last item. For example,
                // with 3 items maxIndex is 2, so up to 7 may be picked.
                int maxIndex = viewModel.imageItems.size() - 1;
                maxSelectNum = 9 - maxIndex;
            }
        }
        PictureSelectionModel builder = PictureSelector.create(this).openGallery(selectType);
        builder.imageEngine(PictureCompressProvider.getInstance());
        builder.selectionData(null);
        builder.setPictureUIStyle(PickerStyleFactory.create());
        builder.maxSelectNum(maxSelectNum);
        builder.minSelectNum(Math.max(1, 1));
        // Videos must be 5 to 300 seconds long; images are compressed at quality 80.
        builder.videoMaxSecond(300);
        builder.videoMinSecond(5);
        builder.isWithVideoImage(true);
        builder.isCompress(true);
        builder.compressQuality(80);
        builder.synOrAsy(true);
        builder.isPreviewImage(true);
        // Request code 4 is handled in onActivityResult, where the chosen items set mediaType.
        builder.forResult(4);
    }

    public final void openVideoPicker() {
        // Picks one image as the video cover, with a crop box locked to 16:9 when isLandscape and
        // 3:4 otherwise. Request code 6 maps to MediaType.THUMBNAIL in onActivityResult.
        PictureSelectionModel builder = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        builder.imageEngine(PictureCompressProvider.getInstance());
        builder.selectionData(null);
        builder.setPictureUIStyle(PickerStyleFactory.create());
        builder.isEnableCrop(true);
        builder.rotateEnabled(false);
        builder.withAspectRatio(isLandscape ? 16 : 3, isLandscape ? 9 : 4);
        builder.showCropFrame(true);
        builder.showCropGrid(true);
        builder.freeStyleCropMode(0);
        builder.maxSelectNum(1);
        builder.isPreviewImage(true);
        builder.isCompress(true);
        builder.compressQuality(80);
        builder.synOrAsy(true);
        builder.forResult(6);
    }

    public final void applyMediaList(ArrayList<LocalMedia> result) {
        // Empty or null input does nothing. A single item is typed by its real path; several items
        // always count as images.
        if (CollectionUtils.isNotEmpty(result)) {
            if (result.size() == 1) {
                LocalMedia media = result.get(0);
                boolean mimeType = MediaFileUtils.isImage(media.getRealPath());
                if (mimeType) {
                    viewModel.mediaType = MediaType.IMAGE;
                } else {
                    // A single file that is neither image nor video leaves mediaType as it was,
                    // and it is still uploaded.
                    if (MediaFileUtils.isVideo(media.getRealPath())) {
                        viewModel.mediaType = MediaType.VIDEO;
                    }
                }
            } else {
                viewModel.mediaType = MediaType.IMAGE;
            }
            viewModel.uploadMedia(result);
        }
    }

    public final void onMentionTyped() {
        // Runs after each user edit of the content; it looks only at the character just before the
        // cursor.
        int selectionIndex = binding.contentEdit.getSelectionStart();
        if (selectionIndex > 0) {
            String content = binding.contentEdit.getText().toString();
            // '#' opens the discussion selector and '@' the friend selector; whatever label comes
            // back replaces that character in insertLabel.
            if (content.charAt(selectionIndex - 1) == '#') {
                openInsertSelector("SELECT_DISCUSSION");
                return;
            }

            if (content.charAt(selectionIndex - 1) == '@') {
                openInsertSelector("SELECT_FRIENDS");
            }
        }
    }

    public final void onExitRequested() {
        // Leaves at once only when there are no images, no video, and the title and content are
        // empty after trimming; otherwise it asks about saving.
        if (
                viewModel.imageListVisible.get() == View.GONE &&
                        viewModel.videoVisible.get() == View.GONE &&
                        StringUtils.isEmpty(binding.titleEdit.getText().toString().trim()) &&
                        StringUtils.isEmpty(binding.contentEdit.getText().toString().trim())
        ) {
            finish();
        } else {
            showExitDialog();
        }
    }

    public final void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.is_save_topic_to_drafts));
        dialog.setMessage(getString(R.string.save_topic_and_go_drafts_on_mine_page));
        dialog.setLeftText(getString(R.string.not_save));
        dialog.setRightText(getString(R.string.save_and_quit));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // With the tag null, meaning a manual save already happened, draftIndex is set
                // back to 0 before saving. While the tag is still set, the current draftIndex is
                // kept.
                if (binding.saveDraftButton.getTag() == null) {
                    if (viewModel.draftIndex != 0) {
                        viewModel.draftIndex = 0;
                    }
                }
                // Saving and then leaving; publishTopic finishes the activity only if the save
                // passes its checks.
                publishTopic(true);
            }

            @Override
            public void onCancel() {
                // Choosing not to save closes the screen and drops the input.
                finish();
            }
        });
        dialog.show();
    }

    public final void showDiscardDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.confirm_save_topic_to_drafts));
        dialog.setLeftText(getString(R.string.cancel));
        dialog.setRightText(getString(R.string.confirm));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // The first confirm clears the tag and keeps draftIndex; each later confirm finds
                // the tag null and resets draftIndex to 0.
                if (binding.saveDraftButton.getTag() == null) {
                    if (viewModel.draftIndex != 0) {
                        viewModel.draftIndex = 0;
                    }
                } else {
                    binding.saveDraftButton.setTag(null);
                }
                // false keeps the user on the screen after the draft is stored.
                publishTopic(false);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    public final void publishTopic(boolean shouldExit) {
        // With images present, the two view-model upload checks run in order, and either one ends
        // the save with a toast. With no images, a missing video src while uploadFinished is false
        // ends it.
        if (CollectionUtils.isNotEmpty(viewModel.imageItems)) {
            if (!viewModel.hasUnfinishedImage()) {
                MainThreadToast.show(this, getString(R.string.topic_image_or_video_is_upload_now), 5);
                return;
            }
            if (viewModel.isAllImagesUploaded()) {
                MainThreadToast.show(this, getString(R.string.image_or_video_upload_fail_please_upload_again), 5);
                return;
            }
        } else {
            if (StringUtils.isEmpty(viewModel.topicRequest.video.src) && !viewModel.uploadFinished) {
                MainThreadToast.show(this, getString(R.string.topic_image_or_video_is_upload_now), 5);
                return;
            }
        }
        // At most 20 drafts are kept: when 20 or more are already stored, only a toast is shown
        // and nothing is saved or closed.
        if (AppPreferences.getEditContentList().size() >= 20) {
            MainThreadToast.show(this, StringUtils.getString(R.string.topic_drafts_max_save_num_for_twenty), 5);
        } else {
            // The content is saved as the edit view's structured list, not as the label string
            // that publishing uses.
            viewModel.saveDraft(binding.titleEdit.getText().toString(), binding.contentEdit.getTopicContentToList());
            if (shouldExit) {
                finish();
            }
        }
    }

    public final boolean deleteSpanBeforeCursor() {
        // The flag is set before any edit so the watcher does not treat the removal as typing. It
        // is cleared here only on the early return at index 0; on other paths it stays set for the
        // next watcher call to clear.
        skipTextChange = true;
        Editable editable = binding.contentEdit.getEditableText();
        int index = binding.contentEdit.getSelectionStart();
        if (index == 0) {
            skipTextChange = false;
            return false;
        }
        // Looks for a ClickableSpan that touches the character just before the cursor; only the
        // first match is removed.
        ClickableSpan[] spans = editable.getSpans(index - 1, index, ClickableSpan.class);
        if (spans.length > 0) {
            ClickableSpan span = spans[0];
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (span instanceof GameSpan) {
                // A game label also removes the two characters before its span, where the GAME
                // insert branches put the icon right before the label text.
                editable.delete(spanStart - 2, spanEnd);
            } else {
                editable.delete(spanStart, spanEnd);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All gallery results arrive here with RESULT_OK; the label selector uses insertLauncher
        // instead.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片视频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 4:
                    // Several items are images. For one item, the MIME type decides video or
                    // image. An empty list leaves mediaType as it was.
                    if (selectList.size() > 1) {
                        // 多选时
                        viewModel.mediaType = MediaType.IMAGE;
                    } else if (selectList.size() == 1) {
                        // 单选时
                        if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
                            viewModel.mediaType = MediaType.VIDEO;
                        } else if (PictureMimeType.isHasImage(selectList.get(0).getMimeType())) {
                            viewModel.mediaType = MediaType.IMAGE;
                        }
                    }
                    break;
                case 6:
                    // Request 6 is the cover pick from openVideoPicker.
                    viewModel.mediaType = MediaType.THUMBNAIL;
                    break;
            }
            // Every successful result is uploaded, whatever the request code, once mediaType has
            // been set.
            viewModel.uploadMedia(selectList);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same empty check and save dialog as the close button.
        onExitRequested();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deleteReceiver != null) {
            LocalBroadcast.getInstance(this).unregister(deleteReceiver);
        }
    }

    public final void registerDeleteReceiver() {
        deleteReceiver = new DeletePreviewReceiver();
        // Listens for the picture library's delete-in-preview action so images removed in the
        // preview are also removed from the post.
        LocalBroadcast.getInstance(this).register(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    public class DeletePreviewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //自定义动作 删除已在图片预览中标记删除的图片
            if ("com.luck.picture.lib.action.delete_preview_position".equals(intent.getAction())) {
                // -1 is the default when the intent has no position extra, so such broadcasts are
                // ignored.
                int position = intent.getIntExtra("position", -1);
                if (position != -1) {
                    viewModel.removeImage(position);
                }
            }
        }
    }

    /**
     * 从草稿加载发帖请求实体
     *
     * @param draftIndex 草稿箱下标索引
     */
    public void loadDraft(int draftIndex) {
        // Drafts are stored as JSON strings in AppPreferences, and draftIndex selects one of them;
        // a JSON result of null leaves the screen unchanged.
        String draftData = AppPreferences.getEditContentList().get(draftIndex);
        TopicDraftsBean draftsBean = JsonUtils.fromJson(draftData, TopicDraftsBean.class);
        if (draftsBean != null) {
            viewModel.draftId = draftsBean.draftsId;
            // The old video is reset and the content cleared before restoring, so restored labels
            // and text do not pile onto existing input.
            viewModel.resetVideo();
            binding.contentEdit.setText("");
            viewModel.draftIndex = draftIndex;
            // Circle visibility is set again from the draft, replacing anything readIntentExtras
            // set from a circle extra.
            viewModel.circleVisible.set(StringUtils.isEmpty(draftsBean.circleId) ? View.GONE : View.VISIBLE);
            viewModel.noCircleVisible.set(StringUtils.isEmpty(draftsBean.circleId) ? View.VISIBLE : View.GONE);
            if (!StringUtils.isEmpty(draftsBean.circleId)) {
                binding.circleName.setText(ContentParser.parse(draftsBean.circleName));
                CircleAndPlatesBean circleAndPlatesBean = new CircleAndPlatesBean();
                circleAndPlatesBean.circleIcon = draftsBean.circleIcon;
                circleAndPlatesBean.circleId = draftsBean.circleId;
                circleAndPlatesBean.circleName = draftsBean.circleName;
                // A CircleAndPlatesBean is rebuilt from the draft's circle fields so the view
                // model gets the same type as the intent path; loadPlates gets the draft's plateId
                // for the saved choice.
                viewModel.setCircle(circleAndPlatesBean);
                GlideHelper.with(this).load(draftsBean.circleIcon).into(binding.circleIcon);
                viewModel.loadPlates(draftsBean.circleId, draftsBean.plateId);
            }
            if (!StringUtils.isEmpty(draftsBean.title)) {
                binding.titleEdit.setText(ContentParser.parse(draftsBean.title));
            }
            if (CollectionUtils.isNotEmpty(draftsBean.topicContentList)) {
                restoreContent(draftsBean.topicContentList);
            }
            // A draft carrying a topicId is restored through setTopicId and loadDraftImages.
            // Others go through restoreDraft.
            if (!StringUtils.isEmpty(draftsBean.topicId)) {
                viewModel.setTopicId(draftsBean.topicId);
                viewModel.loadDraftImages(draftsBean);
            } else {
                viewModel.restoreDraft(draftsBean);
            }
        }
    }

    /**
     * 草稿箱内容解析
     *
     * @param list 内容列表
     */
    public void restoreContent(List<TopicPostEditBean> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            // Entries are appended in list order, with labels inserted through insertLabel at the
            // cursor and text and line breaks added at the end of the field.
            for (TopicPostEditBean bean : list) {
                switch (bean.labelEnum) {
                    case FRIEND:
                        insertLabel(bean.labelEnum, bean.userId, bean.value);
                        break;
                    case DISCUSSION:
                        insertLabel(bean.labelEnum, bean.discussionId, bean.value);
                        break;
                    case GAME:
                        insertLabel(bean.labelEnum, bean.gameId, bean.value);
                        break;
                    case TEXT:
                        binding.contentEdit.getEditableText().insert(binding.contentEdit.length(), bean.value);
                        break;
                    case CHANG_LINE:
                        binding.contentEdit.getEditableText().insert(binding.contentEdit.length(), "\n");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 读取传入的圈子、媒体、草稿和编辑信息
     */
    public final void readIntentExtras() {
        if (getIntent() != null) {
            // The extras are handled in this order: circle, picked media, draft index and topic
            // being edited, so later ones can overwrite state set by earlier ones.
            CircleAndPlatesBean circleAndPlatesBean = (CircleAndPlatesBean) getIntent().getSerializableExtra("TAG_TO_TOPIC_POST_V2_WITH_CIRCLE_INFO");
            viewModel.circleVisible.set(circleAndPlatesBean == null ? View.GONE : View.VISIBLE);
            viewModel.noCircleVisible.set(circleAndPlatesBean == null ? View.VISIBLE : View.GONE);
            if (circleAndPlatesBean != null) {
                GlideHelper.with(this).load(circleAndPlatesBean.circleIcon).into(binding.circleIcon);
                binding.circleName.setText(ContentParser.parse(circleAndPlatesBean.circleName));
                viewModel.setCircle(circleAndPlatesBean);
                // null means no plate is preselected, unlike the draft path, which passes the
                // saved plateId.
                viewModel.loadPlates(circleAndPlatesBean.circleId, null);
            }
            if (getIntent().hasExtra("TAG_TO_TOPIC_POST_WITH_IMAGE_OR_VIDEO")) {
                ArrayList<LocalMedia> localMediaList = getIntent().getParcelableArrayListExtra("TAG_TO_TOPIC_POST_WITH_IMAGE_OR_VIDEO");
                applyMediaList(localMediaList);
            }
            if (getIntent().hasExtra("TOPIC_DRAFTS_CLICK_ITEM_TO_POST")) {
                // -1 is the fallback when the extra cannot be read as an int, and then no draft is
                // loaded.
                int draftIndex = getIntent().getIntExtra("TOPIC_DRAFTS_CLICK_ITEM_TO_POST", -1);
                if (draftIndex != -1) {
                    loadDraft(draftIndex);
                }
            }
            if (getIntent().hasExtra("TAG_EDIT_POST_TOPIC")) {
                MyTopicListItemBean editBean = (MyTopicListItemBean) getIntent().getSerializableExtra("TAG_EDIT_POST_TOPIC");
                if (editBean != null) {
                    fillFromTopicEdit(editBean);
                }
            }
        }
    }

    @Override
    public NewTopicPostVM createViewModel() {
        // The view model comes from the application-wide factory through ViewModelProvider, so it
        // is scoped to this activity.
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(NewTopicPostVM.class);
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_new_topic_post;
    }

    /**
     * 设置底部布局的下边距
     *
     * @param bottomMargin 间距(dp)
     */
    public final void setBottomMargin(int bottomMargin) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
        // The value is in dp and converted to pixels.
        params.bottomMargin = SizeUtils.dp2px(bottomMargin);
        binding.bottomLayout.setLayoutParams(params);
    }

    /**
     * 输入框插入标签
     *
     * @param type  标签类型
     * @param id    唯一标识id
     * @param label 标签显示文案
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void insertRichSpan(RichTextType type, String id, String label) {
        // Maps the v2 content types onto the content types used in the edit view: AT becomes
        // FRIEND and DISCUSSION stays DISCUSSION, both in the mention colour; GAME adds the icon
        // and then the label, as insertLabel does.
        switch (type) {
            case AT:
            case DISCUSSION:
                int colorAT = getColor(R.color.at_mention_text);
                RichTextHelper.insertLabel(binding.contentEdit, ContentParser.parse(label), ContentParser.parse(id),
                        binding.contentEdit.getSelectionStart(), colorAT, type == RichTextType.DISCUSSION ? ContentType.DISCUSSION : ContentType.FRIEND, null);
                break;
            case GAME:
                Drawable drawable = getDrawable(R.drawable.ic_rich_text_game);
                RichTextHelper.insertDrawable(binding.contentEdit, drawable, binding.contentEdit.getSelectionStart());
                int color = getColor(R.color.game_link_text);
                RichTextHelper.insertLabel(binding.contentEdit, ContentParser.parse(label), ContentParser.parse(id),
                        binding.contentEdit.getSelectionStart(), color, ContentType.GAME, null);
                break;
            default:
                break;
        }
    }

    public final void smoothScrollToIndex(RecyclerView recycler, int index) {
        // Finds the adapter positions of the first and last attached children to decide how to
        // reach index.
        int firstVisible = recycler.getChildLayoutPosition(recycler.getChildAt(0));
        int lastVisible = recycler.getChildLayoutPosition(
                recycler.getChildAt(recycler.getChildCount() - 1)
        );
        // An index outside the visible range is reached with smoothScrollToPosition. For example,
        // if first is 2 and index is 0, it scrolls to position 0.
        if (index < firstVisible) {
            recycler.smoothScrollToPosition(index);
        } else if (index <= lastVisible) {
            // For a visible index, its child is found by offset from the first visible one and
            // scrolled vertically by that child's top, which lines it up with the top edge.
            int offset = index - firstVisible;
            if (offset >= 0 && offset < recycler.getChildCount()) {
                recycler.smoothScrollBy(0, recycler.getChildAt(offset).getTop());
            }
        } else {
            recycler.smoothScrollToPosition(index);
        }
    }

    /**
     * 恢复帖子v2版本内容
     *
     * @param typeBean v2版本内容类型实体列表
     */
    public void restoreV2Content(List<TopicV2ContentTypeBean> typeBean) {
        // Rebuilds the editor from the server's v2 segments in order; friend labels take user_id
        // and username, while discussion and game labels take data_id and title.
        for (TopicV2ContentTypeBean bean : typeBean) {
            switch (bean.type) {
                case AT:
                    insertRichSpan(bean.type, bean.user_id, bean.username);
                    break;
                case DISCUSSION:
                case GAME:
                    insertRichSpan(bean.type, bean.data_id, bean.title);
                    break;
                case BR:
                    binding.contentEdit.getEditableText().insert(binding.contentEdit.length(), "\n");
                    break;
                case TEXT:
                    binding.contentEdit.getEditableText().insert(binding.contentEdit.length(), bean.text);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 打开插入标签选择页
     */
    public void openInsertSelector(String type) {
        // The selector type string tells TopicSelectInsertInfoActivity which list to show; the
        // pick comes back through onInsertResult.
        Intent intent = new Intent(this, TopicSelectInsertInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_SELECT_INSERT_TYPE", type);
        intent.putExtras(bundle);
        insertLauncher.launch(intent);
    }

    /**
     * 插入标签界面返回回调，在光标处插入所选标签
     */
    private void onInsertResult(ActivityResult result) {
        // Only result code 8 with data counts as a pick, and the returned bean's type, id and
        // value go to insertLabel.
        if (result.getData() != null && result.getResultCode() == 8) {
            Intent data = result.getData();
            TopicPostContentLabelBean postContentLabelBean = (TopicPostContentLabelBean) data.getSerializableExtra("TAG_BACK_TO_POST_WITH_LABEL");
            insertLabel(postContentLabelBean.type, postContentLabelBean.id, postContentLabelBean.value);
        }
    }

    public final void fillFromTopicEdit(MyTopicListItemBean itemBean) {
        // The circle header is filled only when the topic has a circle. Title and content are set
        // after loadTopic.
        viewModel.returnToHome = true;
        if (itemBean.circle != null) {
            GlideHelper.with(this).load(itemBean.circle.logo).into(binding.circleIcon);
            binding.circleName.setText(ContentParser.parse(itemBean.circle.name));
        }
        // The view model gets the topic before the title and content are written into the fields.
        viewModel.loadTopic(itemBean);
        if (!StringUtils.isEmpty(itemBean.title)) {
            binding.titleEdit.setText(ContentParser.parse(itemBean.title));
        }
        if (CollectionUtils.isNotEmpty(itemBean.contentSeparate)) {
            restoreV2Content(itemBean.contentSeparate);
        }
    }
}
