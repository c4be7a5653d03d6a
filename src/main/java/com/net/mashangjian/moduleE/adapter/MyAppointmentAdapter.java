/*
 * Abstract RecyclerView adapter that shows appointment entries, one row per entry.
 * onCreateViewHolder inflates the row layout and wraps it in HHolder, whose constructor binds the
 * row's views through ButterKnife. onBindViewHolder then fills those views from the entry at that
 * position. A tap on a row is passed to onClickItem, which each subclass supplies.
 */
package com.net.mashangjian.moduleE.adapter;

import android.content.Context;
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
import com.net.mashangjian.model.bean.Appointment_list;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.TimeUtils;

import java.util.List;

public abstract class MyAppointmentAdapter extends RecyclerView.Adapter<MyAppointmentAdapter.HHolder> {


    private List<Appointment_list.ListBean> mList = null;
    private Context mContext;

    public MyAppointmentAdapter(Context c, List<Appointment_list.ListBean> List) {
        mContext = c;
        mList = List;
    }

    /**
     * Clears and refills the list held since the constructor, so the caller's list changes too; no
     * notify call is made here.
     */
    public void setData(List<Appointment_list.ListBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    private String curStr = "";

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public HHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_myappointment_item, parent, false);
        HHolder vh = new HHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(HHolder holder, final int position) {
        Appointment_list.ListBean al = mList.get(position);
        ImageLoader.loadCirclePic(mContext, al.getUser_photo(), holder.ivUserPhoto);
        holder.tvNickname.setText(al.getAccept_nickname());
        holder.tvSkillName.setText(al.getSkill_name());
        // Amount and hours get the yuan and hour suffixes appended, e.g. 50 becomes 50元 and 2
        // becomes 2小时.
        holder.tvMoney.setText(al.getAmount_total() + "元");
        holder.tvTime.setText(al.getActivity_hour() + "小时");
        holder.tvStatusTxt.setText(al.getStatus_text());
        // The update time is in seconds and is scaled to milliseconds before formatting, e.g.
        // 1500000000 becomes 1500000000000; multiplying by 1000L does the product in long, so an
        // int seconds value cannot overflow.
        holder.tvUpdateTime.setText("更新时间 :" + TimeUtils.formatUTC(al.getStatus_update_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not a fresh lookup at tap
                // time.
                onClickItem(position);
            }
        });
    }

    protected abstract void onClickItem(int position);

    public static class HHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;

        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_skill_name)
        TextView tvSkillName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_status_img)
        ImageView ivStatusImg;
        @BindView(R.id.tv_status_txt)
        TextView tvStatusTxt;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public HHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
