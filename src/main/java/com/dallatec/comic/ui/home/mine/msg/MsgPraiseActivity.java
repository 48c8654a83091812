package com.dallatec.comic.ui.home.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.ui.home.mine.msg.fragment.MsgPraiseFragment;
import com.dallatec.comic.util.ResUtil;

public class MsgPraiseActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.ac_msg_praise;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MsgPraiseActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.get_praise));
        loadFragment(R.id.fragment, new MsgPraiseFragment());
    }
}
