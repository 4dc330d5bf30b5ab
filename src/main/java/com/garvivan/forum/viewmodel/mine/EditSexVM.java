/*
 * Records the choice made in a two-option sex picker: each command sets maleSelected and a string
 * code in sexValue, then fires a single-shot event that the view observes to show or dismiss a
 * dialog.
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

/**
 * @Description Edit sex ViewModel.
 */
public class EditSexVM extends BaseViewModel<ForumRepository> {

    public ObservableField<Boolean> maleSelected = new ObservableField<>(true);

    public ObservableField<Boolean> femaleSelected = new ObservableField<>(true);

    public ObservableField<String> sexValue = new ObservableField<>();

    public ObservableField<MyInfoBean> userInfo = new ObservableField<>();

    public BindingCommand maleCommand = new BindingCommand<>(this::selectMale);

    public BindingCommand femaleCommand = new BindingCommand<>(this::selectFemale);

    public EditSexEvents events = new EditSexEvents();

    public EditSexVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    /**
     * Choosing female stores "0" and fires showEvent, while choosing male stores "1" and fires
     * dismissEvent, so the two choices raise opposite dialog events.
     */
    private void selectFemale() {
        maleSelected.set(false);
        sexValue.set("0");
        showDialog();
    }

    private void selectMale() {
        maleSelected.set(true);
        sexValue.set("1");
        dismissDialog();
    }

    public void showDialog() {
        events.showEvent.call();
    }

    public void dismissDialog() {
        events.dismissEvent.call();
    }


    /**
     * Inner class holding the two dialog events; calling call() on either fires it with no value.
     */
    public class EditSexEvents {

        public SingleLiveEvent dismissEvent = new SingleLiveEvent<>();

        public SingleLiveEvent showEvent = new SingleLiveEvent<>();
    }

}
