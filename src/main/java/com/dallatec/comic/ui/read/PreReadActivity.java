/*
 * Shows a comic preview as a bottom sheet: a header with name, preview chapter, author,
 * introduction and sort labels, then the preview chapter's images in a list, then a footer with
 * collect and next buttons. onCreateActivity reads the ComicStore from the intent and sets up the
 * sheet, then initAdapter inflates and binds the header and footer, and initData fills them. The
 * collected state is kept as a Boolean tag on both collect buttons and is updated by presenter
 * callbacks and event-bus events; a click reads that tag to choose between collecting and
 * uncollecting. Hiding the sheet or clicking the root layout closes the screen with no exit
 * animation.
 */
package com.dallatec.comic.ui.read;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.commonbean.SortsBean;
import com.dallatec.comic.mvp.contract.IPreReadContract;
import com.dallatec.comic.mvp.presenter.PreReadPresenter;
import com.dallatec.comic.service.LoadImageService;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.adapter.PreReadAdapter;
import com.dallatec.comic.ui.read.bean.ImagesBean;
import com.dallatec.comic.ui.store.bean.ComicStore;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenSetUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PreReadActivity extends BaseMvpActivity<IPreReadContract.IPreReadPresenter> implements View.OnClickListener, IPreReadContract.IPreReadView {

    /**
     * The bottom-sheet view; onCreateActivity attaches the BottomSheetBehavior to it and
     * initAdapter gives it the adapter.
     */
    RecyclerView recyclerView;
    private RecyclerView rvList;
    private PreReadAdapter adapter;
    View headerView, footerView;
    /**
     * tvNext first holds the header's next button and is then reassigned to the footer's; both
     * share the id R.id.tv_next, so one onClick case handles either.
     */
    private TextView tvNext, tvName, tvChapterName, tvAuthor, tvDescribe, tvFooterCollection;
    private LinearLayout btnCollection, btnBill, llAdder;
    /**
     * Controls the sheet's peek height and reports a hidden state, which finishes the activity.
     */
    private BottomSheetBehavior behavior;
    private LinearLayout topBtnCollect;
    private ImageView topCollectionLogo, ivBottomColltion;
    private TextView topTvCollection;

    private CoordinatorLayout clMain;
    /**
     * Read from the "comic_details" intent extra and may be null, so initData and the click and
     * callback paths check it before use.
     */
    ComicStore comicStore;

    List<JSONObject> jsonObjects = new ArrayList<>();
    private List<ImagesBean> list = new ArrayList<>();

    /**
     * The adapter must exist before initHeadFooter, which attaches the header and footer to it.
     * The list starts empty, so only the header and footer show until initData supplies images.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PreReadAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        initHeadFooter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Depends on the views bound in initHeadFooter, so it must run after initAdapter.
     */
    private void initData() {
        if (comicStore == null) return;
        tvName.setText(comicStore.getName());
        if (comicStore.getPreviewChapter() != null)
            tvChapterName.setText(String.format("第%s话 %s", comicStore.getPreviewChapter().getSerialNumber(), comicStore.getPreviewChapter().getName()));
        if (comicStore.getAuthor() != null)
            tvAuthor.setText(String.format(ResUtil.getString(R.string.author), comicStore.getAuthor().getName()));
        tvDescribe.setText(comicStore.getIntroduce());
        if (comicStore.getSorts() != null && comicStore.getSorts().size() > 0) setSorts(comicStore.getSorts());

        // Images are pre-cached and shown only when the preview chapter and its image list both
        // exist.
        if (comicStore.getPreviewChapter() != null && comicStore.getPreviewChapter().getImages() != null) {
            preCacheImage(comicStore.getPreviewChapter().getImages());
            adapter.setNewData(comicStore.getPreviewChapter().getImages());
            adapter.notifyDataSetChanged();
        } else {
            // No preview images: show a single placeholder image
            List<ImagesBean> list = new ArrayList<>();
            ImagesBean imagesBean = new ImagesBean();
            imagesBean.setLocalImg(R.drawable.default_300_418);
            list.add(imagesBean);

            adapter.setNewData(list);
        }
    }

    /**
     * Header and footer are inflated without a parent and then added to the adapter. The views
     * bound here are the ones initData, handleEvent and the collection callbacks write to.
     */
    private void initHeadFooter() {
        headerView = LayoutInflater.from(this).inflate(R.layout.head_preread_dialog_fg, null, false);
        tvNext = headerView.findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        tvName = headerView.findViewById(R.id.tv_comic_name);
        topBtnCollect = headerView.findViewById(R.id.top_btn_collect);
        topCollectionLogo = headerView.findViewById(R.id.top_collection_logo);
        topTvCollection = headerView.findViewById(R.id.top_tv_collection);
        tvAuthor = headerView.findViewById(R.id.tv_author);
        llAdder = headerView.findViewById(R.id.ll_adder);
        tvDescribe = headerView.findViewById(R.id.tv_describe);
        tvChapterName = headerView.findViewById(R.id.tv_chapter_name);
        btnBill = headerView.findViewById(R.id.btn_bill);
        adapter.addHeaderView(headerView);

        footerView = LayoutInflater.from(this).inflate(R.layout.footer_preread_dialog_fg, null, false);
        // The header's next button already got its listener above; this reassignment lets the
        // footer's button get one further down.
        tvNext = footerView.findViewById(R.id.tv_next);
        tvFooterCollection = footerView.findViewById(R.id.tv_footer_collection);
        btnCollection = footerView.findViewById(R.id.btn_collection);
        ivBottomColltion = footerView.findViewById(R.id.iv_collection_logo);
        adapter.addFooterView(footerView);
        // With no comicStore the button tags stay null, and onClick then ignores collect clicks.
        if (comicStore != null) {
            btnCollection.setTag(comicStore.isCollected());
            topBtnCollect.setTag(comicStore.isCollected());
            topCollectionLogo.setImageResource(comicStore.isCollected() ? R.drawable.ic_comic_detail_collection : R.drawable.ic_comic_detail_collection_un);
            ivBottomColltion.setImageResource(comicStore.isCollected() ? R.drawable.ic_comic_detail_collection : R.drawable.ic_comic_detail_collection_un);
            topTvCollection.setText(comicStore.isCollected() ? ResUtil.getString(R.string.already_collection) : ResUtil.getString(R.string.collection));
            tvFooterCollection.setText(comicStore.isCollected() ? ResUtil.getString(R.string.already_collection) : ResUtil.getString(R.string.collection));
        }
        // clMain is found in onCreateActivity before initAdapter runs, so it is set by the time
        // this line registers the listener.
        clMain.setOnClickListener(this);
        topBtnCollect.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        btnCollection.setOnClickListener(this);
        btnBill.setOnClickListener(this);
    }

    /**
     * On a background thread, waits 500 ms and then starts LoadImageService once for each image
     * that has both a low and a high variant. The high variant's webp URL is passed as "imgUrl"
     * and the low one's as "comicStandardUrl".
     */
    private void preCacheImage(List<ImagesBean> images) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupted wait is only logged, and the loop below still runs.
                    e.printStackTrace();
                }
                for (int i = 0; i < images.size(); i++) {
                    ImagesBean.LowBean lowBean = images.get(i).getLow();
                    ImagesBean.HighBean highBean = images.get(i).getHigh();
                    // An image missing either variant is skipped without any service call.
                    if (lowBean != null && highBean != null) {
                        Intent intent = new Intent(PreReadActivity.this, LoadImageService.class);
                        intent.putExtra("imgUrl", highBean.getWebpUrl());
                        intent.putExtra("comicStandardUrl", lowBean.getWebpUrl());
                        startService(intent);
                    }
                }
            }
        }).start();
    }

    /**
     * Clears any earlier labels, then adds one TextView per sort with a 12 dp left margin. A label
     * gets a rounded background (5 dp corners) only when its bgColor is non-empty.
     */
    private void setSorts(List<SortsBean> sorts) {
        llAdder.removeAllViews();
        for (int i = 0; i < sorts.size(); i++) {
            final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_lable_sorts_layout, llAdder, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ScreenUtils.dp2px(12);

            textView.setText(sorts.get(i).getName());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(ScreenUtils.dp2px(5));
            if (!TextUtils.isEmpty(sorts.get(i).getBgColor())) {
                // Color.parseColor takes strings such as "#FF8800" and throws
                // IllegalArgumentException on text it cannot parse.
                drawable.setColor(Color.parseColor(sorts.get(i).getBgColor()));
                textView.setBackgroundDrawable(drawable);
            }
            textView.setLayoutParams(layoutParams);
            llAdder.addView(textView);
        }


    }

    /**
     * The context must be an Activity because of the cast below. The screen slides in with
     * pre_bom_in, and the caller gets no exit animation.
     */
    public static void start(Context context, ComicStore comicStore) {
        Intent intent = new Intent(context, PreReadActivity.class);
        intent.putExtra("comic_details", comicStore);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.pre_bom_in, 0);
    }

    /**
     * Applies collection changes broadcast on the event bus, setting the same tags, icons and
     * labels that the presenter callbacks set.
     */
    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            case MsgEvent.COLLECTION_REFRESH_COMIC_STORE:
                btnCollection.setTag(true);
                topBtnCollect.setTag(true);
                topCollectionLogo.setImageResource(R.drawable.ic_comic_detail_collection);
                ivBottomColltion.setImageResource(R.drawable.ic_comic_detail_collection);
                topTvCollection.setText(ResUtil.getString(R.string.already_collection));
                tvFooterCollection.setText(ResUtil.getString(R.string.already_collection));
                break;
            case MsgEvent.UN_COLLECTION_REFRESH_COMIC_STORE:
                btnCollection.setTag(false);
                topBtnCollect.setTag(false);
                topCollectionLogo.setImageResource(R.drawable.ic_comic_detail_collection_un);
                ivBottomColltion.setImageResource(R.drawable.ic_comic_detail_collection_un);
                topTvCollection.setText(ResUtil.getString(R.string.collection));
                tvFooterCollection.setText(ResUtil.getString(R.string.collection));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_text;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Marks both collect buttons as collected, then broadcasts the comic id so that other screens
     * holding this comic can refresh.
     */
    @Override
    public void collectionComicSuccess() {
        btnCollection.setTag(true);
        topBtnCollect.setTag(true);
        topCollectionLogo.setImageResource(R.drawable.ic_comic_detail_collection);
        ivBottomColltion.setImageResource(R.drawable.ic_comic_detail_collection);
        topTvCollection.setText(ResUtil.getString(R.string.already_collection));
        tvFooterCollection.setText(ResUtil.getString(R.string.already_collection));
        if (comicStore != null) {
            // The event carries a one-element list holding this comic's id.
            List<Integer> list = new ArrayList<>(1);
            list.add(comicStore.getId());
            EventBusUtil.sendEvent(new EventBean(MsgEvent.COLLECTION_REFRESH_COMIC_STORE, list));
        }

    }

    /**
     * The reverse of collectionComicSuccess: it marks both buttons as not collected and broadcasts
     * UN_COLLECTION_REFRESH_COMIC_STORE with the comic id.
     */
    @Override
    public void delCollectionComicSuccess() {
        btnCollection.setTag(false);
        topBtnCollect.setTag(false);
        topCollectionLogo.setImageResource(R.drawable.ic_comic_detail_collection_un);
        ivBottomColltion.setImageResource(R.drawable.ic_comic_detail_collection_un);
        topTvCollection.setText(ResUtil.getString(R.string.collection));
        tvFooterCollection.setText(ResUtil.getString(R.string.collection));
        if (comicStore != null) {
            List<Integer> list = new ArrayList<>(1);
            list.add(comicStore.getId());
            EventBusUtil.sendEvent(new EventBean(MsgEvent.UN_COLLECTION_REFRESH_COMIC_STORE, list));
        }

    }


    /**
     * Zero for both animations removes the transition when the preview closes.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public IPreReadContract.IPreReadPresenter getPresenter() {
        return new PreReadPresenter();
    }


    /**
     * The header and footer next buttons, both collect buttons, the details button and the root
     * layout all land in this switch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Opens the reader only when both the comic id and the next chapter id are
                // positive; otherwise it shows a toast saying there is no next chapter.
                if (comicStore != null && comicStore.getPreviewChapter() != null && comicStore.getId() > 0 && comicStore.getPreviewChapter().getNextId() > 0)
                    ReaderActivity.start(this, comicStore.getId(), comicStore.getPreviewChapter().getNextId());
                else ToastUtil.show(ResUtil.getString(R.string.pre_loading_next_none));
                break;
            case R.id.top_btn_collect:
            case R.id.btn_collection:
                // Logged-out users are sent to the login dialog and nothing is collected.
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(this);
                    return;
                }
                if (comicStore == null) return;
                if (btnCollection.getTag() == null || topBtnCollect.getTag() == null) return;
                // Reads only the footer button's tag as the current state. Every path that sets it
                // also sets the top button's tag to the same value.
                boolean isCollection = (boolean) btnCollection.getTag();
                if (isCollection) presenter.delCollectionComic(comicStore.getId());
                else presenter.collectionComic(comicStore.getId());
                break;
            case R.id.btn_bill:
                if (comicStore != null) ComicDetailsActivity.start(this, comicStore.getId());
                break;
            // cl_main is the root layout, so a click that reaches it outside the list closes the
            // preview.
            case R.id.cl_main:
                finish();
                break;
        }
    }

    /**
     * Order matters here: the comic is read first, the views are found, the sheet is configured,
     * and only then are the adapter and data set up.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        comicStore = (ComicStore) getIntent().getSerializableExtra("comic_details");
        ScreenSetUtil.setFullScreen(this);
        recyclerView = findViewById(R.id.rv_list);
        clMain = findViewById(R.id.cl_main);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the list is a direct
        // CoordinatorLayout child with a BottomSheetBehavior set.
        behavior = BottomSheetBehavior.from(recyclerView);
        behavior.setState(BottomSheetBehavior.STATE_SETTLING);
        // Peek height is the screen height minus 90 dp. For example, a 1920 px screen at density 3
        // gives 1920 − 270 = 1650 px.
        behavior.setPeekHeight(ScreenUtils.getScreenHeight(this) - ScreenUtils.dp2px(90));
        // Matching the minimum height to the peek height keeps the sheet full height even when the
        // list is short.
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight(this) - ScreenUtils.dp2px(90));

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtil.loge("nestedScrollView", newState + "");
                // Dragging the sheet fully down ends the activity.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                LogUtil.loge("nestedScrollView_off", slideOffset + "");
            }
        });

        // initAdapter must run before initData, which writes into the header views that
        // initAdapter creates.
        initAdapter();
        initData();
    }
}
