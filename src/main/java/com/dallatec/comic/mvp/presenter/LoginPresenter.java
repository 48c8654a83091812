/*
 * Drives login by SMS code, by password, through QQ and through WeChat, and sends every login
 * request to the one shared netCallback. Before each request a path records its numeric type, and
 * the phone number or null, in fields that the callback later reads to tag the returned user. The
 * WeChat result does not come back through a listener: it arrives as a broadcast, and that
 * receiver is registered in attachView and unregistered in detachView. attachView must run before
 * qqLogin or wxLogin, because it creates the QQ and WeChat helpers. A static counter stops an
 * Activity-hosted presenter from sending repeated WeChat broadcasts as several logins.
 */
package com.dallatec.comic.mvp.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ILoginContract;
import com.dallatec.comic.mvp.model.LoginModel;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.QqUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.WxUtil;

public class LoginPresenter extends ILoginContract.ILoginPresenter {

    /**
     * Static, so all instances share it. wxReceiver sets it to 1 after the first broadcast it
     * handles for an Activity view. It goes back to 0 on any network result and on detachView, and
     * only then is the next broadcast acted on.
     */
    private static int loginCount;

    /**
     * Created in attachView, and only when a host activity is found.
     */
    private WxUtil wxUtil;

    private QqUtil qqUtil;

    /**
     * Passed with every login request. It stays 0 unless setReaderComicId is called first.
     */
    private int comicId;
    /**
     * Set by the phone-based paths and cleared by the QQ and WeChat paths, so onSuccess writes a
     * mobile number onto the user only for code or password logins.
     */
    private String phone;
    /**
     * Each path sets its own value before sending a request: QQ 1, WeChat 2, SMS code 3, password
     * 4. The callback reads whatever the most recently started path set.
     */
    private int type;

    /**
     * Resolved in attachView and null when a Fragment view has no activity. The dialog helpers and
     * detachView all check it before use.
     */
    private Activity activity;


    private void dismissProgressDialog() {
        if (activity != null) {
            ProgressDialogUtil.dismiss();
        }
    }

    @Override
    protected BaseModel createModel() {
        return createLoginModel();
    }

    @Override
    public void attachView(ILoginContract.ILoginView view) {
        super.attachView(view);
        // A view that is not an Activity is cast to Fragment, so any other view type fails here.
        activity = this.view instanceof Activity ? (Activity) this.view : ((Fragment) this.view).getActivity();
        // With no activity, the helpers are not created and no receiver is registered, which is
        // why detachView checks for null before unregistering.
        if (activity == null) return;
        wxUtil = new WxUtil(activity);
        qqUtil = new QqUtil(activity);

        IntentFilter filter = new IntentFilter();
        filter.addAction("comic.action.new.login.weixin");
        activity.registerReceiver(wxReceiver, filter);
    }

    /**
     * Creates a LoginModel lazily if none exists yet. The QQ and WeChat paths go through this
     * method, while the code and password paths use model directly.
     */
    private ILoginContract.ILoginModel getBaseModel() {
        if (null == model)
            model = new LoginModel();
        return model;
    }

    /**
     * Subclasses can override this to supply a different model.
     */
    protected ILoginContract.ILoginModel createLoginModel() {
        return new LoginModel();
    }

    @Override
    public void codeLogin(String code, final String phone) {
        // The phone number and type must be stored before the request, because netCallback reads
        // them when the response arrives.
        this.phone = phone;
        type = 3;
        showProgressDialog("登录中，请稍后...");
        model.codeLogin(comicId, code, phone, netCallback);
    }


