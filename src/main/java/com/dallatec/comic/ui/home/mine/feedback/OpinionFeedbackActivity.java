/*
 * Runs a chat-style feedback screen against a presenter. onCreateActivity builds the list with a
 * header that loads older pages, wires the send box, image picker and item clicks, then requests
 * the newest page with anchorId still -1. The presenter answers through getDataSuccess, setHeadTxt
 * and the header loading calls, and drives polling with startLoop and stopLoop, while findNewMsg
 * merges incoming replies. Outgoing messages are appended locally and queued in sendingList until
 * publishSuccess or publishFail settles them; onDestroy clears the handler so no poll fires
 * afterwards.
 */
package com.dallatec.comic.ui.home.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.OpinionFeedbackContract;
import com.dallatec.comic.mvp.presenter.OpinionFeedbackPresenter;
import com.dallatec.comic.util.FileUtil;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 帮助与反馈：和客服的对话。进入时拉最新一页，滑到顶部加载更早的页，定时拉新回复；
 * 发出的文字或图片先以本地消息显示，发送结果回来后改状态，失败的点感叹号重发。
 * 每页按时间从旧到新排列，第 1 页是最新的消息。
 */
public class OpinionFeedbackActivity extends BaseMvpActivity<OpinionFeedbackContract.IOpinionFeedbackPresenter> implements OpinionFeedbackContract.IOpinionFeedbackView {

    /**
     * Matched in onActivityResult so only this pick sends an image message.
     */
    private static final int REQUEST_IMAGE = 1;
    /**
     * Poll delay in milliseconds: 10 * 1000, so each scheduled newMsg call runs 10 seconds after
     * startLoop.
     */
    private static final long LOOP_TIME = 10 * 1000;

