/*
 * Fills a RecyclerView with one row per Member_01182 in list_, showing photo, nickname, age, a
 * gender badge and an elapsed-time label, plus one of two action areas picked by getLiao_type. The
 * photo area starts Personal_details itself. The action buttons only post a message (what 305 or
 * 301, obj the row position) to the handler given as requestHandler, leaving the action to its
 * owner. getItemViewType tags the last row with footType, and fadeTips, set from outside, changes
 * only rows bound as a FootHolder. The row count comes from list_, not from datas.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.RoundImageView;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class KuailiaoAdapter_01066 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> datas;
    private Context context;
    /**
     * View type codes; getItemViewType returns only normalType or footType.
     */
    private int normalType = 0;
    private int footType = 1;
    private int headType = 2;
    private boolean hasMore = true;
    /**
     * When true, a bound FootHolder shows the end-of-list line in its tips text.
     */
    private boolean fadeTips = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    protected boolean isScrolling = false;
    private Handler handler;
    private List<Member_01182> list;
    private DisplayImageOptions options;
    private List<Member_01182> list1;

    public KuailiaoAdapter_01066(List<String> datas, Context context,
                                 boolean hasMore, List<Member_01182> list_, Handler requestHandler) {
        this.datas = datas;

        this.handler = requestHandler;

        this.context = context;
        this.hasMore = hasMore;
        this.list = list_;
        // Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
        // pixel with no alpha and so halves bitmap memory compared with ARGB_8888.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // A NormalHolder is built for every viewType, so the view type only separates
        // RecyclerView's recycling pools.
        return new NormalHolder(LayoutInflater.from(context).inflate(
                R.layout.chat_boy_kuailiao_list_iteam_01198, null));
    }

    public void setScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HeadHolder) {
        } else if (holder instanceof NormalHolder) {

            // Photo values containing http are loaded as given; any other value is treated as a
            // file name under UserManage.url, so a.jpg becomes UserManage.url +
            // /img/imgheadpic/a.jpg.
            if (list.get(position).getUser_photo().toString().contains("http")) {

                ImageLoader.getInstance().displayImage(list.get(position).getUser_photo()
                        .toString(), ((NormalHolder) holder).user_photo, options);

            } else {
                ImageLoader.getInstance()
                        .displayImage(
                                UserManage.url + "/img/imgheadpic/" + list.get(position).getUser_photo().toString(),
                                ((NormalHolder) holder).user_photo, options);
            }


            // toString is called on getNickname here and on getTime below, so a null value throws
            // before the row's text is set.
            String nickname = list.get(position).getNickname().toString();
            // Names longer than 8 characters are cut to their first 8 plus ..., so a 10-character
            // name shows 8 characters and the dots, while a name of exactly 8 shows whole.
            if (nickname.length() > 8) {
                nickname = nickname.substring(0, 8);
                ((NormalHolder) holder).nickname
                        .setText(nickname + "...");

            } else {
                ((NormalHolder) holder).nickname
                        .setText(list.get(position).getNickname());

            }


            ((NormalHolder) holder).age.setText(list.get(position).getAge());
            // equals is called on getGender, so only the exact value 女 gets girlfangjiao_01198 and
            // ic_gender_girl_white; any other string, including an empty one, gets the boy
            // drawables.
            if (list.get(position).getGender().equals("女")) {
                ((NormalHolder) holder).genderl
                        .setBackgroundResource(R.drawable.girlfangjiao_01198);
                ((NormalHolder) holder).gender
                        .setBackgroundResource(R.mipmap.ic_gender_girl_white);

            } else {
                ((NormalHolder) holder).genderl
                        .setBackgroundResource(R.drawable.boyfangjiao_01198);
                ((NormalHolder) holder).gender
                        .setBackgroundResource(R.mipmap.ic_gender_man_white);
            }

            String time = list.get(position).getTime().toString();
            // Strings 0 to 5 get their label from this chain and match nothing in the numeric
            // chain below, so their text stays as set here.
            if ("0".equals(time)) {

                ((NormalHolder) holder).time.setText("刚刚");
            } else if ("1".equals(time)) {
                ((NormalHolder) holder).time.setText("1分钟");
            } else if ("2".equals(time)) {
                ((NormalHolder) holder).time.setText("2分钟");
            } else if ("3".equals(time)) {
                ((NormalHolder) holder).time.setText("3分钟");
            } else if ("4".equals(time)) {
                ((NormalHolder) holder).time.setText("4分钟");
            } else if ("5".equals(time)) {
                ((NormalHolder) holder).time.setText("5分钟");
            }
            // parseInt throws NumberFormatException if time is not an integer. The exact values
            // 10, 30, 60, 120 and 180 fall into the range they end.
            int tim = Integer.parseInt(time);
            // Example: 45 falls in 31 to 60 and shows 1小时前. A value such as 05 or -1 matches
            // neither chain, so the holder keeps the text of whatever row it last showed.
            if (tim > 5 && tim <= 10) {

                ((NormalHolder) holder).time.setText("10分钟前");
            } else if (tim > 10 && tim <= 30) {
                ((NormalHolder) holder).time.setText("30分钟前");
            } else if (tim > 30 && tim <= 60) {
                ((NormalHolder) holder).time.setText("1小时前");
            } else if (tim > 60 && tim <= 120) {
                ((NormalHolder) holder).time.setText("2小时前");
            } else if (tim > 120 && tim <= 180) {
                ((NormalHolder) holder).time.setText("3小时前");
            } else if (tim > 180) {
                ((NormalHolder) holder).time.setText("4小时前");
            }


            ((NormalHolder) holder).personal_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳到个人详情
                    Intent intent = new Intent();
                    // The extra keeps getId's own type, whereas Aipeng_Adapter_01168 passes the id
                    // as a String under the same key.
                    intent.putExtra("user_id", list.get(position).getId());
                    intent.setClass(context,
                            Personal_details.class);
                    context.startActivity(intent);
                }
            });




            // Both branches set the visibility of all three action areas and the qiuorrecom icon,
            // because a recycled holder may come from a row of the other liao type.
            if (list.get(position).getLiao_type() == 1) {

                ((NormalHolder) holder).dazhaohu.setVisibility(View.GONE);
                ((NormalHolder) holder).shangprice.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).qiangdan.setVisibility(View.VISIBLE);
                // Qiu_type 0 shows news_icon_video; every other value shows news_icon_call.
                if (list.get(position).getQiu_type() == 0) {
                    ((NormalHolder) holder).qiutype.setImageResource(R.mipmap.news_icon_video);

                } else {
                    ((NormalHolder) holder).qiutype.setImageResource(R.mipmap.news_icon_call);
                }

                ((NormalHolder) holder).qiuprice.setText(list.get(position).getPrice() + "钻石/分");

                ((NormalHolder) holder).qiangdan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // what = 305 is the grab action and 301 below is the greeting; both send
                        // position as obj.
                        handler.sendMessage(handler.obtainMessage(305,
                                position));

                    }
                });
                ((NormalHolder) holder).qiuorrecom.setImageResource(R.drawable.home_icon_chat);
            } else {
                ((NormalHolder) holder).dazhaohu.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).shangprice.setVisibility(View.GONE);
                ((NormalHolder) holder).qiangdan.setVisibility(View.GONE);
                ((NormalHolder) holder).dazhaohu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The position is boxed into the message obj as an Integer, so the
                        // receiver reads it back as an Integer.
                        handler.sendMessage(handler.obtainMessage(301,
                                position));

                    }
                });
                ((NormalHolder) holder).qiuorrecom.setImageResource(R.drawable.home_icon_recommend);
            }


        } else {
            ((FootHolder) holder).tips.setVisibility(View.VISIBLE);
            // fadeTips is read at bind time, so a change shows only after the last row is bound
            // again.
            if (fadeTips == true) {
                ((FootHolder) holder).tips.setText("——我也是有底线的——");
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when list_ changes.
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts list_ only; datas and hasMore play no part in how many rows appear.
        return list.size();
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    public void setFadeTips(boolean fadeTips) {
        this.fadeTips = fadeTips;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row gets footType, so an empty list has no foot position, and with one item
        // that item takes the foot type.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }

    class NormalHolder extends RecyclerView.ViewHolder {


        private ImageView chat;
        private RelativeLayout personal_details;
        private RoundImageView user_photo;
        private TextView nickname, age;
        private ImageView qiutype, hi, gender, qiuorrecom;
        private LinearLayout genderl;
        private TextView time, qiuprice, signature, mileage;
        private RelativeLayout dazhaohu, shangprice, qiangdan;

        /**
         * Looks up each child view once per holder, so binds do not repeat findViewById.
         */
        public NormalHolder(View convertView) {
            super(convertView);


            //头像框
            personal_details = (RelativeLayout) convertView.findViewById(R.id.personal_details);
            //头像
            user_photo = (RoundImageView) convertView
                    .findViewById(R.id.user_photo);
            //性别
            gender = (ImageView) convertView.findViewById(R.id.gender);
            //昵称
            nickname = (TextView) convertView.findViewById(R.id.nickname);
            //年龄
            age = (TextView) convertView.findViewById(R.id.age);
            //性别框
            genderl = (LinearLayout) convertView
                    .findViewById(R.id.genderl);
            // 获取时间
            time = (TextView) convertView.findViewById(R.id.time);
            // 求钻石
            qiuprice = (TextView) convertView
                    .findViewById(R.id.qiuprice);

            //大招唬
            dazhaohu = (RelativeLayout) convertView.findViewById(R.id.dazhaohu);
            // 商价
            shangprice = (RelativeLayout) convertView.findViewById(R.id.shangprice);
            //抢钻
            qiangdan = (RelativeLayout) convertView.findViewById(R.id.qiangdan);
            // 求钻还是要聊切换
            qiutype = (ImageView) convertView.findViewById(R.id.qiutype);
            //求钻推荐
            qiuorrecom = (ImageView) convertView.findViewById(R.id.qiuorrecom);
        }
    }


    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onBindViewHolder leaves rows bound to a HeadHolder untouched.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public HeadHolder(View itemView) {
            super(itemView);

        }

    }

}
