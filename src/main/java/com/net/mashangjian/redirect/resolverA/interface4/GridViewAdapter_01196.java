/*
 * Shows one page of gifts in a grid. Each adapter instance gets the full gift list plus a page
 * index, and getCount, getItem and getItemId map cell positions onto that page's slice of the
 * list, up to eight cells per page. getView inflates a new cell or reuses a recycled one through
 * its tag. It then shows the selection marker from the gift's isselect flag, loads the picture
 * through the shared ImageLoader, and fills in the name and price.
 */
package com.net.mashangjian.redirect.resolverA.interface4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.redirect.resolverA.getset.Gift_01162;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物GridView布局的适配器，每个实例显示一页礼物
 */
public class GridViewAdapter_01196 extends BaseAdapter {
    Context context;
    /**
     * Reassigned on every getView call, so it only points at the holder of the cell being bound at
     * that moment.
     */
    HolderView holderView = null;
    List<Gift_01162> list = new ArrayList<Gift_01162>();

    private DisplayImageOptions options;//图片下载器

    private int pageSize = 8;// 每一页显示的个数
    private int pageIndex = 0;// 当前页的索引

    public GridViewAdapter_01196(Context _context, List<Gift_01162> list, int position) {
        this.list = list;
        this.context = _context;
        this.pageIndex = position;

        // Caches loaded pictures in memory and on disc, and decodes them as RGB_565 (two bytes per
        // pixel, no alpha channel) to save bitmap memory.
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        int result = 0;
        // Returns a full page unless this is the last one. With 20 gifts, pages 0 and 1 each
        // return 8 (20 > 8, 20 > 16) and page 2 returns 20 - 16 = 4. With exactly 16 gifts, page 1
        // takes the else branch and still returns 16 - 8 = 8.
        if (list.size() > (pageIndex + 1) * pageSize) {
            result = pageSize;
        } else {
            result = list.size() - pageIndex * pageSize;
        }
        return result;
    }

    @Override
    public Gift_01162 getItem(int position) {
        // Offsets the cell position by the page start, so cell 3 on page 2 is list index 2 * 8 + 3
        // = 19.
        return list.get(pageIndex * pageSize + position);
    }

    @Override
    public long getItemId(int i) {
        return pageIndex * pageSize + i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            holderView = new HolderView();
            convertView = layoutInflater.inflate(R.layout.a1_reward_gift_item_01196, null);
            holderView.jiage = (TextView) convertView.findViewById(R.id.jiage);
            holderView.mingzi = (TextView) convertView.findViewById(R.id.name);
            holderView.meigui = (ImageView) convertView.findViewById(R.id.img);
            holderView.isselect = (ImageView) convertView.findViewById(R.id.isselect);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        Gift_01162 gift_ = list.get(position);
        Gift_01162 bean = (Gift_01162) getItem(position);
        // Both branches must run because cells are recycled. INVISIBLE rather than GONE keeps the
        // marker's space, so the cell layout does not shift between selected and unselected gifts.
        if (bean.isselect()) {
            holderView.isselect.setVisibility(View.VISIBLE);
        } else {
            holderView.isselect.setVisibility(View.INVISIBLE);
        }
        ImageLoader.getInstance().displayImage(bean.getGift_photo(), holderView.meigui, options);
        holderView.mingzi.setText(bean.getGift_name());
        holderView.jiage.setText(bean.getGift_price());
        return convertView;
    }

    class HolderView {
        private TextView jiage;
        private TextView mingzi;
        private RelativeLayout heimage;
        private ImageView meigui;
        private ImageView isselect;

    }
}
