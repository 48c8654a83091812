package com.dallatec.comic.util.glide.progress;

/**
 * 进度条更新监听接口
 */
public interface ProgressListener {

    /**
     * progress 更新
     *
     * @param progress 进度
     */
    void onProgress(int progress);

}
