/*
 * Wires MyWalletFragment_item's wallet views. The recharge and withdraw buttons and the four
 * record rows become target fields and all report taps to one target.onClick(View), while the
 * money and title texts are bound for display only. unbind() clears the eight fields, removes the
 * six listeners and forgets the target, in that order, and a second call throws.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Binds the views and clicks of MyWalletFragment_item; a view missing from the layout makes
 * binding throw.
 */
public class MyWalletFragment_item_ViewBinding<T extends MyWalletFragment_item> implements Unbinder {
  protected T target;

  /**
   * Each of these holds the same view as a target field; it is kept here because unbind() nulls
   * the target fields before it detaches the listeners.
   */
  private View btRechargeView;

  private View btTixianView;

  private View llRechargeRecordView;

  private View llConsumeRecordView;

  private View llTixianRecordView;

  private View llIncomeRecordView;

  public MyWalletFragment_item_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Binding stops at the first id the layout lacks, and the views bound before it keep their
    // fields and listeners because nothing undoes them.
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onClick'");
    target.btRecharge = finder.castView(view, R.id.bt_recharge, "field 'btRecharge'", Button.class);
    btRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_tixian, "field 'btTixian' and method 'onClick'");
    target.btTixian = finder.castView(view, R.id.bt_tixian, "field 'btTixian'", Button.class);
    btTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four record rows are LinearLayouts, so castView fails if the layout declares a different
    // view type for any of them.
    view = finder.findRequiredView(source, R.id.ll_recharge_record, "field 'llRechargeRecord' and method 'onClick'");
    target.llRechargeRecord = finder.castView(view, R.id.ll_recharge_record, "field 'llRechargeRecord'", LinearLayout.class);
    llRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_consume_record, "field 'llConsumeRecord' and method 'onClick'");
    target.llConsumeRecord = finder.castView(view, R.id.ll_consume_record, "field 'llConsumeRecord'", LinearLayout.class);
    llConsumeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tixian_record, "field 'llTixianRecord' and method 'onClick'");
    target.llTixianRecord = finder.castView(view, R.id.ll_tixian_record, "field 'llTixianRecord'", LinearLayout.class);
    llTixianRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_income_record, "field 'llIncomeRecord' and method 'onClick'");
    target.llIncomeRecord = finder.castView(view, R.id.ll_income_record, "field 'llIncomeRecord'", LinearLayout.class);
    llIncomeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The money and title texts come after all the click views, so a layout lacking one of them
    // fails only after the six listeners are attached.
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRecharge = null;
    target.btTixian = null;
    target.llRechargeRecord = null;
    target.llConsumeRecord = null;
    target.llTixianRecord = null;
    target.llIncomeRecord = null;
    target.tvMoney = null;
    target.tvTitle = null;

    // Removing the listeners releases the anonymous classes that captured target, so the views no
    // longer keep the target reachable.
    btRechargeView.setOnClickListener(null);
    btRechargeView = null;
    btTixianView.setOnClickListener(null);
    btTixianView = null;
    llRechargeRecordView.setOnClickListener(null);
    llRechargeRecordView = null;
    llConsumeRecordView.setOnClickListener(null);
    llConsumeRecordView = null;
    llTixianRecordView.setOnClickListener(null);
    llTixianRecordView = null;
    llIncomeRecordView.setOnClickListener(null);
    llIncomeRecordView = null;

    // Only after this line does the binding count as cleared.
    this.target = null;
  }
}
