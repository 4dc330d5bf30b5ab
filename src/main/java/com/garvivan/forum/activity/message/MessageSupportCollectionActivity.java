/*
 * Shows the likes and favourites the user has received, loading the first page when the view is
 * set up. The view model drives the list. The activity only ends the refresh and load-more
 * spinners when the view model's completion events fire, and applies its Boolean event to turn
 * load-more on or off.
 */
package com.garvivan.forum.activity.message;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.message.MessageSupportCollectionVM;

import unnamed.MessageFavoriteTopicViewModelFactory;
import unnamed.MessageSupportCollectionBinding;
import unnamed.TitleBar;

public class MessageSupportCollectionActivity extends BaseActivity<MessageSupportCollectionBinding, MessageSupportCollectionVM> {

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_support_collection;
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
        setTitleText(getString(R.string.received_support_collection));
        // True marks this as the initial load; later pages come from the refresh layout through
        // the view model.
        viewModel.loadPage(true);
    }

    @Override
    public void initListeners() {
        // The event values are ignored; each handler only ends its own spinner, so a spinner stops
        // even when a load fails, as long as the event fires.
        viewModel.uiEvents.refreshDone.observe(this, this::onRefreshFinished);
        viewModel.uiEvents.loadMoreDone.observe(this, this::onLoadMoreFinished);
        viewModel.uiEvents.refreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enableLoadMore) {
                // The Boolean is applied as is, so false stops further load-more attempts until
                // the view model sends true.
                binding.refreshLayout.setEnableLoadmore(enableLoadMore);
            }
        });
    }

    private void onRefreshFinished(Object o) {
        binding.refreshLayout.finishRefreshing();
    }

    private void onLoadMoreFinished(Object o) {
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public MessageSupportCollectionVM createViewModel() {
        MessageFavoriteTopicViewModelFactory factory = MessageFavoriteTopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MessageSupportCollectionVM.class);
    }
}
