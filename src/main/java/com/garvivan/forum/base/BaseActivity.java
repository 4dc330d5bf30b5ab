/*
 * Base activity that binds a data-binding layout to a view model and turns the view model's UI
 * events into activity actions: loading dialogs, navigation, results, back presses and finishing.
 * onCreate runs a fixed order: binding and view model first, then event observers, toolbar, status
 * bar, subclass views and listeners, executor, bus registrations, result launcher and the offline
 * title bar. Later steps dereference viewModel and binding, so initBinding must come first.
 * Subclasses customize it through overridable hooks whose defaults switch features off. onDestroy
 * undoes the bus registrations, unbinds, dismisses the loading dialog and shuts the executor down.
 */
package com.garvivan.forum.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.entity.shared.SharedItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.util.um.activity.MfrMessageActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ContainerActivity;

import unnamed.BaseDialog;
import unnamed.AlertDialogInfo;
import unnamed.ImmersiveModeUtils;
import unnamed.ActivityStackManager;
import unnamed.BindingUtil;
import unnamed.PictureSelectionOptions;
import unnamed.AppSettingsUtils;
import unnamed.PictureSelector;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.LoadingDialog;
import unnamed.MultiClickDetector;
import unnamed.TipDialog;
import unnamed.StartActivityContract;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.TitleBar;
import unnamed.PictureCompressProvider;
import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.PictureSelectorStyle;
import unnamed.LocaleWrapper;

