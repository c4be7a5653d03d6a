/*
 * Binds User_01196 records to list rows showing nickname, age, signature and an avatar loaded
 * through Universal Image Loader. Those image loads use the caching options built in the
 * constructor. getView reuses the HolderView tagged on a recycled row, or inflates and tags a new
 * row. Each bind attaches a click listener to the row's "user" layout, which opens
 * Personal_details with that row's target id passed as the "user_id" extra.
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

public class My_togetherlike_list_adapter_01196 extends BaseAdapter {
    private DisplayImageOptions options;
    private Context context;
    private ListView listview;
    private HolderView holderView = null;
    private List<User_01196> articles;
    private Handler requestHandler;
    private Activity activity;
    private Intent intent;
    /**
     * Overwritten on every bind, so it holds the target id of the row bound last, not of any row
     * that is clicked.
     */
    String target_id;

    public My_togetherlike_list_adapter_01196(Context context, ListView mlistview, ArrayList<User_01196> articles,
                                              Handler requestHandler) {
        this.context = context;
        this.listview = mlistview;
        this.articles = articles;
        this.requestHandler = requestHandler;
        // Images are cached both in memory and on disk and decoded as RGB_565, which uses 2 bytes
        // per pixel instead of 4 and has no alpha channel.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();// 设置下载的图片是否缓存在内存中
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
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        LogDetect.send(LogDetect.DataType.specialType, "技能应邀订单_01196A", "适配器开始++++++++++");

        if (convertView == null) {
            holderView = new HolderView();
            if("男".equals(UserManage.gender)){
                convertView = LayoutInflater.from(context).inflate(R.layout.a_togetherlike_list_01196, null);
            }else {
                convertView = LayoutInflater.from(context).inflate(R.layout.a_togetherlike_list1_01196, null);
            }

            convertView = LayoutInflater.from(context).inflate(R.layout.a_togetherlike_list_01196, null);


            holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderView.age = (TextView) convertView.findViewById(R.id.age);
            holderView.signature = (TextView) convertView.findViewById(R.id.signature);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
            holderView.user = (LinearLayout) convertView.findViewById(R.id.user);



            convertView.setTag(holderView);
        }else if(convertView.getTag() instanceof HolderView){
            holderView = (HolderView) convertView.getTag();
        }else {
            // A recycled view with a foreign tag is discarded and replaced by a freshly inflated
            // row with a new holder.
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.a_togetherlike_list_01196, null);

            holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderView.age = (TextView) convertView.findViewById(R.id.age);
            holderView.signature = (TextView) convertView.findViewById(R.id.signature);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);


            convertView.setTag(holderView);
        }





        LogDetect.send(LogDetect.DataType.specialType, "Skill_manage_adapter", "适配器++++++++++");



        holderView.nickname.setText(articles.get(position).getNickname());
        holderView.age.setText(articles.get(position).getAge());
        holderView.signature.setText(articles.get(position).getSignature());


        // A photo value containing "http" is used as the full URL; any other value, such as
        // "abc.jpg", becomes UserManage.url + "/img/imgheadpic/abc.jpg".
        if (articles.get(position).getUser_photo().contains("http")){
            ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(),
                    holderView.user_photo, options);
        }else {
            ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + articles.get(position).getUser_photo(),
                    holderView.user_photo, options);
        }

        target_id = articles.get(position).getTarget_id();
        // Setting a listener replaces the one left by the row's previous bind. The listener
        // captures the final position, so it reads whatever item sits at that index when the click
        // happens.
        holderView.user.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // use this row's user, not the last one bound
                String clickedId = articles.get(position).getTarget_id();
                // The shared intent field is replaced on every click, so no extras carry over from
                // an earlier tap.
                intent = new Intent();
                intent.putExtra("user_id", clickedId);
                intent.setClass(context, Personal_details.class);
                LogDetect.send(LogDetect.DataType.specialType, "user_id----: ",clickedId);
                context.startActivity(intent);

            }
        });



        return convertView;
    }

    class HolderView {
        private ImageView user_photo;
        private TextView nickname;
        private TextView age;
        private TextView gender;
        private TextView signature;
        private LinearLayout user;



    }
}
