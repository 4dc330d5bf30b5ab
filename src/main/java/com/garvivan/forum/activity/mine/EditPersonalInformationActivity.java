/*
 * Shows and edits the user's profile. It renders the MyInfoBean held by the view model, opens one
 * editor screen per field, and copies each editor's result back into that bean before submitting
 * it. Field editors receive the current bean as a serializable extra and return their changes as
 * string or boolean extras, which handleEditResult applies to the bean and the labels. Avatar and
 * background changes go through the media picker, then an upload in the view model, then
 * handleUploadResult. The view model's isBackgroundUpdate flag, set when a pick is requested,
 * decides which image each of those steps touches.
 */
package com.garvivan.forum.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MyInfoBean;
import com.garvivan.forum.entity.richeditor.ImageVm;
import com.garvivan.forum.entity.topic.QiNiuUploadResultBean;
import com.garvivan.forum.viewmodel.mine.EditPersonalInformationVM;

import java.util.List;

import unnamed.AreaRepository;
import androidx.activity.result.ActivityResultCallback;
import unnamed.EditPersonalInformationBinding;
import unnamed.FileExtensionUtils;
import unnamed.ImageLoader;
import unnamed.BitmapUtils;
import unnamed.Logger;
import unnamed.MediaPicker;
import unnamed.EventBus;
import unnamed.MimeType;
import unnamed.PictureCompressProvider;
import unnamed.PictureSelectionBuilder;
import unnamed.TextLayoutUtils;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class EditPersonalInformationActivity extends BaseActivity<EditPersonalInformationBinding, EditPersonalInformationVM> {

    /**
     * Result callback for every field editor. A field is applied only when its extra is present
     * and usable, so an editor that returns one key leaves the other fields untouched. The bean is
     * written only when it exists, but the labels update either way.
     */
    private void handleEditResult(ActivityResult result) {
        // A cancelled editor, or one that returns no intent, changes nothing and submits nothing.
        if (result.getData() == null || result.getResultCode() != Activity.RESULT_OK) {
            Logger.d("设置失败，继续使用之前数据");
            return;
        }
        Intent data = result.getData();
        Bundle bundle = data.getExtras();
        String name = bundle.getString("TAG_BACK_WITH_NAME");
        Logger.d("getResultCallback name=" + name);
        if (!TextUtils.isEmpty(name)) {
            if (viewModel.myInfo.get() != null) {
                viewModel.myInfo.get().nickname = name;
            }
            binding.nicknameText.setText(name);
        }

        String introduction = bundle.getString("TAG_BACK_WITH_INTRODUCTION");
        if (!TextUtils.isEmpty(introduction)) {
            if (viewModel.myInfo.get() != null) {
                viewModel.myInfo.get().introduction = introduction;
            }
            binding.introductionEdit.setText(introduction);
            Logger.d("getResultCallback introduction=" + introduction);
        }

        String sex = bundle.getString("TAG_BACK_WITH_SEX");
        // getBoolean yields false for a missing key, so this value is used only under the
        // containsKey check below; otherwise a result without the flag would reset the show flag.
        boolean isShowSex = bundle.getBoolean("TAG_BACK_WITH_SEX_IS_SHOW");
        if (bundle.containsKey("TAG_BACK_WITH_SEX_IS_SHOW")) {
            Logger.d("getResultCallback isShowSex=" + isShowSex);
            if (viewModel.myInfo.get() != null) {
                viewModel.myInfo.get().genderShowFlag = isShowSex;
            }
        }

        if (!TextUtils.isEmpty(sex)) {
            if (viewModel.myInfo.get() != null) {
                // The editor returns the localized label, not a code: the male label maps to "1"
                // and any other non-empty label maps to "0".
                if (TextUtils.equals(StringUtils.getString(R.string.edit_sex_male), sex)) {
                    viewModel.myInfo.get().gender = "1";
                } else {
                    viewModel.myInfo.get().gender = "0";
                }
            }
            binding.sexText.setText(sex);
            Logger.d("getResultCallback sex=" + sex);
        }

        String birthday = bundle.getString("TAG_BACK_WITH_BIRTHDAY");
        // The birthday visibility and age-display flags are applied only when their keys were
        // sent, for the same reason as the sex show flag.
        if (bundle.containsKey("TAG_BACK_WITH_BIRTHDAY_IS_SHOW")) {
            boolean isShowBirthday = bundle.getBoolean("TAG_BACK_WITH_BIRTHDAY_IS_SHOW");
            if (viewModel.myInfo.get() != null) {
                viewModel.myInfo.get().birthdayShowFlag = isShowBirthday;
            }
            Logger.d("getResultCallback isShowBirthday=====" + isShowBirthday);
        }

        if (bundle.containsKey("TAG_BACK_WITH_BIRTHDAY_IS_SHOW_AGE")) {
            boolean birthdayShowType = bundle.getBoolean("TAG_BACK_WITH_BIRTHDAY_IS_SHOW_AGE");
            if (viewModel.myInfo.get() != null) {
                viewModel.myInfo.get().birthdayShowType = birthdayShowType;
            }
            Logger.d("getResultCallback birthdayShowType=====" + birthdayShowType);

        }

        if (!TextUtils.isEmpty(birthday)) {
            if (viewModel.myInfo.get() != null) {
                viewModel.myInfo.get().birthday = birthday;
            }
            binding.birthdayText.setText(birthday);
            Logger.d("getResultCallback birthday=" + birthday);
        }

        String area = bundle.getString("TAG_BACK_WITH_AREA_INFO");

        // The area is skipped when it is blank or equals the placeholder hint text, so a picker
        // left untouched does not overwrite the stored region.
        if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(area.trim()) && !TextUtils.equals(StringUtils.getString(R.string.area_edit_hint), area.trim())) {
            String areaCode = bundle.getString("TAG_BACK_WITH_AREA_CODE");
            if (!TextUtils.isEmpty(areaCode)) {
                // The code holds up to three space-separated parts: region, province and city. "A
                // B C" gives A, B and C; "A B" gives A, B and an empty city; "A B C D" makes the
                // province "B C". A code with no space is a region alone and clears province and
                // city.
                if (areaCode.contains(" ")) {
                    String state = areaCode.substring(0, areaCode.indexOf(" "));
                    String province;
                    String city;
                    if (areaCode.indexOf(" ") == areaCode.lastIndexOf(" ")) {
                        province = areaCode.substring(areaCode.indexOf(" ") + 1);
                        city = "";
                    } else {
                        province = areaCode.substring(areaCode.indexOf(" ") + 1, areaCode.lastIndexOf(" "));
                        city = areaCode.substring(areaCode.lastIndexOf(" ") + 1);
                    }
                    Logger.d("getResultCallback state=" + state + ", province=" + province + ",city=" + city);
                    if (viewModel.myInfo.get() != null) {
                        viewModel.myInfo.get().countryOrRegion = state;
                        viewModel.myInfo.get().province = province;
                        viewModel.myInfo.get().city = city;
                    }
                } else {
                    if (viewModel.myInfo.get() != null) {
                        viewModel.myInfo.get().countryOrRegion = areaCode;
                        viewModel.myInfo.get().province = "";
                        viewModel.myInfo.get().city = "";
                    }
                }
                // The label changes only when a non-empty code came back with the area text.
                binding.areaText.setText(area);
                Logger.d("getResultCallback area=" + area);
            }
        }

        boolean isShowArea = bundle.getBoolean("TAG_BACK_WITH_AREA_IS_SHOW_AREA");
        if (bundle.containsKey("TAG_BACK_WITH_AREA_IS_SHOW_AREA")) {
            if (viewModel.myInfo.get() != null) {
                viewModel.myInfo.get().areaShowFlag = isShowArea;
            }
        }
        // Submission runs once for all fields changed in this result, and only when there is a
        // bean to send. The update event is broadcast either way.
        if (viewModel.myInfo.get() != null) {
            viewModel.submitMyInfo();
        }
        EventBus.getDefault().send("", "TAG_TO_UPDATE_PERSONAL_INFO");
    }

    /**
     * Hands handleEditResult to the base class as the callback for results from activityLauncher,
     * which starts every field editor.
     */
    @Override
    public ActivityResultCallback<ActivityResult> getActivityResultContract() {
        return this::handleEditResult;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.mine_personal_infor_text));
        // The user id is loaded before the profile request. The profile arrives later through
        // infoLoadedEvent, which calls refreshUserInfo.
        viewModel.loadUserId();
        viewModel.loadMyInfo();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mine_edit_infor;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public EditPersonalInformationVM createViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(EditPersonalInformationVM.class);
    }

    @Override
    public void initListeners() {
        // Routes each view-model event to a handler. Field events open the matching editor, and
        // the two pick events first record which image is being changed.
        viewModel.events.infoLoadedEvent.observe(this, this::onUserInfoChanged);
        viewModel.events.nicknameEditEvent.observe(this, this::onNameClick);
        viewModel.events.genderEditEvent.observe(this, this::onSexClick);
        viewModel.events.birthdayEditEvent.observe(this, this::onBirthdayClick);
        viewModel.events.introductionEditEvent.observe(this, this::onIntroductionClick);
        viewModel.events.areaEditEvent.observe(this, this::onAreaClick);
        viewModel.events.uploadResultEvent.observe(this, this::handleUploadResult);
        viewModel.events.backgroundPickEvent.observe(this, this::onBackgroundPickRequested);
        viewModel.events.avatarPickEvent.observe(this, this::onAvatarPickRequested);
    }

    private void onUserInfoChanged(Object unused) {
        refreshUserInfo();
    }

    private void onNameClick(Object unused) {
        openNameEditor();
    }

    private void onSexClick(Object unused) {
        openSexEditor();
    }

    private void onBirthdayClick(Object unused) {
        openBirthdayEditor();
    }

    private void onIntroductionClick(Object unused) {
        openIntroductionEditor();
    }

    private void onAreaClick(Object unused) {
        openAreaEditor();
    }

    /**
     * Runs when the view model reports a finished upload. Only extensions reported as "gif" or
     * "static_image" are applied; any other value leaves the images and the bean unchanged. The
     * local file is decoded at once for the preview, while the uploaded path is what gets stored
     * in the bean and submitted.
     */
    private void handleUploadResult(QiNiuUploadResultBean bean) {
        String suffix = FileExtensionUtils.getExtension(bean.uploadFilePath);

        switch (suffix) {
            case "gif":
            case "static_image": {
                ImageVm imageVm = new ImageVm(bean.uploadFilePath, "2", bean.uploadResultFilePath);
                Logger.d("bean.uploadFilePath=" + bean.uploadFilePath + ", uploadResultFilePath=" + bean.uploadResultFilePath);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapUtils.getBitmapFromPath(imageVm.getPath()));
                // isBackgroundUpdate was set when the pick was requested and decides whether this
                // result replaces the background or the avatar.
                if (viewModel.isBackgroundUpdate) {
                    Logger.d("isUpdateBackgroundImg is true");
                    viewModel.backgroundUrl.set(bean.uploadResultFilePath);
                    binding.backgroundImage.setImageDrawable(bitmapDrawable);
                    if (viewModel.myInfo.get() != null) {
                        viewModel.myInfo.get().backgroundImg = bean.uploadResultFilePath;
                    }
                } else {
                    Logger.d("isUpdateBackgroundImg is false");
                    viewModel.avatarUrl.set(bean.uploadResultFilePath);
                    binding.avatarImage.setImageDrawable(bitmapDrawable);
                    if (viewModel.myInfo.get() != null) {
                        viewModel.myInfo.get().avatar = bean.uploadResultFilePath;
                    }
                }
                viewModel.submitMyInfo();
                EventBus.getDefault().send("", "TAG_TO_UPDATE_PERSONAL_INFO");
                break;
            }
        }
    }

    /**
     * The flag must be set before the picker opens. Both pickers report with the same request
     * code, so onActivityResult and handleUploadResult use the flag to tell them apart.
     */
    private void onBackgroundPickRequested(Object unused) {
        viewModel.isBackgroundUpdate = true;
        openBackgroundPicker();
    }

    private void onAvatarPickRequested(Object unused) {
        viewModel.isBackgroundUpdate = false;
        openAvatarPicker();
    }

    /**
     * Background picker: one image, cropped to a 6:5 ratio with drag and circle crop on,
     * compressed at quality 80, with the previously picked background preselected. The result
     * returns to onActivityResult with request code 188.
     */
    public void openBackgroundPicker() {
        PictureSelectionBuilder builder = MediaPicker.with(this)
                .selectMimeType(MimeType.ofImage());
        builder.engine(PictureCompressProvider.createEngine());
        builder.selectedMedia(viewModel.backgroundMedia);
        builder.isCrop(true);
        builder.isCompress(true);
        builder.aspectRatio(6, 5);
        builder.isDragCrop(true);
        builder.setCircleCrop(true);
        builder.selectionMode(0);
        builder.maxSelectNum(1);
        builder.compressQuality(80);
        builder.isPreviewImage(true);
        builder.forResult(188);
    }

    /**
     * Avatar picker: one image with the camera enabled, cropped 1:1 without drag or circle crop,
     * compressed at quality 80, with the previous avatar preselected. It shares request code 188
     * with the background picker.
     */
    public void openAvatarPicker() {
        PictureSelectionBuilder builder = MediaPicker.with(this)
                .selectMimeType(MimeType.ofImage());
        builder.engine(PictureCompressProvider.createEngine());
        builder.selectedMedia(viewModel.avatarMedia);
        builder.aspectRatio(1, 1);
        builder.isCrop(true);
        builder.isCompress(true);
        builder.setCamera(true);
        builder.isDragCrop(false);
        builder.setCircleCrop(false);
        builder.imageSpanCount(3);
        builder.selectionMode(0);
        builder.maxSelectNum(1);
        builder.compressQuality(80);
        builder.isPreviewImage(true);
        builder.forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("resultCode===" + resultCode);
        // Only successful results with request code 188 are handled; a cancelled pick leaves the
        // stored media and the images as they were.
        if (resultCode == RESULT_OK) {
            Logger.d("requestCode===" + requestCode);
            if (requestCode == 188) {
                List<LocalMedia> result = MediaPicker.obtainResult(data);
                Logger.d("result===" + result.size());
                Logger.d("viewModel.isUpdateBackgroundImg=" + viewModel.isBackgroundUpdate);
                // The picked list is stored under whichever image the flag names, so the next
                // picker for that image opens with it preselected.
                if (viewModel.isBackgroundUpdate) {
                    viewModel.setBackgroundMedia(result);
                } else {
                    viewModel.setAvatarMedia(result);
                }
                // Only the first item is uploaded, since both pickers allow one. A cropped item
                // that was not compressed uploads its crop file, an uncropped uncompressed item
                // uploads the original file, and a compressed item uploads the compressed file.
                if (result.get(0).isCut() && !result.get(0).isCompressed()) {
                    viewModel.uploadImage(result.get(0).getCutPath(), false);
                } else if (!result.get(0).isCompressed() && !result.get(0).isCompressed()) {
                    viewModel.uploadImage(result.get(0).getRealPath(), false);
                } else {
                    viewModel.uploadImage(result.get(0).getCompressPath(), false);
                }
            }
        }
    }

    /**
     * Copies the bean into the views, and does nothing until the profile has loaded.
     */
    public void refreshUserInfo() {
        MyInfoBean myInfoBean = viewModel.myInfo.get();
        if (myInfoBean == null) {
            return;
        }
        binding.nicknameText.setText(myInfoBean.nickname);
        binding.molaIdText.setText(myInfoBean.molaId);
        // Only "0" shows as female; any other value, including null, shows as male.
        binding.sexText.setText(StringUtils.getString(TextUtils.equals("0", myInfoBean.gender) ? R.string.edit_sex_female : R.string.edit_sex_male));
        binding.birthdayText.setText(myInfoBean.birthday);
        // Stored area values are codes, resolved to display names here; a null code becomes an
        // empty part.
        String contryOrRegion = viewModel.myInfo.get() != null && myInfoBean.countryOrRegion != null ? AreaRepository.getWorldStateName(myInfoBean.countryOrRegion) : "";
        String province = viewModel.myInfo.get() != null && myInfoBean.province != null ? AreaRepository.getProvinceName(myInfoBean.province) : "";
        String city = viewModel.myInfo.get() != null && myInfoBean.city != null ? AreaRepository.findChildAreaName(myInfoBean.city) : "";
        Logger.d("contryOrRegion=" + contryOrRegion + ", province=" + province + ", city=" + city);
        // Parts are joined with single spaces even when empty, so a region with no province or
        // city ends in two spaces.
        binding.areaText.setText(contryOrRegion + " " + province + " " + city);
        // With no introduction, the field shows a hint aligned to the end.
        if (TextUtils.isEmpty(myInfoBean.introduction)) {
            binding.introductionEdit.setHint(R.string.introduction_empty);
            binding.introductionEdit.setGravity(Gravity.END);
        } else {
            // The line count is estimated from the text length, the text size and a fixed width.
            // Text estimated at more than one line is aligned to the start; a single line stays
            // end-aligned.
            int line = TextLayoutUtils.calculateLineCount(myInfoBean.introduction.length(), SizeUtils.sp2px(14), SizeUtils.dp2px(126), SizeUtils.sp2px(28));
            Logger.d("line=====" + line);
            if (line > 1) {
                binding.introductionEdit.setGravity(Gravity.START);
            } else {
                binding.introductionEdit.setGravity(Gravity.END);
            }
            binding.introductionEdit.setText(myInfoBean.introduction);
        }

        // Images load asynchronously, and the callbacks pass each bitmap through the loader's
        // background or avatar processing before showing it. An empty URL leaves the current image
        // in place.
        if (!TextUtils.isEmpty(myInfoBean.backgroundImg)) {
            ImageLoader.loadInto(
                    this,
                    myInfoBean.backgroundImg,
                    binding.backgroundImage,
                    this::setBackgroundBitmap
            );
        }

        if (!TextUtils.isEmpty(myInfoBean.avatar)) {
            ImageLoader.loadInto(
                    this,
                    myInfoBean.avatar,
                    binding.avatarImage,
                    this::setAvatarBitmap
            );
        }
    }

    /**
     * Each editor receives the current bean, which is null before the profile loads, under the
     * shared extra key, and its result comes back through handleEditResult.
     */
    public void openAreaEditor() {
        Intent intent = new Intent(this, EditAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO", viewModel.myInfo.get());
        intent.putExtras(bundle);
        activityLauncher.launch(intent);
    }

    public void openBirthdayEditor() {
        Intent intent = new Intent(this, EditBirthdayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO", viewModel.myInfo.get());
        intent.putExtras(bundle);
        activityLauncher.launch(intent);
    }

    public void openIntroductionEditor() {
        Intent intent = new Intent(this, EditIntroductionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO", viewModel.myInfo.get());
        intent.putExtras(bundle);
        activityLauncher.launch(intent);
    }

    public void openNameEditor() {
        Intent intent = new Intent(this, EditNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO", viewModel.myInfo.get());
        intent.putExtras(bundle);
        activityLauncher.launch(intent);
    }

    /**
     * The sex editor returns a localized label and a show flag, which handleEditResult maps back
     * to a gender code.
     */
    public void openSexEditor() {
        Intent intent = new Intent(this, EditSexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO", viewModel.myInfo.get());
        intent.putExtras(bundle);
        activityLauncher.launch(intent);
    }

    private void setAvatarBitmap(Bitmap resource) {
        Bitmap avatarBitmap = ImageLoader.processAvatarBitmap(resource);
        binding.avatarImage.setImageBitmap(avatarBitmap);
    }

    private void setBackgroundBitmap(Bitmap resource) {
        Bitmap backgroundBitmap = ImageLoader.processBackgroundBitmap(resource);
        binding.backgroundImage.setImageBitmap(backgroundBitmap);
    }

}
