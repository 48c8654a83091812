/*
 * Dialog fragment that asks to confirm or cancel a logout. It inflates dialog_logout and centers
 * itself when started. tvCancel and tvConfirm each dismiss the dialog and then call the matching
 * OnLogOutListener method if one is set.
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

import com.dallatec.comic.R;

/*
 *
 *注销弹窗
 */
public class LogoutDialog extends BaseDialogFragment {

    public static LogoutDialog newInstance() {
        return new LogoutDialog();
    }

    /**
     * Optional; when it is null, both buttons still dismiss the dialog.
     */
    private OnLogOutListener onLogOutListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_logout, container, false);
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
        // dismiss runs before the callback, so the listener sees a dialog that is already closing.
        view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> {
            dismiss();
            if (onLogOutListener != null){
                onLogOutListener.cancel();
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(view1 -> {
            dismiss();
            if (onLogOutListener != null){
                onLogOutListener.confirm();
            }
        });
    }

    public void setOnLogOutListener(OnLogOutListener onLogOutListener) {
        this.onLogOutListener = onLogOutListener;
    }
    public void show(FragmentManager manager) {
        // Shows under the fixed tag logOut, so the fragment manager can find it by that tag.
        super.show(manager, "logOut");
    }

    public interface OnLogOutListener{
        void cancel();
        void confirm();
    }
}
