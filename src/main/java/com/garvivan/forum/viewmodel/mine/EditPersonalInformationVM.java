/*
 * loadMyInfo fills myInfo and fires infoLoadedEvent. Each edit command fires its own event so the
 * view can open an editor or a media picker, and picked media come back through setAvatarMedia or
 * setBackgroundMedia. uploadImage sends one file to Qiniu under a key built from the user id and
 * the time, and reports progress and the result URL as events. submitMyInfo reads avatarUrl or
 * backgroundUrl, as isBackgroundUpdate selects, so that field must already hold the uploaded URL
 * when it runs. Area data is loaded each time the view model is built.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.entity.mine.MyInfoBean;
import com.garvivan.forum.entity.mine.UserBodyBean;
import com.garvivan.forum.entity.topic.QiNiuUploadResultBean;
import com.qiniu.android.storage.UploadOptions;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppPreferences;
import unnamed.AreaRepository;
import unnamed.ForumRepository;
import unnamed.Logger;
import unnamed.QiniuUploader;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.UploadCallback;
import unnamed.VoidAction;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

/**
 * Personal info screen. It loads MyInfoBean, uploads avatar or background images (QiniuUploader, to the server), and
 * sends the whole profile back in one update.
 */
public class EditPersonalInformationVM extends BaseViewModel<ForumRepository> {
  /**
   * One-shot events for the view. Most carry no value and fire through call(), while
   * progressEvent, uploadResultEvent and backgroundPickEvent are typed.
   */
  public class PersonalInfoEvents {

    public SingleLiveEvent areaEditEvent = new SingleLiveEvent();
    public SingleLiveEvent genderEditEvent = new SingleLiveEvent();
    public SingleLiveEvent birthdayEditEvent = new SingleLiveEvent();
    public SingleLiveEvent avatarPickEvent = new SingleLiveEvent();
    public SingleLiveEvent<Boolean> backgroundPickEvent = new SingleLiveEvent();
    public SingleLiveEvent infoLoadedEvent = new SingleLiveEvent();
    public SingleLiveEvent introductionEditEvent = new SingleLiveEvent();
    public SingleLiveEvent nicknameEditEvent = new SingleLiveEvent();
    public SingleLiveEvent<Integer> progressEvent = new SingleLiveEvent();
    public SingleLiveEvent<QiNiuUploadResultBean> uploadResultEvent = new SingleLiveEvent();
  }

  /**
   * Read by submitMyInfo when isBackgroundUpdate is false; nothing in this class sets it.
   */
  public ObservableField<String> avatarUrl;
  public ObservableList<LocalMedia> avatarMedia;
  /**
   * Read by submitMyInfo when isBackgroundUpdate is true; this class does not set it either.
   */
  public ObservableField<String> backgroundUrl;
  public ObservableList<LocalMedia> backgroundMedia;
  public ObservableField<MyInfoBean> myInfo;

  public BindingCommand editAreaCommand;
  public BindingCommand editAvatarCommand;
  public BindingCommand editBackgroundCommand;
  public BindingCommand editBirthdayCommand;
  public BindingCommand editGenderCommand;
  public BindingCommand editIntroductionCommand;
  public BindingCommand editNicknameCommand;
  public PersonalInfoEvents events;
  /**
   * Selects the image that submitMyInfo replaces: true takes backgroundUrl, and false, the
   * default, takes avatarUrl. Only the caller changes it.
   */
  public boolean isBackgroundUpdate = false;



