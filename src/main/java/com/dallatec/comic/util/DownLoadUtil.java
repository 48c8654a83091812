/*
 * Downloads an APK over HTTP on a background thread into the directory from FileUtil and reports
 * start, progress, failure and success to one listener. The worker thread posts message codes to a
 * Handler, which calls the listener on the Handler's thread; progress and the file path live in
 * fields written by the worker and read there. A file already on disk with the server's content
 * length counts as done without re-downloading. destroy() sets a cancel flag that ends the copy
 * loop without a success or failure callback.
 */
package com.dallatec.comic.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadUtil {

    /**
     * Message codes passed from the worker thread to handler; each maps to one listener callback.
     */
    private static final int DOWN_LOAD_START = 0;
    private static final int DOWN_LOAD_PROGRESS = 1;
    private static final int DOWN_LOAD_FAIL = 2;
    private static final int DOWN_LOAD_SUCCESS = 3;

    private OnDownLoadListener onDownLoadListener;
    private boolean isCancel = false;

    /**
     * 文件下载路径
     */
    private String filePath;
    /**
     * 下载进度
     */
    private int progress;
    /**
     * 下载线程
     */
    private Thread thread;

    /**
     * Built without an explicit Looper, so it binds to the creating thread's Looper and the
     * instance must be created on a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages arriving with no listener set are dropped.
            if (onDownLoadListener == null) {
                return false;
            }
            switch (msg.what) {
                case DOWN_LOAD_START:
                    onDownLoadListener.onDownLoadStart();
                    break;

                case DOWN_LOAD_PROGRESS:
                    // Reads the field at handling time, so the value may be newer than when the
                    // message was sent.
                    onDownLoadListener.onDownLoadProgress(progress);
                    break;

                case DOWN_LOAD_FAIL:
                    onDownLoadListener.onDownLoadFail();
                    break;

                case DOWN_LOAD_SUCCESS:
                    onDownLoadListener.onDownLoadSuccess(filePath);
                    break;
            }
            return false;
        }
    });

    public interface OnDownLoadListener {
        void onDownLoadProgress(int progress);

        void onDownLoadStart();

        void onDownLoadFail();

        void onDownLoadSuccess(String filePath);
    }

    public void setOnDownLoadListener(OnDownLoadListener onDownLoadListener) {
        this.onDownLoadListener = onDownLoadListener;
    }

    /**
     * Flags the loop and interrupts the thread; the loop checks the flag before each read.
     */
    public void destroy() {
        isCancel = true;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void downLoadApk(final String url, final String version) {
        // Start is always sent first, so an empty url or version yields onDownLoadStart followed
        // by onDownLoadFail.
        handler.sendEmptyMessage(DOWN_LOAD_START);

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(version)) {
            handler.sendEmptyMessage(DOWN_LOAD_FAIL);
        } else {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Dots become dashes in the file name, e.g. version "1.2.3" gives
                    // EZMComic1-2-3.apk.
                    String mVersionTemp = version.replaceAll("\\.", "-");
                    final File file = new File(FileUtil.getDownLoadApkDir(), "EZMComic" + mVersionTemp + ".apk");

                    // Set before the connection opens so the success callback can report the path,
                    // including on the already-downloaded path.
                    filePath = file.getAbsolutePath();
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    InputStream is = null;
                    FileOutputStream fos = null;
                    HttpURLConnection httpConnection = null;
                    try {
                        URL apkUrl = new URL(url);
                        httpConnection = (HttpURLConnection) apkUrl.openConnection();
                        httpConnection.connect();
                        // 取得inputStream，同时开始下载
                        is = httpConnection.getInputStream();

                        // -1 when the server sends no length; then progress is never updated
                        // below.
                        int remoteFileSize = httpConnection.getContentLength();
                        // The comparison happens after the connection is open, so a matching file
                        // still costs one request; a size mismatch deletes the old file and starts
                        // over.
                        if (file.exists()) {
                            if (file.length() == remoteFileSize) {
                                handler.sendEmptyMessage(DOWN_LOAD_SUCCESS);
                                return;
                            } else {
                                file.delete();
                            }
                        }

                        fos = new FileOutputStream(file);
                        int len;
                        int total = 0; // 总共下载的大小
                        byte[] buffer = new byte[1024];
                        while (!isCancel) {
                            len = is.read(buffer);
                            if (len > 0) {
                                total += len;
                            }
                            if (remoteFileSize > 0) {
                                // Percent of bytes so far, e.g. 512 of 2048 bytes gives 25.
                                progress = (int) ((total / (float) remoteFileSize) * 100.f);
                            }
                            // A progress message is sent for every read, including the final one,
                            // before the end check below.
                            handler.sendEmptyMessage(DOWN_LOAD_PROGRESS);
                            // 下载完成
                            if (len < 0) {
                                // read returns -1 only at end of stream; leaving here skips the
                                // write, which would otherwise get a negative length.
                                handler.sendEmptyMessage(DOWN_LOAD_SUCCESS);
                                break;
                            }
                            fos.write(buffer, 0, len); // 写入文件
                        }
                        fos.close();
                        is.close(); // 关闭流
                    } catch (IOException e) {
                        // Any IOException while connecting, reading or writing reports failure;
                        // the finally block still closes everything.
                        e.printStackTrace();
                        handler.sendEmptyMessage(DOWN_LOAD_FAIL);
                    } finally {
                        // Closing again after the explicit closes above is harmless, and this also
                        // covers the early return and failure paths.
                        closeQuietly(fos);
                        closeQuietly(is);
                        if (httpConnection != null) {
                            httpConnection.disconnect();
                        }
                    }
                }
            });
            thread.start();
        }
    }

}
