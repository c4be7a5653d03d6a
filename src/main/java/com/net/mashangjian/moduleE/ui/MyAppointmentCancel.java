/*
 * Lets the user pick one of two cancel reasons for an appointment. It forwards the orderId and
 * type it received to MyAppointmentCancel_send, along with causeStatus 0 for the first button or 1
 * for the second. It then finishes itself.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;

public class MyAppointmentCancel extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bt_one)
    Button btOne;
    @BindView(R.id.bt_two)
    Button btTwo;
    private Intent intent;
    private int orderId;
    private int type;


    @Override
    protected int onLayout() {
        return R.layout.activity_myappointment_cancel;
    }

    @Override
    protected void initEventAndData() {
        // Missing extras fall back to 0 for both orderId and type.
        orderId = getIntent().getIntExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    @OnClick({R.id.iv_back, R.id.bt_one, R.id.bt_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_one:
                // The first button sends causeStatus 0 and the second sends 1; both pass orderId
                // and type through unchanged.
                intent = new Intent(mContext, MyAppointmentCancel_send.class);
                intent.putExtra("causeStatus", 0);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", type);
                startActivity(intent);
                // Finishing after starting the next screen takes this chooser off the back stack,
                // so back from the send screen skips it.
                finish();
                break;
            case R.id.bt_two:
                intent = new Intent(mContext, MyAppointmentCancel_send.class);
                intent.putExtra("causeStatus", 1);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
                break;
        }
    }
}
