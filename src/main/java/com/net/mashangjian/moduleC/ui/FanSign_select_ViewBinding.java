/*
 * Finds the text view and swipe-menu RecyclerView of a FanSign_select through the Finder, and
 * gives iv_back a debounced listener that calls the no-argument target.onClick(). unbind clears
 * both fields and that listener. A second call throws because target is already null.
 */
package com.net.mashangjian.moduleC.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.hy.recyclerview.swipe.SwipeMenuRecyclerView;
import com.net.mashangjian.R;

public class FanSign_select_ViewBinding<T extends FanSign_select> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the iv_back listener.
     */
    private View ivBackView;

    public FanSign_select_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tvFanTxt = finder.findRequiredViewAsType(source, R.id.tv_fan_txt, "field 'tvFanTxt'", TextView.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        View view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFanTxt = null;
        target.mRecyclerView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
