// Stand-in for the QQ Open SDK's Tencent entry point (com.tencent.tauth, not on Maven Central). There is
// no QQ app nor QQ server here: login reports an error to its listener at once, and a result handed
// back through onActivityResultData is read as the SDK reads it (the JSON in extra "key_response").
// shareToQQ hands the page to the QQ app as a plain-text send, or reports that QQ is not there.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_API = 10102;
    /** Error code for "the QQ app is not there". */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not available on this device",
                    "appId " + appId + ", scope " + scope));
        }
        return ERROR_QQ_NOT_INSTALLED;
    }

    /** Shares the page in params (QQShare keys) to a QQ chat, or to the QQ space when cflag asks. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String text = params.getString(QQShare.SHARE_TO_QQ_SUMMARY, "") + "\n" + params.getString(QQShare.SHARE_TO_QQ_TARGET_URL, "");
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(QQ_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, params.getString(QQShare.SHARE_TO_QQ_TITLE))
                .putExtra(Intent.EXTRA_TEXT, text.trim())
                .putExtra("qzone", (params.getInt(QQShare.SHARE_TO_QQ_EXT_INT) & QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN) != 0);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not available on this device", "appId " + appId));
            }
            return;
        }
        activity.startActivity(intent);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_API) {
            return false;
        }
        if (listener == null) {
            return true;
        }
        String response = data == null ? null : data.getStringExtra("key_response");
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "malformed response", response));
        }
        return true;
    }
}
