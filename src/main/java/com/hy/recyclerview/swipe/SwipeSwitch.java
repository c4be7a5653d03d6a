package com.hy.recyclerview.swipe;

/**
 * <p/>
 * Swipe menu.
 */

public interface SwipeSwitch extends Openable, Closeable { }
