/*
 * Static helpers that load images into ImageViews through Glide, each building one request that
 * ends in into() or submit(). Most helpers bind the request to the application context, so the
 * load follows the application's lifecycle rather than an activity's, while into() still replaces
 * any earlier request on the same view. The size-config overloads route an EnumImageSizeConfig
 * through getImageOptions to pick shared placeholder and error options from GlideConfig. The other
 * helpers set caching, cropping or transitions inline.
 */
package com.dallatec.comic.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallatec.comic.R;
import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.util.FileUtil;
import com.dallatec.comic.util.GlideApp;
import com.dallatec.comic.util.GlideRequest;
import com.dallatec.comic.widget.glide.blur.BlurTransformation;

import java.io.File;

public class GlideImgUtils {

    /**
     * 显示模糊图片
     *
     * @param image
     * @param url
     */
    public static void bindBlurImage(final ImageView image, String url) {
        // Skipping the memory cache means the blurred result is neither read from nor stored in
        // memory; disk caching still applies.
        GlideApp.with(image.getContext().getApplicationContext())
                .load(url)
                .transform(new BlurTransformation())
                .skipMemoryCache(true)
                .into(image);
    }

    /**
     * 显示网络图片
     *
     * @param image
     * @param url
     */
    public static void bindNetImage(final ImageView image, String url) {
        GlideApp.with(image.getContext().getApplicationContext())
                .load(url)
                .skipMemoryCache(true)
                .into(image);
    }

    /**
     * 按尺寸配置加载网络图片，并应用变换
     *
     * @param image
     * @param url
     */
    public static void bindNetImage(final ImageView image, String url, BitmapTransformation transformation, EnumImageSizeConfig imageSizeConfig) {

        // The thumbnail request uses the enum value itself as the load model, is tied to the
        // view's lifecycle and runs the same transformation. It is shown only until the full url
        // load finishes.
        GlideRequest<Drawable> glideRequest = GlideApp.with(image).load(imageSizeConfig)
                .transforms(transformation);
        Context context = image.getContext();
        Context applicationContext = context.getApplicationContext();
        GlideApp.with(applicationContext).load(url)
                .thumbnail(glideRequest)
                .apply(getImageOptions(imageSizeConfig))
                .transform(transformation)
                .into(image);
    }

    /**
     * 按尺寸配置加载网络图片
     *
     * @param image
     * @param url
     */
    public static void bindNetImage(final ImageView image, String url, EnumImageSizeConfig imageSizeConfig) {
        GlideApp.with(image.getContext().getApplicationContext())
                .load(url)
                .apply(getImageOptions(imageSizeConfig))
                .into(image);
    }

    /**
     * 按指定宽高加载网络图片
     *
     * @param image
     * @param url
     * @param reSize
     */
    public static void reSizeNetImage(final ImageView image, String url, int reSize, int reHeight, EnumImageSizeConfig
            imageSizeConfig) {
        // override makes Glide decode at exactly reSize by reHeight pixels instead of the view's
        // measured size; e.g. 300 and 418 give a 300x418 center-cropped bitmap whatever the view's
        // size.
        GlideApp.with(image.getContext().getApplicationContext())
                .load(url)
                .apply(getImageOptions(imageSizeConfig))
                .override(reSize, reHeight)
                .into(image);
    }

    /**
     * A null imageSizeConfig throws NullPointerException at the switch. Each of the five constants
     * has a case; the trailing return satisfies the compiler and would catch a constant added
     * without a case.
     */
    private static RequestOptions getImageOptions(EnumImageSizeConfig imageSizeConfig) {
        switch (imageSizeConfig) {
            case IMAGE_SIZE_COVER_H:
                return GlideConfig.getOptionsCoverH();
            case IMAGE_SIZE_COVER_V:
                return GlideConfig.getOptionsCoverV();
            case IMAGE_SIZE_COMIC_DETAIL_BANNER:
                return GlideConfig.getOptionsComicDetailBanner();
            case IMAGE_SIZE_1_1:
                return GlideConfig.getOptions1_1();
            case IMAGE_SIZE_ACTIVITY:
                return GlideConfig.getOptionsActivity();
        }
        return GlideConfig.getOptionsCoverV();
    }

    /**
     * 加载中心裁剪图
     *
     * @param image
     * @param url
     */
    public static void bindNetImageCenter(final ImageView image, String url) {
        // Unlike the size-config overloads, no placeholder or error drawable is set here.
        GlideApp.with(image.getContext().getApplicationContext())
                .load(url)
                .skipMemoryCache(true)
                .centerCrop()
                .into(image);
    }

    /**
     * 加载原图
     *
     * @param image
     * @param url
     */
    public static void bindNetImageFrame(final ImageView image, String url) {
        // With no transformation set, Glide picks one from the ImageView's scale type when into()
        // runs.
        GlideApp.with(image.getContext().getApplicationContext())
                .load(url)
                .into(image);
    }

    /**
     * @param image
     * @param url
     */
    public static void bindNormalCoverH(final ImageView image, String url) {
        // Shortcut for the size-config overload with the horizontal cover slot; bindNormalCoverV
        // does the same with the vertical slot.
        bindNetImage(image, url, EnumImageSizeConfig.IMAGE_SIZE_COVER_H);
    }

    /**
     * @param image
     * @param url
     */
    public static void bindNormalCoverV(final ImageView image, String url) {
        bindNetImage(image, url, EnumImageSizeConfig.IMAGE_SIZE_COVER_V);
    }

    /**
     * 加载头像
     *
     * @param image
     * @param url
     */
    public static void loadHeader(final ImageView image, String url) {
        // Placeholder and error share one drawable, so a failed avatar load looks like an unset
        // one; the circle crop is applied to the decoded image.
        GlideApp.with(image.getContext().getApplicationContext())
                .load(url)
                .placeholder(R.drawable.user_img_defult)
                .error(R.drawable.user_img_defult)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))//淡入效果
                .circleCrop()//圆形剪裁
                .into(image);
    }

    /**
     * 下载图片
     *
     * @param url
     */
    public static void downloadImage(Context context, String url) {
        try {

            // get() blocks until the file is in Glide's cache, so this must run off the main
            // thread. Every failure is only printed; an interruption also keeps the thread's
            // interrupt flag set.
            FutureTarget<File> futureTarget = Glide.with(context)
                    .asFile()
                    .load(url)
                    .submit();
            // The returned File's path and a target path with the same file name inside
            // FileUtil.getGlideCacheDir() are handed to FileUtil.renameFile.
            File newFile = futureTarget.get();
            String newPath = newFile.getPath();
            FileUtil.renameFile(newPath, FileUtil.getGlideCacheDir() + File.separator + newFile.getName());
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }
    }

    /**
     * 加载bitmap回调
     *
     * @param bitmapLoadListener 加载完成回调
     */
    public static void getBitmapFromUrl(final String url, final BitmapLoadListener bitmapLoadListener) {
        // The no-argument SimpleTarget asks for the original image size. The listener is called
        // only on success, through Glide's main-thread callback. A failed load never reaches it,
        // and a null listener throws when the bitmap arrives.
        GlideApp.with(EzmApp.getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap>
                            transition) {
                        bitmapLoadListener.onBitmapLoadComplete(resource);
                    }

                });
    }

    public interface BitmapLoadListener {
        void onBitmapLoadComplete(Bitmap bitmap);
    }
}
