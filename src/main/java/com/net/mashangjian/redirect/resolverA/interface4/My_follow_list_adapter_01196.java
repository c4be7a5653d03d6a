/*
 * Binds a list of User_01196 profiles to list rows and makes each row open that user's
 * Personal_details screen. getView inflates a row or reuses a recycled one through its HolderView
 * tag. It then styles the row by gender and fills in nickname, age and signature, using a
 * placeholder for an empty signature. It also loads the photo, turning a bare file name into a
 * server URL. Each row's click listener puts the row's target id into the Intent as the user_id
 * extra.
 */
package com.net.mashangjian.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取我互相喜欢的人，我喜欢的人，喜欢我的人，访问过我的人的适配器
 */
public class My_follow_list_adapter_01196 extends BaseAdapter {

    private Context context;
    private Activity activity;
    private Handler requestHandler;
    private ListView listview;
    private List<User_01196> articles;
    private HolderView holderView = null;
    /**
     * Overwritten by every getView call, so it only holds the target id of the row bound last.
     */
    String target_id;
    private Intent intent;
    private DisplayImageOptions options;//照片下载器


    public My_follow_list_adapter_01196(Context context, ListView mlistview, ArrayList<User_01196> articles,
                                        Handler requestHandler) {
        this.context = context;
        this.listview = mlistview;
        // The list is kept by reference, so changes the caller makes to it show up once the
        // adapter is told the data changed.
        this.articles = articles;
        this.requestHandler = requestHandler;

        // Same caching and RGB_565 decoding as the gift grid: photos are cached in memory and on
        // disc.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LogDetect.send(LogDetect.DataType.specialType, "技能应邀订单_01196A", "适配器开始++++++++++");
        // A null view means nothing to recycle, so a row is inflated and its child views are
        // looked up once and stored in the tag.
        if (view == null) {
            holderView = new HolderView();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.a_my_ilike_list_01196, null);

            holderView.nickname = (TextView) view.findViewById(R.id.nickname);
            holderView.gender = (ImageView) view.findViewById(R.id.gender);
            holderView.badge = (ImageView) view.findViewById(R.id.biaozhi);
            holderView.sexyl = (LinearLayout) view.findViewById(R.id.sexyl);
            holderView.age = (TextView) view.findViewById(R.id.age);
            holderView.signature = (TextView) view.findViewById(R.id.signature);
            holderView.user_photo = (ImageView) view.findViewById(R.id.user_photo);
            holderView.user = (LinearLayout) view.findViewById(R.id.user);
            view.setTag(holderView);
        } else if (view.getTag() instanceof HolderView) {
            holderView = (HolderView) view.getTag();

        } else {
            holderView = new HolderView();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.a_my_ilike_list_01196, null);
            holderView.nickname = (TextView) view.findViewById(R.id.nickname);
            holderView.gender = (ImageView) view.findViewById(R.id.gender);
            holderView.badge = (ImageView) view.findViewById(R.id.biaozhi);
            holderView.sexyl = (LinearLayout) view.findViewById(R.id.sexyl);
            holderView.age = (TextView) view.findViewById(R.id.age);
            holderView.signature = (TextView) view.findViewById(R.id.signature);
            holderView.user_photo = (ImageView) view.findViewById(R.id.user_photo);
            view.setTag(holderView);
        }
        // Only the exact gender value 男 selects the first styling: its background, the male icon
        // and the vip badge. Any other value, including an empty one, gets the second background,
        // the female icon and the crown badge.
        if (articles.get(position).getGender().equals("男")) {
            holderView.sexyl.setBackgroundResource(R.drawable.boyfangjiao_01198);
            holderView.gender.setImageResource(R.mipmap.icon_male);
            holderView.badge.setImageResource(R.mipmap.vip);
        } else {
            holderView.sexyl.setBackgroundResource(R.drawable.a_redback_01196);
            holderView.gender.setImageResource(R.mipmap.icon_female);
            holderView.badge.setImageResource(R.mipmap.crown);
        }
        LogDetect.send(LogDetect.DataType.specialType, "Skill_manage_adapter", "适配器++++++++++");
        holderView.nickname.setText(articles.get(position).getNickname());
        holderView.age.setText(articles.get(position).getAge());
        // An empty signature shows the fixed placeholder text instead of a blank line.
        if (articles.get(position).getSignature().isEmpty()) {
            holderView.signature.setText("本宝宝暂时没有想到个性的签名！~");
        } else {
            holderView.signature.setText(articles.get(position).getSignature());
        }
        // The test is contains, not startsWith, so a value with http anywhere in it is treated as
        // a full URL. Otherwise the value is a file name appended to UserManage.url +
        // "/img/imgheadpic/", so a.jpg becomes that base followed by /img/imgheadpic/a.jpg.
        if (articles.get(position).getUser_photo().contains("http")) {
            ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.user_photo, options);
        } else {
            ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + articles.get(position).getUser_photo(), holderView.user_photo, options);
        }

        // Copied into a final local because later getView calls overwrite the field. Reading the
        // field inside onClick would open the last bound user instead of this row's user.
        target_id = articles.get(position).getTarget_id();
        // 每一行记住自己的用户id，点击时打开对应用户的详情
        final String clickedTargetId = target_id;
        holderView.user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Intent is built per click, carrying the row's id as the user_id extra for
                // Personal_details.
                intent = new Intent();
                intent.putExtra("user_id", clickedTargetId);
                intent.setClass(context, Personal_details.class);
                LogDetect.send(LogDetect.DataType.specialType, "user_id----: ", clickedTargetId);
                context.startActivity(intent);
            }
        });

        return view;
    }


    /**
     * Cached child views of one row, stored as the row's tag so that recycled rows skip
     * findViewById.
     */
    class HolderView {
        private TextView nickname;//用户名
        private LinearLayout sexyl;//性别背景
        private ImageView gender;//性别
        private ImageView badge;//标志（VIP或皇冠）
        private TextView age;//年龄
        private TextView signature;//个性签名
        private LinearLayout user;//整体背景
        private ImageView user_photo;//用户照片
    }

}
