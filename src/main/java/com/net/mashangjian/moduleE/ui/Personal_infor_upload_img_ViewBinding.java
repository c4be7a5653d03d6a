/*
 * Gives a Personal_infor_upload_img its grid field and sends the baocun and iv_back clicks to its
 * one onClick, which must tell them apart by id. unbind clears the grid field and both listeners,
 * after which a second call throws.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.net.mashangjian.redirect.resolverA.interface3.MyGridView;

/**
 * Binds the views and clicks of Personal_infor_upload_img; a view missing from the layout makes
 * binding throw.
 */
public class Personal_infor_upload_img_ViewBinding<T extends Personal_infor_upload_img> implements Unbinder {
  protected T target;

  private View baocunView;

  private View ivBackView;

  public Personal_infor_upload_img_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The gridView field must be declared as MyGridView or a supertype on the target. A layout
    // view of another type fails this check.
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // baocun is click-only; the target has no field for it.
    view = finder.findRequiredView(source, R.id.baocun, "method 'onClick'");
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;

    baocunView.setOnClickListener(null);
    baocunView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
