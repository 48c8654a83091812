/*
 * An avatar view made of a rounded head image over a background image, with a logo image and a
 * name text, inflated from its own layout. Four XML attributes choose the background and logo
 * drawables, the head size and a top gap. The constructor sizes the container to the head plus the
 * gap and pushes the head image down by the gap. Callers load the picture through the exposed
 * image view and set the name text.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallatec.comic.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 用户头像特定用。
 * 头像底图
 * 角标
 */
public class MonthlyHeadIconView extends LinearLayout {

    /**
     * These package-visible fields are filled by the generated binding when ButterKnife.bind runs.
     */
    @BindView(R.id.iv_head_icon)
    RoundedImageView ivHeadIcon;
    @BindView(R.id.iv_head_icon_bg)
    ImageView ivHeadIconBg;
    @BindView(R.id.fl_head_container)
    FrameLayout flHeadContainer;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;

    public MonthlyHeadIconView(@NonNull Context context) {
        this(context, null);
    }

    public MonthlyHeadIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MonthlyHeadIconView);
        int headBg = ta.getResourceId(R.styleable.MonthlyHeadIconView_mhiHeadBg, R.drawable.ic_head1);
        int headLogoBg = ta.getResourceId(R.styleable.MonthlyHeadIconView_mhiLogoBg, R.drawable.ic_monthly_ticket1);
        // When the attributes are absent, 70 and 6 are used as raw pixels, not dp, because
        // getDimensionPixelSize returns its default unchanged.
        int headHeight = ta.getDimensionPixelSize(R.styleable.MonthlyHeadIconView_mhiHeadHeight, 70);
        int gapHeight = ta.getDimensionPixelSize(R.styleable.MonthlyHeadIconView_mhiLogoGap, 6);
        ta.recycle();

        // This constructor inflates and binds; the single-argument constructor delegates here
        // with null attributes, so the defaults apply.
        LayoutInflater.from(context).inflate(R.layout.view_monthly_head_icon, this, true);
        // Binding must follow the inflate, since the views it looks up by id exist only
        // afterwards.
        ButterKnife.bind(this);

        ivHeadIconBg.setBackgroundResource(headBg);
        ivLogo.setBackgroundResource(headLogoBg);

        ViewGroup.LayoutParams flhcParams = flHeadContainer.getLayoutParams();
        flhcParams.width = headHeight;
        // With the defaults, the container is 70 wide and 76 tall and the head is 70 by 70 with a
        // 6 top margin, so the head fills the container below the gap.
        flhcParams.height = headHeight + gapHeight;
        flHeadContainer.setLayoutParams(flhcParams);

        // The cast requires the head image's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams ihiParams = (FrameLayout.LayoutParams) ivHeadIcon.getLayoutParams();
        ihiParams.width = headHeight;
        ihiParams.height = headHeight;
        ihiParams.setMargins(0, gapHeight, 0, 0);
        ivHeadIcon.setLayoutParams(ihiParams);
    }

    /**
     * Callers use this to load the avatar picture into the rounded image.
     */
    public RoundedImageView getIvHeadIcon() {
        return ivHeadIcon;
    }

    public void setTextName(String s) {
        tvName.setText(s);
    }
}
