/*
 * Shows a comic's detail page as one RecyclerView list built from a ComicDetailsBean passed in
 * through the fragment arguments. newInstance stores the bean, onCreateFragment reads it back,
 * creates the praise and comment models and builds the list through createData, which flattens the
 * bean into typed rows for ComicDetailAdapter. Taps and child taps both go to setClick, which
 * branches on the row type to open other screens or send a praise. Long presses on comment rows
 * open a dialog whose reply and delete actions call CommentModel. Both models are created with the
 * fragment and released in onDestroy.
 */
package com.dallatec.comic.ui.details.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.CommentLongClickDialog;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.model.CommentModel;
import com.dallatec.comic.mvp.model.PraiseModel;
import com.dallatec.comic.ui.comment.CommentListActivity;
import com.dallatec.comic.ui.details.activity.ComicCommentActivity;
import com.dallatec.comic.ui.details.activity.MonthlyTicketListActivity;
import com.dallatec.comic.ui.details.adapter.ComicDetailAdapter;
import com.dallatec.comic.ui.details.bean.ComicBean;
import com.dallatec.comic.ui.details.bean.ComicCommentBean;
import com.dallatec.comic.ui.details.bean.ComicDetailItemBean;
import com.dallatec.comic.ui.details.bean.ComicDetailsBean;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.AnimatorUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ComicDetailFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Bundle key written by newInstance and read by onCreateFragment; both sides must use the same
     * key for the bean to round-trip.
     */
    private static final String ARGUMENTS_DATA = "COMIC_DETAIL_BEAN";

    /**
     * Both views are assigned by ComicDetailFragment_ViewBinding; the progress bar is bound but
     * not used in this class.
     */
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Stays null when no arguments were supplied, and createData then returns an empty list, so
     * the rows whose clicks read its id never exist in that case.
     */
    private ComicDetailsBean comicDetailsBean;
    private ComicDetailAdapter adapter;
    private PraiseModel praiseModel;
    private CommentModel commentModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_comic_detail;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // initRecyclerView below uses recyclerView, so this method relies on the views already
        // being bound when it runs.
        if (getArguments() != null) {
            comicDetailsBean = (ComicDetailsBean) getArguments().getSerializable(ARGUMENTS_DATA);
        }
        praiseModel = new PraiseModel();
        commentModel = new CommentModel();
        initRecyclerView();
    }

    /**
     * All three listeners point at this fragment, so every kind of click on a row ends up in this
     * class.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ComicDetailAdapter(getActivity(), createData());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    /**
     * Row order is description, monthly ticket, optional comment block (title, one row per
     * comment, a look-all row), optional recommendation block (title plus one list row), then the
     * footer. For example, 3 comments and 5 recommended comics give 1+1+1+3+1+1+1+1 = 10 rows.
     * Click handlers index adapter.getData() by position, so they depend on this layout.
     */
    private List<ComicDetailItemBean> createData() {
        List<ComicDetailItemBean> dataList = new ArrayList<>();

        if (comicDetailsBean == null) {
            return dataList;
        }

        // 基本信息
        ComicDetailItemBean baseInfo = new ComicDetailItemBean(ComicDetailItemBean.TOP_COMIC_DESC);
        baseInfo.setHotDegree(comicDetailsBean.getHotDegree());
        baseInfo.setScore(comicDetailsBean.getScore());
        baseInfo.setIntroduce(comicDetailsBean.getIntroduce());
        baseInfo.setRegular(comicDetailsBean.getRegular());
        baseInfo.setFinished(comicDetailsBean.isFinished());
        baseInfo.setChapterCount(comicDetailsBean.getChapterCount());
        // 作者
        ComicDetailsBean.AuthorBean authorBean = comicDetailsBean.getAuthor();
        // A placeholder string is shown when the bean has no author object.
        baseInfo.setAuthor(authorBean != null ? authorBean.getName() : "暂无作者信息");
        dataList.add(baseInfo);

        // 月票排行榜
        ComicDetailsBean.MonthlyTicketData monthlyTicketData = comicDetailsBean.getMonthlyTicketData();
        // The ticket row is always added, even without data, so the adapter has to render a row
        // whose monthly ticket data is unset.
        ComicDetailItemBean ticketBean = new ComicDetailItemBean(ComicDetailItemBean.MONTHLY_TICKET);
        if (monthlyTicketData != null && monthlyTicketData.getTops() != null) {
            ticketBean.setMonthlyTicketData(monthlyTicketData);
        }
        dataList.add(ticketBean);

        // 评论列表
        List<ComicCommentBean> comments = comicDetailsBean.getComments();
        // A null or empty comment list drops the whole block, including its title and the look-all
        // row.
        if (comments != null && comments.size() > 0) {
            ComicDetailItemBean commentBase = new ComicDetailItemBean(ComicDetailItemBean.TITLE);
            commentBase.setTitle("全部评论");
            commentBase.setTitleShowMore(false);
            dataList.add(commentBase);

            for (ComicCommentBean commentBean : comments) {
                ComicDetailItemBean itemBean = new ComicDetailItemBean(ComicDetailItemBean.COMMENT);
                itemBean.setComment(commentBean);
                dataList.add(itemBean);
            }
            // all comment
            ComicDetailItemBean allCommentBean = new ComicDetailItemBean(ComicDetailItemBean.LOOK_All_COMMENT);
            dataList.add(allCommentBean);
        }

        // 猜你喜欢
        List<ComicBean> lastChapterRecommendComic = comicDetailsBean.getLastChapterRecommendComic();
        if (lastChapterRecommendComic != null && lastChapterRecommendComic.size() > 0) {
            ComicDetailItemBean recommendBase = new ComicDetailItemBean(ComicDetailItemBean.TITLE);
            recommendBase.setTitle("喜欢这本漫画的人也喜欢");
            recommendBase.setTitleShowMore(false);
            dataList.add(recommendBase);

            // All recommended comics share a single COMIC_LIST row instead of one row each.
            ComicDetailItemBean itemBean = new ComicDetailItemBean(ComicDetailItemBean.COMIC_LIST);
            itemBean.setComics(lastChapterRecommendComic);
            dataList.add(itemBean);
        }

        // Added in every non-empty list, so such a list has at least three rows: description,
        // ticket and footer.
        ComicDetailItemBean extendLine = new ComicDetailItemBean(ComicDetailItemBean.FOOTER_MARGIN);
        dataList.add(extendLine);

        return dataList;
    }

    /**
     * The bean goes through putSerializable, so it must be serializable to survive being stored in
     * the arguments.
     */
    public static ComicDetailFragment newInstance(ComicDetailsBean bean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENTS_DATA, bean);
        ComicDetailFragment fragment = new ComicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        praiseModel.destroy();
        commentModel.destroy();
    }

    /**
     * Child taps and whole-row taps share setClick; it tells them apart by the clicked view's id.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        setClick(i, view);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        setClick(i, view);
    }

    /**
     * The row is read from this fragment's adapter field, not from the baseAdapter parameter. Rows
     * that are not comments are ignored, but the method still returns true, so long presses on
     * them are consumed too.
     */
    @Override
    public boolean onItemLongClick(final BaseQuickAdapter baseAdapter, View view, final int position) {
        ComicDetailItemBean itemBean = adapter.getData().get(position);

        if (itemBean.getItemType() == ComicDetailItemBean.COMMENT) {
            final ComicCommentBean comment = itemBean.getComment();
            final int commentId = comment.getId();
            final String content = comment.getContent();
            final UserBean user = comment.getUser();
            final String userName = user.getName();

            // The image count falls back to 0 when the comment has no image list.
            UiUtil.showCommentLongClickDialog(getActivity(), user.getId(), user.getName(), content,
                    comment.getImageUrls() == null ? 0 : comment.getImageUrls().size(),
                    comment.getId(), comment.getId(), false,
                    new CommentLongClickDialog.LongClickReplyOrDeleteListener() {
                        @Override
                        public void reply() {
                            // The reply prompt is formatted with the name of the comment's author.
                            UiUtil.showCommentDialog(getActivity(), getChildFragmentManager(), String.format("回复%s", userName),
                                    true, new NewCommentDialog.OnSendCommentListener() {
                                        @Override
                                        public void onSendComment(String content, String color, String picObjectKey) {
                                            // Only the text and color are sent with the reply;
                                            // picObjectKey from the dialog is not passed on.
                                            commentModel.sendReply(content, color, commentId, 0, new NetCallback<JSONObject>() {

                                                @Override
                                                public void onSuccess(BaseBean<JSONObject> bean) {
                                                    // The success string is shown when the response
                                                    // reports success; otherwise the server's message is
                                                    // shown.
                                                    ToastUtil.show(bean.isSuccess() ? ResUtil.getString(R.string.reply_succuss) : bean.getMsg());
                                                }

                                                @Override
                                                public void onFail(String msg) {
                                                    ToastUtil.show(msg);
                                                }

                                            });
                                        }

                                        @Override
                                        public void onDismiss() {

                                        }
                                    });
                        }

                        @Override
                        public void delete() {
                            // On a successful delete, the row at the position captured when the
                            // long press happened is removed from the adapter.
                            commentModel.deleteComment(commentId, new NetCallback<String>() {

                                @Override
                                public void onSuccess(BaseBean<String> response) {
                                    if (response.isSuccess()) {
                                        baseAdapter.remove(position);
                                    } else {
                                        ToastUtil.show(response.getMsg());
                                    }
                                }

                                @Override
                                public void onFail(String msg) {
                                    // Network failures show a fixed message and ignore msg.
                                    ToastUtil.show("删除评论失败~");
                                }
                            });
                        }
                    });
        }

        return true;
    }

    /**
     * i is the adapter position and view is either the row itself or the child view that was
     * tapped.
     */
    private void setClick(int i, View view) {
        ComicDetailItemBean itemBean = adapter.getData().get(i);
        switch (itemBean.getItemType()) {
            default:
                break;

            // 查看全部评论
            case ComicDetailItemBean.LOOK_All_COMMENT:
                FragmentActivity activity = getActivity();
                // The flag comes from the host activity's intent and is false when there is no
                // activity or the extra is missing.
                boolean isComicComment = activity != null ? activity.getIntent().getBooleanExtra("IS_COMIC_COMMENT", false) : false;
                ComicCommentActivity.start(getActivity(), comicDetailsBean.getId(), isComicComment);
                break;

            // 月票排行榜
            case ComicDetailItemBean.MONTHLY_TICKET:
                MonthlyTicketListActivity.start(context, comicDetailsBean.getId());
                break;

            // 评论
            case ComicDetailItemBean.COMMENT:
                ComicCommentBean comment = itemBean.getComment();
                // On comment rows, the avatar opens the author's profile, the praise area likes
                // the comment, and any other view opens the comment thread; the last two need a
                // logged-in user and open the login dialog otherwise.
                if (view.getId() == R.id.ivHeadIcon) {
                    PersonInfoActivity.start(context, comment.getUser().getId());
                } else if (view.getId() == R.id.llPraise) {
                    // The praise is applied locally before the request. An already-praised comment
                    // returns here, so a second tap does nothing. For example, a count of 4 is
                    // shown as 5 at once.
                    if (UserUtil.isLogin()) {
                        if (comment.isPraised()) {
                            return;
                        }
                        comment.setPraised(true);
                        // If the getter throws, the count stays 0 and 0 is written back to the
                        // comment.
                        int praiseCount = 0;
                        try {
                            praiseCount = comment.getPraiseCount() + 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        comment.setPraiseCount(praiseCount);
                        // Both views are looked up inside the tapped praise area, not in the whole
                        // row.
                        ImageView ivZan = view.findViewById(R.id.ivZan);
                        TextView tvPraise = view.findViewById(R.id.tvZanNum);

                        AnimatorUtils.zanAnimator(ivZan);
                        // A missing count view ends the handler here, before the praise request
                        // below is made, while the comment is already marked praised.
                        if (tvPraise == null) {
                            return;
                        }
                        tvPraise.setText(String.format("%s", praiseCount));
                        tvPraise.setTextColor(ResUtil.getColor(R.color.tab_color));

                        // No callback is passed, so the local count and praised flag are not
                        // revisited after the request.
                        praiseModel.praise(comment.getId()+"", PraiseModel.PRAISE_TYPE.COMMENT);

                    } else {
                        LoginDialogActivity.start(getActivity());
                    }

                } else {
                    if (UserUtil.isLogin()) {
                        CommentListActivity.start(getActivity(), comment.getId(), false);
                    } else {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                }

                break;
        }
    }
}
