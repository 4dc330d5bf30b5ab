/*
 * Turns a view's clicks into emissions: subscribe sets a click listener that emits the clicked
 * view, and disposing the emitter clears that listener.
 */
package unnamed;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits each click of the view; disposing removes the click listener again. Used with
 * Observable.create.
 */
public class ViewClickObservable implements ObservableOnSubscribe<Object> {

    private final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // Throws when called off the main thread, where view listeners must be set.
        MainThreadDisposable.verifyMainThread();
        // Replaces any earlier click listener on the view.
        view.setOnClickListener(v -> {
            if (!emitter.isDisposed()) {
                emitter.onNext(v);
            }
        });
        emitter.setDisposable(new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                view.setOnClickListener(null);
            }
        });
    }
}
