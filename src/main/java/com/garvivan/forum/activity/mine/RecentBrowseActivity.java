/*
 * Shows a two-page browsing-history screen whose tab strip and ViewPager select each other. A
 * toolbar button toggles an edit mode, and a bottom bar offers select-all and clear. No records
 * are held here: every edit action becomes an EventBus message whose tag is picked by the current
 * tab index, 0 for games and 1 for topics. Edit mode exists only as the toolbar text and the
 * editLayout visibility, and resetEditState restores both when the page changes or the view model
 * reports a refresh.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.TabEntity;
import com.garvivan.forum.viewmodel.mine.RecentBrowseVM;

import java.util.ArrayList;

import unnamed.CustomTabEntity;
import unnamed.EventBus;
import unnamed.GameBrowseFragment;
import unnamed.TabSelectListener;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.RecentBrowseBinding;
import unnamed.TopicBrowseFragment;
import unnamed.ViewModelFactory;

/**
 * 最近浏览页
 */
public class RecentBrowseActivity extends BaseActivity<RecentBrowseBinding, RecentBrowseVM> {

    //Tab标签entity
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    //标签名
    public String[] tabTitles;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_recent_browse;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public RecentBrowseVM createViewModel() {
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(RecentBrowseActivity.this.getApplication());
        return new ViewModelProvider(this, viewModelFactory).get(RecentBrowseVM.class);
    }

    @Override
    public void initListeners() {
        // Any refresh from the view model closes edit mode, so the toolbar text and edit bar
        // return to their idle state after the data changes.
        viewModel.events.refreshEvent.observe(this, o -> onBrowseDataChanged(o));
    }

    @Override
    public void initView() {
        viewModel.registerDeleteRecord();
        //标题栏
        initToolbar2();
        //标签
        initTabs();
    }

    //初始化标题栏
    public final void initToolbar2() {
        binding.toolbarLayout.titleText.setText(getString(R.string.recent_browse));
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_back_black);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        binding.toolbarLayout.rightText.setTextSize(14);
        binding.toolbarLayout.rightText.setText(getString(R.string.clear_record));
        binding.toolbarLayout.rightText.setTextColor(getColor(R.color.secondary_text));
        //编辑按钮点击事件
        binding.toolbarLayout.rightText.setOnClickListener(v -> onEditClick(v));
        //全选按钮点击事件
        binding.selectAllButton.setOnClickListener(v -> onSelectAllClick(v));
        //清空按钮点击事件
        binding.clearButton.setOnClickListener(v -> onClearClick(v));
    }

    //初始化tabs
    public final void initTabs() {
        // tabTitles must be filled before setAdapter below, because the adapter's getCount and
        // getPageTitle read it.
        tabTitles = getResources().getStringArray(R.array.recent_browse_tabs);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }

        RecentBrowsePagerAdapter recentBrowsePagerAdapter = new RecentBrowsePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(recentBrowsePagerAdapter);
        //tab数据
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabReselected(int position) {
            }

            @Override
            public void onTabSelected(int position) {
                //关掉编辑模式
                resetEditState();
                // The broadcast goes out alongside the local reset so that anything listening on
                // this tag can drop its own edit state too.
                EventBus.getDefault().sendNoMsg("TAG_CLOSE_BROWSE_EDIT_MODE");
                // A tab tap moves the pager, and the page listener below does the reverse, so each
                // control keeps the other in step.
                binding.viewPager.setCurrentItem(position);
            }
        });
        //viewpager页面切换监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //关掉编辑模式
                resetEditState();
                EventBus.getDefault().sendNoMsg("TAG_CLOSE_BROWSE_EDIT_MODE");
                // Mirrors the pager position onto the tab strip for swipes that did not start from
                // a tab tap.
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first tab, the game page.
        binding.tabLayout.setCurrentTab(0);
    }

    /**
     * Creates a fragment for a position on request. The page count follows the tab titles, so a
     * string array with more than two entries gives extra topic pages.
     */
    public class RecentBrowsePagerAdapter extends FragmentPagerAdapter {

        public RecentBrowsePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the game list, and every other position falls through to the topic
            // list.
            if (position == 0) {
                return GameBrowseFragment.newInstance();
            }
            return TopicBrowseFragment.newInstance();
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    //数据改变后重置编辑状态
    private void onBrowseDataChanged(Object o) {
        resetEditState();
    }

    //返回按钮点击事件
    private void onBackClick(View view) {
        onBackPressed();
    }

    //编辑按钮点击事件
    private void onEditClick(View view) {
        // The current toolbar text is the only edit-state flag: clear_record means idle and cancel
        // means editing.
        String nowState = binding.toolbarLayout.rightText.getText().toString();
        //game
        if (binding.tabLayout.getCurrentTab() == 0) {
            // The boolean is true when entering edit mode and false when leaving it. Example: on
            // the game tab the text reads clear_record, so true is sent with the game tag, the
            // text flips to cancel and editLayout becomes visible; a second tap sends false and
            // hides it.
            EventBus.getDefault().send(nowState.equals(getString(R.string.clear_record)), "TAG_IS_GAME_BROWSE_RECORD_EDIT");
            //topic
        } else if (binding.tabLayout.getCurrentTab() == 1) {
            EventBus.getDefault().send(nowState.equals(getString(R.string.clear_record)), "TAG_IS_TOPIC_BROWSE_RECORD_EDIT");
        }
        //修改编辑和完成按钮的状态
        binding.toolbarLayout.rightText.setText(nowState.equals(getString(R.string.clear_record)) ? getString(R.string.cancel) : getString(R.string.clear_record));
        //是否显示编辑栏
        binding.editLayout.setVisibility(binding.toolbarLayout.rightText.getText().toString().equals(getString(R.string.cancel)) ? View.VISIBLE : View.GONE);
    }

    //全选按钮点击事件
    private void onSelectAllClick(View view) {
        //game
        if (binding.tabLayout.getCurrentTab() == 0) {
            // Only tab indexes 0 and 1 map to a tag, and any other index sends nothing.
            EventBus.getDefault().sendNoMsg("TAG_GAME_RECENT_BROWSE_EDIT_ALL_CHOSE");
            //topic
        } else if (binding.tabLayout.getCurrentTab() == 1) {
            EventBus.getDefault().sendNoMsg("TAG_TOPIC_RECENT_BROWSE_EDIT_ALL_CHOSE");
        }
    }

    //清空按钮点击事件
    private void onClearClick(View view) {
        //game
        if (binding.tabLayout.getCurrentTab() == 0) {
            // Clearing is requested from the current page through its own tag, and nothing is
            // removed in this activity.
            EventBus.getDefault().sendNoMsg("TAG_CLEAR_GAME_BROWSE");
            //topic
        } else if (binding.tabLayout.getCurrentTab() == 1) {
            EventBus.getDefault().sendNoMsg("TAG_CLEAR_TOPIC_BROWSE");
        }
    }

    //重置编辑状态
    public final void resetEditState() {
        // Resets only this activity's views and sends no message, so callers that also need the
        // pages out of edit mode send the close tag themselves.
        binding.editLayout.setVisibility(View.GONE);
        binding.toolbarLayout.rightText.setText(getString(R.string.clear_record));
    }
}
