/*
 * Binds a list of User_01198B recharge records to ListView rows, one row per element, each showing
 * a ￥-prefixed price, the time, and either a diamond count or a fallback label. getCount and
 * getView read the caller's list as it is when Android calls them. Rows are reused through a
 * holder object stored in each view's tag.
 */
package com.net.mashangjian.redirect.resolverB.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.getset.User_01198B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class Recharge_record_Adapter_01198 extends BaseAdapter {
    protected Handler requesetHandler;
    private Context context;
    private Activity activity;
    private ListView listView;
    private HolderView holderView = null;
    private List<User_01198B> articles;
    private Intent intent;
    private DisplayImageOptions options;

    /**
     * The caller's list reference is kept, not copied, so later changes to that list show up once
     * the view refreshes. The image options cache in memory and on disk and decode as RGB_565,
     * which uses two bytes per pixel instead of four.
     */
    public Recharge_record_Adapter_01198(Context context, ListView mlistview,
                                  Activity mactivity, List<User_01198B> data, Handler mrequesetHandler) {
        LogDetect.send(LogDetect.DataType.specialType, "ListAdapter适配器: ", "Bills_ListAdapter_01198()");
        this.context = context;
        this.activity = mactivity;
        this.listView = mlistview;
        this.articles = data;
        this.requesetHandler = mrequesetHandler;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getCount() {

        return articles.size();

    }

    @Override
    public long getItemId(int position) {

        // Ids are positions, so a record's id shifts when records are inserted or removed before
        // it.
        return position;

    }

    @Override
    public Object getItem(int position) {

        return articles.get(position);

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {


        // A null view means no recycled row: inflate one, look up its three text views once, and
        // store the holder as the tag so reuse skips findViewById.
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.recharge_record_iteam_01198, null);
            holderView.recharge_price = (TextView) view.findViewById(R.id.recharge_price);
            holderView.recharge_time = (TextView) view.findViewById(R.id.recharge_time);
            holderView.recharge_num = (TextView) view.findViewById(R.id.recharge_num);
            view.setTag(holderView);
        } else {
            // Only a HolderView tag replaces the holder field, which is shared across calls rather
            // than kept per row.
            if (view.getTag() instanceof HolderView) {
                holderView = (HolderView) view.getTag();
            }
        }

        LogDetect.send(LogDetect.DataType.specialType, "充值记录: ", articles.get(position).getId());

        holderView.recharge_price.setText("￥" + articles.get(position).getRecharge_price());
        holderView.recharge_time.setText(articles.get(position).getRecharge_time());
        // Only the exact empty string counts as no count: "50" shows "+50钻石", "" shows the
        // recharge_what text, and null is not equal to "" so it takes the first branch.
        if (!"".equals(articles.get(position).getRecharge_num())) {
            holderView.recharge_num.setText("+" + articles.get(position).getRecharge_num() + "钻石");
        } else {
            holderView.recharge_num.setText(articles.get(position).getRecharge_what().toString());
        }

        return view;
    }

    public class HolderView {

        private TextView recharge_price, recharge_time, recharge_num;

    }
}
