/*
 * Runs a birthday picker. Its commands change two visibility fields and a full-date flag, and
 * confirm or cancel is passed to the view as one-shot events. No birthday value is computed or
 * saved here, and birthdayText and myInfo start empty. The visibility commands and the events work
 * independently, so a view must observe confirmEvent and cancelEvent to act on a choice.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.garvivan.forum.entity.mine.MyInfoBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumRepository;
import unnamed.VoidAction;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class EditBirthdayVM extends BaseViewModel<ForumRepository> {

  public class BirthdayEvents {
    public SingleLiveEvent cancelEvent = new SingleLiveEvent();
    public SingleLiveEvent confirmEvent = new SingleLiveEvent();
  }

  public BindingCommand cancelPickerCommand;
  public BirthdayEvents events;
  /**
   * Starts false. hidePickerCommand sets it false and hidePickerFullDateCommand sets it true, so
   * it records which hide command ran last.
   */
  public boolean isFullDateMode;
  public BindingCommand confirmPickerCommand;
  public BindingCommand showPickerCommand;
  public ObservableField<MyInfoBean> myInfo;
  public ObservableField<String> birthdayText;
  public ObservableField<Boolean> pickerVisible;
  public ObservableField<Boolean> isAgeVisible;
  public ObservableInt pickerVisibility;
  public BindingCommand hidePickerCommand;
  public BindingCommand hidePickerFullDateCommand;

  public EditBirthdayVM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
    myInfo = new ObservableField();
    pickerVisible = new ObservableField(Boolean.valueOf(true));
    isAgeVisible = new ObservableField(Boolean.valueOf(true));
    birthdayText = new ObservableField();
    // Starts at 8. showPickerCommand sets it to 0, and both hide commands set it back to 8.
    pickerVisibility = new ObservableInt(8);
    isFullDateMode = false;
    cancelPickerCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          // pickerVisible becomes false before cancelEvent fires, so observers already see the new
          // value.
          pickerVisible.set(Boolean.valueOf(false));
          notifyDateCanceled();
        }
      });
    confirmPickerCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          // Confirm sets pickerVisible back to true and then fires confirmEvent. pickerVisible and
          // pickerVisibility are separate fields, changed by different commands.
          pickerVisible.set(Boolean.valueOf(true));
          notifyDateConfirmed();
        }
      });
    showPickerCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          pickerVisibility.set(0);
        }
      });
    hidePickerCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          pickerVisibility.set(8);
          isFullDateMode = false;
        }
      });
    hidePickerFullDateCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
          pickerVisibility.set(8);
          isFullDateMode = true;
        }
      });
    events = new BirthdayEvents();
  }

  public void notifyDateConfirmed() {
    events.confirmEvent.call();
  }

  public void notifyDateCanceled() {
    events.cancelEvent.call();
  }
}
