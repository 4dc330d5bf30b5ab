package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Sends requests to QQ's open API. As with the QQ SDK's stand-in (com.tencent.tauth), there is no
 * QQ server here: each request is reported to its listener as failed.
 */
public final class QqHttpUtils {

    private QqHttpUtils() {
    }

    public static void requestAsync(QqToken token, Context context, String path, Bundle params, String method, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ's open API is not available here", method + " " + path + " for app " + token.getAppId()));
    }
}
