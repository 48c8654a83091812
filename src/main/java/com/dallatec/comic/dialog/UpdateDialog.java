/*
 * Presents an app update described by a VersionBean passed in the fragment arguments. It downloads
 * the APK through DownLoadUtil and opens the package installer when the download finishes.
 * onCreateDialog builds an AlertDialog around the inflated layout and calls initView, which reads
 * the bean, fills the texts and wires the buttons. DownLoadUtil then drives the UI through the
 * four OnDownLoadListener callbacks. A forced update shows the single update button and keeps the
 * dialog non-cancelable; an optional one shows update and ignore.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.DownLoadUtil;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

/**
 * 更新对话框
 */

public class UpdateDialog extends BaseDialogFragment implements DownLoadUtil.OnDownLoadListener {

    private OnDisMissListener onDisMissListener;
    private TextView tvOnlyUpdate;
    private TextView tvInstall;
    private LinearLayout llUpdateOrIgnore;
    private ProgressBar progressBar;
    /**
     * Created in initView and released in onDestroy. The download callbacks arrive here because
     * the dialog registers itself as the listener.
     */
    private DownLoadUtil downLoadUtil;
    /**
     * Null until initView reads the arguments. The callbacks and installIntent check it before
     * reading the forced flag or the URL.
     */
    private VersionBean versionBean;

    private void initView(View rootView) {
        // Without arguments, initView returns early: the views keep their layout defaults and no
        // click handlers are set.
        if (getArguments() == null) {
            return;
        }

        TextView tvVersion = (TextView) rootView.findViewById(R.id.tv_version);

        TextView tvVersionExplain = (TextView) rootView.findViewById(R.id.tv_version_explain);
        tvOnlyUpdate = (TextView) rootView.findViewById(R.id.tv_only_update);
        llUpdateOrIgnore = (LinearLayout) rootView.findViewById(R.id.ll_update_or_ignore);
        TextView tvIgnore = (TextView) rootView.findViewById(R.id.tv_ignore);
        TextView tvUpdate = (TextView) rootView.findViewById(R.id.tv_update);
        tvInstall = (TextView) rootView.findViewById(R.id.tv_install);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb);

        // The downloader is created before the bean check, so it exists even when the bean is
        // missing.
        downLoadUtil = new DownLoadUtil();
        downLoadUtil.setOnDownLoadListener(this);
        versionBean = (VersionBean) getArguments().getSerializable("update");
        if (versionBean == null) {
            return;
        }
        boolean forced = versionBean.isForced();
        LogUtil.loge("test", "isForced : " + forced);
        final String url = versionBean.getUrl();
        String versionExplain = versionBean.getVersionExplain();

        // For example, versionName "2.1.0" is shown as "v2.1.0".
        tvVersion.setText(String.format("v%s", versionBean.getVersionName()));
        tvVersionExplain.setText(versionExplain);

        if (forced) {
            tvOnlyUpdate.setVisibility(View.VISIBLE);
            llUpdateOrIgnore.setVisibility(View.GONE);
        } else {
            llUpdateOrIgnore.setVisibility(View.VISIBLE);
            tvOnlyUpdate.setVisibility(View.GONE);
        }

