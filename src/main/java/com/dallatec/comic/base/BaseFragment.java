/*
 * Base fragment whose view is a FrameLayout holding the subclass layout with a status overlay on
 * top. The overlay starts hidden and is switched by showLoading, showEmpty, showFail and similar
 * methods. ButterKnife binding and optional EventBus registration follow the view's lifecycle
 * rather than the fragment's: both are set up once the view exists and torn down in onDestroyView.
 * onCreateFragment runs last, after the views are bound.
 */
package com.dallatec.comic.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.KeyboardUtils;
import com.dallatec.comic.widget.MultiStatusLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId into a frame that also holds the loading/empty/fail layout, binds the views,
 * registers with EventBus when isEventBusEnabled says so and, once the view is set, hands over to
 * onCreateFragment.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    private Unbinder unbinder;
    private MultiStatusLayout statusLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for hideKeyboard, which needs it to reach the input method service.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Inflating with attachToRoot true keeps the layout's own layout params inside the frame.
        inflater.inflate(getLayoutId(), root, true);
        statusLayout = new MultiStatusLayout(inflater.getContext());
        statusLayout.setStatus(MultiStatusLayout.STATUS_HIDE);
        // Added after the content, so when it is visible it is drawn over the whole subclass
        // layout.
        root.addView(statusLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isEventBusEnabled()) {
            // EventBus rejects a class with no @Subscribe method, so onEvent below is what lets
            // any subclass register.
            EventBusUtil.register(this);
        }
        onCreateFragment(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // This is tied to the view, so a fragment kept on the back stack without a view receives
        // no events until its view is created again.
        if (isEventBusEnabled()) {
            EventBusUtil.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    public abstract void onCreateFragment(@Nullable Bundle savedInstanceState);

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected void handleEvent(EventBean eventBean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        handleEvent(eventBean);
    }

    public void showLoading() {
        // statusLayout is set in onCreateView, so these status methods may only be called once the
        // view has been created.
        statusLayout.setStatus(MultiStatusLayout.STATUS_LOADING);
    }

    public void hideLoading() {
        statusLayout.setStatus(MultiStatusLayout.STATUS_HIDE);
    }

    public void showEmpty() {
        statusLayout.setStatus(MultiStatusLayout.STATUS_NO_DATA);
    }

    public void showFail(View.OnClickListener listener) {
        statusLayout.setStatus(MultiStatusLayout.STATUS_LOAD_FAIL, listener);
    }

    public void showWaitLoading() {
        statusLayout.setStatus(MultiStatusLayout.STATUS_WAIT_LOADING);
    }

    public void showKeyboard(EditText editText) {
        KeyboardUtils.showSoftInput(editText);
    }

    public void hideKeyboard() {
        View view = getView();
        // Without a view there is no window token, so the call does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
