/*
 * Screen listing barrage replies in a RecyclerView below a header view, with a bottom bar that
 * opens a comment dialog. onCreateActivity builds the list through initAdapter, which creates the
 * adapter, adds the header and then sets the rows and click listeners. Tapping a row opens a reply
 * dialog through UiUtil.showCommentDialog, and a child tap on llZan shows a toast. The bottom bar
 * goes to LoginDialogActivity unless UserUtil.isLogin() is true, in which case it shows a
 * NewCommentDialog.
 */
package com.dallatec.comic.ui.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.BarrageReplyContract;
import com.dallatec.comic.mvp.presenter.BarrageReplyPresenter;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.adapter.BarrageReplyAdapter;
import com.dallatec.comic.ui.read.bean.BarrageReplyBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class BarrageReplyActivity extends BaseMvpActivity<BarrageReplyContract.Presenter> implements BarrageReplyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BarrageReplyAdapter adapter;


    public static void start(Context context) {
        context.startActivity(new Intent(context, BarrageReplyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_barrage_reply;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The toolbar gets an empty title and the loading view is hidden before the list is built.
        initToolbar("");
        hideLoading();

        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initHeaderView, which adds the header to it.
        adapter = new BarrageReplyAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        initHeaderView();
        List<BarrageReplyBean> list = new ArrayList<>();

        // Fills the list with 50 BarrageReplyBean objects made by the no-argument constructor.
        for (int i = 0; i < 50; i++) {
            list.add(new BarrageReplyBean());
        }

        adapter.setNewData(list);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Each row tap opens a comment dialog whose title is the reply target formatted into
            // the "回复%s" template.
            UiUtil.showCommentDialog(
                    this,
                    getSupportFragmentManager(),
                    String.format("回复%s","张三"),
                    true,
                    new NewCommentDialog.OnSendCommentListener(){

                        @Override
                        public void onSendComment(String content, String color, String picObjectKey) {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    }
            );
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Child clicks are told apart by view id; only R.id.llZan is handled, and other ids do
            // nothing.
            switch (view.getId()){
                case R.id.llZan:{
                    ToastUtil.show("点赞");
                }break;
            }
        });
    }


    private void initHeaderView() {
        // Inflating with recyclerView as parent but without attaching gives the header
        // RecyclerView layout params; the adapter then places it above the rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_barrage_reply, recyclerView, false);
        adapter.addHeaderView(headView);


    }

    @Override
    public BarrageReplyContract.Presenter getPresenter() {
        return new BarrageReplyPresenter();
    }

    @OnClick({R.id.ll_bom_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bom_comment: {
                // Signing in comes first, as UiUtil.showCommentDialog asks for it.
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(this);
                    break;
                }
                // Arguments are passed by position to NewCommentDialog.newInstance, so their order
                // must match its parameter list.
                NewCommentDialog commentDialog = NewCommentDialog.newInstance(
                        ResUtil.getString(R.string.barrage_comment_hint),
                        true,
                        false,
                        true,
                        false,
                        20,
                        false
                );
                commentDialog.show(getSupportFragmentManager());
                commentDialog.setOnSendCommentListener(new NewCommentDialog.OnSendCommentListener(){

                    @Override
                    public void onSendComment(String content, String color, String picObjectKey) {
                        // Shows the text and the colour joined by " // ".
                        ToastUtil.show( content + " // "+color);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
            // Ends the case for the signed-in path; the sign-in path leaves through the inner
            // break.
            break;
        }
    }
}
