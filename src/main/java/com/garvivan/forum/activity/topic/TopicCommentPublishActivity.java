/*
 * Screen for writing a reply comment with at most one attached picture. initView wires the picture
 * button and grid spacing, starts the view model's content watcher and notice, then copies a
 * CommentPublishBean from the intent into the view model and prefills the text; if the intent asks
 * for it, the picker opens straight away. Picker results come back through onActivityResult under
 * request code 188 and go into the view model's selected media. The view model's selectEvent opens
 * a read-only preview, and its canPublishEvent restyles the submit button. Pressing back while the
 * text box holds text asks for confirmation before the screen closes.
 */
package com.garvivan.forum.activity.topic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.viewmodel.topic.TopicPublishCommentVM;

import java.util.List;

import unnamed.BaseTopicPublishCommentBinding;
import unnamed.GridSpacingItemDecoration;
import unnamed.Logger;
import unnamed.MediaPicker;
import unnamed.MimeType;
import unnamed.PictureCompressProvider;
import unnamed.PictureSelectionBuilder;
import unnamed.PictureSelectorStyle;
import unnamed.ShapeBuilder;
import unnamed.TitleBar;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.TopicViewModelFactory;

/**
 * 类描述：评论发布Activity
 */
public class TopicCommentPublishActivity extends BaseActivity<BaseTopicPublishCommentBinding, TopicPublishCommentVM> {

    /**
     * 获取布局 ID
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_publish_comment;
    }

    /**
     * 获取 ViewModel ID
     */
    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    /**
     * 是否启用导航图标
     */
    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    /**
     * 获取标题栏绑定视图
     */
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    /**
     * 初始化视图
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView() {
        binding.titleBar.toolbar.setNavigationIcon(getDrawable(R.drawable.ic_nav_back));
        setTitleText(getString(R.string.reply));
        setupClickListeners();
        initItemDecoration();
        viewModel.bindContentWatcher();
        viewModel.loadCommentNotice();
        // The button starts with the enabled=true styling and keeps it until the view model's
        // first canPublishEvent arrives.
        updateSubmitButton(true);

        if (getIntent() == null) {
            return;
        }
        Intent intent = getIntent();
        // The instanceof test covers both an absent extra, since null is never an instance, and an
        // extra of another type, so the cast below cannot fail.
        if (intent.getSerializableExtra("TAG_COMMENT_REPLY_REQUEST_BEAN") instanceof CommentPublishBean) {
            CommentPublishBean bean = (CommentPublishBean) intent.getSerializableExtra("TAG_COMMENT_REPLY_REQUEST_BEAN");
            viewModel.publishBean.set(bean);
        }
        // Copies the bean's content into the bound content field, so the text box opens prefilled
        // with that text.
        if (viewModel.publishBean != null) {
            String replyContent = viewModel.publishBean.get().content;
            viewModel.content.set(replyContent);
        }

        // The flag is read only when present, with false as the default, so an intent without it
        // never opens the picker.
        if (intent.hasExtra("TAG_TO_CHOOSE_PICTURE")) {
            boolean toChoosePicture = intent.getBooleanExtra("TAG_TO_CHOOSE_PICTURE", false);
            if (toChoosePicture) openImagePicker();
        }
    }

    /**
     * 显示退出对话框
     */
    public void showExitDialog() {
        // Confirming closes the screen and drops the typed text; cancelling only dismisses the
        // dialog and keeps the user on the page.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.edit_current_page));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 设置点击监听器
     */
    public final void setupClickListeners() {
        binding.pictureButton.setOnClickListener(this::onPictureButtonClick);
    }

    /**
     * 创建 ViewModel
     */
    @Override
    public TopicPublishCommentVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        return provider.get(TopicPublishCommentVM.class);
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
        viewModel.events.selectEvent.observe(this, this::showPicturePreview);
        // canPublish is negated here and negated again in onContentEmptyChanged, so
        // updateSubmitButton receives canPublish unchanged.
        viewModel.events.canPublishEvent.observe(this, canPublish -> onContentEmptyChanged(!canPublish));
    }

    /**
     * 打开图片选择器
     */
    public final void openImagePicker() {
        // Limits the picker to images, compressed at quality 80, with at most one selection.
        // Passing the current selectedMedia preselects it, so reopening the picker shows the
        // existing choice.
        PictureSelectionBuilder builder = MediaPicker.create(this).setHasCompressEngine(MimeType.ofImage());
        builder.setCompressEngine(PictureCompressProvider.createEngine());
        builder.setCompressEnabled(true);
        builder.setSelectorStyle(PictureSelectorStyle.createStyle());
        builder.setSelectedList(viewModel.selectedMedia);
        builder.setMaxSelectNum(1);
        builder.setCameraEnabled(true);
        builder.setGalleryEnabled(true);
        builder.setCompressQuality(80);
        builder.setFreeStyleCropEnabled(true);
        // 结果在 onActivityResult 中以请求码 188 返回
        builder.forResult(188);
    }

    /**
     * 处理图片按钮点击
     */
    private void onPictureButtonClick(View view) {
        // Hides the soft keyboard first so it does not stay open over the picker.
        KeyboardUtils.hideSoftInput(this);
        openImagePicker();
    }

    /**
     * 显示图片预览
     */
    private void showPicturePreview(Integer position) {
        // Opens the same selectedMedia list in preview-only mode at the position sent by the view
        // model's selectEvent.
        PictureSelectionBuilder builder = MediaPicker.create(this).setTheme(R.style.picture_default_style);
        builder.setCompressEnabled(true);
        builder.setSelectorStyle(PictureSelectorStyle.createStyle());
        builder.setMinSelectNum(-1);
        builder.setPreviewOnly(true);
        builder.setCompressEngine(PictureCompressProvider.createEngine());
        builder.showPreview(position, viewModel.selectedMedia);
    }

    /**
     * 处理内容空状态变化
     */
    private void onContentEmptyChanged(Boolean isEmpty) {
        Logger.log("content isEmpty = " + isEmpty);
        updateSubmitButton(!isEmpty);
    }

    /**
     * 更新提交按钮状态
     */
    public void updateSubmitButton(boolean enabled) {
        // enabled=true gives secondary_text on light_gray_bg; false gives theme_primary on
        // join_button_bg. The 50dp corner radius rounds the button's ends.
        binding.submitText.setTextColor(getColor(enabled ? R.color.secondary_text : R.color.theme_primary));

        ShapeBuilder builder = new ShapeBuilder();
        builder.setSolidColor(getColor(enabled ? R.color.light_gray_bg : R.color.join_button_bg));
        builder.setCornerRadius(SizeUtils.dp2px(50));
        builder.into(binding.submitText);
    }

    /**
     * 初始化网格项装饰
     */
    public final void initItemDecoration() {
        // The picture list uses a three-column layout with 8dp gaps between cells.
        binding.pictureList.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8), false));
    }

    /**
     * 处理 Activity 结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188 is applied. A cancelled pick leaves the earlier
        // selection in the view model as it was.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List result = MediaPicker.obtainResult(data);
            Logger.log("result===" + result.size());
            viewModel.setSelectedMedia(result);
        }
    }

    /**
     * 处理返回按钮点击
     */
    @Override
    public void onBackPressed() {
        // The check reads the EditText directly, so any visible text, prefilled or typed, triggers
        // the exit dialog.
        if (!TextUtils.isEmpty(binding.contentEditText.getText())) {
            showExitDialog();
        } else {
            finish();
        }
    }
}
