/*
 * Shows one game's detail screen: it reads a game id from the launching intent, asks the view
 * model to load it, and fills the header, tags, download buttons, welfare badge and video banner
 * as the view model's live events arrive. Two ViewPagers share one adapter and one tab title
 * array: one in the app bar and one in a draggable bottom sheet. Their page listeners keep the
 * selected tab in step. The video is paused and resumed from four sources: lifecycle callbacks,
 * bottom sheet state, the media list's scroll position and the app bar offset. Pull-to-refresh is
 * disabled by many scroll and drag listeners and re-enabled only when the app bar is fully
 * expanded with the sheet collapsed, or when the media list stops scrolling. initPager must run
 * before initTabs, because initTabs attaches the adapter that initPager creates.
 */
package com.garvivan.forum.activity.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.garvivan.forum.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.entity.game.GameWelfareTipsBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.util.BottomScrollingBehavior;
import com.garvivan.forum.view.videoPlay.GameDetailControlView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import unnamed.Logger;
import unnamed.SpacingItemDecoration;
import unnamed.AlertDialogInfo;
import unnamed.RxPermissions;
import unnamed.OnTabSelectListener;
import unnamed.NullSafeUtils;
import unnamed.NativeViewPool;
import unnamed.GameDetailBinding;
import unnamed.PictureSelectionOptions;
import unnamed.PictureSelector;
import unnamed.Analytics;
import unnamed.AnimationFactory;
import unnamed.ShareMenuFactory;
import unnamed.GameWelfarePackageFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BlockFormatter;
import unnamed.VideoBannerItem;
import unnamed.BaseMvvmFragment;
import unnamed.BigEventPopup;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.WelfareStatus;
import unnamed.ShareListener;
import unnamed.AutoPlaySettings;
import unnamed.VideoCallback;
import unnamed.ScreenKeepOnUtils;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.GameViewModelFactory;
import unnamed.PictureCompressProvider;
import unnamed.PictureSelectorStyle;
import unnamed.GameSummaryFragment;
import unnamed.GameEvaluateFragment;
import unnamed.ImageLoader;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 游戏描述
 */

