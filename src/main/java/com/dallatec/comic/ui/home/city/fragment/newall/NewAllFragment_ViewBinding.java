/*
 * Binds NewAllFragment's spacer, recycler view, load container and hover text from the inflated
 * root view, and clears them again on unbind. Binding runs in the constructor after the base
 * binding; unbind clears this class's four fields before delegating to the base.
 */
package com.dallatec.comic.ui.home.city.fragment.newall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class NewAllFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewAllFragment target;

  @UiThread
  public NewAllFragment_ViewBinding(NewAllFragment target, View source) {
    super(target, source);

    this.target = target;

    // spaceView is a plain View, so no type check is needed; the others are cast and checked
    // against their field types.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadContainer = Utils.findRequiredViewAsType(source, R.id.loadContainer, "field 'loadContainer'", ViewGroup.class);
    target.tvHoverClassify = Utils.findRequiredViewAsType(source, R.id.tvHoverClassify, "field 'tvHoverClassify'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAllFragment target = this.target;
    // Clearing the target first makes a second unbind fail here rather than clear the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceView = null;
    target.recyclerView = null;
    target.loadContainer = null;
    // These fields are cleared before super.unbind, so the base unbind runs after this class's
    // fields are null.
    target.tvHoverClassify = null;

    super.unbind();
  }
}
