/*
 * Connects ShelfFragment to its inflated layout. The constructor looks up the indicator, the pager
 * and the operation TextView by id, failing if any is missing or of the wrong type, and routes
 * taps on the operation view to ShelfFragment.onClick. unbind reverses this: it nulls the three
 * fields, detaches the listener and then lets the base binding clear its part.
 */
package com.dallatec.comic.ui.home.shelf;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShelfFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShelfFragment target;

  /**
   * Holds the operation view so unbind can remove its click listener.
   */
  private View view2131297492;

  @UiThread
  public ShelfFragment_ViewBinding(final ShelfFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onClick'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    view2131297492 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShelfFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tvOperation = null;

    view2131297492.setOnClickListener(null);
    view2131297492 = null;

    super.unbind();
  }
}
