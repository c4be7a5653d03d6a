/*
 * Butter Knife binding for MyWallet_Recharge_Zuanshi. The constructor fills account_balance and
 * listView from the source and routes iv_back clicks to target.onClick. unbind clears those
 * fields, detaches the listener and drops the target, so it may run only once.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MyWallet_Recharge_Zuanshi_ViewBinding<T extends MyWallet_Recharge_Zuanshi> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131296793;

  public MyWallet_Recharge_Zuanshi_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.account_balance = finder.findRequiredViewAsType(source, R.id.account_balance, "field 'account_balance'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296793 = view;
    // The debouncing listener ignores further clicks until it re-enables on the next main-thread
    // pass, so a double tap calls onClick once.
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
    // A null target means unbind has already run, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.account_balance = null;
    target.listView = null;

    view2131296793.setOnClickListener(null);
    view2131296793 = null;

    this.target = null;
  }
}
