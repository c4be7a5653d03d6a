/*
 * Finds each view a SearchAdapter.NormalHolder needs inside the source view and stores it in the
 * holder's fields, then sets them back to null on unbind. Every lookup happens in the constructor,
 * and unbind is valid only once.
 */
package com.net.mashangjian.moduleA.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.net.mashangjian.redirect.resolverA.interface4.YuanJiaoImageView;

public class SearchAdapter$NormalHolder_ViewBinding<T extends SearchAdapter.NormalHolder> implements Unbinder {
  protected T target;

  public SearchAdapter$NormalHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType fail, naming the quoted
    // field in the error.
    target.rlItem = finder.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", YuanJiaoImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.ivGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind again finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlItem = null;
    target.ivUserPhoto = null;
    target.nickname = null;
    target.ivGender = null;
    target.tvAge = null;
    target.tvPrice = null;
    target.tvAddress = null;

    // Clearing the holder reference marks this binding as spent.
    this.target = null;
  }
}
