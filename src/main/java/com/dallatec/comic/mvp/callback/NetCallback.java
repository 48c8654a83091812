/*
 * Turns raw network results into typed outcomes for subclasses. onSuccess(String) parses the JSON
 * into a BaseBean of the subclass's type argument and passes it to onSuccess(BaseBean);
 * onFail(Throwable) maps the exception to a localized message, may toast it, and forwards it to
 * onFail(String). After a response with its success flag set, medals and finished missions in the
 * bean are shown through the application object.
 */
package com.dallatec.comic.mvp.callback;

import com.dallatec.comic.R;
import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;
import com.dallatec.comic.ui.welfare.bean.WelfareBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class NetCallback<T> implements INetCallBack {
    /**
     * Defaults to true; when false, a failure reaches onFail(String) without a toast.
     */
    private boolean isShowFailToast;

    public NetCallback() {
        this.isShowFailToast = true;
    }

    public NetCallback(boolean isShowFailToast) {
        this.isShowFailToast = isShowFailToast;
    }

    @Override
    public void onFail(Throwable e) {
        String msg;
        if (e instanceof SocketTimeoutException) {
            msg = ResUtil.getString(R.string.request_time_out_fail);
        } else if (e instanceof ConnectException) {
            msg = ResUtil.getString(R.string.request_connect_fail);
        } else if (e instanceof UnknownHostException) {
            msg = ResUtil.getString(R.string.request_unknown_host_fail);
        } else if (e instanceof RuntimeException) {
            msg = e.getMessage();
            if (msg == null) {
                msg = ResUtil.getString(R.string.request_fail);
            } else if (msg.contains("404") || msg.contains("505")) {
                msg = ResUtil.getString(R.string.request_server_busy_fail);
            }
        } else {
            // Any other Throwable gets the generic failure text.
            msg = ResUtil.getString(R.string.request_fail);
        }
        if (isShowFailToast) {
            ToastUtil.showError(msg);
        }
        // Subclasses always get the message, whether or not it was toasted.
        onFail(msg);
    }

    @Override
    public void onSuccess(String json) {
        // Subclasses see the raw JSON before parsing, even when parsing later fails.
        originalJson(json);
        // The type argument is read from the runtime class's direct superclass, so only a subclass
        // that fixes T, such as new NetCallback<CollectionBean>(){...}, yields a
        // ParameterizedType; a raw subclass leaves bean null.
        Type type = getClass().getGenericSuperclass();
        BaseBean<T> bean = null;
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = ((ParameterizedType) type);
            // Wraps BaseBean with T as its only type argument, so JsonUtil gets the concrete class
            // for the nested data.
            bean = JsonUtil.JsonToBean(json, new ParameterizedTypeImpl(BaseBean.class, new Type[]{pt.getActualTypeArguments()[0]}));
        }
        // A null bean goes straight to onFail(String) with the generic text, so no toast is shown
        // on this path.
        if (bean != null) {
            // Runs for every parsed bean, even when isSuccess is false, so subclasses must check
            // the flag; medal and task popups follow only on success.
            onSuccess(bean);
            if (bean.isSuccess()) {
                handleMedalsTaskDialog(bean);
            }
        } else {
            onFail(ResUtil.getString(R.string.request_fail));
        }
    }

    /**
     * Called with the raw response before it is parsed.
     *
     * @param json json
     */
    public void originalJson(String json) {

    }

    /**
     * ResUtil.getContext() must return an EzmApp, or the casts below throw ClassCastException.
     */
    private void handleMedalsTaskDialog(BaseBean<T> bean) {
        if (bean.getAccountsMedals() != null && bean.getAccountsMedals().size() > 0) {
            // Medals are shown only for a non-empty list whose data is neither a WelfareBean nor a
            // SendRewardBean.
            if (!(bean.getData() instanceof WelfareBean) && !(bean.getData() instanceof SendRewardBean)) {
                //medals of welfare and reward responses are not shown here
                ((EzmApp) ResUtil.getContext()).showMedals(bean.getAccountsMedals());
            }
        }
        // Finished missions are shown whatever the data type, and the task reward event is posted
        // as well.
        if (bean.getMissionFinishArray() != null && bean.getMissionFinishArray().size() > 0) {
            ((EzmApp) ResUtil.getContext()).showTasksFinish(bean.getMissionFinishArray());
            EventBusUtil.sendEvent(MsgEvent.NOTICE_MINE_TASK_REWARD_TIP);
        }
    }

    /**
     * Receives the message from both failure paths: a mapped exception or an unparsable response.
     */
    public abstract void onFail(String str);

    /**
     * Called for every parsed response, successful or not.
     */
    public abstract void onSuccess(BaseBean<T> bean);
}
