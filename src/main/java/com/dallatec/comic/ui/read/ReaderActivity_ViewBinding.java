/*
 * Binds the reader screen's views to fields of a ReaderActivity and sends clicks on eighteen of
 * them to its single onViewClicked method, then removes that binding again. The constructor first
 * lets the base binding run, then looks up each view by resource id under a root view and casts it
 * to the field's type. For every clickable view it also keeps a private reference, so the listener
 * can be detached later. unbind may run only once after construction: it nulls the activity's view
 * fields, clears every click listener and then calls the base unbind.
 */
package com.dallatec.comic.ui.read;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.DebugBarrageTest;
import com.dallatec.comic.widget.ReadBottomLinerLayout;
import com.dallatec.comic.widget.barrage.BarrageCommentListContainer;
import com.dallatec.comic.widget.barrage.SendBarrageContainer;
import com.dallatec.comic.widget.seekbar.TransverseSeekBar;
import com.dallatec.comic.widget.seekbar.VerticalSeekBar;
import com.dallatec.comic.widget.seekbar.VerticalSeekBarWrapper;
import com.dallatec.comic.widget.view.MonthlyTicketView;
import com.dallatec.comic.widget.view.ReadPreviouslyView;
import com.dallatec.comic.widget.view.ReaderBuyView;
import com.dallatec.comic.widget.view.ReaderSettingView;
import com.dallatec.comic.widget.view.TransverseReaderNoticeView;
import com.dallatec.comic.widget.view.VerticalReaderNoticeView;
import com.dallatec.comic.widget.zoom.ZoomRecyclerView;

/**
 * Pairs one ReaderActivity with its views for the span between construction and unbind; calling
 * unbind a second time is an error.
 */
