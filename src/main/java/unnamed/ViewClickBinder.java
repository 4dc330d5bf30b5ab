/*
 * Subscribes a BindingCommand to a view's clicks or long clicks through RxView; a null command
 * makes each event do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Consumer;

public class ViewClickBinder {
    @SuppressLint({"CheckResult"})
    public static void bindClickListener(View view, final BindingCommand bindingCommand, boolean z) {
        // With z false, clicks are throttled to the first in each second and stream errors have
        // their stack traces printed; with z true, every click runs the command and no error
        // handler is given.
        if (!z) {
            RxView.clicks(view).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object obj) {
                    BindingCommand command = bindingCommand;
                    if (command != null) {
                        command.execute();
                    }
                }
            }, new Consumer() {
                @Override
                public final void accept(Object obj) {
                    ((Throwable) obj).printStackTrace();
                }
            });
            return;
        }
        RxView.clicks(view).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                BindingCommand command = bindingCommand;
                if (command != null) {
                    command.execute();
                }
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public static void bindLongClickListener(View view, final BindingCommand bindingCommand) {
        // Long clicks are not throttled, so each one runs the command.
        RxView.longClicks(view).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                BindingCommand command = bindingCommand;
                if (command != null) {
                    command.execute();
                }
            }
        });
    }
}