  public EditPersonalInformationVM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
    myInfo = new ObservableField();
    avatarMedia = new ObservableArrayList();
    backgroundMedia = new ObservableArrayList();
    backgroundUrl = new ObservableField();
    avatarUrl = new ObservableField();
    editNicknameCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          openNicknameEditor();
        }
      });

    editIntroductionCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          openIntroductionEditor();
        }
      });
    editBirthdayCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          openBirthdayEditor();
        }
      });
    editAreaCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          openAreaEditor();
        }
      });
    editGenderCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          openGenderEditor();
        }
      });
    editAvatarCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          openAvatarPicker();
        }
      });

    editBackgroundCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          openBackgroundPicker();
        }
      });
    events = new PersonalInfoEvents();
    // Both area loads receive the application context and run on every construction, before any
    // command can fire.
    AreaRepository.loadWorldStates(application.getApplicationContext());
    AreaRepository.loadProvinces(application.getApplicationContext());
  }

  /**
   * On success, the result URL is the one the server answered for the stored file. A failed
   * upload shows a toast and sends no result event.
   */
  private void onUploadComplete(String filePath, boolean isVideo, String resultUrl) {
    QiNiuUploadResultBean bean = new QiNiuUploadResultBean(filePath, resultUrl, isVideo);
    Logger.d("uploadImageAndVideo bean=" + bean.uploadFilePath + ", result=" + bean.uploadResultFilePath);
    // setValue is used here, so this callback must run on the main thread.
    events.uploadResultEvent.setValue(bean);
  }

  private void onUploadProgress(String key, double percent) {
    // Multiplies the fraction by 1000 and truncates toward zero, so 0.4567 becomes 456.7 and then
    // 456.
    events.progressEvent.setValue(Integer.valueOf(Double.valueOf(percent * 1000.).intValue()));
  }

  public void openGenderEditor() {
    events.genderEditEvent.call();
  }

  public void openBirthdayEditor() {
    events.birthdayEditEvent.call();
  }

  public void openNicknameEditor() {
    events.nicknameEditEvent.call();
  }

  public void openIntroductionEditor() {
    events.introductionEditEvent.call();
  }

  public void openAreaEditor() {
    events.areaEditEvent.call();
  }

  public void submitMyInfo() {
    // No request is sent until loadMyInfo has set myInfo.
    if (myInfo.get() == null) {
      return;
    }
    // Every field is copied from the loaded profile, so the update sends the full profile and not
    // only the changed image.
    UserBodyBean body = new UserBodyBean();
    body.id = myInfo.get().id;
    body.nickname = myInfo.get().nickname;
    body.introduction = myInfo.get().introduction;
    body.avatar = myInfo.get().avatar;
    body.backgroundImg = myInfo.get().backgroundImg;
    body.birthday = myInfo.get().birthday;
    body.birthdayShowType = myInfo.get().birthdayShowType;
    body.birthdayShowFlag = myInfo.get().birthdayShowFlag;

    body.gender = myInfo.get().gender;
    body.genderShowFlag = myInfo.get().genderShowFlag;

    body.countryOrRegion = myInfo.get().countryOrRegion;
    body.province = myInfo.get().province;
    body.district = myInfo.get().district;
    body.city = myInfo.get().city;
    body.areaShowFlag = myInfo.get().areaShowFlag;

    // Only one image is replaced per call. With isBackgroundUpdate true, backgroundImg becomes
    // backgroundUrl and avatar keeps myInfo's value. With false, avatar becomes avatarUrl, even if
    // that field is null.
    if (isBackgroundUpdate) {
      body.backgroundImg = backgroundUrl.get();
    } else {
      body.avatar = avatarUrl.get();
    }
    // On success only an EventBus message tagged TAG_TO_UPDATE_PERSONAL_INFO is posted, and myInfo
    // stays as it was. A failure logs and shows a toast.
    model.updateUserInfo(body).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).doOnSubscribe(this).subscribe(new ResponseObserver<MyInfoBean>() {
        @Override
        public void onFailure(Throwable throwable) {
          Logger.d("updateMyInfo 更新图片信息失败");
          ToastUtils.showShort("更新失败");
        }

        @Override
        public void onSuccess(MyInfoBean info) {
          Logger.d("updateMyInfo onSuccessResult backgroundImg=" + info.backgroundImg + ", headerImg=" + info.avatar);
          EventBus.getDefault().send("", "TAG_TO_UPDATE_PERSONAL_INFO");
        }
      });
  }

  public void uploadImage(String path, boolean isVideo) {

    // path must contain a dot; otherwise lastIndexOf returns -1 and substring(-1) throws. For
    // /a/b/photo.jpg the suffix is .jpg.
    String suffix = path.substring(path.lastIndexOf("."));
    // Qiniu options: no extra params, no MIME type, no CRC check, progress sent to
    // onUploadProgress, and a cancellation signal that always returns false, so the upload is
    // never cancelled.
    UploadOptions options = new UploadOptions(null,
      null,
      false,
      (key, percent) -> onUploadProgress(key, percent),
      () -> false);

    // The key joins the stored user id, the current time in milliseconds and the suffix, giving
    // the form userId_millis.jpg.
    String fileKey = AppPreferences.getUserId() + "_" + System.currentTimeMillis() + suffix;
    Logger.d("fileKey===" + fileKey);
    // isVideo plays no part in the upload; it only travels into the result bean through
    // onUploadComplete.
    QiniuUploader.getInstance().upload(path, fileKey, options, new UploadCallback() {
        @Override
        public void onSuccess(String url) {
          onUploadComplete(path, isVideo, url);
        }

        @Override
        public void onFailure() {
          Logger.d("upload failed: " + fileKey);
          ToastUtils.showShort("上传失败");
        }
      });
  }

  /**
   * mediaList must not be null, because the loop dereferences it. A non-empty list replaces the
   * old contents, while an empty list leaves them unchanged.
   */
  public void setBackgroundMedia(List<LocalMedia> mediaList) {
    if (CollectionUtils.isNotEmpty(mediaList)) {
      backgroundMedia.clear();
    }

    for (LocalMedia media : mediaList) {
      backgroundMedia.add(media);
    }
  }

  /**
   * Follows the same rule as setBackgroundMedia, applied to avatarMedia.
   */
  public void setAvatarMedia(List<LocalMedia> mediaList) {
    if (CollectionUtils.isNotEmpty(mediaList)) {
      avatarMedia.clear();
    }

    for (LocalMedia media : mediaList) {
      avatarMedia.add(media);
    }
  }

  public void openAvatarPicker() {
    events.avatarPickEvent.call();
  }

  public void openBackgroundPicker() {
    events.backgroundPickEvent.call();
  }

  public void loadMyInfo() {
    // A failure is silent and leaves myInfo unchanged. On success myInfo is set before
    // infoLoadedEvent fires, so observers read the new profile.
    model.getMyInfo().compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).doOnSubscribe(this).subscribe(new ResponseObserver<MyInfoBean>() {
        @Override
        public void onFailure(Throwable throwable) {
        }

        @Override
        public void onSuccess(MyInfoBean info) {
          Logger.d("getMyInfo state=" + info.countryOrRegion + ", " + info.province + ", city=" + info.city + ", introduction=" + info.introduction + ", avatar=" + info.avatar + ", backgroundImg=" + info.backgroundImg);
          myInfo.set(info);
          notifyInfoLoaded();
        }
      });
  }

  public void notifyInfoLoaded() {
    events.infoLoadedEvent.call();
  }

  public void loadUserId() {
    // Calls setMessageNotify(false) and stores the returned string as the user id only when it is
    // non-empty. A null or empty result keeps the current id.
    model.setMessageNotify(false).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
        @Override
        public void onFailure(Throwable throwable) {
        }

        @Override
        public void onSuccess(String result) {
          if (!StringUtils.isEmpty(result)) {
            AppPreferences.setUserId(result);
          }
        }
      });
  }
}
