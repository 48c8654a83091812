/*
 * Offers a rating prompt with three actions: cancel, go to feedback, or go to an app store to
 * comment. Views are bound with ButterKnife in the constructor and unbound in dismiss, which also
 * disposes any running lookup. The store action runs getAppMarkets on an IO thread, matching
 * installed package names against a JSON store list read from ConfigService. Back on the main
 * thread it opens a chooser, launches the single match, or shows a toast, and it closes the dialog
 * in every case.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.bean.HttpStoreBean;
import com.dallatec.comic.ui.home.mine.feedback.OpinionFeedbackActivity;
import com.dallatec.comic.ui.login_register.full.login.QuickLoginActivity;
import com.dallatec.comic.util.AppShopUtil;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EvaluateDialog extends Dialog {

    /**
     * Filled by getAppMarkets on the IO thread and read by onNext on the main thread. Each lookup
     * clears it first.
     */
    List<HttpStoreBean> appStores = new ArrayList<>();
    @BindView(R.id.animation_view)
    View animationView;
    /**
     * Holds the current lookup's subscription. It is set in onSubscribe and used to skip repeat
     * taps and to stop the lookup on dismiss.
     */
    Disposable disposable;

    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.tv_go_complaints)
    TextView tvGoComplaints;
    @BindView(R.id.tv_go_comment)
    TextView tvGoComment;
    @BindView(R.id.rl_key)
    LinearLayout rlKey;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    Context context;
    Unbinder unbinder;

    public EvaluateDialog(@NonNull Context context) {
        // bind must follow setContentView so the annotated views exist when they are looked up.
        super(context, R.style.normal_dialog_style);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dg_evaluate_dialog);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {


    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After this call the view fields are no longer bound. Disposing next stops a pending
        // lookup from reaching onNext.
        unbinder.unbind();
        if (disposable != null)
            disposable.dispose();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_go_complaints, R.id.tv_go_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_comment:
                // Only one lookup runs at a time. The loading view stays visible until the lookup
                // delivers its result or an error.
                if (disposable != null && !disposable.isDisposed()) break;
                animationView.setVisibility(View.VISIBLE);
                getAppMarkets();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_go_complaints://反馈
                // Logged-in users go to feedback and others to login; the dialog closes either
                // way.
                if (UserUtil.isLogin()) {
                    OpinionFeedbackActivity.start(context, true);
                } else {
                    QuickLoginActivity.start(context);
                }
                dismiss();
                break;
        }
    }

    private void getAppMarkets() {

        // The source emits one empty string as a signal, and the data travels through appStores.
        // This source never calls onComplete.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (appStores != null)
                    appStores.clear();

                //获取已安装应用的包名
                List<String> pkgLists = AppShopUtil.getInstalledPkgs(context);
                // When this entry is empty or missing, no stores match and the no-store toast
                // follows.
                String getStoreStr = ConfigService.getStringValue("app_store_market_list");

                if (!TextUtils.isEmpty(getStoreStr)) {
                    Type type = new TypeToken<List<HttpStoreBean>>() {
                    }.getType();
                    List<HttpStoreBean> getAppStoreList = new Gson().fromJson(getStoreStr, type);
                    // If the JSON parses to null, it is treated as an empty list.
                    if (getAppStoreList == null) getAppStoreList = new ArrayList<>();
                    // The loop keeps installed order. For each installed package, every store
                    // entry whose getStore equals it is added, so duplicate entries both appear.
                    // Example: installed [a, b] and config [b, a] give [a, b].
                    for (int i = 0; i < pkgLists.size(); i++) {
                        for (int j = 0; j < getAppStoreList.size(); j++) {
                            if (TextUtils.equals(pkgLists.get(i), getAppStoreList.get(j).getStore())) {
                                appStores.add(getAppStoreList.get(j));
                            }
                        }
                    }
                }
                e.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Assigned before the source runs, so the repeat-tap check in
                        // onViewClicked sees it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String aString) {
                        animationView.setVisibility(View.GONE);
                        // More than one match shows ChooseAppsStoreDialog, and the listener fires
                        // only when a store is picked there.
                        if (appStores != null && appStores.size() > 1) {
                            ChooseAppsStoreDialog chooseAppsStoreDialog = new ChooseAppsStoreDialog(context, appStores);
                            chooseAppsStoreDialog.setChooseStoreListener(new ChooseAppsStoreDialog.onChooseStoreListener() {
                                @Override
                                public void chooseStore() {
                                    if (listener != null) {
                                        listener.onCommentEnter();
                                    }
                                }
                            });

                            chooseAppsStoreDialog.show();

                        } else if (appStores != null && appStores.size() == 1) {
                            // A single match opens that store directly and notifies the listener
                            // at once.
                            AppShopUtil.launchAppDetail(appStores.get(0).getStore());
                            if (listener != null) {
                                listener.onCommentEnter();
                            }
                        } else {
                            ToastUtil.show(ResUtil.getString(R.string.have_no_app_store));
                        }
                        // Closes this dialog in every outcome, including when the chooser is
                        // shown.
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        animationView.setVisibility(View.GONE);
                        ToastUtil.show(ResUtil.getString(R.string.have_no_app_store));
                        // Any exception thrown in subscribe, such as Gson failing on malformed
                        // JSON, lands here and shows the same no-store toast.
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface EvaluateListener {
        void onCommentEnter();
    }

    /**
     * Optional. When it is null, stores are still opened but nothing is reported.
     */
    private EvaluateListener listener;

    public void setListener(EvaluateListener listener) {
        this.listener = listener;
    }
}
