package com.dallatec.comic.ui.home.mine.msg;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class MsgDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MsgDetailsActivity target;

    @UiThread
    public MsgDetailsActivity_ViewBinding(MsgDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgDetailsActivity_ViewBinding(MsgDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.icActivity = Utils.findRequiredViewAsType(source, R.id.ic_activity, "field 'icActivity'", ImageView.class);
        target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
        target.activityContent = Utils.findRequiredViewAsType(source, R.id.activity_content, "field 'activityContent'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icActivity = null;
        target.activityTitle = null;
        target.activityContent = null;

        super.unbind();
    }
}
