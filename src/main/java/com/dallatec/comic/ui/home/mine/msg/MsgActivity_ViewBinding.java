/*
 * Wires MsgActivity's tab strip and pager to their views by id on construction. On unbind it
 * clears them together with the base bindings.
 */
package com.dallatec.comic.ui.home.mine.msg;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MsgActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MsgActivity target;

    @UiThread
    public MsgActivity_ViewBinding(MsgActivity target) {
        // With no explicit root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgActivity_ViewBinding(MsgActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup is required: a missing id or a view of the wrong type fails here, with the
        // field name in the message.
        target.magicIndicator = Utils.findRequiredViewAsType(source,
                R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MsgActivity target = this.target;
        // A second unbind call fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.magicIndicator = null;
        target.viewPager = null;
        super.unbind();
    }
}
