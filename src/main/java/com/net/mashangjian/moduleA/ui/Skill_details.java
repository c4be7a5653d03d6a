/*
 * Shows another user's profile and one of their skills, both taken from the serialized extras
 * "user_infor" and "skill". initEventAndData fills the views and also stores the ids and names
 * that onClick later passes on. The invite button logs an analytics event and starts
 * Subscribe_infor with those values. If either extra is missing, the matching fields stay null and
 * are forwarded as null.
 */
package com.net.mashangjian.moduleA.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.bean.Skill_list;
import com.net.mashangjian.redirect.resolverA.getset.User_01198;
import com.net.mashangjian.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class Skill_details extends BaseActivity {

    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.is_attention)
    ImageView isAttention;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_skill_time)
    TextView tvSkillTime;
    @BindView(R.id.tv_skill_introduce)
    TextView tvSkillIntroduce;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_age)
    TextView tvAge;

    /**
     * target_user_id, name, userPhoto, sub_typec and skillName are set only in initEventAndData
     * and read only when the invite button is tapped.
     */
    private String target_user_id;//目标id
    private String name;
    private String userPhoto;
    /**
     * The skill's numeric id, turned into a String.
     */
    private String sub_typec;
    private String skillName;

    @Override
    protected int onLayout() {
        return R.layout.activity_skill_details;
    }

    @Override
    protected void initEventAndData() {
        User_01198 user;
        Skill_list.ListBean skill;

        Intent intent = getIntent();
        user = (User_01198) intent.getSerializableExtra("user_infor");
        skill = (Skill_list.ListBean) intent.getSerializableExtra("skill");
        // The skill is read only inside this block, so a skill without a user is ignored.
        if (user != null) {
            target_user_id = user.getUser_id();
            name = user.getNickname();
            userPhoto = user.getUser_photo();
            ImageLoader.loadCirclePic(mContext, userPhoto, ivUserPhoto);
            nickname.setText(name);
            // An empty signature is replaced with a placeholder text.
            tvIntroduce.setText(user.getSignature().equals("") ? "本宝宝暂时没想到个签名~" : user.getSignature());
            // "女" selects the female icon; any other gender value, including null, selects the
            // male icon.
            ivGender.setBackgroundResource("女".equals(user.getGender()) ?
                    R.mipmap.icon_female : R.mipmap.icon_male);
            if (skill != null) {
                sub_typec = skill.getId() + "";
                skillName = skill.getName();
                tvSkill.setText(skill.getName());
                // Period 1 maps to 白天, 2 to 晚上, and any other value to 全天; for example, 3 gives
                // "空闲时间 :全天".
                tvSkillTime.setText("空闲时间 :" + ((skill.getPeriod()) == 1 ? "白天" :
                        (skill.getPeriod() == 2 ? "晚上" : "全天")));
                tvSkillIntroduce.setText(skill.getContent());

            }
        }
    }


    @OnClick({R.id.iv_back, R.id.bt_sixin, R.id.bt_comingsee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_sixin:

                break;
            case R.id.bt_comingsee:
                // Records the "date_Invitation" event with MobclickAgent before opening the
                // booking screen.
                MobclickAgent.onEvent(mContext, "date_Invitation");
                Intent intent = new Intent(mContext, Subscribe_infor.class);
                // The extra keys must match the ones Subscribe_infor reads.
                intent.putExtra("sub_type", sub_typec);
                intent.putExtra("target_user_id", target_user_id);
                intent.putExtra("userName", name);
                intent.putExtra("userPhoto", userPhoto);
                intent.putExtra("skillName", skillName);
                intent.putExtra("price", skillName);
                startActivity(intent);
                break;
        }
    }
}