//基类Activity
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity
        implements MultiClickDetector.ThrottleCallback {

    /**
     * Created in initBinding from getLayoutId and unbound in onDestroy.
     */
    public V binding;
    /**
     * Binding variable id from getViewModelId, under which the view model is set on the binding.
     */
    public int viewModelId;
    /**
     * Set in initBinding, either from createViewModel or from ViewModelProviders. onCreate
     * dereferences it right after initBinding.
     */
    public VM viewModel;
    /**
     * Created by the first showLoading and reused by later calls.
     */
    public LoadingDialog loadingDialog;

    /**
     * Single-thread executor made in onCreate, handed to the double-back throttle and shut down in
     * onDestroy.
     */
    public ScheduledThreadPoolExecutor executor;

    /**
     * Stays null unless getActivityResultContract returns a callback, so callers must check it
     * before launching.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Taken from the TitleBar binding in initToolbar. Stays null when a subclass has no title bar,
     * which is why setTitleText and setupNavigationIcon test for null.
     */
    public Toolbar toolbar;
    public TextView titleView;

    /**
     * Inflated by initTitleBar, which showNetworkErrorView calls only when there is no connection
     * at creation.
     */
    public View titleBarView;

    /**
     * Passes false, so the default selector style is used.
     */
    public void selectPictures(int num, List<LocalMedia> selectList) {
        selectPicturesWithFlag(num, selectList, false);
    }
    // 根据标志选择图片选择器的样式并打开图片选择
    public void selectPicturesWithFlag(int num, List<LocalMedia> selectList, boolean enableCompress) {
        // 创建一个PictureSelectionOptions实例
        PictureSelectionOptions options = PictureSelector.create(this)
                .setTheme(R.style.picture_default_style);

        options.setCheckable(true);
        // A true flag picks the dark style and false the default one. Compression is switched on
        // below on every call either way.
        options.setSelectorStyle(enableCompress ? PictureSelectorStyle.getDarkStyle() : PictureSelectorStyle.getDefaultStyle());
        options.setMaxSelectNum(-1);
        options.setCompressEnabled(true);
        // The compression engine comes from PictureCompressProvider for every selection.
        options.setCompressEngine(PictureCompressProvider.getCompressProvider());
        options.startWithList(num, selectList);
    }

    @Override
    public void onBackPressed() {
        // 如果启用了双击退出，则连续回退事件。
        if (isDoubleBackExitEnabled()) {
            // With double-back exit on, a back press goes to the throttle with a window of 2000
            // and the executor made in onCreate. This activity is passed as the ThrottleCallback,
            // whose onThrottled finishes the screen.
            MultiClickDetector.throttle(2000, executor, this);
        } else {
            // 如果没有启用双击退出，则执行默认行为。
            super.onBackPressed();
        }
    }

    /**
     * Hook; with the default false, back presses fall through to the platform behaviour.
     */
    public boolean isDoubleBackExitEnabled() {
        return false;
    }

    @Override
    public void onThrottled() {
        // Callback from MultiClickDetector. It ends the activity directly without calling
        // super.onBackPressed.
        finish();
    }

    /**
     * Hook run after super.onCreate but before initBinding, so binding and viewModel are still
     * null here.
     */
    public void onPreCreate() {
    }

    //注解类型，用于指示一个方法返回值是一个Drawable资源的ID
    @DrawableRes
    public int getNavigationIconRes() {
        // -1 is the sentinel that makes setupNavigationIcon fall back to R.drawable.icon_back.
        return -1;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before any resources are read, so every later getString and
        // getColor goes through LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    // 初始化绑定数据。
    public final void initBinding(Bundle savedInstanceState) {
        binding = BindingUtil.bindActivity(this, getLayoutId(savedInstanceState));
        viewModelId = getViewModelId();
        viewModel = createViewModel();
        if (viewModel == null) {
            // Reflection reads the direct superclass's type arguments. For DetailActivity, which
            // extends BaseActivity<ActivityDetailBinding, DetailViewModel>, index 1 yields
            // DetailViewModel. A direct superclass that is not parameterized falls back to
            // BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有继承ViewModel，就使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // ViewModelProviders scopes the instance to this activity, so the same view model
            // comes back after a configuration change.
            viewModel = (VM) getViewModel(this, modelClass);
        }
        //关联ViewModel
        binding.setVariable(viewModelId, viewModel);
        //让ViewDataBinding可以使用LiveData
        binding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }
    /**
     * Hook; a non-null return bypasses both the reflection and ViewModelProviders.
     */
    public VM createViewModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initBinding, so subclasses can prepare state that the layout or view model
        // creation reads.
        onPreCreate();
        initBinding(savedInstanceState);
        // Needs the view model from initBinding, and must precede any event the view model sends
        // during setup.
        observeViewModel();
        initToolbar();
        setStatusBarColor(getColor(R.color.colorPrimary));
        initView();
        initListeners();
        // Runs after initView, so a subclass call in initView is overridden with light mode.
        setLightStatusBar(true);
        initExecutor();
        // Paired with removeRxBus in onDestroy.
        viewModel.registerRxBus();
        // Sign-ins and log-outs reach the screen as its view model's state event.
        EventBus.getDefault().register(viewModel, AppPreferences.TAG_LOGIN_STATE, Boolean.class, viewModel.getUC().getStateEvent()::send);
        // The AndroidX result API requires registration before the activity reaches STARTED, which
        // doing it in onCreate satisfies.
        registerActivityLauncher();
        showNetworkErrorView();
    }

    public void initListeners() {

    }

    public void setLightStatusBar(boolean light) {
        ImmersiveModeUtils.setLightStatusBar(this, light);
    }

    public final void initExecutor() {
        // A new single-thread executor is made on each onCreate.
        executor = new ScheduledThreadPoolExecutor(1);
    }

    public final void registerActivityLauncher() {
        ActivityResultCallback<ActivityResult> callback = getActivityResultContract();
        // Without a callback nothing is registered, and activityLauncher keeps its null value.
        if (callback != null) {
            activityLauncher = registerForActivityResult(new StartActivityContract(), callback);
        }
    }

    // Override this method in subclass to return the callback.
    // Return null if you don't need to handle the return value of activity.
    public ActivityResultCallback<ActivityResult> getActivityResultContract() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 网络错误提示界面
     */
    public final void showNetworkErrorView() {
        // MainActivity never shows the offline title bar.
        if (this instanceof MainActivity) {
            return;
        }
        // Connectivity is checked only once, at creation; a connection lost later does not add the
        // bar.
        if (!NetworkUtils.isConnected()) {
            initTitleBar();
            if (titleBarView != null) {
                ((ViewGroup) binding.getRoot().getParent()).addView(titleBarView);
            }
        }
    }

    public final void initTitleBar() {
        // The bar is inflated only once, so repeated calls reuse the same view.
        if (titleBarView == null) {
            // Inflated with a null parent, so its layout params come from the later addView.
            titleBarView = getLayoutInflater().inflate(R.layout.layout_custom_title_bar, null);
            if (isImmersiveStatusBar()) {
                Toolbar toolbar = titleBarView.findViewById(R.id.toolbar);
                // In immersive mode the toolbar content is pushed down by 44 dp.
                toolbar.setPadding(0, SizeUtils.dp2px(44), 0, 0);
            }
            titleBarView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar's back button finishes directly, bypassing onBackPressed and
                    // double-back exit.
                    finish();
                }
            });
        }
    }

    // 是否启用沉浸式状态栏
    public boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Immersive mode is reapplied on both pause and resume.
        if (isImmersiveStatusBar()) {
            ImmersiveModeUtils.apply(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isImmersiveStatusBar()) {
            ImmersiveModeUtils.apply(this);
        }
    }

    // 初始化工具栏
    public final void initToolbar() {
        // get binding for customized title bar
        // 获取自定义标题栏的绑定。
        @Nullable final TitleBar titleBar = getTitleBarBinding();
        // Without a TitleBar binding, toolbar and titleView remain null and no action bar is
        // installed.
        if (titleBar == null) {
            return;
        }
        toolbar = titleBar.toolbar;
        titleView = titleBar.titleText;
        if (toolbar != null) {
            // setSupportActionBar with a non-null toolbar makes the getSupportActionBar call below
            // non-null.
            setSupportActionBar(toolbar);
            // 隐藏默认的工具栏标题。
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // 根据导航项的基本操作状态启用或禁用导航图标。
            if (isNavigationIconEnabled()) {
                setupNavigationIcon();
            }

            if (isToolbarBackgroundWhite()) {
                setToolbarWhiteBackground();
            }
        }
    }
    // activity的布局导航栏绑定
    public TitleBar getTitleBarBinding() {
        return null;
    }
    public boolean isNavigationIconEnabled() {
        return false;
    }
    public final void setupNavigationIcon() {
        if (toolbar != null) {
            int resId;
            // 设置返回键的样式
            if (getNavigationIconRes() == -1) {
                resId = R.drawable.icon_back;
            } else {
                resId = getNavigationIconRes();
            }
            Drawable icon = getDrawable(resId);
            // Drawable bounds are in pixels, so the icon is sized to 44 by 44 px, not dp.
            icon.setBounds(0, 0, 44, 44);
            toolbar.setNavigationIcon(icon);
            // Navigation clicks go through onBackPressed, so double-back exit applies to the
            // toolbar arrow too.
            toolbar.setNavigationOnClickListener(this::onNavigationClick);
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    public boolean isToolbarBackgroundWhite() {
        return false;
    }

    public final void setToolbarWhiteBackground() {
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.WHITE);
        }
    }

    private void onSetResultEvent(Intent intent) {
        // It only records RESULT_OK with the intent; finishing is a separate event.
        setResult(RESULT_OK, intent);
    }

    private void onBackEvent(Void aVoid) {
        onBackPressed();
    }

    private void onFinishEvent(Void aVoid) {
        finish();
    }

    private void onStartBrowserEvent(Map<String, Object> params) {
        // The map must hold a String under URL, or the cast throws.
        openBrowser((String) params.get(BaseViewModel.ParameterField.URL));
    }

    private void onStartContainerEvent(Map<String, Object> params) {
        // Despite the variable name, this is the fragment's canonical name that ContainerActivity
        // receives.
        String fragmentTitle = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
        openFragmentContainer(fragmentTitle, bundle);
    }

    private void onStartActivityEvent(Map<String, Object> params) {
        // The CLASS and BUNDLE entries are cast; a missing bundle is passed on as null and
        // skipped.
        Class<?> clazz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
        navigateToWithBundle(clazz, bundle);
    }

    private void onDismissLoadingEvent(Void aVoid) {
        dismissLoading();
    }

    public void showLoading(String message) {
        // A single dialog per activity is reused; the message argument does not reach it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnCancelListener(() -> {

            });
        }
        loadingDialog.show();
    }

    public void setStatusBarColor(int color) {
        ImmersiveModeUtils.setStatusBarColor(this, color, 0);
    }

    public void setTitleText(String title) {
        // set title to customized title bar
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Each view model UI event is observed with this activity as owner and forwarded to its
     * handler.
     */
    public void observeViewModel() {
        viewModel.getUC().getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable String message) {
                showLoading(message);
            }
        });
        viewModel.getUC().getDismissDialogEvent().observe(this, v -> onDismissLoadingEvent(v));
        viewModel.getUC().getStartActivityEvent().observe(this, parameters -> onStartActivityEvent(parameters));
        viewModel.getUC().getStartContainerActivityEvent().observe(this, parameters -> onStartContainerEvent(parameters));
        viewModel.getUC().getStartBrowserEvent().observe(this, parameters -> onStartBrowserEvent(parameters));
        viewModel.getUC().getFinishEvent().observe(this, v -> onFinishEvent(v));
        viewModel.getUC().getSetResultEvent().observe(this, intent -> onSetResultEvent(intent));
        viewModel.getUC().getOnBackPressedEvent().observe(this, v -> onBackEvent(v));
    }

    /**
     * A convenience method for navigate to another activity
     * 导航到其他activity的方法
     */
    public void navigateTo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * A convenience method for navigate to another activity
     *
     * @param bundle optional extra info
     */
    public void navigateToWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // if has any data, pass it to the target intent
        // 如果有任何数据，则将其传递给目标intent。
        if (bundle != null) {
            // A null bundle leaves the intent without extras.
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * A convenience method for navigate to one fragment
     *
     * @param fragmentTitle the class name of the fragment
     * @param bundle        optional extra info
     */
    public void openFragmentContainer(String fragmentTitle, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", fragmentTitle);
        // if has any data, pass it to the embedded fragment instance
        // 如果有任何数据，则将其传递给嵌入式片段实例。
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);

    }

    /**
     * Use this to navigate to a web browser
     *
     * @param url web url
     */
    public void openBrowser(String url) {
        // startActivity throws ActivityNotFoundException when no installed app can handle the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    //获得ViewModel
    public <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> cls) {
        // Lookup is keyed by class within this activity's ViewModelStore.
        return ViewModelProviders.of(activity).get(cls);
    }

    public void showAlertDialog(AlertDialogInfo info) {
        TipDialog tipDialog = new TipDialog(this);
        // Every resource id in info must resolve, since getString throws
        // Resources.NotFoundException otherwise.
        tipDialog.setMessage(getString(info.getMessageResId()));
        tipDialog.setTitle(getString(info.getTitleResId()));
        tipDialog.setButtonText(getString(info.getButtonTextResId()));
        tipDialog.setIcon(info.getIconRes());
        // Confirming opens this app's system settings page.
        tipDialog.setOnConfirmListener(() -> openAppSettings());
        tipDialog.show();
    }

    private void openAppSettings() {
        AppSettingsUtils.openAppSettings(this);
    }

    public void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Non-null only while a share dialog is open; the dismiss listeners reset it.
     */
    public ShareDialog shareDialog;

    public void showShareDialog(@Nullable List<SharedItemBean> shareItems,
                                @Nullable List<SharedItemBean> additionalItems,
                                @Nullable ShareListener listener) {
        // A call while a dialog is open is ignored, including its new items and listener.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setShareItems(shareItems);
            shareDialog.setAdditionalItems(additionalItems);
            shareDialog.setListener(listener);
            shareDialog.setOnDismissListener(this::onShareDismiss);
            shareDialog.show();
        }
    }

    public void showShareDialogWithBean(@Nullable List<SharedItemBean> shareItems,
                                        @Nullable List<SharedItemBean> additionalItems,
                                        @Nullable ShareListener listener,
                                        @Nullable ShareBean shareBean) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setShareItems(shareItems);
            shareDialog.setAdditionalItems(additionalItems);
            shareDialog.setListener(listener);
            shareDialog.setShareBean(shareBean);
            shareDialog.setOnDismissListener(this::onShareWithBeanDismiss);
            shareDialog.show();
        }
    }

    private void onShareWithBeanDismiss(BaseDialog baseDialog) {
        // Clearing the field lets the next share call open a new dialog.
        shareDialog = null;
    }

    private void onShareDismiss(BaseDialog dialog) {
        shareDialog = null;
    }

    @Override
    public void onAccepted() {
        // Shows the permission hint toast.
        ToastUtils.showShort(getString(R.string.app_permission_hint));
    }

    //解绑
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the login-state subscription registered in onCreate.
        EventBus.getDefault().unregister(viewModel);
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (executor != null) {
            // Stops new tasks. By default, already-scheduled delayed tasks of a
            // ScheduledThreadPoolExecutor still run after shutdown.
            executor.shutdown();
        }
        // When the stack manager reports activities, each destroyed screen opens MainActivity and
        // removes MfrMessageActivity from the stack.
        if (ActivityStackManager.getInstance().hasActivities()) {
            // 跳转到主页面
            navigateTo(MainActivity.class);
            ActivityStackManager.getInstance().removeActivity(MfrMessageActivity.class);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Layout passed to BindingUtil.bindActivity in initBinding.
     */
    public abstract int getLayoutId(Bundle savedInstanceState);
    /**
     * Variable id under which initBinding sets the view model on the binding.
     */
    public abstract int getViewModelId();
    /**
     * Hook run after the toolbar and status bar colour are set, and before initListeners.
     */
    public void initView() {

    }
}
