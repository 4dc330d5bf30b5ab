/*
 * Runs the message screen: it creates a fragment-scoped MessageVM, wires its LiveData events to
 * the refresh layout, the notification tips, the network error view and MainActivity, and starts
 * the loads in initData. The observers only react to the view model. The retry button on the error
 * view calls initData again, and onStart rechecks whether the notification tips should show.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.view.LeftSlideLayout;
import com.garvivan.forum.viewmodel.main.MessageVM;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MessageFragment extends BaseMvvmFragment<FragmentMessageBinding, MessageVM> {
    @Override
    public MessageVM createViewModel() {
        // Scoped to this fragment's ViewModelStore, so the same MessageVM comes back until that
        // store is cleared; the factory gets the Application, not the Activity.
        return new ViewModelProvider(this, MessageFavoriteTopicViewModelFactory.getInstance(getActivity().getApplication())).get(MessageVM.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_message_layout;
    }

    @Override
    public void registerUiObservers() {
        super.registerUiObservers();
        // Each scrollToTopEvent emission passes the host activity to
        // AppSettingsUtils.openNotificationSettings.
        this.viewModel.events.scrollToTopEvent.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                AppSettingsUtils.openNotificationSettings(MessageFragment.this.getActivity());
            }
        });
        this.viewModel.events.hasUnread.observe(this, new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Boolean bool) {
                // true hides the tips (8, GONE) and false shows them (0, VISIBLE); onStart decides
                // which, based on the notification permission.
                if (bool.booleanValue()) {
                    MessageFragment.this.binding.notificationTips.setVisibility(8);
                } else {
                    MessageFragment.this.binding.notificationTips.setVisibility(0);
                }
            }
        });
        this.viewModel.events.refreshFinished.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                MessageFragment.this.onFinishRefresh(obj);
            }
        });
        this.viewModel.events.loadMoreFinished.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                MessageFragment.this.onFinishLoadmore(obj);
            }
        });
        // Load-more stays enabled only while loadingState holds true.
        this.viewModel.events.loadingState.observe(this, new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Boolean bool) {
                MessageFragment.this.binding.refreshLayout.setEnableLoadmore(bool.booleanValue());
            }
        });
        this.viewModel.events.dismissEvent.observe(this, new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Boolean bool) {
                ((MainActivity) MessageFragment.this.getActivity()).refreshMessages(true);
            }
        });
        this.viewModel.getUC().getStateEvent().observe(this, new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Boolean bool) {
                // Only true starts the refresh animation; the animation is ended through
                // refreshFinished.
                if (bool.booleanValue()) {
                    MessageFragment.this.binding.refreshLayout.startRefresh();
                }
            }
        });
        this.viewModel.events.networkErrorEvent.observe(this, new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Boolean bool) {
                MessageFragment.this.checkNetwork();
            }
        });
    }

    @Override
    public void initData() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        this.binding.getRoot().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        this.binding.titleBar.titleText.setText(getString(R.string.message));
        // Listeners are attached before the loads start; the guard in initListeners makes the
        // repeat call from onRetryClick a no-op for the same binding.
        initListeners();
        this.viewModel.loadSystemMessages();
        this.viewModel.registerPushRefresh();
        this.viewModel.requestGames(true);
        // Runs after the loads are requested, so they are sent even when the device is offline.
        checkNetwork();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).refreshMessages(true);
        // hasUnread (the tips-closed flag) must already hold a value, since unboxing null throws. Once the
        // tips are closed, they stay closed.
        if (this.viewModel.events.hasUnread.getValue().booleanValue()) {
            return;
        }
        // Enabled notifications close the tips: the choice is saved to AppPreferences and
        // hasUnread becomes true, which hides them; otherwise false keeps them shown.
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            AppPreferences.setMessagePermissionsTipsClose(true);
            this.viewModel.events.hasUnread.setValue(true);
            return;
        }
        this.viewModel.events.hasUnread.setValue(false);
    }

    /**
     * The binding the listeners were attached to; the identity check lets a new binding after the
     * view is recreated get fresh listeners.
     */
    private Object listenersBinding;

    @SuppressLint({"CheckResult"})
    public final void initListeners() {
        if (this.listenersBinding == this.binding) {
            return;
        }
        this.listenersBinding = this.binding;
        this.binding.recyclerView.addOnItemTouchListener(new LeftSlideLayout.SlideTouchListener(getActivity()));
        // The throttle keeps the first click in each 600 ms window, so a double tap requests games
        // only once.
        RxView.clicks(this.binding.emptyView.retryView).throttleFirst(600L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                MessageFragment.this.onRefreshGamesClick(obj);
            }
        });
    }

    /**
     * Kept so that repeated offline checks, from initData and from networkErrorEvent, add no
     * second subscription.
     */
    private Disposable retryClicks;

    /**
     * When connected it does nothing, so an error view already shown stays until onRetryClick
     * hides ll_root; when offline it hides the loading view (4, INVISIBLE) and shows the error
     * view and ll_root.
     */
    public void checkNetwork() {
        if (!NetworkUtils.isConnected()) {
            this.binding.networkError.loadingView.setVisibility(4);
            this.binding.networkError.errorView.setVisibility(0);
            this.binding.getRoot().findViewById(R.id.ll_root).setVisibility(0);
            // A live subscription means retry clicks are already handled, so only the first
            // offline check, or one after disposal, subscribes.
            if (retryClicks != null && !retryClicks.isDisposed()) {
                return;
            }
            retryClicks = RxView.clicks(this.binding.networkError.errorView).throttleFirst(600L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    MessageFragment.this.onRetryClick(obj);
                }
            });
        }
    }

    private void onRetryClick(Object obj) throws Exception {
        // Hides the error container, then reruns initData, whose checkNetwork shows it again if
        // the device is still offline.
        this.binding.getRoot().findViewById(R.id.ll_root).setVisibility(8);
        initData();
    }

    private void onRefreshGamesClick(Object obj) throws Exception {
        this.viewModel.requestGames(true);
    }

    /**
     * Both finish callbacks ignore the emitted value and only end the matching refresh layout
     * state.
     */
    private void onFinishRefresh(Object obj) {
        this.binding.refreshLayout.finishRefreshing();
    }

    private void onFinishLoadmore(Object obj) {
        this.binding.refreshLayout.finishLoadmore();
    }
}
