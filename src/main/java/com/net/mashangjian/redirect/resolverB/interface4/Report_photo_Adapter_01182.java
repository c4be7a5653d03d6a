/*
 * Supplies the cells of a photo grid from a list of image locations, with each cell showing the
 * image and a delete icon. getView loads full URLs as given and prefixes bare names with the
 * server's head-picture path. Images go through the shared ImageLoader with memory and disk
 * caching. Tapping a cell's delete icon does not change the list here. It sends message 10 with
 * that cell's position to the handler passed to the constructor.
 */
package com.net.mashangjian.redirect.resolverB.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Report_photo_Adapter_01182 extends BaseAdapter {
    private Context context;
    private List<String> articles;
    private DisplayImageOptions options;
    private Activity activity;
    /**
     * Shared by every getView call and reassigned on each one. It holds the holder of the row
     * currently being bound.
     */
    private HolderView holderView = null;
    private GridView gridView;
    private Intent intent;
    protected Handler requesetHandler;

    public Report_photo_Adapter_01182(Context context, GridView gridview, Activity activity, List<String> articles, Handler mhandler) {
        super();
        LogDetect.send(LogDetect.DataType.specialType, "GridViewAdapter适配器: ", "Bills_ListAdapter_01198()");
        this.context = context;
        this.activity = activity;
        this.gridView = gridview;
        this.articles = articles;
        requesetHandler = mhandler;

        // RGB_565 stores two bytes per pixel with no alpha, which is half the memory of ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled view carries its holder in the tag, so the views are looked up only when a
        // cell is first inflated.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.report_photo_iteam_01182, null);

            holderView.report_photo = (ImageView)convertView.findViewById(R.id.report_photo);
            holderView.delete_photo =(ImageView)convertView.findViewById(R.id.delete_photo);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }
        LogDetect.send(LogDetect.DataType.specialType, "图片地址------------------:", articles.get(position).toString());
        // An entry containing "http" is loaded as is. Otherwise the server path is prepended, so
        // "a.jpg" becomes UserManage.url + "/img/imgheadpic/a.jpg".
        if (articles.get(position).toString().contains("http")){
            ImageLoader.getInstance().displayImage(articles.get(position).toString(), holderView.report_photo, options);
        }else{
            ImageLoader.getInstance().displayImage(UserManage.url+"/img/imgheadpic/"+articles.get(position).toString(), holderView.report_photo, options);
        }
        LogDetect.send(LogDetect.DataType.specialType, "Report_photo_Adapter_01182",articles.get(position).toString());

        holderView.delete_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position2 = position;
                // The position is boxed into the message's obj field. The listener is set again on
                // every bind, so it always carries the position this cell was last bound with.
                requesetHandler.sendMessage(requesetHandler.obtainMessage(10,position2));
            }
        });

        return convertView;
    }

    class HolderView {
        private ImageView report_photo;
        private ImageView delete_photo;


    }
    private void tupian(HolderView viewHolder){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = viewHolder.report_photo.getLayoutParams();
        // Makes the photo a square of half the screen width less 50 px. On a 1080 px wide screen
        // that is 1080 / 2 - 50 = 490 px per side.
        params.height = screenWidth / 2 -50;
        params.width = screenWidth / 2 -50;
        viewHolder.report_photo.setLayoutParams(params);
    }


}
