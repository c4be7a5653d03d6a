/*
 * Binds a Service_Aipeng screen: seven views go into the target's fields, and four views (iv_back,
 * dianhua, weixin, tijiao) send clicks to its single onClick, which must switch on the view id.
 * Three of the clickable views are also stored as fields, while tijiao is held only by this
 * binding. unbind nulls the fields and removes the listeners, after which the target's view fields
 * are null.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Binds the views and clicks of Service_Aipeng; a view missing from the layout makes
 * binding throw.
 */
public class Service_Aipeng_ViewBinding<T extends Service_Aipeng> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View dianhuaView;

  private View weixinView;

  private View tijiaoView;

  public Service_Aipeng_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView reuses the view just found and only checks that it is an ImageView, throwing with
    // the field name if not.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dianhua, "field 'dianhua' and method 'onClick'");
    // dianhua and weixin are bound as RelativeLayout, so the layout must declare that type or a
    // subclass for these ids.
    target.dianhua = finder.castView(view, R.id.dianhua, "field 'dianhua'", RelativeLayout.class);
    dianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are display-only: they are type-checked and stored on the target with no
    // listener, so unbind only has to null them.
    target.weixinhao = finder.findRequiredViewAsType(source, R.id.weixinhao, "field 'weixinhao'", TextView.class);
    target.dianhuahao = finder.findRequiredViewAsType(source, R.id.dianhuahao, "field 'dianhuahao'", TextView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.maxNum = finder.findRequiredViewAsType(source, R.id.max_num, "field 'maxNum'", TextView.class);
    // tijiao is click-only; only tijiaoView refers to it, and that reference is what lets unbind
    // detach its listener.
    view = finder.findRequiredView(source, R.id.tijiao, "method 'onClick'");
    tijiaoView = view;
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
    // A null target means bindings were already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled before listeners are removed, so the target must not read these views
    // after unbind.
    target.ivBack = null;
    target.dianhua = null;
    target.weixin = null;
    target.weixinhao = null;
    target.dianhuahao = null;
    target.editText = null;
    target.maxNum = null;

    // Each removed listener drops the view's captured reference to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    dianhuaView.setOnClickListener(null);
    dianhuaView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;

    this.target = null;
  }
}
