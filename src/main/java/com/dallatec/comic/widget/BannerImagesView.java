/*
 * Shows a banner image in two ImageViews and crossfades to a new URL. firstSetData loads the same
 * image into both views. startAnimImage loads the new image into secondImage, fades it from alpha
 * 0 to 1 over 300 ms, then loads the same URL into firstImage when the fade ends. A running fade
 * is cancelled before a new one starts and when the view detaches.
 */
package com.dallatec.comic.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.glide.GlideImgUtils;

public class BannerImagesView extends FrameLayout {
    ImageView firstImage, secondImage;
    private Context context;
    private ObjectAnimator mRotation;

    public BannerImagesView(@NonNull Context context) {
        this(context,null);
    }

    public BannerImagesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout's children go straight into this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.v_banner_images_view, this, true);
        firstImage = (ImageView) findViewById(R.id.iv_1);
        secondImage = (ImageView) findViewById(R.id.iv_2);
    }

    public void firstSetData(String imgUrl) {
        GlideImgUtils.bindNormalCoverV(firstImage,imgUrl);
        GlideImgUtils.bindNormalCoverV(secondImage,imgUrl);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mRotation!=null){
            // Cancelling also fires onAnimationEnd, so firstImage still receives the last URL.
            mRotation.cancel();
        }
    }

    public void startAnimImage(final String imgUrl) {
        GlideImgUtils.bindNormalCoverV(secondImage, imgUrl);
        if(mRotation!=null){
            // Cancelling the old fade runs its end listener, so firstImage gets the previous URL
            // before the new fade starts.
            mRotation.cancel();
        }
        mRotation = ObjectAnimator.ofFloat(secondImage, "alpha", 0f,1f);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.setDuration(300);
        mRotation.start();
        // Adding the listener after start still works because the end arrives 300 ms later, on the
        // UI thread.
        mRotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                GlideImgUtils.bindNormalCoverV(firstImage, imgUrl);
            }
        });
    }

}
