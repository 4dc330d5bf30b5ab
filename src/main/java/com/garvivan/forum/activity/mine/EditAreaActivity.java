/*
 * Edits the user's area and whether it is shown. initView reads a MyInfoBean from the launching
 * intent, fills the area text and the show-area switch, and keeps the codes and flag in the view
 * model. A finishEvent opens SelectAreaActivity through activityLauncher, and the pick comes back
 * to onAreaResult via getActivityResultContract. Back returns RESULT_OK with the current text,
 * area code and show flag, then finishes.
 */
package com.garvivan.forum.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MyInfoBean;
import com.garvivan.forum.viewmodel.mine.EditAreaVM;

import unnamed.AreaRepository;
import unnamed.EditAreaBinding;
import unnamed.Logger;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;
import androidx.activity.result.ActivityResultCallback;

public class EditAreaActivity extends BaseActivity<EditAreaBinding, EditAreaVM> {

    /**
     * Only a RESULT_OK with data is applied. A non-empty code replaces viewModel.city, and a
     * non-empty name replaces both the input text and viewModel.province, so an empty field keeps
     * the old value.
     */
    private void onAreaResult(ActivityResult result) {
        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            Bundle bundle = result.getData().getExtras();
            String areaName = bundle.getString("TAG_BACK_WITH_AREA");
            String areaCode = bundle.getString("TAG_BACK_WITH_AREA_CODE");
            if (!TextUtils.isEmpty(areaCode)) {
                viewModel.city.set(areaCode);
            }
            Logger.log("result=== 回来了，back name=" + areaName + ", code=" + areaCode);
            if (!TextUtils.isEmpty(areaName)) {
                binding.areaInput.setText(areaName);
                viewModel.province.set(areaName);
            }
        } else {
            Logger.log("地区设置失败，继续使用之前地区");
        }
    }

    /**
     * Supplies onAreaResult as the result callback for launches made through activityLauncher, as
     * openSelectArea does.
     */
    @Override
    public ActivityResultCallback<ActivityResult> getActivityResultContract() {
        return this::onAreaResult;
    }

    private void onSelectAreaEvent(Object o) {
        openSelectArea();
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleView;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.edit_area));

        initAreaFromIntent();
        initShowAreaSwitch();
    }

    /**
     * Extras are written only if the input text is non-null, and the code and flag are each added
     * only when set. The result is RESULT_OK in every case, even with no extras.
     */
    public void saveAndFinish() {
        Intent intent = new Intent();
        if (binding.areaInput.getText() != null) {
            intent.putExtra("TAG_BACK_WITH_AREA_INFO", binding.areaInput.getText().toString());
            if (viewModel.city.get() != null) {
                intent.putExtra("TAG_BACK_WITH_AREA_CODE", viewModel.city.get());
            }
            if (viewModel.isSaveEnabled.get() != null) {
                intent.putExtra("TAG_BACK_WITH_AREA_IS_SHOW_AREA", viewModel.isSaveEnabled.get());
            }
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void initAreaFromIntent() {
        // Stays empty when the intent carries no MyInfoBean, so viewModel.city is then set to an
        // empty string.
        String originalArea = "";
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO") != null) {
            MyInfoBean myInfoBean = (MyInfoBean) getIntent().getExtras().getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO");
            viewModel.myInfo.set(myInfoBean);
            viewModel.isSaveEnabled.set(myInfoBean.areaShowFlag);
            // Joins the raw stored values with spaces; for example, A, B and C give "A B C". This
            // string goes into viewModel.city, not into the text field.
            originalArea = myInfoBean.countryOrRegion + " " +
                    myInfoBean.province + " " + myInfoBean.city;
        }
        Logger.log("originalArea=====" + originalArea);
        Logger.log("viewModel.isShowArea=====" + viewModel.isSaveEnabled.get());

        viewModel.city.set(originalArea);

        // Each part becomes a display name through AreaRepository, or stays empty when there is no
        // info or the field is null. The three names joined with spaces replace the text field's
        // content.
        String country = viewModel.myInfo.get() == null ?
                "" : viewModel.myInfo.get().countryOrRegion != null ?
                AreaRepository.getWorldStateName(viewModel.myInfo.get().countryOrRegion) :
                "";

        String province = viewModel.myInfo.get() == null ?
                "" : viewModel.myInfo.get().province != null ?
                AreaRepository.getProvinceName(viewModel.myInfo.get().province) :
                "";

        String city = viewModel.myInfo.get() == null ?
                "" : viewModel.myInfo.get().city != null ?
                AreaRepository.findChildAreaName(viewModel.myInfo.get().city) :
                "";

        Logger.log("originalArea=====" + country + " " + province  + " " + city);
        binding.areaInput.setText(country + " " + province  + " " + city);
    }

    public void initShowAreaSwitch() {
        // The switch starts from the view model flag, taken from areaShowFlag when the intent
        // carried info; each toggle writes back to isSaveEnabled, which saveAndFinish reports.
        binding.showAreaSwitch.setChecked(viewModel.isSaveEnabled.get());
        binding.showAreaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Logger.log("isChecked=====" + isChecked);
                viewModel.isSaveEnabled.set(isChecked);
            }
        });
    }

    @Override
    public EditAreaVM createViewModel() {
        MineViewModelFactory factory= MineViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, factory).get(EditAreaVM.class);
    }

    @Override
    public void initListeners() {
        // Here finishEvent opens the area picker; it does not close the screen.
        viewModel.events.finishEvent.observe(this, this::onSelectAreaEvent);
    }

    public void openSelectArea() {
        Intent intent = new Intent(EditAreaActivity.this, SelectAreaActivity.class);
        activityLauncher.launch(intent);
    }


    /**
     * Back goes through saveAndFinish, so the caller always receives the edited values.
     */
    @Override
    public void onBackPressed() {
        saveAndFinish();
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override public int getViewModelId() {return BR.vm;}
    @Override public int getLayoutId(Bundle savedInstanceState) { return R.layout.activity_edit_area; }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }
}
