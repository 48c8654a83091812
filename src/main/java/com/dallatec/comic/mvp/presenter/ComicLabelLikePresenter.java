/*
 * Loads the comic list for a label screen, reading the view's like flag and sort order for each
 * request. Any network or server failure replaces the content with a retry screen, and clicking it
 * calls getData again, which reads the view's current flag and sort again.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ComicLabelLikeContract;
import com.dallatec.comic.mvp.model.ComicLabelLikeModel;
import com.dallatec.comic.ui.details.bean.ComicBean;

import java.util.List;

public class ComicLabelLikePresenter extends ComicLabelLikeContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return createComicLabelLikeModel();
    }

    protected ComicLabelLikeContract.Model createComicLabelLikeModel() {
        return new ComicLabelLikeModel();
    }

    @Override
    public void getData() {
        view.showLoading();
        // Every call shows the full loading screen, including retries started from setFailUi.
        model.getData(view.isLike(), view.getSort(), new NetCallback<List<ComicBean>>() {
            @Override
            public void onFail(String msg) {
                setFailUi();
            }

            @Override
            public void onSuccess(BaseBean<List<ComicBean>> data) {
                view.hideLoading();
                if (data.isSuccess()) {
                    // The list may be null and is passed to the view unchanged.
                    List<ComicBean> resultList = data.getData();
                    view.getDataSuccess(resultList);
                } else {
                    setFailUi();
                }
            }
        });
    }

    /**
     * Shared by both failure paths; the click listener captures this presenter, so a retry repeats
     * the same request.
     */
    private void setFailUi() {
        view.showFail(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }
}
