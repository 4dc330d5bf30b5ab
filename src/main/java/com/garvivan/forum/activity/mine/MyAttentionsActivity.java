/*
 * Shows paged lists of followed users, either for the current user or, when the intent carries a
 * user id, for that user. initView applies the intent extra before initData and the first
 * loadFollowPage(true), so the target id and the title are set before anything loads. An item
 * click opens a confirm dialog whose confirm button passes that item to toggleFollow. The other
 * view model events stop the refresh and load-more animations of two lists, attentionList and
 * followingList, and switch load-more on or off for each list.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.MyAttentionsVM;

import unnamed.AttentionItemVM;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.MyAttentionsBinding;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class MyAttentionsActivity extends BaseActivity<MyAttentionsBinding, MyAttentionsVM> {

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        setTitleText(StringUtils.getString(R.string.my_attention));
        // Must run before initData and loadFollowPage so that they see the target user id from the
        // intent.
        applyAttentionUserFromIntent();
        viewModel.initData();
        viewModel.loadFollowPage(true);
    }

    /**
     * Cancel only dismisses the dialog; confirm passes the clicked item to toggleFollow, and the
     * dialog shown here does not dismiss itself on that path.
     */
    public void showCancelAttentionDialog(final AttentionItemVM attentionItemVM) {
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

    public void applyAttentionUserFromIntent() {
        // Without the extra, targetUserId is left unchanged and the title stays the my_attention
        // string set just before.
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_ATTENTION_WITH_USER_ID")) {
            String userId = getIntent().getStringExtra("TAG_TO_ATTENTION_WITH_USER_ID");
            // Stored in the view model's observable field, which the following initData and
            // loadFollowPage calls run after.
            viewModel.targetUserId.set(userId);
            setTitleText(StringUtils.getString(R.string.personal_attention));
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_attentions;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public MyAttentionsVM createViewModel() {
        return new ViewModelProvider(this, MineViewModelFactory.getInstance(getApplication())).get(MyAttentionsVM.class);
    }

    @Override
    public void initListeners() {
        // A click event carries the AttentionItemVM to act on, and it goes straight to the confirm
        // dialog.
        viewModel.uiEvents.itemClick.observe(this, this::handleAttentionEvent);
        // The next three observers act on attentionList: refreshCompleted ends its
        // pull-to-refresh, refreshFinished ends its load-more, and loading switches load-more on
        // or off.
        viewModel.uiEvents.refreshCompleted.observe(this, this::finishAttentionRefresh);
        viewModel.uiEvents.refreshFinished.observe(this, this::finishAttentionLoadMore);
        viewModel.uiEvents.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.attentionList.setEnableLoadmore(aBoolean);
            }
        });

        // These three act on followingList in the same pattern: loadMoreCompleted ends its
        // refresh, loadMoreFinished ends its load-more, and loadFinished switches its load-more.
        viewModel.uiEvents.loadMoreCompleted.observe(this, this::finishFollowingRefresh);
        viewModel.uiEvents.loadMoreFinished.observe(this, this::finishFollowingLoadMore);
        viewModel.uiEvents.loadFinished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.followingList.setEnableLoadmore(aBoolean);
            }
        });
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    private void handleAttentionEvent(AttentionItemVM event) {
        showCancelAttentionDialog(event);
    }

    /**
     * The payload of the event is ignored; only the fact that it fired matters.
     */
    private void finishAttentionRefresh(Object event) {
        binding.attentionList.finishRefreshing();
    }

    private void finishAttentionLoadMore(Object event) {
        binding.attentionList.finishLoadmore();
    }

    private void finishFollowingRefresh(Object event) {
        binding.followingList.finishRefreshing();
    }

    private void finishFollowingLoadMore(Object event) {
        binding.followingList.finishLoadmore();
    }
}
