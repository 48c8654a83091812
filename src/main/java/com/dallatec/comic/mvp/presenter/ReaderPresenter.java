/*
 * Drives the comic reader screen: it asks the reader model for chapter pages, purchases, the
 * catalog, votes, favorites and comments, and turns each network reply into calls on the view.
 * Chapter loads run from loadComic or a purchase call, through the model callback, into
 * buildComicData or buildBuyComicData. Those methods flatten one chapter into ComicFinalData items
 * and pass them to view.loadComicSuccess. mLoadChapters holds the chapter ids already requested
 * and is shared by every loading path; a first load or a purchase resets it, and a failed request
 * removes its id. The catalog list and its direction flag persist between loadChapter and
 * reverseChapterData.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.NetCode;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IReaderContract.IReaderModel;
import com.dallatec.comic.mvp.contract.IReaderContract.IReaderPresenter;
import com.dallatec.comic.mvp.model.ReaderModel;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.read.adapter.ReaderAdapter;
import com.dallatec.comic.ui.read.bean.ChapterBean;
import com.dallatec.comic.ui.read.bean.ChapterInfoBean;
import com.dallatec.comic.ui.read.bean.ComicFinalData;
import com.dallatec.comic.ui.read.bean.CommentChapterBean;
import com.dallatec.comic.ui.read.bean.DeleteReaderEndBean;
import com.dallatec.comic.ui.read.bean.NewImageBean;
import com.dallatec.comic.ui.read.bean.ReaderBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ReaderPresenter extends IReaderPresenter {


    /**
     * Load-type codes passed through loadComic to the view. FIRST_LOAD resets the
     * requested-chapter set. LOAD_PRE and LOAD_NEXT skip that reset, make the view save its read
     * index, and pick which preload the view clears on a preload error.
     */
    public static final int FIRST_LOAD = 0;
    public static final int LOAD_PRE = 1;
    public static final int LOAD_NEXT = 2;


    /**
     * Catalog from the last successful loadChapter, kept so reverseChapterData can flip it in
     * place without another request; null until then.
     */
    private List<ChapterBean> chapterList;
    /**
     * Total chapter count from the same reply, sent back with the list each time its direction
     * changes.
     */
    private int chapterCount;

    /**
     * Current catalog direction. True keeps the server order and false means the list has been
     * reversed; loadChapter reverses a freshly fetched list while this is false, so the chosen
     * direction survives a reload.
     */
    private boolean isRight = true;

    /**
     * Chapter ids, stored as strings, that have been requested and not freed by a failure;
     * loadComic returns early for any id already here.
     */
    private List<String> mLoadChapters = new ArrayList<>();

    /**
     * Builds the purchase page as a single item of type 2. If the response has no chapter,
     * nowChapterId keeps its default value. The view is always called with isReadLocation set to
     * false.
     */
    private void buildBuyComicData(final ReaderBean data, final int loadType) {
        final List<ComicFinalData> datas = new ArrayList<>();
        ComicFinalData dataTemp = new ComicFinalData();
        dataTemp.setItemType(ReaderAdapter.BUY);
        dataTemp.setAutoBuy(data.isAutoBuy());
        dataTemp.setBalance(data.getBalance());
        dataTemp.setProducts(data.getProducts());
        dataTemp.setTicketCount(data.getTicketCount());
        dataTemp.setFirstTopUp(data.isFirstTopUp());
        dataTemp.setTourist(data.isTourist());
        dataTemp.setBuyChapters(data.getBuyChapters());
        // Comic fields are copied only when the reply carries a comic; otherwise the item keeps
        // ComicFinalData's defaults.
        if (data.getComic() != null) {
            dataTemp.setComicId(data.getComic().getId());
            dataTemp.setComicName(data.getComic().getName());
            dataTemp.setFinished(data.getComic().isFinished());
            dataTemp.setComicType(data.getComic().getType());
            dataTemp.setCollection(data.getComic().isCollected());
        }
        if(null != data.getChapter()) {
            dataTemp.setChapterBuyBean(data.getChapter());
            dataTemp.setNowChapterId(data.getChapter().getId());
            dataTemp.setSerialNumber(data.getChapter().getSerialNumber());
        }
        datas.add(dataTemp);
        view.loadComicSuccess(data, datas, loadType, dataTemp.getNowChapterId(), false);
    }

    @Override
    protected BaseModel createModel() {
        return createReaderModel();
    }

    /**
     * Factory hook split from createModel so a subclass can supply another IReaderModel, which
     * becomes the presenter's model.
     */
    protected IReaderModel createReaderModel() {
        return new ReaderModel();
    }

    /**
     * Requests one chapter and routes the reply to the matching builder or view call. The order of
     * steps matters: the view's loading state is hidden first, a first load clears the requested
     * set, and a duplicate id returns before anything else. For a non-first load the view saves
     * its read index before the request. The id is recorded before the request goes out, so a
     * second call for the same chapter while this one is in flight is ignored.
     */
    @Override
    public void loadComic(int comicId, int chapterId, int loadType, boolean showAnim, boolean isReadLocation, boolean isPreLoad) {
        if(view == null) return;
        view.hideLoading();
        if(loadType == FIRST_LOAD) {
            mLoadChapters.clear();
        }
        // Example: a FIRST_LOAD for chapter 12 clears the set and adds "12"; a following LOAD_NEXT
        // for 12 returns here without a request.
        if(mLoadChapters.contains("" + chapterId)) {
            return;
        }
        if(loadType != FIRST_LOAD) {
            view.saveReadIndex();
        }
        mLoadChapters.add("" + chapterId);
        if(showAnim) {
            view.startLoadAnim();
        }
        model.loadComic(comicId, chapterId, isPreLoad, new NetCallback<ReaderBean>() {

            @Override
            public void onSuccess(BaseBean<ReaderBean> data) {

                // The view may have been detached while the request was running.
                if(view == null) {
                    return;
                }
                if(showAnim)
                {
                    view.finishLoadAnim();
                }
                if (data.isSuccess()) {
                    buildComicData(data.getData(), loadType, isReadLocation);
                } else {
                    // A buy-required or low-balance reply still carries a ReaderBean, which
                    // becomes a single purchase page instead of images.
                    if(NetCode.CHAPTER_NEED_TO_BUY == data.getCode()
                            || NetCode.ACCOUNTS_BALANCE_NOT_ENOUGH == data.getCode()) {
                        buildBuyComicData(data.getData(), loadType);
                    } else if(NetCode.PRE_LOAD_COMIC_ERROR == data.getCode()) {
                        if(loadType == LOAD_PRE) {
                            view.clearPreLoad();
                        }
                        else if(loadType == LOAD_NEXT) {
                            view.clearNextLoad();
                        }
                        mLoadChapters.remove("" + chapterId);
                    }
                    else if(data.getCode() == 30003){
                        view.comicIpForbidden();
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                // Removed before the view check so the id is freed even after the view is gone.
                mLoadChapters.remove("" + chapterId);
                if(view == null) {
                    return;
                }
                view.showFail(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry goes through the view's comicReLoad, not a direct call to
                        // loadComic here.
                        view.comicReLoad();
                    }
                });
                view.loadComicFail(loadType);
            }
        });
    }

    /**
     * Turns one chapter reply into one NORMAL item per image followed by one COMMENT item, then
     * passes them to the view with the chapter id. A null or empty image list produces no items
     * and no view call. Example: with 3 images and location 1, items 0..2 get chapterNum 0..2.
     * Only item 1 is marked as the location, item 2 is marked chapter-last, all three get
     * progressCount 2, and the comment item gets chapterNum 3.
     */
    public void buildComicData(ReaderBean data, int loadType, boolean isReadLocation) {
        if(data == null) return;
        List<NewImageBean> datas = data.getImages();
        List<Integer> barrageCounts = data.getBarrageCounts();
        int dataLocation = data.getLocation();
        if (datas != null && datas.size() > 0) {
            ComicFinalData dataTemp;
            ArrayList<ComicFinalData> listDatas = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                dataTemp = new ComicFinalData();
                // Location is an image index; a value outside 0..size-1 marks no item.
                if(dataLocation == i)
                {
                    dataTemp.setLocation(true);
                } else {
                    dataTemp.setLocation(false);
                }
                dataTemp.setChapterNum(i);
                if (data.getComic() != null) {
                    dataTemp.setComicId(data.getComic().getId());
                    dataTemp.setComicName(data.getComic().getName());
                    dataTemp.setFinished(data.getComic().isFinished());
                    dataTemp.setComicType(data.getComic().getType());
                    dataTemp.setCollection(data.getComic().isCollected());
                }
                dataTemp.setImagesBean(datas.get(i));
                if (data.getNextChapter() != null) {
                    dataTemp.setNextChapterId(data.getNextChapter().getId());
                    dataTemp.setNextChapterName(data.getNextChapter().getName());
                }
                if (data.getPreChapter() != null) {
                    dataTemp.setPreChapterId(data.getPreChapter().getId());
                    dataTemp.setPreChapterName(data.getPreChapter().getName());
                }
                dataTemp.setSerialNumber(data.getSerialNumber());
                dataTemp.setNowChapterName(data.getName());
                dataTemp.setComicCommentCount(data.getComicCommentCount());
                dataTemp.setNowChapterId(data.getId());
                dataTemp.setItemType(ReaderAdapter.NORMAL);
                if (i == (datas.size() - 1)) {
                    dataTemp.setChapterLast(true);
                } else {
                    dataTemp.setChapterLast(false);
                }
                // If barrageCounts is null or shorter than the image list, the exception is caught
                // and printed. That image keeps its default barrage number and the loop continues.
                try {
                    dataTemp.setBarrageNumber(barrageCounts.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // progressCount is the index of the last image, so it is size minus one.
                dataTemp.setProgressCount(datas.size() - 1);
                listDatas.add(dataTemp);
            }

            // The trailing comment item carries the chapter-end data: praise, comments,
            // recommendations and the monthly ticket ranking. It also carries the same chapter and
            // comic fields as the image items.
            dataTemp = new ComicFinalData();
            dataTemp.setItemType(ReaderAdapter.COMMENT);
            // Its chapterNum equals the image count, which places it right after the last image.
            dataTemp.setChapterNum(listDatas.size());
            dataTemp.setPraised(data.isPraised());
            dataTemp.setPraiseCount(data.getPraiseCount());
            dataTemp.setPraisedUsers(data.getPraisedUsers());
            dataTemp.setComments(data.getComments());
            dataTemp.setReadCommends(data.getLastChapterRecommendComic());
            dataTemp.setComicCommentCount(data.getComicCommentCount());
            dataTemp.setCommentCount(data.getCommentCount());
            if (data.getNextChapter() != null) {
                dataTemp.setNextChapterId(data.getNextChapter().getId());
                dataTemp.setNextChapterName(data.getNextChapter().getName());
            }
            if (data.getPreChapter() != null) {
                dataTemp.setPreChapterId(data.getPreChapter().getId());
                dataTemp.setPreChapterName(data.getPreChapter().getName());
            }
            if (data.getComic() != null) {
                dataTemp.setComicId(data.getComic().getId());
                dataTemp.setComicName(data.getComic().getName());
                dataTemp.setFinished(data.getComic().isFinished());
                dataTemp.setComicType(data.getComic().getType());
                dataTemp.setCollection(data.getComic().isCollected());
            }
            if (data.getMonthlyTicketTops() != null) {
                dataTemp.setMonthlyTicketTops(data.getMonthlyTicketTops());
            }
            dataTemp.setSerialNumber(data.getSerialNumber());
            dataTemp.setNowChapterName(data.getName());
            dataTemp.setNowChapterId(data.getId());
            dataTemp.setProgressCount(datas.size() - 1);
            listDatas.add(dataTemp);

            view.loadComicSuccess(data, listDatas, loadType, data.getId(), isReadLocation);
        }

    }

    /**
     * Buys or unlocks a chapter and shows it as a fresh first load. The requested set is reset to
     * just this chapter, and on success the returned chapter is built with FIRST_LOAD and
     * isReadLocation false. A non-success reply only frees the id; a network failure also stops
     * the animation and shows the error text.
     */
    @Override
    public void loadBuyComic(int comicId, int chapterId, boolean isAutoBuy, boolean isUseTicket) {
        if(this.view == null) {
            return;
        }
        mLoadChapters.clear();
        mLoadChapters.add("" + chapterId);
        view.startLoadAnim();
        model.loadBuyComic(comicId, chapterId, isAutoBuy, isUseTicket, new NetCallback<ReaderBean>() {

            @Override
            public void onSuccess(BaseBean<ReaderBean> data) {

                if(view == null) {
                    return;
                }
                view.finishLoadAnim();
                if (data.isSuccess()) {
                    buildComicData(data.getData(), FIRST_LOAD, false);
                } else {
                    mLoadChapters.remove("" + chapterId);
                }
            }

            @Override
            public void onFail(String msg) {
                mLoadChapters.remove("" + chapterId);
                if(view == null) {
                    return;
                }
                view.finishLoadAnim();
                ToastUtil.showError(msg);
            }
        });
    }

    /**
     * Buys the listed chapters, then shows chapterId the same way loadBuyComic does, resetting the
     * requested set to that one id. chapterId is used only for that set; the model receives
     * chapterIds, comicId and buyType.
     */
    @Override
    public void buySurplus(List<Integer> chapterIds, int comicId, int chapterId, String buyType) {

        mLoadChapters.clear();
        mLoadChapters.add("" + chapterId);

        view.startLoadAnim();
        model.buySurplus(chapterIds, comicId, buyType, new NetCallback<ReaderBean>() {
            @Override
            public void onSuccess(BaseBean<ReaderBean> data) {

                view.finishLoadAnim();
                if (data.isSuccess()) {
                    buildComicData(data.getData(), FIRST_LOAD, false);
                } else {
                    mLoadChapters.remove("" + chapterId);
                }

            }

            @Override
            public void onFail(String msg) {
                mLoadChapters.remove("" + chapterId);
                if(view == null) {
                    return;
                }
                view.finishLoadAnim();
                ToastUtil.showError(msg);
            }
        });
    }

    /**
     * Buys a ticket package. Success hides loading and passes the result to the view; a rejected
     * reply toasts the server message and reports failure; a network failure hides loading and
     * reports failure.
     */
    @Override
    public void buyTicket(String packageId) {

        model.buyTicket(packageId, new NetCallback<TicketBackBean>() {
            @Override
            public void onSuccess(BaseBean<TicketBackBean> data) {

                if (data.isSuccess()) {
                    view.hideLoading();
                    view.buyTicketSuccess(data.getData());
                } else {
                    ToastUtil.show(data.getMsg());
                    view.buyTicketFail();
                }

            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
                view.buyTicketFail();
            }
        });
    }

    /**
     * Casts a vote for a comic or another object by id. Only a success reply reaches the view, a
     * network failure just hides loading, and a rejected reply changes nothing.
     */
    @Override
    public void sendTicket(boolean isComic, String objectId, String voteType) {

        model.sendTicket(isComic, objectId, voteType, new NetCallback<TicketBackBean>() {
            @Override
            public void onSuccess(BaseBean<TicketBackBean> data) {

                if (data.isSuccess()) {
                    view.hideLoading();
                    view.sendTicketSuccess(data.getData());
                }

            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });

    }

    /**
     * Reports that comicId is being read; the view is told only of success.
     */
    @Override
    public void sendReading(int comicId) {

        model.sendReading(comicId, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> data) {

                if (data.isSuccess()) {
                    view.sendReadingSuccess();
                }

            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });

    }

    /**
     * Fetches the catalog and tells the view loading finished before it looks at the data. It then
     * stores the list and count, reversing the list first while isRight is false so it matches the
     * direction last picked. A reply without data is reported as a failure.
     */
    @Override
    public void loadChapter(int comicId) {
        view.loadingChapter();

        model.loadChapter(comicId, new NetCallback<ChapterInfoBean>() {
            @Override
            public void onSuccess(BaseBean<ChapterInfoBean> data) {
                //完成加载漫画目录
                view.loadingChapterFinish();
                if (data.getData() != null) {
                    chapterList = data.getData().getCatalogs();
                    if (!isRight && chapterList != null) {
                        Collections.reverse(chapterList);
                    }
                    chapterCount = data.getData().getChapterCount();
                    view.loadChapterSuccess(chapterList, chapterCount);
                } else {
                    view.getChapterFail();
                }
            }

            @Override
            public void onFail(String msg) {
                view.getChapterFail();
                //加載漫画目录失败
                view.loadingChapterFinish();
            }
        });

    }

    /**
     * Switches the catalog direction. A call with the current direction does nothing; otherwise
     * the list stored by loadChapter is reversed in place and sent to the view again.
     */
    @Override
    public void reverseChapterData(boolean isRight) {
        if(this.isRight == isRight ) {
            return;
        }
        this.isRight = isRight;
        Collections.reverse(chapterList);
        if (null != view) {
            view.loadChapterSuccess(chapterList, chapterCount);
        }

    }

    /**
     * Asks the model to cancel the auto option for comicId. The wait dialog is hidden on every
     * server reply, and the result is shown as a toast before the view hears of success.
     */
    @Override
    public void cancelAuto(int comicId) {

        view.showWaitLoading();

        model.cancelAuto(comicId, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> data) {

                view.hideLoading();
                if (data.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.un_collection_success));
                    view.cancelAutoSuccess();
                } else {
                    ToastUtil.show(ResUtil.getString(R.string.un_collection_fail));
                }

            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();

            }
        });
    }

    /**
     * Sends a collect request. On success, the returned Boolean goes to the view and picks between
     * the collected and uncollected toasts, and an event tells listeners to refresh collections.
     */
    @Override
    public void collectionComic(int comicId) {

        view.showWaitLoading();

        model.collectionComic(comicId, new NetCallback<Boolean>() {
            @Override
            public void onSuccess(BaseBean<Boolean> data) {
                view.hideLoading();
                if (data.isSuccess()) {
                    view.collectionSuccess(data.getData());
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                    ToastUtil.show(ResUtil.getString(data.getData() ? R.string.collection_success : R.string.un_collection_success));
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }


    /**
     * Reuses the chapter request with preload on, only to pass the chapter data to
     * getReadTicketDataSuccess. It does not touch mLoadChapters or the loading state, and failures
     * are ignored.
     */
    @Override
    public void getReadTicketData(int comicId, int chapterId) {
        model.loadComic(comicId, chapterId, true, new NetCallback<ReaderBean>(false) {
            @Override
            public void onSuccess(BaseBean<ReaderBean> data) {
                if (data == null)
                    return;
                if (data.isSuccess()) {
                    if (null != view) view.getReadTicketDataSuccess(data.getData());
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Posts a reply. Loading is hidden on every outcome; only success shows a toast and passes
     * replyId back to the view.
     */
    @Override
    public void sendReply(String content, String textColor, int commentId, long replyId) {
        view.showWaitLoading();
        model.sendReply(content, textColor, commentId, replyId, new NetCallback<JSONObject>() {
            @Override
            public void onSuccess(BaseBean<JSONObject> data) {
                if (data.isSuccess()) {
                    view.hideLoading();
                    ToastUtil.show(ResUtil.getString(R.string.reply_succuss));
                    view.sendReplySuccess(replyId);
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showError(msg);
                view.hideLoading();

            }
        });
    }

    /**
     * Posts a chapter or comic comment. itemIndex is not sent; it is only handed back with the new
     * comment so the view can update that item. A rejected reply toasts the server message.
     */
    @Override
    public void commentChapter(String content, String imageKeys, String textColor, int chapterId, int itemIndex, boolean isComicComment) {
        view.showWaitLoading();
        model.commentChapter(content, imageKeys, textColor, chapterId, isComicComment, new NetCallback<CommentChapterBean>() {

            @Override
            public void onSuccess(BaseBean<CommentChapterBean> data) {
                view.hideLoading();
                String msg;
                if (data.isSuccess()) {
                    msg = ResUtil.getString(R.string.comment_succuss);
                    view.commentChapterSuccess(data.getData(), itemIndex);
                } else {
                    msg = data.getMsg();
                }
                ToastUtil.show(msg);
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }

    /**
     * Deletes a comment. pageNum is not sent; it is only returned with the result on success so
     * the view can refresh that page.
     */
    @Override
    public void deleteComment(int commentId, int pageNum) {
        view.showWaitLoading();
        model.deleteComment(commentId, new NetCallback<DeleteReaderEndBean>() {
            @Override
            public void onSuccess(BaseBean<DeleteReaderEndBean> data) {
                if (data.isSuccess()) {
                    view.hideLoading();
                    ToastUtil.show(ResUtil.getString(R.string.delete_success));
                    view.deleteSuccess(data.getData(), pageNum);
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showError(msg);
                view.hideLoading();
            }
        });
    }
}
