/*
 * Base for data-bound fragments. It inflates a layout into a binding, obtains a view model,
 * connects that view model to the binding and the lifecycle, and turns the view model's UI events
 * into dialogs, navigation and calls on the host activity. onCreate runs the initParam hook and
 * onCreateView builds the binding. onViewCreated then creates the view model, subscribes to its
 * events and runs initData and observeUiEvents, registering the view model's Rx bus last.
 * onDestroyView undoes the event bus registration, the Rx bus and the binding. Subclasses supply
 * the layout id and the binding variable id, and may return their own view model from
 * getCustomViewModel.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ContainerActivity;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {

    /**
     * Set in onCreateView, so it is null until the view has been inflated.
     */
    public V binding;

    /**
     * Assigned in initViewModel, so it is null before onViewCreated; bindViewModelEvents and the
     * Rx bus calls dereference it.
     */
    public VM viewModel;

    public int bindingVariable;

    /**
     * Created lazily by showLoadingDialog and kept afterwards, so later calls can rebuild it from
     * its own builder.
     */
    public ResultEvent loadingDialog;

    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return new ViewModelProvider(fragment).get(cls);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment manager attaches the returned
        // root.
        binding = BindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so initParam can read arguments but must not touch binding
        // or viewModel.
        initParam();
    }

    public void initParam() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before events are bound or initData runs, since both
        // dereference viewModel. The Rx bus is registered only after every observer is in place.
        initViewModel();
        bindViewModelEvents();
        initData();
        observeUiEvents();
        viewModel.registerRxBus();
    }

    public final void initViewModel() {
        bindingVariable = getBindingVariable();
        viewModel = getCustomViewModel();
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Index 1 is the VM type argument. For example, for class SearchPage extends
                // BaseFragment<SearchBinding, SearchVM> the arguments are [SearchBinding,
                // SearchVM], so SearchVM is created. A subclass whose direct superclass is not
                // parameterized gets a plain BaseViewModel instead.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) createViewModel(this, modelClass);
        }
        // Storing the view model in the layout variable and making this fragment the lifecycle
        // owner lets LiveData used in the layout update the views.
        binding.setVariable(bindingVariable, viewModel);
        binding.setLifecycleOwner(this);
        // The view model observes this fragment's lifecycle and receives this RxFragment as the
        // provider for binding its Rx streams.
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This cleanup runs once per destroyed view and mirrors the registration in onViewCreated,
        // so a recreated view registers again.
        EventBus.getDefault().unregister(viewModel);
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean shouldAutoLoad() {
        return false;
    }

    public void initData() {
    }

    public VM getCustomViewModel() {
        return null;
    }

    public void observeUiEvents() {
    }

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int getBindingVariable();

    /**
     * loadingDialog is kept after dismissing so showLoadingDialog can reuse its builder.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void bindViewModelEvents() {
        // Every observer uses the view lifecycle owner, so it detaches when the view is destroyed
        // and is added again when onViewCreated runs next.
        viewModel.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                showLoadingDialog(title);
            }
        });
        viewModel.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissLoading();
            }
        });
        viewModel.getUC().getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                // Keys come from BaseViewModel.ParameterField; a missing Bundle entry is null, which
                // openActivity accepts.
                Class activityClass = (Class) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                openActivity(activityClass, bundle);
            }
        });
        viewModel.getUC().getStartContainerActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                // The fragment to host travels as a canonical name string and is handed on
                // unchanged to openContainerActivity.
                String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                openContainerActivity(canonicalName, bundle);
            }
        });
        viewModel.getUC().getFinishEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {

            @Override
            public void onChanged(@Nullable Void v) {
                getActivity().finish();
            }
        });
        viewModel.getUC().getSetResultEvent().observe(getViewLifecycleOwner(), new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // The result code is always RESULT_OK; only the Intent varies.
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
        });
        viewModel.getUC().getOnBackPressedEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                getActivity().onBackPressed();
            }
        });
    }

    public void showLoadingDialog(String title) {
        // An existing dialog is dismissed and rebuilt from its own builder with the new title as
        // content, rather than a second dialog being created.
        if (loadingDialog != null) {
            dismissLoading();
            ResultEvent.Builder builder = loadingDialog.getBuilder();
            builder.setContent(title);
            loadingDialog = builder.build();
            loadingDialog.show();
        } else {
            loadingDialog = ProgressDialogHelper.createProgressDialog(getActivity(), title, true).show();
        }
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            // putExtras copies each bundle entry as a top-level extra. openContainerActivity
            // instead nests the whole bundle under one key.
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openContainerActivity(String fragmentName, Bundle bundle) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        // The fragment name goes under the key "fragment" and its arguments, when present, under
        // "bundle".
        intent.putExtra("fragment", fragmentName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }
}
