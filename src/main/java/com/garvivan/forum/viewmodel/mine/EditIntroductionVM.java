package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.MyInfoBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumRepository;
import androidx.databinding.ObservableField;
import unnamed.lr3;
import unnamed.zr3;

/**
 * Introduction editor. All fields are set at declaration, which runs right after the base
 * constructor, so the constructor body never sees them null.
 */
public class EditIntroductionVM extends BaseViewModel<ForumRepository> {

  // 内嵌类，用于管理与简介编辑相关的UI交互事件
  public class EditIntroductionEvents {
    /** 用户点击编辑时触发的事件 */
    public zr3<String> editorEvent = new zr3();
  }

  public ObservableField<MyInfoBean> myInfo = new ObservableField();
  public EditIntroductionEvents events = new EditIntroductionEvents();
  public ObservableField<String> introductionText = new ObservableField();
  public lr3 saveCommand = new lr3(() -> onSaveClick());
  public lr3 openEditorCommand = new lr3(() -> onEditorClick());

  public EditIntroductionVM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
  }

  /**
   * Saving calls g() only. introductionText is not read here.
   */
  private void onSaveClick() {
    g();
  }

  private void onEditorClick() {
    openIntroductionEditor();
  }

  public void openIntroductionEditor() {
    events.editorEvent.b();
  }
}
