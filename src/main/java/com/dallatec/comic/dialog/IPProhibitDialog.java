/*
 * Centered notice that cannot be cancelled, with a single tv_sure button that reports taps to an
 * optional IpProhibitListener.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.dallatec.comic.R;

public class IPProhibitDialog extends Dialog {

    public IpProhibitListener listener;

    public IPProhibitDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog_style);
        // The back press cannot close it, and the sure button does not dismiss it either, so
        // closing is left to the listener or the caller.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dg_ip_prohibit);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSure();
            }
        });
    }

    public interface IpProhibitListener {
        void onSure();
    }

    public void setListener(IpProhibitListener listener) {
        this.listener = listener;
    }
}
