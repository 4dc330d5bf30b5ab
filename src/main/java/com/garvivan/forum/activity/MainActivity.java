/*
 * Runs the main screen: five tab fragments in one container, a bottom navigation bar, and a left
 * drawer with the profile header and menu entries. Each tab change goes through the tabController
 * listener. For a logged-out user, that listener refuses the message and mine tabs: it opens
 * login, stores the target in pendingTabIndex and reselects currentIndex, and the login observer
 * in initListeners restores that tab later. showFragment hides every tagged fragment and then
 * shows or adds the chosen one, using its index as the tag, so the fragments list and the
 * navigation items must keep the same order. The publish flow runs from showPublishMenu through
 * the dialog callbacks to openImagePicker, and the result with request code 9 is forwarded to
 * NewTopicPostActivity.
 */
package com.garvivan.forum.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.EditPersonalInformationActivity;
import com.garvivan.forum.activity.mine.GameEvaluateActivity;
import com.garvivan.forum.activity.mine.MineSettingActivity;
import com.garvivan.forum.activity.mine.MineSupportActivity;
import com.garvivan.forum.activity.mine.RecentBrowseActivity;
import com.garvivan.forum.activity.topic.NewTopicPostActivity;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.receiver.AppInstallReceiver;
import com.garvivan.forum.receiver.NetworkChangeReceiver;
import com.garvivan.forum.viewmodel.MainVM;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

