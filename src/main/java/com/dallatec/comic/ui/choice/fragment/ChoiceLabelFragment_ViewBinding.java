/*
 * Connects ChoiceLabelFragment to its layout. The constructor sets rvLabel and tvBtnOpen on the
 * fragment and gives the open button a debounced click listener that calls onViewClicked. unbind
 * clears those fields and the listener and may run only once; a repeat call throws
 * IllegalStateException.
 */
package com.dallatec.comic.ui.choice.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class ChoiceLabelFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChoiceLabelFragment target;

  /**
   * Keeps the open button so that unbind can remove its listener.
   */
  private View view2131297341;

  @UiThread
  public ChoiceLabelFragment_ViewBinding(final ChoiceLabelFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    // The same view serves as both the field and the click source, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_open, "field 'tvBtnOpen' and method 'onViewClicked'");
    target.tvBtnOpen = Utils.castView(view, R.id.tv_btn_open, "field 'tvBtnOpen'", TextView.class);
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLabel = null;
    target.tvBtnOpen = null;

    view2131297341.setOnClickListener(null);
    view2131297341 = null;

    super.unbind();
  }
}
