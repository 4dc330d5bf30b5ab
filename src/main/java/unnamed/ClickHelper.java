package unnamed;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.concurrent.TimeUnit;

public class ClickHelper {

    public static void throttleClick(View view, Runnable runnable) {
        throttleClick(view, runnable, 1);
    }

    /**
     * Runs the action on clicks of the view, ignoring further clicks within the given number of seconds.
     */
    @SuppressLint("CheckResult")
    public static void throttleClick(View view, Runnable runnable, int duration) {
        // With a null view or action nothing is registered, so the call does nothing.
        if (view == null || runnable == null) {
            return;
        }
        // The first click passes, and later clicks within duration seconds are dropped. The
        // subscription is not kept, so it cannot be disposed from here.
        Observable.create(new ViewClickObservable(view))
                .throttleFirst(duration, TimeUnit.SECONDS)
                .subscribe(o -> runnable.run());
    }
}
