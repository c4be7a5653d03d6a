package com.hy.recyclerview.swipe;

/**
 * <p/>
 * Swipe menu item click listener.
 */

public interface OnSwipeMenuItemClickListener {

    /**
     * Item click.
     *
     * @param closeable       interface that control close menu.
     * @param adapterPosition adapter position.
     * @param menuPosition    menu position.
     * @param direction       swipe direction of the menu.
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
