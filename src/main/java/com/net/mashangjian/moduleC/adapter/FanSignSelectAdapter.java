/*
 * Shows each FanSign_accept.ListBean as a swipeable row with a round photo, the nickname, a gender
 * icon beside the name and the distance in metres. SwipeMenuAdapter builds rows in two steps:
 * onCreateContentView inflates the row content, and onCompatCreateViewHolder wraps the view it is
 * handed in an HHolder. Rows are read straight from the list passed in, so changes to that list
 * appear once the adapter is notified.
 */
package com.net.mashangjian.moduleC.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.recyclerview.swipe.SwipeMenuAdapter;
import com.net.mashangjian.R;
import com.net.mashangjian.model.bean.FanSign_accept;
import com.net.mashangjian.utils.ImageLoader;

import java.util.List;

public class FanSignSelectAdapter extends SwipeMenuAdapter<FanSignSelectAdapter.HHolder> {

    private Context mContext;
    private List<FanSign_accept.ListBean> mList;

    public FanSignSelectAdapter(Context context, List<FanSign_accept.ListBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.adapter_fansign_select_item, parent, false);
    }

    @Override
    public HHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // The holder binds its fields against realContentView, which must contain the ids from
        // adapter_fansign_select_item.
        return new HHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final HHolder holder, int position) {
        FanSign_accept.ListBean mBean = mList.get(position);
        String nickname = mBean.getNickname();
        //加载头像
        ImageLoader.loadRoundImage(mContext, mBean.getUser_photo(), holder.ivUserPhoto);
        // The gender check calls equals on getGender, so the gender must not be null; only "女"
        // selects icon_sex_nv.
        holder.tvNickname.setText(nickname);
        //性别图标

        if (mBean.getGender().equals("女")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_sex_nv);
            // setCompoundDrawables needs these bounds; without them the icon has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvNickname.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_pop_sex_nan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvNickname.setCompoundDrawables(null, null, drawable, null);
        }
        // For example, a distance of 350 is shown as "350 米".
        holder.tvDistance.setText(mBean.getDistance() + " 米");
    }

    public class HHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_skill_name)
        TextView tvSkillName;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public HHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
