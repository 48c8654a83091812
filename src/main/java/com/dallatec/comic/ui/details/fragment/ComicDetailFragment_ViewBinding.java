/*
 * Connects ComicDetailFragment's view fields to the inflated layout: the constructor lets the base
 * binding run, then finds the progress bar and RecyclerView by id and assigns them. unbind nulls
 * those fields before the base unbind.
 */
package com.dallatec.comic.ui.details.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class ComicDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ComicDetailFragment target;

  @UiThread
  public ComicDetailFragment_ViewBinding(ComicDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComicDetailFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.recyclerView = null;

    super.unbind();
  }
}
