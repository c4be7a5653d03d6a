/*
 * Lists order-hall entries as rows showing the user's photo, name and sex icon, plus an online or
 * offline panel chosen by the order's type. setData copies entries into the adapter's own list,
 * and onBindViewHolder fills an OrderHolder from one entry. Either panel button reports the row's
 * position and order id to the listener set by setOnItemClickListener. The caller can then pass
 * that position to setIsAccepted, which flags the entry and redraws so the button shows the
 * in-progress icon. Tapping elsewhere on the row opens Personal_details for the order's user.
 */
package com.net.mashangjian.moduleC.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.mashangjian.R;
import com.net.mashangjian.model.bean.Order_hall;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.view.CircleImageView;
import com.net.mashangjian.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderHallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<Order_hall.ListBean> mList;

    private String curStr = "";

    private DisplayImageOptions options;

    private OnItemClickListener mListener;

    public OrderHallAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
        // One options object serves every row. Images are cached in memory and on disk and decoded
        // as RGB_565, which uses two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    /**
     * Copies into the adapter's own list, so later edits to the caller's list don't show. A null
     * list makes addAll throw after the old rows are already cleared, and nothing is notified
     * here.
     */
    public void setData(List<Order_hall.ListBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderHolder holder = new OrderHolder(LayoutInflater.from(mContext).inflate(R.layout.qiuliao_item_01160, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderHolder orderHolder = (OrderHolder) holder;
        final Order_hall.ListBean order = mList.get(position);

        ImageLoader.getInstance().displayImage(order.getUser_photo(), orderHolder.userHead, options);

        orderHolder.userName.setText(order.getNickname());

        // Only the exact string 男 gets the male icon. Any other value gets the female one, and a
        // null gender throws here.
        if (order.getGender().equals("男")) {
            orderHolder.icSex.setImageResource(R.mipmap.icon_sex_nan);
        } else {
            orderHolder.icSex.setImageResource(R.mipmap.icon_sex_nv);
        }

        // Type 0 shows the online panel priced per minute in diamonds; for example, amount 5 gives
        // 5钻石/分. Any other type shows the offline panel priced per hour, with address, distance
        // and posting time.
        if (order.getType() == 0) {
            orderHolder.llOffline.setVisibility(View.GONE);
            orderHolder.llOnLine.setVisibility(View.VISIBLE);
            orderHolder.tvTimeMoney.setText(order.getAmount() + "钻石/分");
            int res = R.mipmap.icon_qiangdan;
            if (order.getAccepted()) {
                res = R.mipmap.icon_qiangdan_doing;
            }
            orderHolder.ivOnLineButton.setImageResource(res);
        } else {
            orderHolder.llOffline.setVisibility(View.VISIBLE);
            orderHolder.llOnLine.setVisibility(View.GONE);
            orderHolder.tvTimeMoney.setText(order.getAmount() + "/小时");
            orderHolder.tvAddress.setText(order.getActivity_location_address());
            orderHolder.tvDistance.setText(order.getDistance()+"");
            // The L suffix makes the product long, so a value such as 1500000000 scales by 1000
            // without int overflow.
            orderHolder.tvAddTime.setText(TimeUtils.getShortTime(order.getAdd_time() * 1000L));
            int res = R.mipmap.icon_qiangdan;
            if (order.getAccepted()) {
                res = R.mipmap.icon_qiangdan_doing;
            }
            orderHolder.ivOfflineNutton.setImageResource(res);
        }


        // Both buttons get listeners whatever the type, though a GONE panel's button takes no
        // taps. Each reports this bind's position and the order's id, and does nothing while no
        // listener is set.
        orderHolder.ivOnLineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, order.getId());
                }
            }
        });
        orderHolder.ivOfflineNutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, order.getId());
                }
            }
        });

        orderHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id goes as a string extra under user_id; for example, 42 becomes "42".
                Intent intent = new Intent();
                intent.putExtra("user_id", "" + order.getUser_id());
                intent.setClass(mContext, Personal_details.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Flags the entry in place and redraws all rows. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void setIsAccepted(int position) {
        Order_hall.ListBean order = mList.get(position);
        order.setAccepted(true);
        mList.set(position, order);
        notifyDataSetChanged();
    }


    public static class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_offline)
        LinearLayout llOffline;
        @BindView(R.id.ll_on_line)
        LinearLayout llOnLine;
        @BindView(R.id.user_head)
        CircleImageView userHead;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.ic_sex)
        ImageView icSex;
        @BindView(R.id.tv_time_money)
        TextView tvTimeMoney;
        @BindView(R.id.iv_tandian)
        ImageView ivTandian;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;
        @BindView(R.id.iv_offline_button)
        ImageView ivOfflineNutton;
        @BindView(R.id.tv_on_line_task)
        TextView tvOnLineTask;
        @BindView(R.id.iv_on_line_button)
        ImageView ivOnLineButton;

        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /***
     * 响应接单的点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the row's adapter position and its order's id.
         */
        void onItemClick(int position, int orderid);
    }

    /**
     * Keeps one listener and replaces any earlier one. Passing null makes the button taps do
     * nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
