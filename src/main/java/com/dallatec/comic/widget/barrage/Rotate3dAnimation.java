/*
 * Flips an ImageView 180 degrees about its vertical axis over 500 ms and swaps its icon halfway
 * through. isBarrage chooses which icon pair is used. initialize fixes the pivot at the view's
 * centre before any frame is drawn.
 */
package com.dallatec.comic.widget.barrage;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.dallatec.comic.R;

public class Rotate3dAnimation extends Animation {
    private Camera mCamera;

    private int mCenterX;
    private int mCenterY;
    private ImageView imageView;
    private boolean isBarrage;

    public Rotate3dAnimation(ImageView imageView, boolean isBarrage) {
        this.mCamera = new Camera();
        this.imageView = imageView;
        this.isBarrage = isBarrage;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        final Matrix matrix = t.getMatrix();
        mCamera.save();

        // The swap happens at the halfway point, when the view is edge-on at 90 degrees, so the
        // change is hidden. setImageResource is called on every frame, not once.
        if (interpolatedTime < 0.5) {
            imageView.setImageResource(isBarrage ? R.drawable.ic_comment : R.drawable.ic_barrage);
        } else {
            imageView.setImageResource(isBarrage ? R.drawable.ic_barrage1 : R.drawable.ic_comment1);
        }
        mCamera.rotateY(interpolatedTime * 180);  //绕y轴旋转180度
        mCamera.getMatrix(matrix);  //得到变换矩阵

        // The two translations move the pivot from the top-left corner to the view's centre.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);   //放到中心位置
        mCamera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCenterX = width / 2;
        mCenterY = height / 2;

        setDuration(500);           //动画的时间
        // Keeps the final 180-degree frame, which shows the view mirrored horizontally.
        setFillAfter(true);
    }
}
