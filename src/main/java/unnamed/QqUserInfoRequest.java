/*
 * Asks the QQ open API, asynchronously and with a GET request, for the user's simple profile. It
 * uses the token kept by the base class and wraps the caller's listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;

public class QqUserInfoRequest extends QqBaseApi {

    public QqUserInfoRequest(Context context, QqToken token) {
        super(token);
    }

    /**
     * get qq user information.
     */
    public void requestUserInfo(IUiListener listener) {
        Bundle params = composeParams();
        QqBaseApi.RequestListenerWrapper uiListener = new QqBaseApi.RequestListenerWrapper(listener);
        QqHttpUtils.requestAsync(token, QqGlobal.getContext(), "user/get_simple_userinfo", params, "GET", uiListener);
    }
}
