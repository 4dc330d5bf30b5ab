package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * App-wide message bus keyed by token strings. A receiver registers for a token, either with a
 * message type and a callback or with a plain action. A message sent on a token reaches the typed
 * registrations whose type accepts it and the plain actions on that token; a send without a
 * message reaches only the plain actions. Receivers are held weakly and are dropped by
 * unregister. Callbacks run on the main thread. The registrations are shared by every instance.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private static final Map<Object, List<Subscription>> SUBSCRIPTIONS = new HashMap<>();
    private static Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public <T> void register(Object recipient, Object token, Class<T> type, ValueCallback<T> callback) {
        add(recipient, token, type, callback, null);
    }

    public void register(Object recipient, Object token, VoidAction action) {
        add(recipient, token, null, null, action);
    }

    public void send(Object message, Object token) {
        deliver(message, token, true);
    }

    public void sendNoMsg(Object token) {
        deliver(null, token, false);
    }

    /** Drops every registration made by recipient. */
    public void unregister(Object recipient) {
        if (recipient == null) {
            return;
        }
        synchronized (SUBSCRIPTIONS) {
            for (List<Subscription> list : SUBSCRIPTIONS.values()) {
                Iterator<Subscription> it = list.iterator();
                while (it.hasNext()) {
                    Object held = it.next().recipient.get();
                    if (held == null || held == recipient) {
                        it.remove();
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void add(Object recipient, Object token, Class<?> type, ValueCallback<?> callback, VoidAction action) {
        if (recipient == null || token == null || (callback == null && action == null)) {
            return;
        }
        Subscription sub = new Subscription(recipient, type, (ValueCallback<Object>) callback, action);
        synchronized (SUBSCRIPTIONS) {
            List<Subscription> list = SUBSCRIPTIONS.get(token);
            if (list == null) {
                list = new ArrayList<>();
                SUBSCRIPTIONS.put(token, list);
            }
            list.add(sub);
        }
    }

    private void deliver(final Object message, Object token, boolean withMessage) {
        final List<Subscription> targets = new ArrayList<>();
        synchronized (SUBSCRIPTIONS) {
            List<Subscription> list = SUBSCRIPTIONS.get(token);
            if (list == null) {
                return;
            }
            Iterator<Subscription> it = list.iterator();
            while (it.hasNext()) {
                Subscription sub = it.next();
                if (sub.recipient.get() == null) {
                    it.remove();
                } else if (sub.action != null
                        || (withMessage && (message == null || sub.type.isInstance(message)))) {
                    targets.add(sub);
                }
            }
            // A message that only screens of one kind take (such as the game detail's tap on a
            // screenshot) is the showing screen's own: while one of them shows, those further
            // back in the stack don't take it, or they would act on it when they come back.
            if (targets.stream().map(sub -> sub.kind).distinct().count() == 1 && targets.stream().anyMatch(Subscription::showing)) {
                targets.removeIf(sub -> !sub.showing());
            }
        }
        Runnable run = () -> {
            for (Subscription sub : targets) {
                if (sub.action != null) {
                    sub.action.call();
                } else {
                    sub.callback.call(message);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            synchronized (EventBus.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(run);
        }
    }

    private static final class Subscription {
        final WeakReference<Object> recipient;
        final Class<?> type;
        final ValueCallback<Object> callback;
        final VoidAction action;
        final Class<?> kind;

        Subscription(Object recipient, Class<?> type, ValueCallback<Object> callback, VoidAction action) {
            this.recipient = new WeakReference<>(recipient);
            this.kind = recipient.getClass();
            this.type = type;
            this.callback = callback;
            this.action = action;
        }

        /** Whether the recipient is a view model whose screen is started. */
        boolean showing() {
            Object held = recipient.get();
            Object screen = held instanceof BaseViewModel ? ((BaseViewModel<?>) held).getLifecycleProvider() : null;
            return screen instanceof LifecycleOwner
                    && ((LifecycleOwner) screen).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }
    }
}