    private RecyclerView recyclerView;
    private EditText etContent;
    private View pbHead;
    private TextView tvHead;
    private OpinionFeedbackAdapter adapter;
    /**
     * 评价弹窗进来时为 true，随发送的反馈一起提交以完成任务
     */
    private boolean finishMission;
    /**
     * 首次加载时最新一条消息的 id，之后翻页都以它为基准；-1 表示还没有
     */
    private int anchorId = -1;
    /**
     * 已发出、还在等结果的本地消息，结果按发送顺序回来
     */
    private final LinkedList<OpinionFeedbackBean> sendingList = new LinkedList<>();
    private final Handler handler = new Handler();
    /**
     * Runs once per post and never reposts itself, so polling goes on only while the presenter
     * keeps calling startLoop.
     */
    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.newMsg();
        }
    };

    public static void start(Context context, boolean finishMission) {
        Intent intent = new Intent(context, OpinionFeedbackActivity.class);
        intent.putExtra("finishMission", finishMission);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_opinion_feedback;
    }

    @Override
    public OpinionFeedbackContract.IOpinionFeedbackPresenter getPresenter() {
        return new OpinionFeedbackPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("帮助与反馈");
        // False when the extra is missing.
        finishMission = getIntent().getBooleanExtra("finishMission", false);
        recyclerView = findViewById(R.id.recyclerView);
        etContent = findViewById(R.id.et_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OpinionFeedbackAdapter(new ArrayList<>());
        View head = LayoutInflater.from(this).inflate(R.layout.head_opinion_feedback, recyclerView, false);
        pbHead = head.findViewById(R.id.pb_head);
        tvHead = head.findViewById(R.id.tv_head);
        // Tapping the header gives the same retry path as scrolling to the top.
        head.setOnClickListener(v -> loadOlder());
        adapter.addHeaderView(head);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops at the very top; loadOlder then checks the
                // header text before requesting.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    loadOlder();
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OpinionFeedbackBean bean = this.adapter.getData().get(position);
            if (view.getId() == R.id.tv_fail) {
                // Resends the same bean, so a failed message is retried in place rather than added
                // again.
                send(bean);
            } else if (view.getId() == R.id.iv) {
                LocalMedia media = new LocalMedia();
                // A local image keeps its file path in content; a server message holds JSON whose
                // "text" field gives the image location.
                media.setPath(bean.isLocation() ? bean.getContent() : JsonUtil.getString(JsonUtil.getJSONObject(bean.getContent()), "text"));
                PictureSelector.create(this).themeStyle(R.style.picture_white_style).openExternalPreview(0, Collections.singletonList(media));
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = etContent.getText().toString();
            // Whitespace-only input is refused, but accepted text is sent with its spaces intact.
            if (TextUtils.isEmpty(content.trim())) {
                ToastUtil.show("请输入内容");
                return;
            }
            etContent.setText("");
            send(newLocalBean("TEXT", content));
        });
        findViewById(R.id.iv_pic).setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .compressSavePath(FileUtil.getImageCacheDir())
                .forResult(REQUEST_IMAGE));
        // First load: true marks the replacing load, and anchorId is still -1 here.
        presenter.getData(true, anchorId);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending poll so loopRunnable can't call the presenter after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 还有更早的消息（头部显示“正在加载中...”）或上次失败时才加载
     */
    private void loadOlder() {
        String head = tvHead.getText().toString();
        // Needs an anchor, so no older page is requested before the first load sets one; the
        // header text serves as the paging state, and any other text stops further requests.
        if (anchorId != -1 && ("正在加载中...".equals(head) || "加载失败点击重试".equals(head))) {
            presenter.getData(false, anchorId);
        }
    }

    /**
     * 本地消息没有发送人，适配器按自己发的显示；内容是文字本身或图片路径
     */
    private OpinionFeedbackBean newLocalBean(String type, String content) {
        OpinionFeedbackBean bean = new OpinionFeedbackBean();
        // Marks the message as local, which the image click uses to read content as a plain file
        // path.
        bean.setLocation(true);
        bean.setType(type);
        bean.setContent(content);
        // Stamped with the device time in milliseconds as a string.
        bean.setPublishTime(String.valueOf(System.currentTimeMillis()));
        // Appended at the end, the newest position, then scrolled into view.
        adapter.addData(adapter.getData().size(), bean);
        scrollToBottom();
        return bean;
    }

    private void send(OpinionFeedbackBean bean) {
        // The position adds the header count because getData holds only messages, not the header.
        bean.setSendStatus(OpinionFeedbackBean.STATUS_SENDING);
        adapter.notifyItemChanged(adapter.getData().indexOf(bean) + adapter.getHeaderLayoutCount());
        sendingList.add(bean);
        // 0 for TEXT and 1 for any other type; content is the text itself or the image file path.
        presenter.publish(finishMission, "TEXT".equals(bean.getType()) ? 0 : 1, bean.getContent());
    }

    private void scrollToBottom() {
        // getItemCount includes the header, so this is the last message's adapter position.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (!medias.isEmpty()) {
                LocalMedia media = medias.get(0);
                // Prefers the compressed file when compression ran.
                send(newLocalBean("IMAGE", media.isCompressed() ? media.getCompressPath() : media.getPath()));
            }
        }
    }

    @Override
    public void publishProgress() {
    }

    @Override
    public void publishSuccess() {
        // poll returns null on an empty queue, so a result with no pending message changes
        // nothing.
        OpinionFeedbackBean bean = sendingList.poll();
        if (bean != null) {
            bean.setSendStatus(0);
            adapter.notifyItemChanged(adapter.getData().indexOf(bean) + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void publishFail() {
        OpinionFeedbackBean bean = sendingList.poll();
        if (bean != null) {
            bean.setSendStatus(OpinionFeedbackBean.STATUS_FAIL);
            adapter.notifyItemChanged(adapter.getData().indexOf(bean) + adapter.getHeaderLayoutCount());
        }
    }

    /**
     * plus 为 true 是首次加载（替换列表并滚到底部），否则是更早的一页，插到最前面
     */
    @Override
    public void getDataSuccess(List<OpinionFeedbackBean> beans, boolean plus) {
        // Null means nothing to show; an empty list on a first load still clears the list.
        if (beans == null) {
            return;
        }
        if (plus) {
            adapter.setNewData(beans);
            if (!beans.isEmpty()) {
                // The last item is the newest, since each page runs old to new; a first page
                // ending with id 59 sets anchorId to 59, and later pages leave it unchanged.
                anchorId = beans.get(beans.size() - 1).getId();
            }
            scrollToBottom();
        } else {
            // An older page goes in front to keep the list old to new; notifyDataSetChanged is
            // needed because the insert shifts every position.
            adapter.getData().addAll(0, beans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadMoreLoading() {
        pbHead.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiLoadMoreLoading() {
        pbHead.setVisibility(View.GONE);
    }

    @Override
    public void setHeadTxt(String message) {
        tvHead.setText(message);
    }

    @Override
    public void startLoop() {
        // Removing first keeps at most one poll pending however often startLoop is called.
        handler.removeCallbacks(loopRunnable);
        handler.postDelayed(loopRunnable, LOOP_TIME);
    }

    @Override
    public void stopLoop() {
        handler.removeCallbacks(loopRunnable);
    }

    /**
     * 只加对方发来、列表里还没有的消息；自己发的已经作为本地消息显示了
     */
    @Override
    public void findNewMsg(List<OpinionFeedbackBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // Collects the ids of everything shown, local messages included.
        List<Integer> ids = new ArrayList<>();
        for (OpinionFeedbackBean bean : adapter.getData()) {
            ids.add(bean.getId());
        }
        boolean added = false;
        for (OpinionFeedbackBean bean : beans) {
            int type = bean.getItemType();
            // Messages of the sent types are skipped even when their id is new.
            boolean isReceive = type == OpinionFeedbackBean.TYPE_RECEIVE_TXT || type == OpinionFeedbackBean.TYPE_RECEIVE_IMG;
            if (isReceive && !ids.contains(bean.getId())) {
                adapter.addData(adapter.getData().size(), bean);
                added = true;
            }
        }
        if (added) {
            // Scrolls only when something was added, so a poll with nothing new leaves the
            // reader's position alone.
            scrollToBottom();
        }
    }
}
