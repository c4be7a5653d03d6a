/*
 * Binds the diamond screen's views to its fields and routes taps on six of them to its onClick,
 * then undoes all of this in unbind. The constructor looks up each id in source through the Finder
 * and assigns the view to the matching field of target. For each clickable view it also keeps the
 * view in a private field so the listener can be removed later. unbind may run once per instance:
 * it clears the target's fields, detaches the six listeners and drops target, and a second call
 * throws IllegalStateException.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class my_aidou_nvhao_01182_ViewBinding<T extends my_aidou_nvhao_01182> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view, so that unbind can clear its listener.
   */
  private View view2131297162;

  private View view2131296881;

  private View view2131296890;

  private View view2131296888;

  private View view2131296889;

  private View view2131296880;

  public my_aidou_nvhao_01182_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted description goes
    // into the error message. castView then checks that the view is a LinearLayout before
    // assigning it.
    view = finder.findRequiredView(source, R.id.return_linear, "field 'return_linear' and method 'onClick'");
    target.return_linear = finder.castView(view, R.id.return_linear, "field 'return_linear'", LinearLayout.class);
    view2131297162 = view;
    // DebouncingOnClickListener filters out rapid repeated taps. doClick forwards the view to
    // target.onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and type-checked in a single findRequiredViewAsType call and
    // get no listener.
    target.register = finder.findRequiredViewAsType(source, R.id.register, "field 'register'", LinearLayout.class);
    target.aidou = finder.findRequiredViewAsType(source, R.id.aidou, "field 'aidou'", TextView.class);
    target.chongzhi = finder.findRequiredViewAsType(source, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    view = finder.findRequiredView(source, R.id.linchongzhi, "field 'linchongzhi' and method 'onClick'");
    target.linchongzhi = finder.castView(view, R.id.linchongzhi, "field 'linchongzhi'", LinearLayout.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kuailiao = finder.findRequiredViewAsType(source, R.id.kuailiao, "field 'kuailiao'", LinearLayout.class);
    target.tixiain = finder.findRequiredViewAsType(source, R.id.tixiain, "field 'tixiain'", TextView.class);
    // cos2 is declared as a plain View, so no cast is needed.
    target.cos2 = finder.findRequiredView(source, R.id.cos2, "field 'cos2'");
    view = finder.findRequiredView(source, R.id.lintixiani, "field 'lintixiani' and method 'onClick'");
    target.lintixiani = finder.castView(view, R.id.lintixiani, "field 'lintixiani'", LinearLayout.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.income = finder.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    view = finder.findRequiredView(source, R.id.linincome, "field 'linincome' and method 'onClick'");
    target.linincome = finder.castView(view, R.id.linincome, "field 'linincome'", LinearLayout.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay = finder.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    view = finder.findRequiredView(source, R.id.linpay, "field 'linpay' and method 'onClick'");
    target.linpay = finder.castView(view, R.id.linpay, "field 'linpay'", LinearLayout.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cash = finder.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    view = finder.findRequiredView(source, R.id.lincash, "field 'lincash' and method 'onClick'");
    target.lincash = finder.castView(view, R.id.lincash, "field 'lincash'", LinearLayout.class);
    view2131296880 = view;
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
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, the target no longer references any of its views.
    target.return_linear = null;
    target.register = null;
    target.aidou = null;
    target.chongzhi = null;
    target.linchongzhi = null;
    target.kuailiao = null;
    target.tixiain = null;
    target.cos2 = null;
    target.lintixiani = null;
    target.income = null;
    target.linincome = null;
    target.pay = null;
    target.linpay = null;
    target.cash = null;
    target.lincash = null;

    // Listeners are removed before the references are dropped, because each listener holds target
    // and would otherwise go on calling its onClick.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;

    this.target = null;
  }
}
