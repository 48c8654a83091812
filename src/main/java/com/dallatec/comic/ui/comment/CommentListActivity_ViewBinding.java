/*
 * Binds CommentListActivity's pad view, swipe-back layout and main container from the given root,
 * defaulting to the window's decor view. The pad is looked up as a plain View, while the other two
 * are checked against their types. unbind nulls the three fields once and then calls the base
 * unbind; a second call throws IllegalStateException.
 */
package com.dallatec.comic.ui.comment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.gw.swipeback.SwipeBackLayout;

public class CommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentListActivity target;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPad = Utils.findRequiredView(source, R.id.view_pad, "field 'viewPad'");
    target.mSwipeBackLayout = Utils.findRequiredViewAsType(source, R.id.swipeBackLayout, "field 'mSwipeBackLayout'", SwipeBackLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // target is cleared first, so a null target marks an unbind that has already finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPad = null;
    target.mSwipeBackLayout = null;
    target.rlMain = null;

    super.unbind();
  }
}
