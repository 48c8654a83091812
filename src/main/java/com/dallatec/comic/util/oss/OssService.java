/*
 * Uploads files to an OSS bucket and deletes objects from it, reporting upload events to a
 * ProgressCallback on the UI thread. initOSSClient must run first: it builds the client with a
 * credential provider pointed at the app's STS path. Until then oss is null, so beginUpload or
 * beginDelete throw NullPointerException. Each upload reports start at once, then progress,
 * success or failure through the activity's runOnUiThread. Every callback carries the caller's
 * index, so one callback can tell parallel uploads apart.
 */
package com.dallatec.comic.util.oss;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dallatec.comic.util.LogUtil;

public class OssService {
    /**
     * System property naming the OSS endpoint; without it the Hangzhou endpoint is used.
     */
    public static final String ENDPOINT_PROPERTY = "comic.oss.endpoint";

    /**
     * System property naming the bucket that comment images go to.
     */
    public static final String BUCKET_PROPERTY = "comic.oss.bucket";

    private Context context;
    private OSS oss;
    private String bucketName;
    private String endpoint;
    /**
     * Only stores the values; no client exists until initOSSClient is called.
     */
    public OssService(Context context, String endpoint, String bucketName ) {
        this.context=context;
        this.endpoint=endpoint;
        this.bucketName=bucketName;
    }



    /**
     * oss 上传工具
     *
     * @param objectKey  存放地址
     * @param uploadFilePath
     */
    public void beginUpload( Activity activity, String objectKey, String uploadFilePath, int index, ProgressCallback callback) {
        // An empty key or path returns without calling start, so the callback hears nothing for
        // that index.
        if (null == objectKey || objectKey.equals("")) {
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        if (TextUtils.isEmpty(uploadFilePath)) {
            return;
        }
        if (callback != null) {
            // start runs on the caller's thread before the request is queued; all later callbacks
            // are posted to the UI thread.
            callback.start(index);
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // e.g. 512 of 2048 bytes gives 25.0; a totalSize of 0 yields NaN or
                        // Infinity from the double division rather than an exception.
                        double progress = ( currentSize * 1.0 / totalSize * 100 );
                         if (callback!=null){
                             callback.onProgressCallback(progress,index);
                         }

                    }
                });
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (callback!=null){
                            // The first argument is the object key from the request, not a full
                            // URL, paired with the local path that was uploaded.
                            callback.onFileUpLoadSuccess(request.getObjectKey(),uploadFilePath,index);
                        }
                    }
                });
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, final ServiceException serviceException) {
                // 请求异常
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Only the service-side message is logged; a client-side exception is not,
                        // and either way the callback gets just the index.
                        if (serviceException!=null){
                            LogUtil.loge("oss"," serviceException : "+serviceException.getMessage());
                        }
                        if (callback!=null){
                            callback.onFileUpLoadFail(index);
                        }
                    }
                });

            }
        });
    }

    /*------------删除OSS上面的内容-------*/
    public  void beginDelete(String deleteUri){
        // The result is only logged; callers get no notice of success or failure.
        DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, deleteUri);
        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                LogUtil.loge("nweComment","删除成功");
            }
            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                LogUtil.loge("nweComment","删除失败");
            }
        });
    }



    public void initOSSClient(){
        // The credentials come from the API server, so the URL is relative to HttpClient's base URL.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("v1/auth/sts-oss/gen-credentials.json");
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are 15000 ms, at most 8 requests run at once, and a failed request is not
        // retried, so one error goes straight to onFailure.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(0); // 失败后最大重试次数
        oss = new OSSClient(context, endpoint, credentialProvider,conf);
    }



    public interface ProgressCallback{
        void onProgressCallback(double progress, int index);

        void onFileUpLoadSuccess(String netUrl, String localUrl, int index);

        void start(int index);

        void onFileUpLoadFail(int index);
    }

}
