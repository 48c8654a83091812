/*
 * Binds ReplyFragment's layout views for ButterKnife: the constructor finds five required views in
 * the source view, stores them in the fragment's fields, and routes iv_back clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls those fields, removes the click
 * listener and then lets the base binding finish.
 */
package com.dallatec.comic.ui.comment.fagment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class ReplyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReplyFragment target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view2131296553;

  @UiThread
  public ReplyFragment_ViewBinding(final ReplyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
    target.llBomComment = Utils.findRequiredViewAsType(source, R.id.ll_bom_comment, "field 'llBomComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'tvInput'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyNum = null;
    target.llBomComment = null;
    target.ivBack = null;
    target.tvInput = null;
    target.rvList = null;

    view2131296553.setOnClickListener(null);
    view2131296553 = null;

    super.unbind();
  }
}
