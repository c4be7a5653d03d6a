/*
 * Abstract RecyclerView adapter listing skills, one row per skill. Each row shows the skill name
 * twice, once inside a round badge and once as a title, plus a tip text. The badge gets a filled
 * circle whose color comes from a fixed palette chosen by row position. HHolder binds its views
 * through ButterKnife when created, and taps on a row go to the subclass's onClickItem.
 */
package com.net.mashangjian.moduleE.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.mashangjian.R;
import com.net.mashangjian.model.bean.SysSkill_list;

import java.util.List;

public abstract class MySkillSelectAdapter extends RecyclerView.Adapter<MySkillSelectAdapter.HHolder> {


    private List<SysSkill_list.Skill> mList = null;
    private Context mContext;

    public MySkillSelectAdapter(Context c, List<SysSkill_list.Skill> List) {
        mContext = c;
        mList = List;
    }

    /**
     * Refills the list held since the constructor in place, so the caller's list changes too; no
     * notify call is made here.
     */
    public void setData(List<SysSkill_list.Skill> list) {
        mList.clear();
        mList.addAll(list);
    }

    /**
     * Twenty color resource ids made of the same five colors repeated four times in order, so
     * neighbouring rows never share a color.
     */
    private int[] arrTxt={
            R.color.colorPurple,
            R.color.colorPink,
            R.color.colorGreen,
            R.color.colorThinGreen,
            R.color.colorOrange1,
            R.color.colorPurple,
            R.color.colorPink,
            R.color.colorGreen,
            R.color.colorThinGreen,
            R.color.colorOrange1,
            R.color.colorPurple,
            R.color.colorPink,
            R.color.colorGreen,
            R.color.colorThinGreen,
            R.color.colorOrange1,
            R.color.colorPurple,
            R.color.colorPink,
            R.color.colorGreen,
            R.color.colorThinGreen,
            R.color.colorOrange1};

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public HHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sysskill_select_item, parent, false);
        HHolder vh = new HHolder(view);
        return vh;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(HHolder holder, final int position) {
        SysSkill_list.Skill al = mList.get(position);
        holder.tvSkillNameImg.setText(al.getSkillName());
        holder.tvSkillName.setText(al.getSkillName());
        holder.tvSkillContect.setText(al.getSkillRecommendTips());

        GradientDrawable gd = new GradientDrawable();//创建drawable
        // the color palette repeats for lists longer than the array
        int strokeColor = mContext.getResources().getColor(arrTxt[position % arrTxt.length]);
        // For position 23, 23 % 20 = 3 picks colorThinGreen, the same color as rows 3, 8 and 13.
        gd.setColor(strokeColor);
        // Shape 1 is GradientDrawable.OVAL; passing the literal instead of the named constant is
        // what the WrongConstant suppression covers.
        gd.setShape(1);
        holder.tvSkillNameImg.setBackgroundDrawable(gd);
        System.gc();

        // The click reports the position fixed at bind time.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(position);
            }
        });
    }

    protected abstract void onClickItem(int position);

    public static class HHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_skill_name_img)
        TextView tvSkillNameImg;

        @BindView(R.id.tv_skill_name)
        TextView tvSkillName;
        @BindView(R.id.tv_skill_contect)
        TextView tvSkillContect;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public HHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
