// Stand-in for the QQ Open SDK's IUiListener (com.tencent.tauth, not on Maven Central): told how a QQ
// sign-in or API call ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
