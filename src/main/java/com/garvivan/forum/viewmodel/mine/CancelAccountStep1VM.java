package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.mine.CancelAccountStep2Activity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumRepository;
import unnamed.kc;
import unnamed.lr3;

/**
 * First cancellation step. agreeChecked starts false, and nextCommand opens step two without
 * reading it.
 */
public class CancelAccountStep1VM extends BaseViewModel<ForumRepository> {

  public kc<Boolean> agreeChecked;
  public lr3 nextCommand;

  public CancelAccountStep1VM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
    agreeChecked = new kc(Boolean.valueOf(false));
    nextCommand = new lr3(() -> openStep2());
  }

  private void openStep2() {
    startActivity(CancelAccountStep2Activity.class);
  }
}
