package com.net.mashangjian.moduleA.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills in the views of a Chat_main_recommend.
 */
public final class Chat_main_recommend_ViewBinder implements ViewBinder<Chat_main_recommend> {
    @Override public Unbinder bind(Finder finder, Chat_main_recommend target, Object source) {
        return new Chat_main_recommend_ViewBinding<>(target, finder, source);
    }
}
