/*
 * Binds a list of User_01196 records to grid cells, each showing a follow time and a round avatar
 * loaded with Glide. getView reuses the HolderView tagged on a recycled cell, or inflates and tags
 * a new cell, so each cell looks up its child views only once. The avatar is blurred as well as
 * cropped when the signed-in user, read from the static UserManage fields, has gender "男" with vip
 * "0" or gender "女" with iszhubo "0". A photo value containing "http" is loaded as given, and any
 * other value is treated as a file name under UserManage.url + "/img/imgheadpic/".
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class My_likeme_gridview_adapter_01196 extends BaseAdapter {
    private DisplayImageOptions options;
    private Context context;
    private GridView gridView;
    /**
     * Holds only the holder of the row bound most recently, because every getView call overwrites
     * it before using it.
     */
    private HolderView holderView = null;
    /**
     * Keeps the caller's ArrayList by reference, so rows added or removed there show up only after
     * the adapter is told the data changed.
     */
    private List<User_01196> articles;
    private Handler requestHandler;
    private Activity activity;
    private Intent intent;

    public My_likeme_gridview_adapter_01196(Context context, GridView mlistview, ArrayList<User_01196> articles,
                                            Handler requestHandler) {
        this.context = context;
        this.gridView = mlistview;
        this.articles = articles;
        this.requestHandler = requestHandler;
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
        // The id is the position itself, so ids stay the same only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        LogDetect.send(LogDetect.DataType.specialType, "技能应邀订单_01196A", "适配器开始++++++++++");

        // There are three cases: no view to recycle, a recycled view tagged with a HolderView, or
        // a recycled view with any other tag, which is dropped and replaced by a new cell.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.a_likeme_gridview_01196, null);


            holderView.target_follow_time = (TextView) convertView.findViewById(R.id.target_follow_time);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);


            convertView.setTag(holderView);
        }else if(convertView.getTag() instanceof HolderView){
            holderView = (HolderView) convertView.getTag();
        }else {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.a_likeme_gridview_01196, null);


            holderView.target_follow_time = (TextView) convertView.findViewById(R.id.target_follow_time);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);


            convertView.setTag(holderView);
        }





        LogDetect.send(LogDetect.DataType.specialType, "Skill_manage_adapter", "适配器++++++++++");



        // Whatever the record holds is shown unchanged, with no formatting or default for an empty
        // value.
        holderView.target_follow_time.setText(articles.get(position).getTarget_follow_time());

        LogDetect.send(LogDetect.DataType.specialType, "谁喜欢我--My_likeme_gridview_adapter_01196:", articles.get(position).getTarget_follow_time());



        LogDetect.send(LogDetect.DataType.specialType, " xxxxxxxxxxxxxxx--Util.vip--xxxxxxxxxxxxxxx", UserManage.vip);

        //判断模糊处理  0未开通
        if(("0".equals(UserManage.vip) && "男".equals(UserManage.gender)==true) || ("0".equals(UserManage.iszhubo) && "女".equals(UserManage.gender)==true) ){
            // A null photo value throws a NullPointerException here; "abc.jpg" would load from
            // UserManage.url + "/img/imgheadpic/abc.jpg".
            if (articles.get(position).getUser_photo().contains("http")){
                // The blur runs before the circle crop. With DiskCacheStrategy.RESULT, the
                // transformed result is what Glide caches on disk. The "moren" drawable is shown
                // while loading and again if loading fails.
                Glide.with(context)
                        .load(articles.get(position).getUser_photo())
                        .placeholder(R.drawable.moren)
                        .error(R.drawable.moren)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .bitmapTransform(new BlurTransformation(context,6,4),new CropCircleTransformation(context))
                        .into(holderView.user_photo);



            }else {
                Glide.with(context)
                        .load(UserManage.url + "/img/imgheadpic/" + articles.get(position).getUser_photo())
                        .placeholder(R.drawable.moren)
                        .error(R.drawable.moren)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .bitmapTransform(new BlurTransformation(context,6,4),new CropCircleTransformation(context))
                        .into(holderView.user_photo);


            }

        }else {
            // This branch uses the same URL rule as the blurred one, but only crops the image to a
            // circle.
            if (articles.get(position).getUser_photo().contains("http")){
                Glide.with(context)
                        .load(articles.get(position).getUser_photo())
                        .placeholder(R.drawable.moren)
                        .error(R.drawable.moren)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(holderView.user_photo);



            }else {
                Glide.with(context)
                        .load(UserManage.url + "/img/imgheadpic/" + articles.get(position).getUser_photo())
                        .placeholder(R.drawable.moren)
                        .error(R.drawable.moren)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(holderView.user_photo);

            }
        }



        return convertView;
    }

    class HolderView {
        private ImageView user_photo;
        private TextView target_follow_time;


    }
}
