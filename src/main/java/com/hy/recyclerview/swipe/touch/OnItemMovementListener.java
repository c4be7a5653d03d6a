package com.hy.recyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;

/**
 * <p/>
 * Item drag listener and swipe listener.
 */

public interface OnItemMovementListener {

    /**
     * Invalid.
     */
    int INVALID = 0;
    /**
     * Up.
     */
    int UP = 1;
    /**
     * Down.
     */
    int DOWN = 1 << 1;

    /**
     * Left.
     */
    int LEFT = 1 << 2;
    /**
     * Right.
     */
    int RIGHT = 1 << 3;

    /**
     * @param recyclerView {@link RecyclerView}.
     * @param viewHolder    drag view holder.
     *
     * @return valid drag dir, will affect drag status.
     *
     * @see #UP
     * @see #DOWN
     * @see #LEFT
     * @see #RIGHT
     * @see #INVALID
     */
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * @param recyclerView {@link RecyclerView}.
     * @param viewHolder    swipe view holder.
     *
     * @return valid swipe dir, will affect swipe status.
     *
     * @see #UP
     * @see #DOWN
     * @see #LEFT
     * @see #RIGHT
     * @see #INVALID
     */
    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

}
