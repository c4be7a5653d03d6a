/*
 * On each draw a rounded-rectangle path is rebuilt from the view's current size and clipped around
 * the ImageView's own drawing, then the clip is undone.
 */
package com.net.mashangjian.redirect.resolverA.interface4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners (radius 8dp).
 */
public class YuanJiaoImageView extends ImageView {
    private static final float RADIUS_DP = 8f;

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public YuanJiaoImageView(Context context) {
        this(context, null);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turned into pixels once from screen density, e.g. 8dp at density 2.0 gives 16px.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused, so without reset each draw would add another shape to it.
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
