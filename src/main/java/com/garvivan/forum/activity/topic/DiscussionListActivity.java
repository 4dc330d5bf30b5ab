/*
 * Shows a discussion header above a pager of plate tabs, each page a `TabFragment`, with
 * pull-to-refresh. `initView` configures the refresh spinner, copies the intent extras into the
 * view model, prepares the pager and app-bar listeners, then asks the view model to load the
 * detail. View-model events drive the rest. The plates list rebuilds tabs and adapter, the detail
 * event rewrites header text, the share event opens the share dialog and the finish event stops
 * the spinner. The page and app-bar listeners both write the refresh layout's enabled flag, so
 * whichever fires last decides it.
 */
package com.garvivan.forum.activity.topic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.DiscussionDetailBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.viewmodel.topic.DiscussionListVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.DiscussionListBinding;
import unnamed.LogHelper;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ShareListener;
import unnamed.ShareMenuFactory;
import unnamed.TabFragment;
import unnamed.TopicViewModelFactory;

public class DiscussionListActivity extends BaseActivity<DiscussionListBinding, DiscussionListVM> implements ShareListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * One title per plate, in plate order; the adapter's count and page titles read from it.
     */
    String[] tabTitles;

    List<Drawable> tabIcons;

    /**
     * Read and reset in `setupTabs`: when true, the next tab rebuild jumps to the "官方" tab, or
     * failing that "最热".
     */
    boolean needDefaultTab = false;

    /**
     * Last non-empty plates list; the adapter and the page listener index it by pager position.
     */
    List<CirclePlatesItemBean> circlePlates;

    //当前选择的
    String selectedId;

    /**
     * Incremented by each new `DiscussionPagerAdapter` and placed in the high 32 bits of its item
     * IDs, so fragments tagged by an older adapter are not reused by a newer one.
     */
    int pagerGeneration;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_discussion_list;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        // The spinner scales in, starting at -20 px and resting at 100 px from the top.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeResources(R.color.red);

        handleIntentExtras();
        setupPager();
        // Runs after `handleIntentExtras`, so the view model already holds the forum and
        // discussion IDs.
        viewModel.loadDiscussionDetail();
    }

    @Override
    public void initListeners() {
        viewModel.events.topicEvent.observe(this, this::handleTopicItem);
        viewModel.events.platesEvent.observe(this, this::applyCirclePlates);
        viewModel.events.detailEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // The event value is ignored; the header rereads the detail from the view model.
                refreshHeader();
            }
        });
        viewModel.events.shareEvent.observe(this, this::handleShare);
        viewModel.events.finishEvent.observe(this, this::handleRefreshDone);
    }

    private void handleTopicItem(TopicListItemBean item) {
        if (tabTitles != null && tabTitles.length > 0) {

        }

    }

    private void applyCirclePlates(List<CirclePlatesItemBean> items) {
        // A null or empty list keeps the previous plates and tabs as they were.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        circlePlates = items;
        setupTabs();
    }

    private void handleShare(ShareBean data) {
        shareContent(data);
    }

    private void handleRefreshDone(Object flag) {
        stopRefreshing();
    }

    @Override
    public DiscussionListVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(DiscussionListVM.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Analytics.release();
    }


    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {
    }

    @Override
    public void onShareDismissed() {
    }

    //设置头部
    public void setupTabs() {
        List<String> titles = new ArrayList<>();
        // Stays -1 when no plate matches `selectedId`, and then the first tab is selected.
        int lastIndex = -1;
        for (int i = 0; i < circlePlates.size(); i++) {

            // Plates with an empty id never match, and the comparison ignores case, so selectedId
            // "ab" matches id "AB"; if several match, the last one wins.
            if (!StringUtils.isEmpty(selectedId) && !StringUtils.isEmpty(circlePlates.get(i).id)) {
                if (selectedId.equalsIgnoreCase(circlePlates.get(i).id)) {
                    lastIndex = i;
                }
            }

            titles.add(circlePlates.get(i).title);

        }


        tabTitles = new String[titles.size()];
        titles.toArray(tabTitles);

        // Each rebuild installs a fresh adapter, whose new generation gives all pages new item
        // IDs.
        DiscussionPagerAdapter pagerAdapter = new DiscussionPagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        binding.headerLayout.tabLayout.setViewPager(binding.pager, tabTitles);
        // Strip and pager are moved to the same index so they stay in step.
        binding.headerLayout.tabLayout.onPageSelected(lastIndex == -1 ? 0 : lastIndex);
        binding.pager.setCurrentItem(lastIndex == -1 ? 0 : lastIndex);

        // Runs after the selection above and overrides it only when one of the two titles exists.
        if (needDefaultTab) {
            needDefaultTab = false;
            int position = ArrayUtils.indexOf(tabTitles, "官方");
            if (position == -1) {
                position = ArrayUtils.indexOf(tabTitles, "最热");
            }
            if (position != -1) {
                binding.headerLayout.tabLayout.onPageSelected(position);
                binding.pager.setCurrentItem(position);
            }

        }
    }


    /**
     * 处理用户传递的参数
     */
    public void handleIntentExtras() {
        Intent intent = getIntent();
        // Each extra is optional; a missing one leaves its view-model field unchanged.
        if (intent != null && intent.hasExtra("TAG_TO_DISCUSSION_WITH_TITLE")) {
            String title = intent.getStringExtra("TAG_TO_DISCUSSION_WITH_TITLE");
            // The value under the title key is stored as `forumId`.
            viewModel.forumId.set(title);
        }

        if (intent != null && intent.hasExtra("TAG_TO_DISCUSSION_WITH_ID")) {
            String discID = intent.getStringExtra("TAG_TO_DISCUSSION_WITH_ID");
            viewModel.discussionId.set(discID);
        }
    }


    /**
     * 设置Pager配置
     */
    private void setupPager() {
        setupAppBarListener();

        tabIcons = new ArrayList<>();
        tabIcons.add(ContextCompat.getDrawable(this, R.mipmap.discussion_bg_1));
        tabIcons.add(ContextCompat.getDrawable(this, R.mipmap.discussion_bg_2));
        tabIcons.add(ContextCompat.getDrawable(this, R.mipmap.discussion_bg_3));

        // `Math.random()` is in [0, 1), so times 3 truncates to 0, 1 or 2, picking one of the
        // three backgrounds per launch.
        int randomIndex = (int) (Math.random() * tabIcons.size());
        binding.stateLayout.background.setBackgroundDrawable(tabIcons.get(randomIndex));

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A non-zero offset means a horizontal swipe is under way, so a vertical pull must
                // not start a refresh.
                if (positionOffset != 0.0f) {
                    binding.refreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Remembers the plate id so a later `setupTabs` call reselects the same plate.
                selectedId = circlePlates.get(position).id;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Refresh is re-enabled once the pager is no longer being dragged, including while
                // it settles.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    binding.refreshLayout.setEnabled(false);
                } else {
                    binding.refreshLayout.setEnabled(true);
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
    }

    //设置头部
    public void refreshHeader() {
        // Nothing changes until the detail has loaded.
        if (viewModel.discussionDetail.get() == null) {
            return;
        }

        DiscussionDetailBean detail = viewModel.discussionDetail.get();
        binding.stateLayout.titleText.setText(TextUtils.isEmpty(detail.title) ? "" : detail.title);
        int viewCount = detail.viewCount;
        String ctString =StringUtils.getString(R.string.number_read_count_tip);
        // For example, `viewCount` 1200 gives "1200" followed by the resource text, with no
        // separator.
        String readCountText = viewCount + ctString;
        binding.stateLayout.countText.setText(readCountText);
        binding.footerLayout.titleText.setText(detail.title);
    }

    public void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The finish event later reaches `handleRefreshDone`, which stops the spinner.
        viewModel.refreshCommand.execute();
    }

    //监听AppBarLayout的偏移量
    private void setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // `verticalOffset` is 0 when the app bar is fully expanded and grows more negative as it
        // collapses.
        int absOffset = Math.abs(verticalOffset);
        int totalScrollRangeDouble = appBarLayout.getTotalScrollRange();
        // Half of the scroll range is the threshold for both the footer background and the title
        // fade.
        int totalScrollRange =  totalScrollRangeDouble / 2;

        // Once the bar is half collapsed the footer turns white; this method never sets it back.
        if (absOffset >= totalScrollRange) {
            int color = Color.parseColor("#FFFFFF");
            binding.footerLayout.container.setBackgroundColor(color);
        }

        // Refresh is allowed only at offset 0, when the bar is fully expanded.
        if (verticalOffset >= 0) {
            binding.refreshLayout.setEnabled(true);
        } else {
            binding.refreshLayout.setEnabled(false);
        }

        LogHelper.log("dsadsadasdas", absOffset);
        LogHelper.log("dsadsadasdas", totalScrollRangeDouble);

        if (absOffset >= totalScrollRange) {
            binding.footerLayout.titleText.setVisibility(View.VISIBLE);

            // Example: a range of 400 gives a threshold of 200, and offset -300 gives 100/200 =
            // 0.5 alpha; `Math.min` caps the ratio at the threshold, so alpha reaches 1 at full
            // collapse.
            int visibleRange = absOffset - totalScrollRange;
            int heightRatio = Math.abs(Math.min(visibleRange, totalScrollRange));
            float alpha = (heightRatio * 1.0f) / totalScrollRange;
            binding.footerLayout.titleText.setAlpha(alpha);
        } else {
            binding.footerLayout.titleText.setVisibility(View.GONE);
        }

    }

    /**
     * 分享
     */
    public void shareContent(ShareBean bean) {
        // This activity is passed as the listener for share-type selection and dismissal.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(), this, bean);
    }


    /**
     * Builds one `TabFragment` per plate; count and titles come from `tabTitles`, which
     * `setupTabs` builds from the same plates in the same order.
     */
    class DiscussionPagerAdapter extends FragmentPagerAdapter {

        private final long generation = ++pagerGeneration;

        public DiscussionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Missing IDs become empty strings, so fragments never receive null.
            String discussionId = !StringUtils.isEmpty(viewModel.discussionId.get()) ? viewModel.discussionId.get() : "";
            String forumId = !StringUtils.isEmpty(viewModel.forumId.get()) ? viewModel.forumId.get() : "";
            CirclePlatesItemBean item = circlePlates.get(position);
            return TabFragment.newInstance(item, position, discussionId, forumId);
        }

        @Override
        public long getItemId(int position) {
            // Example: generation 2 and position 3 give (2 << 32) | 3 = 8589934595, so positions
            // differ in the low bits and adapters in the high bits.
            return (generation << 32) | position;
        }

        /**
         * `setupTabs` fills `tabTitles` before this adapter is attached.
         */
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


}
