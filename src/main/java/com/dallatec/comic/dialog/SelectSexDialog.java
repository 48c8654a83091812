/*
 * The same gender picker as a dialog fragment: newInstance stores the starting value under "sex",
 * onCreateDialog inflates the layout, and initView wires back, finish and the two options, then
 * preselects from the arguments. currentSex is 0 until an option is chosen or preselected, then 1
 * or 2; finish reports it to the OnSelectSexListener and dismisses, and the back button dismisses
 * without reporting.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;

/**
 * 选择性别
 */
public class SelectSexDialog extends BaseDialogFragment {

    private ImageView ivMale;
    private TextView tvMale;
    private ImageView ivFeMale;
    private TextView tvFeMale;
    private OnSelectSexListener onSelectSexListener;
    private TextView tvFinish;
    /**
     * Only 1 and 2 are ever stored here after the initial 0, because only selectMale and
     * selectFeMale write it.
     */
    private int currentSex = 0;

    private void initView(View view) {
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        LinearLayout llMale = (LinearLayout) view.findViewById(R.id.ll_male);
        LinearLayout llFemale = (LinearLayout) view.findViewById(R.id.ll_female);
        ivMale = (ImageView) view.findViewById(R.id.iv_male);
        tvMale = (TextView) view.findViewById(R.id.tv_male);
        ivFeMale = (ImageView) view.findViewById(R.id.iv_female);
        tvFeMale = (TextView) view.findViewById(R.id.tv_female);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until an option is chosen, so the listener never receives 0.
                if (currentSex == 0) {
                    return;
                }
                // With no listener, finish neither reports nor closes.
                if (onSelectSexListener != null) {
                    onSelectSexListener.onSelectSex(currentSex);
                    dismiss();
                }
            }
        });
        llMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMale();
                // Only user taps style finish as active; a preselection from the arguments leaves
                // it in its layout style.
                tvFinish.setTextColor(ResUtil.getColor(R.color.tab_color));
                tvFinish.getPaint().setFakeBoldText(true);

            }
        });
        llFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeMale();
                tvFinish.setTextColor(ResUtil.getColor(R.color.tab_color));
                tvFinish.getPaint().setFakeBoldText(true);

            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when the key is absent; 0 or any value other than 1 and 2 selects
            // nothing.
            int sex = bundle.getInt("sex");
            if (sex == 1) {
                selectMale();
            } else if (sex == 2) {
                selectFeMale();
            }
        }
    }

    /**
     * The arguments bundle is restored when the fragment is recreated, so the starting value
     * survives; the listener field does not.
     */
    public static SelectSexDialog newInstance(int sex) {
        Bundle args = new Bundle();
        args.putInt("sex", sex);
        SelectSexDialog fragment = new SelectSexDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears both options so exactly one is highlighted after a select call.
     */
    private void resetUi() {
        ivMale.setImageResource(R.drawable.bg_male_nor);
        ivFeMale.setImageResource(R.drawable.bg_female_nor);
        tvMale.setTextColor(ResUtil.getColor(R.color.color999));
        tvFeMale.setTextColor(ResUtil.getColor(R.color.color999));
        tvMale.getPaint().setFakeBoldText(false);
        tvFeMale.getPaint().setFakeBoldText(false);
    }

    private void selectFeMale() {
        currentSex = 2;
        resetUi();
        ivFeMale.setImageResource(R.drawable.bg_female_pre);
        tvFeMale.setTextColor(ResUtil.getColor(R.color.colorPink));
        tvFeMale.getPaint().setFakeBoldText(true);
    }

    private void selectMale() {
        currentSex = 1;
        resetUi();
        ivMale.setImageResource(R.drawable.bg_male_pre);
        tvMale.setTextColor(ResUtil.getColor(R.color.tab_color));
        tvMale.getPaint().setFakeBoldText(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without an attached activity the superclass dialog is returned and initView never runs.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.dialog_select_sex, null);
            initView(view);
            builder.setView(view);
            return builder.create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    public void setOnSelectSexListener(OnSelectSexListener onSelectSexListener) {
        this.onSelectSexListener = onSelectSexListener;
    }

    public void show(FragmentManager manager) {
        // Shown under the fixed tag "selectSexDialog".
        show(manager, "selectSexDialog");
    }

    public interface OnSelectSexListener {
        void onSelectSex(int gender);
    }

}
