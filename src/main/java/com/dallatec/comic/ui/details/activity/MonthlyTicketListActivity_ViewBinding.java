/*
 * Wires the views of MonthlyTicketListActivity's layout into the activity's fields, attaches click
 * handlers, and undoes both in unbind. The constructor looks up each view by id under a root view
 * and stores it in the matching activity field. For three clickable views it also keeps a private
 * reference, so unbind can remove their listeners. All three click handlers call the same
 * target.onClick, so that method has to tell the views apart by the view it receives. unbind may
 * run only once per binding; a second call throws.
 */
package com.dallatec.comic.ui.details.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.dallatec.comic.widget.view.MonthlyTicketView;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MonthlyTicketListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MonthlyTicketListActivity target;

  /**
   * Kept only so unbind can detach its click listener; the two view fields below serve the same
   * purpose.
   */
  private View viewNhiView;

  private View viewThrowMonthlyTicket;

  private View viewClBottom;

  /**
   * Uses the window's decor view as the root, so every id must be found somewhere in the
   * activity's whole window.
   */
  @UiThread
  public MonthlyTicketListActivity_ViewBinding(MonthlyTicketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyTicketListActivity_ViewBinding(final MonthlyTicketListActivity target,
      View source) {
    // The base binding runs first and binds what the parent class declares, before this class
    // binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is absent under
    // source or the view is not of the given type.
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.tvComicName = Utils.findRequiredViewAsType(source, R.id.tv_comic_name, "field 'tvComicName'", TextView.class);
    target.tvMonthlyTicketNumber = Utils.findRequiredViewAsType(source, R.id.tv_monthly_ticket_number, "field 'tvMonthlyTicketNumber'", TextView.class);
    target.tvDifferCount = Utils.findRequiredViewAsType(source, R.id.tv_differCount, "field 'tvDifferCount'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvMeNumber = Utils.findRequiredViewAsType(source, R.id.tv_me_number, "field 'tvMeNumber'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks the type
    // before the view is stored in the field.
    view = Utils.findRequiredView(source, R.id.nhiView, "field 'nhiView' and method 'onClick'");
    target.nhiView = Utils.castView(view, R.id.nhiView, "field 'nhiView'", NormalHeadIconView.class);
    viewNhiView = view;
    // Debounced listener: a click arriving too soon after another is dropped before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.tvMeNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_me_number2, "field 'tvMeNumber2'", TextView.class);
    target.readTicketView = Utils.findRequiredViewAsType(source, R.id.read_ticket, "field 'readTicketView'", MonthlyTicketView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewTab = Utils.findRequiredView(source, R.id.viewTab, "field 'viewTab'");
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvMonthlyTicketCount = Utils.findRequiredViewAsType(source, R.id.tv_monthlyTicketCount, "field 'tvMonthlyTicketCount'", TextView.class);
    // Only the listener needs this view, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_throw_monthly_ticket, "method 'onClick'");
    viewThrowMonthlyTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bottom, "method 'onClick'");
    viewClBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MonthlyTicketListActivity target = this.target;
    // Clearing target below makes any later call end here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarContainer = null;
    target.toolbarTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivCover = null;
    target.tvComicName = null;
    target.tvMonthlyTicketNumber = null;
    target.tvDifferCount = null;
    target.tvRanking = null;
    target.tvMeNumber = null;
    target.nhiView = null;
    target.tvMeName = null;
    target.tvMeNumber2 = null;
    target.readTicketView = null;
    target.appBarLayout = null;
    target.viewTab = null;
    target.tvLogin = null;
    target.tvMonthlyTicketCount = null;

    // Each anonymous listener holds the activity, so the listeners are removed to keep these views
    // from referencing it after unbinding.
    viewNhiView.setOnClickListener(null);
    viewNhiView = null;
    viewThrowMonthlyTicket.setOnClickListener(null);
    viewThrowMonthlyTicket = null;
    viewClBottom.setOnClickListener(null);
    viewClBottom = null;

    // Parent bindings are released last, after this class's own.
    super.unbind();
  }
}
