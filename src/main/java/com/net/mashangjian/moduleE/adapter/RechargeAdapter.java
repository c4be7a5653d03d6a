/*
 * BaseAdapter for a list of diamond recharge options. getView inflates a row the first time, keeps
 * its three TextViews in a HolderView stored as the row's tag, and on reuse reads them back from
 * the tag. Each row shows the diamond count, an optional bonus and the price. A tap on the price
 * logs an analytics event and opens PayType with the chosen option's id.
 */
package com.net.mashangjian.moduleE.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.bean.MyWallet_revenue_list;
import com.net.mashangjian.moduleC.ui.PayType;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 用于钻石Item适配器
 */
public class RechargeAdapter extends BaseAdapter {
    private Context context;
    private List<MyWallet_revenue_list.ListBean> mList;

    public RechargeAdapter(Context context, List<MyWallet_revenue_list.ListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Shared across calls; each getView points it at the holder of the row being filled before
     * writing to its views.
     */
    private HolderView holderView = null;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holderView = new HolderView();
            // Inflated without a parent, so the row gets no layout params from the list while
            // inflating.
            view = LayoutInflater.from(context).inflate(R.layout.recharge_love_bean_iteam_01198, null);
            holderView.bean_num = (TextView) view.findViewById(R.id.bean_num);
            holderView.give_bean = (TextView) view.findViewById(R.id.give_bean);
            holderView.bean_price = (TextView) view.findViewById(R.id.bean_price);
            view.setTag(holderView);
        } else {
            if (view.getTag() instanceof HolderView) {

                holderView = (HolderView) view.getTag();
            }
        }

        final MyWallet_revenue_list.ListBean revenue = mList.get(i);
        LogDetect.send(LogDetect.DataType.specialType, "充值钻石: ", revenue.getId());
        holderView.bean_num.setText(revenue.getBean_num() + "钻石");
        // Only the exact strings "" and "0" hide the bonus; any other value, e.g. "10", shows
        // 送10钻石.
        if ("".equals(revenue.getGive_num()) || "0".equals(revenue.getGive_num())) {    //当赠送的钻石为0时则不显示
            holderView.give_bean.setVisibility(View.GONE);
        } else {
            holderView.give_bean.setVisibility(View.VISIBLE);
            holderView.give_bean.setText("送" + revenue.getGive_num() + "钻石");
        }
        // The price is shown behind a yuan sign, e.g. 6 becomes ￥6, and this price view is the
        // only tap target that starts payment.
        holderView.bean_price.setText("￥" + revenue.getBean_price());
        holderView.bean_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "wallet_diamond_recharge");
                Intent intent = new Intent();
                intent.setClass(context, PayType.class);
                intent.putExtra("order_id", "0");
                intent.putExtra("pay_source", "recharge_zhuanshi");
                intent.putExtra("recharge_id", revenue.getId() + "");//选择的是哪个钻石充值 的id （字符串）
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Per-row view cache kept in the row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    public class HolderView {
        private TextView bean_num;  //钻石
        private TextView give_bean; //赠送的钻石
        private TextView bean_price;    //充值的额度
    }

}
