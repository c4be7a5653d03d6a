/*
 * Butter Knife binding for Bind_Phone. The constructor fills the target's @BindView fields with
 * required lookups from source and wires six views, five of them also bound as fields plus
 * iv_back, to forward clicks to target.onClick. Those six views are kept here so unbind can detach
 * their listeners after nulling the target fields. unbind also clears target, so it can run only
 * once.
 */
package com.net.mashangjian.moduleMain.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Non-null from construction until unbind; unbind uses that null to detect a second call.
 */
public class Bind_Phone_ViewBinding<T extends Bind_Phone> implements Unbinder {
  protected T target;

  private View delete1View;

  private View delete2View;

  private View getCodeView;

  private View loginView;

  private View imgWeixinView;

  /**
   * iv_back has no field in the target, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View backView;

  public Bind_Phone_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids makes Butter Knife throw
    // during binding.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", EditText.class);
    // The view is fetched once, cast into the typed field, and reused as the listener host. The
    // field and the listener share one object.
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'onClick'");
    target.delete1 = finder.castView(view, R.id.delete1, "field 'delete1'", ImageView.class);
    delete1View = view;
    // Every listener here funnels into the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.telephone = finder.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", RelativeLayout.class);
    target.phone_num = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", LinearLayout.class);
    target.input_short_message = finder.findRequiredViewAsType(source, R.id.input_short_message, "field 'input_short_message'", EditText.class);
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'onClick'");
    target.delete2 = finder.castView(view, R.id.delete2, "field 'delete2'", ImageView.class);
    delete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countdown = finder.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
    view = finder.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onClick'");
    target.get_code = finder.castView(view, R.id.get_code, "field 'get_code'", RelativeLayout.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.input_code = finder.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'", LinearLayout.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'img_weixin' and method 'onClick'");
    target.img_weixin = finder.castView(view, R.id.img_weixin, "field 'img_weixin'", ImageView.class);
    imgWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound for iv_back, and target.onClick handles it by finishing the
    // activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.delete1 = null;
    target.telephone = null;
    target.phone_num = null;
    target.input_short_message = null;
    target.delete2 = null;
    target.countdown = null;
    target.get_code = null;
    target.input_code = null;
    target.login = null;
    target.img_weixin = null;

    // Detaching the listeners releases the anonymous classes that still hold the target.
    delete1View.setOnClickListener(null);
    delete1View = null;
    delete2View.setOnClickListener(null);
    delete2View = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    imgWeixinView.setOnClickListener(null);
    imgWeixinView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
