/*
 * Shows a panel for one barrage with its text, praise and reply counts, a delete-or-report action
 * and a paged list of replies. show(bean) stores the barrage, draws the header and requests page
 * 1. getData serves both that first load and the adapter's load-more, advancing page while the
 * server reports more. Header clicks and row-child clicks praise, post replies, delete or report
 * through the two models, and they update counts and rows locally rather than reloading. dismiss()
 * hides the panel and empties the list, and detaching from the window destroys both models;
 * several handlers cast the context to ReaderActivity, so it must be one.
 */
package com.dallatec.comic.widget.barrage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.model.BarrageCommentListModel;
import com.dallatec.comic.mvp.model.PraiseModel;
import com.dallatec.comic.ui.comment.ReportCommentActivity;
import com.dallatec.comic.ui.comment.bean.CommentBean;
import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.read.bean.BarrageBean;
import com.dallatec.comic.ui.read.bean.BarragePublishBean;
import com.dallatec.comic.util.AnimatorUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.widget.WhiteEzmLoadMoreView;
import com.dallatec.comic.widget.barrage.adapter.BarrageCommentListAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class BarrageCommentListContainer extends LinearLayout {
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.tvZanNum)
    TextView tvZanNum;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.ivDeleteReport)
    ImageView ivDeleteReport;
    @BindView(R.id.tvDeleteReport)
    TextView tvDeleteReport;
    @BindView(R.id.tvBarrage)
    TextView tvBarrage;
    @BindView(R.id.recyclerView)
    RecyclerView rvCommentList;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.flSendComment)
    FrameLayout flSendComment;
    @BindView(R.id.flLoading)
    FrameLayout flLoading;
    private BarrageCommentListAdapter adapter;
    /**
     * Null until show() runs; the header, getData and every click handler read it, so they rely on
     * show having been called first.
     */
    private BarrageBean barrageBean;
    private BarrageCommentListModel barrageCommentListModel;
    private PraiseModel praiseModel;
    /**
     * Next page to request; show() resets it to 1, and so does posting a reply into an empty list.
     */
    private int page = 1;

    public BarrageCommentListContainer(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflates the layout into this view, binds the fields and starts hidden; the models are
     * created here and released in onDetachedFromWindow.
     */
    public BarrageCommentListContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_barrage_comment_list, this, true);
        ButterKnife.bind(this);
        setVisibility(GONE);
        barrageCommentListModel = new BarrageCommentListModel();
        praiseModel = new PraiseModel();
        initAdapter();
        // A tap on the container itself, outside any child that handles clicks, closes the panel.
        setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initAdapter() {
        rvCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BarrageCommentListAdapter(new ArrayList<>());
        adapter.setLoadMoreView(new WhiteEzmLoadMoreView());
        rvCommentList.setAdapter(adapter);
        // The same getData used by show() is the load-more callback, so scrolling to the end
        // requests whatever page currently holds.
        adapter.setOnLoadMoreListener(this::getData, rvCommentList);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Every row action needs a logged-in user; otherwise the login dialog opens, which
            // needs the context to be a ReaderActivity.
            if (!UserUtil.isLogin()) {
                LoginDialogActivity.start((ReaderActivity) getContext());
                return;
            }
            CommentBean.CommentsBean.ListBean listBean = BarrageCommentListContainer.this.adapter.getData().get(position);
            if (view.getId() == R.id.llZan) {//点赞
                // The praised flag is set locally before the server answers, so a second tap on
                // the same row does nothing.
                if (!listBean.isPraised()) {
                    praiseModel.praise(listBean.getId() + "", PraiseModel.PRAISE_TYPE.REPLY);
                    listBean.setPraised(true);
                    ImageView ivZan = view.findViewById(R.id.ivZan);
                    AnimatorUtils.barrageZanAnimator(ivZan);
                    try {
                        TextView textView = view.findViewById(R.id.tvZanNum);
                        // The new count is derived from the displayed text, so "12" becomes "13";
                        // text that is not an integer throws and is caught, leaving the number
                        // unchanged.
                        textView.setText(String.format("%s", Integer.valueOf(textView.getText().toString()) + 1));
                        textView.setTextColor(ResUtil.getColor(R.color.tab_color));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (view.getId() == R.id.llDeleteReport) {//删除 举报
                // The row's label text chooses the action: the delete label deletes the reply on
                // the server, and any other label opens the report screen.
                String txt = ((TextView) view.findViewById(R.id.tvDeleteReport)).getText().toString();
                if ("删除".equals(txt)) {
                    flLoading.setVisibility(VISIBLE);
                    barrageCommentListModel.deleteBarrageComment(listBean.getId(), new NetCallback<JsonObject>() {
                        @Override
                        public void onFail(String msg) {
                            flLoading.setVisibility(GONE);
                        }

                        @Override
                        public void onSuccess(BaseBean<JsonObject> result) {
                            flLoading.setVisibility(GONE);
                            if (result.isSuccess()) {
                                ToastUtil.show("删除成功");
                                // Removes the row at the position captured when it was clicked.
                                BarrageCommentListContainer.this.adapter.remove(position);
                            } else {
                                ToastUtil.show(result.getMsg());
                            }
                        }
                    });
                } else {
                    ReportCommentActivity.start(getContext(), listBean.getUser().getName(), listBean.getContent(), barrageBean.getBarrageId(), listBean.getId(), false);
                }
            } else if (view.getId() == R.id.ivIcon) {//头像
                PersonInfoActivity.start(getContext(), listBean .getUser().getId());
            }
        });
    }

    private void setHeader() {
        // A missing colour or #333333 is stored back into the bean as white, so every later read
        // in this method uses white.
        if (TextUtils.isEmpty(barrageBean.getTextColor()) || barrageBean.getTextColor().equals("#333333")) {
            barrageBean.setTextColor("#ffffff");
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp2px(35));
        tvBarrage.setTextColor(Color.parseColor(barrageBean.getTextColor()));
        // Only a non-white colour gets a 1dp border in that colour; for example "#ff0000" gives a
        // red outline, while white gives none.
        if (!barrageBean.getTextColor().equals("#ffffff")) {
            drawable.setStroke(dp2px(1), Color.parseColor(barrageBean.getTextColor()));
        }
        drawable.setColor(ResUtil.getColor(R.color.barrage_bg));
        tvBarrage.setBackground(drawable);
        tvBarrage.setText(barrageBean.getText());

        ivZan.setImageResource(barrageBean.isPraised() ? R.drawable.barrage_zan2 : R.drawable.barrage_zan);
        tvZanNum.setTextColor(ResUtil.getColor(barrageBean.isPraised() ? R.color.tab_color : R.color.color999));
        tvZanNum.setText(barrageBean.getPraiseCount());

        tvCommentNum.setText(barrageBean.getReplyCount());
        // The barrage author's id is compared with the current user: the author gets the delete
        // icon and label, and anyone else gets report. onClick later reads this label to choose
        // the action.
        ivDeleteReport.setImageResource(barrageBean.getUser().getId() == UserUtil.getUserId() ? R.drawable.barrage_delete : R.drawable.barrage_report);
        tvDeleteReport.setText(barrageBean.getUser().getId() == UserUtil.getUserId() ? "删除" : "举报");
    }

    /**
     * The bean must be stored before setHeader and getData, which both read it; the spinner stays
     * visible and the content hidden until the first successful page.
     */
    public void show(BarrageBean bean) {
        barrageBean = bean;
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        llContent.setVisibility(GONE);
        flLoading.setVisibility(GONE);
        setHeader();
        page = 1;
        getData();
    }

    private void getData() {
        // A failed call or an unsuccessful result marks load-more as failed, so the adapter can
        // retry from the same page.
        barrageCommentListModel.getCommentList(barrageBean.getBarrageId(), page, new NetCallback<CommentBean>() {
            @Override
            public void onFail(String msg) {
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccess(BaseBean<CommentBean> baseBean) {
                if (baseBean.isSuccess()) {
                    adapter.loadMoreComplete();
                    // Any successful result swaps the spinner for the content, even when it
                    // carries no replies.
                    loadingView.setVisibility(GONE);
                    llContent.setVisibility(VISIBLE);
                    CommentBean commentBean = baseBean.getData();
                    if (commentBean != null) {
                        CommentBean.CommentsBean commentsBean = commentBean.getComments();
                        if (commentsBean != null && commentsBean.getList() != null) {
                            // The send-comment bar is shown only when this page has replies and is
                            // hidden for an empty or missing list.
                            flSendComment.setVisibility(commentsBean.getList().size() > 0 ? VISIBLE : GONE);
                            // Checking the footer count adds the 12dp spacer only once; dismiss()
                            // removes it, so the next show() adds it again.
                            if (commentsBean.getList().size() > 0 && adapter.getFooterLayoutCount() == 0) {
                                addFooterView();
                            }
                            // page advances only when the server reports another page, so the next
                            // load-more asks for it.
                            if (commentsBean.isHaveNext()) {
                                page++;
                                if (page == 1) {
                                    adapter.setNewData(commentsBean.getList());
                                } else {
                                    adapter.addData(commentsBean.getList());
                                }
                            } else {
                                // On the last page the rows are still appended. loadMoreEnd(true)
                                // then stops further load-more calls and hides the end footer.
                                adapter.addData(commentsBean.getList());
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            flSendComment.setVisibility(GONE);
                        }
                    } else {
                        flSendComment.setVisibility(GONE);
                    }
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.flSendComment, R.id.llComment, R.id.llDeleteReport, R.id.llZan, 2131297216})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flSendComment:
            case R.id.llComment:
                ReaderActivity readerActivity = (ReaderActivity) getContext();
                if (UserUtil.isLogin()) {
                    // The reply dialog opens only for a logged-in user; its send callback
                    // publishes the reply under this barrage.
                    NewCommentDialog dialog = NewCommentDialog.newInstance(ResUtil.getString(R.string.barrage_comment_hint), true, false, false, true, 20, false);
                    dialog.show(readerActivity.getSupportFragmentManager());
                    dialog.setOnSendBarrageListener(new NewCommentDialog.OnSendBarrageListener() {
                        @Override
                        public void onSendBarrage(String content, String color, String hexColor) {
                            flLoading.setVisibility(VISIBLE);
                            barrageCommentListModel.barrageCommentPublish(barrageBean.getBarrageId(), content, new NetCallback<BarragePublishBean>() {
                                @Override
                                public void onFail(String msg) {
                                    flLoading.setVisibility(GONE);
                                }

                                @Override
                                public void onSuccess(BaseBean<BarragePublishBean> bean) {
                                    flLoading.setVisibility(GONE);
                                    if (bean.isSuccess()) {
                                        ToastUtil.show("评论成功");
                                        try {
                                            // The reply count is kept as a String: "4" is parsed,
                                            // incremented and written back as "5"; a non-numeric
                                            // count throws, is caught and stays as it was.
                                            int commentNum = Integer.parseInt(barrageBean.getReplyCount());
                                            commentNum++;
                                            barrageBean.setReplyCount(String.valueOf(commentNum));
                                            tvCommentNum.setText(barrageBean.getReplyCount());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // With no rows loaded, the list is reloaded from page 1 so
                                        // the server's copy, the footer and the send bar appear.
                                        // Otherwise a row is built locally from the cached user
                                        // data and the id the server returned, then inserted at
                                        // the top.
                                        if (adapter.getData().size() == 0) {
                                            page = 1;
                                            getData();
                                        } else {
                                            CommentBean.CommentsBean.ListBean bean1 = new CommentBean.CommentsBean.ListBean();
                                            bean1.setContent(content);
                                            bean1.setId(bean.getData().getId());
                                            UserBean user = new UserBean();
                                            user.setId(UserUtil.getUserId());
                                            user.setName(UserUtil.getUserName());
                                            user.setIconWebpUrl(UserUtil.getUserImg());
                                            user.setLevelType(UserUtil.getUserLevelType());
                                            user.setMedalType(UserUtil.getUserMedal());
                                            UserIconFrame iconFrame = new UserIconFrame();
                                            iconFrame.setIconUrlWebp(UserUtil.getUserIconFrame());
                                            user.setUserIconDecorations(iconFrame);
                                            bean1.setUser(user);
                                            adapter.addData(0, bean1);
                                        }
                                    } else {
                                        ToastUtil.show(bean.getMsg());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDismiss() {
                            // The cast is wrapped so that a non-ReaderActivity context only logs
                            // the exception when the dialog closes.
                            try {
                                ((ReaderActivity) getContext()).hideNavigationBar();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // This break is reached only after a login; without one, control shows the
                    // navigation bar and then falls through to the login dialog below.
                    break;
                } else {
                    ((ReaderActivity) getContext()).showNavigationBar();
                }
                LoginDialogActivity.start((ReaderActivity) getContext());
                break;
            case R.id.llZan:
                if (UserUtil.isLogin()) {
                    // A barrage is praised at most once: an already praised one breaks out with no
                    // request, and the flag is set before the request goes out.
                    if (!barrageBean.isPraised()) {
                        barrageBean.setPraised(true);
                    } else {
                        break;
                    }
                    praiseModel.praise(barrageBean.getBarrageId() + "", PraiseModel.PRAISE_TYPE.BARRAGE);
                    AnimatorUtils.barrageZanAnimator(ivZan);
                    tvZanNum.setTextColor(ResUtil.getColor(R.color.tab_color));
                    try {
                        // Same parse-and-increment as the reply count; a non-numeric value leaves
                        // the displayed count unchanged.
                        int praiseNum = Integer.parseInt(barrageBean.getPraiseCount());
                        praiseNum++;
                        barrageBean.setPraiseCount(String.valueOf(praiseNum));
                        tvZanNum.setText(barrageBean.getPraiseCount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((ReaderActivity) getContext()).showNavigationBar();
                    LoginDialogActivity.start((ReaderActivity) getContext());
                }
                break;
            case R.id.llDeleteReport:
                if (UserUtil.isLogin()) {
                    // The label set in setHeader decides: the author deletes the whole barrage and
                    // the panel closes on success, while others open the report screen.
                    if ("删除".equals(tvDeleteReport.getText().toString())) {
                        flLoading.setVisibility(VISIBLE);
                        barrageCommentListModel.deleteBarrage(barrageBean.getBarrageId(), new NetCallback<JsonObject>() {
                            @Override
                            public void onFail(String msg) {
                                flLoading.setVisibility(GONE);
                            }

                            @Override
                            public void onSuccess(BaseBean<JsonObject> bean) {
                                flLoading.setVisibility(GONE);
                                if (bean.isSuccess()) {
                                    ToastUtil.show("删除弹幕成功");
                                    dismiss();
                                } else {
                                    ToastUtil.show(bean.getMsg());
                                }
                            }
                        });
                    } else {
                        // Unlike the row report, this passes the barrage id in both id slots plus
                        // an extra true argument.
                        ReportCommentActivity.start(getContext(), barrageBean.getUser().getName(), barrageBean.getText(), barrageBean.getBarrageId(), barrageBean.getBarrageId(), false, true);
                    }
                } else {
                    LoginDialogActivity.start((ReaderActivity) getContext());
                }
                break;
        }
    }

    public void dismiss() {
        // Scrolling to the top and clearing rows and footer leave the list empty for the next
        // show(), which also resets page.
        rvCommentList.scrollToPosition(0);
        adapter.removeAllFooterView();
        adapter.setNewData(null);
        setVisibility(GONE);
    }

    private void addFooterView() {
        View view = new View(getContext());
        // The footer is added before its layout params are read, since a fresh View has none until
        // a parent assigns them.
        adapter.addFooterView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = dp2px(12);
        layoutParams.height = dp2px(12);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Converts by display density and truncates; 12dp at density 2.75 gives 33px.
     */
    public int dp2px(int dp) {
        return ((int) (dp * getResources().getDisplayMetrics().density));
    }


    @Override
    protected void onDetachedFromWindow() {
        // The models are released here because the panel can be detached while requests are still
        // pending.
        super.onDetachedFromWindow();
        barrageCommentListModel.destroy();
        praiseModel.destroy();
    }
}
