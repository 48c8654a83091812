/*
 * Builds cache paths under the app's internal and external cache directories and sums the size of
 * the four image caches for display. It also offers recursive delete, rename and Base64 helpers.
 * The path getters only return strings and never create directories; getCacheSize and
 * deleteFileUnderDir walk whatever exists at those paths.
 */
package com.dallatec.comic.util;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Base64;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 缓存目录与文件操作。图片类缓存都在应用缓存目录下，"清除缓存"删的就是这几处。
 */
public class FileUtil {

    private static Context context() {
        return ResUtil.getContext();
    }

    /**
     * Builds an absolute path without touching the file system.
     */
    private static String dir(File parent, String name) {
        return new File(parent, name).getAbsolutePath();
    }

    /**
     * Glide 的磁盘缓存目录（Glide 默认位置）
     */
    public static String getGlideCacheDir() {
        // Uses Glide's default directory name, so it points at Glide's cache only while Glide
        // keeps its default disk cache location.
        return dir(context().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    public static String getPicassoCacheDir() {
        return dir(context().getCacheDir(), "picasso-cache");
    }

    public static String getImageLoaderCacheDir() {
        return dir(context().getCacheDir(), "uil-images");
    }

    /**
     * 图片压缩、生成分享图等临时图片
     */
    public static String getImageCacheDir() {
        // Unlike the three library caches, this directory lives in external cache storage;
        // ImageUtil writes its PNGs here.
        return dir(context().getExternalCacheDir(), "image");
    }

    public static String getDownLoadApkDir() {
        return dir(context().getExternalCacheDir(), "apk");
    }

    /**
     * 上面四个图片缓存目录的总大小，如 "12.30 MB"
     */
    public static String getCacheSize() {
        // A missing directory adds 0, because getSize finds neither a file nor any children there.
        long size = getSize(new File(getPicassoCacheDir())) + getSize(new File(getGlideCacheDir()))
                + getSize(new File(getImageLoaderCacheDir())) + getSize(new File(getImageCacheDir()));
        // Formatter chooses the unit and formats the number for the device locale.
        return Formatter.formatFileSize(context(), size);
    }

    private static long getSize(File file) {
        // Recursion stops at regular files. listFiles returns null for a path that is not a
        // readable directory, and such a path counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    public static void deleteFileUnderDir(String dirPath) {
        File[] children = new File(dirPath).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a directory that is not
                // empty.
                deleteFileUnderDir(child.getPath());
            }
            child.delete();
        }
    }

    public static void renameFile(String oldPath, String newPath) {
        new File(oldPath).renameTo(new File(newPath));
    }

    /**
     * 文件内容转 Base64（不换行），读取失败返回 ""
     */
    public static String fileToBase64(String path) {
        // try-with-resources closes the input stream on both success and failure.
        try (InputStream in = new FileInputStream(path)) {
            // The whole file is buffered in memory before encoding, and the Base64 text is about
            // 4/3 of the file's size.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP leaves out line breaks, so the result is a single-line string.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
