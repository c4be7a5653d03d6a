package com.net.mashangjian.moduleA.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point; it creates the binding for Personal_details.
 */
public final class Personal_details_ViewBinder implements ViewBinder<Personal_details> {
  @Override public Unbinder bind(Finder finder, Personal_details target, Object source) {
    return new Personal_details_ViewBinding<>(target, finder, source);
  }
}
