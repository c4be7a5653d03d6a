/*
 * Butter Knife binding for MyWallet. The constructor looks up seven views into the activity's
 * fields. It sends clicks on the qudou tab, the balance tab and the back icon to the one
 * target.onClick, which tells them apart by view id. The three clickable views are kept in private
 * fields so unbind can detach their listeners, after which the target fields and the target itself
 * are cleared. Calling unbind twice throws.
 */
package com.net.mashangjian.moduleE.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MyWallet_ViewBinding<T extends MyWallet> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views, so unbind can remove each listener without
   * another lookup.
   */
  private View view2131296927;

  private View view2131296926;

  private View view2131296793;

  public MyWallet_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvMyQudou = finder.findRequiredViewAsType(source, R.id.tv_my_qudou, "field 'tvMyQudou'", TextView.class);
    target.choose1 = finder.findRequiredView(source, R.id.choose1, "field 'choose1'");
    // The tab row is both a bound field and a click target. One lookup serves both, being cast for
    // the field and kept for the listener.
    view = finder.findRequiredView(source, R.id.ll_my_qudou, "field 'llMyQudou' and method 'onClick'");
    target.llMyQudou = finder.castView(view, R.id.ll_my_qudou, "field 'llMyQudou'", LinearLayout.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs and the back icon call the same onClick, which picks the action from the view
        // id.
        target.onClick(p0);
      }
    });
    target.tvMyBalance = finder.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.choose2 = finder.findRequiredView(source, R.id.choose2, "field 'choose2'");
    view = finder.findRequiredView(source, R.id.ll_my_balance, "field 'llMyBalance' and method 'onClick'");
    target.llMyBalance = finder.castView(view, R.id.ll_my_balance, "field 'llMyBalance'", LinearLayout.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", ViewPager.class);
    // iv_back is only a click target, so no field of the activity receives it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind fails here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyQudou = null;
    target.choose1 = null;
    target.llMyQudou = null;
    target.tvMyBalance = null;
    target.choose2 = null;
    target.llMyBalance = null;
    target.mViewPager = null;

    // Each listener captures the target, so clearing them keeps the views from holding on to the
    // activity after unbind.
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;

    this.target = null;
  }
}
