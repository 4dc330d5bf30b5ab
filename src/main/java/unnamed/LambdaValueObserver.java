package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * A ValueObserver made of callbacks, one for each kind of signal, and the Disposable of its
 * subscription. RxJava's LambdaObserver does the work: a callback that throws ends the
 * subscription, and an error from onNext reaches onError.
 */
public final class LambdaValueObserver<T> extends ValueObserverBridge<T> {

    public LambdaValueObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, ThrowingRunnable onComplete,
               Consumer<? super Disposable> onSubscribe) {
        super(new LambdaObserver<T>(onNext, onError, onComplete::run, onSubscribe));
    }
}