import unnamed.MediaPicker;
import unnamed.Logger;
import unnamed.ActivityMainBinding;
import unnamed.NativeViewPool;
import unnamed.Analytics;
import unnamed.ImLoginHelper;
import unnamed.TeenModeDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BaseDialog;
import unnamed.DateFormatter;
import unnamed.MainThreadToast;
import unnamed.AppPreferences;
import unnamed.MimeType;
import unnamed.PublishMenuDialog;
import unnamed.IntentKeys;
import unnamed.TabController;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.PublishMenuListener;
import unnamed.GameCircleFragment;
import unnamed.GameFragment;
import unnamed.HomeFragment;
import unnamed.PictureCompressProvider;
import unnamed.MessageFragment;
import unnamed.RangeChangeListener;
import unnamed.GlideHelper;
import unnamed.LoginViewModelFactory;
import unnamed.EventBus;
import unnamed.MineFragment;
import io.reactivex.Observable;
import unnamed.TabChangeListener;
import unnamed.PictureSelectionBuilder;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainVM> implements PublishMenuListener {
    /**
     * Tab pages in tab order; the list index doubles as the fragment manager tag string, so index
     * 3 is tagged "3".
     */
    public List<Fragment> fragments;

    /**
     * Controller returned by the navigation builder in setupBottomTabs; used to move the selection
     * and to set the message badge.
     */
    public TabController tabController;
    /**
     * Index last passed to showFragment; the tab listener reselects it when a protected tab is
     * refused.
     */
    public int currentIndex = 0;
    /**
     * Tab a logged-out user tried to open; 0 means nothing is pending, because the home tab needs
     * no login.
     */
    public int pendingTabIndex = 0;
    /**
     * Publish menu dialog, created anew on each showPublishMenu call and dismissed by onClose,
     * onCancel or a picker result; null until the first call.
     */
    public PublishMenuDialog picker;
    /**
     * Optional listener told of each accepted tab change; it is null-checked before each call.
     */
    public TabChangeListener tabChangeListener;
    /**
     * Receivers are kept in fields so onDestroy can unregister exactly the instances registered
     * here.
     */
    public AppInstallReceiver appInstallReceiver;
    public NetworkChangeReceiver networkChangeReceiver;

    /**
     * 注册应用安装广播
     */
    public final void registerInstallReceiver() {
        appInstallReceiver = new AppInstallReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so this data scheme is needed for the package
        // actions to match the filter.
        filter.addDataScheme("package");
        registerReceiver(appInstallReceiver, filter);
    }


    /**
     * Uses a separate receiver and filter for connectivity changes only.
     */
    public final void registerNetworkReceiver() {
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, filter);
    }


    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  注册广播
        registerInstallReceiver();
        registerNetworkReceiver();
    }

    //==================================== UI相关管理 ====================================

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    @SuppressLint("VisibleForTests")
    public void onPreCreate() {
    }

    @Override
    public MainVM createViewModel() {
        // The ViewModelProvider is scoped to this activity and uses the shared factory instance,
        // so the same MainVM is returned across configuration changes.
        LoginViewModelFactory factory = LoginViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MainVM.class);
    }

    @Override
    public boolean isDoubleBackExitEnabled() {
        return true;
    }

    //==================================== 初始化相关管理 ====================================

    @Override
    public void initView() {
        // Order matters: initFragments must fill the list before setupBottomTabs, whose listener
        // indexes into it, and handleIntentRedirect runs after the screen is built.
        viewModel.registerBusEvents();
        //  初始化服务域名
        viewModel.loadServiceDomains();
        //  拉取设置数据
        viewModel.loadUserSettings();
        //  拉取奖罚记录
        viewModel.loadRewardPunishments();
        //  同步用户状态
        viewModel.syncUserState();
        //  获取消息数量
        refreshMessages(false);
        //  初始化管理
        initFragments();
        //  初始化底部导航
        setupBottomTabs();
        //  初始化点击事件
        initClickListeners();
        //  意图跳转
        handleIntentRedirect(getIntent());
        //  检查更新
        checkForUpgrade();
    }

    /**
     * 初始化管理
     */
    public final void initFragments() {
        //  初始化管理
        fragments = new ArrayList<>();
        // Position fixes the tab: 0 HomeFragment, 1 GameFragment, 2 GameCircleFragment, 3
        // MessageFragment, 4 MineFragment; the badge code falls back to 3 for the message tab.
        fragments.add(new HomeFragment());
        fragments.add(new GameFragment());
        fragments.add(new GameCircleFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
        //  显示首页
        showFragment(0);
    }

    /**
     * 初始化底部导航
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setupBottomTabs() {
        // Items are added in the same order as fragments, so selecting item i shows
        // fragments.get(i).
        PageNavigationView.CustomBuilder builder = binding.navigationView.custom();
        builder.addItem(createTabItem(R.drawable.icon_main_tab_home_normal, R.drawable.icon_main_tab_home_selected, getString(R.string.string_home_page)));
        builder.addItem(createTabItem(R.drawable.icon_main_tab_game_normal, R.drawable.icon_main_tab_game_selected, getString(R.string.game)));
        builder.addItem(createTabItem(R.drawable.icon_main_tab_friend_normal, R.drawable.icon_main_tab_friend_selected, getString(R.string.string_friend)));
        builder.addItem(createTabItem(R.drawable.icon_main_tab_message_normal, R.drawable.icon_main_tab_message_selected, getString(R.string.string_message)));
        builder.addItem(createTabItem(R.drawable.icon_main_tab_mine_normal, R.drawable.icon_main_tab_mine_selected, getString(R.string.string_mine)));
        builder.enableAnimateLayoutChanges(false);
        tabController = builder.build();
        //  禁用手势滑动
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //  底部导航点击事件通知
        tabController.addTabItemSelectedListener(new RangeChangeListener() {
            // Handles a change of selection, getting both the new index and the old one.
            @Override
            public void onRangeUpdated(int newIndex, int oldIndex) {
                //  统计点击底部tab处的按钮
                Analytics.trackTabClick(newIndex);
                //  判断登录状态
                if (fragments.get(newIndex) instanceof MessageFragment || fragments.get(newIndex) instanceof MineFragment) {
                    // The message and mine tabs need a login. When logged out, it opens login,
                    // remembers the target and puts the bar back on currentIndex, then returns
                    // before showFragment, so the visible page stays. Example: on tab 1, tapping
                    // tab 4 while logged out sets pendingTabIndex to 4 and reselects tab 1.
                    if (!AppPreferences.isLoggedIn()) {
                        //  未登录跳转登录页
                        navigateTo(LoginActivity.class);
                        //  记录目标位置，再选回当前页
                        pendingTabIndex = newIndex;
                        tabController.setSelect(currentIndex);
                        return;
                    }
                }
                // Each accepted change made while logged in posts the push refresh event with an
                // empty payload.
                if (AppPreferences.isLoggedIn()) {
                    //  重新设置推送
                    EventBus.getDefault().send("", "TAG_TO_PUSH_MESSAGE_REFRESH");
                }
                //  通知页面切换
                if (tabChangeListener != null) {
                    tabChangeListener.onTabChanged(newIndex, oldIndex);
                }
                //  只有我的页面允许打开抽屉
                if (fragments.get(newIndex) instanceof MineFragment) {
                    // The drawer can be opened by gesture only while MineFragment is shown; every
                    // other tab locks it closed.
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                } else {
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
                //  显示中间的管理界面
                showFragment(newIndex);
            }

            @Override
            public void onItemUpdated(int index) {
                // Only indexes 0 and 3 have an action. Index 0 also checks that the fragment is a
                // HomeFragment before it asks that page to scroll to the top.
                if (index == 0) {
                    //  如果是首页管理，点击只滑动到顶部即可
                    if (fragments.get(index) instanceof HomeFragment) {
                        EventBus.getDefault().sendNoMsg("TAG_MAIN_TAB_TO_TOP");
                    }
                } else if (index == 3) {
                    //  已登录时刷新推送
                    if (AppPreferences.isLoggedIn()) {
                        EventBus.getDefault().send("", "TAG_TO_PUSH_MESSAGE_REFRESH");
                    }
                }
            }
        });
    }

    /**
     * 显示管理
     *
     * @param index 显示位置
     */
    public final void showFragment(final int index) {
        // currentIndex is updated before the transactions so that the tab listener has the shown
        // index to restore if a later protected tab is refused.
        currentIndex = index;
        //  隐藏其他管理
        hideAllFragments();
        // hideAllFragments commits its own transaction first; committed transactions run in order,
        // so the hides apply before this show or add.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //  处理管理的添加，显示，隐藏
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
        // A fragment found by its index tag was added before and is only shown; otherwise the list
        // instance is added under that tag. Example: the first visit to tab 2 adds
        // GameCircleFragment tagged "2", and later visits find it by "2" and show it.
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.relative_layout_fragment_container, fragments.get(index), index + "");
        }
        // commit() throws IllegalStateException if it is called after the activity has saved its
        // state.
        transaction.commit();
    }

    /**
     * 隐藏所有管理
     */
    public final void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // Goes over every index in the list but hides only fragments already added under that
            // tag; tabs not yet visited are skipped.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    //==================================== 点击事件相关管理 ====================================

    @SuppressLint("CheckResult")
    public final void initClickListeners() {
        ImageView civ_avatar = binding.layoutHeader.ivAvatar;
        // The header's name and avatar are filled before the drawer click handlers are set.
        refreshUserHeader();
        civ_avatar.setOnClickListener(v -> {

        });
        // Profile, support, evaluate and recent-browse entries go through startActivityIfLoggedIn;
        // settings at the next entry opens with no login check.
        binding.layoutHeader.ivAvatar.setOnClickListener(this::onEditProfileClick);
        binding.layoutMenu.tvSupport.setOnClickListener(this::onSupportClick);
        binding.layoutMenu.tvEvaluate.setOnClickListener(this::onEvaluateClick);
        binding.layoutMenu.tvRecentBrowse.setOnClickListener(this::onRecentBrowseClick);
        binding.layoutSetting.tvSetting.setOnClickListener(this::onSettingClick);
        binding.layoutSetting.tvCheckUpdate.setOnClickListener(v -> {

        });
        binding.layoutLogout.tvLogout.setOnClickListener(this::onLogoutClick);
    }

    /**
     * Confirm callback of the dialog shown in checkUpgradeDue; it runs the upgrade check.
     */
    private void onUpgradeCheck(BaseDialog dialog) {
        //  检查是否为最新版本
        showUpgradeDialog();
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void onEditProfileClick(View view) {
        startActivityIfLoggedIn(EditPersonalInformationActivity.class);
    }

    private void onSupportClick(View view) {
        startActivityIfLoggedIn(MineSupportActivity.class);
    }

    private void onEvaluateClick(View view) {
        startActivityIfLoggedIn(GameEvaluateActivity.class);
    }

    private void onRecentBrowseClick(View view) {
        startActivityIfLoggedIn(RecentBrowseActivity.class);
    }

    private void onSettingClick(View view) {
        navigateTo(MineSettingActivity.class);
    }

    /**
     * 跳转到指定页面
     *
     * @param targetActivity 目标页面
     */
    public final void startActivityIfLoggedIn(Class<?> targetActivity) {
        // A logged-out user is sent to login and the target is not remembered, unlike the tab
        // path, which stores pendingTabIndex.
        if (!AppPreferences.isLoggedIn()) {
            navigateTo(LoginActivity.class);
            return;
        }
        // Starts the target with no extras.
        startActivity(new Intent(this, targetActivity));
    }

    //==================================== 点击事件相关管理 ====================================

    /**
     * 显示发布菜单
     */
    public void showPublishMenu() {
        //  检查登录状态
        if (!AppPreferences.isLoggedIn()) {
            //  未登录跳转登录页
            navigateTo(LoginActivity.class);
            return;
        }
        //  检查当前特殊账户标识
        if (!viewModel.rewardCache.canSpeak()) {
            //  提示账号被禁言
            MainThreadToast.show(Utils.getApp().getApplicationContext(), StringUtils.getString(R.string.string_account_is_mute), 5);
            return;
        }
        // Reached only when logged in and rewardCache.canSpeak() is true; a muted account gets a
        // toast instead. Each call replaces picker with a new dialog that reports back to this
        // activity through onSelectMedia, onClose and onCancel.
        picker = new PublishMenuDialog(this);
        picker.setListener(this);
        picker.setType(8);
        picker.show();
    }

    @Override
    public void onSelectMedia() {
        //  未登录先执行登录
        if (!AppPreferences.isLoggedIn()) {
            // Checks login again before opening the picker; when logged out, it opens login and
            // the picker is not launched.
            navigateTo(LoginActivity.class);
            return;
        }
        //  打开图片选择器
        openImagePicker();
    }

    @Override
    public void onClose() {
        // picker stays null until showPublishMenu runs, so the dismiss calls are guarded.
        if (picker != null) {
            picker.dismiss();
        }
    }

    @Override
    public void onCancel() {
        if (picker != null) {
            picker.dismiss();
        }
    }

    public final void openImagePicker() {
        // Accepts all media types, 1 to 9 items, with video limits 5 and 300, record 300, camera
        // shown, compression on at quality 80. onActivityResult handles only request code 9, the
        // same value passed to launch here.
        PictureSelectionBuilder builder = MediaPicker.from(this).selectType(MimeType.ofAll());
        builder.compressProvider(PictureCompressProvider.getInstance());
        builder.selectedData(null);
        builder.multiSelect(true);
        builder.maxSelectCount(9);
        builder.minSelectCount(1);
        builder.maxVideoSeconds(300);
        builder.minVideoSeconds(5);
        builder.recordSeconds(300);
        builder.showCamera(true);
        builder.compress(true);
        builder.compressQuality(80);
        builder.previewVideo(true);
        builder.previewImage(true);
        builder.launch(9, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //  图片，视频和音频选择结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            // The selection is cast to ArrayList for the bundle, so obtainResult must return an
            // ArrayList or the cast throws ClassCastException.
            List<LocalMedia> selectList = MediaPicker.obtainResult(data);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TAG_TO_TOPIC_POST_WITH_IMAGE_OR_VIDEO", (ArrayList<? extends Parcelable>) selectList);
            navigateToWithBundle(NewTopicPostActivity.class, bundle);
            //  统计跳转到发帖界面次数
            Analytics.trackPostPage();
            //  关闭选择界面
            if (picker != null) {
                // The publish dialog is closed only after the post screen has been started with
                // the selection.
                picker.dismiss();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListeners() {
        // Each observer is bound to this activity as lifecycle owner, so it is removed when the
        // activity is destroyed.
        viewModel.ui.clearCacheEvent.observe(this, v -> {
            //  2秒后清空本地缓存
            clearCacheDelayed();
        });
        viewModel.ui.publishEvent.observe(this, v -> {
            //  切换到首页，弹出发布菜单
            selectHomeAndPublish();
        });
        viewModel.ui.selectHomeEvent.observe(this, v -> {
            //  选中首页
            selectHomeTab();
        });
        viewModel.getAppState().getLoginEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false event only clears the pending tab; a true event goes on to the stored
                // login flag.
                if (!aBoolean) {
                    //  清空临时存储
                    pendingTabIndex = 0;
                } else {
                    // With a true event, the stored flag separates a login (restore the pending
                    // tab, reload the unread count, header and reward records) from a logout
                    // (select tab 0 and set the message badge to 0).
                    if (AppPreferences.isLoggedIn()) {
                        //  恢复到原本记录的位置
                        if (pendingTabIndex > 0 && pendingTabIndex < fragments.size()) {
                            // Only indexes 1 to size-1 are restored; 0 means nothing is pending.
                            // Example: after a refused tap on tab 4, a completed login selects tab
                            // 4.
                            tabController.setSelect(pendingTabIndex);
                        }
                        //  更新消息数字
                        viewModel.loadUnreadCount();
                        //  更新用户头像
                        refreshUserHeader();
                        //  拉取奖罚记录
                        viewModel.loadRewardPunishments();
                    } else {
                        //  退出登录，再回到首页
                        tabController.setSelect(0);
                        //  清空消息数量
                        tabController.setMessageCount(findFragmentIndex(MessageFragment.class, 3), 0);
                    }
                }
            }
        });
        viewModel.ui.unreadCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The badge index comes from findFragmentIndex and falls back to 3 when no
                // MessageFragment is in the list.
                tabController.setMessageCount(findFragmentIndex(MessageFragment.class, 3), integer);
            }
        });
    }

    /**
     * 发布处理
     */
    public final void selectHomeAndPublish() {
        // Selects home first, then opens the publish menu, which returns early by itself when
        // logged out or muted.
        tabController.setSelect(0);
        showPublishMenu();
    }

    /**
     * 选择首页管理
     */
    public final void selectHomeTab() {
        tabController.setSelect(0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Lets a running instance also act on a TARGET_ACTIVITY extra in a new intent.
        super.onNewIntent(intent);
        //  跳转处理
        handleIntentRedirect(intent);
    }

    /**
     * 意图跳转处理
     *
     * @param intent intent
     */
    public final void handleIntentRedirect(Intent intent) {
        // Needs the extra to be present and non-empty. Its value is loaded as a fully qualified
        // class name, and all extras, including that key, go to the target; an unknown name only
        // prints the stack trace and nothing opens.
        if (intent == null || !intent.hasExtra(IntentKeys.TARGET_ACTIVITY)) {
            return;
        }
        if (StringUtils.isEmpty(intent.getStringExtra(IntentKeys.TARGET_ACTIVITY))) {
            return;
        }
        try {
            Class<?> targetClass = Class.forName(intent.getStringExtra(IntentKeys.TARGET_ACTIVITY));
            navigateToWithBundle(targetClass, intent.getExtras());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    //=====================================其他处理管理=====================================

    /**
     * 刷新消息
     *
     * @param isIncrement true = 仅在已有未读消息时重新拉取， false = 直接重新拉取
     */
    public void refreshMessages(boolean isIncrement) {
        // Does nothing while logged out. With isIncrement true it reloads only when the cached
        // count is non-null and above 0: null or 0 skips, 2 reloads. With false it always reloads.
        if (AppPreferences.isLoggedIn()) {
            if (isIncrement) {
                if (viewModel.ui.unreadCount.getValue() != null && viewModel.ui.unreadCount.getValue() > 0) {//  已有未读消息才刷新
                    viewModel.loadUnreadCount();
                }
            } else {
                //  重新拉取消息数量
                viewModel.loadUnreadCount();
            }
        }
    }

    /**
     * 退出登录弹窗
     */
    public void showLogoutDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.string_logout_the_account));
        dialog.setConfirmText(getString(R.string.string_confirm));
        dialog.setCancelText(getString(R.string.string_cancel));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                //  退出当前登录的账号
                navigateTo(LoginActivity.class);
                // Confirm opens login, logs out of the IM service with the stored user id, clears
                // the stored user info, then puts the bar back on the home tab.
                ImLoginHelper.logout(Utils.getApp().getApplicationContext(), AppPreferences.getUserId(), "mola");
                AppPreferences.clearUserInfo();
                tabController.setSelect(0);
            }

            @Override
            public void onCancel() {
                // Cancel only closes the dialog and leaves the login as it is.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 查询管理位置
     *
     * @param targetFragment 目标管理
     * @param defaultIndex   默认位置
     * @return 管理位置
     */
    public final int findFragmentIndex(Class targetFragment, int defaultIndex) {
        // Compares exact classes with getClass() ==, so a subclass does not match. It returns the
        // first match, or defaultIndex when none is found.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getClass() == targetFragment) {
                return i;
            }
        }
        return defaultIndex;
    }

    /**
     * 清空缓存
     */
    @SuppressLint("CheckResult")
    public final void clearCacheDelayed() {
        // Waits 2000 ms, then clears MyApplication.gameItems on the main thread. The timer is tied
        // to this activity's lifecycle through bindToLifecycle.
        Observable.timer(2000, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> MyApplication.gameItems.clear());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered only when its field was set, which onCreate does.
        NativeViewPool.getInstance().release();
        //  反注册广播
        if (appInstallReceiver != null) {
            unregisterReceiver(appInstallReceiver);
        }
        //  反注册网络变化监听器
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }

    //**********************检查更新功能模块相关处理管理**********************************

    /**
     * 检查更新业务相关
     */
    public void checkForUpgrade() {
        //  检查更新
        checkUpgradeDue();
    }

    /**
     * Called from initClickListeners and after a login. An empty stored name shows the fill-out
     * prompt string, and the avatar loads with the default header drawable as placeholder.
     */
    public void refreshUserHeader() {
        //  用户名
        binding.layoutHeader.tvName.setTypeface(Typeface.DEFAULT_BOLD);
        binding.layoutHeader.tvName.setText(!TextUtils.isEmpty(AppPreferences.getUserName()) ? AppPreferences.getUserName() : StringUtils.getString(R.string.string_fill_out));
        //  用户头像
        GlideHelper.with(this).load(AppPreferences.getUserAvatar()).placeholder(R.drawable.icon_header_default).into(binding.layoutHeader.ivAvatar);
    }

    /**
     * 到期时先显示提示窗口，确认后检查更新；否则直接检查更新
     */
    public void checkUpgradeDue() {
        // When the stored time is before today, it saves the current time before showing the
        // dialog, so the dialog appears on the first check of a new day. Only confirming it runs
        // the upgrade check; cancel does nothing.
        if (DateFormatter.isBeforeToday(AppPreferences.getTeenModeTime())) {
            AppPreferences.setTeenModeTime(System.currentTimeMillis());
            TeenModeDialog dialog = new TeenModeDialog(this);
            dialog.setOnCancelListener(() -> {
            });
            dialog.setOnConfirmListener(baseDialog -> {
                //  确认后检查更新
                onUpgradeCheck(baseDialog);
            });
            dialog.show();
            return;
        }
        if (TextUtils.equals("https://client.forum.example/", "https://client.forum.example/")) {
            //  检查app更新处理
            showUpgradeDialog();
        }
    }

    /**
     * 显示版本更新窗口
     */
    public void showUpgradeDialog() {
        // Any exception from Beta.checkUpgrade is caught and logged, so it never reaches the
        // callers.
        try {
            Beta.checkUpgrade();
        } catch (Exception e) {
            Logger.log("sadasdsaad", "showAppUpgrade:" + e);
        }
    }

    /**
     * Replaces any earlier listener; null stops the notifications, since the tab listener checks
     * for it.
     */
    public void setTabChangeListener(TabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    /**
     * Builds a tab item from its normal and pressed drawables and a title, with separate text
     * colors for the unchecked and checked states.
     */
    public final BaseTabItem createTabItem(int normal, int pressed, String title) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(normal, pressed, title);
        normalItemView.setTextDefaultColor(getColor(R.color.color_tab_deep_gray));
        normalItemView.setTextCheckedColor(getColor(R.color.colorB));
        return normalItemView;
    }

    /**
     * The lock modes set in the tab listener only block user gestures, so this method can still
     * open or close the left drawer on any tab.
     */
    public void setDrawerOpen(boolean open) {
        if (open) {
            binding.drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }
}
