/*
 * Fills a list of blocked users with one row per Member_01182, showing nickname, avatar, age,
 * address, a gender-coloured background and gender, VIP or crown badges. Each row has two click
 * targets. The release button shows a short dialog and sends message 2011 with the member's id to
 * the constructor's handler. The rest of the row opens Personal_details for that member. Rows are
 * recycled through HolderView, so getView resets every badge and background before applying the
 * current member's values. Listeners are re-registered on each bind.
 */
package com.net.mashangjian.redirect.resolverB.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.classroot.interface4.RoundImageView;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.uiface.blacklist_01182;
import com.net.mashangjian.utils.MyDialog_01198;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class blacklist__Adapter_01182 extends BaseAdapter {
    private Context context;
    private List<Member_01182> list;
    private blacklist_01182 articles;

    private ListView listview;
    private Activity activity;
    private HolderView holderView = null;
    private DisplayImageOptions options;
    protected Handler requesthandler;
    Resources resources;
    private Handler handler;

    /**
     * The list reference is kept as given, so getCount, getItem and getView read its current
     * contents on each call.
     */
    public blacklist__Adapter_01182(List<Member_01182> list, Context context, Handler handler) {
        super();
        this.list = list;
        this.context = context;
        this.handler = handler;
        resources = this.context.getResources();

        // Bitmaps are not kept in memory. Only the downloaded files are cached on disk, and they
        // are decoded at two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Views are looked up only on first inflation. Later binds reuse the holder stored in the
        // tag.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.blacklist_item_01182, null);
            LogDetect.send(LogDetect.DataType.specialType, "xuqiuguanli_Adapter_01182:ddddddd ", convertView);
            //控件
            holderView.lin_user = (LinearLayout) convertView.findViewById(R.id.lin_user);
            holderView.jiechu = (LinearLayout) convertView.findViewById(R.id.jiechu);
            holderView.user_photo = (RoundImageView) convertView.findViewById(R.id.user_photo);
            holderView.gender_boy = (ImageView) convertView.findViewById(R.id.gender_boy);
            holderView.gender_girl = (ImageView) convertView.findViewById(R.id.gender_girl);
            holderView.age = (TextView) convertView.findViewById(R.id.age);
            holderView.mileage = (TextView) convertView.findViewById(R.id.mileage);
            holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderView.lin_bck = (LinearLayout) convertView.findViewById(R.id.lin_bck);
            holderView.guan = (RoundImageView) convertView.findViewById(R.id.guan);
            holderView.vip_img = (RoundImageView) convertView.findViewById(R.id.vip_img);
            // The layout's original background is saved once per inflated row. A recycled row can
            // then be reset to it before the gender-specific drawable is applied.
            holderView.defaultBck = holderView.lin_bck.getBackground();
            LogDetect.send(LogDetect.DataType.specialType, "xuqiuguanli_Adapter_01182: ", "linerout");
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }

       // Each getter's value has toString called on it, so a null value from any of these getters
       // throws a NullPointerException.
       holderView.nickname.setText(list.get(position).getNickname().toString());
       LogDetect.send(LogDetect.DataType.specialType, "xuqiuguanli_Adapter_01182: ", "linerout");
       // Matches "http:" and "https:"; anything else is treated as a relative name and prefixed
       // with the server path.
       if (list.get(position).getUser_photo().toString().contains("http:") || list.get(position).getUser_photo().toString().contains("https:")){
           ImageLoader.getInstance().displayImage(list.get(position).getUser_photo().toString(), holderView.user_photo, options);
       }else {
           ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + list.get(position).getUser_photo().toString(), holderView.user_photo, options);

       }
        // Only "男" and "女" are handled. Any other gender shows the default background with no
        // gender icon, VIP badge or crown.
        holderView.lin_bck.setBackgroundDrawable(holderView.defaultBck);
        holderView.gender_boy.setVisibility(View.GONE);
        holderView.gender_girl.setVisibility(View.GONE);
        holderView.vip_img.setVisibility(View.GONE);
        // INVISIBLE keeps the crown's layout space, while the other hidden views use GONE and give
        // theirs up.
        holderView.guan.setVisibility(View.INVISIBLE);
        // Gender is compared exactly. For example, "男" gives the blue background, the boy icon
        // and, if is_member is "1", the VIP badge.
        if ("男".equals(list.get(position).getGender().toString())) {
             holderView.lin_bck.setBackgroundResource(R.drawable.yuanjiao_blue_01182);
             holderView.gender_boy.setVisibility(View.VISIBLE);
             holderView.gender_girl.setVisibility(View.GONE);
             // The VIP badge is set only for male rows and the crown only for female rows. The
             // other badge stays hidden.
             if ("1".equals(list.get(position).getIs_member().toString())){
                 holderView.vip_img.setVisibility(View.VISIBLE);
             }else{
                 holderView.vip_img.setVisibility(View.GONE);
             }
        }
        if ("女".equals(list.get(position).getGender().toString())) {
            holderView.lin_bck.setBackgroundResource(R.drawable.yuanjiao_red_blacklist_01182);
            holderView.gender_boy.setVisibility(View.GONE);
            holderView.gender_girl.setVisibility(View.VISIBLE);

            // Only the exact string "1" shows the crown.
            if ("1".equals(list.get(position).getIs_goddess().toString())){
                holderView.guan.setVisibility(View.VISIBLE);
            }else{
                holderView.guan.setVisibility(View.INVISIBLE);
            }
        }
        // The mileage view shows the member's address text.
        holderView.age.setText(list.get(position).getAge().toString());
        holderView.mileage.setText(list.get(position).getAddress().toString());
        holderView.jiechu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Read at click time, using the position captured when this row was last bound.
                String friends_id = list.get(position).getId().toString();
                LogDetect.send(LogDetect.DataType.specialType, "好友id:", friends_id);

                // The dialog is dismissed 800 ms later by a Handler bound to the thread running
                // onClick. The dismissal does not depend on the request's progress.
                final MyDialog_01198 mDialog =  new MyDialog_01198(context);
                mDialog.show();
                Handler handler02 = new Handler();
                handler02.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.dismiss();
                    }
                }, 800);

                // Sent at once, without waiting for the dialog to close. The receiving handler
                // gets what 2011 and the id string as obj.
                handler.sendMessage(handler.obtainMessage(2011, friends_id));
            }
        });
        holderView.lin_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, Personal_details.class);
                // The id is passed under the key "user_id" in whatever type getId returns.
                intent.putExtra("user_id", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Cached per inflated row through the view's tag. defaultBck is the only field not taken from
     * findViewById.
     */
    public class HolderView {
        private LinearLayout lin_user;//整个布局
        private LinearLayout jiechu;//解除按钮
        private RoundImageView user_photo; //用户头像
        private ImageView gender_boy;//蓝色盒子
        private ImageView gender_girl;//红色盒子
        private TextView age;//年龄
        private TextView mileage;//距离
        private TextView nickname; //用户昵称
        private LinearLayout lin_bck;//背景（用于判断该用户的性别）
        private RoundImageView guan; //背景（用于判断该用户的龙冠）
        private RoundImageView vip_img; //背景（用于判断该用户的VIP）
        private Drawable defaultBck;

    }


}
