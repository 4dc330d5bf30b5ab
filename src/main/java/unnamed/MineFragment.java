/*
 * Drives the current user's profile screen: a collapsing header with avatar, background, counts
 * and property tags, plus a tab strip over a ViewPager of topic, reply and favourite pages.
 * initView lays out the views, attaches listeners and asks MineVM to load settings and profile.
 * initData subscribes to the view model's events: infoChangedEvent redraws the header and first
 * creates statsView, hideLoadingEvent ends pull-to-refresh and pushes new counts into statsView,
 * and networkErrorEvent reruns the offline check. The app bar offset feeds updateScrollEffects,
 * which fades icons, background and sticky toolbar parts and decides whether pull-to-refresh may
 * start. Most handlers read the current profile from viewModel.personalInfo rather than from event
 * payloads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.entity.mine.MinePropertiesBean;
import com.garvivan.forum.entity.mine.PersonalInfoBean;
import com.garvivan.forum.entity.shared.SharedItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;
import com.garvivan.forum.viewmodel.main.MineVM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MineFragment extends BaseMvvmFragment<FragmentMineLayoutBindingBase, MineVM> implements ShareListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null until the first infoChangedEvent creates it with the profile's four counts; later
     * hideLoadingEvent updates it in place, and the share button hands it to the bottom sheet as
     * its adapter.
     */
    public MenuAdapter statsView;
    /**
     * Set by setupViewPager; the pager adapter takes its page count and titles from it, so it must
     * be filled before the adapter is attached.
     */
    public String[] tabTitles;
    public ClipboardManager clipboardManager;
    public ClipData clipData;

    @Override
    public void onShareTypeSelected(SharedTypeEnum sharedTypeEnum) {
    }

    @Override
    public void onShareDismissed() {
    }

    /**
     * The pager and tab strip are set up before bindListeners, which attaches listeners to both;
     * the offline check runs last, after the loads are requested, so the error layout shows on top
     * when there is no connection.
     */
    @Override
    public void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbarInclude.titleBarRoot);
        BarUtils.setStatusBarColor(getActivity().getWindow(), ColorUtils.getColor(R.color.status_bar_tab_bg));
        // A scaling spinner that travels from 20 px above the top edge to 100 px below it.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        setupViewPager();
        bindListeners();
        viewModel.loadPersonalSetting();
        viewModel.registerInfoRefresh();
        viewModel.loadPersonalInfo();
        checkNetworkAndShowRetry();
    }

    /**
     * The clipboard service and clip are fetched again on every call and kept in the fields; the
     * toast confirms the copy.
     */
    public final void copyToClipboard(String text) {
        clipboardManager = ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
        clipData = ClipData.newPlainText("Simple text", text);
        clipboardManager.setPrimaryClip(clipData);
        MainThreadToast.show(Utils.getApp().getApplicationContext(),
                getString(R.string.copied_to_clip_board), 5);
    }

    /**
     * With showType true the text before the first '-' is read as a year, and the result is the
     * current year minus it plus the localized year suffix, so a birth year 25 years back yields
     * 25 followed by that suffix; text that is empty or has no '-' gives an empty string. With
     * showType false the whole text is handed to DateFormatter.formatDate.
     */
    public final String formatBirthday(boolean showType, String orgin) {
        String birthday = "";
        if (showType) {
            if (!TextUtils.isEmpty(orgin) && orgin.contains("-")) {
                String year = orgin.substring(0, orgin.indexOf("-"));
                Logger.log("year=====" + year);
                int age = Integer.parseInt(year);
                age = DateFormatter.getCurrentYear() - age;
                Logger.log("age=====" + age + ", TimeUtils.getCurrentYear()=" + DateFormatter.getCurrentYear());
                birthday = age + StringUtils.getString(R.string.year);
            }
        } else {
            birthday = DateFormatter.formatDate(orgin);
            Logger.log("birthday=====" + birthday);
        }
        return birthday;
    }

    /**
     * The tag layout is cleared before the emptiness check, so an empty list leaves no stale tags
     * from an earlier profile.
     */
    public final void showProperties(ArrayList<MinePropertiesBean> hotKeyList) {
        Logger.log("hotKeyList.size=====" + hotKeyList.size());
        binding.headerInclude.tagLayout.removeAllViews();
        if (CollectionUtils.isEmpty(hotKeyList)) return;
        List<View> viewList = createPropertyViews(hotKeyList, hotKeyList.size());
        binding.headerInclude.tagLayout.setChildrenViewList(viewList);
        // Each call replaces the click listener along with the tag views.
        binding.headerInclude.tagLayout.setOnTagClickListener((view1, position) -> {
            onTagClick(view1, position);
        });
    }

    /**
     * Only the first tag reacts. buildPropertyList puts the id tag first whenever molaId is
     * non-empty, so when molaId is empty the first tag is address or birthday and the empty check
     * turns the click into a no-op.
     */
    private void onTagClick(View view1, int position) {
        if (position == 0) {
            PersonalInfoBean personalInfoBean = viewModel.personalInfo.get();
            if (TextUtils.isEmpty(personalInfoBean.molaId)) return;
            copyToClipboard(String.format(getString(R.string.stronghold_number),
                    ContentParser.format(personalInfoBean.molaId)));
        }
    }

    /**
     * Marks tab 0 on the strip itself as well as moving the pager there, so strip and pager start
     * in agreement; the offscreen limit of 3 keeps pages up to three positions away alive.
     */
    public final void setupViewPager() {
        tabTitles = getActivity().getResources().getStringArray(R.array.mine_tab_items);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabInclude.tabLayout.setViewPager(binding.viewPager, tabTitles);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabInclude.tabLayout.onPageSelected(0);
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Does nothing while connected. When offline it swaps the loading view for the error view and
     * subscribes to clicks on it; throttleFirst lets through only the first tap in each 600 ms
     * window, and bindToLifecycle ends the subscription with the fragment's lifecycle.
     */
    @SuppressLint("CheckResult")
    public void checkNetworkAndShowRetry() {
        if (!NetworkUtils.isConnected()) {
            binding.errorInclude.loadingView.setVisibility(View.INVISIBLE);
            binding.errorInclude.errorView.setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.errorLayout).setVisibility(View.VISIBLE);
            RxView.clicks(binding.errorInclude.errorView)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .compose(bindToLifecycle())
                    //RxLifecycle管理生命周期
                    .subscribe(o -> onRetryClick(o));
        }
    }

    /**
     * Hides the error layout and repeats the two loads from initView; connectivity is checked
     * again only when networkErrorEvent fires.
     */
    private void onRetryClick(Object o) throws Exception {
        binding.getRoot().findViewById(R.id.errorLayout).setVisibility(View.GONE);
        viewModel.loadPersonalSetting();
        viewModel.loadPersonalInfo();
    }

    /**
     * The provider is scoped to this fragment, so the same MineVM is returned for as long as the
     * fragment's view-model store lives.
     */
    @Override
    public MineVM createViewModel() {
        MineViewModelFactory viewModelFactory = MineViewModelFactory.create(getActivity().getApplication());
        return new ViewModelProvider(this, viewModelFactory).get(MineVM.class);
    }

    /**
     * Payloads of most events are ignored and handlers read viewModel.personalInfo instead; the
     * share event is the exception, its ShareBean going straight to shareContent.
     */
    @Override
    public void initData() {
        viewModel.events.infoChangedEvent.observe(this, o -> onInfoRefreshed(o));
        viewModel.events.shareEvent.observe(this, this::shareContent);
        viewModel.events.hideLoadingEvent.observe(this, o -> onStatsChanged(o));
        viewModel.events.settingLoadedEvent.observe(this, o -> updateTabBadge(o));
        viewModel.events.networkErrorEvent.observe(this, (Observer<Boolean>) loginState -> onLoginStateChanged(loginState));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ends the pull-to-refresh spinner even when statsView does not exist yet; the counts are only
     * pushed once infoChangedEvent has created it.
     */
    private void onStatsChanged(Object o) {
        stopRefreshing();
        PersonalInfoBean personalSettingBean = viewModel.personalInfo.get();

        if (statsView != null) {
            statsView.refreshItems(personalSettingBean.topicCount, personalSettingBean.featureCount, personalSettingBean.likeCount, personalSettingBean.collectCount);
        }
    }

    /**
     * The argument is unused. While collections may not be viewed, tab index 2 gets a leading
     * icon; setCompoundDrawables draws nothing without bounds, hence the explicit bounds from the
     * drawable's minimum size.
     */
    private void updateTabBadge(Object tabCode) {
        if (!viewModel.allowViewCollect.get()) {
            TextView tabTv = binding.tabInclude.tabLayout.getTitleView(2);
            Drawable drawable = Utils.getApp().getApplicationContext().getDrawable(R.drawable.rmb_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tabTv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void onLoginStateChanged(Boolean isLoggedIn) {
        checkNetworkAndShowRetry();
    }


    /**
     * The header is redrawn on every info event, but statsView is built only once; later count
     * changes reach it through onStatsChanged.
     */
    private void onInfoRefreshed(Object o) {
        updateMyInfoUi();
        PersonalInfoBean personalSettingBean = viewModel.personalInfo.get();
        if (statsView == null) {
            statsView = new MenuAdapter(getActivity(),
                    personalSettingBean.topicCount, personalSettingBean.featureCount,
                    personalSettingBean.likeCount, personalSettingBean.collectCount);
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine_layout;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    private void setAvatarBitmap(Bitmap bitmap) {
        // 加载完成，可以在这里对图片进行处理或显示
        binding.headerInclude.avatarView.setImageBitmap(ImageLoader.prepareBitmap(bitmap));
    }

    private void setBackgroundBitmap(Bitmap bitmap) {
        // 加载完成，可以在这里对图片进行处理或显示
        binding.headerInclude.backgroundView.setImageBitmap(ImageLoader.prepareBitmap(bitmap));
    }

    /**
     * Maps positions 0, 1 and 2 to topic, reply and favourite pages for the stored user id; any
     * higher position gets another topic page. The count follows tabTitles.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // The user id is read when a page is first created; FragmentPagerAdapter keeps
                // created fragments in the child FragmentManager, so they keep that id.
                return MyTopicFragment.newInstance(AppPreferences.getUserId());
            } else if (position == 1) {
                return MyReplyFragment.newInstance(AppPreferences.getUserId());
            } else if (position == 2) {
                return MyFavoriteFragment.newInstance(AppPreferences.getUserId(), true);
            } else {
                return MyTopicFragment.newInstance(AppPreferences.getUserId());
            }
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

    /**
     * Wires the header, toolbar, pager and tab listeners; called from initView after
     * setupViewPager.
     */
    public void bindListeners() {
        binding.headerInclude.editButton.setOnClickListener(v0 -> onAvatarClick(v0));

        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
        );

        // Collapses the header 500 ms after binding, through adjustHeaderOffset.
        binding.appBarLayout.postDelayed(() -> onDelayedLayout(), 500);

        binding.toolbarInclude.drawerIcon.setOnClickListener(v -> openDrawer(v));

        binding.headerInclude.shareButton.setOnClickListener(v1 -> onShareButtonClick(v1));

        binding.toolbarInclude.shareIcon.setOnClickListener(v12 -> onShareClick(v12));

        // Only a MainActivity host reports its tab switches; every switch reloads the profile when
        // logged in, ignoring the indexes.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTabChangeListener((oldTabIndex, newTabIndex) -> onTabChanged(oldTabIndex, newTabIndex));
        }

        // Pull-to-refresh is disabled while pages move so a horizontal swipe is not read as a
        // pull, and enabled again once the pager is settling or idle; updateScrollEffects also
        // sets this flag, so the most recent caller wins.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A non-zero offset means the pager is between two pages.
                if (positionOffset != 0) {
                    ((FragmentMineLayoutBindingBase) getBindingForTabs(MineFragment.this)).refreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                ((FragmentMineLayoutBindingBase) getBindingForPageSelect(MineFragment.this)).refreshLayout.setEnabled(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // 判断是为用户拖拽才关闭
                    ((FragmentMineLayoutBindingBase) getBindingForScrollState(MineFragment.this)).refreshLayout.setEnabled(false);
                } else {
                    ((FragmentMineLayoutBindingBase) getBindingForScrollOffset(MineFragment.this)).refreshLayout.setEnabled(true);
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(this);

        // Each tab asks its page to reload through EventBus. Every index from 2 up posts the
        // favourites tag.
        binding.tabInclude.tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 0) {
                    EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_MINE_TOPIC_INFO");
                } else if (position == 1) {
                    EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_MINE_REPLY_INFO");
                } else {
                    EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_MINE_FAVORITE_INFO");
                }
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    /**
     * Nothing is requested without a stored user id; the dialog opens later when shareEvent
     * fires.
     */
    private void onShareClick(View v12) {
        if (!TextUtils.isEmpty(AppPreferences.getUserId())) {
            ShareBodyBean shareBodyBean = new ShareBodyBean(AppPreferences.getUserId(), null, ShareEnum.PERSON_INDEX.getValue());
            viewModel.loadShareInfo(shareBodyBean, AppPreferences.getUserId());
        }
    }

    private void onTabChanged(int oldTabIndex, int newTabIndex) {
        reloadIfLoggedIn();
    }

    private void openDrawer(View v) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setDrawerOpen(true);
        }
    }

    /**
     * The dialog's rows come from statsView, so it has content only after infoChangedEvent has
     * created that adapter.
     */
    private void onShareButtonClick(View v1) {
        PersonalInfoBean personalInfoBean = viewModel.personalInfo.get();

        ListBottomSheetDialog dialog = new ListBottomSheetDialog(getActivity());
        dialog.setTitle(StringUtils.getString(R.string.share_to));
        dialog.setCancelText(StringUtils.getString(R.string.cancel));
        dialog.setAdapter(statsView);
        dialog.setOnDismissListener(() -> {
            Logger.log("dialogCancel======");
        });
        dialog.show();
    }

    private void onDelayedLayout() {
        adjustHeaderOffset();
    }

    /**
     * The offset is zero when the bar is fully expanded and grows negative as it collapses; at or
     * beyond the full scroll range the tab background turns white.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            setTitleBarColor(R.color.white);
        } else {
            setTitleBarColor(R.color.colorPrimary);
        }
        updateScrollEffects(verticalOffset);
    }

    private void onAvatarClick(View v0) {
        showLoginDialog();
    }

    /**
     * These accessors all return the same binding; the pager listener uses them to reach the
     * refresh layout.
     */
    public static ViewDataBinding getBindingForTabs(MineFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getBindingForPageSelect(MineFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getBindingForScrollState(MineFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getBindingForScrollOffset(MineFragment fragment) {
        return fragment.binding;
    }

    public static String[] getTabTitles(MineFragment fragment) {
        return fragment.tabTitles;
    }

    /**
     * Opens a LoadingDialog whose cancel listener does nothing.
     */
    public void showLoginDialog() {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setOnCancelListener(() -> {
        });
        loadingDialog.show();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads as the view model's refresh command does; hideLoadingEvent then
        // stops the spinner.
        viewModel.refreshCommand.execute();
    }

    public void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Skipped entirely when logged out; otherwise the header is collapsed first and the profile
     * reloaded.
     */
    public void reloadIfLoggedIn() {
        if (!AppPreferences.isLoggedIn()) return;
        adjustHeaderOffset();
        viewModel.loadPersonalInfo();
    }

    /**
     * Takes a color resource id, not a color value; the shape builder is re-applied so the tab
     * background is redrawn with it.
     */
    public void setTitleBarColor(final int colorId) {
        ShapeBuilder builder = binding.tabInclude.tabBackground.getShapeBuilder();
        builder.setSolidColor(ColorUtils.getColor(colorId));
        builder.applyTo(binding.tabInclude.tabBackground);
    }

    /**
     * No-op until personalInfo holds a profile. An empty nickname or introduction falls back to a
     * placeholder string, the introduction is collapsed to two lines within the screen width minus
     * 50 dp, and each image load also gets a default drawable.
     */
    public void updateMyInfoUi() {
        Logger.log("setMyInfoUI======");
        PersonalInfoBean infoBean = viewModel.personalInfo.get();
        if (infoBean == null) return;

        Logger.log("setMyInfoUI======");

        buildPropertyList(infoBean);
        binding.headerInclude.nicknameView.setText(!TextUtils.isEmpty(infoBean.nickname) ?
                infoBean.nickname : StringUtils.getString(R.string.empty_nickname));
        binding.headerInclude.introView.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50));
        binding.headerInclude.introView.setMaxLines(2);
        binding.headerInclude.introView.setCloseText(!TextUtils.isEmpty(infoBean.introduction) ?
                infoBean.introduction : StringUtils.getString(R.string.empty_intro));
        binding.headerInclude.introView.setVisibility(View.VISIBLE);
        // Both branches print the number, so zero shows as 0.
        binding.headerInclude.followingCountView.setText(infoBean.followingCount != 0 ? String.valueOf(infoBean.followingCount) : "0");
        binding.headerInclude.followerCountView.setText(infoBean.followerCount != 0 ? String.valueOf(infoBean.followerCount) : "0");
        binding.headerInclude.likeCountView.setText(infoBean.likeAndCollectCount != 0 ? String.valueOf(infoBean.likeAndCollectCount) : "0");

        // 使用ImageLoader加载图片
        ImageLoader.loadInto(getActivity(), infoBean.avatar, binding.headerInclude.avatarView, bitmap -> setAvatarBitmap(bitmap),
                R.drawable.drawer_header_avatar_icon);

        // 使用ImageLoader加载图片
        ImageLoader.loadInto(getActivity(), infoBean.backgroundImg, binding.headerInclude.backgroundView, bitmap -> setBackgroundBitmap(bitmap),
                R.drawable.home);
    }

    /**
     * Moves the app bar up by 266 dp minus 44 dp minus the status bar height, collapsing the
     * header; at a density of 2 with a 48 px status bar that is 532 - 88 - 48 = 396 px, set as
     * offset -396. Only an AppBarLayout.Behavior is moved; other behaviors are left alone.
     */
    public void adjustHeaderOffset() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            int offsetChange = SizeUtils.dp2px(266) - SizeUtils.dp2px(44) - BarUtils.getStatusBarHeight();
            // updateScrollEffects gets the positive distance, which it turns into an absolute
            // value anyway.
            appBarBehavior.setTopAndBottomOffset(-offsetChange);
            updateScrollEffects(offsetChange);
        }
        // Runs after updateScrollEffects, so the sticky parts end hidden even when the distance
        // passed their threshold.
        binding.toolbarInclude.stickyLeft.setVisibility(View.GONE);
        binding.toolbarInclude.stickyRight.setVisibility(View.GONE);
    }

    /**
     * Shows the share dialog with two rows, share targets and copy link, and this fragment as the
     * listener for the choice.
     */
    public void shareContent(ShareBean shareBean) {
        List<SharedItemBean> shareTypeList = ShareMenuFactory.buildShareMenu();
        List<SharedItemBean> secondShareTypeList = ShareMenuFactory.buildCopyLinkMenu();
        showShareDialogWithBean(shareTypeList, secondShareTypeList, this, shareBean);
    }

    /**
     * maxScroll is 160 dp; at density 2 that is 320 px with a half of 160. The sticky toolbar
     * parts fade in at or past 320 and out below it, switching only when the visibility actually
     * changes so the animations don't restart on every offset.
     */
    public void updateScrollEffects(int verticalOffset) {
        int scrollOffset = Math.abs(verticalOffset);
        int maxScroll = SizeUtils.dp2px(160);

        if (scrollOffset >= maxScroll) {
            if (binding.toolbarInclude.stickyLeft.getVisibility() == View.GONE) {
                binding.toolbarInclude.stickyLeft.setVisibility(View.VISIBLE);
                binding.toolbarInclude.stickyRight.setVisibility(View.VISIBLE);

                binding.toolbarInclude.stickyLeft.setAnimation(AnimationFactory.createFadeIn(200));
                binding.toolbarInclude.stickyRight.setAnimation(AnimationFactory.createFadeIn(200));
            }
        } else {
            if (binding.toolbarInclude.stickyLeft.getVisibility() != View.GONE) {
                binding.toolbarInclude.stickyLeft.setVisibility(View.GONE);
                binding.toolbarInclude.stickyRight.setVisibility(View.GONE);
                binding.toolbarInclude.stickyLeft.setAnimation(AnimationFactory.createFadeOut(200));
                binding.toolbarInclude.stickyRight.setAnimation(AnimationFactory.createFadeOut(200));
            }
        }

        // Past half the range the icons switch to black and fade back in, alpha = min(offset -
        // 160, 160) / 160, so 240 gives 0.5 and 320 or more gives 1; below half the light icons
        // fade out, alpha = 1 - offset / 160, so 80 gives 0.5.
        if (scrollOffset >= maxScroll / 2) {
            binding.toolbarInclude.drawerIcon.setImageResource(R.drawable.black_drawer_icon);
            binding.toolbarInclude.shareIcon.setImageResource(R.drawable.black_share_icon);

            float ratio = 1f * Math.abs(Math.min(scrollOffset - maxScroll / 2, maxScroll / 2)) / (maxScroll / 2);
            binding.toolbarInclude.drawerIcon.setAlpha(ratio);
            binding.toolbarInclude.shareIcon.setAlpha(ratio);
        } else {
            binding.toolbarInclude.drawerIcon.setImageResource(R.drawable.drawer_group_icon);
            binding.toolbarInclude.shareIcon.setImageResource(R.drawable.share_icon);
            float ratio = 1f * Math.abs(scrollOffset) / (maxScroll / 2);
            binding.toolbarInclude.drawerIcon.setAlpha(1f - ratio);
            binding.toolbarInclude.shareIcon.setAlpha(1f - ratio);
        }

        // The background image fades over the full range: offset 240 of 320 gives alpha 1 - 0.75 =
        // 0.25, and it stays transparent from 320 on.
        if (scrollOffset > 0) {
            float ratio = 1f * Math.abs(Math.min(scrollOffset, maxScroll)) / maxScroll;
            binding.headerInclude.backgroundView.setAlpha(1 - ratio);
        } else {
            binding.headerInclude.backgroundView.setAlpha(1f);
        }

        // Fully scrolled, the title bar and status bar go white; otherwise the title bar
        // background is made transparent and the status bar keeps the tab color.
        if (scrollOffset >= maxScroll) {
            int color = Color.parseColor("#FFFFFF");
            binding.toolbarInclude.titleBar.setBackgroundColor(color);
            BarUtils.setStatusBarColor(getActivity().getWindow(), color);
        } else {
            if (binding.toolbarInclude.titleBar.getBackground() != null) {
                binding.toolbarInclude.titleBar.getBackground().setAlpha(0);
            }
            BarUtils.setStatusBarColor(getActivity().getWindow(), ColorUtils.getColor(R.color.status_bar_tab_bg));
        }

        // 调整刷新布局的可用性
        binding.refreshLayout.setEnabled(verticalOffset >= 0);
    }

    /**
     * Tags are added in a fixed order, id, address, birthday, each at most once, so index 0 is the
     * id tag whenever molaId is set. Address needs a country that is not the localized unlimited
     * value and areaShowFlag true; the birthday tag needs a shown birthday or a shown gender.
     */
    public void buildPropertyList(PersonalInfoBean infoBean) {
        ArrayList<MinePropertiesBean> hotKeyList = new ArrayList<>();
        if (!TextUtils.isEmpty(infoBean.molaId)) {
            Logger.log("infoBean.molaId=====" + infoBean.molaId);
            hotKeyList.add(new MinePropertiesBean(PropertyLabel.MOLA_ID, infoBean.molaId));
        }

        if (!TextUtils.isEmpty(infoBean.countryOrRegion) && !TextUtils.equals(infoBean.countryOrRegion, getString(R.string.unlimited)) &&
                NullSafeUtils.isTrue(infoBean.areaShowFlag)) {
            Logger.log("infoBean.countryOrRegion=====" + infoBean.countryOrRegion + "," + infoBean.city + "," + infoBean.district);
            hotKeyList.add(new MinePropertiesBean(PropertyLabel.ADDRESS, infoBean.countryOrRegion));
        }

        Logger.log("infoBean.birthdayShowFlag=====" + !TextUtils.isEmpty(infoBean.gender) + ", genderShowFlag=" + infoBean.genderShowFlag
                + ", birthdayShowFlag=" + infoBean.birthdayShowFlag);
        if ((!TextUtils.isEmpty(infoBean.birthday) && NullSafeUtils.isTrue(infoBean.birthdayShowFlag)) ||
                (!TextUtils.isEmpty(infoBean.gender) && NullSafeUtils.isTrue(infoBean.genderShowFlag))) {
            hotKeyList.add(new MinePropertiesBean(PropertyLabel.CONSTELLATION, infoBean.birthday));
        }
        showProperties(hotKeyList);
    }

    /**
     * Builds one tag for each of the first size entries; each is inflated with the tag layout as
     * parent for its layout params but not attached to it.
     */
    public final List<View> createPropertyViews(List<MinePropertiesBean> propertiesBeans, int size) {
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            TextView button = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_properties, binding.headerInclude.tagLayout, false);
            PersonalInfoBean infoBean = viewModel.personalInfo.get();
            MinePropertiesBean propertiesBean = propertiesBeans.get(i);
            switch (propertiesBean.labelEnum) {
                case MOLA_ID:
                    button.setText(String.format(getString(R.string.stronghold_number),
                            ContentParser.format(infoBean.molaId)));
                    button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_right_icon, 0);
                    break;
                case ADDRESS:
                    String countryName = "";
                    String provinceName = "";
                    String cityName = "";
                    String address = "";
                    // A null profile leaves the address empty. Parts are joined with single spaces
                    // whether present or not, so a country alone becomes the country name followed
                    // by two spaces.
                    if (infoBean != null) {
                        if (!TextUtils.isEmpty(infoBean.countryOrRegion)) {
                            countryName = AreaRepository.getWorldStateName(infoBean.countryOrRegion);
                        }

                        if (!TextUtils.isEmpty(infoBean.province)) {
                            provinceName = AreaRepository.getProvinceName(infoBean.province);
                        }

                        if (!TextUtils.isEmpty(infoBean.city)) {
                            cityName = AreaRepository.findChildAreaName(infoBean.city);
                        }
                        Logger.log("contryOrRegion=" + countryName + ", province=" + provinceName + ", city=" + cityName);
                        address = countryName + " " + provinceName + " " + cityName;
                    }

                    button.setText(address);
                    button.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.address_icon, 0, 0, 0);
                    break;
                case CONSTELLATION:
                    // Gender "0" picks the girl icon and any other non-empty value the boy icon;
                    // with no gender shown the drawables are cleared.
                    if (!TextUtils.isEmpty(infoBean.gender) && infoBean.genderShowFlag) {
                        button.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals("0", infoBean.gender) ?
                                R.drawable.girl_icon : R.drawable.boy_icon, 0, 0, 0);
                    } else {
                        button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }

                    // Text is set only when the birthday is shown, so a gender-only tag keeps the
                    // text from the item layout.
                    if (!TextUtils.isEmpty(infoBean.birthday) && NullSafeUtils.isTrue(infoBean.birthdayShowFlag)) {
                        button.setText(formatBirthday(infoBean.birthdayShowType, infoBean.birthday));
                    }
                    break;
                default:
                    break;
            }
            // The padding between icon and text is 4 px, as setCompoundDrawablePadding takes
            // pixels.
            button.setCompoundDrawablePadding(4);
            viewList.add(button);
        }
        return viewList;
    }
}
