/*
 * Runs a game search screen built from three sources: stored search history from AppPreferences,
 * hot keywords pushed by the view model, and the search input. Submitting the input or tapping a
 * tag saves the keyword to history and rebuilds the history tags through refreshHistoryTags. The
 * history group is folded to two lines. After layout, showExpandedTags cuts tags and appends an
 * expand view until the group fits, and tapping that view shows the list given by showTwoLineTags.
 * View model events feed hot keywords, keyword picks and clear requests back into these methods.
 */
package com.garvivan.forum.activity.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.jakewharton.rxbinding2.view.RxView;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.game.GameSearchVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.GameSearchBinding;
import unnamed.Logger;
import unnamed.GameViewModelFactory;
import androidx.activity.result.ActivityResultCallback;

public class GameSearchActivity extends BaseActivity<GameSearchBinding, GameSearchVM> {

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_game_search;
	}

	@Override
	public int getViewModelId() {
		return BR.viewModel;
	}

	@Override
	public ActivityResultCallback<ActivityResult> getActivityResultContract() {

		return result -> {
			// Only a RESULT_OK result that carries data reads the back-to-search extra. Both
			// branches only log, so a returning result does not change this screen.
			if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
				String back = result.getData().getStringExtra("TAG_SEARCH_RESULT_ACTIVITY_BACK_TO_SEARCH_PAGE");

				Logger.log("result=== 回来了，back=" + result.getData().getExtras() + ",back=" + back);
			} else {
				Logger.log("result=== is null");
			}
		};
	}

	@Override
	public void initView() {
		viewModel.fillKeyword(getString(R.string.game_search_hot));
		viewModel.loadHotKeywords();

		refreshHistoryTags();
		bindSearchInputEvents();

		// The keyboard opens on the input as soon as the screen is built, and onPause hides it
		// again.
		KeyboardUtils.showSoftInput(binding.searchBar.searchInput);
	}

	@Override
	public void initListeners() {
		viewModel.events.historyEvent.observe(this, GameSearchActivity.this::showHotKeywords);
		viewModel.events.keywordEvent.observe(this, GameSearchActivity.this::performSearch);
		viewModel.events.clearEvent.observe(this, this::hideKeyboard);
	}

	/**
	 * Inflates one tag view for each non-empty string among the first count entries and skips
	 * empty ones. The returned list can therefore be shorter than count, which is why tap
	 * positions go through tagIndexOf. count must not exceed tags.size().
	 */
	public final List<View> createTagViews(List<String> tags, int count) {
		List<View> keywordViews = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			if (StringUtils.isEmpty(tags.get(i)) == false) {
				// historyTags is passed only as the layout-params parent with attach set to false,
				// so hot tags are inflated the same way before being added to their own group.
				TextView tv = (TextView) LayoutInflater.from(GameSearchActivity.this).inflate(R.layout.game_tag_layout, binding.historyTags, false);
				tv.setText(tags.get(i));
				keywordViews.add(tv);
			}
		}
		return keywordViews;
	}

	/**
	 * Rebuilds the history group from the stored history on every call: after a search, after a
	 * clear, and at start.
	 */
	public final void refreshHistoryTags() {

		binding.historyTags.removeAllViews();
		List<String> tags = AppPreferences.getGameSearchHistory();

		// The title bar, which holds the clear icon, is hidden together with the tags when history
		// is empty.
		binding.historyTags.setVisibility(CollectionUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
		binding.titleBar.setVisibility(CollectionUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
		if (CollectionUtils.isEmpty(tags)) {
			return;
		}

		List<View> keywordViews = createTagViews(tags, tags.size());
		binding.historyTags.setChildrenViewList(keywordViews);

		binding.historyTags.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself, so the fold check runs once per refresh and not on
				// every later layout pass.
				binding.historyTags.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				int lineCount = binding.historyTags.getLineCount();
				int twoLineViewCount = binding.historyTags.getTwoLineViewCount();
				int expandLineViewCount = binding.historyTags.getExpandLineViewCount();
				// Folding starts only when the full tag set wraps past two lines. For example, if
				// ten tags take three lines and the group reports eight on the first two lines,
				// showExpandedTags rebuilds the group with those eight plus the expand view.
				if (lineCount > 2) {
					// 展开更多
					showExpandedTags(tags, twoLineViewCount, expandLineViewCount);
				}
			}
		});

		// position counts only non-empty tags, so it is mapped back to an index into tags.
		binding.historyTags.setOnTagClickListener((view, position) -> onHistoryKeywordClick(tags, view, position));
	}

	private void onHistoryKeywordClick(List<String> tags, View view, int position) {
		performSearch(tags.get(tagIndexOf(tags, position)));
	}

	/**
	 * Converts a tap position among non-empty tags back into an index into tags. For ["a", "",
	 * "b"] and position 1: i=0 sets seen to 0, i=1 is skipped, and i=2 sets seen to 1, which
	 * matches, so it returns 2. A position past the last non-empty tag is returned unchanged.
	 */
	private static int tagIndexOf(List<String> tags, int position) {
		int seen = -1;
		for (int i = 0; i < tags.size(); i++) {
			if (StringUtils.isEmpty(tags.get(i)) == false && ++seen == position) {
				return i;
			}
		}
		return position;
	}

	public final void showHotKeywords(ArrayList<String> keywords) {

		binding.hotTags.removeAllViews();
		// A null or empty list leaves the hot group empty and sets no click listener.
		if (CollectionUtils.isEmpty(keywords)) {
			return;
		}

		List<View> tags = createTagViews(keywords, keywords.size());
		binding.hotTags.setChildrenViewList(tags);

		binding.hotTags.setOnTagClickListener((view, position) -> onHotKeywordClick(keywords, view, position));
	}

	private void onHotKeywordClick(ArrayList<String> keywords, View view, int position) {
		performSearch(keywords.get(tagIndexOf(keywords, position)));
	}

	/**
	 * Shows the first twoLineViewCount entries followed by an expand view, then checks the layout
	 * again. If the expand view pushes the group onto a third line, it calls itself with one less
	 * tag. For example, 8 tags plus expand on 3 lines becomes 7 tags plus expand, and this repeats
	 * until the group fits in two lines.
	 */
	public final void showExpandedTags(List<String> tags, int twoLineViewCount, int expandLineViewCount) {

		List<View> keywordViews = createTagViews(tags, twoLineViewCount);

		View expaned = LayoutInflater.from(GameSearchActivity.this).inflate(R.layout.game_expaned_layout, binding.historyTags, false);
		expaned.setOnClickListener(v -> onExpandClick(tags, twoLineViewCount, expandLineViewCount, v));

		keywordViews.add(expaned);
		binding.historyTags.setChildrenViewList(keywordViews);

		binding.historyTags.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				binding.historyTags.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				int lineCount = binding.historyTags.getLineCount();
				// This local shadows the parameter. It is the count the group reports after this
				// layout, and that value minus one is the next attempt.
				int twoLineViewCount = binding.historyTags.getTwoLineViewCount();
				if (lineCount > 2) {
					// 展开更多
					showExpandedTags(tags, twoLineViewCount - 1, binding.historyTags.getExpandLineViewCount());
				}
			}
		});
	}

	private void onExpandClick(List<String> tags, int twoLineViewCount, int expandLineViewCount, View v) {
		showTwoLineTags(tags, twoLineViewCount, expandLineViewCount);
	}

	/**
	 * Builds the group from the first expandLineViewCount entries without an expand view or any
	 * layout check. The list stays unfolded until the next refreshHistoryTags.
	 */
	public final void showTwoLineTags(List<String> tags, int twoLineViewCount, int expandLineViewCount) {
		List<View> keywordViews = createTagViews(tags, expandLineViewCount);
		binding.historyTags.setChildrenViewList(keywordViews);
	}

	@SuppressLint("CheckResult")
	public final void bindSearchInputEvents() {
		binding.searchBar.searchInput.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));

		// throttleFirst accepts one tap and then drops further taps for 600 ms, so the confirm
		// dialog is not opened twice. bindToLifecycle ends the subscription with the screen.
		RxView.clicks(binding.titleBar.getRightIconIV())
				.throttleFirst(600, java.util.concurrent.TimeUnit.MILLISECONDS)
				.compose(bindToLifecycle())
				.subscribe(this::onClearHistoryClick);
	}

	/**
	 * Acts only on the Done and Next IME actions, and does nothing when the keyword is empty. It
	 * returns false in every case, so the event is not reported as consumed.
	 */
	private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
			if (StringUtils.isEmpty(viewModel.keyword.get())) {
				return false;
			}

			// The keyword is saved before the search page opens, so the history already shows it
			// on return.
			AppPreferences.addGameSearchHistory(viewModel.keyword.get());
			refreshHistoryTags();
			viewModel.clearVisible.set(View.GONE);
			viewModel.openSearchPage();
		}
		return false;
	}

	private void onClearHistoryClick(Object o) throws Exception {
		// With no stored history, no dialog is shown.
		if (CollectionUtils.isEmpty(AppPreferences.getGameSearchHistory())) {
			return;
		}
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle(getString(R.string.game_search_title_history_hint));
		dialog.setLeftText(getString(R.string.cancel));
		dialog.setRightText(getString(R.string.confirm));
		dialog.setListener(new ConfirmDialogListener() {
			@Override
			public void onConfirm() {
				// After the clear, refreshHistoryTags finds no history and hides both the tags and
				// the title bar.
				AppPreferences.clearGameSearchHistory();
				refreshHistoryTags();
			}

			@Override
			public void onCancel() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public GameSearchVM createViewModel() {
		GameViewModelFactory factory = GameViewModelFactory.getInstance(getApplication());
		return new ViewModelProvider(this, factory).get(GameSearchVM.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();

		Logger.log("onPause=======");
		KeyboardUtils.hideSoftInput(this);
	}

	/**
	 * Fills the input with the keyword and moves the cursor to its end, so the keyword must be
	 * non-null. It then saves the keyword to history. It does not open the search page itself.
	 */
	public final void performSearch(String keyword) {
		binding.searchBar.searchInput.setText(keyword);
		binding.searchBar.searchInput.setSelection(keyword.length());

		AppPreferences.addGameSearchHistory(keyword);
		refreshHistoryTags();
	}

	private void hideKeyboard(String s) {
		KeyboardUtils.hideSoftInput(this);
	}
}
