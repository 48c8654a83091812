/*
 * Reports Glide download progress. intercept wraps each response body so its reads pass through a
 * counting source. On every read, that source looks up a listener by request URL and reports an
 * integer percentage. Callers add a listener before a load and remove it afterwards; the
 * concurrent map lets that happen from any thread while network threads read it.
 */
package com.dallatec.comic.util.glide.progress;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Glide 所用 OkHttp 的拦截器：按图片地址登记监听，读取响应体时回调下载进度（0~100）。
 * 进度在网络线程回调。
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * Keyed by the request URL string as OkHttp prints it. Each URL holds one listener, and a
     * later add replaces the earlier one.
     */
    private static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Proceeds first, so progress covers only reading the body, not connecting or receiving
        // headers.
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        // Only the body is replaced; status and headers pass through unchanged.
        return response.newBuilder().body(new ProgressResponseBody(url, body)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        /**
         * Created on the first source() call and reused, so repeated calls share one byte counter
         * instead of restarting it.
         */
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;
                    private int lastProgress = -1;

                    @Override
                    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // contentLength is -1 when the server sends no length.
                        long total = contentLength();
                        if (count == -1) {
                            // At end of stream the count is set to total, so the final callback
                            // reports 100.
                            read = total;
                        } else {
                            read += count;
                        }
                        // 长度未知时无法计算进度
                        ProgressListener listener = LISTENER_MAP.get(url);
                        // The listener is fetched on every read, so removeListener takes effect
                        // mid-download, and an unknown length (total -1) skips reporting.
                        if (listener != null && total > 0) {
                            // Multiplying before dividing keeps integer precision: 512 of 2048
                            // bytes gives 51200/2048 = 25, and read is a long, so the product does
                            // not overflow.
                            int progress = (int) (100 * read / total);
                            // Reads arrive in small chunks, and this check drops repeats; because
                            // progress never decreases, each percentage is reported at most once.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onProgress(progress);
                            }
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
