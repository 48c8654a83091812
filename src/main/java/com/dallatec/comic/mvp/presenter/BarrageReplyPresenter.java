/*
 * A presenter with no behaviour of its own beyond supplying its model: createModel delegates to a
 * protected, overridable factory that returns a BarrageReplyModel.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.contract.BarrageReplyContract;
import com.dallatec.comic.mvp.model.BarrageReplyModel;

public class BarrageReplyPresenter extends BarrageReplyContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return createBarrageReplyModel();
    }

    protected BarrageReplyContract.Model createBarrageReplyModel() {
        return new BarrageReplyModel();
    }
}
