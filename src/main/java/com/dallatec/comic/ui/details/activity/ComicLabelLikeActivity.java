/*
 * Lists comics for a label or for a like list and lets the user collect or uncollect each one.
 * onCreateActivity reads the like flag, sort key and title from the intent, sets up the adapter
 * and asks the presenter for data; the presenter reads isLike() and getSort() through this view
 * and delivers results to getDataSuccess. Tapping an item opens its details. Tapping a child view
 * requires login and calls ComicModel to collect or uncollect the comic, marking the row as
 * loading for the duration of the request.
 */
package com.dallatec.comic.ui.details.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ComicLabelLikeContract;
import com.dallatec.comic.mvp.model.ComicModel;
import com.dallatec.comic.mvp.presenter.ComicLabelLikePresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.details.adapter.ComicLabelLikeAdapter;
import com.dallatec.comic.ui.details.bean.ComicBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.LogUtil;

import java.util.List;

public class ComicLabelLikeActivity extends BaseMvpActivity<ComicLabelLikeContract.Presenter>
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        ComicLabelLikeContract.View {

    private static String EXTRA_IS_LIKE = "type";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SORT = "sort";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private boolean isLike;
    private String sort;
    private ComicLabelLikeAdapter adapter;
    private ComicModel comicModel;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_label_like;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The default is the field's initial value, false.
        isLike = getIntent().getBooleanExtra(EXTRA_IS_LIKE, isLike);
        sort = getIntent().getStringExtra(EXTRA_SORT);
        LogUtil.loge(TAG, "sort = " + sort);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        initToolbar(title);
        initRecyclerView();
        comicModel = new ComicModel();
        presenter.getData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The adapter starts without data and gets a margin footer; getDataSuccess fills it later.
        adapter = new ComicLabelLikeAdapter(null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        View footer = LayoutInflater.from(this).inflate(R.layout.list_footer_margin, recyclerView, false);
        adapter.addFooterView(footer);
    }

    @Override
    public ComicLabelLikeContract.Presenter getPresenter() {
        return new ComicLabelLikePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // comicModel is released after super.onDestroy.
        comicModel.destroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
        // Collecting requires login; otherwise the login dialog opens and nothing changes.
        if (!UserUtil.isLogin()) {
            LoginDialogActivity.start(this);
            return;
        }
        ComicBean comicBean = this.adapter.getData().get(position);
        final int comicId = comicBean.getId();
        // The comic's current collected flag decides the direction of the toggle.
        if(comicBean.isCollected()) {
            unCollection(comicId, position);
        } else {
            collection(comicId, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ComicBean comicBean = this.adapter.getData().get(position);
        ComicDetailsActivity.start(this, comicBean.getId(), ComicDetailsActivity.TAB_DETAIL);
    }

    public static void start(Context context, boolean isLike, String label, String sort) {
        Intent intent = new Intent(context, ComicLabelLikeActivity.class);
        intent.putExtra(EXTRA_IS_LIKE, isLike);
        intent.putExtra(EXTRA_TITLE, label);
        intent.putExtra(EXTRA_SORT, sort);
        context.startActivity(intent);
    }

    @Override
    public boolean isLike() {
        return isLike;
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Override
    public void getDataSuccess(List<ComicBean> data) {
        adapter.setNewData(data);
    }

    /**
     * The row is marked as loading and rebound before the request; collectionHide clears the flag
     * and rebinds on both success and failure.
     */
    private void collection(int comicId, final int position) {
        collectionLoading(position);
        comicModel.collection(comicId, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                // A response whose isSuccess is false leaves the collected flag unchanged but
                // still clears loading.
                if(bean.isSuccess()) {
                    ComicBean comicBean = findPosItemBean(position);
                    comicBean.setCollected(true);
                }
                collectionHide(position);
            }

            @Override
            public void onFail(String msg) {
                collectionHide(position);
            }
        });
    }

    private void collectionHide(int position) {
        ComicBean comicBean = findPosItemBean(position);
        comicBean.setLoading(false);
        // Only this row is rebound, and change animations are off, so it updates in place.
        adapter.notifyItemChanged(position);
    }

    private void collectionLoading(int position) {
        ComicBean comicBean = findPosItemBean(position);
        comicBean.setLoading(true);
        adapter.notifyItemChanged(position);
    }

    /**
     * The position indexes the adapter's current data list.
     */
    private ComicBean findPosItemBean(int position) {
        return adapter.getData().get(position);
    }

    /**
     * Mirrors collection: the same loading handling, but a successful response sets collected to
     * false.
     */
    private void unCollection(int comicId, final int position) {
        collectionLoading(position);
        comicModel.unCollection(comicId, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if(bean.isSuccess()) {
                    ComicBean comicBean = findPosItemBean(position);
                    comicBean.setCollected(false);
                }
                collectionHide(position);
            }

            @Override
            public void onFail(String msg) {
                collectionHide(position);
            }
        });
    }

    private static final String TAG = ComicLabelLikeActivity.class.getSimpleName();
}
