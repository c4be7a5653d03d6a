/*
 * Fills a PaytypeAdapter.HHolder's icon, label, checkbox and row container by required id lookups,
 * and nulls them on unbind. A missing id, or a view of another class, makes the constructor throw.
 * Calling unbind after the target is cleared also throws.
 */
package com.net.mashangjian.moduleC.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class PaytypeAdapter$HHolder_ViewBinding<T extends PaytypeAdapter.HHolder> implements Unbinder {
  protected T target;

  /**
   * The target is stored first so that unbind can reach the same holder.
   */
  public PaytypeAdapter$HHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivPayImg = finder.findRequiredViewAsType(source, R.id.iv_pay_img, "field 'ivPayImg'", ImageView.class);
    target.tvPayTxt = finder.findRequiredViewAsType(source, R.id.tv_pay_txt, "field 'tvPayTxt'", TextView.class);
    target.cbPayType = finder.findRequiredViewAsType(source, R.id.cb_pay_type, "field 'cbPayType'", CheckBox.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPayImg = null;
    target.tvPayTxt = null;
    target.cbPayType = null;
    target.llItem = null;

    this.target = null;
  }
}
