/*
 * Dismissible notice view. The constructor inflates its layout into itself and binds rlMain with
 * ButterKnife. A tap on rlMain hides the view and passes EnumGlide.PAGE_COMIC to a new
 * GlideFinishModel.
 */
package com.dallatec.comic.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumGlide;
import com.dallatec.comic.mvp.model.GlideFinishModel;

public class TransverseReaderNoticeView extends RelativeLayout {

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    private Context context;

    public TransverseReaderNoticeView(Context context) {
        this(context, null);
    }

    public TransverseReaderNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.v_tramsverse_reader_notice, this, true);
        // Binding has to come after inflation, because rl_main is looked up among the children
        // just added and a missing required view throws.
        ButterKnife.bind(this);
    }

    private void initScreenSet() {

    }


    @OnClick(R.id.rl_main)
    public void onViewClicked() {
        setVisibility(GONE);
        // A new model instance is created on each tap; the view is already GONE by the time this
        // call runs.
        new GlideFinishModel().finishGlide(EnumGlide.PAGE_COMIC);
    }
}
