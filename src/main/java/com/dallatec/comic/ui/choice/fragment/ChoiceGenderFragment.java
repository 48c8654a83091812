/*
 * Gender picker screen with a man row and a woman row. A tap on either row reports a code to the
 * listener given through setISwitchChoiceListener, 1 for ll_man and 2 for ll_woman, and then
 * highlights only the tapped button. The listener must be set before any tap, because without it
 * the tap returns early and both buttons stay as they were.
 */
package com.dallatec.comic.ui.choice.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment;
import com.dallatec.comic.ui.choice.ISwitchChoiceListener;
import com.dallatec.comic.util.ResUtil;

/**
 * 我的性别Fragment
 */
public class ChoiceGenderFragment extends BaseFragment {
    @BindView(R.id.tv_btn_woman)
    TextView tvWoman;
    @BindView(R.id.tv_btn_man)
    TextView tvMan;
    /**
     * Receives the chosen gender code, and stays null until the host calls
     * setISwitchChoiceListener.
     */
    private ISwitchChoiceListener iSwitchChoiceListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_choice_gender;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_man, R.id.ll_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_man:
                // Returning here also skips the restyling below.
                if (iSwitchChoiceListener == null) return;
                // 1 = 男
                iSwitchChoiceListener.onSwitchLabelPage(1);
                // Both buttons are reset first, then only the tapped button is restyled.
                resetUi();
                tvMan.setBackgroundResource(R.drawable.shape_gender_man_bg);
                tvMan.setTextColor(ResUtil.getColor(R.color.white));
                break;
            case R.id.ll_woman:
                if (iSwitchChoiceListener == null) return;
                // 2 = 女
                iSwitchChoiceListener.onSwitchLabelPage(2);
                resetUi();
                tvWoman.setBackgroundResource(R.drawable.shape_gener_woman_bg);
                tvWoman.setTextColor(ResUtil.getColor(R.color.white));
                break;
        }
    }

    /**
     * 重置Ui的样式
     *
     */
    private void resetUi() {
        // Puts both buttons back to their normal backgrounds and colours, each button with its own
        // colour, so the caller can then highlight just one.
        tvMan.setBackgroundResource(R.drawable.shape_gender_man_bg_normal);
        tvMan.setTextColor(ResUtil.getColor(R.color.tab_color));
        tvWoman.setBackgroundResource(R.drawable.shape_gener_woman_bg_normal);
        tvWoman.setTextColor(ResUtil.getColor(R.color.gender_woman_color));
    }

    public void setISwitchChoiceListener(ISwitchChoiceListener iSwitchChoiceListener) {
        this.iSwitchChoiceListener = iSwitchChoiceListener;
    }
}
