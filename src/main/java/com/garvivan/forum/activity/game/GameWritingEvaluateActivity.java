/*
 * Collects a star rating and written text for a game whose id and starting rating come from the
 * intent extras. The rating bar is editable and prefilled. Star changes are mirrored into the view
 * model. When the view model fires ratingEvent, the screen copies the text and selected stars into
 * the view model and submits. Back press posts an event on EventBus and finishes.
 */
package com.garvivan.forum.activity.game;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.game.GameWritingEvaluateVM;

import unnamed.GameWritingEvaluateBinding;
import unnamed.Logger;
import unnamed.TitleBar;
import unnamed.GameViewModelFactory;
import unnamed.EventBus;

public class GameWritingEvaluateActivity extends BaseActivity<GameWritingEvaluateBinding, GameWritingEvaluateVM> {

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_game_writing_evaluate;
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
	public boolean isImmersiveStatusBar() {
		return true;
	}

	@Override
	public TitleBar getTitleBarBinding() {
		return binding.titleBar;
	}

	@Override
	public void initView() {
		// 处理状态栏占位
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.headerView.getLayoutParams();
		// Places the header below the status bar plus 46 dp, since the immersive status bar lets
		// content start at the top edge.
		layoutParams.setMargins(0, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(46), 0, 0);
		binding.headerView.setLayoutParams(layoutParams);

		binding.titleBar.toolbar.setNavigationIcon(getDrawable(R.drawable.nav_close_selector));
		setTitleText(getString(R.string.evaluate_title));

		// The intent must carry extras, because bundle is dereferenced without a null check. A
		// missing rating defaults to 0.
		Bundle bundle = getIntent().getExtras();
		String gameId = bundle.getString("TAG_TO_GAME_WRITING_WITH_GAME_ID");
		float gameRating = bundle.getFloat("TAG_TO_GAME_WRITING_WITH_GAME_RATING", 0.0f);

		viewModel.gameId.set(gameId);

		binding.ratingBar.setOnlyShow(false);
		binding.ratingBar.setOnStarChangeListener((newRating, starCount) -> onStarRatingChanged(newRating, starCount));
		// The cast truncates, so a rating of 3.5 selects 3 stars while starRating keeps 3.5 until
		// a star change or a submission overwrites it.
		binding.ratingBar.setSelectedNumber((int) gameRating);
		viewModel.starRating.set(gameRating);

		binding.contentEdit.setFocusable(true);
		binding.contentEdit.setFocusableInTouchMode(true);
		binding.contentEdit.requestFocus();
	}

	private void onStarRatingChanged(float newRating, int starCount) {
		viewModel.starRating.set(newRating);
	}

	@Override
	public GameWritingEvaluateVM createViewModel() {
		GameViewModelFactory factory = GameViewModelFactory.getInstance(getApplication());
		return new ViewModelProvider(this, factory).get(GameWritingEvaluateVM.class);
	}

	@Override
	public void initListeners() {
		viewModel.signal.ratingEvent.observe(this, GameWritingEvaluateActivity.this::submitEvaluation);
	}

	private void submitEvaluation(String s) {
		viewModel.content.set(binding.contentEdit.getText().toString());
		// At submission starRating is replaced by the bar's selected-star count, so the submitted
		// value always comes from the bar.
		viewModel.starRating.set(binding.ratingBar.getStarSelectNumber());
		viewModel.submitEvaluate();
	}

	@Override
	public void onBackPressed() {
		Logger.log("onBackPressed==========");
		// The event is posted on every back press, whether or not an evaluation was submitted.
		// finish is called instead of super.onBackPressed.
		EventBus.getDefault().sendNoMsg("TAG_EVALUATE_SUCCESS_BACK_TO_EVALUATE_LIST");
		this.finish();
	}
}
