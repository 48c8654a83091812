/*
 * Binds PersonInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks each view up by id and assigns it to the matching field; the back and follow
 * views also get debounced click listeners that call target.onClick. unbind reverses this: it
 * clears every field and both listeners, and throws if it is called a second time.
 */
package com.dallatec.comic.ui.home.mine.info.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.BubbleTextView;

public class PersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  private PersonInfoActivity target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View view2131296496;

  private View view2131296419;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Looks views up from the window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail with an exception if the id is missing or has the wrong view type.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296496 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flFollow, "field 'flFollow' and method 'onClick'");
    target.flFollow = Utils.castView(view, R.id.flFollow, "field 'flFollow'", FrameLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.pbFollow = Utils.findRequiredViewAsType(source, R.id.pbFollow, "field 'pbFollow'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btvWearTip = Utils.findRequiredViewAsType(source, R.id.btvWearTip, "field 'btvWearTip'", BubbleTextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.flFollow = null;
    target.tvFollow = null;
    target.pbFollow = null;
    target.recyclerView = null;
    target.btvWearTip = null;

    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;

    // The base binding is released only after this class's own fields and listeners.
    super.unbind();
  }
}
