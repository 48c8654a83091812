/*
 * Hosts the task-reward screen: start() launches it from any Context, and on creation it sets the
 * toolbar title and puts a new WelfareFragment into the R.id.fragment container of the ac_welfare
 * layout.
 */
package com.dallatec.comic.ui.welfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.ui.welfare.fragment.WelfareFragment;

public class WelfareActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, WelfareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_welfare;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("任务奖励");
        loadFragment(R.id.fragment, new WelfareFragment());
    }
}
