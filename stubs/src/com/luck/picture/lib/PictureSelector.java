// Stand-in for PictureSelector 2.x (support library): opens PictureSelectorActivity to pick or preview images.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static final String EXTRA_MEDIA = "picture_media";
    private final Activity activity;
    private final Fragment fragment;
    private int theme;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * mimeType is ignored, because the picker only ever lists images; the library uses this type
     * to offer video or audio too.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public PictureSelector themeStyle(int theme) {
        this.theme = theme;
        return this;
    }

    /** Shows the images full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Preview reuses PictureSelectorActivity in a preview mode, whereas the library opens its
        // own separate external preview screen.
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_PREVIEW, true)
                .putExtra(PictureSelectorActivity.EXTRA_POSITION, position)
                .putExtra(PictureSelectorActivity.EXTRA_THEME, theme)
                .putExtra(EXTRA_MEDIA, new ArrayList<>(medias));
        activity.startActivity(intent);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable list = data == null ? null : data.getSerializableExtra(EXTRA_MEDIA);
        return list == null ? new ArrayList<LocalMedia>() : new ArrayList<>((List<LocalMedia>) list);
    }

    void startForResult(Intent intent, int requestCode) {
        intent.setClass(activity, PictureSelectorActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
