/*
 * Extends EditText with a one-pixel black underline drawn across the bottom edge of the view.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * desc: 自定义编辑框
 */
public class MyEditText extends EditText {
    private Paint mPaint;

    public MyEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);//设置非填充
        mPaint.setColor(Color.BLACK);//设置画笔颜色
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // The text is drawn first and the line after, so the underline sits on top; it runs from x
        // 0 to width-1 along the last pixel row, height-1.
        super.onDraw(canvas);
        canvas.drawLine(0, this.getHeight() - 1, this.getWidth() - 1,
                this.getHeight() - 1, mPaint);//下划线
    }

}
