// Stand-in for com.hy.recyclerview.swipe (the library's swipe menu classes the tree does not hold): the buttons on one side of a row.
package com.hy.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a SwipeMenuCreator puts on one side of a row, in order.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
