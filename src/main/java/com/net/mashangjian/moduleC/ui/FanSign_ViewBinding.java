/*
 * Wires a FanSign screen's views and click handlers to a source that the Finder resolves ids
 * against, and later undoes that wiring. The constructor fills ten view fields on the target. It
 * also gives five views a debouncing click listener that passes the clicked view to
 * target.onClick. Those five views are kept in private fields so unbind can detach their
 * listeners. unbind is meant to run once after construction; a second call finds target null and
 * throws.
 */
package com.net.mashangjian.moduleC.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class FanSign_ViewBinding<T extends FanSign> implements Unbinder {
    protected T target;

    /**
     * Each of these holds a view that got a click listener, so unbind can clear it; views that are
     * only stored in target fields need no such reference here.
     */
    private View btSelectView;
    private View ivBackView;
    private View btExchangeView;
    private View btMsjView;
    private View tvCancelView;

    public FanSign_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tvFanTxt = finder.findRequiredViewAsType(source, R.id.tv_fan_txt, "field 'tvFanTxt'", TextView.class);
        // bt_select is both a field and a click source, so it is looked up once with
        // findRequiredView and then cast, instead of going through findRequiredViewAsType; the
        // description string names both uses for the message the Finder reports if the view is
        // absent.
        View view = finder.findRequiredView(source, R.id.bt_select, "field 'btSelect' and method 'onClick'");
        target.btSelect = finder.castView(view, R.id.bt_select, "field 'btSelect'", Button.class);
        btSelectView = view;
        // DebouncingOnClickListener ignores clicks that arrive while one is already being handled
        // and hands the rest to doClick, which forwards the view to the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.llFansign = finder.findRequiredViewAsType(source, R.id.ll_fansign, "field 'llFansign'", LinearLayout.class);
        target.tvTimeOne = finder.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
        target.tvTimeTwo = finder.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
        target.tvTimeThree = finder.findRequiredViewAsType(source, R.id.tv_time_three, "field 'tvTimeThree'", TextView.class);
        target.tvTimeFour = finder.findRequiredViewAsType(source, R.id.tv_time_four, "field 'tvTimeFour'", TextView.class);
        target.tvInformNum = finder.findRequiredViewAsType(source, R.id.tv_inform_num, "field 'tvInformNum'", TextView.class);
        target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // iv_back, bt_exchange, bt_msj and tv_cancel have no target field; they are looked up only
        // to attach listeners, and the local view variable is reused for each.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_exchange, "method 'onClick'");
        btExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_msj, "method 'onClick'");
        btMsjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local lets one reference serve the null check and every field
        // clear below.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFanTxt = null;
        target.btSelect = null;
        target.mRecyclerView = null;
        target.llFansign = null;
        target.tvTimeOne = null;
        target.tvTimeTwo = null;
        target.tvTimeThree = null;
        target.tvTimeFour = null;
        target.tvInformNum = null;
        target.llEmpty = null;

        // Listeners are removed before the references are dropped, so none of the views keeps an
        // anonymous listener that captures target.
        btSelectView.setOnClickListener(null);
        btSelectView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btExchangeView.setOnClickListener(null);
        btExchangeView = null;
        btMsjView.setOnClickListener(null);
        btMsjView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        // Clearing target last marks the binding as spent; a later unbind hits the check above and
        // throws.
        this.target = null;
    }
}
