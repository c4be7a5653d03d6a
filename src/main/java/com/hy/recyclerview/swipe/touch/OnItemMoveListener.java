package com.hy.recyclerview.swipe.touch;

/**
 * <p/>
 * Item drag listener and swipe listener.
 */

public interface OnItemMoveListener {

    /**
     * Call when drag.
     *
     * @param fromPosition from position.
     * @param toPosition   to position.
     *
     * @return true can drag, false no drag.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Call when item has been dismissed.
     *
     * @param position position.
     */
    void onItemDismiss(int position);
}
