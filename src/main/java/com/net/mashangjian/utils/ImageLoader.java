package com.net.mashangjian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads images into ImageViews with Glide: as they are, with rounded corners, as a circle, or as
 * a circle with a frame.
 */
public class ImageLoader {

    // Corner radius of loadRoundImage, in dp.
    private static final float ROUND_RADIUS_DP = 5f;
    // Frame of loadCircleFrame: width in dp and color.
    private static final int FRAME_WIDTH_DP = 2;
    private static final int FRAME_COLOR = Color.WHITE;

    /**
     * Loads the url as it is.
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the url center-cropped with rounded corners.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        intoRounded(Glide.with(context).load(url).asBitmap(), imageView, false);
    }

    /**
     * Loads a drawable resource center-cropped with rounded corners.
     */
    public static void loadRoundImage(Context context, int resId, ImageView imageView) {
        intoRounded(Glide.with(context).load(resId).asBitmap(), imageView, false);
    }

    /**
     * Loads the url center-cropped to a circle.
     */
    public static void loadCirclePic(Context context, String url, ImageView imageView) {
        intoRounded(Glide.with(context).load(url).asBitmap(), imageView, true);
    }

    /**
     * Loads the url as a circle with a thin white frame.
     */
    public static void loadCircleFrame(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .bitmapTransform(new GlideCircleFrame(context, FRAME_WIDTH_DP, FRAME_COLOR))
                .into(imageView);
    }

    private static void intoRounded(BitmapRequestBuilder<?, Bitmap> request,
                                    final ImageView imageView, final boolean circular) {
        request.centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(
                        imageView.getResources(), resource);
                if (circular) {
                    drawable.setCircular(true);
                } else {
                    drawable.setCornerRadius(ROUND_RADIUS_DP
                            * imageView.getResources().getDisplayMetrics().density);
                }
                imageView.setImageDrawable(drawable);
            }
        });
    }
}
