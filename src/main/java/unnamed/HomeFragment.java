/*
 * Shows the home tab as a two-page pager, followed feed then recommended feed, under a matching
 * tab strip. A tap on the strip moves the pager, and a swipe of the pager updates both the strip
 * and HomeVM.currentTab. Because the view model is scoped to this fragment, it keeps currentTab,
 * and initView reopens that page. Events from the view model can switch pages through showPage.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.TabEntity;
import com.garvivan.forum.viewmodel.main.HomeVM;

import java.util.ArrayList;

/**
 * Home tab of the main screen: a pager with the followed feed (page 0) and the recommended feed
 * (page 1) under a two-tab strip. HomeVM.currentTab follows the page shown.
 */
public class HomeFragment extends BaseMvvmFragment<AbstractHomeFragmentBinding, HomeVM> {
    /**
     * These indices must match both the tab order built in initView and the branch in getItem.
     */
    public static final int PAGE_ATTENTION = 0;
    public static final int PAGE_RECOMMEND = 1;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_layout;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public HomeVM createViewModel() {
        // The view model is scoped to this fragment, so currentTab survives the fragment's view
        // being rebuilt.
        return new ViewModelProvider(this, LoginViewModelFactory.getInstance(getActivity().getApplication())).get(HomeVM.class);
    }

    @Override
    public void initView() {
        // The main screen draws under the status bar, so the header starts below it.
        binding.getRoot().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Tab 0 is the followed feed and tab 1 the recommended feed, matching the page constants.
        tabs.add(new TabEntity(getString(R.string.attention), 0, 0));
        tabs.add(new TabEntity(getString(R.string.hot_topic), 0, 0));
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the recommended feed.
                return position == PAGE_ATTENTION ? HomeAttentionFragment.newInstance() : HomeRecommendFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        binding.tabLayout.setTabData(tabs);
        binding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // Moving the pager fires onPageSelected, which sets the strip back to this same
                // tab.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the view model and the strip in step after a swipe.
                viewModel.currentTab = position;
                binding.tabLayout.setCurrentTab(position);
            }
        });
        // The listeners are attached first, so restoring the saved page also updates the strip.
        showPage(viewModel.currentTab);
        viewModel.registerEvents();
    }

    @Override
    public void initData() {
        // Observed with this fragment as lifecycle owner, so events arrive only while it is
        // started.
        viewModel.ui.attentionEvent.observe(this, v -> showPage(PAGE_ATTENTION));
        viewModel.ui.recommendEvent.observe(this, v -> showPage(PAGE_RECOMMEND));
    }

    /**
     * Sets all three together, so the view model, pager and strip agree even when the pager is
     * already on that page and fires no page change.
     */
    public void showPage(int page) {
        viewModel.currentTab = page;
        binding.viewPager.setCurrentItem(page);
        binding.tabLayout.setCurrentTab(page);
    }
}
