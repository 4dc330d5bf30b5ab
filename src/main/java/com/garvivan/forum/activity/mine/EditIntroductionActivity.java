/*
 * Runs the introduction editor: it fills the input from a MyInfoBean passed in the intent, shows a
 * live character count out of 100, and restricts input with CharacterFilter. When the view model's
 * editor event fires, the current text goes back as the activity result and the screen closes.
 */
package com.garvivan.forum.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MyInfoBean;
import com.garvivan.forum.viewmodel.mine.EditIntroductionVM;

import unnamed.CharacterFilter;
import unnamed.EditIntroductionBinding;
import unnamed.Logger;
import unnamed.MineViewModelFactory;

public class EditIntroductionActivity
        extends BaseActivity<EditIntroductionBinding, EditIntroductionVM> {
    @Override
    public EditIntroductionVM createViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(EditIntroductionVM.class);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_edit_introduction;
    }

    @Override
    public void initView() {
        // The watcher is attached before the view model receives the original text, so the counter
        // is already in place when that text is set.
        bindInputWatcher();
        String originalIntroduction = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO") != null) {
                MyInfoBean myInfo = (MyInfoBean) extras.getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO");
                viewModel.myInfo.set(myInfo);
                // The introduction stays "" when the intent carries no MyInfoBean.
                originalIntroduction = myInfo.introduction;
            }
        }
        Logger.log("originalIntroduction=====" + originalIntroduction);
        viewModel.introductionText.set(originalIntroduction);
    }

    @Override
    public void initListeners() {
        // Any value from the editor event ends the screen; the event's string is ignored and the
        // text is read from the field.
        viewModel.events.editorEvent.observe(this, s -> onIntroductionUpdated(s));
    }

    private void onIntroductionUpdated(String s) {
        returnIntroduction();
    }

    public void returnIntroduction() {
        Intent intent = new Intent();
        // A null or empty field returns "" rather than null, so the caller always gets a string.
        intent.putExtra("TAG_BACK_WITH_INTRODUCTION",
                binding.etIntroduction.getText() == null
                        || TextUtils.isEmpty(binding.etIntroduction.getText().toString())
                        ? "" : binding.etIntroduction.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void bindInputWatcher() {
        binding.etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the characters in the editable field, so "abc" shows "3/100".
                binding.tvCount.setText(editable.length() + "/100");
            }
        });
        // setFilters replaces the whole filter array, so any filters set earlier on the field are
        // dropped and CharacterFilter is the only one left.
        binding.etIntroduction.setFilters(new InputFilter[]{new CharacterFilter()});
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }
}
