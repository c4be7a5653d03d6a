/*
 * Binds income detail records to rows that show a message, a time and a signed diamond count. The
 * wording of the message depends on the record's type string: call, message and gift records read
 * as received from the other user, while the viewing records read as being viewed by that user.
 * The constructor logs the list size, so the list must be non-null from construction, and every
 * adapter method reads it by index. getView reuses convertView when one is given and keeps the
 * three text views in a HolderView stored as the view's tag.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class income_details_Adapter_01201 extends BaseAdapter {
    private Context context;
    private ArrayList<Member_01201> list;
    /**
     * Holds the holder of the row bound most recently; it is reassigned at the start of each
     * getView.
     */
    private HolderView holderView = null;
    private DisplayImageOptions options;


    public income_details_Adapter_01201(ArrayList<Member_01201> list,
                                        Context context) {
        this.context = context;
        this.list = list;
        options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        LogDetect.send(LogDetect.DataType.basicType, "收入明细——list",list.size());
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

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // When there is no view to recycle, a row is inflated and its text views are looked up
        // once and cached in the tag, so later binds of the same view skip findViewById.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.income_list_01201, null);
            holderView.msg = (TextView) convertView.findViewById(R.id.msg);
            holderView.time = (TextView) convertView.findViewById(R.id.time);
            holderView.money = (TextView) convertView.findViewById(R.id.money);
            convertView.setTag(holderView);
        }else if(convertView.getTag() instanceof HolderView){
            holderView = (HolderView) convertView.getTag();
        }

        // The message text depends on an exact match of the type string; an unmatched or null type
        // leaves msg empty.
        if ("视频通话".equals(list.get(position).getType())) {
            // Example: nickname A, type 视频通话 and num 5 give 接收A视频通话 +5钻石.
            holderView.msg.setText("接收" + list.get(position).getNickname() + "视频通话 +" + list.get(position).getNum() + "钻石");
        }else if ("语音通话".equals(list.get(position).getType())) {
            holderView.msg.setText("接收" + list.get(position).getNickname() + "语音通话 +" + list.get(position).getNum() + "钻石");
        } else if ("发送消息".equals(list.get(position).getType())) {
            holderView.msg.setText("接收" + list.get(position).getNickname() + "消息 +" + list.get(position).getNum() + "钻石");
        } else if ("礼物打赏".equals(list.get(position).getType())) {
            holderView.msg.setText("接收" + list.get(position).getNickname() + "礼物打赏 +" + list.get(position).getNum() + "钻石");
        } else if ("查看手机".equals(list.get(position).getType())) {
            // From this branch on, the wording starts with 被 instead of 接收, so the nickname names
            // the user who viewed rather than the user who sent.
            holderView.msg.setText("被" + list.get(position).getNickname() + "查看手机 +" + list.get(position).getNum() + "钻石");
        } else if ("查看微信".equals(list.get(position).getType())) {
            holderView.msg.setText("被" + list.get(position).getNickname() + "查看微信 +" + list.get(position).getNum() + "钻石");
        } else if ("查看qq".equals(list.get(position).getType())) {
            holderView.msg.setText("被" + list.get(position).getNickname() + "查看qq +" + list.get(position).getNum() + "钻石");
        } else if ("查看私密消息".equals(list.get(position).getType())) {
            holderView.msg.setText("被" + list.get(position).getNickname() + "查看私密消息 +" + list.get(position).getNum() + "钻石");
        } else {
            holderView.msg.setText("");
        }

        holderView.time.setText(list.get(position).getTime());
        // The money column shows only the count with a plus sign, whatever the type; for example,
        // num 5 gives +5.
        holderView.money.setText("+"+list.get(position).getNum());
        LogDetect.send(LogDetect.DataType.basicType, "income_details_Adapter_01201加载数据", position);
        return convertView;
    }


    class HolderView {

        private TextView msg;
        private TextView time;
        private TextView money;


    }
}
