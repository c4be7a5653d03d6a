/*
 * Shows a list of Member_01182 entries in a BaseAdapter, one row per member with nickname, the
 * value of getA in the city field, and a photo loaded through ImageLoader. getView reuses recycled
 * rows through a HolderView kept in each row's tag and fills it from list1 at the given position.
 * It also wires the row's personal_details area to open Personal_details with the member's id. The
 * holderview field is rewritten on every getView call before it is read, so it only ever refers to
 * the row being bound.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.classroot.interface4.RoundImageView;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Aipeng_Adapter_01168 extends BaseAdapter {
    List<Member_01182> list1;
    Context context;
    /**
     * Holder of the row currently being bound; holders stay tied to their rows only through the
     * view tag.
     */
    HolderView holderview;
    private PopupWindow mPopWindow;
    private Handler handler;
    private DisplayImageOptions options;
    private Activity activity;

    public Aipeng_Adapter_01168(List<Member_01182> list1, Context context, Handler myhandler) {
        super();
        this.list1 = list1;
        this.context = context;
        handler = myhandler;
    }


    @Override
    public int getCount() {
        return list1.size();
    }

    @Override
    public Object getItem(int position) {
        return list1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever list1 is reordered or shrinks.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holderview = new HolderView();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.aipeng_search_iteam_01168, null);

            holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderview.city = (TextView) convertView.findViewById(R.id.city);
            holderview.user_photo = (RoundImageView) convertView.findViewById(R.id.user_photo);
            holderview.personal_details = (RelativeLayout) convertView.findViewById(R.id.personal_details);
            convertView.setTag(holderview);

        } else {
            // A recycled row can carry a tag of another type; in that case the views are looked up
            // again and a fresh HolderView replaces the tag.
            if (convertView.getTag() instanceof HolderView) {

                holderview = (HolderView) convertView.getTag();

            } else {
                holderview = new HolderView();

                holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
                holderview.city = (TextView) convertView.findViewById(R.id.city);
                holderview.user_photo = (RoundImageView) convertView.findViewById(R.id.user_photo);
                holderview.personal_details = (RelativeLayout) convertView.findViewById(R.id.personal_details);
                convertView.setTag(holderview);
            }

        }
        // The empty-string prefix turns the value into text, so a null nickname or getA value
        // shows as the word null.
        holderview.nickname.setText(""+list1.get(position).getNickname());
        holderview.city.setText(""+list1.get(position).getA());
        ImageLoader.getInstance().displayImage(list1.get(position).getUser_photo(), holderview.user_photo, options);
        // A new listener is set on every bind, replacing the one left by the row's previous
        // position.
        holderview.personal_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogDetect.send(LogDetect.DataType.specialType, ":-进入个人主页-01168", "点击");
                Intent intent = new Intent(context, Personal_details.class);
                Bundle bundle = new Bundle();
                // The id is sent as a String under the key user_id, and the item is read from
                // list1 when the row is clicked, not when it is bound.
                bundle.putString("user_id", "" + list1.get(position).getId());
                LogDetect.send(LogDetect.DataType.specialType, ":-进入个人主页-01168", "用户id:" + list1.get(position).getId());
                LogDetect.send(LogDetect.DataType.specialType, ":-进入个人主页-01168", "用户user_id:" + list1.get(position).getUser_id());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class HolderView {
        private RoundImageView user_photo;
        private TextView nickname;
        private TextView city;
        private RelativeLayout personal_details;
    }
}