public class GameDetailActivity extends BaseActivity<GameDetailBinding, GameDetailVM>
        implements VideoCallback, ShareListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Loaded from the bottom sheet tab string array. Its length sets the page count, and its last
     * index is treated as the welfare tab for the badge. It stays null until content loads, which
     * is why updateTabPosition and the page listeners check it.
     */
    public String[] tabTitles;
    /**
     * Assigned in initTabs, so it is null until the first topicsRefresh event; onBackPressed
     * checks for that.
     */
    public BottomScrollingBehavior bottomSheetBehavior;
    /**
     * Created once in initVideoPlayer and reused for every URL; playUrl moves it into the view
     * model's player container.
     */
    public VideoView videoView;
    public StandardVideoController videoController;
    public SkeletonScreen skeletonScreen;
    public GamePagerAdapter pagerAdapter;

    /**
     * Set by pauseVideo, resumeVideo and playUrl. onAppBarOffsetChanged reads it so that it calls
     * pause or resume only on a change, not on every offset tick.
     */
    public boolean videoPlaying = false;
    /**
     * Last state reported by the bottom sheet callback. It starts collapsed so the app bar
     * listener can enable refresh before the sheet has reported anything.
     */
    public int sheetState = BottomSheetBehavior.STATE_COLLAPSED;

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_detail;
    }


    @Override
    public GameDetailVM createViewModel() {
        // The factory is built from the application. The provider is scoped to this activity, so
        // it returns the same view model instance while the activity's ViewModelStore lives.
        GameViewModelFactory factory = GameViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this,factory).get(GameDetailVM.class);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    @Override
    public void initView() {
        //为状态栏留出空间
        binding.appBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
 
        //下拉刷新指示器位置
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);

        // Only the content download button hides its progress text; the toolbar button keeps its
        // default.
        binding.content.downloadButton.setIsNeedProgressText(false);

        // readIntentGameId runs last, so the player, click handlers and media list scroll listener
        // exist before loading starts.
        viewModel.registerBusEvents();
        //初始化视频播放器
        initVideoPlayer();
        //事件处理
        bindClickEvents();
        //媒体列表
        initRecyclerView();
        //读取Intent中传递的游戏数据
        readIntentGameId();
    }

    /**
     * Returns without loading when there is no intent, the extra is absent, or the extra is empty;
     * gameId then stays unset. GamePagerAdapter reads the same extra again for its fragments.
     */
    public final void readIntentGameId() {
        if (getIntent() == null) return;
        if (!getIntent().hasExtra("TAG_TO_GAME_DETAIL_WITH_GAME_ID")) return;
        if (StringUtils.isEmpty(getIntent().getStringExtra("TAG_TO_GAME_DETAIL_WITH_GAME_ID"))) return;

        String gameId = getIntent().getStringExtra("TAG_TO_GAME_DETAIL_WITH_GAME_ID");
        //获取游戏主页信息
        viewModel.loadGameDetail(gameId);
        //保存游戏id
        viewModel.gameId.set(gameId);
    }
    /**
     * 初始化bottom sheet切换视图
     */
    public final void initTabs() {
        // Runs on every topicsRefresh event. The sheet is resized on each call, and everything
        // after the adapter check runs only once. Sheet height is screen height minus status bar
        // minus 40dp; for example, a 2340 px screen with an 80 px status bar at density 3 gives
        // 2340 - 80 - 120 = 2140 px.
        bottomSheetBehavior = BottomScrollingBehavior.from(binding.bottomSheet);
        int height = ScreenUtils.getScreenHeight()
                - BarUtils.getStatusBarHeight()
                - SizeUtils.dp2px(40);
        ViewGroup.LayoutParams params = binding.bottomSheet.getLayoutParams();
        params.height = height;
        binding.bottomSheet.setLayoutParams(params);

        // Without this guard, every refresh would stack another sheet callback and another set of
        // tab and page listeners.
        if (binding.bottomPager.getAdapter() != null) return;
        bottomSheetBehavior.setBottomSheetCallback(new BottomScrollingBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Recorded first so that onAppBarOffsetChanged can tell whether the sheet is
                // collapsed before it re-enables refresh.
                sheetState = newState;
                //拖动过程中不处理视频
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    // Only the two settled end states change playback. Other states, such as
                    // settling, leave the video as it is.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        resumeVideo();
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        pauseVideo();
                    }
                }

                //非折叠状态，一律禁止下拉
                if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                    // Collapsing does not re-enable refresh here; that happens in
                    // onAppBarOffsetChanged or when the media list scroll goes idle.
                    binding.refreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // A slide offset of 0 is the peek position, so only real movement away from it
                // disables refresh.
                if (slideOffset != 0) {
                    //拖动中禁用下拉刷新
                    binding.refreshLayout.setEnabled(false);
                }
                Logger.d("TAGG","bottomSheet 拖动偏移距离："+slideOffset);

            }
        });

        // Reloaded from the same resource initPager uses, so both tab strips get identical titles.
        tabTitles = getResources().getStringArray(R.array.game_detail_bottom_sheet_tabs);
        // Attaches the same adapter instance initPager created for the top pager, so initPager
        // must have run first.
        binding.bottomPager.setAdapter(pagerAdapter);
        binding.bottomTabs.setViewPager(binding.bottomPager, tabTitles);
        // Marks the first tab as selected in the strip before any user interaction.
        binding.bottomTabs.onPageSelected(0);
        // Keeps pages up to three positions away from the current one alive, so switching tabs
        // does not recreate their fragments.
        binding.bottomPager.setOffscreenPageLimit(3);

        // The 76dp peek height is also used as bottomSheetPeekHeight in onAppBarOffsetChanged;
        // change both together or the hide threshold will no longer match.
        bottomSheetBehavior.setPeekHeight(SizeUtils.dp2px(76));
        // Not hideable, so dragging can only collapse the sheet to its peek height, never remove
        // it.
        bottomSheetBehavior.setHideable(false);

        // Selecting or reselecting a sheet tab both expand the sheet, so tapping a tab while
        // collapsed opens it. Both also track the tab position.
        binding.bottomTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                Analytics.trackTabSelected(position);
            }

            @Override
            public void onTabSelect(int position) {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                Analytics.trackTabSelected(position);

            }
        });

        // A tap on any top tab, new or already selected, collapses the app bar.
        binding.topTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                binding.appBar.setExpanded(false);
            }

            @Override
            public void onTabSelect(int position) {
                binding.appBar.setExpanded(false);
            }
        });
        binding.bottomPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the bottom page onto the top tab strip; the top pager's listener does
                // the reverse.
                binding.topTabs.setCurrentTab(position);
                // The welfare page is treated as the last tab. welfareTips is cleared before
                // updateTabPosition, which shows the badge only while welfareTips is non-null, so
                // the badge disappears.
                if (tabTitles != null && position == tabTitles.length - 1 && viewModel.welfareTips.get() != null) {
                    // The id is read before welfareTips is cleared, because after set(null) it can
                    // no longer be reached.
                    viewModel.markWelfareTipsRead(viewModel.welfareTips.get().id);
                    viewModel.welfareTips.set(null);
                    updateTabPosition();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Guarded by the top pager's adapter, so it takes effect only once. onContentLoaded calls it
     * before initTabs.
     */
    public final void initPager() {
        if (binding.topPager.getAdapter() != null) return;


        tabTitles = getResources().getStringArray(R.array.game_detail_bottom_sheet_tabs);
        // The adapter uses the activity's FragmentManager, and the same instance later backs the
        // bottom pager as well.
        pagerAdapter = new GamePagerAdapter(getSupportFragmentManager());
        binding.topPager.setAdapter(pagerAdapter);
        binding.topTabs.setViewPager(binding.topPager, tabTitles);
        binding.topTabs.onPageSelected(0);
        binding.topPager.setCurrentItem(0);

        binding.topPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom strip in step with the top pager. Page selections in the top
                // pager are tracked here; in the bottom sheet, tab taps are tracked instead.
                binding.bottomTabs.setCurrentTab(position);
                if (tabTitles != null && position == tabTitles.length - 1 && viewModel.welfareTips.get() != null) {
                    viewModel.markWelfareTipsRead(viewModel.welfareTips.get().id);
                    viewModel.welfareTips.set(null);
                    updateTabPosition();
                }

                Analytics.trackTabSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void initRecyclerView() {
        // Registers this activity so the view model can reach the overridden playUrl and
        // selectPictures callbacks.
        viewModel.setVideoCallback(this);

        binding.content.mediaList.addOnScrollListener(recyclerScrollListener);

        //item水平滚动后按页吸附
        SnapHelper snapHelper = new PagerSnapHelper();
        // Item 0 is where onVideoUpdated expects the video banner, so snapping decides whether the
        // video item is fully in view.
        snapHelper.attachToRecyclerView(binding.content.mediaList);
    }

    /**
     * 监听滚动，拿到最后一个完整显示的条目
     */
    public RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast requires a LinearLayoutManager or a subclass; any other layout manager
            // throws ClassCastException here.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Resumes only when item 0 is the last fully visible item. Any other value pauses,
            // including -1 when no item is fully visible mid-scroll; for example, after snapping
            // to item 1 the position is 1 and the video pauses.
            if (position == 0) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            //滚动中禁用下拉，停止后恢复
            if (newState != 0) {
                binding.refreshLayout.setEnabled(false);
            } else {
                binding.refreshLayout.setEnabled(true);
            }
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Does nothing before the player exists; otherwise pauses and clears the playing flag.
     */
    public final void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
            videoPlaying = false;
        }
    }

    /**
     * canScrollHorizontally(-1) is false only when the list is at its leftmost position, which is
     * where the video item sits.
     */
    public final void resumeVideo() {
        if (videoView == null) return;

        //列表不在最左侧时不恢复播放
        if (!binding.content.mediaList.canScrollHorizontally(-1)) {
            videoView.resume();
            videoPlaying = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses whenever the activity leaves the foreground.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes based only on the media list position, not on the sheet state or the app bar
        // offset.
        resumeVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the player, then drops the pooled entry that playUrl registered under the same
        // key, so the pool no longer holds this activity's player.
        releaseVideo();
        NativeViewPool.getInstance().remove("GAME_SINGLE");

        Analytics.flush();
    }

    /**
     * The player and its controller are built once here. The view is not placed in any layout
     * until playUrl adds it to the view model's player container.
     */
    public final void initVideoPlayer() {
        videoView = new VideoView(this);
        videoController = new StandardVideoController(this);

        ErrorView errorView = new ErrorView(this);
        videoController.addControlComponent(errorView);

        CompleteView completeView = new CompleteView(this);
        videoController.addControlComponent(completeView);

        GestureView gestureView = new GestureView(this);
        videoController.addControlComponent(gestureView);

        videoController.addControlComponent(new GameDetailControlView(this));

        // Turns off the controller's switching to full screen when the device rotates.
        videoController.setEnableOrientation(false);
        videoView.setVideoController(videoController);

        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // When the player reports state 0, which is the idle state, the keep-screen-on
                // flag is cleared.
                if (playState == 0) {
                    ScreenKeepOnUtils.disable(videoView);
                }
            }
        });

        // The decoration gets the banner count as it is now, before readIntentGameId starts
        // loading; later changes to bannerItems do not reach it.
        binding.content.mediaList.addItemDecoration(new SpacingItemDecoration(viewModel.bannerItems.size()));
    }

    /**
     * Each call binds a new skeleton over skeletonRoot and overwrites the field, so
     * hideSkeletonScreen hides only the most recent one.
     */
    public void showSkeleton() {
        skeletonScreen = Skeleton.bind(binding.skeletonRoot)
                .load(R.layout.skeleton_game_detail)
                .duration(600)
                .color(R.color.grayBackground)
                .angle(20)
                .shimmer(false)
                .show();
    }

    public void hideSkeletonScreen() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }


    /**
     * Builds views for the first twoLineCount tags, and twoLineCount must not exceed tags.size().
     * After the next layout pass, if the tags still wrap onto more than one line, it calls itself
     * with one fewer than the layout's reported two-line count. For example, if the layout reports
     * 6, the next pass builds 5 views, and this repeats until the layout fits on one line.
     */
    public final void showGameTagsLayout(List<String> tags, int twoLineCount, int expandCount) {
        List<View> viewList = createTagViews(tags, twoLineCount);

        binding.content.infoLayout.tagsLayout.setChildrenViewList(viewList);
        binding.content.infoLayout.tagsLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself first, so each layout triggers a
                                // single check; otherwise every pass would recurse again and add
                                // more listeners.
                                binding.content.infoLayout.tagsLayout
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                int lines = binding.content.infoLayout.tagsLayout.getLineCount();
                                int linesViewCount = binding.content.infoLayout.tagsLayout
                                        .getTwoLineViewCount();

                                if (lines > 1) {
                                    showGameTagsLayout(
                                            tags,
                                            linesViewCount - 1,
                                            binding.content.infoLayout.tagsLayout
                                                    .getExpandLineViewCount());
                                }
                            }
                        });
    }

    /**
     * Takes the first count entries and skips empty strings, so the result can hold fewer than
     * count views. Views are inflated without attaching, and tagsLayout receives them only through
     * setChildrenViewList.
     */
    public final List<View> createTagViews(List<String> tags, int count) {
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (StringUtils.isEmpty(tags.get(i))) {
                continue;
            }

            TextView tv =
                    (TextView)
                            LayoutInflater.from(this)
                                    .inflate(
                                            R.layout.view_single_game_tag_in_detail,
                                            binding.content.infoLayout.tagsLayout,
                                            false);

            tv.setText(tags.get(i));
            viewList.add(tv);
        }
        return viewList;
    }

    @SuppressLint("CheckResult")
    public final void bindClickEvents() {
        // The app bar offset drives sheet visibility, the toolbar swaps, colours, video playback
        // and refresh; see onAppBarOffsetChanged.
        binding.appBar.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                        onAppBarOffsetChanged(appBarLayout, verticalOffset));

        // throttleFirst passes the first click and drops any click within the next 600 ms. For
        // example, taps at 0, 300 and 700 ms run the handler at 0 and 700. The other four buttons
        // below use the same rule.
        RxView.clicks(binding.content.circleButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(o -> onFirstActionClick(o));

        RxView.clicks(binding.content.circleLayout)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(o -> onSecondActionClick(o));

        // Three separate controls all route to toggleDownload, so they share one stop or run
        // state.
        RxView.clicks(binding.content.downloadButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(o -> onSubscribeClick(o));

        RxView.clicks(binding.content.downloadLayout)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(o -> onDownloadClick(o));

        RxView.clicks(binding.toolbar.downloadButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(o -> onPlayToggleClick(o));

        // setOnPageChangeListener fills ViewPager's single legacy listener slot, separate from the
        // listener list initPager adds to, so both run. Refresh is only disabled here; it comes
        // back through the app bar offset or media list idle handlers.
        binding.topPager.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int i, float v, int i1) {

                        //滑动中禁止下拉
                        if (v != 0) {
                            binding.refreshLayout.setEnabled(false);
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                        //开始拖动时禁止下拉
                        if (i == 1) {
                            binding.refreshLayout.setEnabled(false);
                        }
                    }
                });

        //下拉刷新事件
        binding.refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Waits 2000 ms and then plays on the main thread; the timer's emitted 0L is passed through as
     * timeout. Each call starts its own timer, so repeated banner events schedule repeated playUrl
     * calls, and each call releases the previous playback first.
     */
    @SuppressLint("CheckResult")
    public final void delayPlayVideo(String url) {
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        timeout -> {
                            playVideo(url, timeout);
                        });
    }

    /**
     * Replaces the cover with a blurred copy once the image loader hands over the loaded bitmap.
     */
    private void applyPortraitBlur(Bitmap bitmap) {
        Bitmap blurBitmap = ImageLoader.blur(bitmap, 0.75, 1.33f);
        binding.content.portraitImage.setImageBitmap(blurBitmap);
    }

    /**
     * Maps each view model event to one handler. Several handlers dereference
     * viewModel.gameDetail.get() without a null check, so the events they handle must fire only
     * after the detail has loaded.
     */
    @Override
    public void initListeners() {
        viewModel.events.detailRefresh.observe(this, o -> onWantPlayCountChanged(o));
        viewModel.events.detailReady.observe(this, o -> onGameInfoChanged(o));
        viewModel.events.topicsRefresh.observe(this, o -> onContentLoaded(o));
        viewModel.events.bannersRefresh.observe(this, o -> onVideoUpdated(o));
        viewModel.events.wantPlayState.observe(this, aBoolean -> onWantPlayChanged(aBoolean));
        viewModel.events.shareBean.observe(this, this::shareGame);
        viewModel.events.downloadProgress.observe(this, progress -> updateProgress(progress));
        viewModel.events.gameItemLoaded.observe(this, myGameItemBean -> onGameItemChanged(myGameItemBean));
        viewModel.events.downloadRefresh.observe(this, adverseUrl -> onDownloadStopped(adverseUrl));
        viewModel.events.downloadProgressValue.observe(this, progress -> setDownloadProgress(progress));
        viewModel.events.downloading.observe(this, paused -> setDownloadPaused(paused));
        viewModel.events.loadingShow.observe(this, o -> onLoadingStarted(o));
        viewModel.events.loadingHide.observe(this, o -> hideSkeleton(o));
        viewModel.events.bigEventText.observe(this, welfare -> setWelfareTitle(welfare));
        viewModel.events.bigEventTapped.observe(this, o -> showOptionsDialog(o));
        viewModel.events.refreshFinish.observe(this, o -> onRefreshStopped(o));
        viewModel.events.welfareTips.observe(this, gameWelfareTipsBean -> onWelfareTipsLoaded(gameWelfareTipsBean));
        viewModel.events.subscribeState.observe(this, aBoolean -> updateFreeTrialStatus(aBoolean));
        viewModel.events.welfareStatus.observe(this, status -> updateSubscriptionStatus(status));
        viewModel.getUC().getStateEvent().observe(this, aBoolean -> onLoginStateChanged(aBoolean));
        viewModel.events.relatedRefresh.observe(this, aBoolean -> showSecondPage((Boolean) aBoolean));
        viewModel.events.confirmSubscribe.observe(this, o -> onShareRequested(o));
        viewModel.events.scrollPosition.observe(this, index -> showImagePreview(index));
    }

    /**
     * Fills the two placeholders of the resource string with the want-play count and the subscribe
     * count, each passed through BlockFormatter.
     */
    private void onWantPlayCountChanged(Object o) {
        // 顶部我想玩和关注人数
        binding.content.wantPlayCountText.setText(
                String.format(
                        getString(R.string.want_play_and_favorite_text),
                        BlockFormatter.format(String.valueOf(viewModel.gameDetail.get().game.wantPlayCount)),
                        BlockFormatter.format(String.valueOf(viewModel.gameDetail.get().game.subscribeCount))));
    }

    /**
     * A single detailReady event refreshes both the header info and the genre tags.
     */
    private void onGameInfoChanged(Object o) {
        updateGameInfo();

        updateGenreTags();
    }

    /**
     * The event value is ignored; the background comes from the detail's wantPlayFlag.
     */
    private void onWantPlayChanged(Boolean aBoolean) {
        binding.toolbar.wantPlayButton.setBackgroundResource(
                NullSafeUtils.isTrue(viewModel.gameDetail.get().wantPlayFlag) ? R.drawable.shape_share_top_menu_wanted_bg
                        : R.drawable.shape_share_top_menu_want_play_bg);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public final void updateGameInfo() {
        if (viewModel.gameDetail.get() == null) {
            return;
        }

        if (viewModel.gameDetail.get().game == null) {
            return;
        }

        //游戏封面
        if (viewModel.gameDetail.get().game.portraitImage != null) {
            ImageLoader.loadInto(
                    this,
                    viewModel.gameDetail.get().game.portraitImage.src,
                    binding.content.portraitImage,
                    bitmap -> {
                        applyPortraitBlur(bitmap);
                    });
        }

        //想玩按钮背景
        binding.toolbar.wantPlayButton
                .setBackgroundDrawable(
                        NullSafeUtils.isTrue(viewModel.gameDetail.get().wantPlayFlag)
                                ? getDrawable(R.drawable.shape_share_top_menu_wanted_bg)
                                : getDrawable(R.drawable.shape_share_top_menu_want_play_bg));

        // When there is no circle the count shows as 0; otherwise topicCount is converted with
        // String.valueOf before formatting.
        binding.content.circleButton
                .setTitleText(
                        String.format(
                                getString(R.string.submit_article_text),
                                BlockFormatter.format(
                                        String.valueOf(viewModel.gameDetail.get().circle == null
                                                ? "0"
                                                : viewModel.gameDetail.get().circle.topicCount))));

        //游戏厂商
        binding.content.infoLayout.providerText.setText(
                        TextUtils.isEmpty(viewModel.gameDetail.get().providerName)
                                ? ""
                                : viewModel.gameDetail.get().providerName);
    }

    /**
     * Clears the tags, collects every non-empty genre name and builds views for all of them. After
     * layout, if they wrap, it hands over to showGameTagsLayout with the layout's reported count;
     * that first pass passes the count as reported, and only the later passes reduce it by one.
     * For example, 5 genres with 2 blank names give 3 tags.
     */
    public final void updateGenreTags() {
        binding.content.infoLayout.tagsLayout.removeAllViews();

        if (CollectionUtils.isEmpty(viewModel.gameDetail.get().gameGenreList)) {
            return;
        }

        List<String> gameTypes = new ArrayList<>();
        for (GameDetailBean.GameGenreListBean genre :
                viewModel.gameDetail.get().gameGenreList) {
            if (StringUtils.isEmpty(genre.commonName)) {
                continue;
            }

            gameTypes.add(genre.commonName);
        }

        if (CollectionUtils.isEmpty(gameTypes)) {
            return;
        }

        List<View> viewList = createTagViews(gameTypes, gameTypes.size());
        binding.content.infoLayout.tagsLayout.setChildrenViewList(viewList);
        binding.content.infoLayout.tagsLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.content.infoLayout.tagsLayout
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                int lines = binding.content.infoLayout.tagsLayout.getLineCount();
                                int linesViewCount = binding.content.infoLayout.tagsLayout
                                        .getTwoLineViewCount();
                                int expandCount =
                                        binding.content.infoLayout.tagsLayout.getExpandLineViewCount();

                                if (lines > 1) {
                                    showGameTagsLayout(
                                            gameTypes,
                                            linesViewCount,
                                            expandCount);
                                }
                            }
                        });

        // The click position is handed to showGenre, which indexes gameGenreList.
        binding.content.infoLayout.tagsLayout.setOnTagClickListener(
                (view, position) -> onTagClick(view, position));
    }

    private void onTagClick(View view, int position) {
        showGenre(position);
    }

    /**
     * Updates each button only while it is running. At 100 the button is set running again and its
     * progress reset, so it ends at 0 rather than staying full.
     */
    private void updateProgress(Integer progress) {
        //顶部下载状态按钮
        boolean isStopped = binding.toolbar.downloadButton.isStopped();
        if (!isStopped) {
            binding.toolbar.downloadButton.setProgress(progress);
            if (progress == 100) {
                binding.toolbar.downloadButton.setStop(false);
                binding.toolbar.downloadButton.setProgress(0);
            }
        }

        isStopped = binding.content.downloadButton.isStopped();
        if (!isStopped) {
            binding.content.downloadButton.setProgress(progress);
            if (progress == 100) {
                binding.content.downloadButton.setStop(false);
                binding.content.downloadButton.setProgress(0);
            }
        }
    }

    /**
     * The size check means a position past the end of the genre list does nothing.
     */
    public final void showGenre(int position) {
        if (viewModel.gameDetail.get().gameGenreList.size()
                > position) {
            GameDetailBean.GameGenreListBean genre =
                    viewModel.gameDetail.get().gameGenreList.get(position);
        }
    }

    /**
     * Shown for the confirmSubscribe event. Confirm calls unsubscribeGame and cancel dismisses the
     * dialog.
     */
    public void showShareDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.forward_game_text));
        dialog.setContent(getString(R.string.forward_game_helper_text));
        dialog.setConfirmText(getString(R.string.rise_right_now_text));
        dialog.setListener(
                new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.unsubscribeGame();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Does nothing until tabTitles is loaded. It always hides the badge on the last tab of both
     * strips, then shows it again only if welfareTips is non-null; with 3 titles, index 2 is the
     * one affected.
     */
    public void updateTabPosition() {
        if (tabTitles == null) {
            return;
        }

        //先隐藏最后一个tab上的提示
        binding.topTabs.hideMsg(tabTitles.length - 1);
        binding.bottomTabs.hideMsg(tabTitles.length - 1);

        if (viewModel.welfareTips.get() != null) {
            binding.topTabs.showMsg(tabTitles.length - 1, 0);
            binding.bottomTabs.showMsg(tabTitles.length - 1, 0);
        }
    }

    /**
     * A null status, or any status not listed, keeps the primary background with white text.
     * RECEIVING and SUBSCRIPTION switch to a white background with green text.
     */
    public final void updateSubscriptionStatus(WelfareStatus status) {

        int bgColor = getColor(R.color.colorPrimary);
        int textColor = getColor(R.color.colorWhite);
        if (status != null) {
            switch (status) {
                case SUBSCRIBED:
                case RECEIVED:
                case NOT_STARTED:
                case EXPIRED:
                    bgColor = getColor(R.color.colorPrimary);
                    textColor = getColor(R.color.colorWhite);
                    break;
                case RECEIVING:
                case SUBSCRIPTION:
                    bgColor = getColor(R.color.colorWhite);
                    textColor = getColor(R.color.onlyProGreen);
                    break;
                default:
                    bgColor = getColor(R.color.colorPrimary);
                    textColor = getColor(R.color.colorWhite);
                    break;
            }
        }

        //更改按钮颜色
        binding.content.welfareLayout.welfareButton
                .getShapeBuilder()
                .setSolidColor(bgColor);
        binding.content.welfareLayout.welfareButton.setTextColor(textColor);
        // into() applies the shape only after setSolidColor, so reversing these steps would draw
        // the old colour.
        binding.content.welfareLayout.welfareButton
                .getShapeBuilder()
                .into(binding.content.welfareLayout.welfareButton);
    }

    /**
     * A true status gives a primary background, white icon, start-trial text and dark date colour.
     * False or null gives a white background, normal icon, to-trial text and disabled date colour.
     */
    public final void updateFreeTrialStatus(Boolean status) {
        int bgColor =
                getColor(NullSafeUtils.isTrue(status)
                                ? R.color.colorPrimary
                                : R.color.colorWhite);
        binding.content.freeTrialButton
                .getShapeBuilder()
                .setSolidColor(bgColor);
        binding.content.freeTrialButton
                .getShapeBuilder()
                .into(binding.content.freeTrialButton);

        Drawable iconDrawable =
                NullSafeUtils.isTrue(status)
                        ? getDrawable(R.drawable.icon_game_detail_ft_white)
                        : getDrawable(R.drawable.icon_game_detail_ft);
        // setCompoundDrawables uses the drawable's own bounds, so without them the icon would have
        // zero size.
        iconDrawable.setBounds(
                0,
                0,
                iconDrawable.getMinimumWidth(),
                iconDrawable.getMinimumHeight());

        binding.content.freeTrialText
                .setCompoundDrawables(iconDrawable, null, null, null);

        // Shows an empty date when the detail, its game or its current version is missing.
        String ftDate =
                viewModel.gameDetail.get() == null
                        || viewModel.gameDetail.get().game == null
                        || viewModel.gameDetail.get().currentVersion == null
                        ? ""
                        : viewModel.gameDetail.get().currentVersion.getReleaseTime();

        String tryText =
                NullSafeUtils.isTrue(status)
                        ? getString(R.string.start_trial_text)
                        : getString(R.string.to_trial_text);

        int textColor =
                NullSafeUtils.isTrue(status)
                        ? getColor(R.color.colorBlack2)
                        : getColor(R.color.buttonDisableText);

        binding.content.freeTrialText.setText(tryText);
        binding.content.releaseTimeText.setText(ftDate);
        binding.content.releaseTimeText.setTextColor(textColor);
    }

    private void setWelfareTitle(String welfare) {
        binding.content.welfareTitle
                .setLeftString(welfare);
        binding.content.welfareTitle.setBackground(
                getDrawable(R.drawable.shape_game_gift_title_bg));
    }

    /**
     * Releases any current playback, sets the new URL and detaches the view from its old parent.
     * It then inserts the view at index 0 of the container, so the container's other children draw
     * on top of it. The playing flag is set before start.
     */
    @Override
    public void playUrl(String url) {
        releaseVideo();
        videoView.setUrl(url);
        // A view can have only one parent; adding it again without removing it would throw
        // IllegalStateException.
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        viewModel.getPlayerContainer().addView(videoView, 0);
        //登记到缓存池
        if (NativeViewPool.getInstance().get("GAME_SINGLE") == null) {
            NativeViewPool.getInstance().put(videoView, "GAME_SINGLE");
        }
        videoPlaying = true;

        videoView.start();
    }

    /**
     * After releasing, it leaves full screen. Unless the requested orientation is 1 (portrait), it
     * resets it to -1 (unspecified), undoing any rotation full screen applied.
     */
    public final void releaseVideo() {
        if (videoView == null) {
            return;
        }
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getRequestedOrientation() != 1) {
            setRequestedOrientation(-1);
        }
    }

    /**
     * The share menu callbacks take no action in this activity.
     */
    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {

    }

    @Override
    public void onShareDismissed() {

    }

    /**
     * Position 0 gives the summary fragment, position 1 the evaluate fragment, and any higher
     * position the welfare package fragment. So with more than three titles, every extra page
     * would also be a welfare fragment.
     */
    public class GamePagerAdapter extends FragmentPagerAdapter {

        public GamePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            BaseMvvmFragment fragment;
            if (position == 0) {
                Bundle bundle = new Bundle();
                // FragmentPagerAdapter calls getItem only when no fragment exists yet for a
                // position, so the summary keeps the detail as it was when the fragment was first
                // created.
                bundle.putSerializable(
                        "TAG_TO_GAME_DETAIL_WITH_SUMMARY",
                        viewModel.gameDetail.get());
                bundle.putString(
                        "TAG_TO_GAME_WRITING_WITH_GAME_ID",
                        getIntent().getStringExtra("TAG_TO_GAME_DETAIL_WITH_GAME_ID"));
                fragment = GameSummaryFragment.newInstance(bundle);
            } else if (position == 1) {
                fragment =
                        GameEvaluateFragment.newInstance(
                                getIntent().getStringExtra("TAG_TO_GAME_DETAIL_WITH_GAME_ID"));
            } else {
                fragment =
                        GameWelfarePackageFragment.newInstance(
                                getIntent().getStringExtra("TAG_TO_GAME_DETAIL_WITH_GAME_ID"));
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Relies on tabTitles being set; initPager loads it before creating the adapter.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * The event value is ignored. It expands the sheet and selects bottom page 2, which getItem
     * maps to the welfare fragment; bottomSheetBehavior must already be set by initTabs.
     */
    private void showSecondPage(Boolean aBoolean) {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        binding.bottomPager.setCurrentItem(2);
    }

    /**
     * The bean is not read; the badge follows viewModel.welfareTips through updateTabPosition.
     */
    private void onWelfareTipsLoaded(GameWelfareTipsBean gameWelfareTipsBean) {
        updateTabPosition();
    }

    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {
        // RxPermissions emits true only when both storage permissions are granted; the result goes
        // to onStoragePermissionResult.
        new RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> onStoragePermissionResult(granted));
    }

    /**
     * 处理点击图片，预览图片
     */
    @Override
    public void selectPictures(int selectImagePosition, List<LocalMedia> selectImages) {
        // Opens the library's external preview at the given position, with video preview turned
        // on. Orientation -1 leaves rotation unspecified.
        PictureSelectionOptions pictureSelect = PictureSelector.create(this).setTheme(R.style.picture_default_style);
        pictureSelect.setNotPreviewDownload(true);
        pictureSelect.setPictureStyle(PictureSelectorStyle.getDefaultStyle());
        pictureSelect.setRequestedOrientation(-1);
        pictureSelect.setPreviewVideo(true);
        pictureSelect.setImageEngine(PictureCompressProvider.createEngine());
        pictureSelect.openExternalPreview(selectImagePosition, selectImages);
    }

    /**
     * Converts each intro image into a LocalMedia whose path and real path are both the image
     * source. An index outside the list is ignored after the list is built; for example, with 4
     * images, index 4 opens nothing.
     */
    private void showImagePreview(Integer index) {
        if (CollectionUtils.isEmpty(viewModel.introImages)) {
            return;
        }

        List<LocalMedia> newImageList = new ArrayList<>();
        for (ImageVo image : viewModel.introImages) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(image.src);
            localMedia.setPath(image.src);

            newImageList.add(localMedia);
        }

        if (index >= 0 && index < viewModel.introImages.size()) {
            selectPictures(index, newImageList);
        }
    }

    /**
     * A null setting or "ALL" allows auto-play, and "WIFI" allows it only on a Wi-Fi connection.
     * Any other value blocks it.
     */
    public boolean isWifiAutoPlayAllowed() {
        String setting = AutoPlaySettings.getSetting();
        if (setting != null
                && !setting.equals("ALL")) {
            return setting.equals("WIFI")
                    && NetworkUtils.isWifiConnected();
        }
        return true;
    }

    /**
     * The circle button and the circle layout both open the game circle.
     */
    private void onFirstActionClick(Object object) throws Exception {
        viewModel.openGameCircle();
    }

    private void onSecondActionClick(Object object) throws Exception {
        viewModel.openGameCircle();
    }

    private void onSubscribeClick(Object object) throws Exception {
        toggleDownload();
    }

    private void onDownloadClick(Object object) throws Exception {
        toggleDownload();
    }

    private void onPlayToggleClick(Object object) throws Exception {
        toggleDownload();
    }

    /**
     * The content button's stop state decides the toggle, and both buttons are then set to match
     * it. The download is enqueued only later, once the gameItemLoaded event has passed the
     * storage permission check.
     */
    public final void toggleDownload() {
        if (binding.content.downloadButton.isStopped()) {
            viewModel.loadGameItem();
            binding.content.downloadButton.setStop(false);
            binding.toolbar.downloadButton.setStop(false);
        } else {
            //暂停
            viewModel.stopDownload();
            binding.content.downloadButton.setStop(true);
            binding.toolbar.downloadButton.setStop(true);
        }
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
     * collapses. The sheet hides past header height + status bar - screen height + peek + 20. For
     * example, 2600 + 80 - 2340 + 228 + 20 = 588, so scrolling more than 588 px hides it. If that
     * sum is negative, the sheet stays hidden even at offset 0.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        int screenHeight = ScreenUtils.getScreenHeight();
        int enterBottomBarHiddenOffset =
                binding.content.headerLayout.getMeasuredHeight()
                        + BarUtils.getStatusBarHeight();
        int bottomSheetPeekHeight = SizeUtils.dp2px(76);
        int enterBottomBarVisibleOffset =
                enterBottomBarHiddenOffset - screenHeight + bottomSheetPeekHeight + 20;
        if (-verticalOffset > enterBottomBarVisibleOffset) {
            binding.bottomSheet.setVisibility(View.GONE);
        } else {
            binding.bottomSheet.setVisibility(View.VISIBLE);
        }

        int toolbarLayoutHeight =
                binding.content.titleLayout.getMeasuredHeight();
        // The toolbar title appears once the content title has scrolled away. The visibility check
        // stops the 200 ms animation from being re-attached on every offset callback.
        if (-verticalOffset > toolbarLayoutHeight) {
            if (binding.toolbar.titleLayout.getVisibility() !=
                    View.VISIBLE) {
                binding.toolbar.titleLayout.setVisibility(View.VISIBLE);
                binding.toolbar.titleLayout.setAnimation(
                        AnimationFactory.showAnimation(200));
            }
        } else {
            if (binding.toolbar.titleLayout.getVisibility() !=
                    View.GONE) {
                binding.toolbar.titleLayout.setVisibility(View.GONE);
                binding.toolbar.titleLayout.setAnimation(
                        AnimationFactory.hideAnimation(200));
            }
        }

        // Any collapse paints the toolbar and status bar with the view model's colour text,
        // falling back to a fixed default when it is empty. Color.parseColor throws
        // IllegalArgumentException on malformed text. At offset 0 the toolbar background becomes
        // transparent and the default status bar colour returns.
        if (Math.abs(verticalOffset) > 0) {
            String colorString = viewModel.backgroundColorText.get();
            int color = Color.parseColor(TextUtils.isEmpty(colorString) ? "#3D525E" : colorString);
            binding.toolbar
                    .backgroundView.setBackgroundColor(color);

            BarUtils.setStatusBarColor(getWindow(), color);
        } else {
            if (binding.toolbar
                    .backgroundView.getBackground() != null) {
                binding.toolbar.backgroundView.getBackground().setAlpha(0);
            }
            BarUtils.setStatusBarColor(getWindow(), getColor(R.color.colorStatusBar));
        }

        // Past the tags height plus 420dp, the want-play and menu buttons give way to the extra
        // layout; scrolling back swaps them again.
        int videoContentEnterThreshold =
                binding.content.infoLayout.tagsLayout.getMeasuredHeight()
                        + SizeUtils.dp2px(420);
        if (-verticalOffset > videoContentEnterThreshold) {
            if (binding.toolbar.extraLayout.getVisibility() !=
                    View.VISIBLE) {
                binding.toolbar.wantPlayButton
                        .setVisibility(View.GONE);
                binding.toolbar.menuButton.setVisibility(View.GONE);

                binding.toolbar.extraLayout.setVisibility(View.VISIBLE);
                binding.toolbar.extraLayout
                        .setAnimation(AnimationFactory.showAnimation(200));
            }
        } else {
            if (binding.toolbar.extraLayout.getVisibility() !=
                    View.GONE) {
                binding.toolbar.wantPlayButton
                        .setVisibility(View.VISIBLE);
                binding.toolbar.menuButton.setVisibility(View.VISIBLE);

                binding.toolbar.extraLayout.setVisibility(View.GONE);
                binding.toolbar.extraLayout
                        .setAnimation(AnimationFactory.hideAnimation(200));
            }
        }

        // The pause threshold, tags height plus 340dp, sits 80dp before the toolbar swap
        // threshold. For example, with a 90 px tag row at density 3, the video pauses from 1110 px
        // and the extra layout appears beyond 1350 px. The flag checks limit this to one call per
        // crossing.
        if (-verticalOffset >=
                binding.content.infoLayout.tagsLayout.getMeasuredHeight() + SizeUtils.dp2px(340)
                && videoPlaying) {
            pauseVideo();
        } else if (-verticalOffset <
                binding.content.infoLayout.tagsLayout.getMeasuredHeight() + SizeUtils.dp2px(340)
                && !videoPlaying) {
            resumeVideo();
        }

        //开启下拉刷新
        if (verticalOffset >= 0) {
            // Refresh comes back only when the bar is fully expanded and the sheet is collapsed.
            if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.refreshLayout.setEnabled(true);
            }
        } else {
            //无论如何禁用下拉刷新
            binding.refreshLayout.setEnabled(false);
        }
    }

    private void onRefreshStopped(Object object) {
        stopRefreshing();
    }

    /**
     * Shows the big-event popup filled with the view model's bigEvents list.
     */
    private void showOptionsDialog(Object object) {
        showPermissionDialog();
    }

    private void onLoadingStarted(Object object) {
        showSkeleton();
    }

    private void hideSkeleton(Object object) {
        hideSkeletonScreen();
    }

    /**
     * The loaded item is not read here; the event only starts the storage permission request.
     */
    private void onGameItemChanged(MyGameItemBean myGameItemBean) {
        requestStoragePermission();
    }

    /**
     * The URL is not read; both buttons are marked stopped so the next tap restarts the download.
     */
    private void onDownloadStopped(String adverseUrl) {
        binding.content.downloadButton.setStop(true);
        binding.toolbar.downloadButton.setStop(true);
    }

    /**
     * Only the toolbar button takes this progress; the content button is updated through
     * updateProgress.
     */
    private void setDownloadProgress(Integer progress) {
        binding.toolbar.downloadButton.setProgress(progress);
    }

    private void setDownloadPaused(Boolean paused) {
        binding.toolbar.downloadButton.setStop(paused);
    }

    /**
     * The order is required: initPager creates the adapter and titles that initTabs attaches, and
     * updateTabPosition needs tabTitles.
     */
    private void onContentLoaded(Object object) {
        initPager();

        initTabs();

        updateTabPosition();
    }

    private void onVideoUpdated(Object object) {
        // When a refresh was requested, keep-screen-on is cleared before any new banner playback
        // is scheduled.
        if (viewModel.refreshRequested) {
            ScreenKeepOnUtils.disable(videoView);
        }

        if (viewModel.bannerItems.size() > 0) {
            if (viewModel.bannerItems.get(0) instanceof VideoBannerItem) {
                // Auto-plays only when the first banner is a video and the auto-play setting
                // allows it, after the 2-second delay in delayPlayVideo.
                if (isWifiAutoPlayAllowed()) {
                    delayPlayVideo(((VideoBannerItem) viewModel.bannerItems.get(0)).banner.get().url);
                }
            }
        }
    }

    public final void showPermissionDialog() {
        BigEventPopup dialog =
                new BigEventPopup(this);
        dialog.setData(viewModel.bigEvents);
        dialog.show();
    }

    @Override
    public void onBackPressed() {

        // Back first collapses an expanded sheet, and a second back leaves the activity.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    private void onStoragePermissionResult(Boolean granted) throws Exception {
        // If permission is granted the download is enqueued; otherwise the storage explanation
        // dialog is shown.
        if (granted) {
            viewModel.enqueueDownload();
        } else {
            showAlertDialog(AlertDialogInfo.STORAGE);
        }
    }

    private void onLoginStateChanged(Boolean value) {
        // Only a true login state triggers a refresh; false is ignored.
        if (value) {
            viewModel.refreshCommand.execute();
        }
    }

    public void shareGame(ShareBean shareEntity) {
        // Offers the share and copy-link menus, with this activity as the share listener.
        showShareDialogWithBean(
                ShareMenuFactory.buildShareMenu(),
                ShareMenuFactory.buildCopyLinkMenu(),
                this,
                shareEntity);
    }

    private void onShareRequested(Object object) {
        showShareDialog();
    }

    public void stopRefreshing() {
        // Called through the refreshFinish event, which ends the spinner that onRefresh started.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        viewModel.refreshCommand.execute();
    }

    /**
     * The timer value is not used; only the path reaches playUrl.
     */
    private void playVideo(String path, Long timeout) throws Exception {
        playUrl(path);
    }
}
