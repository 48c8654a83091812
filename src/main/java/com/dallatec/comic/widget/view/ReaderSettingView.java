/*
 * Reader settings panel that restores brightness, image quality and night mode from SettingConfig
 * on construction and writes the user's choices back to it. Brightness changes go straight to the
 * host window. changeTextState styles and saves the quality buttons. Orientation taps are checked
 * against supportHorizontal and isHorizontal before changeScreenSetting restyles the buttons and
 * the listener receives onScreenMode. isHorizontal is synced with the stored screen state only in
 * setSupportHorizontal, so the host should call it once it knows whether landscape is allowed.
 */
package com.dallatec.comic.widget.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

public class ReaderSettingView extends LinearLayout implements View.OnClickListener {
    SeekBar lightSeekBar;
    TextView tvIntelligence;
    TextView tvHd;
    TextView tvNormal;
    LinearLayout llVerticalMode;
    LinearLayout llTransverseMode;
    ImageView ivVerticalLogo;
    ImageView ivTransverseLogo;
    TextView tvVerticalStr;
    TextView tvTransverseStr;
    SwitchButton sbNight;
    LinearLayout llSetting;

    Context context;
    SettingViewListener listener;
    /**
     * Orientation the panel currently shows; it stays false until setSupportHorizontal reads the
     * stored state.
     */
    private boolean isHorizontal = false;
    /**
     * When false, the landscape button only shows an error toast and the portrait button does
     * nothing.
     */
    boolean supportHorizontal = true;

    public ReaderSettingView(Context context) {
        this(context, null);
    }

