// Stand-in for com.hy.recyclerview.swipe (the library's swipe menu classes the tree does not hold): one button of a swipe menu.
package com.hy.recyclerview.swipe;

import android.content.Context;

/**
 * One button of a swipe menu: its background (a colour or drawable resource), text, text colour
 * and size. The setters chain, as the library's builder does.
 */
public class SwipeMenuItem {
    private final Context context;
    private int background;
    private String text;
    private int textColor;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        background = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Context getContext() {
        return context;
    }

    int getBackground() {
        return background;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
