/*
 * A full-area overlay that shows exactly one of four panels (loading, empty, load failure,
 * waiting) or hides itself, driven by a single status value. XML attributes may override the
 * failure and empty images and texts. The constructor reads them before inflating so the panels
 * start with them. Every status change stores the value and then calls one switch that sets the
 * layout's own visibility and each panel's. The failure panel also rechecks connectivity when
 * shown, and the listener variant of setStatus wraps the caller's retry click in a connectivity
 * check.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.NetUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MultiStatusLayout extends FrameLayout implements View.OnClickListener {

    /**
     * These values matter only through the switch; a value outside one to five matches no case and
     * leaves all visibility unchanged.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NO_DATA= 2;
    public static final int STATUS_LOAD_FAIL = 3;
    public static final int STATUS_HIDE = 4;
    public static final int STATUS_WAIT_LOADING = 5;

    /**
     * The annotation lists no values, so it does not limit what callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Status {

    }

    private Context mContext;
    /**
     * Starting at loading means a freshly inflated layout shows the loading panel.
     */
    private int mStatus = STATUS_LOADING;

    private LinearLayout llLoading; // 加载中布局
    private LinearLayout llEmpty; // 空布局
    private LinearLayout llFail; // 加载失败布局
    private LinearLayout llWaitLoading;

    private TextView tvFail;
    private ImageView ivFail;

    // xml中自定义属性
    private int failSrc = R.drawable.ic_load_error;
    private int emptySrc = R.drawable.ic_load_empty_normal;
    /**
     * Null when the attribute is absent; the panel then uses the default string resource.
     */
    private String failTxt;
    private String emptyTxt;

    public MultiStatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public MultiStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // getResourceId falls back to the field initializers, so missing image attributes keep the
        // built-in drawables.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MultiStatusLayout, 0, 0);
        failSrc = ta.getResourceId(R.styleable.MultiStatusLayout_failSrc, failSrc);
        failTxt = ta.getString(R.styleable.MultiStatusLayout_failTxt);
        emptySrc = ta.getResourceId(R.styleable.MultiStatusLayout_emptySrc, emptySrc);
        emptyTxt = ta.getString(R.styleable.MultiStatusLayout_emptyTxt);
        ta.recycle();

        // initLayout must run after the attributes are read, since it applies failTxt, emptyTxt
        // and the image ids.
        initLayout();
    }

    private void initLayout() {
        LayoutInflater.from(mContext).inflate(R.layout.multi_status, this, true);
        llLoading = findViewById(R.id.ll_loading);
        llWaitLoading = findViewById(R.id.ll_wait_loading);
        llFail = findViewById(R.id.ll_fail);
        llEmpty = findViewById(R.id.ll_empty);
        tvFail = findViewById(R.id.tv_fail);
        ivFail = findViewById(R.id.iv_fail);

        TextView tvEmpty = findViewById(R.id.tv_empty);
        ImageView ivEmpty = findViewById(R.id.iv_empty);
        // TextUtils.isEmpty treats both null and an empty attribute string as missing.
        tvFail.setText(TextUtils.isEmpty(failTxt) ? ResUtil.getString(R.string.default_fail_txt) : failTxt);
        ivFail.setImageResource(failSrc);

        tvEmpty.setText(TextUtils.isEmpty(emptyTxt) ? ResUtil.getString(R.string.default_empty_txt) : emptyTxt);
        ivEmpty.setImageResource(emptySrc);

        ViewGroup.LayoutParams layoutParams = llLoading.getLayoutParams();
        llLoading.setLayoutParams(layoutParams);

        // Setting a click listener makes these panels clickable, so they consume taps; onClick
        // performs no action for them.
        llLoading.setOnClickListener(this);
        llWaitLoading.setOnClickListener(this);
        switchStatusLayout();
    }

    /**
     * 利用外部设置监听
     */
    public void setStatus(@Status int status, final OnClickListener listener) {
        mStatus = status;
        switchStatusLayout();
        llFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetworkConnected()) {
                    listener.onClick(v);
                }else{
                    ToastUtil.show(ResUtil.getString(R.string.request_connect_fail));
                }
            }
        });
    }

    /**
     * Leaves any failure-panel listener from an earlier call in place.
     */
    public void setStatus(@Status int status) {
        mStatus = status;
        switchStatusLayout();
    }

    /**
     * The connection state is checked when the fail panel is shown, not when it is clicked; when
     * connected the image is reset to failSrc, which defaults to ic_load_error.
     */
    private void setLoadFail() {
        // Without a connection the network-error text and image replace any custom failure ones
        // until the next time this runs.
        if(NetUtil.isNetworkConnected()) {
            tvFail.setText(TextUtils.isEmpty(failTxt) ? ResUtil.getString(R.string.default_fail_txt) : failTxt);
            ivFail.setImageResource(failSrc);
        }else {
            tvFail.setText(ResUtil.getString(R.string.default_net_fail_txt));
            ivFail.setImageResource(R.drawable.ic_load_net_error);
        }
        // Making the whole layout visible first undoes an earlier STATUS_HIDE.
        show();
        llLoading.setVisibility(GONE);
        llEmpty.setVisibility(GONE);
        llWaitLoading.setVisibility(GONE);
        llFail.setVisibility(VISIBLE);
    }

    private void showEmpty() {
        show();
        llFail.setVisibility(GONE);
        llLoading.setVisibility(GONE);
        llWaitLoading.setVisibility(GONE);
        llEmpty.setVisibility(VISIBLE);
    }

    private void showLoading() {
        show();
        llEmpty.setVisibility(GONE);
        llFail.setVisibility(GONE);
        llWaitLoading.setVisibility(GONE);
        llLoading.setVisibility(VISIBLE);
    }

    private void showWaitLoading() {
        show();
        llFail.setVisibility(GONE);
        llLoading.setVisibility(GONE);
        llEmpty.setVisibility(GONE);
        llWaitLoading.setVisibility(VISIBLE);
    }

    private void switchStatusLayout() {
        switch (mStatus) {
            case STATUS_LOADING:
                showLoading();
                break;
            case STATUS_LOAD_FAIL:
                setLoadFail();
                break;
            case STATUS_NO_DATA:
                showEmpty();
                break;
            case STATUS_HIDE:
                // Hiding only the layout leaves the panel visibilities as they were; the next
                // visible status resets all four.
                hide();
                break;
            case STATUS_WAIT_LOADING:
                showWaitLoading();
            default:
                break;
        }
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_loading:
                break;
            default:
                break;
        }
    }
}
