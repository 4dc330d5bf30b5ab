/*
 * Circle search screen: a text field, the saved search history shown as tags, and the returned
 * keywords shown as tags. History lives in AppPreferences; every search (typed, or a tag tap)
 * appends to it and then rebuilds the history tags. The history tag row is limited to two lines:
 * after the layout pass it is measured, and when it needs more than two lines it is rebuilt with
 * an expand tag, dropping one more keyword each pass until it fits. Tapping expand shows the
 * keywords without the expand tag. View-model events supply result keywords, keyword picks and
 * keyboard hiding.
 */
package com.garvivan.forum.activity.gamecircle;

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
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSearchVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityGameCircleSearchBinding;
import unnamed.AppPreferences;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.ViewModelFactory;

/**
 * 搜索圈子页面
 */
public class GameCircleSearchActivity extends BaseActivity<ActivityGameCircleSearchBinding, GameCircleSearchVM> {
    @Override
    public void initView() {
        // The keyword is submitted before initData runs, and history is drawn before the editor
        // listeners are attached.
        viewModel.submitKeyword(getString(R.string.keyword_text));
        viewModel.initData();
        refreshHistory();
        initSearchListeners();
        KeyboardUtils.showSoftInput(binding.searchBar.searchInput);
    }

    @Override
    public void initListeners() {
        // The history event carries the result keywords and fills the result tags, not the saved
        // history.
        viewModel.events.history.observe(this, this::showSearchResult);
        viewModel.events.keywordSet.observe(this, this::searchKeyword);
        viewModel.events.hideSuggestions.observe(this, this::onHideKeyboard);
    }

