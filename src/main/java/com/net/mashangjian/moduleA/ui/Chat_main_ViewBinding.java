/*
 * Binds a Chat_main screen to its layout. The constructor stores the city label, the pager, three
 * choose views and the two tab labels in the target. It then gives the search, city, two tab and
 * personal_center views listeners that pass the tapped view to target.onViewClicked. unbind clears
 * those fields, removes the listeners through the private view copies and finally drops target, so
 * it may run only once.
 */
package com.net.mashangjian.moduleA.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Fills the tab row, pager and city label of a Chat_main and routes the search, city and tab
 * clicks to onViewClicked.
 */
public class Chat_main_ViewBinding<T extends Chat_main> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clicked views; unbind uses them to remove listeners, since the binding
   * puts none of them into a target field.
   */
  private View searchGView;

  private View rlAddressView;

  private View llActiveView;

  private View llRecommentView;

  private View personalCenterView;

  public Chat_main_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.personal_center_text = finder.findRequiredViewAsType(source, R.id.personal_center_text, "field 'personal_center_text'", TextView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vpager_four, "field 'mViewPager'", ViewPager.class);
    // The choose views are looked up without a type, so any View with that id satisfies them,
    // unlike the typed lookups around them that throw on a mismatch.
    target.choose1 = finder.findRequiredView(source, R.id.choose1, "field 'choose1'");
    target.choose2 = finder.findRequiredView(source, R.id.choose2, "field 'choose2'");
    target.choose3 = finder.findRequiredView(source, R.id.choose3, "field 'choose3'");
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tvRvecomment is filled from R.id.tv_recomment; the description string names the field, and
    // that is what a missing-id error will show.
    target.tvRvecomment = finder.findRequiredViewAsType(source, R.id.tv_recomment, "field 'tvRvecomment'", TextView.class);
    target.tvActive = finder.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_g, "method 'onViewClicked'");
    searchGView = view;
    // All five click listeners debounce: after one click, clicks on any debounced view are ignored
    // until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_active, "method 'onViewClicked'");
    llActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recomment, "method 'onViewClicked'");
    llRecommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_center, "method 'onViewClicked'");
    personalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target becomes null only as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personal_center_text = null;
    target.mViewPager = null;
    target.choose1 = null;
    target.choose2 = null;
    target.choose3 = null;
    target.tvAddress = null;
    target.tvRvecomment = null;
    target.tvActive = null;

    // Removing listeners lets the views drop the anonymous classes that capture target, so the
    // screen is no longer reachable through its views.
    searchGView.setOnClickListener(null);
    searchGView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    llActiveView.setOnClickListener(null);
    llActiveView = null;
    llRecommentView.setOnClickListener(null);
    llRecommentView = null;
    personalCenterView.setOnClickListener(null);
    personalCenterView = null;

    this.target = null;
  }
}
