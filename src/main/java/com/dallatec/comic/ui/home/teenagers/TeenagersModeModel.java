/*
 * Builds request parameters for the teenagers-mode endpoints and passes them, with the caller's
 * callback, to BaseNetModel's GET and POST helpers. The recommendation list is fetched by page
 * with a fixed page size of 10. Each password operation encrypts the password with RSAUtil before
 * posting it, so the plain value is never placed in the parameters.
 */
package com.dallatec.comic.ui.home.teenagers;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.util.RSAUtil;

import java.util.HashMap;
import java.util.Map;

public class TeenagersModeModel extends BaseNetModel {

    public void loadData(int page, NetCallback<ListBean<TeenagersRecommendBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The page number is sent as its decimal string, for example page 3 as "3".
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        doGetWithParams("v1/index/teenagers-recommend.json", params, callback);
    }

    public void close(String pwd, NetCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("password", RSAUtil.encrypt(pwd));
        doPostWithParams("v1/accounts/shut.json", params, callback);
    }

    public void setPwd(String pwd, NetCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("password", RSAUtil.encrypt(pwd));
        doPostWithParams("v1/accounts/set-pwd.json", params, callback);
    }

    /**
     * Used by both the logout screen and the modify-password screen; their callbacks only read
     * isSuccess and the message.
     */
    public void checkPwd(String pwd, NetCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("password", RSAUtil.encrypt(pwd));
        doPostWithParams("v1/accounts/check.json", params, callback);
    }
}
