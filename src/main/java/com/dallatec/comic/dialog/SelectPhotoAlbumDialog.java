/*
 * Dialog fragment offering one action, picking from the phone album, plus a cancel button.
 * onCreateDialog inflates the layout and initView wires both buttons: cancel only dismisses, while
 * the album button calls the OnSelectPhoneAlbumListener and then dismisses. newInstance attaches
 * an empty argument bundle.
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

import com.dallatec.comic.R;

/**
 * 选择相册图片
 */
public class SelectPhotoAlbumDialog extends BaseDialogFragment {

    private OnSelectPhoneAlbumListener onSelectPhoneAlbumListener;

    private void initView(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_select_phone_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the click does nothing, not even dismiss.
                if (onSelectPhoneAlbumListener != null) {
                    onSelectPhoneAlbumListener.onSelectPhoneAlbum();
                    dismiss();
                }
            }
        });
    }

    public static SelectPhotoAlbumDialog newInstance() {
        Bundle args = new Bundle();
        SelectPhotoAlbumDialog fragment = new SelectPhotoAlbumDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without an attached activity the superclass dialog is returned and neither button
        // handler is attached.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.dialog_select_photo_album, null);
            initView(view);
            builder.setView(view);
            return builder.create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    public void setOnSelectPhoneAlbumListener(OnSelectPhoneAlbumListener onSelectPhoneAlbumListener) {
        this.onSelectPhoneAlbumListener = onSelectPhoneAlbumListener;
    }

    public void show(FragmentManager manager) {
        // Shown under the fixed tag "replyDialog".
        show(manager, "replyDialog");
    }

    public interface OnSelectPhoneAlbumListener {
        void onSelectPhoneAlbum();
    }
}
