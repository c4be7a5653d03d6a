/*
 * Shows payment methods as rows with one checkbox selected at a time, and exposes the chosen
 * method's id through getId. The selection lives in clickIndex and clickID. When a checkbox turns
 * on, it records its row and specialUpdate posts a full redraw, and each bind checks only the row
 * at clickIndex.
 */
package com.net.mashangjian.moduleC.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.mashangjian.R;
import com.net.mashangjian.model.bean.PayTypeList;

import java.util.List;

public class PaytypeAdapter extends RecyclerView.Adapter<PaytypeAdapter.HHolder> {

    private Context mContext;
    private List<PayTypeList.ListBean> mList;
    /**
     * Row 0 starts selected. clickID stays empty until a checkbox fires its listener, which
     * binding row 0 can do itself if its box starts unchecked.
     */
    private int clickIndex=0;
    private String clickID="";
    public PaytypeAdapter(Context context, List<PayTypeList.ListBean> list){
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public HHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HHolder holder = new HHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_paytype_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(HHolder holder, final int position) {
        final PayTypeList.ListBean item = mList.get(position);
        String payName = item.getPay_name();
        holder.tvPayTxt.setText(payName);
        // Icons are chosen by substring of the name; a name matching none shows no icon,
        // and a later match wins.
        holder.ivPayImg.setImageDrawable(null);
        if (payName.contains("微信")) {
            holder.ivPayImg.setImageResource(R.mipmap.weixin);
        }
        if (payName.contains("支付宝")) {
            holder.ivPayImg.setImageResource(R.mipmap.vip_popup_alipay);
        }
        if (payName.contains("银行卡")) {
            holder.ivPayImg.setImageResource(R.mipmap.bank_card);
        }

        // The listener is set before setChecked below, so a box that changes state during binding
        // reports this row's item. Turning off is ignored, since only the newly checked row sets
        // the selection.
        holder.cbPayType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clickID="" + item.getId();
                    clickIndex = position;
                    specialUpdate();
                }
            }
        });
        // For example, tapping row 2 stores its id and index 2. The posted redraw then checks row
        // 2 and unchecks the rest, and those uncheck events are ignored.
        if (clickIndex == position) {
            holder.cbPayType.setChecked(true);
        } else {
            holder.cbPayType.setChecked(false);

        }
    }

    public String getId(){
        return clickID;
    }

    /**
     * The redraw is posted through a Handler on the current thread's looper because the check
     * event can arrive during binding. At that point RecyclerView rejects notifyDataSetChanged
     * with an IllegalStateException.
     */
    private void specialUpdate() {
        final Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        };
        handler.post(r);
    }


    public class HHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pay_img)
        ImageView ivPayImg;
        @BindView(R.id.tv_pay_txt)
        TextView tvPayTxt;
        @BindView(R.id.cb_pay_type)
        CheckBox cbPayType;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public HHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
