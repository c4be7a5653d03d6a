/*
 * Fills the seven view fields of a MapDetailsActivity through the Finder. It gives iv_back and
 * bt_true_select debounced listeners that pass the clicked view to target.onClick, which tells
 * them apart by id. unbind nulls the fields, removes both listeners and clears target. Calling it
 * again throws IllegalStateException.
 */
package com.net.mashangjian.moduleC.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.net.mashangjian.R;

public class MapDetailsActivity_ViewBinding<T extends MapDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    private View ivBackView;
    private View btTrueSelectView;

    public MapDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPf = finder.findRequiredViewAsType(source, R.id.iv_pf, "field 'ivPf'", ImageView.class);
        target.tvOneMoney = finder.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tvOneMoney'", TextView.class);
        target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The map view is bound like the other fields; its lifecycle calls stay in the activity.
        target.mMapView = finder.findRequiredViewAsType(source, R.id.am_map, "field 'mMapView'", MapView.class);
        // iv_back has no target field, so it is looked up only to attach its listener, and the
        // local variable is reused for the next button.
        View view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_true_select, "method 'onClick'");
        btTrueSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the null check guard against a repeated unbind.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivUserPhoto = null;
        target.tvTitle = null;
        target.ivPf = null;
        target.tvOneMoney = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.mMapView = null;

        // Listeners are removed before the views are dropped, so neither view keeps a listener
        // that references target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btTrueSelectView.setOnClickListener(null);
        btTrueSelectView = null;

        // Clearing target last is what makes a second unbind fail the check above.
        this.target = null;
    }
}
