/*
 * Wires the store fragment's views into its fields and sends taps on the sign animation and on the
 * title to the fragment's onClick. The constructor finds each required view by id in the source
 * view, casts it and assigns it to the target. It also keeps the two clickable views so that their
 * listeners can be removed later. unbind clears the fields and the listeners and then calls the
 * parent's unbind. It can run only once, because a second call finds the target already null and
 * throws.
 */
package com.dallatec.comic.ui.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ComicStoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ComicStoreFragment target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View lvHomeSignView;

  private View tvTitleView;

  @UiThread
  public ComicStoreFragment_ViewBinding(final ComicStoreFragment target, View source) {
    // The parent binds its own fields first, so the base views exist before this fragment's views
    // are looked up.
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // findRequiredView throws if the id is absent from source; the message names both the field
    // and the method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.lv_home_sign, "field 'lvHomeSign' and method 'onClick'");
    target.lvHomeSign = Utils.castView(view, R.id.lv_home_sign, "field 'lvHomeSign'", LottieAnimationView.class);
    lvHomeSignView = view;
    // The debouncing listener drops a click that arrives right after another one. Both listeners
    // call the same onClick, so the fragment must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemPicker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'itemPicker'", DiscreteScrollView.class);
    target.rlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'rlPics'", RelativeLayout.class);
    target.homeTopBar = Utils.findRequiredViewAsType(source, R.id.home_top_bar, "field 'homeTopBar'", LinearLayout.class);
    target.rlReceiveNotice = Utils.findRequiredViewAsType(source, R.id.rl_receive_notice, "field 'rlReceiveNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is nulled on the next lines, before the target's
    // fields are cleared.
    ComicStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvHomeSign = null;
    target.itemPicker = null;
    target.rlPics = null;
    target.homeTopBar = null;
    target.rlReceiveNotice = null;
    target.tvTitle = null;

    // The listeners capture the target, so they are removed before the view references are
    // dropped.
    lvHomeSignView.setOnClickListener(null);
    lvHomeSignView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;

    // The parent unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
