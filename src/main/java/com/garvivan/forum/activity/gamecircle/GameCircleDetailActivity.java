/*
 * Shows one game circle: a collapsing app bar header, a banner of pinned topics, and a tab strip
 * over a ViewPager with one fragment per plate, all inside a pull-to-refresh layout. initView
 * wires the pager, app bar and banner, then starts loading the circle named by the intent extras.
 * The view model answers through the events observed in initListeners, and those handlers build
 * the tabs, toggle views, open dialogs and stop refreshing. Fields such as plates, plateTitles,
 * currentPlateId and isTop carry state between the event handlers, the pager adapter and the
 * scroll listeners, so setupPlates must run before any page can be selected.
 */
package com.garvivan.forum.activity.gamecircle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.garvivan.forum.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.topic.NewTopicPostActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.gamecircle.CircleAndPlatesBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.CircleTopTopicBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.view.CustomBannerViewPager;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityGameCircleDetailBinding;
import unnamed.Analytics;
import unnamed.AnimationFactory;
import unnamed.AppPreferences;
import unnamed.CircleBannerAdapter;
import unnamed.ColorBlender;
import unnamed.ColorGridBuilder;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.IndexChangeListener;
import unnamed.MediaPicker;
import unnamed.EventBus;
import unnamed.MimeType;
import unnamed.PictureCompressProvider;
import unnamed.PictureSelectionBuilder;
import unnamed.PlateFragment;
import unnamed.PlateId;
import unnamed.SelectorStyleProvider;
import unnamed.ShapeBuilder;
import unnamed.ShareListener;
import unnamed.ShareMenuFactory;
import unnamed.ViewModelFactory;

