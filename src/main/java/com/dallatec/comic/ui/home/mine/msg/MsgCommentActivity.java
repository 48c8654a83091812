/*
 * Shows the comment replies on a screen of their own: a titled toolbar above a MsgCommentFragment
 * loaded into the fragment container.
 */
package com.dallatec.comic.ui.home.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.ui.home.mine.msg.fragment.MsgCommentFragment;
import com.dallatec.comic.util.ResUtil;

public class MsgCommentActivity extends BaseActivity {
    /**
     * Takes no extras; the fragment needs no arguments from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MsgCommentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_msg_comment;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.apply_me));
        // A new MsgCommentFragment is placed in the R.id.fragment container each time this screen
        // is created.
        loadFragment(R.id.fragment, new MsgCommentFragment());
    }
}
