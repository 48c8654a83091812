/*
 * An avatar made of a rounded photo centred inside a frame image, sized from one XML attribute.
 * The container and frame take the full size, and the photo is shrunk by a fixed ratio so the
 * frame surrounds it. Callers load both images through the two getters.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallatec.comic.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 用户头像通用。
 */

public class NormalHeadIconView extends RelativeLayout {
    /**
     * Outer size divided by this gives the photo size, for example 70 / 1.34 = 52.24, truncated to
     * 52.
     */
    public static final float DEFAULT_VALUE = 1.34f;
    @BindView(R.id.nhi_user)
    RoundedImageView ivUserPhoto;
    @BindView(R.id.nhi_frame)
    ImageView ivUserFrame;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;


    public NormalHeadIconView(Context context) {
        this(context,null);
    }

    public NormalHeadIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NormalHeadIconView);
        // With no attribute, 70 is used as raw pixels.
        int headWidthHeight = ta.getDimensionPixelSize(R.styleable.NormalHeadIconView_nhiHeadSize, 70);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_normal_head_icon, this, true);
        ButterKnife.bind(this);

        ViewGroup.LayoutParams rlParams = rlHead.getLayoutParams();
        rlParams.height = headWidthHeight;
        rlParams.width = headWidthHeight;
        rlHead.setLayoutParams(rlParams);

        // The frame reuses the same params object, so it gets the container's width and height.
        ivUserFrame.setLayoutParams(rlParams);

        ViewGroup.LayoutParams photoParams = ivUserPhoto.getLayoutParams();
        // The int cast truncates, so the photo rounds down.
        int photoSize = (int) (headWidthHeight / DEFAULT_VALUE);
        photoParams.width = photoSize;
        photoParams.height = photoSize;

        ivUserPhoto.setLayoutParams(photoParams);
    }

    public ImageView getIvHeadFrame() {
        return ivUserFrame;
    }

    public RoundedImageView getIvHeadIcon() {
        return ivUserPhoto;
    }
}
