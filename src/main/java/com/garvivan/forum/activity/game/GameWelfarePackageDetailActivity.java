/*
 * Shows the detail of one welfare package passed in the intent as a Serializable bean. The bean
 * goes into the view model, and refreshButton then styles the action button from it. Each
 * refreshSignal event from the view model restyles the button from the welfare that the view model
 * then holds.
 */
package com.garvivan.forum.activity.game;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageDetailVM;

import unnamed.BaseGameWelfareBinding;
import unnamed.TitleBar;
import unnamed.GameViewModelFactory;

public class GameWelfarePackageDetailActivity extends BaseActivity<BaseGameWelfareBinding, GameWelfarePackageDetailVM> {

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_game_welfare_package_detail;
	}

	@Override
	public int getViewModelId() {
		return BR.vm;
	}

	@Override
	public void initView() {
		if (getIntent() != null && getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			// The bean is read only when extras exist and the key maps to a non-null value.
			// Otherwise no welfare is set and the button keeps its layout defaults.
			if (bundle.getSerializable("TAG_TO_GAME_WELFARE_WITH_GAME_WELFARE") != null) {
				GaneWelfareBean welfare = (GaneWelfareBean) bundle.getSerializable("TAG_TO_GAME_WELFARE_WITH_GAME_WELFARE");
				viewModel.setWelfare(welfare);
				refreshButton();
			}
		}
	}

	@Override
	public boolean isNavigationIconEnabled() {
		return true;
	}

	@Override
	public TitleBar getTitleBarBinding() {
		return binding.titleBar;
	}

	@Override
	public void initListeners() {
		viewModel.events.refreshSignal.observe(this, this::onWelfareUpdated);
	}

	/**
	 * The event payload is not used. The event only triggers a restyle from the current welfare.
	 */
	private void onWelfareUpdated(Object object) {
		refreshButton();
	}

	@Override
	public GameWelfarePackageDetailVM createViewModel() {
		GameViewModelFactory factory = GameViewModelFactory.getInstance(getApplication());
		return new ViewModelProvider(this, factory).get(GameWelfarePackageDetailVM.class);
	}

	/**
	 * Syncs the action button's text, color, clickability and background with the current welfare.
	 * The welfare value must be non-null. This runs after the initial set and after every
	 * refreshSignal event.
	 */
	public void refreshButton() {

		binding.actionButton.setText(viewModel.welfare.get().getButtonText(true));
		binding.actionButton.setTextColor(viewModel.welfare.get().getButtonColor());
		binding.actionButton.setClickable(viewModel.welfare.get().buttonDeetailIsClick());
		// The color goes onto the shape builder, and into then applies the rebuilt shape as the
		// button's background.
		binding.actionButton.getShapeBuilder().setSolidColor(viewModel.welfare.get().getButtonBg());
		binding.actionButton.getShapeBuilder().into(binding.actionButton);

	}
}
