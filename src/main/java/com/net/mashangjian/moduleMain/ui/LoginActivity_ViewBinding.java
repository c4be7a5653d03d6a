/*
 * Binds the select_wechat_login row to selectWechatLogin and sends its clicks to target.onClick
 * through a debouncing listener. unbind clears the field and detaches the listener again.
 */
package com.net.mashangjian.moduleMain.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after it clears the field on target.
   */
  private View selectWechatLoginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.select_wechat_login, "field 'selectWechatLogin' and method 'onClick'");
    target.selectWechatLogin = finder.castView(view, R.id.select_wechat_login, "field 'selectWechatLogin'", RelativeLayout.class);
    selectWechatLoginView = view;
    // The debouncing listener lets one click through and drops clicks that follow too closely, so
    // a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectWechatLogin = null;

    selectWechatLoginView.setOnClickListener(null);
    selectWechatLoginView = null;

    this.target = null;
  }
}
