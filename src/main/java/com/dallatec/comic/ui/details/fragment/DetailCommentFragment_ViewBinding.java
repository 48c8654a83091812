/*
 * Binds the fragment's status layout and RecyclerView by id from the inflated view, and clears
 * both on unbind. findRequiredViewAsType names the field in its error when a view is absent or has
 * another type.
 */
package com.dallatec.comic.ui.details.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class DetailCommentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DetailCommentFragment target;

  @UiThread
  public DetailCommentFragment_ViewBinding(DetailCommentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailCommentFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStatus = null;
    target.recyclerView = null;

    super.unbind();
  }
}