    public final void refreshHistory() {
        // Old tags are removed first, because every search rebuilds this row from preferences.
        binding.historyTags.removeAllViews();
        List<String> keywords = AppPreferences.getCircleSearchHistory();

        // With no saved keywords, both the tag row and its header (which holds the clear icon) are
        // hidden.
        binding.historyTags.setVisibility(CollectionUtils.isEmpty(keywords) ? View.GONE : View.VISIBLE);
        binding.historyHeader.setVisibility(
                CollectionUtils.isEmpty(keywords) ? View.GONE : View.VISIBLE);

        if (CollectionUtils.isEmpty(keywords)) {
            return;
        }

        // The first pass adds every keyword so the layout can measure how many lines they need.
        List<View> tagViews = createTagViews(keywords, keywords.size());
        binding.historyTags.setChildrenViewList(tagViews);

        binding.historyTags.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call; left in place, it would run on
                // every later layout and rebuild the tags again and again.
                binding.historyTags.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = binding.historyTags.getLineCount();
                int maxViewCount = binding.historyTags.getTwoLineViewCount();
                int expandViewCount = binding.historyTags.getExpandLineViewCount();
                // 超过两行时折叠并显示展开按钮
                if (lineCount > 2) {
                    // The tag row's two-line view count limits the tags, and its expand-line count
                    // is kept for the expand tap.
                    showExpandedHistoryTags(keywords, maxViewCount, expandViewCount);
                }
            }
        });

        // The tap position is used as an index into keywords.
        binding.historyTags.setOnTagClickListener((view, position) -> onHistoryTagClick(keywords, view, position));
    }

    public final void showSearchResult(ArrayList<String> keywords) {
        binding.resultTags.removeAllViews();

        if (CollectionUtils.isEmpty(keywords)) {
            return;
        }

        List<View> tagViews = createTagViews(keywords, keywords.size());
        binding.resultTags.setChildrenViewList(tagViews);

        binding.resultTags.setOnTagClickListener((view, position) -> onSearchTagClick(keywords, view, position));
    }

    /**
     * Builds a tag for each of the first maxCount labels, so maxCount must not exceed the list
     * size; empty labels are skipped, so fewer views than maxCount can come back.
     */
    public final List<View> createTagViews(List<String> labels, int maxCount) {
        List<View> result = new ArrayList<>();
        for (int i = 0; i < maxCount; i++) {
            String label = labels.get(i);
            if (StringUtils.isEmpty(label)) {
                continue;
            }
            // Inflating against historyTags without attaching gives the tag that container's
            // layout params; the result row reuses the same views.
            TextView text = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.item_tag, binding.historyTags, false);
            text.setText(labels.get(i));
            result.add(text);
        }
        return result;
    }

    public final void showExpandedHistoryTags(List<String> keywords,
                                         int maxVisibleTagViews,
                                         int expandLineViewCount) {

        // The expand tag is appended after the keyword tags, so it takes up one more slot on the
        // two lines.
        List<View> tagViews = createTagViews(keywords, maxVisibleTagViews);
        View expandView = LayoutInflater.from(this).inflate(R.layout.item_tag_expand, binding.historyTags, false);
        expandView.setOnClickListener(view -> onExpandClick(keywords, maxVisibleTagViews, expandLineViewCount, view));
        tagViews.add(expandView);

        binding.historyTags.setChildrenViewList(tagViews);
        binding.historyTags.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.historyTags.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = binding.historyTags.getLineCount();
                int maxViewCount = binding.historyTags.getTwoLineViewCount();
                if (lineCount > 2) {
                    // If the expand tag pushes the row to a third line, the row is rebuilt with
                    // one keyword fewer; for example, a count of 7 that still spills retries with
                    // 6, and this repeats until the row fits in two lines.
                    showExpandedHistoryTags(keywords, maxViewCount - 1,
                            binding.historyTags.getExpandLineViewCount());
                }
            }
        });
    }

    public final void showCollapsedHistoryTags(List<String> keywords,
                                          int maxVisibleTagCount,
                                          int maxViewCount) {

        // Builds tags for the first maxViewCount keywords and no expand tag.
        List<View> tagViews = createTagViews(keywords, maxViewCount);
        binding.historyTags.setChildrenViewList(tagViews);
    }

    public final void searchKeyword(String keyword) {
        binding.searchBar.searchInput.setText(keyword);
        // Puts the cursor after the last character of the filled-in keyword.
        binding.searchBar.searchInput.setSelection(keyword.length());

        // The history is saved before refreshHistory, which reads it back from preferences.
        AppPreferences.addCircleSearchHistory(keyword);
        refreshHistory();
    }

    public final void initSearchListeners() {
        binding.searchBar.searchInput.setOnEditorActionListener((textView, actionId, keyEvent)
                -> onSearchAction(textView, actionId, keyEvent));

        binding.historyHeader.getRightIconIV().setOnClickListener(v -> onClearHistoryClick((ImageView) v));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_circle_search;
    }

    @Override
    public int getViewModelId() {
        return BR.viewModel;
    }

    @Override
    public GameCircleSearchVM createViewModel() {
        //使用自定义的ViewModelFactory来创建GameCircleSearchVM
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(GameCircleSearchVM.class);
    }

    private void onHistoryTagClick(List<String> keywords, View view, int position) {
        searchKeyword(keywords.get(position));
    }

    private void onSearchTagClick(ArrayList<String> keywords, View view, int position) {
        searchKeyword(keywords.get(position));
    }

    private void onExpandClick(List<String> keywords, int maxVisibleTagCount,
                               int maxViewCount, View view) {
        showCollapsedHistoryTags(keywords, maxVisibleTagCount, maxViewCount);
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Only the done and next IME actions start a search.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            // An empty keyword is ignored, so no empty entry is saved to history.
            if (StringUtils.isEmpty(viewModel.keyword.get())) {
                return false;
            }
            AppPreferences.addCircleSearchHistory(viewModel.keyword.get());
            refreshHistory();
            // Switches the view to results: the hint and empty-result views are hidden and the
            // result list is shown before the search runs.
            viewModel.hintVisibility.set(View.GONE);
            viewModel.resultsVisibility.set(View.VISIBLE);
            viewModel.emptyResultVisibility.set(View.GONE);
            viewModel.associateSelected = true;

            viewModel.searchByKeyword();
        }
        // Every branch returns false, so the editor action is never reported as consumed.
        return false;
    }

    private void onHideKeyboard(String keyword) {
        KeyboardUtils.hideSoftInput(this);
    }

    private void onClearHistoryClick(ImageView view) {
        List<String> histories = AppPreferences.getCircleSearchHistory();
        // With no history, the clear icon does nothing and no dialog is shown.
        if (CollectionUtils.isEmpty(histories)) {
            return;
        }

        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(getString(R.string.clean_history_text));
        dialog.setConfirmText(getString(R.string.open_text));
        dialog.setCancelText(getString(R.string.cancel_text));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Preferences are cleared before refreshHistory, which then finds nothing and
                // hides the history row and header.
                AppPreferences.clearCircleSearchHistory();
                refreshHistory();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
