/*
 * Builds the whole level-up dialog in its constructor: it fills the level line, shows or hides the
 * privilege text and wires the button.
 */
package com.dallatec.comic.ui.welfare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dallatec.comic.R;

/**
 * 升级弹窗：新等级和它开启的特权；只有“知道了”能关闭，关闭时调用 setOnDismissListener 设的回调
 */
public class LevelUpDialog extends Dialog {

    public LevelUpDialog(@NonNull Context context, int level, String privilege) {
        super(context, R.style.normal_dialog_style);
        // Back presses and outside taps do not close it, so the dismiss call on tv_sure is the way
        // out.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dg_level_up);
        ((TextView) findViewById(R.id.tv_level)).setText(String.format("恭喜升级到LV.%s", level));
        TextView tvPrivilege = findViewById(R.id.tv_privilege);
        // An empty or null privilege hides the line, and GONE also frees its space.
        if (TextUtils.isEmpty(privilege)) {
            tvPrivilege.setVisibility(View.GONE);
        } else {
            tvPrivilege.setText(privilege);
        }
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
