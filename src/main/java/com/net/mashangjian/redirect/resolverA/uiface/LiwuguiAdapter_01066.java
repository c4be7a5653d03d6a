/*
 * Backs a GridView with gift records: getCount and getItem read the list kept since construction,
 * and getView fills a recycled or newly inflated liwugui_item_01066 cell from the record at that
 * position, loading its picture through ImageLoader.load.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.model.bean.Gift_record;
import com.net.mashangjian.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of a gift cabinet: one cell per kind of gift a user received, with its picture,
 * name and how many. A null list shows an empty grid.
 */
public class LiwuguiAdapter_01066 extends BaseAdapter {
    private final List<Gift_record.ListBean> list;
    private final Context context;

    public LiwuguiAdapter_01066(List<Gift_record.ListBean> list, Context context) {
        // The given list is kept as it is, not copied, so later changes to it show once the grid
        // is refreshed.
        this.list = list == null ? new ArrayList<Gift_record.ListBean>() : list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Gift_record.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell has all three of its views overwritten below, so nothing from its
        // earlier gift carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.liwugui_item_01066, parent, false);
        }
        // The count is shown with an x in front, e.g. a gift_num of 3 reads x3.
        Gift_record.ListBean gift = list.get(position);
        ImageLoader.load(context, gift.getGift_photo(), (ImageView) convertView.findViewById(R.id.gift_photo));
        ((TextView) convertView.findViewById(R.id.gift_name)).setText(gift.getGift_name());
        ((TextView) convertView.findViewById(R.id.gift_num)).setText("x" + gift.getGift_num());
        return convertView;
    }
}
