/*
 * Finds BarrageReplyActivity's RecyclerView and its bottom comment bar in the view tree, and
 * routes taps on that bar to the activity's onClick. On unbind it removes the listener and clears
 * the references.
 */
package com.dallatec.comic.ui.read;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class BarrageReplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BarrageReplyActivity target;

  private View llBomCommentView;

  @UiThread
  public BarrageReplyActivity_ViewBinding(BarrageReplyActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarrageReplyActivity_ViewBinding(BarrageReplyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_bom_comment, "method 'onClick'");
    llBomCommentView = view;
    // The debouncing listener drops taps that arrive before its reset, posted after the first tap,
    // has run, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BarrageReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops the bar from holding the activity after unbind.
    llBomCommentView.setOnClickListener(null);
    llBomCommentView = null;

    super.unbind();
  }
}
