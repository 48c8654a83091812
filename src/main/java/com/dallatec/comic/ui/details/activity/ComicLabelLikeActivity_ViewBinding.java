/*
 * Binds the required RecyclerView of ComicLabelLikeActivity from a source view, on top of the base
 * activity's bindings. The one-argument constructor uses the window's decor view as the source.
 * unbind clears that field and then releases the base bindings.
 */
package com.dallatec.comic.ui.details.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class ComicLabelLikeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ComicLabelLikeActivity target;

  @UiThread
  public ComicLabelLikeActivity_ViewBinding(ComicLabelLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicLabelLikeActivity_ViewBinding(ComicLabelLikeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComicLabelLikeActivity target = this.target;
    // The target is nulled on the first unbind, so a second call on the same binding throws here
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
