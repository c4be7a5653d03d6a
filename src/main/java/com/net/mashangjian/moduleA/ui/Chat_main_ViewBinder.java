/*
 * Butter Knife binder for Chat_main: bind hands the finder, target and source to a new
 * Chat_main_ViewBinding and returns it as the Unbinder.
 */
package com.net.mashangjian.moduleA.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Chat_main_ViewBinder implements ViewBinder<Chat_main> {
    @Override public Unbinder bind(Finder finder, Chat_main target, Object source) {
        return new Chat_main_ViewBinding<>(target, finder, source);
    }
}
