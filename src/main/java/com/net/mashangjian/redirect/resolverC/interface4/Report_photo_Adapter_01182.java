/*
 * Shows a list of report photos where each entry is either a resource id or the name
 * "album_icon_add.png", which draws the local add icon instead. getView inflates each row's two
 * ImageViews once and keeps them in a HolderView tag. It loads every image as a rounded picture
 * through the project ImageLoader.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.net.mashangjian.R;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.utils.ImageLoader;

import java.util.List;

/**
 * desc: 图片列表适配器
 */
public class Report_photo_Adapter_01182 extends BaseAdapter {

    private Context context;
    private List<String> articles;
    private HolderView holderView = null;

    public Report_photo_Adapter_01182(Context context, List<String> articles) {
        super();
        this.context = context;
        this.articles = articles;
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

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.report_photo_iteam_01215, null);
            holderView.report_photo = (ImageView) convertView.findViewById(R.id.report_photo);
            holderView.delete_photo = (ImageView) convertView.findViewById(R.id.delete_photo);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }

        // Other entries are passed as res_id to img.do at middle size, so id 42 becomes
        // UserManage.url + "/i/resource/img.do?res_id=42&type=middle".
        if (!articles.get(position).equals("album_icon_add.png")) {
            ImageLoader.loadRoundImage(context, UserManage.url + "/i/resource/img.do?res_id=" + articles.get(position) + "&type=middle", holderView.report_photo);
        } else {
            ImageLoader.loadRoundImage(context, R.mipmap.album_icon_add, holderView.report_photo);
        }

        holderView.delete_photo.setVisibility(View.GONE);

        holderView.delete_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the entry at the position captured at bind time from the shared list and
                // redraws, so later entries shift down by one.
                articles.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class HolderView {
        private ImageView report_photo,delete_photo;
    }

    /**
     * Makes the photo a square whose side is half the screen width minus 50 px; on a 1080 px wide
     * screen each side is 490 px.
     */
    private void tupian(HolderView viewHolder) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;// 获取到的是px值

        ViewGroup.LayoutParams layoutParams = viewHolder.report_photo.getLayoutParams();
        layoutParams.height = (width / 2 - 50);
        layoutParams.width = (width / 2 - 50);
        viewHolder.report_photo.setLayoutParams(layoutParams);
    }

}