public class GameCircleDetailActivity extends BaseActivity<ActivityGameCircleDetailBinding, GameCircleDetailVM> implements
        CircleBannerAdapter.Listener, ShareListener, IndexChangeListener, ConfirmDialogListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set from an intent extra in loadCircleFromIntent and read once by setupPlates, which clears
     * it so a later rebuild keeps its normal tab choice.
     */
    public boolean openFromHotList = false;
    /**
     * Set on a login state change so the next non-empty plate list replaces the current tabs;
     * without it only the first list is ever used.
     */
    public boolean needRequestPlates = false;
    /**
     * Null until the first non-empty plates event. It backs the pager adapter, the page listener
     * and selectPlateTab.
     */
    public List<CirclePlatesItemBean> plates;
    /**
     * Updated on every page selection so a tab rebuild in setupPlates can reselect the same plate
     * by id.
     */
    public String currentPlateId;
    public SkeletonScreen skeleton;
    /**
     * Parallel to plates and rebuilt with it; the adapter takes its page count and titles from
     * this array.
     */
    public String[] plateTitles;
    /**
     * True only while the app bar offset is zero; kept by the offset listener and read by
     * setRefreshEnabled.
     */
    public boolean isTop = true;

    @Override
    public void initListeners() {
        viewModel.uiEvents.topicRowsEvent.observe(this, this::showTopTopics);


        // A true join state shows the joined container and hides the top-topic banner with its
        // indicator; false does the reverse.
        viewModel.uiEvents.topicsVisibleEvent.observe(this, isJoin -> {
            if (isJoin == null) return;

            // Up to two pinned topics show as rows in the container and hide the top-topic banner;
            // more go to the banner. A null state changes nothing.
            setBannerVisibility(isJoin);
            showTopicBanner(!isJoin);
        });

        viewModel.uiEvents.shareEvent.observe(this, shareBean -> {
            shareCircle(shareBean);
        });

        viewModel.uiEvents.tagEvent.observe(this, titles -> {
            showCirclePicker(titles);
        });

        viewModel.uiEvents.joinedEvent.observe(this, this::updateFollowButton);

        viewModel.uiEvents.platesEvent.observe(this, plates -> {
            // An empty or null list is ignored, so existing tabs stay in place.
            if (CollectionUtils.isEmpty(plates)) return;

            // Once tabs exist, a repeated emission is dropped unless a login asked for a rebuild.
            // The flag is cleared first, so one login gives one rebuild.
            if (this.plates != null && !needRequestPlates)
                return;

            needRequestPlates = false;
            this.plates = plates;
            setupPlates();
        });

        viewModel.uiEvents.refreshTopicEvent.observe(this, stringEvent -> {
            // Shows the spinner from code and reruns the intro command. In this class the spinner
            // stops only through stopRefreshing on showErrorEvent.
            binding.srlCircleDetail.setRefreshing(true);
            viewModel.introCommand.execute();
        });

        viewModel.uiEvents.topicEvent.observe(this, topicListItemBean -> {
            if (plateTitles == null)
                return;

            int length = plateTitles.length;
        });

        viewModel.uiEvents.topFlagEvent.observe(this, shouldShow -> {
            showPostDialog(shouldShow);
        });

        viewModel.uiEvents.showLoadingEvent.observe(this, event -> {
            showSkeleton();
        });

        viewModel.uiEvents.hideLoadingEvent.observe(this, event -> {
            hideSkeleton();
        });

        viewModel.uiEvents.showErrorEvent.observe(this, event -> {
            stopRefreshing();
        });

        viewModel.getUC().getStateEvent().observe(this, isLogin -> {
            // On login the circle is reloaded from the same intent extras and the plates are
            // flagged for a rebuild. Rewards are reloaded only if the stored preferences also
            // report a login.
            if (isLogin) {
                needRequestPlates = true;
                loadCircleFromIntent();

                if (AppPreferences.isLoggedIn()) {
                    viewModel.loadRewardPunishment();
                }
            }
        });

        viewModel.uiEvents.tagsEvent.observe(this, value -> {
            // The picked media comes back in onActivityResult under request code 9.
            openImagePicker();
        });

        viewModel.uiEvents.topFlagEvent2.observe(this, this::setRefreshEnabled);

    }

    private void showPostDialog(Boolean shouldShow) {
        if (shouldShow) {
            // Nothing is shown for false. The positive button reaches onConfirm and the negative
            // one reaches onCancel, because this activity is the listener.
            ConfirmDialog confirmDialog = new ConfirmDialog(this);

            confirmDialog.setTitle(getString(R.string.join_friend_text));
            confirmDialog.setPositiveText(getString(R.string.join_immediately_text));
            confirmDialog.setNegativeText(getString(R.string.re_consider_text));

            confirmDialog.setListener(this);

            confirmDialog.show();
        }
    }

    @Override
    public void onConfirm() {
        viewModel.joinCircle();
    }

    @Override
    public void onCancel() {
        // Declining only shows a short toast; no state changes.
        ToastUtils.showShort("再想想");
    }

    @Override
    public void onRefresh() {
        // The swipe gesture only notifies the view model. The spinner is stopped later by the
        // showErrorEvent handler.
        viewModel.notifyRefresh();
    }

    @Override
    public GameCircleDetailVM createViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes.
        return new ViewModelProvider(this, factory).get(GameCircleDetailVM.class);
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initView() {

        // The status bar is immersive here, so the app bar is padded by the status bar height to
        // keep its content below it.
        binding.appBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // Scales the spinner and moves its start position to -20 px and its resting position to
        // 100 px.
        binding.srlCircleDetail.setProgressViewOffset(true, -20, 100);
        binding.srlCircleDetail.setColorSchemeResources(R.color.player_controller_bg_color);

        if (getIntent() != null && getIntent().hasExtra("TO_CIRCLE_DETAIL_WITH_TOPIC_ID") && getIntent().getStringExtra("TO_CIRCLE_DETAIL_WITH_TOPIC_ID") != null) {
            // Held until the pager adapter creates the clout plate, which takes it as its sort
            // mode and then clears it.
            viewModel.pendingPlateId = getIntent().getStringExtra("TO_CIRCLE_DETAIL_WITH_TOPIC_ID");
        }

        // Registers the page and offset listeners before any loading starts, so tabs built later
        // land on a ready pager.
        setupViewPager();

        loadCircleFromIntent();

        setupBanner();

        viewModel.registerEvents();

        viewModel.loadRewardPunishment();

    }

    public final void setupBanner() {
        binding.clCircleDetailV2Topic.circleTopTopicBanner.setTouchEventListener(new CustomBannerViewPager.TouchEventListener() {
            @Override
            public void onTouchStart() {
                // Pull-to-refresh is off while the banner is touched, so a swipe inside the banner
                // is not taken as a pull. It is turned back on at touch end whatever the app bar
                // position.
                binding.srlCircleDetail.setEnabled(false);
            }

            @Override
            public void onTouchEnd() {
                binding.srlCircleDetail.setEnabled(true);
            }
        });

        binding.clCircleDetailV2Topic.circleTopTopicBanner.setLifecycle(getLifecycle());
        binding.clCircleDetailV2Topic.circleTopTopicBanner.setAdapter(new CircleBannerAdapter(this, this));
        binding.clCircleDetailV2Topic.circleTopTopicBanner.setIndicator(binding.clCircleDetailV2Topic.bbIndicator);
        // Indicator radius, gap and size are 4, 4 and 8 dp, converted to pixels for the current
        // density.
        binding.clCircleDetailV2Topic.circleTopTopicBanner.setIndicatorRadius(SizeUtils.dp2px(4));
        binding.clCircleDetailV2Topic.circleTopTopicBanner.setIndicatorGap(SizeUtils.dp2px(4));
        binding.clCircleDetailV2Topic.circleTopTopicBanner.setIndicatorSize(SizeUtils.dp2px(8));
        binding.clCircleDetailV2Topic.circleTopTopicBanner.start();
    }

    /**
     * Builds the tabs from plates; a pending top topic then switches to the newest plate.
     */
    public final void setupPlates() {
        List<String> titles = new ArrayList<>();

        // A value of -1 means no plate matched currentPlateId, and tab 0 is used. The loop does
        // not break, so with duplicate ids the last match wins. Example: currentPlateId "abc" with
        // ids x, ABC, y gives index 1, since the match ignores case.
        int selectedIndex = -1;

        for (int i = 0; i < plates.size(); i++) {
            if (!StringUtils.isEmpty(currentPlateId) && !StringUtils.isEmpty(plates.get(i).id) && currentPlateId.equalsIgnoreCase(plates.get(i).id)) {
                selectedIndex = i;
            }
            titles.add(plates.get(i).title);
        }
        plateTitles = new String[titles.size()];

        titles.toArray(plateTitles);

        // A new adapter is created on every rebuild, so fragments are created afresh for the new
        // plates.
        CirclePlatePagerAdapter adapter = new CirclePlatePagerAdapter(getSupportFragmentManager());

        binding.cvpPlates.setAdapter(adapter);

        binding.circleColorGrid.stlPlates.setViewPager(binding.cvpPlates, plateTitles);

        //default selected index
        binding.circleColorGrid.stlPlates.onPageSelected(selectedIndex == -1 ? 0 : selectedIndex);

        binding.cvpPlates.setCurrentItem(selectedIndex == -1 ? 0 : selectedIndex);

        //change tab if from hot Item
        if (openFromHotList) {
            openFromHotList = false;

            // ArrayUtils.indexOf returns the first matching title. The first title is preferred
            // over the second, and if neither exists the earlier selection stays.
            int officialIndex = ArrayUtils.indexOf(plateTitles, "官方");
            int hotIndex = ArrayUtils.indexOf(plateTitles, "最热");

            if (officialIndex != -1) {
                binding.circleColorGrid.stlPlates.onPageSelected(officialIndex);
                binding.cvpPlates.setCurrentItem(officialIndex);
            } else if (hotIndex != -1) {
                binding.circleColorGrid.stlPlates.onPageSelected(hotIndex);
                binding.cvpPlates.setCurrentItem(hotIndex);
            }
        }

        // a pending top topic selects the newest plate of the tabs just built
        if (viewModel.topicItem != null) {
            selectPlateTab(viewModel.topicItem);
        }
    }

    public class CirclePlatePagerAdapter extends FragmentPagerAdapter {

        public CirclePlatePagerAdapter(FragmentManager fm) {
            // Flag 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
            // page on screen is resumed.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Only the clout plate gets pendingPlateId as its sort mode, and the id is cleared
            // right after. Example: pendingPlateId "t1" with plates new and clout gives "t1" to
            // position 1 on its first creation and "" on any later one.
            String sortMode = plates.get(position).id.equals(PlateId.PLATE_CLOUT_ID.getId()) && !StringUtils.isEmpty(viewModel.pendingPlateId) ? viewModel.pendingPlateId : "";
            if (plates.get(position).id.equals(PlateId.PLATE_CLOUT_ID.getId()) && !StringUtils.isEmpty(viewModel.pendingPlateId)) {
                viewModel.pendingPlateId = "";
            }
            return PlateFragment.newInstance(plates.get(position), position, sortMode);
        }

        @Override
        public int getCount() {
            // Matches plates.size(), since setupPlates builds both lists in the same loop.
            return plateTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return plateTitles[position];
        }
    }

    public final void setupViewPager() {

        addAppBarOffsetListener();

        binding.cvpPlates.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Any nonzero scroll fraction disables refresh. It is turned back on by the app
                // bar listener, by banner touch end, or by setRefreshEnabled(true).
                if (v != 0) {
                    binding.srlCircleDetail.setEnabled(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Relies on plates being set; this holds because the adapter is attached only in
                // setupPlates.
                currentPlateId = plates.get(position).id;

                viewModel.loadingState.set(position);

            }

            @Override
            public void onPageScrollStateChanged(int position) {
                // The parameter holds the scroll state, not a position; dragging disables refresh.
                if (position == ViewPager.SCROLL_STATE_DRAGGING) {
                    binding.srlCircleDetail.setEnabled(false);
                }
            }
        });

        binding.srlCircleDetail.setOnRefreshListener(this);
    }

    public final void addAppBarOffsetListener() {

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            // The offset is 0 when fully expanded and grows negative while collapsing, so its
            // absolute value is the collapsed distance in pixels.
            int i = Math.abs(offset);
            appBarLayout.getTotalScrollRange();

            int dp30 = SizeUtils.dp2px(30);

            // Past 30 dp of collapse, the follow button fades in only for a loaded circle the user
            // has not joined, and the share icon fades in. Below that distance both fade out. The
            // visibility checks stop the fades from restarting on every offset callback.
            if (i >= dp30) {
                if (viewModel.circleDetail.get() != null && !viewModel.circleDetail.get().joinFlag && binding.clCustomAppBar.clAppbarFollow.getVisibility() != View.VISIBLE) {
                    binding.clCustomAppBar.clAppbarFollow.setVisibility(View.VISIBLE);
                    binding.clCustomAppBar.clAppbarFollow.setAnimation(AnimationFactory.fadeIn(200));
                }

                if (binding.clCustomAppBar.ivAppBarShare.getVisibility() != View.VISIBLE) {
                    binding.clCustomAppBar.ivAppBarShare.setVisibility(View.VISIBLE);
                    binding.clCustomAppBar.ivAppBarShare.setAnimation(AnimationFactory.fadeIn(200));
                }

                viewModel.topicsVisibility.get();
            } else {

                if (binding.clCustomAppBar.clAppbarFollow.getVisibility() != View.GONE) {
                    binding.clCustomAppBar.clAppbarFollow.setVisibility(View.GONE);
                    binding.clCustomAppBar.clAppbarFollow.setAnimation(AnimationFactory.fadeOut(200));
                }

                if (binding.clCustomAppBar.ivAppBarShare.getVisibility() != View.GONE) {
                    binding.clCustomAppBar.ivAppBarShare.setVisibility(View.GONE);
                    binding.clCustomAppBar.ivAppBarShare.setAnimation(AnimationFactory.fadeOut(200));
                }

                // While mostly expanded, the notice banner is shown again whenever the view model
                // marks the topics as visible.
                if (viewModel.topicsVisibility.get() == View.VISIBLE && binding.clCircleDetailV2Topic.clCircleDetailV2NoticeBanner.getVisibility() != View.VISIBLE) {
                    binding.clCircleDetailV2Topic.clCircleDetailV2NoticeBanner.setVisibility(View.VISIBLE);
                }
            }

            if (i > 0) {
                String bgColor = viewModel.backgroundColor.get();

                if (TextUtils.isEmpty(bgColor)) {
                    // Fallback hex color used when the view model has no background color.
                    bgColor = "#3D525E";
                }

                int color = Color.parseColor(bgColor);

                // Passes a fraction from 0 to 1 that is clamped at 30 dp. Example: with dp30 = 90
                // px, an offset of 45 gives 0.5 and an offset of 200 gives 1.0.
                color = ColorBlender.blend(color, (i > dp30 ? dp30 : i) * 1f / dp30);

                binding.clCustomAppBar.toolbar.setBackgroundColor(color);

                BarUtils.setStatusBarColor(this.getWindow(), color);
            } else {
                if (binding.clCustomAppBar.toolbar.getBackground() != null) {
                    // At full expansion the toolbar background alpha goes to 0 and the status bar
                    // returns to the primary color.
                    binding.clCustomAppBar.toolbar.getBackground().setAlpha(0);
                }

                BarUtils.setStatusBarColor(this.getWindow(), getColor(R.color.colorPrimary));
            }

            // Pull-to-refresh is enabled only when the app bar is not collapsed, so pulling works
            // only at the top.
            if (offset >= 0) {
                binding.srlCircleDetail.setEnabled(true);
            } else {
                binding.srlCircleDetail.setEnabled(false);
            }

            if (Math.abs(offset) == 0) {
                this.isTop = true;
            } else {
                this.isTop = false;
            }

        });
    }

    public final void setBannerVisibility(boolean isJoin) {
        // Toggles the joined container, not the banner itself; the banner is toggled by
        // showTopicBanner.
        binding.clCircleDetailV2Topic.clJoinedContainer.setVisibility(isJoin ? View.VISIBLE : View.GONE);
    }

    public final void showTopicBanner(boolean show) {
        binding.clCircleDetailV2Topic.circleTopTopicBanner.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.clCircleDetailV2Topic.bbIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showTopTopics(List<List<CircleTopTopicBean>> topTextList) {
        binding.clCircleDetailV2Topic.circleTopTopicBanner.setData(topTextList);
        // An empty or null list hides both the banner and its indicator.
        showTopicBanner(CollectionUtils.isNotEmpty(topTextList));
    }

    @Override
    public void onTopicClick(CircleTopTopicBean item) {
        // Each branch passes the topic id under the same key. A null type and any unlisted type
        // open the plain detail screen, while separate image and video topics open their own
        // screens.
        if (item.topicType == null) {
            //帖子详情
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", item.id);
            navigateToWithBundle(TopicDetailActivity.class, bundle);

            return;
        }

        switch (item.topicType) {
            case SEPARATE_IMAGE:
                //separate image topic of v2
                Bundle bundle1 = new Bundle();
                bundle1.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", item.id);
                navigateToWithBundle(TopicDetailV2Activity.class, bundle1);

                break;

            case SEPARATE_VIDEO:
                //separate video topic
                Bundle bundle2 = new Bundle();
                bundle2.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", item.id);
                navigateToWithBundle(TopicVideoActivity.class, bundle2);
                break;

            default:
                //帖子详情
                Bundle bundle3 = new Bundle();
                bundle3.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", item.id);
                navigateToWithBundle(TopicDetailActivity.class, bundle3);
                break;
        }

    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum sharedType) {

    }

    @Override
    public void onShareDismissed() {

    }

    @Override
    public void onIndexChanged(int index) {
        // Called by the color grid picker that showCirclePicker opens. Moving the pager fires
        // onPageSelected, which updates currentPlateId.
        binding.cvpPlates.setCurrentItem(index);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_circle_detail;
    }

    public void stopRefreshing() {
        this.binding.srlCircleDetail.setRefreshing(false);
    }

    public void showCirclePicker(List<String> titles) {
        ColorGridBuilder builder = new ColorGridBuilder(this);
        // The picker lists the view model's plates and preselects the tab currently shown in the
        // strip.
        builder.setData(viewModel.plates.get());
        builder.setSelectedPosition(binding.circleColorGrid.stlPlates.getCurrentTab());
        builder.setListener(this);
        builder.show();
    }

    public void showSkeleton() {
        // Each call binds a new skeleton and replaces the field, so hideSkeleton hides only the
        // most recent one.
        skeleton = Skeleton.bind(binding.srlCircleDetail)
                .load(R.layout.activity_game_circle_detail_skeleton)
                .duration(600)
                .color(R.color.skeleton_color)
                .angle(20)
                .shimmer(false)
                .show();
    }

    public void shareCircle(ShareBean bean) {
        // This activity is passed as the share listener, and both of its share callbacks do
        // nothing.
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(), this, bean);

    }

    public void hideSkeleton() {
        if (skeleton != null) {
            skeleton.hide();
        }
    }

    public final void openImagePicker() {
        PictureSelectionBuilder builder = MediaPicker.create(this).openGallery(MimeType.ofAll());
        builder.setCompressEngine(PictureCompressProvider.create());
        builder.setCropEngine(null);
        builder.setSelectorUIStyle(SelectorStyleProvider.create());
        // Allows up to 9 items with at most 1 video, 300 s recordings, 5 grid columns and compress
        // quality 80.
        builder.setMaxSelectNum(9);
        builder.setMaxVideoSelectNum(1);
        builder.setRecordVideoMaxSecond(300);
        builder.setImageSpanCount(5);
        builder.isDisplayCamera(true);
        builder.isPreviewImage(true);
        builder.isPreviewVideo(true);
        builder.setCompressQuality(80);
        builder.isWithSelectVideoImage(true);
        builder.isCompressEnabled(true);
        // Request code 9 must match the check in onActivityResult.
        builder.forResult(9, true);
    }

    public void updateFollowButton(boolean isJoined) {

        // The app bar follow button is hidden right away on joining. When not joined it is shown
        // again only by the offset listener.
        if (binding.clCustomAppBar.clAppbarFollow.getVisibility() == View.VISIBLE && isJoined) {
            binding.clCustomAppBar.clAppbarFollow.setVisibility(View.GONE);
        }

        binding.clCircleDetailV2Topic.textView4.setText(isJoined ? getString(R.string.circle_joined) : getString(R.string.circle_not_follow));
        binding.clCircleDetailV2Topic.textView4.setTextColor(isJoined ? getColor(R.color.list_divider) : getColor(R.color.player_controller_bg_color));

        ShapeBuilder builder = new ShapeBuilder();
        builder.setSolidColor(isJoined ? getColor(R.color.color_menu_item_text) : getColor(R.color.list_divider));
        builder.setCornerRadius(SizeUtils.dp2px(50));
        builder.into(binding.clCircleDetailV2Topic.textView4);

    }

    public final void loadCircleFromIntent() {
        if (getIntent() != null && getIntent().hasExtra("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID") &&
                getIntent().getStringExtra("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID") != null) {
            String circleId = getIntent().getStringExtra("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID");
            // Starts loading the circle and stores its id only when the extra is present and not
            // null.
            viewModel.loadCircleInfo(circleId);

            viewModel.circleId.set(circleId);
        }

        // Reread on every call, including the reload after login, so a hot-list tab choice applies
        // again to the rebuilt tabs.
        openFromHotList = getIntent().getBooleanExtra("TO_CIRCLE_DETAIL_WITH_CIRCLE_HOT", false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only media picked through openImagePicker is handled. The post screen gets the selection
        // together with the circle id, name and logo, so circleDetail must already be loaded.
        if (resultCode == RESULT_OK && requestCode == 9) {
            // 图片选择结果回调
            ArrayList<LocalMedia> localMedia = (ArrayList<LocalMedia>) MediaPicker.obtainSelectorList(data);

            Bundle bundle2 = new Bundle();

            CircleAndPlatesBean circleAndPlatesBean = new CircleAndPlatesBean();
            circleAndPlatesBean.circleId = viewModel.circleDetail.get().id;
            circleAndPlatesBean.circleName = viewModel.circleDetail.get().name;
            circleAndPlatesBean.circleIcon = viewModel.circleDetail.get().logo;

            bundle2.putSerializable("TAG_TO_TOPIC_POST_V2_WITH_CIRCLE_INFO", circleAndPlatesBean);
            bundle2.putParcelableArrayList("TAG_TO_TOPIC_POST_WITH_IMAGE_OR_VIDEO", localMedia);
            navigateToWithBundle(NewTopicPostActivity.class, bundle2);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Analytics.release is called after the base class has finished its own teardown.
        Analytics.release();
    }

    public final void selectPlateTab(TopicListItemBean topicItem) {
        for (int i = 0; i < plates.size(); i++) {
            // Only the first plate with the new-plate id is used. If it is already shown, the
            // topic is sent with the refresh tag. Otherwise a jump of more than one tab sends it
            // without refresh and a neighbouring tab sends it with refresh, and then the tab is
            // switched. Example: current tab 0 with the new plate at 3 gives a distance of 3, so
            // the no-refresh tag is sent.
            if (plates.get(i).id.equals(PlateId.PLATE_NEW_ID.getId())) {
                if (binding.circleColorGrid.stlPlates.getCurrentTab() == i) {
                    EventBus.getDefault().send(topicItem, "TAG_SET_TOPIC_LIST_TOP_TOPIC_BEAN_AND_REFRESH");
                } else {
                    if (Math.abs(binding.circleColorGrid.stlPlates.getCurrentTab() - i) > 1) {
                        EventBus.getDefault().send(topicItem, "TAG_SET_TOPIC_LIST_TOP_TOPIC_BEAN");
                    } else {
                        EventBus.getDefault().send(topicItem, "TAG_SET_TOPIC_LIST_TOP_TOPIC_BEAN_AND_REFRESH");
                    }

                    binding.circleColorGrid.stlPlates.onPageSelected(i);
                    binding.cvpPlates.setCurrentItem(i);
                }

                break;
            }
        }

        // Cleared even when no new plate exists, so a pending topic is applied at most once.
        viewModel.topicItem = null;
    }


    public void setRefreshEnabled(boolean enabled) {
        if (!enabled) {
            // When disabling refresh at the top, the app bar behavior is also moved one pixel up,
            // off offset zero. Below the top only the refresh gesture is turned off.
            if (isTop) {

                binding.srlCircleDetail.setEnabled(false);

                CoordinatorLayout.Behavior appBarLayoutBehavior = ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();

                if (appBarLayoutBehavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appBarLayoutBehavior;
                    behavior.setTopAndBottomOffset(-1);
                }
            } else {
                binding.srlCircleDetail.setEnabled(false);
            }
        } else {
            binding.srlCircleDetail.setEnabled(true);
        }
    }
}
