/*
 * Butter Knife binder for Chat_main_RankingList: bind creates a Chat_main_RankingList_ViewBinding,
 * which fills in the fragment's views, and returns it as the Unbinder.
 */
package com.net.mashangjian.moduleA.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Chat_main_RankingList_ViewBinder implements ViewBinder<Chat_main_RankingList> {
    @Override public Unbinder bind(Finder finder, Chat_main_RankingList target, Object source) {
        return new Chat_main_RankingList_ViewBinding<>(target, finder, source);
    }
}
