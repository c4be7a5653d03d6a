/*
 * Shows Baidu map places (PoiInfo) as rows and opens a details screen for a tapped place.
 * onCreateViewHolder inflates each row into an HHolder, whose fields ButterKnife fills.
 * onBindViewHolder then copies one place's name into it, plus the detail info's rating, price, tag
 * and distance when present. The list comes from the constructor or setData and is read directly,
 * without a copy.
 */
package com.net.mashangjian.moduleC.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.net.mashangjian.R;
import com.net.mashangjian.moduleC.ui.MapDetailsActivity;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.StrUtils;

import java.util.List;

public class MapDataAdapter extends RecyclerView.Adapter<MapDataAdapter.HHolder> {

    private Context mContext;
    private List<PoiInfo> mList;

    public MapDataAdapter(Context context, List<PoiInfo> list){
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Swaps in the caller's list without notifying, so the rows change only after a notify call.
     */
    public void setData(List<PoiInfo> list){
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public HHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HHolder holder = new HHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_mapdata_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(HHolder holder, int position) {
        final PoiInfo item = mList.get(position);
        // Every row gets the same round search icon, not a picture of the place.
        ImageLoader.loadRoundImage(mContext,R.mipmap.icon_map_search_img,holder.ivUserPhoto);
        holder.tvTitle.setText(item.getName());
        // Rows whose place has no detail info show a blank rating, price, tag and distance.
        if(item.getPoiDetailInfo()!=null){
            // Ratings fall into whole-number bands. For example, 3.5 fails the first three tests
            // and matches the fourth, giving icon_pf_3. Anything below 1.0 gives icon_pf_0, and
            // 5.0 or more falls through to icon_pf_5.
            if(item.getPoiDetailInfo().getOverallRating()<1.0){
                holder.ivPf.setImageResource(R.mipmap.icon_pf_0);
            }
            else if(item.getPoiDetailInfo().getOverallRating()>=1.0&&item.getPoiDetailInfo().getOverallRating()<2.0){
                holder.ivPf.setImageResource(R.mipmap.icon_pf_1);
            }
            else if(item.getPoiDetailInfo().getOverallRating()>=2.0&&item.getPoiDetailInfo().getOverallRating()<3.0){
                holder.ivPf.setImageResource(R.mipmap.icon_pf_2);
            }
            else if(item.getPoiDetailInfo().getOverallRating()>=3.0&&item.getPoiDetailInfo().getOverallRating()<4.0){
                holder.ivPf.setImageResource(R.mipmap.icon_pf_3);
            }
            else if(item.getPoiDetailInfo().getOverallRating()>=4.0&&item.getPoiDetailInfo().getOverallRating()<5.0){
                holder.ivPf.setImageResource(R.mipmap.icon_pf_4);
            }
            else{
                holder.ivPf.setImageResource(R.mipmap.icon_pf_5);

            }

            holder.tvOneMoney.setText("¥ "+item.getPoiDetailInfo().getPrice()+"/人");
            holder.tvContect.setText(item.getPoiDetailInfo().getTag());
            String distance;
            // Dividing by 1000 gives kilometres. For 999 the result is 0.999, which is under 1, so
            // the text is <1 km. For 1500, StrUtils.div gets 1500.0 over 1000 with 2 as its last
            // argument, and km is appended.
            if(item.getPoiDetailInfo().getDistance()/1000d<1){
                distance = "<1 km";
            }

            else {
                distance = StrUtils.div((double) item.getPoiDetailInfo().getDistance(),1000d,2)+"km";
            }
            holder.tvDistance.setText(distance);
        }
        else {
            // Holders are recycled, so without these resets a row lacking detail info would keep
            // the previous row's rating and text.
            holder.ivPf.setImageDrawable(null);
            holder.tvOneMoney.setText("");
            holder.tvContect.setText("");
            holder.tvDistance.setText("");
        }

        // Each bind replaces the holder's listener with one that captures this row's item, which
        // reaches MapDetailsActivity under the extra key mapData.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MapDetailsActivity.class);
                intent.putExtra("mapData", item);
                mContext.startActivity(intent);
            }
        });
    }


    public class HHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_pf)
        ImageView ivPf;
        @BindView(R.id.tv_one_money)
        TextView tvOneMoney;
        @BindView(R.id.tv_contect)
        TextView tvContect;

        @BindView(R.id.tv_distance)
        TextView tvDistance;

        /**
         * ButterKnife.bind fills the annotated fields through the matching view binder. Its
         * Unbinder is discarded, so the fields stay set while the holder lives.
         */
        public HHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
