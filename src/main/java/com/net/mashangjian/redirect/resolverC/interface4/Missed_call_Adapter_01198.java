/*
 * Binds missed-call records to ListView rows, each showing the caller's photo, nickname, call kind
 * and the hour and minute of the call. getView inflates a row once, keeps its views in a
 * HolderView stored as the row's tag, and on recycled rows reads that holder back before filling
 * it from the record at that position. Tapping the photo opens Personal_details with the record's
 * id as "user_id".
 */
package com.net.mashangjian.redirect.resolverC.interface4;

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
import android.widget.ListView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverC.getset.User_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * desc: 未接来电适配器
 */
public class Missed_call_Adapter_01198 extends BaseAdapter {

    private Context context;
    private List<User_01198C> articles;
    private ListView listview;
    /**
     * Points at the holder of whichever row getView bound last; it is rewritten on every call, so
     * it holds no per-row state.
     */
    private HolderView holderView = null;
    private Activity activity;
    private Intent intent;
    protected Handler requesetHandler;
    private DisplayImageOptions options;

    public Missed_call_Adapter_01198(Context context, ListView mlistview, Activity mactivity,
                                List<User_01198C> articles, Handler requestHandler) {
        super();
        LogDetect.send(LogDetect.DataType.specialType, "ListAdapter适配器: ", "Bills_ListAdapter_01198()");
        this.context = context;
        this.activity = mactivity;
        listview = mlistview;
        this.articles = articles;
        this.requesetHandler = requestHandler;
        // All rows share these options: images are cached in memory and on disk and decoded as
        // RGB_565, two bytes per pixel, to keep row bitmaps small.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.missed_call_iteam_01198, null);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
            holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderView.missed_style = (TextView) convertView.findViewById(R.id.missed_style);
            holderView.missed_time = (TextView) convertView.findViewById(R.id.missed_time);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }

        // A photo value containing "http" is used as a full URL. Anything else is a file name
        // under /img/imgheadpic/ on the base URL, so "a.jpg" becomes UserManage.url +
        // "/img/imgheadpic/a.jpg".
        if (articles.get(position).getUser_photo().contains("http")) {
            ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.user_photo, options);
        } else {
            ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + articles.get(position).getUser_photo(), holderView.user_photo, options);
        }
        LogDetect.send(LogDetect.DataType.specialType, "未接人ID: ", articles.get(position).getId());

        holderView.nickname.setText(articles.get(position).getNickname());
        LogDetect.send(LogDetect.DataType.specialType, "未接人昵称: ", articles.get(position).getNickname());

        // Only the exact style "视频通话" counts as video; any other value, null included, is labelled
        // a missed voice call.
        if ("视频通话".equals(articles.get(position).getCall_style())) {
            holderView.missed_style.setText("未接视频来电");
        } else {
            holderView.missed_style.setText("未接语音来电");
        }

        // The time must match yyyy-MM-dd HH:mm:ss; a value that fails to parse shows no time.
        String  time=articles.get(position).getCall_time();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateTime = null;
            dateTime = sdf.parse(time);

            Calendar cd = Calendar.getInstance();
            cd.setTime(dateTime);
            int hour = cd.get(Calendar.HOUR_OF_DAY);
            int minute = cd.get(Calendar.MINUTE);
            // Minutes below ten get a leading zero but hours do not, so 09:05:30 shows as 9:05 and
            // 14:30:00 as 14:30; the date part is dropped.
            if (minute < 10) {
                holderView.missed_time.setText(hour + ":0" + minute);
            } else {
                holderView.missed_time.setText(hour + ":" + minute);
            }
        } catch (ParseException e) {
            holderView.missed_time.setText("");
            e.printStackTrace();
        }

        // The listener captures this call's position, and a new one replaces it each time the row
        // is rebound, so a recycled row opens the record it currently shows.
        holderView.user_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent();
                intent.setClass(context, Personal_details.class);
                intent.putExtra("user_id",articles.get(position).getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches one row's child views so findViewById runs only when a row is first inflated.
     */
    public class HolderView {
        private ImageView user_photo;
        private TextView nickname,missed_style,missed_time;
    }

}
