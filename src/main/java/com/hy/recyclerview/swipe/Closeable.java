package com.hy.recyclerview.swipe;

/**
 * <p/>
 * Close the menu interface.
 */

public interface Closeable {

    /**
     * Immediately close the left menu.
     */
    void smoothCloseLeftMenu();

    /**
     * Immediately close the right menu.
     */
    void smoothCloseRightMenu();

    /**
     * Immediately close the menu.
     */
    void smoothCloseMenu();

    /**
     * Close the menu.
     *
     * @param duration animation duration.
     */
    void smoothCloseMenu(int duration);

}
