/*
 * Shows the stored topic drafts and lets the user open one, delete one, or delete all of them. The
 * view model loads the drafts and raises two index events. initListeners turns one into a delete
 * confirmation and the other into navigation that carries the index in a Bundle. updateEmptyView
 * checks the content list in AppPreferences and switches between the list and the empty view. The
 * clear-all menu action reads that same empty flag before it shows its dialog. The activity is the
 * listener for the clear-all dialog, while deleting a single draft uses an anonymous listener.
 */
package com.garvivan.forum.activity.topic;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.view.LeftSlideLayout;
import com.garvivan.forum.viewmodel.topic.TopicDraftsVM;

import java.util.List;

import unnamed.TopicDraftsBindingBase;
import unnamed.AppPreferences;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.EventBus;
import unnamed.TitleBar;
import unnamed.TopicViewModelFactory;

public class TopicDraftsActivity extends BaseActivity<TopicDraftsBindingBase, TopicDraftsVM> implements ConfirmDialogListener {
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView(){
        setTitleText(getString(R.string.gd_drafts));
        viewModel.registerBusEvents();
        // Sets visibility from the stored list before loadDrafts runs, so the screen already
        // reflects whether any draft exists.
        updateEmptyView();


        // Lets the RecyclerView route swipe gestures on its rows through LeftSlideLayout's touch
        // listener.
        binding.recyclerView.addOnItemTouchListener(new LeftSlideLayout.SlideTouchListener(this));
        viewModel.loadDrafts();
    }

    public final void updateEmptyView() {
        List<String> list = AppPreferences.getEditContentList();

        // Both visibilities come from the same check, so exactly one of the list and the empty
        // view is shown. For example, a null or empty list gives a GONE list and a VISIBLE empty
        // view.
        binding.recyclerView.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        viewModel.emptyVisibility.set(CollectionUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
    }
    @Override
    public TopicDraftsVM createViewModel(){
        //使用自定义的ViewModelFactory来创建ViewModel
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(TopicDraftsVM.class);
    }

    @Override
    public int getViewModelId(){
        return BR.vm;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_drafts;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public void initListeners() {
        //监听删除草稿
        viewModel.uiEvents.scrollToEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                showDeleteDialog(integer);
            }
        });
        //监听点击草稿
        viewModel.uiEvents.indexEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                openNewTopicPost(integer);
            }
        });
    }

    /**
     * position is the index raised by the view model event. The draft is deleted only on confirm,
     * and cancel leaves everything unchanged.
     */
    private void showDeleteDialog(Integer position) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(getString(R.string.gd_confirm_delete_the_draft));
        dialog.setCancelText(getString(R.string.gd_cancel));
        dialog.setConfirmText(getString(R.string.gd_delete));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                viewModel.deleteDraft(position);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.showDialog();
    }

    private void openNewTopicPost(Integer position) {
        Bundle bundle = new Bundle();
        // The tapped draft's index goes as an int under this key, for NewTopicPostActivity to
        // read.
        bundle.putInt("TOPIC_DRAFTS_CLICK_ITEM_TO_POST", position);
        navigateToWithBundle(NewTopicPostActivity.class,bundle);
    }
    public final void showClearDialog(){
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(getString(R.string.gd_confirm_delete_all_drafts));
        dialog.setCancelText(getString(R.string.gd_cancel));
        dialog.setConfirmText(getString(R.string.gd_delete));
        dialog.setListener(this);
        dialog.showDialog();

    }

    @Override
    public void onConfirm() {
        // Writes an empty edit content, then re-reads the stored list through updateEmptyView so
        // visibility matches the new state.
        AppPreferences.setEditContent("");
        updateEmptyView();
        //通知更新草稿数量
        EventBus.getDefault().send(0,"TAG_DRAFT_NUM_CHANGE");
    }

    @Override
    public void onCancel() {

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear_all, menu);
        MenuItem item = menu.findItem(R.id.menu_clear_all);
        SpannableString ss = new SpannableString(item.getTitle());
        // Colors the whole title, from index 0 to its length, with redPrimary.
        ss.setSpan(new ForegroundColorSpan(getColor(R.color.redPrimary)), 0, ss.length(),0);
        item.setTitle(ss);
        return true;

    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.menu_clear_all){
            // Reads the flag that updateEmptyView sets: VISIBLE means the stored list had no
            // drafts, so no clear dialog appears. The menu item is reported as handled either way.
            boolean isEmpty = viewModel.emptyVisibility.get() == View.VISIBLE;
            if(!isEmpty)
                showClearDialog();
            return true;
        }

        return true;
    }
}
