// Stand-in for the Baidu map SDK (not served): the map view, drawing nothing and loading no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * An empty view holding one BaiduMap. A tap (or performClick(), which taps the centre) is handed
 * to the map's click listener as the point under the finger; a drag is no tap and does nothing.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private float downX;
    private float downY;
    private float tapX = -1f;
    private float tapY = -1f;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing to resume: no tiles and no render thread. */
    public void onResume() {
    }

    /** Nothing to pause: no tiles and no render thread. */
    public void onPause() {
    }

    /** Nothing to release; the map keeps working, so calls after this do no harm. */
    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                return true;
            }
            tapX = event.getX();
            tapY = event.getY();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = tapX < 0 ? getWidth() / 2f : tapX;
        float y = tapY < 0 ? getHeight() / 2f : tapY;
        tapX = -1f;
        tapY = -1f;
        map.tap(x - getWidth() / 2f, y - getHeight() / 2f);
        return handled;
    }
}
