/*
 * Shows the reported comment as the author's name in bold followed by its text, lets the user tick
 * one to three report reasons in a two-column grid and add optional text, then submits the report
 * through the presenter. The screen closes once the presenter calls reportSuccess. Reasons come
 * from a string array, and each is tagged with its 1-based position as its type. checkSelect
 * recomputes the isSelect field after every toggle; that field sets the report button's look and
 * decides whether onViewClicked submits anything. start packs the caller's arguments into intent
 * extras, and onCreateActivity reads them back.
 */
package com.dallatec.comic.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ReportCommentContract;
import com.dallatec.comic.mvp.presenter.ReportCommentPresenter;
import com.dallatec.comic.ui.comment.adapter.ReportCommentAdapter;
import com.dallatec.comic.ui.comment.bean.ReportCommentBean;
import com.dallatec.comic.util.AndroidBug5497Workaround;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.SpannableStringUtils;
import com.dallatec.comic.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportCommentActivity extends BaseMvpActivity<ReportCommentContract.IReportCommentPresenter> implements ReportCommentContract.IReportCommentView {

    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_number)
    TextView tvContentNumber;
    /* 举报的操作 */
    private ReportCommentAdapter adapter;
    /**
     * True when at least one reason is ticked; only checkSelect brings it in line with the
     * adapter's data.
     */
    private boolean isSelect;
    /**
     * Id of the reported comment or reply, taken from the intent and 0 when absent; it is sent to
     * the presenter together with objectId.
     */
    private int commentId;

    private int objectId;
    private boolean isReply;//是否是回复

    /**
     * 检验选中
     */
    private void checkSelect() {
        // Starting from false means that unticking the last reason turns the button back to its
        // unselected look; the loop stops at the first ticked reason.
        isSelect = false;
        for (ReportCommentBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                isSelect = true;
                break;
            }
        }
        // The button's look only signals the state; onViewClicked checks isSelect again before it
        // submits.
        tvReport.setBackgroundResource(isSelect ? R.drawable.privacy_statement_button_select : R.drawable.privacy_statement_button_normal);
        tvReport.setTextColor(ResUtil.getColor(isSelect ? R.color.white : R.color.colorB5));
    }

    private void initAdapter() {
        // Two reasons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        String[] stringArr = ResUtil.getArray(R.array.report_item);
        List<ReportCommentBean> list = new ArrayList<>();
        // Types run 1, 2, 3 and on in array order, so reordering the string array changes the type
        // sent for each reason.
        int index = 1;
        for (String s : stringArr) {
            list.add(new ReportCommentBean(false, s, index++));
        }
        adapter = new ReportCommentAdapter(list);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                ReportCommentBean bean = adapter.getData().get(position);
                // Only ticking on is limited: with three already ticked, a fourth tap shows a
                // toast and changes nothing, while unticking always goes through.
                int count = 0;
                if (!bean.isSelect()) {
                    for (ReportCommentBean bean1 : adapter.getData()) {
                        if (bean1.isSelect()) {
                            count++;
                        }
                    }
                    if (count >= 3) {
                        ToastUtil.show("举报理由最多可选择3个哟~");
                        return;
                    }
                }
                bean.setSelect(!bean.isSelect());
                // Rebinds only this row, then checkSelect refreshes the button.
                adapter.notifyItemChanged(position);
                checkSelect();
            }
        });

    }

    /**
     * Opens the screen for a comment or reply; without an isBarrage extra the report type is
     * COMMENT or REPLY.
     */
    public static void start(Context context, String userName, String commentContent, int commentId, int objectId,
                             boolean isReply) {
        Intent intent = new Intent(context, ReportCommentActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("commentContent", commentContent);
        intent.putExtra("commentId", commentId);
        intent.putExtra("objectId", objectId);
        intent.putExtra("isReply", isReply);
        context.startActivity(intent);
    }

    /**
     * Same as the other start but also stores isBarrage, which makes onViewClicked send type
     * BARRAGE whatever isReply is.
     */
    public static void start(Context context, String userName, String commentContent, int commentId, int objectId,
                             boolean isReply, boolean isBarrage) {
        Intent intent = new Intent(context, ReportCommentActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("commentContent", commentContent);
        intent.putExtra("commentId", commentId);
        intent.putExtra("objectId", objectId);
        intent.putExtra("isReply", isReply);
        intent.putExtra("isBarrage", isBarrage);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_report_comment;
    }

    @Override
    public ReportCommentContract.IReportCommentPresenter getPresenter() {
        return new ReportCommentPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        initToolbar(ResUtil.getString(R.string.report));
        String userName = getIntent().getStringExtra("userName");
        String commentContent = getIntent().getStringExtra("commentContent");
        // Missing int extras fall back to 0, and isReply falls back to false.
        commentId = getIntent().getIntExtra("commentId", 0);
        objectId = getIntent().getIntExtra("objectId", 0);
        isReply = getIntent().getBooleanExtra("isReply", false);
        // The adapter must exist before checkSelect runs below, because checkSelect walks its
        // data.
        initAdapter();
        // The name is bold in the tab colour, followed by a full-width colon and then the comment
        // text.
        tvReportContent.setText(SpannableStringUtils.getBuilder(userName).setBold().setForegroundColor(ResUtil.getColor(R.color.tab_color)).append("：").append(commentContent).create());
        // No reason is ticked yet, so this gives the button its unselected look.
        checkSelect();
        //隐藏加载中
        hideLoading();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = etContent.getText().toString();
                // Shows the current length over 100; five characters give 5/100, and an empty
                // field gives 0/100.
                tvContentNumber.setText(String.format("%s/100", TextUtils.isEmpty(content) ? 0 : content.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_report)
    public void onViewClicked() {
        //举报
        if (isSelect) {
            String type;
            // The barrage flag is read from the intent at click time rather than stored in a
            // field, and it takes priority over isReply.
            if (getIntent().getBooleanExtra("isBarrage", false)) {
                type = "BARRAGE";
            } else {
                type = isReply ? "REPLY" : "COMMENT";
            }
            // Joins the ticked types with commas in list order; ticking the second and fifth
            // reasons builds "2,5,", and the trailing comma is then cut to leave "2,5".
            StringBuilder str = new StringBuilder("");
            for (ReportCommentBean bean : adapter.getData()) {
                if (bean.isSelect()) {
                    str.append(bean.getType());
                    str.append(",");
                }
            }
            // The length check keeps substring from getting a negative end when no reason is
            // ticked.
            if (str.length() > 0) {
                String types = str.substring(0, str.length() - 1);
                // Blank text is sent as an empty string.
                String content = TextUtils.isEmpty(etContent.getText().toString()) ? "" : etContent.getText().toString();
                // The screen stays open until the presenter answers through reportSuccess.
                presenter.report(commentId, content, objectId, type, types);
            }
        }
    }

    /**
     * Called by the presenter after a successful report; its only response is to close the screen.
     */
    @Override
    public void reportSuccess() {
        finish();
    }
}