public class ReaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in; it is set to null at the start of unbind, which is
   * how a repeated unbind is detected.
   */
  private ReaderActivity target;

  /**
   * Each ...ClickView field holds a view that received a click listener, so unbind can clear it.
   * For iv_details and ll_barrage_switch these fields are the only references, because the
   * activity has no field for them.
   */
  private View ivComicBackClickView;
  private View ivShareClickView;
  private View rvCollectionClickView;
  private View llSettingClickView;
  private View llPreChapterClickView;
  private View llNextChapterClickView;
  private View rlCommentClickView;
  private View llBillClickView;
  private View llInvertedClickView;
  private View llLocationCurrentClickView;
  private View llToTopClickView;
  private View rlChapterReLoadClickView;
  private View loadingBackClickView;
  private View etInputClickView;
  private View llBarrageOpen2ClickView;
  private View ivBarrageCommentClickView;
  private View ivDetailsClickView;
  private View llBarrageSwitchClickView;

  /**
   * Binds against the window's decor view, so every id is searched for across the whole activity
   * window. Call it only after the content view is set, or the first required lookup throws.
   */
  @UiThread
  public ReaderActivity_ViewBinding(ReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderActivity_ViewBinding(final ReaderActivity target, View source) {
    // Runs first so the base binding does its own lookups on the same source before this class
    // adds its own.
    super(target, source);

    // Kept only so unbind can reach the activity and tell whether it has already been cleared.
    this.target = target;

    // One scratch variable is reused for every clickable view, and it is overwritten at each step.
    // Only the matching ...ClickView field keeps a lasting reference.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error. Ids and field names do not always match, as here
    // where recyclerView fills zoomRv.
    target.zoomRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'zoomRv'", ZoomRecyclerView.class);
    target.statusBar1 = Utils.findRequiredView(source, R.id.statusBar1, "field 'statusBar1'");
    // A clickable view is fetched untyped first, then cast in a second step. The same object is
    // needed both for the typed field and for the listener and its ...ClickView reference.
    view = Utils.findRequiredView(source, R.id.iv_comic_back, "field 'ivComicBack' and method 'onViewClicked'");
    target.ivComicBack = Utils.castView(view, R.id.iv_comic_back, "field 'ivComicBack'", ImageView.class);
    ivComicBackClickView = view;
    // ButterKnife's debouncing listener drops a click that follows another debounced click before
    // the main thread has run again, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on, and every listener here calls the same method, so onViewClicked
        // must branch on v's id to know which control was tapped.
        target.onViewClicked(v);
      }
    });
    target.tvComicTitle = Utils.findRequiredViewAsType(source, R.id.tv_comic_title, "field 'tvComicTitle'", TextView.class);
    target.tvComicTitleChapter = Utils.findRequiredViewAsType(source, R.id.tv_comic_title_chapter, "field 'tvComicTitleChapter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a RelativeLayout, so the layout must declare this id with that class or a subclass,
    // or the cast throws.
    view = Utils.findRequiredView(source, R.id.rv_collection, "field 'rvCollection' and method 'onViewClicked'");
    target.rvCollection = Utils.castView(view, R.id.rv_collection, "field 'rvCollection'", RelativeLayout.class);
    rvCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSetCollection = Utils.findRequiredViewAsType(source, R.id.iv_set_collection, "field 'ivSetCollection'", ImageView.class);
    target.tvSetCollection = Utils.findRequiredViewAsType(source, R.id.tv_set_collection, "field 'tvSetCollection'", TextView.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    // The bottom bar controls (settings, previous and next chapter, comment, bill) follow the same
    // fetch, cast, store, listen pattern. Adding a clickable view means adding a ...ClickView
    // field and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_chapter, "field 'llPreChapter' and method 'onViewClicked'");
    target.llPreChapter = Utils.castView(view, R.id.ll_pre_chapter, "field 'llPreChapter'", LinearLayout.class);
    llPreChapterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_chapter, "field 'llNextChapter' and method 'onViewClicked'");
    target.llNextChapter = Utils.castView(view, R.id.ll_next_chapter, "field 'llNextChapter'", LinearLayout.class);
    llNextChapterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A display-only view: it gets no listener and needs no cleanup beyond the field reset in
    // unbind.
    target.tvBadgeCount = Utils.findRequiredViewAsType(source, R.id.tv_badge_count, "field 'tvBadgeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bill, "field 'llBill' and method 'onViewClicked'");
    target.llBill = Utils.castView(view, R.id.ll_bill, "field 'llBill'", LinearLayout.class);
    llBillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Custom view types such as this one must match the class used in the layout exactly or be a
    // subclass of it. A plain LinearLayout under this id would make the cast fail.
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", ReadBottomLinerLayout.class);
    target.readSetting = Utils.findRequiredViewAsType(source, R.id.read_setting, "field 'readSetting'", ReaderSettingView.class);
    target.rpvLayout = Utils.findRequiredViewAsType(source, R.id.rpv_layout, "field 'rpvLayout'", ReadPreviouslyView.class);
    target.readBuy = Utils.findRequiredViewAsType(source, R.id.read_buy, "field 'readBuy'", ReaderBuyView.class);
    target.readTicketView = Utils.findRequiredViewAsType(source, R.id.read_ticket, "field 'readTicketView'", MonthlyTicketView.class);
    // The drawer and the chapter list views after it are bound in the same pass, so they exist
    // together whenever the reader layout is in use.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvComicNum = Utils.findRequiredViewAsType(source, R.id.tv_comic_num, "field 'tvComicNum'", TextView.class);
    target.tvComicState = Utils.findRequiredViewAsType(source, R.id.tv_comic_state, "field 'tvComicState'", TextView.class);
    target.tvInvertedText = Utils.findRequiredViewAsType(source, R.id.tv_inverted_text, "field 'tvInvertedText'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    // The ordering toggle and the two list navigation controls after it share the one
    // onViewClicked entry point with the bars above.
    view = Utils.findRequiredView(source, R.id.ll_inverted, "field 'llInverted' and method 'onViewClicked'");
    target.llInverted = Utils.castView(view, R.id.ll_inverted, "field 'llInverted'", LinearLayout.class);
    llInvertedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, "field 'rvChapter'", RecyclerView.class);
    target.llRightChapter = Utils.findRequiredViewAsType(source, R.id.ll_right_chapter, "field 'llRightChapter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_location_current, "field 'llLocationCurrent' and method 'onViewClicked'");
    target.llLocationCurrent = Utils.castView(view, R.id.ll_location_current, "field 'llLocationCurrent'", LinearLayout.class);
    llLocationCurrentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_top, "field 'llToTop' and method 'onViewClicked'");
    target.llToTop = Utils.castView(view, R.id.ll_to_top, "field 'llToTop'", LinearLayout.class);
    llToTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTopOrBom = Utils.findRequiredViewAsType(source, R.id.iv_top_or_bom, "field 'ivTopOrBom'", ImageView.class);
    target.rlChapterLoad = Utils.findRequiredViewAsType(source, R.id.rl_chapter_load, "field 'rlChapterLoad'", RelativeLayout.class);
    // The id rl_re_load fills the field rlChapterReLoad. Renaming either side alone breaks the
    // lookup or the compile, independently of the other.
    view = Utils.findRequiredView(source, R.id.rl_re_load, "field 'rlChapterReLoad' and method 'onViewClicked'");
    target.rlChapterReLoad = Utils.castView(view, R.id.rl_re_load, "field 'rlChapterReLoad'", RelativeLayout.class);
    rlChapterReLoadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like ivComicBack, this view gets its own listener, so onViewClicked sees two separate ids
    // for the top bar back control and the one in the loading state.
    view = Utils.findRequiredView(source, R.id.loading_back, "field 'loadingBack' and method 'onViewClicked'");
    target.loadingBack = Utils.castView(view, R.id.loading_back, "field 'loadingBack'", ImageView.class);
    loadingBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLoadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'rlLoadProgress'", RelativeLayout.class);
    target.pgSb = Utils.findRequiredViewAsType(source, R.id.pg_sb, "field 'pgSb'", ProgressBar.class);
    // Bound as a TextView and made clickable. Any TextView subclass in the layout passes the cast.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'et_input' and method 'onViewClicked'");
    target.et_input = Utils.castView(view, R.id.et_input, "field 'et_input'", TextView.class);
    etInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vrnNotice = Utils.findRequiredViewAsType(source, R.id.vrn_notice, "field 'vrnNotice'", VerticalReaderNoticeView.class);
    target.trnNotice = Utils.findRequiredViewAsType(source, R.id.trn_notice, "field 'trnNotice'", TransverseReaderNoticeView.class);
    // The barrage views from here on are required like all others, so the layout must include them
    // even when barrages are switched off.
    target.sendBarrageContainer = Utils.findRequiredViewAsType(source, R.id.sendBarrageContainer, "field 'sendBarrageContainer'", SendBarrageContainer.class);
    target.ivBarrageSwitchLogo = Utils.findRequiredViewAsType(source, R.id.iv_barrage_switch_logo, "field 'ivBarrageSwitchLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_barrage_open2, "field 'llBarrageOpen2' and method 'onViewClicked'");
    target.llBarrageOpen2 = Utils.castView(view, R.id.ll_barrage_open2, "field 'llBarrageOpen2'", LinearLayout.class);
    llBarrageOpen2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the id differ, so the match rests on the literal id, not on naming.
    target.tvCurrentScreenItemBarrageNumber = Utils.findRequiredViewAsType(source, R.id.current_screen_item_barrage_number, "field 'tvCurrentScreenItemBarrageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_barrage_comment, "field 'ivBarrageComment' and method 'onViewClicked'");
    target.ivBarrageComment = Utils.castView(view, R.id.iv_barrage_comment, "field 'ivBarrageComment'", ImageView.class);
    ivBarrageCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The vertical seek bar and its wrapper are bound as two separate fields. Each must appear in
    // the layout under its own id with the exact class.
    target.seekRightWrapper = Utils.findRequiredViewAsType(source, R.id.seek_right_wrapper, "field 'seekRightWrapper'", VerticalSeekBarWrapper.class);
    target.seekRight = Utils.findRequiredViewAsType(source, R.id.seek_right, "field 'seekRight'", VerticalSeekBar.class);
    target.seekBom = Utils.findRequiredViewAsType(source, R.id.seek_bom, "field 'seekBom'", TransverseSeekBar.class);
    target.commentInputNotice = Utils.findRequiredViewAsType(source, R.id.comment_input_notice, "field 'commentInputNotice'", LinearLayout.class);
    // Required like every other view, so the layout must declare debugBarrageTest wherever this
    // binding is used, or construction throws.
    target.debugBarrageTest = Utils.findRequiredViewAsType(source, R.id.debugBarrageTest, "field 'debugBarrageTest'", DebugBarrageTest.class);
    target.barrageCommentListContainer = Utils.findRequiredViewAsType(source, R.id.barrageCommentListContainer, "field 'barrageCommentListContainer'", BarrageCommentListContainer.class);
    // Only a listener is bound here, with no activity field, which is why the error text mentions
    // the method alone. The view can be reached afterwards only through ivDetailsClickView.
    view = Utils.findRequiredView(source, R.id.iv_details, "method 'onViewClicked'");
    ivDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Listener-only like iv_details. The logo inside is bound separately above as
    // ivBarrageSwitchLogo.
    view = Utils.findRequiredView(source, R.id.ll_barrage_switch, "method 'onViewClicked'");
    llBarrageSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReaderActivity target = this.target;
    // A second call finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets below, so even if one of them throws, a later call still
    // reports the bindings as cleared.
    this.target = null;

    // Every view field on the activity set by the constructor is reset, so the activity stops
    // holding these views. Code that reads them after unbind gets null.
    target.zoomRv = null;
    target.statusBar1 = null;
    target.ivComicBack = null;
    target.tvComicTitle = null;
    target.tvComicTitleChapter = null;
    target.ivShare = null;
    target.rvCollection = null;
    target.ivSetCollection = null;
    target.tvSetCollection = null;
    target.llTopBar = null;
    target.llSetting = null;
    target.llPreChapter = null;
    target.llNextChapter = null;
    target.rlComment = null;
    target.tvBadgeCount = null;
    target.llBill = null;
    target.llBottomBar = null;
    target.readSetting = null;
    target.rpvLayout = null;
    target.readBuy = null;
    target.readTicketView = null;
    target.drawerLayout = null;
    target.tvComicNum = null;
    target.tvComicState = null;
    target.tvInvertedText = null;
    target.ivSort = null;
    target.llInverted = null;
    target.rvChapter = null;
    target.llRightChapter = null;
    target.llLocationCurrent = null;
    target.llToTop = null;
    target.ivTopOrBom = null;
    target.rlChapterLoad = null;
    target.rlChapterReLoad = null;
    target.loadingBack = null;
    target.rlLoadProgress = null;
    target.pgSb = null;
    target.et_input = null;
    target.vrnNotice = null;
    target.trnNotice = null;
    target.sendBarrageContainer = null;
    target.ivBarrageSwitchLogo = null;
    target.llBarrageOpen2 = null;
    target.tvCurrentScreenItemBarrageNumber = null;
    target.ivBarrageComment = null;
    target.seekRightWrapper = null;
    target.seekRight = null;
    target.seekBom = null;
    target.commentInputNotice = null;
    target.debugBarrageTest = null;
    target.barrageCommentListContainer = null;

    // Each anonymous listener captured the activity through the final target parameter. Clearing
    // them drops every view's reference back to the activity, and nulling the field releases the
    // view itself.
    ivComicBackClickView.setOnClickListener(null);
    ivComicBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    rvCollectionClickView.setOnClickListener(null);
    rvCollectionClickView = null;
    llSettingClickView.setOnClickListener(null);
    llSettingClickView = null;
    llPreChapterClickView.setOnClickListener(null);
    llPreChapterClickView = null;
    llNextChapterClickView.setOnClickListener(null);
    llNextChapterClickView = null;
    rlCommentClickView.setOnClickListener(null);
    rlCommentClickView = null;
    llBillClickView.setOnClickListener(null);
    llBillClickView = null;
    llInvertedClickView.setOnClickListener(null);
    llInvertedClickView = null;
    llLocationCurrentClickView.setOnClickListener(null);
    llLocationCurrentClickView = null;
    llToTopClickView.setOnClickListener(null);
    llToTopClickView = null;
    rlChapterReLoadClickView.setOnClickListener(null);
    rlChapterReLoadClickView = null;
    loadingBackClickView.setOnClickListener(null);
    loadingBackClickView = null;
    etInputClickView.setOnClickListener(null);
    etInputClickView = null;
    llBarrageOpen2ClickView.setOnClickListener(null);
    llBarrageOpen2ClickView = null;
    ivBarrageCommentClickView.setOnClickListener(null);
    ivBarrageCommentClickView = null;
    // These two views have no activity field, so this is the only cleanup they receive.
    ivDetailsClickView.setOnClickListener(null);
    ivDetailsClickView = null;
    llBarrageSwitchClickView.setOnClickListener(null);
    llBarrageSwitchClickView = null;

    // Called last, so the base binding clears its own state only after this class has released
    // everything it added.
    super.unbind();
  }
}