        // Both update buttons start the same download. url is captured when initView runs, while
        // versionName is read from the bean at click time.
        tvOnlyUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadUtil.downLoadApk(url, versionBean.getVersionName());
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadUtil.downLoadApk(url, versionBean.getVersionName());
            }
        });
        tvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set only in onDownLoadSuccess, so before a successful download this
                // button does nothing.
                if (tvInstall.getTag() == null) {
                    return;
                }
                String filePath = (String) tvInstall.getTag();
                Intent intent = installIntent(filePath);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns null in two cases: the file is gone, in which case it shows a toast and starts a new
     * download; or any step throws, which is caught and printed.
     */
    private Intent installIntent(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                ToastUtil.show("下载文件受损, 开始重新下载");
                if (versionBean != null) {
                    downLoadUtil.downLoadApk(versionBean.getUrl(), versionBean.getVersionName());
                }
                return null;
            }
            String packageName = ResUtil.getContext().getPackageName();
            String authority;
            // For example, package name "a.b" gives the authority "a.b.provider".
            authority = packageName + ".provider";
            // FileProvider is called on every SDK level, so if it throws, the method returns null
            // even on devices below 24, where the file uri would be used.
            Uri uri = FileProvider.getUriForFile(ResUtil.getContext(), authority, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // On API 24 and above, a content uri from FileProvider is passed to the installer with
            // the read-permission flag; below 24, the plain file uri is used.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the bean as a Serializable under "update", the key initView reads back.
     */
    public static UpdateDialog newInstance(VersionBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("update", bean);

        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
            builder.setView(rootView);

            // The layout belongs to the AlertDialog rather than coming from onCreateView, so view
            // setup happens here.
            initView(rootView);

            return builder.create();
        }
        // Without an activity, the base dialog is returned and initView never runs, so versionBean
        // and the view fields stay null.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downLoadUtil.destroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDisMissListener != null) {
            onDisMissListener.onDismiss();
        }
    }

    /**
     * Resets the progress bar and restores the button set that matches the forced flag, so the
     * user can retry. Cancelability goes back to what onStart set.
     */
    @Override
    public void onDownLoadFail() {
        ToastUtil.showError("下载失败, 请重试");
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        tvInstall.setVisibility(View.GONE);
        if (versionBean != null) {
            getDialog().setCancelable(!versionBean.isForced);
            if (versionBean.isForced) {
                tvOnlyUpdate.setVisibility(View.VISIBLE);
                llUpdateOrIgnore.setVisibility(View.GONE);
            } else {
                llUpdateOrIgnore.setVisibility(View.VISIBLE);
                tvOnlyUpdate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The value goes straight to the progress bar, so it is on that bar's scale.
     */
    @Override
    public void onDownLoadProgress(int i) {
        progressBar.setProgress(i);
    }

    /**
     * While a download runs, every button is hidden and the dialog is locked. Even an optional
     * update cannot be dismissed until success or failure.
     */
    @Override
    public void onDownLoadStart() {
        tvOnlyUpdate.setVisibility(View.GONE);
        llUpdateOrIgnore.setVisibility(View.GONE);
        tvInstall.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        getDialog().setCancelable(false);
    }

    /**
     * The path goes into tvInstall's tag so the install button can reopen the installer if the
     * user leaves it. The installer is then launched right away.
     */
    @Override
    public void onDownLoadSuccess(String path) {
        progressBar.setProgress(100);
        tvInstall.setTag(path);
        tvInstall.setVisibility(View.VISIBLE);
        tvOnlyUpdate.setVisibility(View.GONE);
        llUpdateOrIgnore.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        if (versionBean != null) {
            getDialog().setCancelable(!versionBean.isForced);
        }

        Intent intent = installIntent(path);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravity(Gravity.CENTER);
        setWindowAnimations(android.R.style.Animation_Dialog);

        // Cancelability is re-applied on each start: forced true makes the dialog non-cancelable,
        // and forced false lets the user cancel it.
        if (versionBean != null && getDialog() != null) {
            getDialog().setCancelable(!versionBean.isForced);
        }
    }

    public void setOnDisMissListener(OnDisMissListener onDisMissListener) {
        this.onDisMissListener = onDisMissListener;
    }

    public void show(FragmentManager manager) {
        super.show(manager, "updateDialog");
    }

    /**
     * Gson fills these fields from the JSON keys forceUpdate, buildVersion, message and
     * downloadUrl. Serializable lets the bean travel in the argument Bundle.
     */
    public static class VersionBean implements Serializable {
        @SerializedName("forceUpdate")
        private boolean isForced;
        @SerializedName("buildVersion")
        private String versionName;
        @SerializedName("message")
        private String versionExplain;

        @SerializedName("downloadUrl")
        public String url;

        public VersionBean(boolean isForced, String versionName, String versionExplain, String url) {
            this.isForced = isForced;
            this.versionName = versionName;
            this.versionExplain = versionExplain;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getVersionExplain() {
            return versionExplain;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isForced() {
            return isForced;
        }

        public void setForced(boolean forced) {
            isForced = forced;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersionExplain(String versionExplain) {
            this.versionExplain = versionExplain;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

    // 消失监听
    public interface OnDisMissListener {
        void onDismiss();
    }
}
