package com.net.mashangjian.moduleMain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.mashangjian.R;

import java.util.List;
import java.util.Map;

/**
 * 描述：横向单选列表适配器。Rows are maps read by "key" and "value"; the first row starts selected,
 * a tap selects the row and reports it, and getKey()/getValue() give the selected row.
 */
public abstract class PopHorizontalAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<Map<String, String>> mList;
    private int selectedPosition = 0;

    /**
     * The list is kept by reference, not copied, so later changes to it show up after the adapter
     * is notified.
     */
    public PopHorizontalAdapter(Context context, List<Map<String, String>> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopHolder(LayoutInflater.from(mContext).inflate(R.layout.pop_horizontal_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map<String, String> item = mList.get(position);
        ((PopHolder) holder).tvTitle.setText(item.get("value"));
        // The selected row is drawn through the item's selected state.
        ((PopHolder) holder).tvTitle.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
                onClickItem(item.get("key"), item.get("value"));
            }
        });
    }

    /** The selected row's key, or "" when the list is empty. */
    public String getKey() {
        return selectedPosition < mList.size() ? mList.get(selectedPosition).get("key") : "";
    }

    /** The selected row's value, or "" when the list is empty. */
    public String getValue() {
        return selectedPosition < mList.size() ? mList.get(selectedPosition).get("value") : "";
    }

    public class PopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvTitle;

        public PopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //点击事件
    protected abstract void onClickItem(String key, String value);
}
