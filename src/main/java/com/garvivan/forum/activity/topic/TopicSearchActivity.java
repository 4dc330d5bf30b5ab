/*
 * Topic search screen: it shows saved search history as tags, runs a search when the keyboard's
 * done action fires or a tag is tapped, and pages in results. History comes from AppPreferences
 * and is rebuilt on start, after each refreshFinishEvent and after clearing. When the tags wrap
 * past two lines, a layout pass trims them to fit two lines plus an expand button, and the button
 * then shows the longer list.
 */
package com.garvivan.forum.activity.topic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicSearchVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.TopicSearchBinding;
import unnamed.TopicViewModelFactory;

public class TopicSearchActivity extends BaseActivity<TopicSearchBinding, TopicSearchVM> implements ScrollLoadRecyclerView.LoadMoreListener {

    @Override
    public int getLayoutId(Bundle var) {
        return R.layout.activity_topic_search;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        viewModel.search(getString(R.string.search_topic));
        bindSearchListeners();
        refreshHistoryTagViews();
        KeyboardUtils.showSoftInput(binding.searchBar.searchInput);
        binding.resultLayout.setVisibility(View.GONE);
        binding.recyclerView.setLoadingData(this);
        // The circle id goes into keyword3 only when the extra exists and is non-null.
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_TOPIC_SEARCH_WITH_CIRCLE_ID")) {
            if (getIntent().getStringExtra("TAG_TO_TOPIC_SEARCH_WITH_CIRCLE_ID") != null) {
                viewModel.keyword3.set(
                        getIntent().getStringExtra("TAG_TO_TOPIC_SEARCH_WITH_CIRCLE_ID")
                );
            }
        }
    }

    @Override
    public void initListeners() {
        viewModel.events.refreshFinishEvent.observe(this,
                this::refreshTags
        );
    }

    /**
     * Inflates tags for the first i entries, so i must not exceed tags.size(). Empty strings are
     * skipped, so ["a","","b"] with i=3 yields two views. The parent is passed only for layout
     * params and the views are not attached.
     */
    public final List<View> createTagViews(List<String> tags, int i) {
        List<View> tagViews = new ArrayList<>();

        for (int j = 0; j < i; j++) {
            if (!StringUtils.isEmpty(tags.get(j))) {
                TextView tag = (TextView) LayoutInflater
                        .from(this).inflate(R.layout.item_search_history_tag, binding.historyTagLayout, false);
                tag.setText(tags.get(j));
                tagViews.add(tag);
            }
        }
        return tagViews;
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    private void refreshTags(String s) {
        refreshHistoryTagViews();
    }

    public final void refreshHistoryTagViews() {
        // Old views are cleared first, and the header and tag area both follow whether history is
        // empty. An empty history returns right after hiding them.
        binding.historyTagLayout.removeAllViews();
        List<String> tags = AppPreferences.getTopicSearchHistory();
        binding.historyTagLayout.setVisibility(CollectionUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
        binding.historyHeader.setVisibility(!CollectionUtils.isEmpty(tags) ? View.VISIBLE : View.GONE);
        if (CollectionUtils.isEmpty(tags)
        ) {
            return;
        }
        List<View> childViews = createTagViews(tags, tags.size());
        binding.historyTagLayout
                .setChildrenViewList(childViews);
        // The full list is laid out first so its lines can be measured. The listener removes
        // itself so it runs once per rebuild, and more than two lines switches to the collapsed
        // form.
        binding.historyTagLayout
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.historyTagLayout
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        int totalLine = binding.historyTagLayout
                                .getLineCount();
                        int visibleCount = binding.historyTagLayout
                                .getTwoLineViewCount();
                        int expandCount = binding.historyTagLayout
                                .getExpandLineViewCount();
                        if (totalLine > 2) {
                            addExpandableTags(tags, visibleCount, expandCount);
                        }
                    }
                });

        binding.historyTagLayout
                .setOnTagClickListener((View view, int position) -> onTagClicked(tags, view, position));
    }

    private void onTagClicked(List<String> tags, View view, int position) {
        for (String tag : tags) {
            // Click positions count only displayed tags, and empty entries are never shown. The &&
            // keeps empty entries from decrementing position. With ["a","","b"] and position 1,
            // "a" lowers it to 0, "" is skipped, and "b" matches.
            if (!StringUtils.isEmpty(tag) && position-- == 0) {
                setSearchText(tag);
                break;
            }
        }
        viewModel.refresh();
    }

    // Collapses the history to two lines plus an expand button, shrinking until it fits.
    public final void addExpandableTags(List<String> tags, int visibleCount, int expandCount) {
        // Shows visibleCount tags plus the expand button. If the result still wraps past two
        // lines, it retries with one tag fewer, so the button fits on the second line.
        List<View> tagViews = createTagViews(tags, visibleCount);
        View expandView = LayoutInflater.from(this)
                .inflate(R.layout.item_search_history_expand, binding.historyTagLayout, false);//下拉的按钮
        // Tapping expand shows the first expandCount tags, without the button.
        expandView.setOnClickListener(view -> onExpandClicked(tags, visibleCount, expandCount, view));
        tagViews.add(expandView);
        binding.historyTagLayout
                .setChildrenViewList(tagViews);
        binding.historyTagLayout
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.historyTagLayout
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        int totalLine = binding.historyTagLayout
                                .getLineCount();
                        int newVisibleCount = binding.historyTagLayout
                                .getTwoLineViewCount();
                        if (totalLine > 2) {
                            addExpandableTags(tags, newVisibleCount - 1,
                                    binding.historyTagLayout.getExpandLineViewCount());
                        }
                    }
                });
    }

    private void onExpandClicked(List<String> tags, int visibleCount, int expandCount, View view) {
        addTagsOnly(tags, visibleCount, expandCount);
    }

    public final void addTagsOnly(List<String> tags, int visibleCount, int expandCount) {
        List<View> tagViews = createTagViews(tags, expandCount);
        binding.historyTagLayout
                .setChildrenViewList(tagViews);
    }

    public final void bindSearchListeners() {
        // The header's right icon clears history, and the keyboard's action triggers a search.
        binding.historyHeader.getRightIconIV().setOnClickListener(
                v -> onClearHistoryClicked((ImageView) v)
        );
        binding.searchBar.searchInput.setOnEditorActionListener(
                this::onSearchAction
        );
    }

    private void onClearHistoryClicked(ImageView view) {
        // No dialog appears when history is already empty. Confirming clears it and rebuilds,
        // which hides the header and the tag area.
        if (CollectionUtils.isEmpty(AppPreferences.getTopicSearchHistory())) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(getString(R.string.tips_delete_search_history));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));

        dialog.setDialogListener(
                new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        AppPreferences.clearTopicSearchHistory();
                        refreshHistoryTagViews();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismissDialog();
                    }
                }
        );
        dialog.showDialog();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action with a non-empty keyword refreshes. Returning false leaves the
        // event unconsumed, so the editor's default action handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!StringUtils.isEmpty(viewModel.keyword.get())) {
                viewModel.refresh();
            }
        }
        return false;
    }

    @Override
    public TopicSearchVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(TopicSearchVM.class);
    }

    public final void setSearchText(String tag) {
        binding.searchBar.searchInput.setText(tag);
        // Puts the cursor after the inserted tag text.
        binding.searchBar.searchInput.setSelection(tag.length());
    }
}
