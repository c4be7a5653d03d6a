// Stand-in for XAdapter (not served): a RecyclerView adapter base holding a list and an item click listener.
package com.xz.xadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: subclasses give the item layout and bind a row;
 * a tap on a row goes to the item click listener.
 */
public abstract class XRvPureAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Called when a row is tapped. */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private final List<T> dataLists = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /** The layout inflated for each row. */
    public abstract int getItemLayout(int viewType);

    /** Replaces the items when isRefresh, otherwise appends them; the caller notifies. */
    public void setDatas(List<T> datas, boolean isRefresh) {
        if (isRefresh) {
            dataLists.clear();
        }
        if (datas != null) {
            dataLists.addAll(datas);
        }
    }

    public T getItem(int position) {
        return dataLists.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        return holder;
    }
}
