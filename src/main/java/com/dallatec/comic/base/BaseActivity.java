/*
 * Base activity for the app's screens: it puts up the layout, binds its views with ButterKnife and
 * hands control to onCreateActivity once setup is done. It also offers a toolbar with a back
 * button and a lazily added status overlay for the loading, empty, fail and wait states. It can
 * join EventBus, routing each EventBean to handleEvent on the main thread, and keeps a night-mode
 * cover over the window that follows the SettingConfig flag. Registration and teardown both read
 * isEventBusEnabled, so a subclass must return the same answer at create and at destroy.
 */
package com.dallatec.comic.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.KeyboardUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.widget.MultiStatusLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout from getLayoutId, binds its views, registers with EventBus when
 * isEventBusEnabled says so and then hands over to onCreateActivity.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    protected Context context;
    private Unbinder unbinder;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private String pageTitle;
    private MultiStatusLayout statusLayout;
    private View nightCover;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The content view has to exist before ButterKnife.bind and applyReadMode run, since both
        // look up views in it.
        setContentView(getLayoutId());
        if (isStatusBarEnabled()) {
            StatusBarUtil.setStatusBarFontDark(this, true);
        }
        unbinder = ButterKnife.bind(this);
        if (isEventBusEnabled()) {
            // Registering before onCreateActivity lets events posted during subclass setup reach
            // handleEvent. EventBus rejects a class with no @Subscribe method, and onEvent below
            // supplies one for every subclass.
            EventBusUtil.register(this);
        }
        // Added after setContentView, the night cover becomes the decor's last child and is drawn
        // above the content.
        applyReadMode();
        onCreateActivity(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first so no event reaches handleEvent after the views are unbound.
        unregisterEventBus();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    public abstract void onCreateActivity(@Nullable Bundle savedInstanceState);

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected void handleEvent(EventBean eventBean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        handleEvent(eventBean);
    }

    /**
     * Called on teardown; subclasses release what they hold here.
     */
    protected void unregisterEventBus() {
        if (isEventBusEnabled()) {
            EventBusUtil.unregister(this);
        }
    }

    public Toolbar initToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The built-in title is hidden; toolbar_title shows the text instead, so the layout must
        // contain both R.id.toolbar and R.id.toolbar_title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setToolbarTitle(title);
        return toolbar;
    }

    public void setToolbarTitle(Object title) {
        // If the layout has a toolbar that is not set up yet, setup goes through initToolbar,
        // which calls back in with a String. The toolbar is then set, so that second call takes
        // the lower branch.
        if (toolbar == null && findViewById(R.id.toolbar) != null) {
            initToolbar(title instanceof Integer ? getString((Integer) title) : String.valueOf(title));
            return;
        }
        // An Integer is read as a string resource id, and anything else goes through
        // String.valueOf. For example, a null title becomes the text "null".
        pageTitle = title instanceof Integer ? getString((Integer) title) : String.valueOf(title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(pageTitle);
        }
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void loadFragment(int containerId, Fragment fragment) {
        // replace swaps out any fragment already in the container. commitAllowingStateLoss avoids
        // the exception a commit raises after onSaveInstanceState, but the change can be lost if
        // the state is restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    private void setStatus(int status, View.OnClickListener listener) {
        // The overlay is created on the first status call and kept. Its top margin is read only
        // then, so initToolbar has to run before the first showLoading or similar call for the
        // toolbar to stay uncovered.
        if (statusLayout == null) {
            statusLayout = new MultiStatusLayout(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Leaves the toolbar uncovered, so back still works while loading or failed.
            lp.topMargin = toolbar != null ? toolbar.getLayoutParams().height : 0;
            ((ViewGroup) findViewById(android.R.id.content)).addView(statusLayout, lp);
        }
        if (listener != null) {
            statusLayout.setStatus(status, listener);
        } else {
            statusLayout.setStatus(status);
        }
    }

    @Override
    public void showLoading() {
        setStatus(MultiStatusLayout.STATUS_LOADING, null);
    }

    @Override
    public void hideLoading() {
        setStatus(MultiStatusLayout.STATUS_HIDE, null);
    }

    @Override
    public void showEmpty() {
        setStatus(MultiStatusLayout.STATUS_NO_DATA, null);
    }

    @Override
    public void showFail(View.OnClickListener listener) {
        setStatus(MultiStatusLayout.STATUS_LOAD_FAIL, listener);
    }

    @Override
    public void showWaitLoading() {
        setStatus(MultiStatusLayout.STATUS_WAIT_LOADING, null);
    }

    public void showKeyboard(EditText editText) {
        KeyboardUtils.showSoftInput(editText);
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * @param dark true for dark status bar icons on a light background
     */
    public void setStatusBar(boolean dark) {
        StatusBarUtil.setStatusBarFontDark(this, dark);
    }

    public void hideNavigationBar() {
        // IMMERSIVE_STICKY lets a swipe bring the bars back for a moment without clearing these
        // flags. The LAYOUT_ flags keep the content laid out as if the bars were gone, so it does
        // not jump.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void showNavigationBar() {
        // LAYOUT_FULLSCREEN is kept, so after the bars return the content still extends under the
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Switches night mode over and applies it.
     */
    public void setReadMode() {
        // Only this activity is updated right away; other activities pick up the stored flag in
        // their own onCreate.
        SettingConfig.setNightMode(!SettingConfig.isNightMode());
        applyReadMode();
    }

    /**
     * Night mode dims the whole window with a translucent black cover.
     */
    private void applyReadMode() {
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        if (SettingConfig.isNightMode()) {
            // Checking for an existing cover makes repeated calls add at most one.
            if (nightCover == null) {
                nightCover = new View(this);
                nightCover.setBackgroundColor(0x99000000);
                nightCover.setClickable(false);
                decor.addView(nightCover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (nightCover != null) {
            decor.removeView(nightCover);
            nightCover = null;
        }
    }
}
