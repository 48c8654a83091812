/*
 * Handles feedback messages. It pages through the message list, polls for new messages, and
 * publishes either text or an image encoded from a file.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.OpinionFeedbackContract;
import com.dallatec.comic.ui.home.mine.feedback.OpinionFeedbackBean;
import com.dallatec.comic.util.FileUtil;

import java.util.HashMap;
import java.util.List;

public class OpinionFeedbackModel extends OpinionFeedbackContract.IOpinionFeedbackModel {
    @Override
    public void getData(int currentPage, int lastId, NetCallback<ListBean<OpinionFeedbackBean>> callback) {
        HashMap<String, String> params = pageParams(currentPage);
        // -1 means no anchor id, so the key is omitted; any other value, including 0, is sent.
        if (lastId != -1)
            params.put("id", String.valueOf(lastId));

        doGetWithParams("v1/feedback/message.json", params, callback);
    }


    @Override
    public void newMsg(NetCallback<List<OpinionFeedbackBean>> callback) {
        doGet("v1/feedback/new/msg.json", callback);
    }


    @Override
    public void publish(boolean hasFinishMission, int type, String info, NetCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Type 0 sends info as text. Type 1 treats info as a file path and sends its Base64 as a
        // PNG data URI. Any other type sends neither content nor type.
        if (type == 0) {
            params.put("content", info);
            params.put("type", "TEXT");
        } else if (type == 1) {
            params.put("content", "data:image/png;base64," + FileUtil.fileToBase64(info));
            params.put("type", "IMAGE");
        }
        // finishMission is added only when true and is otherwise absent.
        if (hasFinishMission) {
            params.put("finishMission", "true");
        }
        doPostWithParams("v1/feedback/publish.json", params, callback);
    }
}
