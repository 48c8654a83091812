/*
 * Connects three views of CityFragment's layout to its fields by id, failing at bind time if any
 * is missing or has the wrong type. unbind sets those fields back to null, and a second unbind
 * throws because the target has already been cleared.
 */
package com.dallatec.comic.ui.home.city.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CityFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CityFragment target;

  @UiThread
  public CityFragment_ViewBinding(CityFragment target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llCityTop = Utils.findRequiredViewAsType(source, R.id.ll_city_top, "field 'llCityTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.llCityTop = null;

    super.unbind();
  }
}
