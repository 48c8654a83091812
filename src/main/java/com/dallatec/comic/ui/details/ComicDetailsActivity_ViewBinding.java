/*
 * Binds the comic details screen's layout views to fields of ComicDetailsActivity and wires eight
 * clickable views to its single onClick method. The constructor looks up each view under the given
 * root and throws an IllegalStateException naming the field if an id is missing or the view has
 * the wrong class; the base binding does its own lookups before any of these. Clicked views are
 * kept in private fields so that unbind can detach their listeners. unbind may run only once: it
 * clears the activity's fields and the listeners, then calls the base unbind.
 */
package com.dallatec.comic.ui.details;

import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.AppBarLayoutViewPager;
import com.dallatec.comic.widget.behavior.ComicDetailAppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ComicDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private ComicDetailsActivity target;

  /**
   * These private references are kept for each view that gets a listener, so unbind can remove the
   * listener even from views with no activity field, such as the back and share icons.
   */
  private View viewTvStartRead;

  private View viewTvCollection;

  private View viewTvLastReadChapter;

  private View viewIvBack;

  private View viewIvShare;

  private View viewLlLocationCurrent;

  private View viewLlToTop;

  private View viewLlCountDown;

  @UiThread
  public ComicDetailsActivity_ViewBinding(ComicDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy.
    // The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicDetailsActivity_ViewBinding(final ComicDetailsActivity target, View source) {
    // The base binding runs first, before any of this screen's lookups.
    super(target, source);

    this.target = target;

    // Reused for each clickable view, so one lookup supplies both the field value (through
    // castView) and the view that gets the listener.
    View view;
    // The quoted description appears only in the exception message, when the id is missing or the
    // view is not of the requested class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_main, "field 'viewPager'", AppBarLayoutViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", ComicDetailAppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbarDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_detail, "field 'toolbarDetail'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.llBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_banner_indicator, "field 'llBannerIndicator'", LinearLayout.class);
    target.tvBannerNumber = Utils.findRequiredViewAsType(source, R.id.tv_banner_number, "field 'tvBannerNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
    // Uses findRequiredView and then castView instead of one typed lookup because the untyped view
    // is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_start_read, "field 'tvStartRead' and method 'onClick'");
    target.tvStartRead = Utils.castView(view, R.id.tv_start_read, "field 'tvStartRead'", TextView.class);
    viewTvStartRead = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a rapid double tap reaches onClick once. Every listener here forwards to
    // the same target.onClick, which gets the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivToTopOrBottom = Utils.findRequiredViewAsType(source, R.id.iv_to_top_or_bottom, "field 'ivToTopOrBottom'", ImageView.class);
    target.tvToTopOrBottom = Utils.findRequiredViewAsType(source, R.id.tv_to_top_or_bottom, "field 'tvToTopOrBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLastReadChapter, "field 'tvLastReadChapter' and method 'onClick'");
    target.tvLastReadChapter = Utils.castView(view, R.id.tvLastReadChapter, "field 'tvLastReadChapter'", TextView.class);
    viewTvLastReadChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for the click. No activity field receives these views, so only the private
    // reference keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_current, "method 'onClick'");
    viewLlLocationCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_top, "method 'onClick'");
    viewLlToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCountDown, "method 'onClick'");
    viewLlCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so that the remaining steps can still reach
    // the activity.
    ComicDetailsActivity target = this.target;
    // A second unbind finds the field already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the activity that runs after unbind sees null here instead of views from a torn-down
    // hierarchy.
    target.viewPager = null;
    target.magicIndicator = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbarDetail = null;
    target.tvTitle = null;
    target.banner = null;
    target.llBannerIndicator = null;
    target.tvBannerNumber = null;
    target.tvName = null;
    target.llTags = null;
    target.llBottomMenu = null;
    target.tvStartRead = null;
    target.ivToTopOrBottom = null;
    target.tvToTopOrBottom = null;
    target.tvCollection = null;
    target.tvLastReadChapter = null;

    // Removing each listener lets go of the anonymous listener object, which holds a reference to
    // the activity.
    viewTvStartRead.setOnClickListener(null);
    viewTvStartRead = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
    viewTvLastReadChapter.setOnClickListener(null);
    viewTvLastReadChapter = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlLocationCurrent.setOnClickListener(null);
    viewLlLocationCurrent = null;
    viewLlToTop.setOnClickListener(null);
    viewLlToTop = null;
    viewLlCountDown.setOnClickListener(null);
    viewLlCountDown = null;

    // The base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
