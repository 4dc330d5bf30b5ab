/*
 * Holds the profile and an introduction text field. The open-editor command fires editorEvent with
 * no value, and the save command closes the screen. No request is sent from this class.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.MyInfoBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumRepository;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class EditIntroductionVM extends BaseViewModel<ForumRepository> {

  // 内嵌类，用于管理与简介编辑相关的UI交互事件
  public class EditIntroductionEvents {
    /** 用户点击编辑时触发的事件 */
    public SingleLiveEvent<String> editorEvent = new SingleLiveEvent();
  }

  public ObservableField<MyInfoBean> myInfo = new ObservableField();
  public EditIntroductionEvents events = new EditIntroductionEvents();
  public ObservableField<String> introductionText = new ObservableField();
  public BindingCommand saveCommand = new BindingCommand(() -> onSaveClick());
  /**
   * The lambda runs only when the bound view invokes the command, so the instance method is never
   * called during construction.
   */
  public BindingCommand openEditorCommand = new BindingCommand(() -> onEditorClick());

  public EditIntroductionVM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
  }

  /**
   * Saving calls finish() only. introductionText is not read here.
   */
  private void onSaveClick() {
    finish();
  }

  private void onEditorClick() {
    openIntroductionEditor();
  }

  public void openIntroductionEditor() {
    // The event is sent with call(), which passes no argument even though editorEvent is typed
    // String.
    events.editorEvent.call();
  }
}
