package com.net.mashangjian.moduleA.ui;

/**
 * Grid of recommended users: the screen of Chat_main_active for status "recommend", filtered by
 * the city chosen in Chat_main (Chat_main keeps one city listener, so the page created last gets
 * the picked city).
 */
public class Chat_main_recommend extends Chat_main_active {

    @Override
    protected String status() {
        return "recommend";
    }
}
