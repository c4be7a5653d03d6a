package com.hy.recyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;

/**
 * <p/>
 * This is drag and swipe state changed events.
 */

public interface OnItemStateChangedListener {

    /**
     * Idle state.
     */
    int ACTION_STATE_IDLE = 0;
    /**
     * Swipe state.
     */
    int ACTION_STATE_SWIPE = 1;
    /**
     * Drag state.
     */
    int ACTION_STATE_DRAG = 1 << 1;

    /**
     * Called when the ViewHolder swiped or dragged.
     *
     * @param viewHolder   drag view holder.
     * @param actionState action state.
     *
     * @see #ACTION_STATE_IDLE
     * @see #ACTION_STATE_SWIPE
     * @see #ACTION_STATE_DRAG
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
