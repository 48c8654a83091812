/*
 * Butter Knife binding that finds the activity's eight annotated views under the window's decor
 * view, assigns them to its fields, and nulls them again on unbind.
 */
package com.dallatec.comic.ui.read;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.gw.swipeback.SwipeBackLayout;

public class NewPreReadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewPreReadActivity target;

  @UiThread
  public NewPreReadActivity_ViewBinding(NewPreReadActivity target) {
    // Uses the decor view as the search root, so a view anywhere in the window's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPreReadActivity_ViewBinding(NewPreReadActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.mSwipeBackLayout = Utils.findRequiredViewAsType(source, R.id.swipeBackLayout, "field 'mSwipeBackLayout'", SwipeBackLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    target.statusBar1 = Utils.findRequiredView(source, R.id.statusBar1, "field 'statusBar1'");
    target.iv_comic_back = Utils.findRequiredViewAsType(source, R.id.iv_comic_back, "field 'iv_comic_back'", ImageView.class);
    target.tv_comic_title = Utils.findRequiredViewAsType(source, R.id.tv_comic_title, "field 'tv_comic_title'", TextView.class);
    target.tv_bill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tv_bill'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPreReadActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeBackLayout = null;
    target.rlMain = null;
    target.vBg = null;
    target.llTopBar = null;
    target.statusBar1 = null;
    target.iv_comic_back = null;
    target.tv_comic_title = null;
    target.tv_bill = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
