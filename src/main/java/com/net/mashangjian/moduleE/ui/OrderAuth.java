package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;

/**
 * 接单认证: tells what order-taking authentication asks for (a complete profile and a short
 * video) and starts it on OrderAuth_submit.
 */
public class OrderAuth extends BaseActivity {

    @Override
    protected int onLayout() {
        return R.layout.activity_orderauth;
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.iv_back, R.id.bt_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_auth:
                startActivity(new Intent(mContext, OrderAuth_submit.class));
                finish();
                break;
        }
    }
}
