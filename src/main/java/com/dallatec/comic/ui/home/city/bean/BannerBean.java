package com.dallatec.comic.ui.home.city.bean;

/**
 * BannerAdapter binds nothing from it.
 */
public class BannerBean {
}
