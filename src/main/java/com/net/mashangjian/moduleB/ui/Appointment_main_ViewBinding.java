/*
 * Connects an Appointment_main to its views. The constructor looks up six views into the target's
 * fields and attaches click listeners to three more, and all three listeners call
 * target.onViewClicked. unbind undoes both steps. The three clicked views are kept in fields only
 * so that unbind can detach their listeners, and the binding can be unbound just once.
 */
package com.net.mashangjian.moduleB.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class Appointment_main_ViewBinding<T extends Appointment_main> implements Unbinder {
  protected T target;

  private View view2131297179;

  private View view2131297050;

  private View view2131296840;

  /**
   * target is final because the anonymous listeners below capture it. Each findRequired call
   * throws, naming the quoted field or method, if the id is missing from source, so a layout that
   * lacks any of these ids cannot be bound.
   */
  public Appointment_main_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.nvshentang_text = finder.findRequiredViewAsType(source, R.id.nvshentang_text, "field 'nvshentang_text'", TextView.class);
    target.choose1 = finder.findRequiredView(source, R.id.choose1, "field 'choose1'");
    target.kuailiao_text = finder.findRequiredViewAsType(source, R.id.kuailiao_text, "field 'kuailiao_text'", TextView.class);
    target.choose2 = finder.findRequiredView(source, R.id.choose2, "field 'choose2'");
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vpager_four, "field 'mViewPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view2131297179 = view;
    // All three listeners pass the clicked view through, so onViewClicked must tell rl_address,
    // nvshentang and kuailiao apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nvshentang, "method 'onViewClicked'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kuailiao, "method 'onViewClicked'");
    view2131296840 = view;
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
    // The last step of unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nvshentang_text = null;
    target.choose1 = null;
    target.kuailiao_text = null;
    target.choose2 = null;
    target.tvAddress = null;
    target.mViewPager = null;

    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    this.target = null;
  }
}
