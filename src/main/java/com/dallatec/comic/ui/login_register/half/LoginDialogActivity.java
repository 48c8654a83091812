/*
 * A login dialog, pinned to the bottom of the screen at full width, that holds nine login,
 * registration and password pages in a ViewPager and moves between them by fixed index. Callers
 * open it through the start overloads, which pass a comic id, a recharge flag and a message id as
 * extras. The jump methods switch page without animation and then give the target fragment its
 * source fragment, phone or flags; the fragment is found by its pager tag. Activity results go to
 * the current page's fragment, but only for pages 0, 1, 3 and 5. Closing the dialog posts a
 * NOTICE_HIDE_BOTTOM_BAR event.
 */
package com.dallatec.comic.ui.login_register.half;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.details.activity.MonthlyTicketListActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.adapter.ViewPagerAdapterFragment;
import com.dallatec.comic.ui.login_register.half.login.CodeLoginFragment;
import com.dallatec.comic.ui.login_register.half.login.GetCodeFragment;
import com.dallatec.comic.ui.login_register.half.login.OtherLoginModelFragment;
import com.dallatec.comic.ui.login_register.half.login.PwdLoginFragment;
import com.dallatec.comic.ui.login_register.half.login.QuickLoginFragment;
import com.dallatec.comic.ui.login_register.half.pwd.ForgetFragment;
import com.dallatec.comic.ui.login_register.half.pwd.ModifyPwdFragment;
import com.dallatec.comic.ui.login_register.half.pwd.SetPwdFragment;
import com.dallatec.comic.ui.login_register.half.register.RegisterFragment;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.AndroidBug5497Workaround;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginDialogActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private ViewPagerAdapterFragment viewPagerAdapterFragment;

    /**
     * The order of this list sets the page indexes that every jump method and onActivityResult
     * hard-code: 0 quick, 1 other, 2 code login, 3 get code, 4 set password, 5 password login, 6
     * register, 7 forget, 8 modify. Reordering the list breaks those numbers.
     */
    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new QuickLoginFragment());
        fragments.add(new OtherLoginModelFragment());
        fragments.add(new CodeLoginFragment());
        fragments.add(new GetCodeFragment());
        fragments.add(new SetPwdFragment());
        fragments.add(new PwdLoginFragment());
        fragments.add(new RegisterFragment());
        fragments.add(new ForgetFragment());
        fragments.add(new ModifyPwdFragment());

        viewPagerAdapterFragment = new ViewPagerAdapterFragment(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapterFragment);
        // A limit equal to the page count, nine, keeps every page's fragment alive once it is
        // created, so getFragment can find pages that are not on screen.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Anchors the window to the bottom edge and stretches it to the full screen width.
     */
    private void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /**
     * The shorter overloads fill in defaults: comic id 0, isRecharge false and msg id 0.
     */
    public static void start(Activity activity) {
        start(activity, 0);
    }

    public static void start(Activity activity, int consumeComicId) {
        start(activity, consumeComicId, false, 0);
    }

    public static void start(Activity activity, int consumeComicId, boolean isRecharge) {
        start(activity, consumeComicId, isRecharge, 0);
    }

    public static void start(Activity activity, int consumeComicId, boolean isRecharge, int msgId) {
        Intent intent = new Intent(activity, LoginDialogActivity.class);
        intent.putExtra("sync_consume_comic_id", consumeComicId);
        intent.putExtra("is_recharge", isRecharge);
        intent.putExtra("msg_id", msgId);
        activity.startActivity(intent);
        // Swaps the default transition for the login_bottom_in animation for the new screen and
        // bottom_silent for the caller.
        activity.overridePendingTransition(R.anim.login_bottom_in, R.anim.bottom_silent);

        // Only callers of these three activity types trigger the NOTICE_READER_LABEL_LOGIN event.
        if (activity instanceof ReaderActivity || activity instanceof MonthlyTicketListActivity || activity instanceof ComicDetailsActivity) {
            EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_READER_LABEL_LOGIN));
        }
    }

    //消息详情跳转登录
    public static void startMsg(Activity activity, int msgId) {
        start(activity, 0, false, msgId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login_dialog;
    }

    /**
     * Looks up a page's fragment by a tag of the form "android:switcher:" + pager id + ":" + item
     * id. Before the adapter exists, the raw index is used as the id. Returns null when that
     * page's fragment has not been added yet.
     */
    public Fragment getFragment(int index) {
        String tag;
        if (viewPagerAdapterFragment != null) {
            tag = "android:switcher:" + viewPager.getId() + ":" + viewPagerAdapterFragment.getItemId(index);
        } else {
            tag = "android:switcher:" + viewPager.getId() + ":" + index;
        }
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public void jumpQuickLoginPage() {
        viewPager.setCurrentItem(0, false);
    }

    /**
     * The lookup is delayed 50 ms so that, when this runs from onCreateActivity, the pager can add
     * page 1's fragment first. If the fragment is still absent, the jump source is simply not
     * passed on.
     */
    public void jumpOtherLoginPage(final Fragment jumpSourceFragment) {
        viewPager.setCurrentItem(1, false);
        HandlerUtils.postDelay(new Runnable() {
            @Override
            public void run() {
                OtherLoginModelFragment fragment = (OtherLoginModelFragment) getFragment(1);
                if (fragment != null) {
                    fragment.setJumpSource(jumpSourceFragment);
                }
            }
        }, 50);
    }

    /**
     * Unlike the other jumps, this clears the code page's jump source instead of passing one in.
     */
    public void jumpCodeLoginPage() {
        viewPager.setCurrentItem(2, false);
        // The fragment is looked up right after switching. A null result, such as for a page not
        // yet created, just skips the setter; the same pattern applies in the jumps below.
        CodeLoginFragment fragment = (CodeLoginFragment) getFragment(2);
        if (fragment != null) {
            fragment.setJumpSource(null);
        }
    }

    public void jumpGetCodePage(Fragment jumpSourceFragment, String phone) {
        viewPager.setCurrentItem(3, false);
        GetCodeFragment fragment = (GetCodeFragment) getFragment(3);
        if (fragment != null) {
            fragment.setJumpSource(jumpSourceFragment, phone);
        }
    }

    public void jumpSetPwdPage(Fragment jumpSourceFragment, String phone) {
        viewPager.setCurrentItem(4, false);
        SetPwdFragment fragment = (SetPwdFragment) getFragment(4);
        if (fragment != null) {
            fragment.setJumpSource(jumpSourceFragment, phone);
        }
    }

    public void jumpPwdLoginPage(String phone) {
        viewPager.setCurrentItem(5, false);
        PwdLoginFragment fragment = (PwdLoginFragment) getFragment(5);
        if (fragment != null) {
            fragment.setJumpSource(phone);
        }
    }

    public void jumpRegisterPage(Fragment jumpSourceFragment) {
        viewPager.setCurrentItem(6, false);
        RegisterFragment fragment = (RegisterFragment) getFragment(6);
        if (fragment != null) {
            fragment.setJumpSource(jumpSourceFragment);
        }
    }

    public void jumpForgetPage(Fragment jumpSourceFragment, boolean isQuickLogin) {
        viewPager.setCurrentItem(7, false);
        ForgetFragment fragment = (ForgetFragment) getFragment(7);
        if (fragment != null) {
            fragment.setJumpSource(jumpSourceFragment, isQuickLogin);
        }
    }

    public void jumpModifyPage(String phone, boolean isQuickLogin) {
        viewPager.setCurrentItem(8, false);
        ModifyPwdFragment fragment = (ModifyPwdFragment) getFragment(8);
        if (fragment != null) {
            fragment.setJumpSource(phone, isQuickLogin);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only pages 0, 1, 3 and 5 are given the result; a result that arrives while another page
        // is current is not passed on.
        switch (viewPager.getCurrentItem()) {
            case 0:
                QuickLoginFragment fragment = (QuickLoginFragment) getFragment(0);
                fragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                OtherLoginModelFragment otherLoginModelFragment = (OtherLoginModelFragment) getFragment(1);
                otherLoginModelFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                GetCodeFragment getCodeFragment = (GetCodeFragment) getFragment(3);
                getCodeFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 5:
                PwdLoginFragment pwdLoginFragment = (PwdLoginFragment) getFragment(5);
                pwdLoginFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        initWindow();
        initFragment();
        // With no recently logged-in user the dialog opens on the other-login page; otherwise it
        // stays on page 0, quick login.
        if (UserUtil.getLatelyLoginUser() == null) {
            jumpOtherLoginPage(null);
        }
    }

    @OnClick({R.id.ll_root, R.id.ll_content})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on ll_root closes the dialog and posts NOTICE_HIDE_BOTTOM_BAR, and onDestroy
            // then posts it again.
            case R.id.ll_root:
                finish();
                EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_HIDE_BOTTOM_BAR));
                break;
            // Taps on the content area are handled here and do nothing, so only ll_root closes the
            // dialog.
            case R.id.ll_content:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Sent however the activity is destroyed, not only after the ll_root tap, and before the
        // base class runs its own teardown.
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_HIDE_BOTTOM_BAR));
        super.onDestroy();
    }
}
