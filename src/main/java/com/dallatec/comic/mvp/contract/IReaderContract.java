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

        void loadComicSuccess(ReaderBean readerBean, List<ComicFinalData> netPics, int loadType, int chapterId, boolean isReadLocation);

        void loadChapterSuccess(List<ChapterBean> arr, int chapterCount);

        void sendReadingSuccess();

        void getChapterFail();

        /**
         * The only failure callback here that carries the load type. comicIpForbidden is a
         * separate outcome.
         */
        void loadComicFail(int loadType);

        void loadChapterFail();

        void commentChapterSuccess(CommentChapterBean arr, int currentPosition);

        void deleteSuccess(DeleteReaderEndBean data, int currentPosition);

        void collectionSuccess(boolean isCollected);

        void sendReplySuccess(long replyId);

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
         * Of these six arguments only comicId, chapterId and isPreLoad reach the model's loadComic.
         * loadType, showAnim and isReadLocation are handled in the presenter.
         */
        public abstract void loadComic(int comicId, int chapterId, int loadType, boolean showAnim, boolean isReadLocation, boolean isPreLoad);

        public abstract void loadChapter(int comicId);

        public abstract void sendReading(int comicId);

        /**
         * itemIndex has no place in the model's commentChapter; it only comes back through
         * commentChapterSuccess. chapterId does go through.
         */
        public abstract void commentChapter(String content, String imageKeys, String textColor, int chapterId, int itemIndex, boolean isComicComment);

        public abstract void deleteComment(int id, int currentPosition);

        public abstract void collectionComic(int id);

        /**
         * replyId goes to the model unchanged. sendReplySuccess reports it back as a long,
         * matching its type.
         */
        public abstract void sendReply(String content, String textColor, int commentId, long replyId);

        public abstract void buyTicket(String packageId);

        public abstract void getReadTicketData(int comicId, int id);

        public abstract void cancelAuto(int comicId);

        public abstract void sendTicket(boolean isComic, String objectId, String voteType);

        /**
         * Same four arguments as the model's loadBuyComic, in the same order.
         */
        public abstract void loadBuyComic(int comicId, int chapterId, boolean isAutoBuy, boolean isUseTicket);

        /**
         * chapterId stops at the presenter. The model gets the chapter ids, the comic and buyType,
         * which is the String AUTO or SINGLE.
         */
        public abstract void buySurplus(List<Integer> chapterIds, int comicId, int chapterId, String buyType);

        /**
         * Has no model counterpart in this contract, so reversing makes no request.
         */
        public abstract void reverseChapterData(boolean isRight);


    }

    abstract class IReaderModel extends BaseNetModel {
        public abstract void loadComic(int comicId, int chapterId, boolean isPreLoad, NetCallback<ReaderBean> netCallback);

        public abstract void loadChapter(int comicId, NetCallback<ChapterInfoBean> netCallback);

        public abstract void sendReading(int comicId, NetCallback<String> netCallback);

        public abstract void commentChapter(String content, String imageKeys, String textColor, int chapterId, boolean isComicComment, NetCallback<CommentChapterBean> netCallback);

        public abstract void deleteComment(int id, NetCallback<DeleteReaderEndBean> netCallback);

        public abstract void collectionComic(int id, NetCallback<Boolean> netCallback);

        public abstract void sendReply(String content, String textColor, int commentId, long replyId, NetCallback<JSONObject> netCallback);

        public abstract void buyTicket(String packageId, NetCallback<TicketBackBean> netCallback);

        public abstract void cancelAuto(int comicId, NetCallback<String> netCallback);

        /**
         * isComic, objectId and voteType pass through in the presenter's order.
         */
        public abstract void sendTicket(boolean isComic, String objectId, String voteType, NetCallback<TicketBackBean> netCallback);

        public abstract void loadBuyComic(int comicId, int chapterId, boolean isAutoBuy, boolean isUseTicket, NetCallback<ReaderBean> netCallback);

        public abstract void buySurplus(List<Integer> chapterIds, int comicId, String buyType, NetCallback<ReaderBean> netCallback);

    }

}
