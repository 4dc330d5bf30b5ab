/*
 * Lists games related to one game detail and starts a download after storage permissions are
 * granted. initView pads the container below the status bar, reads the serialized GameDetailBean
 * from the intent extras, and passes its related recommendation list to the view model. It then
 * registers the view model for bus events. A change in the view model's game item data triggers
 * the permission request, which leads to either a download request or a storage alert. On destroy
 * the activity unregisters from DownloadManager under its class name before calling
 * super.onDestroy.
 */
package com.garvivan.forum.activity.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.viewmodel.game.GameRelatedRecommendVM;

import java.util.ArrayList;

import unnamed.AlertDialogInfo;
import unnamed.DownloadManager;
import unnamed.GameRelatedRecommendBinding;
import unnamed.RxPermissions;
import unnamed.TitleBar;
import unnamed.ViewModelFactory;

public class GameRelatedRecommendActivity extends BaseActivity<GameRelatedRecommendBinding, GameRelatedRecommendVM> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_related_recommend;
    }

    @Override
    public int getViewModelId() {
        return  4;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        binding.container.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        setTitleText(getString(R.string.related_recommend));
        Bundle bundle = getIntent().getExtras();
        // Each level is checked in turn: missing extras, a missing or null bean, or a null list
        // each skip the hand-off, but registerBusEvents below still runs.
        if (bundle != null && bundle.containsKey("TAG_TO_GAME_RELATED_WITH_GAME_RELATED")&&
                bundle.getSerializable("TAG_TO_GAME_RELATED_WITH_GAME_RELATED") != null) {
            GameDetailBean bean = (GameDetailBean) bundle.getSerializable("TAG_TO_GAME_RELATED_WITH_GAME_RELATED");
            if(bean != null){
                ArrayList<GameDetailBean.RelatedRecommendListBean> relatedRecommendList = bean.relatedRecommendList;
                if(relatedRecommendList != null){
                    viewModel.addRelatedItems(relatedRecommendList);
                }
            }
        }
        viewModel.registerBusEvents();
    }

    @Override
    public GameRelatedRecommendVM createViewModel() {
        ViewModelFactory mFactory = ViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this,mFactory).get(GameRelatedRecommendVM.class);
    }

    @Override
    public void initListeners() {
        // The observed item is not read; each new value starts a fresh permission request.
        viewModel.gameItemHolder.gameItemData.observe(this, this::onRelatedChanged);
    }

    private void onRelatedChanged(MyGameItemBean itemBean) {
        requestStoragePermission();
    }

    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).
                subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Boolean grand) throws Exception {
        // When grand is true the view model requests the download; when it is false the storage
        // alert dialog is shown instead.
        if (grand) {
            viewModel.requestDownload();
        } else {
            showAlertDialog(AlertDialogInfo.STORAGE);
        }
    }

    @Override
    public void onDestroy() {
        DownloadManager.getInstance().unregister(GameRelatedRecommendActivity.class.getName());
        super.onDestroy();
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
}
