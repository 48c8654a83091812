/*
 * Shows a comic's chapter catalog in a RecyclerView, under a header that gives the serial status
 * and an order toggle. onCreateFragment reads the serialized comic detail and the back-to-reader
 * flag from the arguments, builds the adapter from the catalog and then creates the praise model.
 * The reverseOrder flag is seeded from the host intent and flipped by the header toggle. Both
 * refresh and the toggle read it and reverse the list in place. Tapping a row either hands the
 * chapter id back to the reader and closes the screen, or starts the reader; tapping a row's child
 * view praises that chapter once.
 */
package com.dallatec.comic.ui.details.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.model.PraiseModel;
import com.dallatec.comic.ui.details.adapter.IndexAdapter;
import com.dallatec.comic.ui.details.bean.ComicDetailsBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.AnimatorUtils;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;

import java.util.Collections;
import java.util.List;

/**
 * <b>Package:</b> com.dallatec.comic.ui.details.fragment <br>
 * <b>ClassName:</b> IndexFragment <br>
 * <b>Description:</b> 目录 <br>
 */
public class IndexFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * True when the list is shown in descending order; refresh and the header toggle read it to
     * decide whether to reverse the list.
     */
    private boolean reverseOrder;
    private IndexAdapter indexAdapter;
    private LinearLayoutManager layoutManager;
    private View headView;
    private ComicDetailsBean comicDetail;
    private PraiseModel praiseModel;
    /**
     * Set from the "read_back" argument; chooses between returning the picked chapter to the
     * reader and opening a new reader.
     */
    private boolean backRead = false;


    private void initAdapter(List<ComicDetailsBean.CatalogsBean> catalogs) {
        // Only a non-empty "comicOrder" extra overrides the flag: "DESC" means reversed and any
        // other value means forward. This must run before initHeadView and refresh, which both
        // read the flag.
        if (getActivity() != null && !TextUtils.isEmpty(getActivity().getIntent().getStringExtra("comicOrder"))) {
            reverseOrder = TextUtils.equals(getActivity().getIntent().getStringExtra("comicOrder"), "DESC");
        }
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the catalog list, and refresh below passes the same list again,
        // reversing it first when the order is descending.
        indexAdapter = new IndexAdapter(catalogs);
        recyclerView.setAdapter(indexAdapter);
        // 头布局
        headView = LayoutInflater.from(context).inflate(R.layout.head_comic_index, null);
        // The header must be attached before initHeadView looks up its child views.
        indexAdapter.addHeaderView(headView);
        // 初始化头布局
        initHeadView();
        refresh(catalogs);

        indexAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 未登录 弹框登录
            if (!UserUtil.isLogin()) {
                LoginDialogActivity.start(getActivity());
                return;
            }
            ComicDetailsBean.CatalogsBean catalogsBean = indexAdapter.getData().get(position);
            // A row that is already praised ignores further taps, so each loaded chapter is
            // praised at most once.
            if (catalogsBean.isPraised()) {
                return;
            }
            catalogsBean.setPraised(true);
            String praiseCount;
            try {
                // Example: "12" becomes "13"; a null or non-numeric count such as "abc" throws,
                // and the shown count falls back to "0".
                praiseCount = String.valueOf(Integer.parseInt(catalogsBean.getPraiseCount()) + 1);
            } catch (Exception e) {
                e.printStackTrace();
                praiseCount = "0";
            }
            // The bean is updated as well as the views, so the row keeps its new count when it is
            // rebound. The null checks below cover a clicked view that lacks these children.
            catalogsBean.setPraiseCount(praiseCount);
            ImageView ivPraise = view.findViewById(R.id.iv_praise);
            TextView tvPraiseCount = view.findViewById(R.id.tv_praiseCount);
            if (ivPraise != null) {
                AnimatorUtils.zanAnimator(ivPraise);
            }
            if (tvPraiseCount != null) {
                tvPraiseCount.setText(praiseCount);
                tvPraiseCount.setTextColor(ResUtil.getColor(R.color.tab_color));
            }
            // The local count, colour and animation change before this request is made.
            praiseModel.praise(catalogsBean.getId() + "", PraiseModel.PRAISE_TYPE.CHAPTER);
        });
        indexAdapter.setOnItemClickListener((adapter, view, position) -> {
            ComicDetailsBean.CatalogsBean data = indexAdapter.getData().get(position);
            // When opened from the reader, the chosen chapter id is posted as an event and this
            // screen is closed instead of starting a new reader.
            if (backRead) {
                //回目录后跳转 键阅读的用户
                //发送点击选择的目录id
                if (getActivity() != null) {
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.BACK_TO_READER_REFRESH, data.getId()));
                    getActivity().finish();
                }
            } else {
                //详情页过来的用户
                boolean isComicCommentScroll = getActivity() != null && getActivity().getIntent().getBooleanExtra("IS_COMIC_COMMENT", false);
                // IS_COMIC_COMMENT is read from the host intent, defaults to false, and is passed
                // straight through.
                ReaderActivity.startPreviously(context, comicDetail.getId(), data.getId(), 0, isComicCommentScroll);
            }
        });
    }

    private void initHeadView() {
        TextView tvAllChapter = headView.findViewById(R.id.tv_all_chapter);
        LinearLayout llSort = headView.findViewById(R.id.ll_sort);
        TextView tvSort = headView.findViewById(R.id.tv_sort);
        // The label shows positive_sequence while reversed and reverse_order otherwise.
        tvSort.setText(ResUtil.getString(reverseOrder ? R.string.positive_sequence : R.string.reverse_order));
        boolean finished = comicDetail.isFinished();
        String regular = comicDetail.getRegular();
        // A finished comic shows 已完结. Otherwise it shows 连载中, and a non-empty regular value is
        // appended in brackets: regular "X" gives "连载中 (X)".
        tvAllChapter.setText(
                finished ? "已完结"
                        : TextUtils.isEmpty(regular) ? "连载中" : String.format("连载中 (%s)", regular));
        llSort.setOnClickListener(view -> {
            reverseOrder = !reverseOrder;
            tvSort.setText(ResUtil.getString(reverseOrder ? R.string.positive_sequence : R.string.reverse_order));
            // Reversing the adapter's own list and notifying redraws the rows without reloading
            // them; the header stays first because only the data is reversed.
            Collections.reverse(indexAdapter.getData());
            indexAdapter.notifyDataSetChanged();
        });
    }

    public static IndexFragment newInstance(ComicDetailsBean comicDetail, boolean back) {
        IndexFragment indexFragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putBoolean("read_back", back);
        args.putSerializable("comicDetail", comicDetail);
        indexFragment.setArguments(args);
        return indexFragment;
    }

    public void stopRvScroll() {
        recyclerView.stopScroll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_index;
    }

    /**
     * 定位到当前阅读的某一行
     */
    public void locationCurrent() {
        // Does nothing until initAdapter has created the adapter.
        if (indexAdapter != null) {
            stopRvScroll();
            List<ComicDetailsBean.CatalogsBean> data = indexAdapter.getData();
            int current = 0;
            // Finds the first chapter with readStatus 1, or stays at 0 if none has it.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getReadStatus() == 1) {
                    current = i;
                    break;
                }
            }
            // Rows 0 to 2 are left as they are. Example: current 10 scrolls to position 10 plus
            // the header count, with an offset of twice dp2px(86) from the top.
            if (current < 3) return;
            if (current > 0) {
                layoutManager.scrollToPositionWithOffset(current + indexAdapter.getHeaderLayoutCount(), ScreenUtils.dp2px(57 + 29) * 2);
            }
        }
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without a comic detail, no adapter is built and the other public methods that check
            // indexAdapter do nothing.
            comicDetail = (ComicDetailsBean) arguments.getSerializable("comicDetail");
            backRead = arguments.getBoolean("read_back");
            if (comicDetail != null) {
                initAdapter(comicDetail.getCatalogs());
            }
        }
        // Created after initAdapter; only the click listeners use it, and they run later.
        praiseModel = new PraiseModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the praise model along with the fragment.
        praiseModel.destroy();
    }

    public void refresh(List<ComicDetailsBean.CatalogsBean> catalogs) {
        if (indexAdapter != null) {
            if (reverseOrder) {
                // Reverses the caller's list in place before handing it to the adapter.
                Collections.reverse(catalogs);
            }
            indexAdapter.setNewData(catalogs);
        }
    }

    public void toTop(boolean toTop) {
        if (indexAdapter != null) {
            // Position 0 is the header. With the single header added in initAdapter, position
            // equal to the data size is the last chapter row.
            recyclerView.scrollToPosition(toTop ? 0 : indexAdapter.getData().size());
        }
    }
}
