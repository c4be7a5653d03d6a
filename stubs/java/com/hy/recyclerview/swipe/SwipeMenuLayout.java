// Stand-in for com.hy.recyclerview.swipe (the library's swipe menu classes the tree does not hold): one row with its menu beside it.
package com.hy.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a SwipeMenuRecyclerView: the content, as wide as the list, with the menu buttons to
 * its right. Sliding the row left reveals them; let go, it settles open or closed, whichever is
 * nearer.
 */
class SwipeMenuLayout extends HorizontalScrollView implements Closeable {
    private final View content;
    private final LinearLayout row;
    private int menuWidth;

    SwipeMenuLayout(Context context, View content) {
        super(context);
        this.content = content;
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(content, new LinearLayout.LayoutParams(0, height));
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
    }

    /** Adds a menu button after the content. */
    TextView addMenuButton(SwipeMenuItem item) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(item.getText());
        button.setTextColor(item.getTextColor());
        if (item.getBackground() != 0) {
            button.setBackgroundResource(item.getBackground());
        }
        row.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        menuWidth += Math.max(0, item.getWidth());
        return button;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            smoothScrollTo(getScrollX() * 2 > menuWidth ? menuWidth : 0, 0);
        }
        return handled;
    }

    @Override
    public void smoothCloseLeftMenu() {
        smoothCloseMenu();
    }

    @Override
    public void smoothCloseRightMenu() {
        smoothCloseMenu();
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0, 0);
    }

    @Override
    public void smoothCloseMenu(int duration) {
        smoothCloseMenu();
    }
}
