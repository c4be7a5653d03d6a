package com.hy.recyclerview.swipe;

/**
 * <p/>
 * Open the menu interface.
 */

public interface Openable {

    /**
     * Immediately open the left menu.
     */
    void smoothOpenLeftMenu();

    /**
     * Immediately open the left menu.
     *
     * @param duration animation duration.
     */
    void smoothOpenLeftMenu(int duration);

    /**
     * Immediately open the right menu.
     */
    void smoothOpenRightMenu();

    /**
     * Immediately open the right menu.
     *
     * @param duration animation duration.
     */
    void smoothOpenRightMenu(int duration);

    /**
     * Immediately open menu.
     */
    void smoothOpenMenu();

    /**
     * Left menu is open.
     */
    boolean isLeftMenuOpen();

    /**
     * Left menu is open.
     */
    boolean isLeftMenuOpenNotEqual();

    /**
     * Right menu is open.
     */
    boolean isRightMenuOpen();

    /**
     * Right menu is open.
     */
    boolean isRightMenuOpenNotEqual();

    /**
     * Menu is open.
     */
    boolean isMenuOpen();

    /**
     * Menu is open.
     */
    boolean isMenuOpenNotEqual();
}
