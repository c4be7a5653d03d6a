/*
 * Shows a list of user entries in a RecyclerView: each row shows a round photo, nickname, gender
 * icon, age, per-minute price and distance, and tapping a row opens Personal_details for that
 * user. The list passed in is kept by reference, so a caller that changes it must notify the
 * adapter itself. Each holder gets its views through ButterKnife when created, and
 * onBindViewHolder fills them from the entry at that position.
 */
package com.net.mashangjian.moduleA.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.mashangjian.R;
import com.net.mashangjian.model.bean.Chat_bean;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverA.interface4.YuanJiaoImageView;
import com.net.mashangjian.utils.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.NormalHolder> {

    /**
     * Kept as given; getItemCount and every bind read it directly, so it must not be null.
     */
    private List<Chat_bean.ListBean> mList;
    private Context context;
    private DisplayImageOptions options;
    public ChatAdapter(Context context, List<Chat_bean.ListBean> list) {
        this.context = context;
        this.mList = list;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public long getItemId(int position) {
        // The user id becomes the item id, so two entries for the same user would share an id.
        return mList.get(position).getUser_id();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout parameters are not resolved
        // against the RecyclerView.
        return new NormalHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_chat_item, null));
    }

    @Override
    public void onBindViewHolder(NormalHolder holder, int position) {

       // Final so the click listener below can capture this entry.
       final Chat_bean.ListBean chat = mList.get(position);

        // trim() throws on a null photo string, so every entry needs a non-null photo value.
        ImageLoader.loadRoundImage(context,chat.getUser_photo().trim(),holder.ivUserPhoto);
        holder.nickname.setText(chat.getNickname());
        // For example, a price of 10 is shown as "10钻石/分" (diamonds per minute).
        holder.tvPrice.setText(chat.getVoicechat_price() + "钻石/分");
        // Only the exact string "女" picks the female icon; any other value, including null, shows
        // the male icon.
        holder.ivGender.setBackgroundResource("女".equals(chat.getGender()) ?
                R.mipmap.icon_female : R.mipmap.icon_male);
        holder.tvAge.setText(chat.getAge());
        // Distance gets a metre suffix, so 350 is shown as "350 m".
        holder.tvAddress.setText(chat.getDistance()+" m");

        // Each bind sets a new listener over the old one, so a recycled row always opens the user
        // it currently shows.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The id is sent as a String under "user_id", so the receiving screen must read a
                // string extra.
                intent.putExtra("user_id",chat.getUser_id()+"");
                intent.setClass(context,Personal_details.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Fields are not private because the ButterKnife binding assigns them directly.
     */
    class NormalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        //头像
        @BindView(R.id.iv_user_photo)
        YuanJiaoImageView ivUserPhoto;
        //用户昵称
        @BindView(R.id.nickname)
        TextView nickname;
        //性别
        @BindView(R.id.iv_gender)
        ImageView ivGender;
        //年龄
        @BindView(R.id.tv_age)
        TextView tvAge;
        //价格
        @BindView(R.id.tv_price)
        TextView tvPrice;
        //地址
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public NormalHolder(View view) {
            super(view);
            // Binds every annotated field at once, so the views are ready before the first
            // onBindViewHolder.
            ButterKnife.bind(this, view);
        }

    }

}
