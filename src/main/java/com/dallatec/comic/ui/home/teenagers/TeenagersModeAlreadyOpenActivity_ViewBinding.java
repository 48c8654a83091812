/*
 * Attaches click listeners to the two action buttons of TeenagersModeAlreadyOpenActivity and
 * detaches them again on unbind. Both listeners forward the clicked view to the same onViewClicked
 * method, which switches on its id.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class TeenagersModeAlreadyOpenActivity_ViewBinding extends BaseActivity_ViewBinding {

    private TeenagersModeAlreadyOpenActivity target;

    private View view2131297282;
    private View view2131297229;

    @UiThread
    public TeenagersModeAlreadyOpenActivity_ViewBinding(TeenagersModeAlreadyOpenActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeenagersModeAlreadyOpenActivity_ViewBinding(final TeenagersModeAlreadyOpenActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the string only labels the binding in
        // that error message.
        view = Utils.findRequiredView(source, R.id.tvModifyPwd, "method 'onViewClicked'");
        view2131297282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCloseTeenagersMode, "method 'onViewClicked'");
        view2131297229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws here instead of failing later on fields already cleared;
        // removing the listeners releases their references to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131297282.setOnClickListener(null);
        view2131297282 = null;
        view2131297229.setOnClickListener(null);
        view2131297229 = null;

        super.unbind();
    }
}
