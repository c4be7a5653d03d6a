/*
 * Binds income records to list rows, and each row shows the record's time, a sentence naming the
 * sender, type and diamond amount, and the amount alone. The list given to the constructor is read
 * by index in getCount, getItem and getView, so it must be non-null, and changes to it appear only
 * after the owning list view refreshes. getView inflates a new row on every call, finds or builds
 * a HolderView for it, and then fills the three text fields.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

//收入记录
public class income_Adapter_01192 extends BaseAdapter {
    private ArrayList<Member_aipeng_01192> list;
    private Handler handler;
    private DisplayImageOptions options;
    private Context context;
    /**
     * Holds the holder of the row bound most recently; each getView call overwrites it, so it has
     * meaning only during a single getView.
     */
    private com.net.mashangjian.redirect.resolverC.interface3.income_Adapter_01192.HolderView holderView;

    //构造方法
    public income_Adapter_01192(ArrayList<Member_aipeng_01192> list, Context context,
                                Handler requesthandler) {
        this.list = list;
        this.context = context;
        this.handler = requesthandler;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not used: each call inflates a fresh row, so the holder lookup below
        // always works on a newly inflated view.
        View view= LayoutInflater.from(context).inflate(R.layout.income_listitem_01192, null);
        LogDetect.send(LogDetect.DataType.specialType, "加载页面call_listitem_01192", view);
        if (view == null) {
            holderView = new com.net.mashangjian.redirect.resolverC.interface3.income_Adapter_01192.HolderView();
            holderView.time = (TextView) view.findViewById(R.id.time);
            holderView.msg= (TextView) view.findViewById(R.id.msg);
            holderView.money = (TextView) view.findViewById(R.id.money);
            view.setTag(holderView);
        } else{
            // A HolderView tag is reused as it is; any other tag leads to looking up the three
            // text views once and storing a new holder as the tag.
            if (view.getTag() instanceof com.net.mashangjian.redirect.resolverC.interface3.income_Adapter_01192.HolderView){
                holderView = (com.net.mashangjian.redirect.resolverC.interface3.income_Adapter_01192.HolderView) view.getTag();
            }else {
                holderView = new com.net.mashangjian.redirect.resolverC.interface3.income_Adapter_01192.HolderView();
                holderView.time = (TextView) view.findViewById(R.id.time);
                holderView.msg= (TextView) view.findViewById(R.id.msg);
                holderView.money = (TextView) view.findViewById(R.id.money);
                view.setTag(holderView);
            }

        LogDetect.send(LogDetect.DataType.specialType, "columnitem_01192", "适配器c");
        //给收入记录设置数据
        holderView.time.setText(list.get(position).getTime());
        // Example: nickname A, type 礼物 and money 10 give 接收A礼物+10钻石. The type is inserted as it is
        // rather than mapped to a fixed phrase.
        holderView.msg.setText("接收"+list.get(position).getNickname()+list.get(position).getType()+"+"+list.get(position).getMoney()+"钻石");
        holderView.money.setText(list.get(position).getMoney());


         }

        return view;

    }

    //对控件进行实例化
    public class HolderView {
        private TextView money;
        private TextView msg;
        private TextView time;
    }
}
