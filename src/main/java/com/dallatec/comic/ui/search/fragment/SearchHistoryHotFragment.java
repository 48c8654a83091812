/*
 * Shows recent searches and hot searches as tappable chips in two flex layouts, hiding each
 * section when it has nothing to show. On creation it asks the presenter for both lists;
 * getHistorySuccess and getHotSearchSuccess then rebuild the chips. Tapping a chip sends its text
 * to the SendSearchContentListener and records it through insertHistory, and that insert's success
 * reloads the history. The delete button asks the presenter to clear history, and
 * deleteHistorySuccess empties and hides that section.
 */
package com.dallatec.comic.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.SearchHistoryHotContract;
import com.dallatec.comic.mvp.presenter.SearchHistoryHotPresenter;
import com.dallatec.comic.ui.search.bean.HotSearchBean;
import com.dallatec.comic.ui.search.i.SendSearchContentListener;
import com.dallatec.comic.util.ResUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * @description 搜索历史和热门fragment
 */

public class SearchHistoryHotFragment extends BaseMvpFragment<SearchHistoryHotContract.Presenter> implements SearchHistoryHotContract.View {
    @BindView(R.id.fblHistory)
    FlexboxLayout fblHistory;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.fblHot)
    FlexboxLayout fblHot;
    @BindView(R.id.llHot)
    LinearLayout llHot;

    /**
     * Receives the tapped term. When it is unset, chip taps do nothing at all, not even recording
     * history.
     */
    private SendSearchContentListener sendSearchContentListener;

    public void setSendSearchContentListener(SendSearchContentListener sendSearchContentListener) {
        this.sendSearchContentListener = sendSearchContentListener;
    }

    /**
     * Builds one chip and adds it to the given layout. The chip's context is always taken from
     * fblHistory, so that layout must be bound even when filling the hot list.
     */
    private void addTextView(FlexboxLayout layout, String content) {
        TextView textView = new TextView(fblHistory.getContext());
        textView.setText(content);
        textView.setTextColor(ResUtil.getColor(R.color.colorText));
        textView.setTextSize(12);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // maxEms caps the width at 11 ems. With the single-line and end-ellipsis settings above,
        // longer text is cut off with an ellipsis.
        textView.setMaxEms(11);//最多显示11个字符，多余的显示省略号
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.history_bg);
        textView.setPadding(ResUtil.getDimens(R.dimen.dp16), 0, ResUtil.getDimens(R.dimen.dp16), 0);
        // Chips wrap their width and have a fixed dp32 height. The top and right margins space
        // them within and between flex rows.
        FlexboxLayout.LayoutParams historyParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ResUtil.getDimens(R.dimen.dp32));


        historyParams.topMargin = ResUtil.getDimens(R.dimen.dp12);
        historyParams.rightMargin = ResUtil.getDimens(R.dimen.dp12);

        layout.addView(textView, historyParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending the term and recording it both depend on the listener being present.
                if (sendSearchContentListener != null) {
                    sendSearchContentListener.sendSearchContent(content);
                    insertHistory(content);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_search_history_hot;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Two separate requests. Their success callbacks may arrive in either order.
        presenter.getHistoryData();
        presenter.getHotSearch();
    }

    @Override
    public SearchHistoryHotContract.Presenter getPresenter() {
        return new SearchHistoryHotPresenter();
    }


    @OnClick(R.id.tvDeleteHistory)
    public void onClick(View view) {
        if (view.getId() == R.id.tvDeleteHistory) {
            presenter.deleteHistory();
        }
    }

    @Override
    public void getHistorySuccess(List<String> history) {
        // The old chips are always removed first so a reload does not duplicate them. For example,
        // ["a","b"] gives two chips in that order, and a null or empty list hides the section.
        fblHistory.removeAllViews();

        if (history != null && history.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < history.size(); i++) {
                addTextView(fblHistory, history.get(i));
            }
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHotSearchSuccess(List<HotSearchBean> hotSearch) {
        // Unlike history, the hot chips are cleared only when a non-empty list arrives. A null or
        // empty list just hides the section and keeps the old chips.
        if (hotSearch != null && hotSearch.size() > 0) {
            llHot.setVisibility(View.VISIBLE);
            fblHot.removeAllViews();
            for (int i = 0; i < hotSearch.size(); i++) {
                HotSearchBean hotSearchBean = hotSearch.get(i);
                addTextView(fblHot, hotSearchBean.getName());
            }
        } else {
            llHot.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHotSearchFail() {
        // A failure hides the hot section but leaves any chips already in fblHot.
        llHot.setVisibility(View.GONE);
    }

    @Override
    public void insertHistorySuccess(String history) {
        // The whole history list is reloaded from the presenter after an insert, so the order
        // shown is the stored order.
        presenter.getHistoryData();
    }

    @Override
    public void deleteHistorySuccess() {
        // Reuses the null path, which removes every history chip and hides the section.
        getHistorySuccess(null);
    }

    public void insertHistory(String history) {

        presenter.insertHistory(history);
    }
}
