/*
 * Shows the system skill list from BaseDate.getSysSkill() as a vertical RecyclerView. Tapping a
 * row opens MySkill_add with that skill's name and id, and this screen closes. When no skill list
 * is available, nothing is attached to the RecyclerView and only the back button does anything.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.base.BaseDate;
import com.net.mashangjian.model.bean.SysSkill_list;
import com.net.mashangjian.moduleE.adapter.MySkillSelectAdapter;

/** 系统技能选择 */
public class MySkill_sysskill_select extends BaseActivity {

    @BindView(R.id.rv_recyclerview)
    RecyclerView mRecyclerView;

    private MySkillSelectAdapter mAdapter;

    @Override
    protected int onLayout() {
        return R.layout.activity_sysskill_select;
    }

    @Override
    protected void initEventAndData() {
        // A null result skips all setup below, so the screen shows an empty list.
        final SysSkill_list skillList = BaseDate.getSysSkill();
        if (skillList != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new MySkillSelectAdapter(mContext, skillList.getList()) {
                @Override
                protected void onClickItem(int position) {
                    // The position indexes the same list that was given to the adapter, so the row
                    // and the skill match as long as that list is not replaced.
                    SysSkill_list.Skill skill = skillList.getList().get(position);
                    Intent intent = new Intent(MySkill_sysskill_select.this.mContext, MySkill_add.class);
                    intent.putExtra("skill_name", skill.getSkillName());
                    // Adding "" turns the id into a String extra, so MySkill_add has to read it
                    // with getStringExtra rather than as a number.
                    intent.putExtra("skill_id", skill.getId() + "");
                    MySkill_sysskill_select.this.startActivity(intent);
                    // Finishing here means pressing back in MySkill_add skips this selection
                    // screen.
                    MySkill_sysskill_select.this.finish();
                }
            };
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

}