    public ReaderSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Order matters: the views must exist before initLogic, and initLogic runs before
        // initListener so restoring the saved progress neither calls setBrightness nor writes the
        // value back.
        initView();
        initLogic();
        initListener();
    }

    /**
     * 改变屏幕方向按钮状态
     *
     * @param isHorizontal true :横 false:竖
     */
    private void changeScreenSetting(boolean isHorizontal) {
        int state;
        if (isHorizontal) {
            state = SettingConfig.HORIZONTAL_SCREEN;
            llVerticalMode.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_un_choose));
            llTransverseMode.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_choose));

            tvTransverseStr.setTextColor(ResUtil.getColor(R.color.tab_color));
            tvVerticalStr.setTextColor(ResUtil.getColor(R.color.white));

            ivTransverseLogo.setImageResource(R.drawable.iv_setting_transverse_mode_blue);
            ivVerticalLogo.setImageResource(R.drawable.iv_setting_vertical_mode_white);
        } else {
            state = SettingConfig.VERTICAL_SCREEN;
            llVerticalMode.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_choose));
            llTransverseMode.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_un_choose));

            ivTransverseLogo.setImageResource(R.drawable.iv_setting_transverse_mode_white);
            ivVerticalLogo.setImageResource(R.drawable.iv_setting_vertical_mode_blue);

            tvVerticalStr.setTextColor(ResUtil.getColor(R.color.tab_color));
            tvTransverseStr.setTextColor(ResUtil.getColor(R.color.white));
        }
        // Saved on every call, including from setSupportHorizontal, where it rewrites the value
        // that was just read.
        SettingConfig.setScreenState(state);
    }

    private void initListener() {
        lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The change is reported only when a listener is set; setCheckedNoEvent re-applies
                // the state without entering this callback again.
                if (listener != null) {
                    sbNight.setCheckedNoEvent(isChecked);
                    listener.onNightMode();
                }
            }
        });
    }

    private void initLogic() {
        // No seek listener is attached yet, so this does not call setBrightness.
        lightSeekBar.setProgress(SettingConfig.getLightNum());
        // Also rewrites the stored quality with the same value, or leaves it as it is when that
        // value is not one of the three known constants.
        changeTextState(SettingConfig.getQuality());
        sbNight.setCheckedNoEvent(SettingConfig.isNightMode() ? true : false);
    }

    private void initView() {
        // Inflated with attachToRoot true, so the findViewById calls below search this panel's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.v_reader_setting, this, true);
        lightSeekBar = (SeekBar) findViewById(R.id.read_setting_light);
        tvIntelligence = (TextView) findViewById(R.id.tv_intelligence);
        tvHd = (TextView) findViewById(R.id.tv_hd);
        tvNormal = (TextView) findViewById(R.id.tv_normal);
        llVerticalMode = (LinearLayout) findViewById(R.id.ll_vertical_mode);
        llTransverseMode = (LinearLayout) findViewById(R.id.ll_transverse_mode);
        ivVerticalLogo = (ImageView) findViewById(R.id.iv_vertical_logo);
        ivTransverseLogo = (ImageView) findViewById(R.id.iv_transverse_logo);
        tvVerticalStr = (TextView) findViewById(R.id.tv_vertical_str);
        tvTransverseStr = (TextView) findViewById(R.id.tv_transverse_str);
        sbNight = (SwitchButton) findViewById(R.id.sb_night);
        llSetting = (LinearLayout) findViewById(R.id.ll_setting);
        tvIntelligence.setOnClickListener(this);
        tvHd.setOnClickListener(this);
        tvNormal.setOnClickListener(this);
        llSetting.setOnClickListener(this);

        llVerticalMode.setOnClickListener(this);
        llTransverseMode.setOnClickListener(this);
    }

    /**
     * 重置按钮状态
     */
    private void resetTextState() {
        tvIntelligence.setTextColor(ResUtil.getColor(R.color.white));
        tvHd.setTextColor(ResUtil.getColor(R.color.white));
        tvNormal.setTextColor(ResUtil.getColor(R.color.white));
        tvIntelligence.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_un_choose));
        tvHd.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_un_choose));
        tvNormal.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_un_choose));
    }

    /**
     * 禁止切换横屏（不支持横屏阅读时）
     */
    private void screenButtonLock() {
        llVerticalMode.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_choose));
        llTransverseMode.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_un_choose_lock));
        ivTransverseLogo.setImageResource(R.drawable.ic_setting_prohibit);
        tvVerticalStr.setTextColor(ResUtil.getColor(R.color.tab_color));
        tvTransverseStr.setTextColor(ResUtil.getColor(R.color.color666));

    }

    private void setBrightness(int pro) {

        // Only a ReaderActivity host has its window brightness changed; for any other context the
        // level is not saved either.
        if (!(context instanceof ReaderActivity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        // Window brightness is a 0 to 1 fraction of the 0 to 255 scale, with MIN_LIGHT as the
        // floor: progress 51 gives 51 / 255 = 0.2 when MIN_LIGHT is at most 51, and any progress
        // below MIN_LIGHT uses MIN_LIGHT.
        lp.screenBrightness = (pro >= SettingConfig.MIN_LIGHT ? pro : SettingConfig.MIN_LIGHT) / 255f;
        ((Activity) context).getWindow().setAttributes(lp);
        // The raw progress is stored, not the floored value, so the seek bar later restores
        // exactly where the user left it.
        SettingConfig.setLightNum(pro);
    }

    /**
     * 根据状态改变按钮背景
     *
     * @param type 0:普通 1:高清 2:智能
     */
    public void changeTextState(int type) {
        // All three buttons are cleared first, so afterwards exactly one is highlighted, or none
        // for an unknown type.
        resetTextState();
        int quality;
        switch (type) {
            case SettingConfig.STANDARD_QUALITY:
                quality = SettingConfig.STANDARD_QUALITY;
                tvNormal.setTextColor(ResUtil.getColor(R.color.tab_color));
                tvNormal.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_choose));
                break;
            case SettingConfig.HD_QUALITY:
                quality = SettingConfig.HD_QUALITY;
                tvHd.setTextColor(ResUtil.getColor(R.color.tab_color));
                tvHd.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_choose));
                break;
            case SettingConfig.INTELLIGENCE:
                quality = SettingConfig.INTELLIGENCE;
                tvIntelligence.setTextColor(ResUtil.getColor(R.color.tab_color));
                tvIntelligence.setBackground(ResUtil.getDrawable(R.drawable.shape_setting_hd_choose));
                break;
            default:
                // An unknown type leaves every button unselected and the saved quality unchanged.
                return;
        }
        SettingConfig.setQuality(quality);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hd:
                changeTextState(SettingConfig.HD_QUALITY);
                break;
            case R.id.tv_normal:
                changeTextState(SettingConfig.STANDARD_QUALITY);
                break;
            case R.id.tv_intelligence:
                changeTextState(SettingConfig.INTELLIGENCE);
                break;
            case R.id.ll_transverse_mode:
                // The panel already shows landscape, so the tap changes nothing.
                if (isHorizontal) {
                    return;
                }

                if (supportHorizontal) {
                    changeScreenSetting(true);
                    if (listener != null) {
                        // onScreenMode takes isVertical, so false here means landscape.
                        listener.onScreenMode(false);
                        // The flag changes only when a listener is set; without one it stays false
                        // even though the buttons and SettingConfig already show landscape.
                        isHorizontal = true;
                    }
                } else {
                    ToastUtil.showError(ResUtil.getString(R.string.error_screen_cant_change));
                }


                break;
            case R.id.ll_vertical_mode:
                // When landscape is unsupported the panel is locked in portrait, so the tap is
                // ignored.
                if (!supportHorizontal) {
                    return;
                }
                if (isHorizontal) {
                    changeScreenSetting(false);
                    if (listener != null) {
                        listener.onScreenMode(true);
                        isHorizontal = false;
                    }
                } else {
                    // The panel already shows portrait, so the tap changes nothing.
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (listener != null) {
            // Reports true only for GONE; INVISIBLE and VISIBLE both report false. Android also
            // calls this when an ancestor's visibility changes, with changedView set to that
            // ancestor.
            listener.onViewChangeGone(View.GONE == visibility ? true : false);
        }
        LogUtil.loge("onVisibilityChanged", visibility + "");
    }

    public void setSetListener(SettingViewListener l) {
        this.listener = l;
    }

    /**
     * 是否支持横屏阅读
     */
    public void setSupportHorizontal(boolean supportHorizontal) {
        this.supportHorizontal = supportHorizontal;
        // Supported: restore the stored orientation into both isHorizontal and the button styles.
        if (supportHorizontal) {
            if (SettingConfig.isVerticalScreen()) {
                isHorizontal = false;
                changeScreenSetting(false);
            } else {
                isHorizontal = true;
                changeScreenSetting(true);
            }
        } else {
            // Unsupported: show portrait with a locked landscape button; SettingConfig is not
            // updated on this path.
            isHorizontal = false;
            screenButtonLock();
        }
    }
}
