/*
 * Binds withdrawal records from a list of Member_01201 to ListView rows. getView reuses a recycled
 * row when it carries a HolderView tag and otherwise inflates a new one. It then fills the
 * message, time, status and, for successful withdrawals only, the cash amount. The message shows
 * the cash value times 20.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class cash_list_Adapter_01201 extends BaseAdapter {

    private Context context;
    private ArrayList<Member_01201> list;    //绑定的数据源

    private HolderView holderView = null;
    private DisplayImageOptions options;

    public cash_list_Adapter_01201(ArrayList<Member_01201> list, Context context){
        this.context = context;
        this.list = list;
        // The options cache images on disk, not in memory, and decode them as RGB_565. getView
        // does not load any image with them.
        options = new DisplayImageOptions
                 .Builder()
                 .cacheInMemory(false)
                 .cacheOnDisc(true)
                 .bitmapConfig(Bitmap.Config.RGB_565)
                 .build();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView gets a new row whose holder is saved as its tag. A recycled row
        // supplies its holder through getTag. holderView is a field, so it holds the holder of
        // whichever row was bound last.
        if(convertView == null){
            holderView = new HolderView();

            convertView = LayoutInflater.from(context).inflate(R.layout.cash_01201, null);
            holderView.msg = ((TextView)convertView.findViewById(R.id.msg));
            holderView.time = ((TextView)convertView.findViewById(R.id.time));
            holderView.stat = ((TextView)convertView.findViewById(R.id.stat));
            holderView.cash = ((TextView)convertView.findViewById(R.id.cash));
            holderView.aidou = ((TextView)convertView.findViewById(R.id.aidou));
            convertView.setTag(holderView);
        }else{
            if(convertView.getTag() instanceof HolderView){
                holderView = (HolderView)convertView.getTag();
            }
        }

        // Only the exact status 提现成功 shows the cash and aidou views, with the cash prefixed by a
        // minus. Other statuses set both to INVISIBLE, which keeps their layout space.
        if("提现成功".equals(list.get(position).getStatus())){
            holderView.cash.setVisibility(View.VISIBLE);
            holderView.aidou.setVisibility(View.VISIBLE);
            holderView.cash.setText("-"+list.get(position).getCash());
        }else{
            holderView.cash.setVisibility(View.INVISIBLE);
            holderView.aidou.setVisibility(View.INVISIBLE);
        }

        // Multiplies the cash value by 20, so a cash of "5" gives "申请提现  -100钻石". getCash must
        // parse as an int, or Integer.parseInt throws NumberFormatException while binding.
        holderView.msg.setText("申请提现"+"  -"+(Integer.parseInt(list.get(position).getCash())*20)+"钻石");
        holderView.time.setText(list.get(position).getTime());
        // The status text is shown as stored, so the success check above and this label use the
        // same value.
        holderView.stat.setText(list.get(position).getStatus());
        return convertView;
    }

    /**
     * Caches the five TextViews of a row so a recycled row skips findViewById.
     */
    class HolderView{
        private TextView msg;

        private TextView cash;
        private TextView aidou;

        private TextView time;
        private TextView stat;
    }

}
