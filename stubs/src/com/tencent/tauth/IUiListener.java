// Stand-in for the QQ connect SDK (sign-in service, not rebuilt): result callbacks of login, share and user info.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
