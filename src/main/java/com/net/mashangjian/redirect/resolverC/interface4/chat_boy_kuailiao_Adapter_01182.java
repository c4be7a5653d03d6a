/*
 * Feeds a ListView with Member_01182 entries, each showing a photo, a shortened nickname and an
 * age, and opens a profile screen when a row is tapped. getView reuses recycled rows by storing a
 * HolderView as the view's tag and reading it back, which avoids repeated view lookups. Photos go
 * through the shared Universal Image Loader instance. A photo value without "http" in it is
 * treated as a file name under the server base URL from UserManage.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.JELLY_BEAN) public class chat_boy_kuailiao_Adapter_01182 extends BaseAdapter {
    private Context context;
    private ArrayList<Member_01182> list;
    /**
     * Shared by all getView calls; it always holds the holder of the row most recently bound.
     */
    private HolderView holderView = null;
    private String[] strs ;
    private PopupWindow popupWindow;
    private ImageView[] img = new ImageView[10];
    private Activity activity;
    private ListView listview;
    private int m;
    protected Handler requesetHandler;
    private DisplayImageOptions options;
    Intent intent;
    /**
     * Keeps the caller's list reference; the image options skip the memory cache, use the disk
     * cache and decode as RGB_565.
     */
    public chat_boy_kuailiao_Adapter_01182(ArrayList<Member_01182> list, Context context) {
        this.context = context;
        this.list = list;
        intent=new Intent();
        requesetHandler=requesetHandler;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    public int getCount() {
        return list.size();
    }
    public Object getItem(int position) {
        return list.get(position);
    }
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {

        // New rows are inflated and tagged with a fresh holder; recycled rows get their holder
        // back from the tag. A recycled view whose tag is not a HolderView keeps the holder from
        // the previous call.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_boy_kuailiao_list_iteam_01198, null);
            holderView.personal_details=(RelativeLayout)convertView.findViewById(R.id.personal_details);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
            holderView.gender = (ImageView) convertView.findViewById(R.id.gender);
            holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderView.age = (TextView) convertView.findViewById(R.id.age);
            convertView.setTag(holderView);

        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }
        // Values containing "http" are loaded as given; anything else is appended to
        // UserManage.url plus a fixed path, so "a.jpg" becomes UserManage.url +
        // "/img/imgheadpic/a.jpg".
        if(list.get(position).getUser_photo().toString().contains("http")){
            ImageLoader.getInstance().displayImage(list.get(position).getUser_photo().toString(), holderView.user_photo, options);
        }else{
            ImageLoader.getInstance().displayImage(UserManage.url+"/img/imgheadpic/"+list.get(position).getUser_photo().toString(), holderView.user_photo, options);
        }

        String str=list.get(position).getNickname().toString();
        LogDetect.send(LogDetect.DataType.specialType, "totlePage----01215-----", str);
        // Names longer than 5 characters show only their first 4 plus "...": a 6-character name
        // shows 4 characters then "...", and a 5-character name is shown whole.
        if(str.length()>5){
            str= str.substring(0,4);
            holderView.nickname.setText(str+"...");
        }else{
            holderView.nickname.setText(list.get(position).getNickname());
        }
        holderView.age.setText(list.get(position).getAge());

        // The listener is set again on every call so that a recycled row opens the profile for its
        // current position.
        holderView.personal_details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each click builds a new Intent in the shared field, carrying the member id under
                // "user_id".
                intent=new Intent();
                intent.putExtra("user_id",list.get( position).getId() );
                intent.setClass(context, Personal_details.class);
                LogDetect.send(LogDetect.DataType.specialType, "xuqiuguanli_Adapter_01182_id: ",list.get( position).getId());
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Caches the child views of one inflated row so recycled rows skip findViewById.
     */
    class HolderView {
        private ImageView user_photo;
        private ImageView gender;
        private TextView nickname;
        private TextView age;
        private RelativeLayout personal_details;
    }

}
