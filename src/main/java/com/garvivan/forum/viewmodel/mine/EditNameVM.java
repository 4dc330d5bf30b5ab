/*
 * Holds the profile and a nameInput field for editing a name. clearCommand empties nameInput,
 * openNameEditorCommand fires nameEditorEvent for the view, and saveCommand closes the screen. No
 * request is sent here.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.MyInfoBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumRepository;
import unnamed.VoidAction;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class EditNameVM extends BaseViewModel<ForumRepository> {

  // 内嵌类，用于管理与名称编辑相关的UI交互事件
  public class EditNameEvents {
    /** 用户点击编辑时触发的事件 */
    public SingleLiveEvent<String> nameEditorEvent = new SingleLiveEvent();
  }

  public ObservableField<MyInfoBean> myInfo = new ObservableField();
  public ObservableField<String> nameInput = new ObservableField();
  public EditNameEvents events = new EditNameEvents();
  public BindingCommand saveCommand = new BindingCommand(() -> onSaveClick());
  /**
   * The anonymous VoidAction and the lambdas beside it behave the same way: each only forwards to
   * a method.
   */
  public BindingCommand openNameEditorCommand = new BindingCommand(new VoidAction() {
    @Override
    public void call() {
      openNameEditor();
    }
  });
  /**
   * Clearing sets a zero-length string, not null, so bindings on nameInput keep a non-null value.
   */
  public BindingCommand clearCommand = new BindingCommand(() -> clearName());

  public EditNameVM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
  }

  /**
   * Saving calls finish() only. nameInput is not read here.
   */
  private void onSaveClick() {
    finish();
  }

  private void clearName() {
    nameInput.set("");
  }

  // 通过事件通知UI层打开名称编辑器
  public void openNameEditor() {
    // Fired with call(), so the String-typed event carries no argument.
    events.nameEditorEvent.call();
  }
}
