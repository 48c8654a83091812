/*
 * Assigns the activity's view fields by looking each id up in the given root, failing fast if a
 * required view is missing or of the wrong type. It also routes clicks on the goUpgrade view to
 * onViewClicked. unbind reverses all of this and then lets the base class clear its own bindings;
 * a second unbind throws.
 */
package com.dallatec.comic.ui.home.mine.grade;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.NormalHeadIconView;

public class GradePrivilegeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GradePrivilegeActivity target;

  private View goUpgradeView;

  @UiThread
  public GradePrivilegeActivity_ViewBinding(GradePrivilegeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradePrivilegeActivity_ViewBinding(final GradePrivilegeActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivHeadIcon, "field 'ivHeadIcon'", NormalHeadIconView.class);
    target.tvCurGrade = Utils.findRequiredViewAsType(source, R.id.tvCurGrade, "field 'tvCurGrade'", TextView.class);
    target.tvUpgradeDifEx = Utils.findRequiredViewAsType(source, R.id.tvUpgradeDifEx, "field 'tvUpgradeDifEx'", TextView.class);
    target.pbGradeProgress = Utils.findRequiredViewAsType(source, R.id.pbGradeProgress, "field 'pbGradeProgress'", ProgressBar.class);
    target.tvCurGrade2 = Utils.findRequiredViewAsType(source, R.id.tvCurGrade2, "field 'tvCurGrade2'", TextView.class);
    target.tvGradeProgress = Utils.findRequiredViewAsType(source, R.id.tvGradeProgress, "field 'tvGradeProgress'", TextView.class);
    target.tvNextGrade = Utils.findRequiredViewAsType(source, R.id.tvNextGrade, "field 'tvNextGrade'", TextView.class);
    target.rvGrade = Utils.findRequiredViewAsType(source, R.id.rvGrade, "field 'rvGrade'", RecyclerView.class);
    target.rvReward = Utils.findRequiredViewAsType(source, R.id.rvReward, "field 'rvReward'", RecyclerView.class);
    // Kept in a field only so that unbind can detach the click listener later.
    view = Utils.findRequiredView(source, R.id.goUpgrade, "method 'onViewClicked'");
    goUpgradeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the welfare screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GradePrivilegeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.ivHeadIcon = null;
    target.tvCurGrade = null;
    target.tvUpgradeDifEx = null;
    target.pbGradeProgress = null;
    target.tvCurGrade2 = null;
    target.tvGradeProgress = null;
    target.tvNextGrade = null;
    target.rvGrade = null;
    target.rvReward = null;

    goUpgradeView.setOnClickListener(null);
    goUpgradeView = null;

    super.unbind();
  }
}
