/*
 * Base fragment that inflates a data-binding layout, attaches a view model to it and turns the
 * view model's UI events into dialogs, navigation and activity calls. The lifecycle sets the order
 * of work. onCreate runs initParam, and onCreateView inflates the binding from getLayoutId.
 * onViewCreated then resolves the view model, registers the observers, runs initView and initData,
 * and connects the view model to RxBus and EventBus. onDestroyView undoes those registrations and
 * unbinds the layout, while onResume runs onLazyLoad once until onDestroy clears the flag.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.entity.shared.SharedItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ContainerActivity;

public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    
    /**
     * Set in onCreateView; initViewModel reads it, so the view model cannot be attached before the
     * view is created.
     */
    public V binding;
    /**
     * Assigned by initViewModel, either from createViewModel or from ViewModelProvider.
     */
    public VM viewModel;
    /**
     * Holds the binding variable id returned by getVariableId, not a layout resource; the view
     * model is bound under this id.
     */
    public int layoutId;
    /**
     * Created on the first showLoading call and reused after that.
     */
    public LoadingDialog loadingDialog;
    /**
     * Non-null while a share dialog built here is open; both show methods skip when it is set, and
     * the dismiss listeners reset it.
     */
    public ShareDialog shareDialog;
    // 表示 Fragment 是否已被懒加载过
    public boolean lazyLoaded = false;
    
    
    /**
     * Returns the layout resource that onCreateView inflates into binding.
     */
    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    
    /**
     * Returns the data-binding variable id on which initViewModel sets the view model.
     */
    public abstract int getVariableId();
    
    /**
     * A non-null return is used as is; null makes initViewModel find the class from the generic
     * type and fetch it through ViewModelProvider.
     */
    public VM createViewModel() {
        return null;
    }
    
    public void initView() {
    }
    
    public void initData() {
    }
    
    /**
     * Called from onResume the first time the fragment resumes while not hidden, and not again
     * until onDestroy resets lazyLoaded.
     */
    public void onLazyLoad() {
    }
    
    /**
     * Needs viewModel, so it runs after initViewModel; every observer uses the fragment itself as
     * lifecycle owner.
     */
    public void registerUiObservers() {
        
        viewModel.getUC().getShowDialogEvent().observe(this, this::showLoading);
        
        viewModel.getUC().getDismissDialogEvent().observe(this, aVoid -> onHideLoading(aVoid));
        
        viewModel.getUC().getStartActivityEvent().observe(this, params -> onStartActivityEvent(params));
        
        viewModel.getUC().getStartContainerActivityEvent().observe(this, params -> onStartContainerEvent(params));
        
        viewModel.getUC().getStartBrowserEvent().observe(this, params -> onOpenUrl(params));
        
        viewModel.getUC().getFinishEvent().observe(this, aVoid -> onFinish(aVoid));
        
        viewModel.getUC().getSetResultEvent().observe(this, intent -> onSetResult(intent));
        
        viewModel.getUC().getOnBackPressedEvent().observe(this, aVoid -> onBack(aVoid));
        
    }
    
    private void onOpenUrl( Map params) {
        
        // Event parameters arrive as a raw Map keyed by BaseViewModel.ParameterField, and the URL
        // entry is cast to String.
        openBrowser((String) params.get(BaseViewModel.ParameterField.URL));
    }
    
    private void onFinish( Void aVoid) {
        
        // Acts on the host activity, so the fragment must be attached when the event fires.
        getActivity().finish();
    }
    
    private void onSetResult( Intent intent) {
        
        // -1 is Activity.RESULT_OK, so the view model's intent is returned as a successful result.
        getActivity().setResult(-1, intent);
    }
    
    private void onBack( Void aVoid) {
        
        getActivity().onBackPressed();
    }
    
    private void onHideLoading(Void aVoid) {
        
        dismissLoading();
    }
    
    private void onStartActivityEvent( Map params) {
        
        // The bundle entry may be absent; startActivityWithBundle then starts the activity with no
        // extras.
        startActivityWithBundle(((Class) params.get(BaseViewModel.ParameterField.CLASS)), (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
    }
    
    private void onStartContainerEvent( Map params) {
        
        // CANONICAL_NAME names the fragment class that ContainerActivity is asked to host.
        startContainerActivity((String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME), (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
    }
    
    public void showLoading( String title) {
        
        // Builds the dialog only once; later calls show the same instance, whose cancel listener
        // does nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setOnCancelListener(
                    () -> {
                    }
            );
        }
        loadingDialog.show();
    }
    
    public void showConfirmDialog(AlertDialogInfo info) {
        
        // Builds a new dialog on each call, with title, message and button text resolved from the
        // string resource ids in info; confirming hides the soft keyboard.
        TipDialog tipDialog = new TipDialog(getActivity());
        tipDialog.setMessage(getString(info.getMessageResId()));
        tipDialog.setTitle(getString(info.getTitleResId()));
        tipDialog.setButtonText(getString(info.getButtonTextResId()));
        tipDialog.setIcon(info.getIconRes());
        tipDialog.setOnConfirmListener(this::hideKeyboard);
        tipDialog.show();
    }
    
    public void showShareDialog( List<SharedItemBean> line1,  List<SharedItemBean> line2,  ShareListener shareListener) {
        
        // While a dialog is open, another call does nothing, so its items and listener are ignored
        // and no second dialog is stacked.
        if (shareDialog == null) {
            ShareDialog dialog = new ShareDialog(getActivity());
            shareDialog = dialog;
            dialog.setShareItems(line1);
            dialog.setAdditionalItems(line2);
            dialog.setListener(shareListener);
            dialog.setOnDismissListener(this::onShareDialogDismiss);
            dialog.show();
        }
    }
    
    public void showShareDialogWithBean( List<SharedItemBean> line1,  List<SharedItemBean> line2,  ShareListener shareListener, ShareBean shareBean) {
        
        // Uses the same guard as showShareDialog, and also passes the share bean to the dialog.
        if (shareDialog == null) {
            ShareDialog dialog = new ShareDialog(getActivity());
            shareDialog = dialog;
            dialog.setShareItems(line1);
            dialog.setAdditionalItems(line2);
            dialog.setListener(shareListener);
            dialog.setShareBean(shareBean);
            dialog.setOnDismissListener(this::onShareDialogDismissWithBean);
            dialog.show();
        }
    }
    
    private void onShareDialogDismiss(BaseDialog baseDialog) {
        
        // Clearing the field lets the next show call build a fresh dialog with new items.
        shareDialog = null;
    }
    
    private void onShareDialogDismissWithBean(BaseDialog baseDialog) {
        
        shareDialog = null;
    }
    
    public void startActivity2( Class<?> clz) {
        
        startActivity(new Intent(getContext(), clz));
    }
    
    public void startActivityWithBundle( Class<?> clz,  Bundle bundle) {
        
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    
    public void startContainerActivity( String canonicalName,  Bundle bundle) {
        
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        // ContainerActivity receives the fragment class name under the "fragment" key and the
        // optional arguments under "bundle".
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }
    
    public void openBrowser( String url) {
        
        // Builds an ACTION_VIEW intent with the browsable and default categories; if no app can
        // open the URL, startActivity throws ActivityNotFoundException.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so values read here are ready for initViewModel and
        // initView.
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // The binding is inflated without attaching; the fragment manager adds the returned root
        // to container.
        binding = BindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration that onViewCreated made for this same view model.
        EventBus.getDefault().unregister(viewModel);
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
        if (loadingDialog != null){
            // Closes the loading dialog so it does not outlive the view it was shown over.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lazyLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 可见且尚未懒加载时执行一次懒加载
        if (!lazyLoaded && !isHidden()) {
            onLazyLoad();
            lazyLoaded = true;
        }
    }

    @Override
    public void onViewCreated( View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViewModel needs the binding, the observers need viewModel, and
        // initView and initData can then rely on both.
        initViewModel();
        registerUiObservers();
        initView();
        initData();
        viewModel.registerRxBus();
        // Sign-ins and log-outs reach the screen as its view model's state event.
        EventBus.getDefault().register(viewModel, AppPreferences.TAG_LOGIN_STATE, Boolean.class, viewModel.getUC().getStateEvent()::send);
    }
    
    /**
     * For a subclass declared as Foo extends BaseMvvmFragment<FooBinding, FooVM>, the generic
     * superclass is parameterized and type argument 1 is FooVM. A subclass of Foo has a plain
     * superclass, so the lookup falls back to BaseViewModel.
     */
    public final void initViewModel() {
        layoutId = getVariableId();
        viewModel = createViewModel();
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) getViewModel(this, modelClass);
        }
        // Publishes the view model to the layout, then lets LiveData in binding expressions update
        // the views and lets the view model receive this fragment's lifecycle callbacks.
        binding.setVariable(layoutId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }
    
    public void initParam() {
    
    }

    public void dismissLoading() {

        // Skips a dialog that was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

    }

    public <T extends ViewModel> T getViewModel( Fragment fragment,  Class<T> modelClass) {
        // The provider is scoped to the fragment, so it returns the same instance for as long as
        // the fragment lives, including across configuration changes.
        return new ViewModelProvider(fragment).get(modelClass);
    }
    
    private void hideKeyboard() {
        
        AppSettingsUtils.hideKeyboard(getActivity());
    }
    
}
