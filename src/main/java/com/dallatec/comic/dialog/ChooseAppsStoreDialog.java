/*
 * Lets the user pick one app store from a three-column grid and opens the chosen store's detail
 * page through AppShopUtil.launchAppDetail. The constructor binds the RecyclerView, fills it from
 * the supplied store list and installs an item click handler. A tap notifies the optional
 * listener, launches the store and closes the dialog, in that order.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.dialog.adapter.ChooseAppsDialogAdapter;
import com.dallatec.comic.dialog.bean.HttpStoreBean;
import com.dallatec.comic.util.AppShopUtil;

import java.util.List;

public class ChooseAppsStoreDialog extends Dialog {
    @BindView(R.id.rv_apps)
    RecyclerView rvApps;
    ChooseAppsDialogAdapter adapter;
    Unbinder unbinder;
    Context context;
    List<HttpStoreBean> stores;
    private onChooseStoreListener chooseStoreListener;

    public ChooseAppsStoreDialog(@NonNull Context context, List<HttpStoreBean> stores) {
        super(context, R.style.normal_dialog_style);
        this.context = context;
        this.stores = stores;
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dg_choose_apps_dialog);
        unbinder = ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        rvApps.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new ChooseAppsDialogAdapter(stores);
        rvApps.setAdapter(adapter);
        adapter.setNewData(stores);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chooseStoreListener != null) {
                    // The listener is told before the store is launched and before the dialog
                    // closes.
                    chooseStoreListener.chooseStore();
                }
                // position indexes the same list the adapter was given, so it maps to the tapped
                // store.
                AppShopUtil.launchAppDetail(stores.get(position).getStore());
                ChooseAppsStoreDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding nulls rvApps; dismissing twice would reach unbind again and throw
        // IllegalStateException.
        unbinder.unbind();
    }

    public void setChooseStoreListener(onChooseStoreListener chooseStoreListener) {
        this.chooseStoreListener = chooseStoreListener;
    }

    public interface onChooseStoreListener {
        void chooseStore();
    }
}
