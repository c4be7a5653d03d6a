/*
 * Feeds a RecyclerView with member cards, each showing a shortened nickname, a per-minute price in
 * diamonds and a photo that opens Personal_details when tapped. onCreateViewHolder inflates the
 * same card layout for every view type, and onBindViewHolder fills it from the Member_01182 at
 * that position. The item count is the size of that member list.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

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

import com.net.mashangjian.R;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverA.interface4.YuanJiaoImageView;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * desc: 推荐列表适配器
 */
public class RecommandAdapter_01066 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> datas;
    private Context context;
    private List<Member_01182> list;
    /**
     * These are the view-type codes returned by getItemViewType: the last position gets footType
     * and every other position gets normalType.
     */
    private int normalType = 0;//列表item类型
    private int footType = 1;//列表底部上拉加载item类型
    private int pos = 0;
    private int headType = 2;//列表头部刷新item类型
    private boolean hasMore = true;

    public boolean isFadeTips() {
        return fadeTips;
    }

    public void setFadeTips(boolean di) {
        fadeTips = di;
    }

    /**
     * When true, a footer bind sets the end-of-list tip text.
     */
    private boolean fadeTips = false;
    private DisplayImageOptions options;

    public RecommandAdapter_01066(List<String> datas, Context context, boolean hasMore, List<Member_01182> articles) {
        this.datas = datas;
        this.context = context;
        this.hasMore = hasMore;
        this.list = articles;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a NormalHolder over the same card layout, whatever viewType says.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.chat_boy_active_list_iteam_01198, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof NormalHolder) {

            String str = list.get(position).getNickname().toString();
            // Names longer than five characters keep only the first four plus "...": "abcdef"
            // shows as "abcd...", while a five-character name shows in full.
            if (str.length() > 5) {
                str = str.substring(0, 4);
                ((NormalHolder) holder).nickname.setText(str + "...");
            } else {
                ((NormalHolder) holder).nickname.setText(list.get(position).getNickname());
            }

            // Price falls back in the order video, voice, text chat, and the first one that is not
            // an empty string is shown. An empty video price with a voice price of 20 shows
            // "20钻石/分".
            if ("".equals(list.get(position).getVideochat_price().toString())) {
                if ("".equals(list.get(position).getVoicechat_price().toString())) {
                    ((NormalHolder) holder).price.setText(list.get(position).getWordchat_price() + "钻石/分");
                } else {
                    ((NormalHolder) holder).price.setText(list.get(position).getVoicechat_price() + "钻石/分");
                }
            } else {
                ((NormalHolder) holder).price.setText(list.get(position).getVideochat_price() + "钻石/分");
            }

            // A photo value containing "http" is a full URL; anything else is a file name under
            // /img/imgheadpic/ on the base URL.
            if (list.get(position).getUser_photo().toString().contains("http")) {
                ImageLoader.getInstance().displayImage(list.get(position).getUser_photo().toString(), ((NormalHolder) holder).img, options);
            } else {
                ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + list.get(position).getUser_photo().toString(), ((NormalHolder) holder).img, options);
            }

            ((NormalHolder) holder).img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when this holder was bound, so the tap opens the
                    // member shown at bind time.
                    Intent intent = new Intent();
                    intent.putExtra("user_id",list.get(position).getId());
                    intent.setClass(context, Personal_details.class);
                    context.startActivity(intent);
                }
            });

        } else{
            ((FootHolder) holder).tips.setVisibility(View.VISIBLE);
            if (fadeTips) {
                ((FootHolder) holder).tips.setText("——我也是有底线的——");
            }
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //定义列表Item布局显示类型
    class NormalHolder extends RecyclerView.ViewHolder {
        private ImageView img,chattype;
        private TextView nickname,price;
        private LinearLayout genderl;

        /**
         * img is cast to YuanJiaoImageView, so the layout's R.id.img view must be that type or
         * construction fails with ClassCastException.
         */
        public NormalHolder(View convertView) {
            super(convertView);
            img=(YuanJiaoImageView)convertView.findViewById(R.id.img);
            chattype=(ImageView) convertView.findViewById(R.id.chattype);
            nickname=(TextView) convertView.findViewById(R.id.nickname);
            price=(TextView) convertView.findViewById(R.id.price);
        }
    }

    //定义底部组件显示类型（上拉加载/没有数据）
    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        //在这里进行判断，如果我们的位置是在最后一个，那么就返回底部刷新类型的item
        return position == getItemCount() - 1 ? footType: normalType;
    }

}
