package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a toast from any thread. The last argument is the wanted display time in seconds: up to
 * 5 gives a short toast, more a long one. Empty messages are not shown.
 */
public class MainThreadToast {
    public static void show(Context context, CharSequence msg, int seconds) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final int length = seconds > 5 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable task = () -> Toast.makeText(appContext, msg, length).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static void showToast(Context context, CharSequence msg, int seconds) {
        show(context, msg, seconds);
    }
}
