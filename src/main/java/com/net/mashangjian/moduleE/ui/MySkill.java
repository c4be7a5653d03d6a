/*
 * Shows the current user's skills in three fixed slots and opens the right screen when a slot is
 * tapped. On every onResume it starts a background thread that requests "skill_list" for the user.
 * It then resets all three slots to the add icon, with empty text and null beans. The reply comes
 * back to requestHandler, which fills the slots in list order, updates the count label and then
 * starts a "user_sys_skill_list" request. Tapping a filled slot opens MySkill_add with that skill
 * as the "skillBean" extra; tapping an empty slot opens MySkill_sysskill_select.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Skill_list;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.moduleMain.controller.UsersThread_main;

import java.util.HashMap;
import java.util.Map;

public class MySkill extends BaseActivity {

    @BindView(R.id.tv_skill_num)
    TextView tvSkillNum;
    @BindView(R.id.tv_skill_1)
    TextView tvSkill1;
    @BindView(R.id.tv_skill_2)
    TextView tvSkill2;
    @BindView(R.id.tv_skill_3)
    TextView tvSkill3;

    private int[] arrBackground = {R.drawable.bg_circle_pink, R.drawable.bg_circle_purple, R.drawable.bg_circle_green, R.drawable.bg_circle_orange};
    private int[] arrTxt = {R.color.colorPurple, R.color.colorPink, R.color.colorGreen, R.color.colorThinGreen, R.color.colorOrange1,
            R.color.colorPurple, R.color.colorPink, R.color.colorGreen, R.color.colorThinGreen, R.color.colorOrange1};

    /**
     * Holds the most recently started request thread; it is replaced on each onResume.
     */
    private Thread thread;
    /**
     * Reused for every navigation from this screen.
     */
    private Intent intent;
    /**
     * The skills shown in slots 1 to 3; null marks an empty slot, which a tap routes to the
     * system-skill picker instead of the editor.
     */
    private Skill_list.ListBean skillBean1,skillBean2,skillBean3;

    /**
     * Gives BaseActivity the layout to inflate for this screen.
     */
    @Override
    protected int onLayout() {
        return R.layout.activity_myskill;
    }

    /**
     * Nothing is prepared here; loading happens in onResume so the slots refresh each time the
     * activity comes back to the foreground.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request carries only the current user's id, taken from UserManage.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", UserManage.userid);
        // requestHandler is passed in, so the result is delivered to handleMessage below.
        UsersThread_self usersThread = new UsersThread_self("skill_list", paramsMap, requestHandler);
        thread = new Thread(usersThread.runnable);
        thread.start();

        // The slots are reset after the thread starts, but the reply cannot overwrite them early.
        // The handler runs on the main thread, which is busy in onResume until this method
        // returns.
        tvSkill1.setBackgroundResource(R.mipmap.icon_add_skill);
        tvSkill2.setBackgroundResource(R.mipmap.icon_add_skill);
        tvSkill3.setBackgroundResource(R.mipmap.icon_add_skill);
        tvSkill1.setText("");
        tvSkill2.setText("");
        tvSkill3.setText("");
        // Clearing the beans makes every slot count as empty until the new list arrives.
        skillBean1 = null;
        skillBean2 = null;
        skillBean3 = null;
    }

    @OnClick({R.id.iv_back, R.id.tv_skill_1, R.id.tv_skill_2, R.id.tv_skill_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Slot 1 opens the editor for its skill, or the picker when empty; slots 2 and 3 below
            // follow the same rule.
            case R.id.tv_skill_1:
                if (skillBean1 != null){
                intent = new Intent(mContext, MySkill_add.class);
                intent.putExtra("skillBean", skillBean1);
                }else {
                    intent = new Intent(mContext, MySkill_sysskill_select.class);
                }
                startActivity(intent);
                // The bean is dropped once the screen is launched; onResume reloads it from the
                // server when this activity returns.
                skillBean1 = null;
                break;
            case R.id.tv_skill_2:
                if (skillBean2 != null){
                intent = new Intent(mContext, MySkill_add.class);
                intent.putExtra("skillBean", skillBean2);
                }else {
                    intent = new Intent(mContext, MySkill_sysskill_select.class);
                }
                startActivity(intent);
                skillBean2 = null;
                break;
            case R.id.tv_skill_3:
                if (skillBean3 != null){
                intent = new Intent(mContext, MySkill_add.class);
                intent.putExtra("skillBean", skillBean3);
                }else {
                    intent = new Intent(mContext, MySkill_sysskill_select.class);
                }
                startActivity(intent);
                skillBean3 = null;
                break;
        }
    }

    /**
     * Receives request results on the main thread, so it can update the views directly.
     */
    private Handler requestHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Message code 1 carries a Skill_list in obj.
            switch (msg.what) {
                case 1:
                    Skill_list bean = (Skill_list) msg.obj;

                    // Only sizes 1 to 3 fill slots; an empty list falls to the else branch and
                    // shows the count as 0.
                    if (bean.getList().size() == 1) {
                        // Slots are filled in list order with fixed colours: pink, purple, green.
                        // For a two-item list, slots 1 and 2 get names and beans, slot 3 keeps the
                        // add icon, and the label reports 2 added.
                        skillBean1 = bean.getList().get(0);
                        tvSkill1.setBackgroundResource(R.drawable.bg_circle_pink);
                        tvSkill1.setText(bean.getList().get(0).getName());
                        tvSkillNum.setText("最多添加3个技能,已添加1个");
                    } else if (bean.getList().size() == 2) {
                        skillBean1 = bean.getList().get(0);
                        skillBean2 = bean.getList().get(1);
                        tvSkill1.setBackgroundResource(R.drawable.bg_circle_pink);
                        tvSkill1.setText(bean.getList().get(0).getName());
                        tvSkill2.setBackgroundResource(R.drawable.bg_circle_purple);
                        tvSkill2.setText(bean.getList().get(1).getName());
                        tvSkillNum.setText("最多添加3个技能,已添加2个");
                    } else if (bean.getList().size() == 3) {
                        skillBean1 = bean.getList().get(0);
                        skillBean2 = bean.getList().get(1);
                        skillBean3 = bean.getList().get(2);
                        tvSkill1.setBackgroundResource(R.drawable.bg_circle_pink);
                        tvSkill1.setText(bean.getList().get(0).getName());
                        tvSkill2.setBackgroundResource(R.drawable.bg_circle_purple);
                        tvSkill2.setText(bean.getList().get(1).getName());
                        tvSkill3.setBackgroundResource(R.drawable.bg_circle_green);
                        tvSkill3.setText(bean.getList().get(2).getName());
                        tvSkillNum.setText("最多添加3个技能,已添加3个");
                    } else {
                        tvSkillNum.setText("最多添加3个技能,已添加0个");
                    }

                    // Starts only after the slots are filled. It uses UsersThread_main, and no
                    // handler is passed, so this request's result is not handled in this class.
                    Map<String, Object> param = new HashMap<>();
                    param.put("user_id", UserManage.userid);
                    UsersThread_main usersThread = new UsersThread_main("user_sys_skill_list", param);
                    Thread thread = new Thread(usersThread.runnable);
                    thread.start();
                    break;

            }
        }
    };
}
