/*
 * Attaches AllCommentActivity's list, input field and bottom bar from the given root view, or from
 * the window's decor view when the one-argument constructor is used. unbind first checks that it
 * has not already run, sets all three fields back to null, and then lets the base binding finish.
 * Calling it twice throws IllegalStateException.
 */
package com.dallatec.comic.ui.comment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class AllCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllCommentActivity target;

  @UiThread
  public AllCommentActivity_ViewBinding(AllCommentActivity target) {
    // The decor view contains the whole window content, so every id in the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommentActivity_ViewBinding(AllCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.llBottomInput = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomInput'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etInput = null;
    target.llBottomInput = null;

    super.unbind();
  }
}
