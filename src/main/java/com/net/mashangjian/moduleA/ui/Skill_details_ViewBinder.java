/*
 * Builds a Skill_details_ViewBinding for the given target, finder and source, wiring the
 * activity's bound views and click handlers.
 */
package com.net.mashangjian.moduleA.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Skill_details_ViewBinder implements ViewBinder<Skill_details> {
  @Override public Unbinder bind(Finder finder, Skill_details target, Object source) {
    return new Skill_details_ViewBinding<>(target, finder, source);
  }
}
