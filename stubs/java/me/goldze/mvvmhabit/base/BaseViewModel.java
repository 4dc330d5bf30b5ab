// Stand-in for MVVMHabit's BaseViewModel (me.goldze:mvvmhabit, not on Maven Central), in the shrunk form
// this app calls it: h() is the UI-change events (getUC), i/j/k the lifecycle-provider and bus hooks,
// f, g, l, m, o, p the dialog, finish, result and start-activity helpers; as a Consumer<Disposable> it
// keeps the subscriptions it is handed and disposes them when cleared.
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
    private b uc;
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
    public b h() {
        if (uc == null) {
            uc = new b();
        }
        return uc;
    }

    /** Injects the screen, whose lifecycle Rx requests may be bound to. */
    public void i(LifecycleProvider provider) {
        lifecycle = new WeakReference<>(provider);
    }

    /** The screen that {@link #i} injected, or null. */
    public LifecycleProvider getLifecycleProvider() {
        return lifecycle != null ? lifecycle.get() : null;
    }

    /** Called once the screen is created: subclasses register their bus messages here. */
    public void j() {
    }

    /** Called when the screen is destroyed: subclasses drop their bus messages here. */
    public void k() {
    }

    /** Shows the loading dialog. */
    public void m() {
        h().m().send("loading...");
    }

    /** Dismisses the loading dialog. */
    public void f() {
        h().i().call();
    }

    /** Finishes the screen. */
    public void g() {
        h().j().call();
    }

    /** Sets the screen's result (RESULT_OK with this intent). */
    public void l(Intent intent) {
        h().l().send(intent);
    }

    public void o(Class<?> clz) {
        p(clz, null);
    }

    /** The library's long names for m, f, g, o and p, as most view models call them. */
    public void showDialog() {
        m();
    }

    public void dismissDialog() {
        f();
    }

    public void finish() {
        g();
    }

    public void startActivity(Class<?> clz) {
        p(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        p(clz, bundle);
    }

    public void p(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(a.a, clz);
        if (bundle != null) {
            params.put(a.d, bundle);
        }
        h().n().send(params);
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
    public static final class a {
        public static final String a = "CLASS";
        public static final String b = "URL";
        public static final String c = "CANONICAL_NAME";
        public static final String d = "BUNDLE";
    }

    /** The UI-change events (the library's UIChangeLiveData). */
    public static final class b {
        private final Event<String> showDialog = new Event<>();
        private final Event<Void> dismissDialog = new Event<>();
        private final Event<Void> finish = new Event<>();
        private final Event<Void> backPressed = new Event<>();
        private final Event<Intent> setResult = new Event<>();
        private final Event<Map<String, Object>> startActivity = new Event<>();
        private final Event<Map<String, Object>> startContainerActivity = new Event<>();
        private final Event<Map<String, Object>> startBrowser = new Event<>();
        private final Event<Boolean> state = new Event<>();

        public Event<Void> i() {
            return dismissDialog;
        }

        public Event<Void> j() {
            return finish;
        }

        public Event<Void> k() {
            return backPressed;
        }

        public Event<Intent> l() {
            return setResult;
        }

        public Event<String> m() {
            return showDialog;
        }

        public Event<Map<String, Object>> n() {
            return startActivity;
        }

        public Event<Map<String, Object>> o() {
            return startContainerActivity;
        }

        public Event<Map<String, Object>> p() {
            return startBrowser;
        }

        /** A yes/no state change the screen reacts to (e.g. signed in, loading finished). */
        public Event<Boolean> q() {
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
