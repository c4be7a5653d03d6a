package com.net.mashangjian.redirect.resolverB.openfire.infocenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that loads more when pulled down at its top: a pull of more than a finger's width
 * while the first row shows calls the listener and shows a "loading" header until
 * onRefreshCompleteHeader.
 */
public class DropdownListView extends ListView {
    private final TextView header;
    private OnRefreshListenerHeader listener;
    private float downY;
    private boolean refreshing;

    /** Told when the user pulls the list down at its top. */
    public interface OnRefreshListenerHeader {
        void onRefresh();
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        header = new TextView(context);
        header.setText("加载中...");
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 20, 0, 20);
        header.setVisibility(View.GONE);
        box.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addHeaderView(box, null, false);
    }

    public void setOnRefreshListenerHead(OnRefreshListenerHeader listener) {
        this.listener = listener;
    }

    /** Ends the loading the last pull started. */
    public void onRefreshCompleteHeader() {
        refreshing = false;
        header.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null
                && getFirstVisiblePosition() == 0 && ev.getY() - downY > 48 * getResources().getDisplayMetrics().density) {
            refreshing = true;
            header.setVisibility(View.VISIBLE);
            listener.onRefresh();
        }
        return super.onTouchEvent(ev);
    }
}
