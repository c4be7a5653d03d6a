package com.net.mashangjian.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that center-crops the image to a circle and draws a ring of the given
 * width (in dp) and color around it.
 */
public class GlideCircleFrame extends BitmapTransformation {

    private final float mBorderWidth;
    private final int mBorderColor;

    /**
     * @param borderWidth ring width in dp
     * @param borderColor ring color as an ARGB int
     */
    public GlideCircleFrame(Context context, int borderWidth, int borderColor) {
        super(context);
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        float r = size / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        canvas.drawCircle(r, r, r, paint);

        if (mBorderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(mBorderColor);
            border.setStrokeWidth(mBorderWidth);
            // The stroke is centered on the path, so inset by half its width to keep it inside.
            canvas.drawCircle(r, r, r - mBorderWidth / 2f, border);
        }
        if (squared != toTransform) {
            squared.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + mBorderWidth + "," + mBorderColor;
    }
}
