/*
 * Dismissible notice view that inflates its layout, binds rlMain with ButterKnife and, on a tap,
 * hides itself and passes EnumGlide.STRIP_COMIC to a new GlideFinishModel. Before its first draw
 * it sends its laid-out width and height to an optional ReaderNoticeViewListener. The pre-draw
 * hook runs once and removes itself, so a listener set after that first pass never receives the
 * size.
 */
package com.dallatec.comic.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumGlide;
import com.dallatec.comic.mvp.model.GlideFinishModel;
import com.dallatec.comic.util.LogUtil;

public class VerticalReaderNoticeView extends RelativeLayout {

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    private Context context;

    /**
     * Optional; null until setListener is called, in which case the size report is skipped.
     */
    private ReaderNoticeViewListener listener;

    public VerticalReaderNoticeView(Context context) {
        this(context, null);
    }

    public VerticalReaderNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.v_vertical_reader_notice, this, true);
        ButterKnife.bind(this);

        // Pre-draw runs after layout, so getWidth and getHeight return the laid-out size here,
        // which they do not in the constructor.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the hook first makes it run once; returning true lets the frame draw as
                // usual.
                getViewTreeObserver().removeOnPreDrawListener(this);
                initScreenSet();
                if (listener != null){
                    listener.onTouchViewHeightBack(getWidth(), getHeight());
                }
                LogUtil.loge("VerticalReaderNoticeView", getHeight()+"");
                return true;
            }
        });
    }

    private void initScreenSet(){
        int width = getWidth();
        int height = getHeight();

    }


    @OnClick(R.id.rl_main)
    public void onViewClicked() {
        setVisibility(GONE);
        new GlideFinishModel().finishGlide(EnumGlide.STRIP_COMIC);
    }

    public void setListener(ReaderNoticeViewListener l){
        this.listener = l;
    }
}
