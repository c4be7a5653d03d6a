// Stand-in for com.hy.recyclerview.swipe (the library's swipe menu classes the tree does not hold): a RecyclerView whose rows slide open a menu.
package com.hy.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView whose rows, made by a SwipeMenuAdapter, slide left to show the buttons the
 * SwipeMenuCreator gives the right side; a tap on a button reaches the item click listener.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private OnSwipeMenuItemClickListener menuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return menuCreator;
    }

    OnSwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return menuItemClickListener;
    }
}
