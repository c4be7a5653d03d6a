/*
 * Shows each FanSign_accept.ListBean as a row with a photo, nickname, gender icon, distance and
 * checkbox, and reports each newly checked row through the subclass's onClickItem. The checkbox
 * starts checked and unclickable for confirmed entries, and for other entries the first check
 * locks the box. When isOnline is true, isOnlineSelect is shared by all rows, so only the first
 * row the user checks is reported and any later check is undone.
 */
package com.net.mashangjian.moduleC.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.mashangjian.R;
import com.net.mashangjian.model.bean.FanSign_accept;
import com.net.mashangjian.utils.ImageLoader;

import java.util.List;

public abstract class FanSignAdapter extends RecyclerView.Adapter<FanSignAdapter.HHolder> {

    private Context mContext;
    private List<FanSign_accept.ListBean> mList;
    private boolean isOnline;//是否为线上
    private String clickID = "";//点击的ID
    private boolean isOnlineSelect = false;//是否选择了线上

    public FanSignAdapter(Context context, List<FanSign_accept.ListBean> mList, boolean isOnline) {
        this.mContext = context;
        this.mList = mList;
        this.isOnline = isOnline;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public HHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fansign_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final HHolder holder, final int position) {
        FanSign_accept.ListBean mBean = mList.get(position);
        String nickname = mBean.getNickname();
        //加载头像
        ImageLoader.loadRoundImage(mContext, mBean.getUser_photo(), holder.ivUserPhoto);
        // The gender check below calls equals on getGender, so the gender must not be null;
        // exactly "女" selects icon_sex_nv, and any other value selects icon_pop_sex_nan.
        holder.tvNickname.setText(nickname);
        //性别图标

        if (mBean.getGender().equals("女")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_sex_nv);
            // setCompoundDrawables draws the drawable within its own bounds, so without setBounds
            // the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvNickname.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_pop_sex_nan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvNickname.setCompoundDrawables(null, null, drawable, null);
        }
        // For example, a distance of 350 is shown as "350 米".
        holder.tvDistance.setText(mBean.getDistance() + " 米");
        // a recycled holder still carries the listener bound for its previous position
        holder.cbSelect.setOnCheckedChangeListener(null);
        // The state is set while no listener is attached, so binding a confirmed row does not call
        // onClickItem; a confirmed row's box stays checked and cannot be clicked.
        holder.cbSelect.setClickable(!mBean.isIs_confirmed());
        holder.cbSelect.setChecked(mBean.isIs_confirmed());
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change locks the box, so the user can check each unconfirmed row only once.
                buttonView.setClickable(false);
                if (isOnline) {
                    if (isOnlineSelect) {//判断线上待确认是否已经选择
                        // Undoing the check fires this listener again with isChecked false; that
                        // call reaches this branch once more, and setChecked(false) on a box that
                        // is already unchecked triggers nothing further.
                        buttonView.setChecked(false);
                    } else {
                        if (isChecked) {
                            isOnlineSelect = true;
                            onClickItem(position, true);
                        }
                    }
                } else {
                    // When not online, every checked row is reported, with no limit on how many.
                    if (isChecked)
                        onClickItem(position, true);

                }
            }
        });
    }

    /**
     * Called with the position of a row the user has just checked; isCheck is always true from
     * this adapter.
     */
    protected abstract void onClickItem(int position, boolean isCheck);


    public class HHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_skill_name)
        TextView tvSkillName;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;


        public HHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 特殊位置刷新
     */
    private void specialUpdate() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        };
        handler.post(runnable);
    }

    /**
     * 获取ID
     */
    public String getId() {
        return clickID;
    }
}
