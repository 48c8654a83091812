package com.dallatec.comic.ui.home.city;

import android.view.View;

import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.ui.home.city.bean.SpecialBean;

/**
 * Actions a recommend list forwards to its host. Each method stands for one user action: view
 * more, open a comic or its reader, open an H5 page, swap a module's items by page, claim rewards,
 * or log in. In jumpSpecial, ivCircleHead is passed for an animation, so it should be a view that
 * is still on screen.
 */
public interface RecommendListener {

    /**
     * check more comic
     * @param id section id
     * @param name section name
     */
    void checkAllOneBtn(int id,String name);

    /**
     * check comic
     * @param comicBean comicBean
     */
    void checkComic(RecommendBean.RecommendItemsBean comicBean);

    /**
     * jump comic details
     * @param comicBean comicBean
     */
    void checkComicDetails(RecommendBean.RecommendItemsBean comicBean);
    /**
     * jump comic read
     * @param comicBean comicBean
     */
    void checkComicRead(RecommendBean.RecommendItemsBean comicBean);

    /**
     *check activity h5 page
     * @param title  title
     * @param url  url
     */
    void checkActivityH5(String title,String url);

    /**
     * change item content
     * @param albumId section id
     * @param pos1 adapter position of the upper row
     * @param pos2 adapter position of the lower row
     */
    void changItem(int albumId, int pos1, int pos2);

    /**
     * get exclusive award
     */
    void getExclusiveAward();

    /**
     * get new user receive
     */
    void getNewReceive();

    /**
     * check more
     * @param id section id
     * @param name section name
     */
    void checkAll(int id, String name);

    /**
     * check more nearest
     */
    void nearestCheckAll();

    /**
     * check more text
     * @param title  text title
     * @param url more link
     * @param specialItemBean special moudle self
     * @param ivCircleHead   for anim
     */
    void jumpSpecial(String url, int id, String title, SpecialBean.SpecialItemBean specialItemBean, View ivCircleHead);

    /**
     * intent login
     */
    void intentLogin();
}
