/*
 * Shows a centered dialog that cannot be cancelled, with two buttons. One button dismisses it; the
 * other notifies a listener registered through setTeenagersModeListener. Click handling is bound
 * by ButterKnife in onViewCreated and released in onDestroyView, so the unbinder field holds a
 * live binding only between those two callbacks.
 */
package com.dallatec.comic.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatec.comic.R;

public class TeenagersModeDialog extends BaseDialogFragment {
    /**
     * Fragment-manager tag used by show(FragmentManager), so callers can find the shown instance
     * with findFragmentByTag.
     */
    public static final String TAG = "TEENAGERS_MODE";

    public static TeenagersModeDialog newInstance() {
        return new TeenagersModeDialog();
    }

    private OnTeenagersModeListener teenagersModeListener;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_teenagers_mode, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back press and outside touches no longer close the dialog, which leaves the tvIdo button
        // as the dialog's own way to close.
        setCancelable(false);
        setGravity(Gravity.CENTER);
        setWindowAnimations(android.R.style.Animation_Dialog);
    }

    @OnClick({R.id.tvInTeenagersMode, R.id.tvIdo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvIdo: //我知道了
                dismiss();
                break;
            // This branch does not dismiss the dialog; the listener decides what happens next.
            // With no listener set, the click does nothing.
            case R.id.tvInTeenagersMode: //进入青少年模式
                if (teenagersModeListener != null) {
                    teenagersModeListener.inTeenagersMode();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can detach the click listeners bound
        // here.
        unbinder = ButterKnife.bind(this, view);
    }

    public void setTeenagersModeListener(OnTeenagersModeListener teenagersModeListener) {
        this.teenagersModeListener = teenagersModeListener;
    }

    public void show(@NonNull FragmentManager manager) {
        super.show(manager, TAG);
    }

    //进入青少年模式监听器
    public interface OnTeenagersModeListener {
        void inTeenagersMode();
    }
}
