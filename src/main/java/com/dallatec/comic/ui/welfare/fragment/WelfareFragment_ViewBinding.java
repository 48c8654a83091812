/*
 * Binds WelfareFragment's layout views into its fields and wires the level and shop rows to
 * onViewClicked, then undoes all of this in unbind. The constructor looks up each id in the source
 * view and fails if a required view is missing or has the wrong type. It keeps the two clickable
 * views so their listeners can be removed later. The popup views and the adapter are not bound
 * here; the fragment creates them itself.
 */
package com.dallatec.comic.ui.welfare.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WelfareFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View llLevelView;

  private View llShopView;

  @UiThread
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_level, "field 'llLevel' and method 'onViewClicked'");
    target.llLevel = Utils.castView(view, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    llLevelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nhiView = Utils.findRequiredViewAsType(source, R.id.nhiView, "field 'nhiView'", NormalHeadIconView.class);
    target.lvEnergy = Utils.findRequiredViewAsType(source, R.id.lv_energy, "field 'lvEnergy'", TextView.class);
    target.pbEnergy = Utils.findRequiredViewAsType(source, R.id.pb_energy, "field 'pbEnergy'", ProgressBar.class);
    target.tvEnergyExp = Utils.findRequiredViewAsType(source, R.id.tv_energy_exp, "field 'tvEnergyExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_bom, "field 'rvTask'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLevel = null;
    target.nhiView = null;
    target.lvEnergy = null;
    target.pbEnergy = null;
    target.tvEnergyExp = null;
    target.llShop = null;
    target.tvEnergy = null;
    target.rvTask = null;
    target.refreshLayout = null;

    llLevelView.setOnClickListener(null);
    llLevelView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;

    super.unbind();
  }
}
