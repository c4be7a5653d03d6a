package com.hy.recyclerview.swipe;

/**
 * <p/>
 * This is item menu builder.
 */

public interface SwipeMenuCreator {

    /**
     * This is it create menu, call this method and then we have already received the latest product data and position.
     *
     * @param leftMenu the left swipe menu, we can add many SwipeMenuItem.
     * @param rightMenu the right swipe menu, we can add many SwipeMenuItem.
     * @param position item data position.
     */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);

}
