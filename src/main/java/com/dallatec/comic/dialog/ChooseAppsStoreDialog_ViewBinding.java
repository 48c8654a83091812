/*
 * Binds the dialog's rv_apps RecyclerView into its rvApps field and clears it on unbind. The
 * one-argument constructor searches the dialog window's decor view, so the content view must be
 * set first.
 */
package com.dallatec.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class ChooseAppsStoreDialog_ViewBinding implements Unbinder {
  private ChooseAppsStoreDialog target;

  @UiThread
  public ChooseAppsStoreDialog_ViewBinding(ChooseAppsStoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAppsStoreDialog_ViewBinding(ChooseAppsStoreDialog target, View source) {
    this.target = target;

    // Throws if rv_apps is absent from the layout or is not a RecyclerView.
    target.rvApps = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'rvApps'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAppsStoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rvApps = null;
  }
}
