/*
 * Butter Knife binder for Personal_infor_upload_img: bind returns a new
 * Personal_infor_upload_img_ViewBinding built from the target, finder and source.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Personal_infor_upload_img_ViewBinder implements ViewBinder<Personal_infor_upload_img> {
  @Override
  public Unbinder bind(Finder finder, Personal_infor_upload_img target, Object source) {
    return new Personal_infor_upload_img_ViewBinding<>(target, finder, source);
  }
}
