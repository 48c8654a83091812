/*
 * Lets the user choose the image quality among intelligent switching, standard and HD, with a
 * marker image beside the current choice. The first marker comes from SettingConfig.getQuality
 * when the dialog is built. Each tap hides all three markers, shows the tapped one, saves the
 * choice through SettingConfig.setQuality and passes a label string to OnSwitchQualityListener.
 * Choosing a quality leaves the dialog open, and only the close row dismisses it.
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

import com.dallatec.comic.R;
import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.util.ResUtil;

/**
 * 漫画质量弹窗
 *
 */
public class QualityDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Optional; when it is null the choice is still saved and shown, and only the callback is
     * skipped.
     */
    private OnSwitchQualityListener onSwitchQualityListener;
    private ImageView ivIntelligentHandover;
    private ImageView ivNormalQuality;
    private ImageView ivHighQuality;

    private void initView(View rootView) {
        LinearLayout llClose = rootView.findViewById(R.id.ll_close);
        LinearLayout llIntelligentHandover = rootView.findViewById(R.id.ll_intelligent_handover);
        LinearLayout llNormalQuality = rootView.findViewById(R.id.ll_normal_quality);
        LinearLayout llHighQuality = rootView.findViewById(R.id.ll_high_quality);
        ivIntelligentHandover = rootView.findViewById(R.id.iv_intelligent_handover);
        ivNormalQuality = rootView.findViewById(R.id.iv_normal_quality);
        ivHighQuality = rootView.findViewById(R.id.iv_high_quality);
        llClose.setOnClickListener(this);
        llIntelligentHandover.setOnClickListener(this);
        llNormalQuality.setOnClickListener(this);
        llHighQuality.setOnClickListener(this);
        // If the saved value matches none of the three constants, resetUi leaves every marker
        // hidden.
        int quality = SettingConfig.getQuality();
        resetUi();
        if (quality == SettingConfig.INTELLIGENCE) {
            ivIntelligentHandover.setVisibility(View.VISIBLE);
        } else if (quality == SettingConfig.HD_QUALITY) {
            ivHighQuality.setVisibility(View.VISIBLE);
        } else if (quality == SettingConfig.STANDARD_QUALITY) {
            ivNormalQuality.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the dialog with an empty arguments bundle; nothing in this class reads arguments.
     */
    public static QualityDialog newInstance() {

        Bundle args = new Bundle();

        QualityDialog fragment = new QualityDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * INVISIBLE rather than GONE keeps each marker's space, so the rows do not shift when the
     * selection changes.
     */
    private void resetUi() {
        ivIntelligentHandover.setVisibility(View.INVISIBLE);
        ivHighQuality.setVisibility(View.INVISIBLE);
        ivNormalQuality.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // All four rows share this listener from initView, so the clicked view's id picks the
        // branch.
        switch (v.getId()) {
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.ll_intelligent_handover:
                resetUi();
                ivIntelligentHandover.setVisibility(View.VISIBLE);
                SettingConfig.setQuality(SettingConfig.INTELLIGENCE);
                // Returning here skips only the callback; the setting has already been saved and
                // the marker updated.
                if (onSwitchQualityListener == null) return;
                onSwitchQualityListener.onSwitchQuality(ResUtil.getString(R.string.intelligence));
                break;
            case R.id.ll_normal_quality:
                resetUi();
                ivNormalQuality.setVisibility(View.VISIBLE);
                SettingConfig.setQuality(SettingConfig.STANDARD_QUALITY);
                if (onSwitchQualityListener == null) return;
                // Standard quality reports the text of R.string.fluent; the listener gets display
                // text, not the SettingConfig constant.
                onSwitchQualityListener.onSwitchQuality(ResUtil.getString(R.string.fluent));
                break;
            case R.id.ll_high_quality:
                resetUi();
                ivHighQuality.setVisibility(View.VISIBLE);
                SettingConfig.setQuality(SettingConfig.HD_QUALITY);
                if (onSwitchQualityListener == null) return;
                onSwitchQualityListener.onSwitchQuality(ResUtil.getString(R.string.hd));
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_quality, null);
            // initView runs before setView here, which is harmless because every view is found
            // directly on rootView.
            initView(rootView);
            builder.setView(rootView);
            return builder.create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    public void setOnSwitchQualityListener(OnSwitchQualityListener onSwitchQualityListener) {
        this.onSwitchQualityListener = onSwitchQualityListener;
    }

    public void show(FragmentManager fragmentManager) {
        // Shown under the tag "qualityDialog", through which the FragmentManager can find it.
        super.show(fragmentManager, "qualityDialog");
    }

    public interface OnSwitchQualityListener {

        void onSwitchQuality(String quality);
    }
}
