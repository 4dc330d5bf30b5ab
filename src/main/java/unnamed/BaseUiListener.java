package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Base of the QQ sign-in listeners: logs the result, shows an error's message, and ignores a
 * cancel. Screens override onComplete to read the token and openid.
 */
public class BaseUiListener implements IUiListener {
    private static final String TAG = "QQLogin";

    @Override
    public void onComplete(Object response) {
        Logger.log(TAG, "onComplete: " + response);
    }

    @Override
    public void onError(UiError error) {
        Logger.log(TAG, "onError: " + error.errorCode + " " + error.errorMessage);
        if (error.errorMessage != null && !error.errorMessage.isEmpty()) {
            ToastUtils.showShort(error.errorMessage);
        }
    }

    @Override
    public void onCancel() {
        Logger.log(TAG, "onCancel");
    }
}
