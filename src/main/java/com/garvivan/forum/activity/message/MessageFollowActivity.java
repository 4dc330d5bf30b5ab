/*
 * Lists the user's new followers and loads the first page when the view is set up. A selected item
 * opens a confirmation dialog, and confirming hands that item to the view model's follow toggle.
 * The view model's refresh and load-more completion events end the matching spinners, and its
 * refreshing event turns the layout's load-more on or off.
 */
package com.garvivan.forum.activity.message;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.message.MessageFollowVM;

import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.FollowItem;
import unnamed.MessageFavoriteTopicViewModelFactory;
import unnamed.MessageFollowBinding;
import unnamed.TitleBar;

public class MessageFollowActivity extends BaseActivity<MessageFollowBinding, MessageFollowVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_follow;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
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
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.new_add_follow));
        viewModel.loadPage(true);
    }

    @Override
    public void initListeners() {
        // The selected-item event is what starts the unfollow confirmation; nothing changes until
        // the user confirms in the dialog.
        viewModel.uiEvents.selectedItem.observe(this, this::onUnfollowRequested);
        viewModel.uiEvents.refreshDone.observe(this, this::onRefreshFinished);
        viewModel.uiEvents.loadMoreDone.observe(this, this::onLoadMoreFinished);
        viewModel.uiEvents.refreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                // The value from the event named refreshing is used directly as the load-more
                // switch.
                binding.refreshLayout.setEnableLoadmore(enabled);
            }
        });
    }

    private void onUnfollowRequested(FollowItem item) {
        showUnfollowDialog(item);
    }

    private void onRefreshFinished(Object o) {
        binding.refreshLayout.finishRefreshing();
    }

    private void onLoadMoreFinished(Object o) {
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public MessageFollowVM createViewModel() {
        MessageFavoriteTopicViewModelFactory factory = MessageFavoriteTopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MessageFollowVM.class);
    }

    public void showUnfollowDialog(FollowItem item) {
        // A new dialog is built for each request, and its listener captures this item, so
        // confirming acts on the item that opened it.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.confirm_do_not_attention));
        dialog.setMessage(getString(R.string.cancel));
        dialog.setButtonText(getString(R.string.confirm));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                // Cancel only closes the dialog and leaves the follow state alone.
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // The toggle flips whatever follow state the item currently has; the dialog text
                // frames it as an unfollow.
                viewModel.toggleFollow(item);
            }
        });
        dialog.show();
    }
}
