package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Base of the QQ open API requests made with a sign-in's token.
 */
public class QqBaseApi {
    public final QqToken token;

    public QqBaseApi(QqToken token) {
        this.token = token;
    }

    /**
     * The parameters every request sends: the token's app id, access token and open id, and the
     * answer's format.
     */
    public Bundle composeParams() {
        Bundle params = new Bundle();
        params.putString("format", "json");
        params.putString("oauth_consumer_key", token.getAppId());
        params.putString("access_token", token.getAccessToken());
        params.putString("openid", token.getOpenId());
        return params;
    }

    /**
     * Hands a request's outcome to a listener on the main thread.
     */
    public static class RequestListenerWrapper implements IUiListener {
        private final IUiListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());

        public RequestListenerWrapper(IUiListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(Object response) {
            main.post(() -> listener.onComplete(response));
        }

        @Override
        public void onError(UiError error) {
            main.post(() -> listener.onError(error));
        }

        @Override
        public void onCancel() {
            main.post(listener::onCancel);
        }
    }
}
