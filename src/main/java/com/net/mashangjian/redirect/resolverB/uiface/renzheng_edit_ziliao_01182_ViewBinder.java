/*
 * ButterKnife view binder that builds the generated binding for renzheng_edit_ziliao_01182 each
 * time bind is called.
 */
package com.net.mashangjian.redirect.resolverB.uiface;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class renzheng_edit_ziliao_01182_ViewBinder implements ViewBinder<renzheng_edit_ziliao_01182> {
  /**
   * The binding object it creates is the Unbinder handed back to the caller.
   */
  @Override public Unbinder bind(Finder finder, renzheng_edit_ziliao_01182 target, Object source) {
    return new renzheng_edit_ziliao_01182_ViewBinding<>(target, finder, source);
  }

}
