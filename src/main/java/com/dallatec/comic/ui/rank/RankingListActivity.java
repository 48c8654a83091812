/*
 * Screen that hosts a single RankingFragment in R.id.fl_view under a toolbar titled from
 * R.string.ranking_list.
 */
package com.dallatec.comic.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.util.ResUtil;

/**
 * 排行榜页面
 */
public class RankingListActivity extends BaseActivity {


    public static void start(Context context) {
        context.startActivity(new Intent(context, RankingListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_ranking_list;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.ranking_list));
        // Because its host is this activity, the fragment sets disableLock and loads on every
        // check change.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_view, new RankingFragment()).commit();
    }
}
