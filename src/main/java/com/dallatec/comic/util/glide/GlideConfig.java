/*
 * Holds one prebuilt Glide RequestOptions per image slot, each center-cropping and showing the
 * same drawable both while loading and when the load fails. The instances are built once when the
 * class loads and shared by every caller. GlideImgUtils picks one through its size-enum switch and
 * applies it to a request.
 */
package com.dallatec.comic.util.glide;

import com.bumptech.glide.request.RequestOptions;
import com.dallatec.comic.R;

public class GlideConfig {

    /**
     * 漫画封面图
     */
    private static RequestOptions optionsCoverH = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.default_cover_h)
            .error(R.drawable.default_cover_h);
    private static RequestOptions optionsCoverV = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.default_cover_v)
            .error(R.drawable.default_cover_v);
    /**
     * Same center-crop setup as the cover options above, with its own drawable; the enum switch in
     * GlideImgUtils never returns it, so only direct calls to getOptionsCover300_418 use it.
     */
    private static RequestOptions optionsCover300_418 = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.default_300_418)
            .error(R.drawable.default_300_418);
    /**
     * 漫画详情顶部封面
     */
    private static RequestOptions optionsComicDetailBanner = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.default_comic_detail_banner)
            .error(R.drawable.default_comic_detail_banner);

    /**
     * 漫画封面 1:1
     */
    private static RequestOptions options1_1 = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.default_1_1)
            .error(R.drawable.default_1_1);

    /**
     * 活动图片
     */
    private static RequestOptions optionsActivity = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.default_activity)
            .error(R.drawable.default_activity);

    /**
     * Each getter returns the one shared instance built at class load, never a copy, so every load
     * for the same slot uses identical options.
     */
    public static RequestOptions getOptionsCoverH() {
        return optionsCoverH;
    }

    public static RequestOptions getOptionsCoverV() {
        return optionsCoverV;
    }

    public static RequestOptions getOptionsCover300_418() {
        return optionsCover300_418;
    }

    public static RequestOptions getOptionsComicDetailBanner() {
        return optionsComicDetailBanner;
    }

    public static RequestOptions getOptions1_1() {
        return options1_1;
    }

    public static RequestOptions getOptionsActivity() {
        return optionsActivity;
    }
}
