/*
 * Lets the user choose male or female and toggle whether gender is shown, starting from the
 * profile bean passed in the intent. maleSelected drives the two check icons, and femaleSelected
 * holds the show-switch state. Leaving by back returns the chosen label and the switch state to
 * the caller.
 */
package com.garvivan.forum.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MyInfoBean;
import com.garvivan.forum.viewmodel.mine.EditSexVM;

import unnamed.EditSexBinding;
import unnamed.Logger;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class EditSexActivity extends BaseActivity<EditSexBinding, EditSexVM> {

    private void onGenderChanged(Object unused) {
        updateGenderIcons();
    }

    private void onGenderShowChanged(Object unused) {
        updateGenderIcons();
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.mine_sex_text));//初始化标题栏
        // With no bean in the intent, the original value stays empty, which selects male below.
        String originalSex = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO") != null) {

                MyInfoBean myInfo = (MyInfoBean) extras.getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO");
                viewModel.sexValue.set(myInfo.gender);
                // femaleSelected is loaded from the show flag, and the switch is bound to it in
                // bindShowSwitch.
                viewModel.femaleSelected.set(myInfo.genderShowFlag);
                Logger.d("isChecked=====" + myInfo.genderShowFlag);
                viewModel.userInfo.set(myInfo);
                originalSex = myInfo.gender;
            }
        }
        Logger.d("originalSex=====" + originalSex);
        // Only "0" selects female; any other value, including empty, selects male.
        if (TextUtils.equals("0", originalSex)) {
            viewModel.maleSelected.set(false);
        } else {
            viewModel.maleSelected.set(true);
        }
        updateGenderIcons();
        bindShowSwitch();
    }

    /**
     * Back always saves, so the caller receives RESULT_OK even when nothing changed.
     */
    @Override
    public void onBackPressed() {
        saveAndFinish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_sex;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public EditSexVM createViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(EditSexVM.class);
    }

    @Override
    public void initListeners() {
        // Both events only redraw the check icons from maleSelected.
        viewModel.events.dismissEvent.observe(this, this::onGenderChanged);
        viewModel.events.showEvent.observe(this, this::onGenderShowChanged);
    }

    public void saveAndFinish() {
        Intent intent = new Intent();
        // The label is sent instead of a code; the receiving screen compares it with the male
        // label to rebuild the code.
        intent.putExtra("TAG_BACK_WITH_SEX", StringUtils.getString(viewModel.maleSelected.get() ? R.string.edit_sex_male : R.string.edit_sex_female));
        Logger.d("viewModel.isShowSex=" + viewModel.femaleSelected);
        intent.putExtra("TAG_BACK_WITH_SEX_IS_SHOW", viewModel.femaleSelected.get());
        setResult(RESULT_OK, intent);
        finish();
    }


    public void updateGenderIcons() {
        if (viewModel.maleSelected.get()) {
            binding.maleIcon.setImageResource(R.drawable.store_cart_checkbox_selected);
            binding.femaleIcon.setImageDrawable(null);
        } else {
            binding.femaleIcon.setImageResource(R.drawable.store_cart_checkbox_selected);
            binding.maleIcon.setImageDrawable(null);
        }
    }

    public void bindShowSwitch() {
        Logger.d("isChecked=====" + viewModel.femaleSelected.get());
        // The switch is set before the listener is attached, so the initial state does not pass
        // through the listener.
        binding.showSwitch.setChecked(viewModel.femaleSelected.get());
        binding.showSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.d("isChecked=====" + isChecked);
                viewModel.femaleSelected.set(isChecked);
            }
        });
    }

}
