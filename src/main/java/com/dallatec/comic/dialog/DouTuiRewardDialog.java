/*
 * Shows a reward popup with a read-card amount and an image that spins without end while the
 * dialog is open. The amount can be set before or after the view exists. setTransferRewardAmount
 * stores it, and onViewCreated applies the stored value once the text view has been found. Taps on
 * the receive button and the dialog's dismissal are reported through two optional listeners.
 */
package com.dallatec.comic.dialog;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatec.comic.R;

public class DouTuiRewardDialog extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "DOU_TUI_REWARD";

    private TextView tvReadCardNumber;
    private ImageView ivRotation;
    /**
     * Created on the first start and reused after that; onDismiss cancels it.
     */
    private ObjectAnimator rotationAnimator;

    /**
     * An Integer, so null is allowed. A null amount is stored but leaves the label unchanged.
     */
    protected Integer rewardAmount = 0;
    private OnNowReceiveListener onNowReceiveListener;
    private OnDismissListener onDismissListener;

    private void startRotationAnimator() {
        if (rotationAnimator == null) {
            // Example: 0 to 360 degrees over 7000 ms, with linear timing and endless repeats,
            // gives one steady turn every seven seconds.
            rotationAnimator = ObjectAnimator.ofFloat(ivRotation, "rotation", 0, 360f);
            rotationAnimator.setRepeatCount(Animation.INFINITE);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setDuration(7000);
        }
        rotationAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // Only the receive button is wired here. The dialog stays open after the click unless the
        // listener closes it.
        if (v.getId() == R.id.ivNowReceive) {
            if (onNowReceiveListener != null) {
                onNowReceiveListener.onNowReceive();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_dou_tui_reward, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Listeners are removed before cancel so the cancel does not fire their end or cancel
        // callbacks.
        rotationAnimator.removeAllListeners();
        rotationAnimator.cancel();

        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravity(Gravity.CENTER);
        setWindowAnimations(0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvReadCardNumber = view.findViewById(R.id.tvReadCardNumber);
        ivRotation = view.findViewById(R.id.ivRotation);
        view.findViewById(R.id.ivNowReceive).setOnClickListener(this);

        // Applies an amount that was set before the view existed, when tvReadCardNumber was still
        // null.
        setTransferRewardAmount(rewardAmount);
        startRotationAnimator();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnNowReceiveListener(OnNowReceiveListener onNowReceiveListener) {
        this.onNowReceiveListener = onNowReceiveListener;
    }

    public void setTransferRewardAmount(Integer rewardAmount) {
        this.rewardAmount = rewardAmount;
        if (rewardAmount != null && tvReadCardNumber != null) {
            // Example: an amount of 3 puts 3 after the x in the card label.
            tvReadCardNumber.setText(String.format("阅读卡x%s", rewardAmount));
        }
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnNowReceiveListener {
        void onNowReceive();
    }

}
