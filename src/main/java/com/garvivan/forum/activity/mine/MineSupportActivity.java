/*
 * Shows a tab strip above a ViewPager with one page per entry of the mine_support_tabs string
 * array: a SupportFragment at position 0 and a CollectFragment at every other position. initView
 * registers the view model's preview listener, sets the title, then builds the tabs and the pager.
 * Tab taps and page swipes are wired both ways, so each keeps the other in step. Image preview
 * requests that the view model posts through previewHolder are observed in initListeners and
 * handed to selectPictures.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.TabEntity;
import com.garvivan.forum.entity.mine.ImagePreviewBean;
import com.garvivan.forum.viewmodel.mine.MineSupportVM;

import java.util.ArrayList;

import unnamed.CollectFragment;
import unnamed.MineSupportBinding;
import unnamed.SupportFragment;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;
import unnamed.CustomTabEntity;
import unnamed.OnTabSelectListener;
import androidx.fragment.app.FragmentPagerAdapter;

public class MineSupportActivity extends BaseActivity<MineSupportBinding, MineSupportVM> {
    /**
     * Filled in initViewPager before the adapter is attached, because the adapter reads its length
     * as the page count and its entries as the page titles.
     */
    public String[] mTabTitles;
    /**
     * Holds one TabEntity per title in the same order, so tab i matches pager page i;
     * initViewPager appends without clearing, so a second call would add a duplicate set of tabs.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        viewModel.registerPreviewListener();
        setTitleText(getString(R.string.my_like));
        initViewPager();
    }

    public final void initViewPager() {
        mTabTitles = getResources().getStringArray(R.array.mine_support_tabs);
        for (int i = 0; i < mTabTitles.length; i++) {
            tabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }
        // Built only after mTabTitles is loaded, because setAdapter asks the adapter for its count
        // right away.
        MineSupportPagerAdapter adapter = new MineSupportPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setTabData(tabEntities);
        // A tab tap moves the pager to the same index; a reselect does nothing.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the page the user swiped to.
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Both widgets start on the first entry, the support page.
        binding.tabLayout.setCurrentTab(0);
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mine_support;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public MineSupportVM createViewModel() {
        // The shared factory builds the view model, and ViewModelProvider scopes it to this
        // activity, so it outlives configuration changes.
        return new ViewModelProvider(this, MineViewModelFactory.getInstance(getApplication())).get(MineSupportVM.class);
    }

    @Override
    public void initListeners() {
        // Each posted ImagePreviewBean opens the picture viewer at its position.
        viewModel.previewHolder.image.observe(this, vo -> {
            previewImages(vo);
        });
    }

    public class MineSupportPagerAdapter extends FragmentPagerAdapter {
        public MineSupportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // 创建viewpager页面
            if (position == 0) {
                return SupportFragment.newInstance();
            } else {
                return CollectFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return mTabTitles.length;
        }
    }

    private void previewImages(ImagePreviewBean bean) {
        selectPictures(bean.position, bean.mediaList);
    }
}
