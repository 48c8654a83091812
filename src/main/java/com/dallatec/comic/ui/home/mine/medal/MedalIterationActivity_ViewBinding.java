/*
 * Binds MedalIterationActivity's views by id into its fields and routes clicks on the action
 * button to onViewClicked, then releases them in unbind. The activity's view fields are only set
 * once this constructor has run and are null again after unbind.
 */
package com.dallatec.comic.ui.home.mine.medal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedalIterationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedalIterationActivity target;

  private View tvBtnView;

  @UiThread
  public MedalIterationActivity_ViewBinding(MedalIterationActivity target) {
    // This constructor binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalIterationActivity_ViewBinding(final MedalIterationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", LinearLayout.class);
    target.tvMedals = Utils.findRequiredViewAsType(source, R.id.tv_medals, "field 'tvMedals'", TextView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'tvMedalName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_medal_progress, "field 'tvProgress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_medal_info, "field 'tvInfo'", TextView.class);
    // tv_btn is looked up once for both the field and the click handler, and kept in tvBtnView so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // ButterKnife's DebouncingOnClickListener guards against rapid repeated clicks reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MedalIterationActivity target = this.target;
    if (target == null) {
      // A second unbind throws, since the target has already been cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.toolbarTitle = null;
    target.toolbarContainer = null;
    target.tvMedals = null;
    target.ivMedal = null;
    target.tvMedalName = null;
    target.tvProgress = null;
    target.tvInfo = null;
    target.tvBtn = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;

    super.unbind();
  }
}
