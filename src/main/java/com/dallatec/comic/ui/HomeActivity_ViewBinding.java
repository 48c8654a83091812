/*
 * Binds HomeActivity's views. The constructor looks up each required view in source, stores it in
 * the target's fields, and routes clicks on tvSelectAll and tvDelete to target.onClick through
 * debouncing listeners. unbind undoes this: it clears the fields and listeners, then runs the base
 * unbind. unbind may run only once; a second call throws.
 */
package com.dallatec.comic.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.tab.TabView;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The target is held until unbind; null marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * These references let unbind remove the click listeners after the target's fields have been set
   * to null.
   */
  private View tvSelectAllView;
  private View tvDeleteView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabView'", TabView.class);
    target.llBottomEdit = Utils.findRequiredViewAsType(source, R.id.ll_bottom_edit, "field 'llBottomEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before passing a
    // click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMineUnRead = Utils.findRequiredViewAsType(source, R.id.iv_red_dot_4, "field 'ivMineUnRead'", ImageView.class);
    // The list keeps layout order, so lavs index 0 is img_1 and index 3 is img_4.
    target.lavs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.img_1, "field 'lavs'", LottieAnimationView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_2, "field 'lavs'", LottieAnimationView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_3, "field 'lavs'", LottieAnimationView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_4, "field 'lavs'", LottieAnimationView.class));
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind a second time fails here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.llBottomEdit = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.ivMineUnRead = null;
    target.lavs = null;

    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    // The base class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
