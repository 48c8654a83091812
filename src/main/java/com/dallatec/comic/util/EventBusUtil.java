/*
 * Thin wrappers over the default EventBus singleton that register subscribers and post EventBean
 * events, wrapping a bare what code or a what/obj pair into a new EventBean.
 */
package com.dallatec.comic.util;

import com.dallatec.comic.ui.init.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /**
     * 注册
     */
    public static void register(Object activity) {
        // EventBus throws if the object is already registered or has no @Subscribe methods.
        EventBus.getDefault().register(activity);
    }

    /**
     * 取消注册
     */
    public static void unregister(Object activity) {
        EventBus.getDefault().unregister(activity);
    }

    /**
     * 发送事件
     */
    public static void sendEvent(EventBean event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发送事件 - what
     */
    public static void sendEvent(int what) {
        EventBean event = new EventBean(what);
        EventBus.getDefault().post(event);
    }

    /**
     * 发送事件 - what / obj
     */
    public static void sendEvent(int what, Object obj) {
        EventBean event = new EventBean(what, obj);
        EventBus.getDefault().post(event);
    }

    /**
     * 发送粘性事件
     */
    public static void sendStickyEvent(EventBean event) {
        // The event stays stored as the latest sticky event of its type and is delivered to
        // subscribers that register later.
        EventBus.getDefault().postSticky(event);
    }

}
