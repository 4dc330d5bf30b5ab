/*
 * Shows a paged list of fans, either for the current user or, when the intent carries a user id,
 * for that user. initView applies the intent extra before the first loadFansPage(true) so that the
 * request uses the target id and the matching title. Clicking an item delivers a GameCircleItemVM
 * that opens a confirm dialog, and its confirm button calls toggleFollow. The other view model
 * events stop the refresh and load-more animations of fansList and switch its load-more on or off.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.MyFansVM;

import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.GameCircleItemVM;
import unnamed.BaseFragmentMyFansBinding;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class MyFansActivity extends BaseActivity<BaseFragmentMyFansBinding, MyFansVM> {

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        setTitleText(StringUtils.getString(R.string.my_fans));
        // Runs before loadFansPage so that the first page is requested for the user from the
        // intent.
        applyFansUserFromIntent();
        viewModel.loadFansPage(true);
    }

    /**
     * Cancel only dismisses the dialog; confirm passes the clicked item to toggleFollow and does
     * not close the dialog in this code.
     */
    public void showRemoveFanDialog(GameCircleItemVM attentionItemVM) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleText(getString(R.string.confirm_do_not_attention));
        dialog.setContentText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setOnDialogClickListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismissDialog();
            }

            @Override
            public void onConfirm() {
                viewModel.toggleFollow(attentionItemVM);
            }
        });
        dialog.showDialog();
    }

    public void applyFansUserFromIntent() {
        // Without the extra, targetUserId stays unchanged and the title remains the my_fans
        // string.
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_FANS_WITH_USER_ID")) {
            String userId = getIntent().getStringExtra("TAG_TO_FANS_WITH_USER_ID");
            viewModel.targetUserId.set(userId);
            setTitleText(StringUtils.getString(R.string.personal_fans));
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_fans;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public MyFansVM createViewModel() {
        return new ViewModelProvider(this, MineViewModelFactory.getInstance(getApplication())).get(MyFansVM.class);
    }

    @Override
    public void initListeners() {
        viewModel.uiEvents.itemClick.observe(this, this::handleFansEvent);
        // Events are paired crosswise: loadMoreFinished ends the pull-to-refresh and
        // refreshFinished ends the load-more, and payloads are ignored in both cases.
        viewModel.uiEvents.loadMoreFinished.observe(this, this::finishFansRefresh);
        viewModel.uiEvents.refreshFinished.observe(this, this::finishFansLoadMore);
        // Each posted Boolean turns load-more at the bottom of fansList on or off.
        viewModel.uiEvents.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.fansList.setEnableLoadmore(aBoolean);
            }
        });
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    private void handleFansEvent(GameCircleItemVM event) {
        showRemoveFanDialog(event);
    }

    private void finishFansRefresh(Object event) {
        binding.fansList.finishRefreshing();
    }

    private void finishFansLoadMore(Object event) {
        binding.fansList.finishLoadmore();
    }
}
