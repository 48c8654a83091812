/*
 * Gender picker drawn as an overlay view inside a caller-supplied ViewGroup rather than in its own
 * window. The constructor inflates the layout, loads slide-in and slide-out animations and wires
 * the controls; show adds the view and slides the bottom panel in, and dismiss slides it out and
 * removes the view when that animation ends. currentSex holds 0 for none, or 1 or 2, and it is the
 * value the finish button reports through OnSelectSexListener.
 */
package com.dallatec.comic.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;

public class SelectSex {

    private Context context;
    private ViewGroup decorView;
    private View contentView;
    private Animation bottomInAnim;
    private Animation bottomOutAnim;
    private LinearLayout llBottom;
    private TextView tvFinish;
    private ImageView ivMale;
    private TextView tvMale;
    private ImageView ivFeMale;
    private TextView tvFeMale;
    private OnSelectSexListener onSelectSexListener;
    /**
     * 0 means nothing chosen; selectMale and selectFeMale set 1 and 2, while the constructor
     * copies gender as given.
     */
    private int currentSex = 0;

    public SelectSex(Context context, ViewGroup decorView, int gender) {
        this.context = context;
        this.decorView = decorView;
        this.currentSex = gender;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with decorView as parent for its layout params but not attached; show attaches
        // it.
        contentView = inflater.inflate(R.layout.dialog_select_sex, decorView, false);
        initView(contentView);
    }

    private void dismiss() {
        llBottom.setVisibility(View.GONE);
        this.llBottom.startAnimation(bottomOutAnim);
        // Removal waits for onAnimationEnd so the slide-out can play before the view leaves
        // decorView.
        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (decorView != null && contentView != null) {
                    decorView.removeView(contentView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initView(View view) {
        bottomInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in);
        bottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        // A tap on the area around the panel closes the picker.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the panel consume its own clicks, so taps inside it do not
        // reach the root listener and dismiss.
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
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
                // Nothing is chosen yet, so finish is ignored.
                if (currentSex == 0) {
                    return;
                }
                // Without a listener the finish click neither reports nor closes.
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
                // The finish button is styled as active only after a user tap, not for a
                // preselected gender.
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

        // Preselects from the constructor's gender; any other value leaves both options
        // unhighlighted but stays in currentSex, so a nonzero one such as 3 would still be
        // reported by finish.
        if (currentSex == 1) {
            selectMale();
        } else if (currentSex == 2) {
            selectFeMale();
        }
    }

    /**
     * Returns both options to the unselected look before one is highlighted.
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

    public void setOnSelectSexListener(OnSelectSexListener onSelectSexListener) {
        this.onSelectSexListener = onSelectSexListener;
    }

    public void show() {
        // Adding a view that already has a parent throws, so show must not be called again until
        // dismiss has removed the view.
        decorView.addView(contentView);
        llBottom.setVisibility(View.VISIBLE);
        llBottom.startAnimation(bottomInAnim);
    }


    public interface OnSelectSexListener {
        void onSelectSex(int gender);
    }

}
