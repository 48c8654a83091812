/*
 * Bottom-sheet dialog whose ShareParams and ticket flag travel in the arguments Bundle, which are
 * read in onViewCreated. Each share button builds a WxUtil or QqUtil from the host activity. A
 * successful handoff notifies ShareItemClick and dismisses the dialog. Show and dismiss are
 * reported through SharePopState, and the ticket button only calls its listener. The listeners
 * live only in fields, so they have to be set on each new instance.
 */
package com.dallatec.comic.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatec.comic.R;
import com.dallatec.comic.util.QqUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.WxUtil;

import java.io.Serializable;

/**
 * 底部分享弹窗：微信好友、朋友圈、QQ、QQ空间；阅读页还多一个投月票
 */
public class ShareDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "SHARE_DIALOG";

    private ShareParams shareParams;
    private ShareItemClick shareItemClick;
    private SharePopState stateListener;
    private ShareClickMonthlyTicketListener shareClickMonthlyTicketListener;

    public static ShareDialog newInstance(ShareParams shareParams) {
        return newInstance(shareParams, false);
    }

    /**
     * @param showMonthlyTicket 是否显示投月票
     */
    public static ShareDialog newInstance(ShareParams shareParams, boolean showMonthlyTicket) {
        Bundle bundle = new Bundle();
        // Arguments survive the fragment being recreated, unlike fields; ShareParams is
        // Serializable for this reason.
        bundle.putSerializable("share_params", shareParams);
        bundle.putBoolean("show_monthly_ticket", showMonthlyTicket);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        boolean showMonthlyTicket = false;
        if (bundle != null) {
            shareParams = (ShareParams) bundle.getSerializable("share_params");
            showMonthlyTicket = bundle.getBoolean("show_monthly_ticket");
        }
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qzone).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        View monthlyTicket = view.findViewById(R.id.tv_monthly_ticket);
        // The ticket view is always wired to onClick, but while it is GONE it gets no taps.
        monthlyTicket.setVisibility(showMonthlyTicket ? View.VISIBLE : View.GONE);
        monthlyTicket.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Placed in onStart because getDialog is null earlier, which would make these calls do
        // nothing.
        setGravity(Gravity.BOTTOM);
        setWindowAnimations(android.R.style.Animation_InputMethod);
        if (stateListener != null) {
            // onStart also runs when the host comes back to the front, so dgShow can fire more
            // than once while the dialog stays open.
            stateListener.dgShow();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (stateListener != null) {
            // DialogFragment routes every dismissal here, whether by dismiss(), back or an outside
            // tap, so dgDismiss covers them all.
            stateListener.dgDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                shareWx(WxUtil.SHARE_TYPE.Type_WXSceneSession);
                break;
            case R.id.tv_share_moments:
                shareWx(WxUtil.SHARE_TYPE.Type_WXSceneTimeline);
                break;
            case R.id.tv_share_qq:
                shareQq(false);
                break;
            case R.id.tv_share_qzone:
                shareQq(true);
                break;
            case R.id.tv_monthly_ticket:
                if (shareClickMonthlyTicketListener != null) {
                    // The dialog stays open after this; dismissing it is left to the listener.
                    shareClickMonthlyTicketListener.clickMonthlyTicket();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void shareWx(WxUtil.SHARE_TYPE shareType) {
        // Params are missing only if the arguments lacked them; without a host activity no share
        // utility can be built.
        if (shareParams == null || getActivity() == null) return;
        WxUtil wxUtil = new WxUtil(getActivity());
        if (!wxUtil.isWXAppInstalledAndSupported()) {
            ToastUtil.show(ResUtil.getString(R.string.wx_not_install));
            // The dialog stays open and no click is reported when WeChat is unavailable.
            return;
        }
        wxUtil.share(shareType, shareParams.title, shareParams.desc, shareParams.url, shareParams.imgUrl);
        onShared();
    }

    /**
     * QQ的分享结果回到宿主Activity的onActivityResult
     */
    private void shareQq(boolean isShareQzone) {
        if (shareParams == null || getActivity() == null) return;
        // No install check runs here, unlike the WeChat path.
        new QqUtil(getActivity()).share(isShareQzone, shareParams.title, shareParams.desc, shareParams.url, shareParams.imgUrl);
        onShared();
    }

    private void onShared() {
        if (shareItemClick != null) {
            // Notified before dismiss, so the listener runs while the fragment is still attached.
            shareItemClick.clickItem();
        }
        dismiss();
    }

    public void setShareItemClickListener(ShareItemClick shareItemClick) {
        this.shareItemClick = shareItemClick;
    }

    public void setStateListener(SharePopState stateListener) {
        this.stateListener = stateListener;
    }

    public void setShareClickMonthlyTicketListener(ShareClickMonthlyTicketListener shareClickMonthlyTicketListener) {
        this.shareClickMonthlyTicketListener = shareClickMonthlyTicketListener;
    }

    public void show(FragmentManager manager) {
        // The fixed TAG lets a caller find the open dialog with findFragmentByTag.
        super.show(manager, TAG);
    }

    /**
     * 分享内容：标题、描述、链接、图片地址
     */
    public static class ShareParams implements Serializable {
        /**
         * Fields are private but readable from ShareDialog because ShareParams is a nested class.
         */
        private String title;
        private String desc;
        private String url;
        private String imgUrl;

        public ShareParams(String title, String desc, String url, String imgUrl) {
            this.title = title;
            this.desc = desc;
            this.url = url;
            this.imgUrl = imgUrl;
        }
    }

    // 点击了某个分享渠道
    public interface ShareItemClick {
        void clickItem();
    }

    // 弹窗显示、消失
    public interface SharePopState {
        void dgShow();

        void dgDismiss();
    }

    // 点击投月票
    public interface ShareClickMonthlyTicketListener {
        void clickMonthlyTicket();
    }
}
