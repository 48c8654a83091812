/*
 * Wires ChoiceGenderFragment to its layout. The constructor looks up the two gender text views,
 * sets them on the fragment, and attaches debounced click listeners to ll_man and ll_woman that
 * both pass the clicked view to onViewClicked. unbind undoes this once, clearing the fragment
 * fields and the listeners, and a second unbind throws IllegalStateException.
 */
package com.dallatec.comic.ui.choice.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class ChoiceGenderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChoiceGenderFragment target;

  /**
   * Keeps the ll_man row so that unbind can detach its listener.
   */
  private View view2131296787;

  /**
   * Keeps the ll_woman row for the same reason.
   */
  private View view2131296857;

  @UiThread
  public ChoiceGenderFragment_ViewBinding(final ChoiceGenderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view found is not a
    // TextView.
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_btn_woman, "field 'tvWoman'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_btn_man, "field 'tvMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_man, "method 'onViewClicked'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woman, "method 'onViewClicked'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceGenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWoman = null;
    target.tvMan = null;

    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;

    super.unbind();
  }
}
