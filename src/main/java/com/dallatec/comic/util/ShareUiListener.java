/*
 * Share callback for the QQ SDK: a finished share is logged and posted as a SHARE_SUCCESS event;
 * errors and cancels are silently ignored.
 */
package com.dallatec.comic.util;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareUiListener implements IUiListener {
    @Override
    public void onComplete(Object o) {
        LogUtil.loge("share_back", "QQ分享成功");
        // 通知QQ分享成功
        EventBusUtil.sendEvent(new EventBean(MsgEvent.SHARE_SUCCESS));
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
