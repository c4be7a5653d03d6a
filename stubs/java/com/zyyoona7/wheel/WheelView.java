// Stand-in for com.zyyoona7:wheelview (not served): a plain view that holds a list, shows the
// selected item, moves the selection on a tap (upper half back, lower half on) and reports it.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker holding a list of items; the selected one is drawn in the middle and each change
 * of selection is reported to the registered listener.
 */
public class WheelView<T> extends View {
    private final List<T> mDataList = new ArrayList<>();
    private int mSelectedItemPosition;
    private boolean isCyclic;
    private int mNormalItemTextColor = Color.GRAY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener<T> mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the items; the selection stays where it was if still in range, else goes to the
     * last item. No selection is reported.
     */
    public void setData(List<T> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        if (mSelectedItemPosition >= mDataList.size()) {
            mSelectedItemPosition = Math.max(0, mDataList.size() - 1);
        }
        invalidate();
    }

    /** The selected item, or null when the wheel holds no items. */
    public T getSelectedItemData() {
        return mDataList.isEmpty() ? null : mDataList.get(mSelectedItemPosition);
    }

    /** Selects the item as a scroll of the wheel would, and reports it to the listener. */
    private void select(int position) {
        mSelectedItemPosition = position;
        invalidate();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mDataList.get(position), position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mOnItemSelectedListener = listener;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
    }

    public void setNormalItemTextColor(int color) {
        mNormalItemTextColor = color;
        invalidate();
    }

    /** Looks only; kept so callers compile. */
    public void setLineSpacing(float lineSpacing, boolean isDp) {
    }

    /** Looks only; kept so callers compile. */
    public void setAutoFitTextSize(boolean autoFitTextSize) {
    }

    /** Looks only; kept so callers compile. */
    public void setCurved(boolean isCurved) {
    }

    /** Looks only; kept so callers compile. */
    public void setVisibleItems(int visibleItems) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !mDataList.isEmpty()) {
            int step = event.getY() < getHeight() / 2f ? -1 : 1;
            int next = mSelectedItemPosition + step;
            if (isCyclic) {
                next = (next + mDataList.size()) % mDataList.size();
            }
            select(next);
        }
        // Taking the whole gesture, so the tap's ACTION_UP arrives.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        float lineHeight = mPaint.getFontSpacing() * 1.5f;
        for (int i = -1; i <= 1; i++) {
            int position = mSelectedItemPosition + i;
            if (isCyclic && !mDataList.isEmpty()) {
                position = (position + mDataList.size()) % mDataList.size();
            }
            if (position < 0 || position >= mDataList.size()) {
                continue;
            }
            mPaint.setColor(i == 0 ? Color.BLACK : mNormalItemTextColor);
            canvas.drawText(String.valueOf(mDataList.get(position)), getWidth() / 2f, y + i * lineHeight, mPaint);
        }
    }

    /** Told of each change of the selected item. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
