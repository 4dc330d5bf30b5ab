/*
 * Runs process-wide setup when the application starts: it installs the download engine singleton
 * and the push and crash-screen configuration, then third-party SDK setup that depends on the
 * privacy choice. When the user has already agreed, checkPrivacyAndInit starts initAsync here; on
 * a first run the launcher screen calls initAsync after consent. The static collections are
 * mutable state shared by the whole process for download tasks and their views.
 */
package com.garvivan.forum;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.dispatcher.CustomCallbackDispatcher;
import com.liulishuo.okdownload.core.file.CustomProcessFileStrategy;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.AppPreferences;
import unnamed.CrashReporter;
import unnamed.LocaleWrapper;
import unnamed.Logger;
import unnamed.NativeViewPool;
import unnamed.PushConfig;
import unnamed.PushService;
import unnamed.SdkHelper;
import unnamed.SplashConfig;
import unnamed.ThirdPartyInitializer;
import unnamed.WebViewManager;
import unnamed.WidgetFactory;

public class MyApplication extends BaseApplication {
    /**
     * Keyed by string and kept in insertion order, unlike the plain HashMaps below.
     */
    public static LinkedHashMap<String, DownloadTask> downloadTasks = new LinkedHashMap<>();
    public static HashMap<String, MyGameItemBean> gameItems = new HashMap<>();
    public static ArrayList<GameDownloadRequestBean> downloadRequests = new ArrayList<>();
    /**
     * A two-level lookup in which the outer key selects an inner map of view beans.
     */
    public static HashMap<String, HashMap<String, GameDownloadViewBean>> downloadViews = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.setDebug(false);
        Utils.init(this);
        initDownload();
        initPush();
        initSplash();
        checkPrivacyAndInit();
        CrashReporter.init(this);
        LocaleWrapper.init(this);
    }

    public final void initDownload() {
        OkDownload.Builder builder = new OkDownload.Builder(this).processFileStrategy(new CustomProcessFileStrategy())
                .callbackDispatcher(new CustomCallbackDispatcher());

        // Registers this configured instance as the shared one, so it has to happen before
        // anything else obtains the OkDownload singleton.
        OkDownload.setSingletonInstance(builder.build());
    }

    public final void initSplash() {
        SplashConfig.Builder builder = ((SplashConfig.Builder) null).create();
        builder.backgroundMode(0);
        builder.enabled(true);
        builder.showErrorDetails(true);
        builder.showRestartButton(true);
        builder.trackActivities(true);
        builder.minTimeBetweenCrashesMs(2000);
        builder.errorDrawable(R.mipmap.launcher_noback);
        builder.restartActivity(MainActivity.class);
        builder.apply();
    }

    public final void initPush() {
        PushConfig.Builder builder = PushConfig.builder();
        builder.setDebug(false);
        builder.setWidgetFactory(WidgetFactory.create());
        PushService.init(builder.build());
    }

    /**
     * 在子线程异步初始化第三方SDK
     */
    public void initAsync() {
        // In the main process the full setup runs on a new background thread; any other process
        // only calls SdkHelper.init on the calling thread and skips the view pool, third-party and
        // WebView setup.
        if (UMUtils.isMainProgress(this)) {
            // 子线程执行初始化
            new Thread(this::initServices).start();
        } else {
            SdkHelper.init(getApplicationContext());
        }
    }

    /**
     * 判断是否同意隐私政策,然后初始化
     */
    public void checkPrivacyAndInit() {
        // preInit runs on every start, before consent is known, while the full init waits for
        // consent.
        SdkHelper.preInit(this);
        if (!AppPreferences.isUserFirstIn()) {
            initAsync();
        }
    }

    // 在此处初始化第三方SDK
    private void initServices() {
        SdkHelper.init(getApplicationContext());
        NativeViewPool.getInstance().init(this);
        // 第三方模块初始化
        ThirdPartyInitializer.init();
        // App WebView 配置
        WebViewManager.init(this);
    }
}
