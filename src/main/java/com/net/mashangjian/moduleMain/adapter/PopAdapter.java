/*
 * Abstract RecyclerView adapter over a list of string maps. Each row shows its "value" entry, and
 * a tap reports the row's "key" and "value" through onClickItem, which subclasses implement.
 * onCreateViewHolder inflates one row layout into a PopHolder, whose constructor binds its two
 * views through ButterKnife. onBindViewHolder then fills those views for the row's position.
 */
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
 * 描述：弹窗列表适配器
 */

public abstract class PopAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Stored by reference rather than copied, so changes the caller makes are seen on the next
     * count or bind.
     */
    private List<Map<String,String>> mList;

    public PopAdapter(Context context, List<Map<String,String>> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopHolder(LayoutInflater.from(mContext).inflate(R.layout.pop_window_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map<String,String> item = mList.get(position);

        ((PopHolder)holder).tvTitle.setText(item.get("value"));///设置数据

        // The else branch is needed because holders are recycled: a holder last used at the end of
        // the list may be rebound mid-list. INVISIBLE keeps the divider's space, so with 3 items
        // only position 2 hides it.
        if (mList.size() == position + 1) {//最后一项隐藏分割线，其余显示
            ((PopHolder)holder).viewLine.setVisibility(View.INVISIBLE);
        } else {
            ((PopHolder)holder).viewLine.setVisibility(View.VISIBLE);
        }

        //设置监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(item.get("key"),item.get("value"));
            }
        });
    }

    public class PopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvTitle;
        @BindView(R.id.view_line)
        View viewLine;
        public PopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //点击事件
    protected abstract void onClickItem( String key,  String value);
}
