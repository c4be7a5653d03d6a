package com.net.mashangjian.redirect.resolverC.interface3;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

// message_Adapter_01192.java(适配器c)
//历史消息
public class message_Adapter_01192 extends BaseAdapter {
    private ArrayList<Member_aipeng_01192> list;
    private Handler handler;
    private DisplayImageOptions options;
    private Context context;
    /**
     * Holds the holder of the most recently bound row and is replaced on every getView call.
     */
    private HolderView holderView;

    //构造方法
    public message_Adapter_01192(ArrayList<Member_aipeng_01192> list, Context context,
                                 Handler requesthandler) {
        this.list = list;
        this.context = context;
        this.handler = requesthandler;
    }

    @Override
    public int getCount() {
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
        // convertView is not used; each call inflates a fresh row from the message item layout.
        View view= View.inflate(context, R.layout.msg_listitem_01192, null);
        if (view == null) {
            holderView = new HolderView();
            holderView.headphoto = (ImageView) view.findViewById(R.id.headphoto);
            holderView.nickname= (TextView) view.findViewById(R.id.nickname);
            holderView.msg= (TextView) view.findViewById(R.id.msg);
            holderView.time = (TextView) view.findViewById(R.id.time);
            view.setTag(holderView);
        } else{
            // A HolderView tag is reused as it is; any other tag leads to looking up the four
            // views and storing a new holder as the tag.
            if (view.getTag() instanceof HolderView){
                holderView = (HolderView) view.getTag();
            }else {
                holderView = new HolderView();
                holderView.headphoto = (ImageView) view.findViewById(R.id.headphoto);
                holderView.nickname= (TextView) view.findViewById(R.id.nickname);
                holderView.msg= (TextView) view.findViewById(R.id.msg);
                holderView.time = (TextView) view.findViewById(R.id.time);
                view.setTag(holderView);
            }

        LogDetect.send(LogDetect.DataType.specialType, "columnitem_01192", "适配器c");

        //给对话设置list值set数据
            holderView.nickname.setText(list.get(position).getNickname());
            holderView.msg.setText(list.get(position).getContent());
            holderView.time.setText(list.get(position).getTime());
            // UniversalImageLoader方法：加载图片的url链接
            if(!"".equals(list.get(position).getHead_photo())) {
                if (list.get(position).getHead_photo().contains("http://")
                        || list.get(position).getHead_photo().contains("https://")) {
                    // ImageLoader fetches and decodes the image asynchronously and sets the bitmap
                    // on the view when it finishes.
                    ImageLoader.getInstance().displayImage(list.get(position).getHead_photo(),
                            holderView.headphoto, options);
                } else {
                    // Example of a relative value: a.jpg becomes UserManage.url followed by
                    // /img/imgheadpic/a.jpg.
                    ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + list.get(position).getHead_photo(),
                            holderView.headphoto, options);
                }
            }
         }

        return view;

    }

    //对控件进行实例化
    public class HolderView {
        private ImageView headphoto;
        private TextView nickname;
        private TextView msg;
        private TextView time;
    }
}
