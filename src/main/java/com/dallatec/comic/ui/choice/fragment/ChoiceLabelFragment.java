/*
 * Lets the user pick up to three comic genre labels from a three-column grid and hand them to the
 * host. onCreateFragment builds the adapter from EnumComicType.getComicTypeLists and installs a
 * child-click handler that toggles a label's chosen flag and refuses a fourth label with a toast.
 * The chosen state lives on the LabelBean objects held by the adapter. The open button joins the
 * chosen names into a string and passes it to the listener's onGoHome.
 */
package com.dallatec.comic.ui.choice.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment;
import com.dallatec.comic.constant.EnumComicType;
import com.dallatec.comic.ui.choice.ISwitchChoiceListener;
import com.dallatec.comic.ui.choice.LabelBean;
import com.dallatec.comic.ui.choice.adapter.ChoiceLabelAdapter;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

/**
 * 漫画标签Fragment
 */
public class ChoiceLabelFragment extends BaseFragment {
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    ChoiceLabelAdapter adapter;
    @BindView(R.id.tv_btn_open)
    TextView tvBtnOpen;
    private ISwitchChoiceListener iSwitchChoiceListener;

    private void initAdapter() {
        // The chosen flags are kept on the beans in adapter.getData(), which both the grid and
        // buildParamsString read.
        adapter = new ChoiceLabelAdapter(EnumComicType.getComicTypeLists());
        rvLabel.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvLabel.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_choose) {
                    LabelBean bean;
                    // Unchoosing a label is always allowed; choosing one first checks the limit.
                    if (ChoiceLabelFragment.this.adapter.getData().get(position).isChoose()) {
                        bean = ChoiceLabelFragment.this.adapter.getData().get(position);
                        bean.setChoose(false);
                    } else {
                        // With three labels already chosen, the tap is refused: a toast shows and
                        // the list redraws unchanged.
                        if (judgeChoose()) {
                            ToastUtil.show(ResUtil.getString(R.string.choose_over_three));
                            ChoiceLabelFragment.this.adapter.notifyDataSetChanged();
                            return;
                        }
                        bean = ChoiceLabelFragment.this.adapter.getData().get(position);
                        bean.setChoose(true);
                    }
                    // Redraws so that the adapter restyles the cell from its new flag.
                    ChoiceLabelFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 已选择的个数是否达到三个
     */
    private boolean judgeChoose() {

        // Counts the chosen beans and stops at the third. For example, flags [on, off, on, on, on]
        // return true at index 3 without reading index 4. An empty list returns false.
        int count = 0;
        for (LabelBean labelBean : adapter.getData()) {
            if (labelBean.isChoose()) {
                count++;
            }
            if (count >= 3) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_choice_label;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();
    }


    /**
     * 构建选择漫画标签的集合
     *
     * @return 使用逗号拼接每个标签的字符串
     */
    private StringBuilder buildParamsString() {
        // Appends each chosen name followed by a comma, in list order. For example, choosing A and
        // C gives "A,C,". With nothing chosen the result is empty.
        StringBuilder paramsString = new StringBuilder();
        if (adapter.getData().size() > 0) {
            for (LabelBean labelBean : adapter.getData()) {
                if (labelBean.isChoose()) {
                    paramsString.append(String.format("%s,", labelBean.getName()));
                }
            }
        }
        return paramsString;
    }

    @OnClick(R.id.tv_btn_open)
    public void onViewClicked() {

        // With no listener set, the tap is ignored.
        if (iSwitchChoiceListener == null) return;

        iSwitchChoiceListener.onGoHome(buildParamsString().toString());
    }

    public void setISwitchChoiceListener(ISwitchChoiceListener iSwitchChoiceListener) {
        this.iSwitchChoiceListener = iSwitchChoiceListener;
    }
}
