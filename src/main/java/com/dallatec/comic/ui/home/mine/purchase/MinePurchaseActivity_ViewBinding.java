/*
 * Connects the activity's magicIndicator and viewPager fields to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. Both
 * lookups are required, so a missing or wrongly typed view fails here rather than later. unbind
 * nulls target on its first call, so a second call throws, and it finishes by calling the base
 * binding's unbind.
 */
package com.dallatec.comic.ui.home.mine.purchase;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MinePurchaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MinePurchaseActivity target;

  @UiThread
  public MinePurchaseActivity_ViewBinding(MinePurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePurchaseActivity_ViewBinding(MinePurchaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MinePurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
