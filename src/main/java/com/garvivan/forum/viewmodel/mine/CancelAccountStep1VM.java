/*
 * Holds an agree-checkbox value, which starts false, and a next command that opens
 * CancelAccountStep2Activity.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.mine.CancelAccountStep2Activity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumRepository;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;

public class CancelAccountStep1VM extends BaseViewModel<ForumRepository> {

  public ObservableField<Boolean> agreeChecked;
  public BindingCommand nextCommand;

  public CancelAccountStep1VM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
    agreeChecked = new ObservableField(Boolean.valueOf(false));
    // Navigation happens whatever value agreeChecked holds, because the command never reads it.
    nextCommand = new BindingCommand(() -> openStep2());
  }

  private void openStep2() {
    startActivity(CancelAccountStep2Activity.class);
  }
}
