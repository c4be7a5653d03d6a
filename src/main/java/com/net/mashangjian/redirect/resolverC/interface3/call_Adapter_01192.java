/*
 * Feeds a ListView with call history rows from a list of Member_aipeng_01192. Each row shows an
 * avatar, nickname, date, call result and call-type icon. getView inflates a fresh row, attaches a
 * HolderView as its tag, then binds the row for the given position. Avatars load through
 * ImageLoader, either from a full URL or from a file name joined to UserManage.url. Tapping an
 * avatar starts Personal_details for that row's user.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class call_Adapter_01192 extends BaseAdapter {

    private ArrayList<Member_aipeng_01192> list;
    private Context context;
    private Intent intent;
    private HolderView holderView;
    private Handler handler;	//消息

    private DisplayImageOptions options;

    public call_Adapter_01192(ArrayList<Member_aipeng_01192> list, Context context,Handler requestHandler){
        this.list = list;
        this.context = context;
        this.handler = requestHandler;
    }

    @Override
    public int getCount() {
        // Reads the list passed in at construction. Rows added to or removed from that list change
        // the count seen on the next layout.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row is inflated from the layout on every call and convertView is not read. As a
        // result, the branch taken below depends on the new view only.
        View view = LayoutInflater.from(context).inflate(R.layout.call_listitem_01192, null);
        LogDetect.send(LogDetect.DataType.specialType, "加载页面call_listitem_01192",view);

        if(view == null){
            holderView 				= new HolderView();
            holderView.headphoto 	= (ImageView)view.findViewById(R.id.headphoto);
            holderView.typeimg			= (ImageView)view.findViewById(R.id.typeimg);

            holderView.nickname 	= (TextView)view.findViewById(R.id.nickname);
            holderView.type 		= (TextView)view.findViewById(R.id.type);

			holderView.time 		= (TextView)view.findViewById(R.id.time);

            view.setTag(holderView);
        }else{
            // A freshly inflated view has no tag, so the holder is built by finding the five child
            // views and is stored with setTag. An existing HolderView tag is reused.
            if(view.getTag() instanceof HolderView){
                holderView = (HolderView)view.getTag();
            }else{
                holderView = new HolderView();
                holderView.headphoto 		= (ImageView)view.findViewById(R.id.headphoto);
                holderView.typeimg			= (ImageView)view.findViewById(R.id.typeimg);

                holderView.nickname 		= (TextView)view.findViewById(R.id.nickname);
                holderView.type 			= (TextView)view.findViewById(R.id.type);
				holderView.time 		= (TextView)view.findViewById(R.id.time);

                view.setTag(holderView);
            }

            LogDetect.send(LogDetect.DataType.specialType, "columnitem_01192","适配器c");

			holderView.nickname.setText(list.get(position).getNickname());
            // Keeps only the text before the first space. A value like "day hh:mm" shows "day",
            // and a value without a space is shown whole.
            holderView.time.setText(list.get(position).getTime().split(" ")[0]);

			// An empty head photo skips loading, leaving the image view as inflated.
			if(!"".equals(list.get(position).getHead_photo()))
            {
				if(list.get(position).getHead_photo().contains("http://") || list.get(position).getHead_photo().contains("https://"))
				{
					ImageLoader.getInstance().displayImage(list.get(position).getHead_photo(), holderView.headphoto, options);
				}
				else{
					ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + list.get(position).getHead_photo(), holderView.headphoto, options);
				}
            }
            // "1" shows the call length from getMinutes, and "0" or empty shows the cancelled
            // label. Any other value leaves the TextView as inflated.
            if(list.get(position).getIs_Call().equals("1")){
            	holderView.type.setText("通话时长:" + list.get(position).getMinutes());
            }else if(list.get(position).getIs_Call().equals("0") || "".equals(list.get(position).getIs_Call())){
            	holderView.type.setText("已取消通话");
            }

			// Matches the type text exactly: the video label gets the video icon and the voice
			// label gets the call icon. Other types keep the layout's image.
			if(list.get(position).getType().equals("视频通话"))
			{
				holderView.typeimg.setImageResource(R.mipmap.message_icon_video_act);
			}
			else if(list.get(position).getType().equals("语音通话"))
			{
				holderView.typeimg.setImageResource(R.mipmap.message_icon_call_act);
			}

            // position is final so the listener can read it. The tap puts that row's user id under
            // the "user_id" extra and starts Personal_details from the adapter's context.
            holderView.headphoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent = new Intent();
                    intent.setClass(context, Personal_details.class);
                    intent.putExtra("user_id", list.get(position).getUser_id());
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }

    /**
     * Holds the row's two ImageViews and three TextViews and is stored as the row view's tag.
     */
    public class HolderView{
        private ImageView headphoto;
		private ImageView typeimg;
        private TextView nickname;
        private TextView time;
        private TextView type;

    }

}
