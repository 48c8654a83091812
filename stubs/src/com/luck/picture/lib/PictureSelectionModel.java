// Stand-in for PictureSelector 2.x (support library): the picker options this app sets.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Crop and camera options are accepted and ignored: this picker neither crops nor takes photos.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent = new Intent();
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel theme(int theme) {
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, theme);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SPAN, count);
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> medias) {
        intent.putExtra(PictureSelector.EXTRA_MEDIA, new ArrayList<>(medias));
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS_DIR, path);
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    /**
     * SINGLE mode caps the pick at one image whatever maxSelectNum holds; any other mode passes
     * maxSelectNum on, 9 unless it was set.
     */
    public void forResult(int requestCode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX,
                selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum);
        selector.startForResult(intent, requestCode);
    }
}
