// Stand-in for MVVMHabit's BaseViewModel (me.goldze:mvvmhabit, not on Maven Central): the UI-change
// events (getUC), the lifecycle-provider and bus hooks, the dialog, finish, result and start-activity
// helpers; as a Consumer<Disposable> it keeps the subscriptions it is handed and disposes them when
// cleared.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseViewModel<M> extends AndroidViewModel implements LifecycleObserver, Consumer<Disposable> {
    public M model;
    private UIChangeLiveData uc;
    private WeakReference<LifecycleProvider> lifecycle;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /** The UI-change events the screen observes. */
    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    /** Injects the screen, whose lifecycle Rx requests may be bound to. */
    public void injectLifecycleProvider(LifecycleProvider provider) {
        lifecycle = new WeakReference<>(provider);
    }

    /** The screen that {@link #injectLifecycleProvider} injected, or null. */
    public LifecycleProvider getLifecycleProvider() {
        return lifecycle != null ? lifecycle.get() : null;
    }

    /** Called once the screen is created: subclasses register their bus messages here. */
    public void registerRxBus() {
    }

    /** Called when the screen is destroyed: subclasses drop their bus messages here. */
    public void removeRxBus() {
    }

    /** Shows the loading dialog. */
    public void showDialog() {
        getUC().getShowDialogEvent().send("loading...");
    }

    /** Dismisses the loading dialog. */
    public void dismissDialog() {
        getUC().getDismissDialogEvent().call();
    }

    /** Finishes the screen. */
    public void finish() {
        getUC().getFinishEvent().call();
    }

    /** Sets the screen's result (RESULT_OK with this intent). */
    public void setResult(Intent intent) {
        getUC().getSetResultEvent().send(intent);
    }


    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        getUC().getStartActivityEvent().send(params);
    }

    /** Keeps a subscription (as doOnSubscribe(this)) so it is disposed when the view model is cleared. */
    @Override
    public void accept(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /** Keys of the parameter maps sent by the start events (the library's ParameterField). */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String URL = "URL";
        public static final String CANONICAL_NAME = "CANONICAL_NAME";
        public static final String BUNDLE = "BUNDLE";
    }

    /** The UI-change events (the library's UIChangeLiveData). */
    public static final class UIChangeLiveData {
        private final Event<String> showDialog = new Event<>();
        private final Event<Void> dismissDialog = new Event<>();
        private final Event<Void> finish = new Event<>();
        private final Event<Void> backPressed = new Event<>();
        private final Event<Intent> setResult = new Event<>();
        private final Event<Map<String, Object>> startActivity = new Event<>();
        private final Event<Map<String, Object>> startContainerActivity = new Event<>();
        private final Event<Map<String, Object>> startBrowser = new Event<>();
        private final Event<Boolean> state = new Event<>();

        public Event<Void> getDismissDialogEvent() {
            return dismissDialog;
        }

        public Event<Void> getFinishEvent() {
            return finish;
        }

        public Event<Void> getOnBackPressedEvent() {
            return backPressed;
        }

        public Event<Intent> getSetResultEvent() {
            return setResult;
        }

        public Event<String> getShowDialogEvent() {
            return showDialog;
        }

        public Event<Map<String, Object>> getStartActivityEvent() {
            return startActivity;
        }

        public Event<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivity;
        }

        public Event<Map<String, Object>> getStartBrowserEvent() {
            return startBrowser;
        }

        /** A yes/no state change the screen reacts to (e.g. signed in, loading finished). */
        public Event<Boolean> getStateEvent() {
            return state;
        }
    }

    /** LiveData that hands each value to observers once (the library's SingleLiveEvent). */
    public static class Event<T> extends MutableLiveData<T> {
        private final AtomicBoolean pending = new AtomicBoolean(false);

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
            super.observe(owner, value -> {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            });
        }

        @Override
        public void setValue(T value) {
            pending.set(true);
            super.setValue(value);
        }

        /** Sends a value, from any thread. */
        public void send(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }

        public void call() {
            send(null);
        }
    }
}
