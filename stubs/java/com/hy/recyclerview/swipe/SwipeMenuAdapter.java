// Stand-in for com.hy.recyclerview.swipe (the library's swipe menu classes the tree does not hold): an adapter whose rows carry a swipe menu.
package com.hy.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.List;

/**
 * An adapter for a SwipeMenuRecyclerView: the subclass makes each row's content view and its
 * holder; this wraps the content in a row that slides open the right-hand menu the list's
 * SwipeMenuCreator builds. Tapping a menu button tells the list's listener the row's adapter
 * position, the button's index and the direction -1 (the right menu). Left menus are not shown.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        SwipeMenuCreator creator = parent instanceof SwipeMenuRecyclerView
                ? ((SwipeMenuRecyclerView) parent).getSwipeMenuCreator() : null;
        if (creator == null) {
            return onCompatCreateViewHolder(content, viewType);
        }
        final OnSwipeMenuItemClickListener listener = ((SwipeMenuRecyclerView) parent).getSwipeMenuItemClickListener();
        final SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), content);
        final VH holder = onCompatCreateViewHolder(content, viewType);
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        creator.onCreateMenu(left, right, viewType);
        List<SwipeMenuItem> items = right.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int menuPosition = i;
            layout.addMenuButton(items.get(i)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(layout, holder.getAdapterPosition(), menuPosition, -1);
                    }
                }
            });
        }
        setItemView(holder, layout);
        return holder;
    }

    @Override
    public void onViewRecycled(VH holder) {
        if (holder.itemView instanceof SwipeMenuLayout) {
            holder.itemView.scrollTo(0, 0);
        }
    }

    /** Makes the row, not the bare content, the view the list lays out for this holder. */
    private static void setItemView(RecyclerView.ViewHolder holder, View row) {
        try {
            Field itemView = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            itemView.setAccessible(true);
            itemView.set(holder, row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
