package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.read.bean.ChapterBean;
import com.dallatec.comic.ui.read.bean.ChapterInfoBean;
import com.dallatec.comic.ui.read.bean.ComicFinalData;
import com.dallatec.comic.ui.read.bean.CommentChapterBean;
import com.dallatec.comic.ui.read.bean.DeleteReaderEndBean;
import com.dallatec.comic.ui.read.bean.ReaderBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Groups reading, chapter list, chapter comments, collecting and ticket purchase for the reader
 * screen.
 */
public interface IReaderContract {
    interface IReaderView extends IBaseView {

        void finishLoadAnim();

        void startLoadAnim();

        void loadComicSuccess(ReaderBean readerBean, List<ComicFinalData> netPics, int chapterId, int chapterPosition, boolean isProgressReader);

        void loadChapterSuccess(List<ChapterBean> arr, int jumpIndex);

        void sendReadingSuccess();

        void getChapterFail();

        /**
         * The only failure callback here that carries an error code. comicIpForbidden is a
         * separate outcome.
         */
        void loadComicFail(int errorCode);

        void loadChapterFail();

        void commentChapterSuccess(CommentChapterBean arr, int currentPosition);

        void deleteSuccess(DeleteReaderEndBean data, int currentPosition);

        void collectionSuccess(boolean isToast);

        void sendReplySuccess(long commentId);

        void buyTicketSuccess(TicketBackBean backBean);

        void getReadTicketDataSuccess(ReaderBean readerBean);

        void cancelAutoSuccess();

        void sendTicketSuccess(TicketBackBean ticketBackBean);

        void buyTicketFail();

        void clearPreLoad();

        void clearNextLoad();

        void comicIpForbidden();

        void loadingChapter();

        void loadingChapterFinish();

        void saveReadIndex();

        void comicReLoad();
    }

    abstract class IReaderPresenter extends BasePresenter<IReaderContract.IReaderView, IReaderContract.IReaderModel> {

        /**
         * Of these six arguments only comicId and sequence reach the model's loadComic. epId and
         * the progress and preload flags are handled in the presenter, and the model gets isRead
         * instead.
         */
        public abstract void loadComic(int comicId, int epId, int sequence, boolean isNeedProgress, boolean isSeverProgress, boolean isPreLoad);

        public abstract void loadChapter(int comicId);

        public abstract void sendReading(int comicId);

        /**
         * pageSize has no place in the model's commentChapter, so page size is applied on the
         * presenter side. currentCommentPage does go through.
         */
        public abstract void commentChapter(String newestSort, String moduleId, String moduleLegalId, int currentCommentPage, int pageSize, boolean isTime);

        public abstract void deleteComment(int id, int currentPosition);

        public abstract void collectionComic(int id);

        /**
         * tempCommentId goes to the model unchanged. sendReplySuccess reports a long comment id,
         * matching its type.
         */
        public abstract void sendReply(String id, String comment, int commentAnswerId, long tempCommentId);

        public abstract void buyTicket(String packageId);

        public abstract void getReadTicketData(int comicId, int id);

        public abstract void cancelAuto(int comicId);

        public abstract void sendTicket(boolean isRmb, String packageId, String reward);

        /**
         * Same four arguments as the model's loadBuyComic, in the same order.
         */
        public abstract void loadBuyComic(int comicId, int currentMax, boolean isRmb, boolean isBatch);

        /**
         * pageSize stops at the presenter. The model gets the episode ids, the comic and
         * allNeedTicket, which is a String, not a number.
         */
        public abstract void buySurplus(List<Integer> epIdList, int comicId, int pageSize, String allNeedTicket);

        /**
         * Has no model counterpart in this contract, so reversing makes no request.
         */
        public abstract void reverseChapterData(boolean isReversed);


    }

    abstract class IReaderModel extends BaseNetModel {
        public abstract void loadComic(int comicId, int sequence, boolean isRead, NetCallback<ReaderBean> netCallback);

        public abstract void loadChapter(int comicId, NetCallback<ChapterInfoBean> netCallback);

        public abstract void sendReading(int comicId, NetCallback<String> netCallback);

        public abstract void commentChapter(String newestSort, String moduleId, String moduleLegalId, int currentCommentPage, boolean isTime, NetCallback<CommentChapterBean> netCallback);

        public abstract void deleteComment(int id, NetCallback<DeleteReaderEndBean> netCallback);

        public abstract void collectionComic(int id, NetCallback<Boolean> netCallback);

        public abstract void sendReply(String id, String comment, int commentAnswerId, long tempCommentId, NetCallback<JSONObject> netCallback);

        public abstract void buyTicket(String packageId, NetCallback<TicketBackBean> netCallback);

        public abstract void cancelAuto(int comicId, NetCallback<String> netCallback);

        /**
         * isRmb, packageId and reward pass through in the presenter's order.
         */
        public abstract void sendTicket(boolean isRmb, String packageId, String reward, NetCallback<TicketBackBean> netCallback);

        public abstract void loadBuyComic(int comicId, int currentMax, boolean isRmb, boolean isBatch, NetCallback<ReaderBean> netCallback);

        public abstract void buySurplus(List<Integer> epIdList, int comicId, String allNeedTicket, NetCallback<ReaderBean> netCallback);

    }

}
