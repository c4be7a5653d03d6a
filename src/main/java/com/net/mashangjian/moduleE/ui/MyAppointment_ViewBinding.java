/*
 * Binds a MyAppointment screen's layout: a back icon, four tab rows each made of a LinearLayout, a
 * label and a choose marker view, and a ViewPager. The constructor fills the target's fields in
 * layout order and sends clicks on the back icon and all four tab rows to target.onClick(View).
 * unbind() nulls those fields and detaches the five listeners, and may run only once.
 */
package com.net.mashangjian.moduleE.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MyAppointment_ViewBinding<T extends MyAppointment> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to reject a second call.
   */
  protected T target;

  /**
   * Each private View below got a click listener from this binding and is kept so unbind() can
   * remove it.
   */
  private View ivBackView;

  private View llAllView;

  private View llDaiAffirmView;

  private View llUnderwayView;

  private View llFinishView;

  public MyAppointment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or wrong type throws, naming the quoted field, and leaves
    // every field after it unbound.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllText = finder.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    // The choose markers stay plain Views, because findRequiredView does no type cast.
    target.choose1 = finder.findRequiredView(source, R.id.choose1, "field 'choose1'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    // All five clickable views share the target's one onClick, so it must tell the tab rows and
    // the back icon apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDaiAffirmText = finder.findRequiredViewAsType(source, R.id.tv_dai_affirm_text, "field 'tvDaiAffirmText'", TextView.class);
    target.choose2 = finder.findRequiredView(source, R.id.choose2, "field 'choose2'");
    view = finder.findRequiredView(source, R.id.ll_dai_affirm, "field 'llDaiAffirm' and method 'onClick'");
    target.llDaiAffirm = finder.castView(view, R.id.ll_dai_affirm, "field 'llDaiAffirm'", LinearLayout.class);
    llDaiAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnderwayText = finder.findRequiredViewAsType(source, R.id.tv_underway_text, "field 'tvUnderwayText'", TextView.class);
    target.choose3 = finder.findRequiredView(source, R.id.choose3, "field 'choose3'");
    view = finder.findRequiredView(source, R.id.ll_underway, "field 'llUnderway' and method 'onClick'");
    target.llUnderway = finder.castView(view, R.id.ll_underway, "field 'llUnderway'", LinearLayout.class);
    llUnderwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFinishText = finder.findRequiredViewAsType(source, R.id.tv_finish_text, "field 'tvFinishText'", TextView.class);
    target.choose4 = finder.findRequiredView(source, R.id.choose4, "field 'choose4'");
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = finder.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ViewPager is bound as a field only, with no listener, so unbind() has nothing to detach
    // for it.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than reaching the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the target outlive its views without holding them.
    target.ivBack = null;
    target.tvAllText = null;
    target.choose1 = null;
    target.llAll = null;
    target.tvDaiAffirmText = null;
    target.choose2 = null;
    target.llDaiAffirm = null;
    target.tvUnderwayText = null;
    target.choose3 = null;
    target.llUnderway = null;
    target.tvFinishText = null;
    target.choose4 = null;
    target.llFinish = null;
    target.mViewPager = null;

    // Each anonymous listener captures target; clearing it stops the views from keeping the target
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llDaiAffirmView.setOnClickListener(null);
    llDaiAffirmView = null;
    llUnderwayView.setOnClickListener(null);
    llUnderwayView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;

    // Marks the binding as cleared for the check at the top of unbind().
    this.target = null;
  }
}
