/*
 * Binds a WelcomeAdActivity's cover image and skip text from a view tree and sends clicks on both
 * to the activity's onClick. The constructor finds each required view and stores it in the
 * activity field. It also keeps its own reference to each view so unbind can detach that view's
 * listener later. unbind clears the activity fields and the listeners, then hands off to the
 * parent binding. It can run only once.
 */
package com.dallatec.comic.ui.init.welcome;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class WelcomeAdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelcomeAdActivity target;

  private View viewIvCover;

  private View viewTvSkip;

  @UiThread
  public WelcomeAdActivity_ViewBinding(WelcomeAdActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeAdActivity_ViewBinding(final WelcomeAdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivCover = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'"), R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewIvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSkip = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'"), R.id.tv_skip, "field 'tvSkip'", TextView.class);
    viewTvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeAdActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvSkip = null;

    // Listeners are removed through the views kept in this binding, because the activity fields
    // were nulled just above.
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;

    super.unbind();
  }
}
