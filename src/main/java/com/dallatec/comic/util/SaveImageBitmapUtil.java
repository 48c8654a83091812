package com.dallatec.comic.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SaveImageBitmapUtil {


    /**
     * Saves to DCIM/Camera on shared storage, then asks the media scanner to index the file. Names
     * carry a timestamp to the second plus userId, so saving for the same userId twice within one
     * second reuses one name.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp,String userId,boolean isToast) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() +File.separator + Environment.DIRECTORY_DCIM + File.separator+"Camera"+ File.separator;

        File file = null;
        FileOutputStream fos = null;
        try {
            String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
            file = new File(storePath, "ezm-" + String.format("%s-%s",time,userId) + ".jpg");

            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // A file with the same name is replaced.
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            // On error the scan broadcast and toast are skipped.
            e.getStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        // 其次把文件插入到系统图库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file)); //context 上下文对象  file 保存的图片文件，这里是个图片的file
        context.sendBroadcast(intent);
        if (isToast) {
            ToastUtil.show("已保存至个人相册，快去分享吧");
        }
    }
}