    @Override
    public void detachView() {
        super.detachView();
        // Resetting here lets a WeChat broadcast after the next attach start a login.
        loginCount = 0;
        if (activity != null) {
            activity.unregisterReceiver(wxReceiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ login request code
        if (requestCode == 11101) {
            qqUtil.onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    public void pwdLogin(String phone, String pwd) {
        this.phone = phone;
        type = 4;
        showProgressDialog("登录中，请稍后...");
        model.pwdLogin(comicId, phone, pwd, netCallback);
    }

    @Override
    public void qqLogin() {
        // Cleared so that a phone number from an earlier code or password attempt is not written
        // onto the QQ user.
        phone = null;
        qqUtil.login(new QqUtil.QQLoginListener() {
            @Override
            public void loginError(String e) {
                dismissProgressDialog();
                ToastUtil.showError(e);
            }

            @Override
            public void loginProgress() {
                // The dialog appears only once the QQ SDK reports progress; a loginError dismisses
                // it.
                showProgressDialog("登录中，请稍后...");
            }

            @Override
            public void loginSuccess(String token) {
                // The type is set only when a token arrives, just before the server request.
                type = 1;
                getBaseModel().login(comicId, ILoginContract.LOGIN_TYPE.QQ, token, netCallback);
            }
        });
    }

    @Override
    public void sendCode(String phone) {
        showProgressDialog("正在发送验证码，请稍后...");
        // Has its own callback, so sending a code changes neither type nor phone. The view's
        // countdown starts only when the server reports success.
        model.sendCode(phone, new NetCallback<String>() {
            @Override
            public void onFail(String err_msg) {
                dismissProgressDialog();
                ToastUtil.showError(err_msg);
            }

            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                dismissProgressDialog();
                if (stringBaseBean.isSuccess()) {
                    view.startCountDown();
                } else {
                    ToastUtil.showError(stringBaseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void setReaderComicId(int comicId) {
        // Must be called before a login starts to take effect, since every path reads the field
        // when it sends its request.
        this.comicId = comicId;
    }

    @Override
    public void wxLogin() {
        phone = null;
        wxUtil.login();
    }

    private void showProgressDialog(String msg) {
        if (activity != null) {
            ProgressDialogUtil.show(activity, msg);
        }
    }

    private NetCallback<UserBean> netCallback = new NetCallback<UserBean>() {
        @Override
        public void onFail(String err_msg) {
            // Clears the WeChat debounce so the user can try again.
            loginCount = 0;
            dismissProgressDialog();
            ToastUtil.showError(err_msg);
        }

        @Override
        public void onSuccess(BaseBean<UserBean> userBeanBaseBean) {
            // Returns before resetting loginCount or dismissing the dialog when the view is
            // already detached.
            if (view == null) return;
            loginCount = 0;
            dismissProgressDialog();
            if (userBeanBaseBean.isSuccess()) {
                UserBean user = userBeanBaseBean.getData();
                // The success toast is skipped only for an SMS-code login whose user is flagged as
                // first login. For example, a password login (type 4) of a first-time user still
                // shows it.
                if (type != 3 || !user.isFirstLogin()) {
                    ToastUtil.show("登录成功");
                }
                if (phone != null) {
                    user.setMobile(phone);
                }
                // Uses the type of the path that started last, as recorded in the field.
                user.setThirdType(type);
                view.loginSuccess(user);
                // Written after every successful login, whatever the type.
                ConfigService.saveValue("is_first_register", false);
            } else {
                ToastUtil.showError(userBeanBaseBean.getMsg());
            }
        }
    };

    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showProgressDialog("登录中，请稍后...");
            // The authorization code comes from the broadcast's "weixinCode" extra, which the
            // WeChat helper's side is expected to send.
            String code = intent.getStringExtra("weixinCode");
            type = 2;
            // Several fragment presenters may receive the same broadcast. Only the one whose
            // fragment reports it is visible sends the request, and fragment views never touch
            // loginCount.
            if (view instanceof Fragment) {
                if (((Fragment) view).getUserVisibleHint()) {
                    getBaseModel().login(comicId, ILoginContract.LOGIN_TYPE.WX, code, netCallback);
                }
                return;
            }
            // An Activity view sends only the first broadcast. The later ones are ignored until a
            // result or detachView resets the counter.
            if (loginCount == 0) {
                LogUtil.loge("wxReceiver", "wxReceiver666");
                getBaseModel().login(comicId, ILoginContract.LOGIN_TYPE.WX, code, netCallback);
            }
            loginCount = 1;
        }
    };
}
