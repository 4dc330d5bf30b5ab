/*
 * Lists versions for a keyword passed in the intent. The screen uses an immersive status bar and a
 * title bar with a navigation icon.
 */
package com.garvivan.forum.activity.game;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.game.GameVersionVM;

import unnamed.GameVersionBinding;
import unnamed.IntentKeys;
import unnamed.TitleBar;
import unnamed.GameViewModelFactory;

public class GameVersionActivity extends BaseActivity<GameVersionBinding, GameVersionVM> {

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_game_version;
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
		// With an immersive status bar the content would sit under the status bar, so it is padded
		// down by that bar's height.
		binding.contentLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
		setTitleText(getString(R.string.game_house_version));
		// Without the keyword extra, no keyword is set and loadVersions is not called, so the
		// screen stays empty.
		if (getIntent() != null && getIntent().hasExtra(IntentKeys.EXTRA_KEYWORD)) {
			String keyword = getIntent().getStringExtra(IntentKeys.EXTRA_KEYWORD);
			viewModel.keyword.set(keyword);
			viewModel.loadVersions();
		}
	}

	@Override
	public GameVersionVM createViewModel() {
		GameViewModelFactory factory = GameViewModelFactory.getInstance(getApplication());
		return new ViewModelProvider(this, factory).get(GameVersionVM.class);
	}
}
