/*
 * Declares an empty View, Model and Presenter, so a screen can use the MVP base classes without
 * any contract methods.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;

public interface BarrageReplyContract {
    interface View extends IBaseView {
    }

    abstract class Model extends BaseNetModel {

    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
