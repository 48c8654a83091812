package com.dallatec.comic.util.glide;

/**
 * Each constant picks the placeholder and error drawable set used by
 * GlideImgUtils.getImageOptions.
 */
public enum EnumImageSizeConfig {
    /**
     * 漫画详情顶部大图
     */
    IMAGE_SIZE_COMIC_DETAIL_BANNER,
    /**
     * 漫画封面 横图
     */
    IMAGE_SIZE_COVER_H,
    /**
     * 漫画封面 竖图
     */
    IMAGE_SIZE_COVER_V,
    /**
     * 漫画封面 1:1
     */
    IMAGE_SIZE_1_1,
    /**
     * 活动图片
     */
    IMAGE_SIZE_ACTIVITY
}
