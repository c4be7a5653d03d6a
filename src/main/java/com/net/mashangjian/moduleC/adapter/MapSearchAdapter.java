package com.net.mashangjian.moduleC.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.net.mashangjian.R;
import com.xz.xadapter.XRvPureAdapter;

/**
 * Lists address suggestions as rows of place name over city and district; row taps go to the
 * item click listener.
 */
public class MapSearchAdapter extends XRvPureAdapter<SuggestionResult.SuggestionInfo> {

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adapter_mapsearch_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionResult.SuggestionInfo item = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.key);
        ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText(item.city + item.district);
    }
}
