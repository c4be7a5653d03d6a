/*
 * Shows the account's bindings, opens each row's screen and signs the user out. On start, a
 * background se_systemset request fills the three rows through requestHandler. A receiver,
 * registered here and unregistered in onDestroy, takes later changes made on the binding screens.
 * Each binding screen is opened with the row's current text, which may be a placeholder.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.ui.WelcomeActivity;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01182;
import com.net.mashangjian.redirect.resolverB.uiface.bangding_phone_01182;
import com.net.mashangjian.redirect.resolverB.uiface.bangding_qq_01182;
import com.net.mashangjian.redirect.resolverB.uiface.bangding_wechat_01182;
import com.net.mashangjian.redirect.resolverB.uiface.blacklist_01182;
import com.net.mashangjian.redirect.resolverD.interface4.ShareHelp;
import com.net.mashangjian.utils.JpushUtils;
import com.net.mashangjian.utils.SpUtils;

import java.util.ArrayList;

/**
 * 系统设置: shows the bound phone, WeChat and QQ (se_systemset) and opens their binding screens,
 * whose "payinfo" broadcast updates the rows; also opens the blacklist and the about page, and
 * logs out.
 */
public class System_setup extends BaseActivity implements View.OnClickListener {
    private TextView tvPhone, tvWechat, tvQq;
    /**
     * A single instance, so the object passed to registerReceiver is the same one that is
     * unregistered.
     */
    private final Receiver receiver = new Receiver();

    @SuppressWarnings("unchecked")
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 201 is handled, and any other reply is ignored; only the first member in
            // the list is shown.
            if (msg.what == 201) {
                ArrayList<Member_01182> list = (ArrayList<Member_01182>) msg.obj;
                if (list != null && !list.isEmpty()) {
                    Member_01182 m = list.get(0);
                    tvPhone.setText(shown(m.getPhone(), "未绑定"));
                    tvWechat.setText(shown(m.getWechat(), "未填写"));
                    tvQq.setText(shown(m.getQq(), "未填写"));
                }
            }
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.activity_system_setup;
    }

    @Override
    protected void initEventAndData() {
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvWechat = (TextView) findViewById(R.id.tv_wechat);
        tvQq = (TextView) findViewById(R.id.tv_qq);
        for (int id : new int[]{R.id.iv_back, R.id.rl_phone, R.id.rl_wechat, R.id.rl_qq, R.id.rl_blacklist,
                R.id.rl_about, R.id.tv_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        // This registration lasts until onDestroy, so updates from a binding screen arrive while
        // that screen is in front of this one.
        registerReceiver(receiver, new IntentFilter("payinfo"));

        String[] params = {UserManage.userid + ""};
        new Thread(new UsersThread_01182("se_systemset", params, requestHandler).runnable.get()).start();
    }

    @Override
    public void onClick(View view) {
        // Back and logout return before startActivity; every other case fills this intent and
        // falls through to it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.rl_phone:
                intent.setClass(this, bangding_phone_01182.class);
                // Passes what the row shows, so an unbound phone is passed as 未绑定 rather than an
                // empty string.
                intent.putExtra("phonenum", tvPhone.getText().toString());
                break;
            case R.id.rl_wechat:
                intent.setClass(this, bangding_wechat_01182.class);
                intent.putExtra("wechatnum", tvWechat.getText().toString());
                break;
            case R.id.rl_qq:
                intent.setClass(this, bangding_qq_01182.class);
                intent.putExtra("qqnum", tvQq.getText().toString());
                break;
            case R.id.rl_blacklist:
                intent.setClass(this, blacklist_01182.class);
                break;
            case R.id.rl_about:
                intent.setClass(this, AboutUsActivity.class);
                break;
            case R.id.tv_logout:
                logout();
                return;
        }
        startActivity(intent);
    }

    /** Clears the stored sign-in and the XMPP connection, and starts the app afresh. */
    private void logout() {
        // Stored values are reset to 0 or empty strings rather than removed, and the in-memory
        // user id and IM manager are reset as well before the restart.
        JpushUtils.deteleAliasTags(this);
        SpUtils.putInt(this, "userid", 0);
        SpUtils.putString(this, "gender", "");
        SpUtils.putString(this, "openid", "");
        SpUtils.putString(this, "unionid", "");
        new ShareHelp().wx_delete();
        UserManage.userid = 0;
        // The manager may never have been created, so it is disconnected only when present and
        // then dropped.
        if (UserManage.imManager != null) {
            UserManage.imManager.xmppDisconnect();
        }
        UserManage.imManager = null;
        ComponentName welcome = new ComponentName(this, WelcomeActivity.class);
        // makeRestartActivityTask clears the task and starts WelcomeActivity as its root, so back
        // cannot return to the signed-in screens.
        startActivity(Intent.makeRestartActivityTask(welcome));
        finish();
    }

    private static String shown(String value, String none) {
        // Null and empty both give the placeholder: shown("", "未填写") returns 未填写.
        return value == null || value.isEmpty() ? none : value;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /** Takes the new value from a binding screen: type 0 phone, 1 WeChat, 2 QQ. */
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or unknown type matches no branch, and the broadcast is ignored. The phone
            // value is set as sent, without a placeholder.
            String type = intent.getStringExtra("type");
            if ("0".equals(type)) {
                tvPhone.setText(intent.getStringExtra("phonenum"));
            } else if ("1".equals(type)) {
                tvWechat.setText(shown(intent.getStringExtra("wechatnum"), "未填写"));
            } else if ("2".equals(type)) {
                tvQq.setText(shown(intent.getStringExtra("qqnum"), "未填写"));
            }
        }
    }
}
