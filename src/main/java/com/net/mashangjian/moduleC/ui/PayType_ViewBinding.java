/*
 * Sets PayType's bound view fields from the source and sends clicks on bt_pay, iv_back and
 * tv_all_tixian to PayType.onClick. The constructor finds each view with the findRequired
 * variants, which fail when an id is missing or a view has the wrong type. unbind reverses this:
 * it nulls the fields, removes the three click listeners and clears target, so a second unbind
 * throws.
 */
package com.net.mashangjian.moduleC.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class PayType_ViewBinding<T extends PayType> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners later.
   */
  private View btPayView;

  private View ivBackView;

  private View tvAllTixianView;

  public PayType_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPayMoneyShow = finder.findRequiredViewAsType(source, R.id.ll_pay_money_show, "field 'llPayMoneyShow'", LinearLayout.class);
    target.llEditMoneyShow = finder.findRequiredViewAsType(source, R.id.ll_edit_money_show, "field 'llEditMoneyShow'", LinearLayout.class);
    target.llEditTixianShow = finder.findRequiredViewAsType(source, R.id.ll_edit_tixian_show, "field 'llEditTixianShow'", LinearLayout.class);
    target.tvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.etPayMoney = finder.findRequiredViewAsType(source, R.id.et_pay_money, "field 'etPayMoney'", EditText.class);
    target.tvCurYuE = finder.findRequiredViewAsType(source, R.id.tv_cur_yue, "field 'tvCurYuE'", TextView.class);
    target.tvSelectType = finder.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.etTixianMoney = finder.findRequiredViewAsType(source, R.id.et_tixian_money, "field 'etTixianMoney'", EditText.class);
    View view;
    // bt_pay is looked up once and used for both the btPay field and its click listener.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach PayType.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServiceMoney = finder.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_tixian, "method 'onClick'");
    tvAllTixianView = view;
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
    // A null target means unbind already ran, so a second call throws instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llPayMoneyShow = null;
    target.llEditMoneyShow = null;
    target.llEditTixianShow = null;
    target.tvPayMoney = null;
    target.etPayMoney = null;
    target.tvCurYuE = null;
    target.tvSelectType = null;
    target.etTixianMoney = null;
    target.btPay = null;
    target.tvServiceMoney = null;
    target.mRecyclerView = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold on
    // to the activity.
    btPayView.setOnClickListener(null);
    btPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTixianView.setOnClickListener(null);
    tvAllTixianView = null;

    this.target = null;
  }
}
