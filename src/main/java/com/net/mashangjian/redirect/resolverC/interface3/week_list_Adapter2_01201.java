/*
 * Binds weekly ranking entries to rows built from the rich item layout, showing rank, nickname,
 * weekly amount and avatar, and starts the personal details screen for the tapped entry. The rank
 * text is the position plus 4, and only positions 0 to 6 have their fields set, which gives ranks
 * 4 to 10. Views are recycled through convertView with a HolderView tag. A new click listener is
 * attached on each bind, so the captured position matches the row being shown.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class week_list_Adapter2_01201 extends BaseAdapter {
    private Context context;
    private ArrayList<Member_01201> list;
    private HolderView holderView = null;
    private DisplayImageOptions options;
    /**
     * Shared by all taps and rebuilt on each click before the activity starts.
     */
    private Intent intent;


    public week_list_Adapter2_01201(ArrayList<Member_01201> list,
                                    Context context) {
        this.context = context;
        this.list = list;
        options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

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

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.rich_item_01178, null);
            holderView.linear_haoyouitem_click = (LinearLayout) convertView.findViewById(R.id.linear_haoyouitem_click);
            holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderView.paiming = (TextView) convertView.findViewById(R.id.paiming);
            holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
            holderView.week_inout = (TextView) convertView.findViewById(R.id.week_inout);
            convertView.setTag(holderView);
        }else if(convertView.getTag() instanceof HolderView){
            holderView = (HolderView) convertView.getTag();
        }


        // From position 7 on, the fields are left as they are, so a recycled row keeps its
        // previous rank, name and avatar.
        if (position < 7) {
            // The empty string prefix makes setText receive text rather than an int, which it
            // would treat as a resource id. For example, position 3 shows 7.
            holderView.paiming.setText("" + (position + 4));
            holderView.nickname.setText(list.get(position).getNickname());
            holderView.week_inout.setText(list.get(position).getWeekinout());

            // A photo value containing http is loaded as a URL; otherwise it is taken as a file
            // name under UserManage.url plus /img/imgheadpic/.
            if (list.get(position).getUser_photo().toString().contains("http")) {
                ImageLoader.getInstance().displayImage(list.get(position).getUser_photo(), holderView.touxiang, options);
            } else {
                ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + list.get(position).getUser_photo(), holderView.touxiang, options);

            }
        }

        // Attached outside the position check, so rows from position 7 on still open the details
        // of their own entry.
        holderView.linear_haoyouitem_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent=new Intent();
                // Passes the entry id as the user_id extra. The list is read when the row is
                // tapped, so the entry must still be at that position then.
                intent.putExtra("user_id",list.get(position).getId());
                intent.setClass(context,Personal_details.class);
                LogDetect.send(LogDetect.DataType.specialType, "user_id----: ", list.get(position).getId());
                // Starts the screen from the context given to the constructor, so that context
                // must be able to start an activity.
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    class HolderView {

        private TextView nickname;
        private TextView paiming;
        private TextView week_inout;
        private ImageView touxiang;
        private LinearLayout linear_haoyouitem_click;
    }
}
