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
     * @param type more type
     */
    void checkAllOneBtn(int scrollTab,String type);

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
     * @param html  url
     * @param actTitle  title
     */
    void checkActivityH5(String html,String actTitle);

    /**
     * change item content
     * @param specialBeanId index
     * @param page page number
     * @param pageSize number per page
     */
    void changItem(int specialBeanId, int page, int pageSize);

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
     * @param scrollTab scrollTab
     * @param type index
     */
    void checkAll(int scrollTab, String type);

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
    void jumpSpecial(String title, int position, String url, SpecialBean.SpecialItemBean specialItemBean, View ivCircleHead);

    /**
     * intent login
     */
    void intentLogin();
}
