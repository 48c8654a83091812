/*
 * Glide transformation that center-crops an image to the requested size and then redraws it as a
 * rounded rectangle filled with the image and outlined by a border stroke. transform runs
 * CenterCrop first, roundCrop paints into a pooled ARGB_8888 bitmap through a clamped
 * BitmapShader, and drawRoundRect builds the path from the margin, the border width and the corner
 * radii chosen by the cornerPos bit mask.
 */
package com.dallatec.comic.widget.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends CenterCrop {
    private int radius;
    private int margin;
    private int borderWidth;
    private int borderColor;
    private int cornerPos;

    /**
     * Defaults to a 10 dp radius, no margin or border, and a transparent border colour.
     */
    public GlideRoundTransform() {
        this(10, 0, 0, ResUtil.getColor(R.color.transparent));
    }

    public GlideRoundTransform(int dp, int margin,
                               int borderWidth, int borderColor) {
        // The dp values are converted to pixels once, here.
        radius = ScreenUtils.dp2px(dp);
        this.margin = ScreenUtils.dp2px(margin);
        this.borderWidth = ScreenUtils.dp2px(borderWidth);
        this.borderColor = borderColor;
        cornerPos = 12;
    }

    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height, Paint borderPaint) {
        float right = width - margin;
        float bottom = height - margin;
        // The stroke is centred on the path, so the rect is inset by half its width to keep the
        // border inside the margin.
        float halfWidth = borderWidth / 2;

        Path path = new Path();

        // Each bit of cornerPos enables rounding for one corner
        int cornerP = cornerPos;
        float[] cornerRadius = new float[8];
        // Bit 0 sets slot 3 and bit 3 sets slot 0, in addRoundRect order (top-left, top-right,
        // bottom-right, bottom-left); 12 is binary 1100, which rounds only the two top corners.
        for (int i = 3; i >= 0; i--) {
            int p = i << 1;
            int c = cornerP & 1;
            cornerRadius[p + 1] = c > 0 ? radius : 0;
            cornerRadius[p] = c > 0 ? radius : 0;
            cornerP = cornerP >> 1;
        }

        RectF rectF = new RectF(margin + halfWidth, margin + halfWidth, right - halfWidth, bottom - halfWidth);
        path.addRoundRect(rectF, cornerRadius, Path.Direction.CW);

        // The fill comes first and the stroke is drawn over it, so the border covers the image
        // edge.
        canvas.drawPath(path, paint);
        canvas.drawPath(path, borderPaint);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null input is passed through as null.
        if (source == null) return null;

        // The output has the same size as the cropped bitmap and is taken from Glide's pool.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        drawRoundRect(canvas, paint, source.getWidth(), source.getHeight(), borderPaint);

        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping to outWidth by outHeight happens first, so the corners are rounded at the final
        // size.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getId() {
        // Builds the id from the class name and the radius in pixels.
        return getClass().getName() + Math.round(radius);
    }
}
