/*
 * Runs the nickname editor: it fills the field from a MyInfoBean passed in the intent, shows a
 * hint and a live count out of 16, and filters input with CharacterFilter. When the view model's
 * name editor event fires, the entered name goes back as the activity result and the activity
 * finishes.
 */
package com.garvivan.forum.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MyInfoBean;
import com.garvivan.forum.viewmodel.mine.EditNameVM;

import unnamed.ActivityEditNameBinding;
import unnamed.CharacterFilter;
import unnamed.Logger;
import unnamed.MineViewModelFactory;

public class EditNameActivity extends BaseActivity<ActivityEditNameBinding, EditNameVM> {
    @Override
    public EditNameVM createViewModel(){
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(EditNameVM.class);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_edit_name;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.edit_name));
        String originalName = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO") != null) {
                MyInfoBean myInfo = (MyInfoBean) extras.getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO");
                viewModel.myInfo.set(myInfo);
                // The nickname stays "" when the extras lack the MyInfoBean.
                originalName = myInfo.nickname;
            }
        }
            Logger.log("originalName=====" + originalName);
        viewModel.nameInput.set(originalName);
        binding.tvHint.setText("请设置2-16个字符，不包括@<>/等无效字符哦");
        // Here the watcher is attached after nameInput is set, unlike the introduction screen.
        bindInputWatcher();
    }

    @Override
    public void initListeners() {
        viewModel.events.nameEditorEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The event value is not used; returnName reads the text straight from etName.
                returnName();
            }
        });
    }

    public void returnName(){
        Intent intent = new Intent();
        // An empty or null field is returned as "", so the caller never gets a null name.
        intent.putExtra("TAG_BACK_WITH_NAME", binding.etName.getText()==null || TextUtils.isEmpty(binding.etName.getText().toString())?"":binding.etName.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void bindInputWatcher() {
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Shows the current length out of 16, so a 5-character name reads "5/16".
                binding.tvCount.setText(editable.length() +"/16");

            }
        });
        // This replaces every filter already on etName with CharacterFilter alone.
        binding.etName.setFilters(new InputFilter[]{new CharacterFilter()});
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }
}
