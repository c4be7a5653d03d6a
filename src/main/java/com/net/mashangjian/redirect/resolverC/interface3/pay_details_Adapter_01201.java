/*
 * Binds wallet payment records to rows that show a signed amount, a type label, a formatted time
 * and a coloured status. The sign of every row comes from the record_type given to the
 * constructor, not from each record, so the whole list shows as either income or spending. getView
 * reuses convertView when one is given and keeps the four text views in a HolderView tag.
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
import com.net.mashangjian.model.bean.MyWallet_pay_record;
import com.net.mashangjian.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class pay_details_Adapter_01201 extends BaseAdapter {
    private Context context;
    private List<MyWallet_pay_record.ListBean> list;
    private HolderView holderView = null;
    private DisplayImageOptions options;
    /**
     * Selects the sign for all rows: 0, 2 and 5 mean plus, and any other value means minus.
     */
    private int record_type;


    public pay_details_Adapter_01201(List<MyWallet_pay_record.ListBean> list,
                                        Context context, int record_type) {
        this.context = context;
        this.list = list;
        this.record_type = record_type;
        options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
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
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_list_01201, null);
            holderView.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            holderView.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            holderView.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holderView.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holderView);
        }else if(convertView.getTag() instanceof HolderView){
            holderView = (HolderView) convertView.getTag();
        }

        MyWallet_pay_record.ListBean record = list.get(position);
        // Example: num 30 shows + 30 when record_type is 2, and - 30 when record_type is 1.
        if (record_type == 0 || record_type == 2 || record_type == 5) {
            holderView.tvMoney.setText("+ " + record.getNum());
        } else {
            holderView.tvMoney.setText("- " + record.getNum())
            ;
        }
        holderView.tvType.setText(record.getType_text());
        // The record time is in seconds and is turned into milliseconds. The 1000L makes the
        // product a long, since any value above 2,147,483 seconds multiplied by 1000 would
        // overflow an int.
        holderView.tvTime.setText(TimeUtils.formatUTC(record.getTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // Status 1 shows as 成功 in green and 0 as 处理中 in black; every other value, negative ones
        // included, shows as 失败 in red. The next line must keep the same three cases so that the
        // text and the colour agree.
        holderView.tvStatus.setText(record.getStatus() == 1 ? "成功" : record.getStatus() == 0 ? "处理中" : "失败");
        holderView.tvStatus.setTextColor(record.getStatus() == 1 ? context.getResources().getColor(R.color.green) : record.getStatus() == 0 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.red));
        return convertView;
    }


    class HolderView {

        private TextView tvMoney;
        private TextView tvType;
        private TextView tvTime;
        private TextView tvStatus;
    }
}
