/*
 * Shows search results for one keyword as tabbed pages. initView copies the keyword from the
 * intent into the view model before it builds the adapter, because each fragment is created with
 * the keyword the view model holds at that moment. Tab titles come from a string-array resource,
 * and the array length sets the page count. tabIndex events from the view model move the tab bar
 * and the pager together.
 */
package com.garvivan.forum.activity.game;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.game.GameSearchPageVM;

import unnamed.Analytics;
import unnamed.GameSearchCircleFragment;
import unnamed.GameSearchFragment;
import unnamed.GameSearchPageBinding;
import unnamed.GameSearchUserFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.SearchAllFragment;
import unnamed.SearchTopicFragment;
import unnamed.GameViewModelFactory;

public class GameSearchPageActivity extends BaseActivity<GameSearchPageBinding, GameSearchPageVM> {

	/**
	 * Set in initView before the adapter is attached. getCount and getPageTitle read it, so it
	 * must not be null once the pager exists.
	 */
	public String[] titles;

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_game_search_page;
	}

	@Override
	public int getViewModelId() {
		return BR.vm;
	}

	@Override
	public void initView() {
		loadKeywordFromIntent();

		viewModel.registerTabListener();

		titles = StringUtils.getStringArray(R.array.game_search_tabs);

		SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager());
		binding.viewPager.setAdapter(adapter);
		// Pages within three positions of the current one keep their views, so nearby tabs are not
		// rebuilt on each swipe.
		binding.viewPager.setOffscreenPageLimit(3);

		binding.tabBar.tabLayout.setViewPager(binding.viewPager, titles);
	}

	@Override
	public void initListeners() {

		viewModel.tabEvents.tabIndex.observe(this, GameSearchPageActivity.this::selectTab);
	}

	private void selectTab(Integer tabIndex) {
		// The tab bar and the pager are both updated so the indicator matches the page shown.
		binding.tabBar.tabLayout.onPageSelected(tabIndex);
		binding.viewPager.setCurrentItem(tabIndex);
	}

	public final void loadKeywordFromIntent() {
		// The view model keyword changes only when the extra exists and is non-null. Otherwise its
		// current value is used for every page.
		if (getIntent() != null && getIntent().hasExtra("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD") && getIntent().getStringExtra("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD") != null) {
			viewModel.keyword.set(getIntent().getStringExtra("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD"));
		}
	}

	@Override
	public GameSearchPageVM createViewModel() {
		GameViewModelFactory factory = GameViewModelFactory.getInstance(getApplication());
		return new ViewModelProvider(this, factory).get(GameSearchPageVM.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Analytics.flush();
	}

	public class SearchPagerAdapter extends FragmentPagerAdapter {

		public SearchPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@NonNull
		@Override
		public Fragment getItem(int i) {
			// Maps positions 0 to 4 to the all, circle, game, topic and user pages. Any other
			// position falls back to the all page, which happens if the titles array has more than
			// five entries.
			if (i == 0) {
				return SearchAllFragment.newInstance(viewModel.keyword.get());
			}
			if (i == 1) {
				return GameSearchCircleFragment.newInstance(viewModel.keyword.get());
			}
			if (i == 2) {
				return GameSearchFragment.newInstance(viewModel.keyword.get());
			}
			if (i == 3) {
				return SearchTopicFragment.newInstance(viewModel.keyword.get());
			}
			if (i == 4) {
				return GameSearchUserFragment.newInstance(viewModel.keyword.get());
			}
			return SearchAllFragment.newInstance(viewModel.keyword.get());
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}
}
