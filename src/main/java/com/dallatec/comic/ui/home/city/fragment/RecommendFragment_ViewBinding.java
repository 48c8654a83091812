/*
 * Connects RecommendFragment's layout views to its fields by id and sends clicks on three of them
 * to the fragment's onViewClicked. Each lookup throws if the view is missing or cast to the wrong
 * type. The clickable views are also kept in fields here, so unbind can remove their listeners
 * after the target's own fields are set to null. A second unbind throws because the target
 * reference is already cleared.
 */
package com.dallatec.comic.ui.home.city.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecommendFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment's own field is nulled
   * separately.
   */
  private View viewTvTitle;

  private View viewIvWelfareLogo;

  private View viewLavSignIn;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // DebouncingOnClickListener calls doClick while filtering rapid repeat taps, so one burst of
    // taps gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welfare_logo, "field 'ivWelfareLogo' and method 'onViewClicked'");
    target.ivWelfareLogo = Utils.castView(view, R.id.iv_welfare_logo, "field 'ivWelfareLogo'", ImageView.class);
    viewIvWelfareLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vsMyFail = Utils.findRequiredViewAsType(source, R.id.vsMyFail, "field 'vsMyFail'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.lavSignIn, "field 'lavSignIn' and method 'onViewClicked'");
    // The sign-in view is bound as an ImageView; castView throws if the layout declares an
    // incompatible type under this id.
    target.lavSignIn = Utils.castView(view, R.id.lavSignIn, "field 'lavSignIn'", ImageView.class);
    viewLavSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // Clearing the target first makes a second unbind fail here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlSearch = null;
    target.tvTitle = null;
    target.ivWelfareLogo = null;
    target.vTop = null;
    target.vsMyFail = null;
    target.lavSignIn = null;

    // Removing listeners stops later taps from calling into the fragment after unbind.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvWelfareLogo.setOnClickListener(null);
    viewIvWelfareLogo = null;
    viewLavSignIn.setOnClickListener(null);
    viewLavSignIn = null;

    super.unbind();
  }
}
