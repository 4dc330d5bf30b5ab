/*
 * Holds the profile being edited plus province and city fields. Confirming only fires finishEvent
 * for the view to handle, and no request is sent from here.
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

public class EditAreaVM extends BaseViewModel<ForumRepository> {

  public class EditAreaEvents {
    public SingleLiveEvent finishEvent;

    /**
     * Two extra SingleLiveEvent objects are built without being stored. Only finishEvent is kept
     * and exposed.
     */
    public EditAreaEvents() {
      new SingleLiveEvent();
      new SingleLiveEvent();
      finishEvent = new SingleLiveEvent();
    }
  }

  public BindingCommand confirmCommand;
  public EditAreaEvents events;

  public ObservableField<Boolean> isSaveEnabled;
  public ObservableField<MyInfoBean> myInfo;
  public ObservableField<String> city;
  public ObservableField<String> province;

  public EditAreaVM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
    myInfo = new ObservableField();
    province = new ObservableField();
    city = new ObservableField();
    // Saving starts enabled, and nothing in this class turns it off.
    isSaveEnabled = new ObservableField(Boolean.valueOf(true));
    confirmCommand = new BindingCommand(() -> onConfirmClick());
    events = new EditAreaEvents();
  }

  private void onConfirmClick() {
    // The command path and a direct call to finishEditing both end in the same finishEvent.
    finishEditing();
  }

  public void finishEditing() {
    events.finishEvent.call();
  }
}
