package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;

public class MySkill_time_select extends BaseActivity {

    /**
     * Stays 0 (no limit) when save is pressed before any box is tapped.
     */
    private int skill_period = 0;//快速接单开工时间 0：不限 1： 白天 2：晚上 3：全天

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.cb_baitian, R.id.cb_wanshang, R.id.cb_quantian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The result goes out as a broadcast, not an activity result, so the listening
                // screen must have registered for this action before save is pressed.
                Intent intentq = new Intent("myskill_add_receiver");
                intentq.putExtra("typeIn", 1);
                intentq.putExtra("skill_period", skill_period);
                sendBroadcast(intentq);

                finish();
                break;
            // The three boxes act as a single choice: each tap clears the other two and sets the
            // matching period value, or 0 when the tapped box ends up unchecked.
            case R.id.cb_baitian:
                // Tapping an already checked box unchecks it and resets the period to 0, so the
                // value follows the boxes on screen.
                cbQuantian.setChecked(false);
                cbWanshang.setChecked(false);
                skill_period = cbBaitian.isChecked() ? 1 : 0;
                break;
            case R.id.cb_wanshang:
                cbQuantian.setChecked(false);
                cbBaitian.setChecked(false);
                skill_period = cbWanshang.isChecked() ? 2 : 0;
                break;
            case R.id.cb_quantian:
                cbBaitian.setChecked(false);
                cbWanshang.setChecked(false);
                skill_period = cbQuantian.isChecked() ? 3 : 0;
                break;
        }
    }

    @BindView(R.id.cb_baitian)
    CheckBox cbBaitian;
    @BindView(R.id.cb_wanshang)
    CheckBox cbWanshang;
    @BindView(R.id.cb_quantian)
    CheckBox cbQuantian;

    @Override
    protected int onLayout() {
        return R.layout.activity_myskilltime_select;
    }

    @Override
    protected void initEventAndData() {

    }

}
