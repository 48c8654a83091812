package com.dallatec.comic.mvp.callback;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.http.HttpClient;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.model.SearchHistoryHotModel;
import com.dallatec.comic.ui.search.bean.HotSearchBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * A model's request through BaseNetModel, HttpClient and NetInterceptor to the stand-in, and
 * NetCallback's branches on the way back.
 */
public class NetCallbackTest extends AppTest {

    private final List<Object> results = new ArrayList<>();

    private void hotWords() {
        new SearchHistoryHotModel().getHotSearch(new NetCallback<List<HotSearchBean>>() {
            @Override
            public void onFail(String msg) {
                results.add(msg);
            }

            @Override
            public void onSuccess(BaseBean<List<HotSearchBean>> bean) {
                results.add(bean);
            }
        });
        for (int i = 0; i < 40 && results.isEmpty(); i++) {
            host.run(50);
        }
    }

    @Test
    public void repliesAreParsedAndFailuresReported() throws Exception {
        reply("v1/search/recommends.json", "[{\"name\":\"海\"}]");
        hotWords();
        BaseBean<?> bean = (BaseBean<?>) results.remove(0);
        assertEquals("海", ((HotSearchBean) ((List<?>) bean.getData()).get(0)).getName());

        // A non-zero code still reaches onSuccess, which must check isSuccess itself.
        host.server.put("v1/search/recommends.json", "{\"code\":10001,\"msg\":\"busy\"}");
        hotWords();
        bean = (BaseBean<?>) results.remove(0);
        assertFalse(bean.isSuccess());
        assertEquals("busy", bean.getMsg());

        // A reply that can't be parsed fails quietly.
        host.server.put("v1/search/recommends.json", "not json");
        hotWords();
        assertEquals("请求失败", results.remove(0));
        assertNull(ShadowToast.getLatestToast());

        // A refused connection fails with its own text, shown as a toast.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(HttpClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        hotWords();
        assertEquals("网络连接失败", results.remove(0));
        assertNotNull(ShadowToast.getLatestToast());
    }
}
