/*
 * Checks the signed-in user's goddess status on every resume. onResume starts a background thread
 * built from UsersThread_01182 with the action "senvsheng" and the user id, and gives it the
 * handler. The handler reads a reply tagged 203, writes the shared UserManage.iszhubo and updates
 * the status text and the button. onClick either closes the screen or checks UserManage.gender
 * before opening the form.
 */
package com.net.mashangjian.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.ui.OrderAuth_submit;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01182;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 女神认证: shows whether the signed-in user is a certified goddess (and keeps the answer in
 * UserManage.iszhubo); a woman who is not yet one goes on to the certification form. Asked again
 * each time the screen comes back.
 */
public class renzheng_nvshen_01182 extends Activity implements View.OnClickListener {
    private TextView status;
    private TextView goRenzheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renzheng_nvshen_01182);
        status = (TextView) findViewById(R.id.status);
        goRenzheng = (TextView) findViewById(R.id.go_renzheng);
        findViewById(R.id.return_linear).setOnClickListener(this);
        goRenzheng.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // String concatenation turns the user id into the text that the request parameters need.
        String[] params = {UserManage.userid + ""};
        // Each return to the screen starts a new thread, so a screen reopened quickly can have
        // more than one query in flight.
        new Thread(new UsersThread_01182("senvsheng", params, handler).runnable.get()).start();
    }

    @SuppressWarnings("unchecked")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //203: 女神认证状态
            if (msg.what == 203) {
                ArrayList<Member_01182> list = (ArrayList<Member_01182>) msg.obj;
                // An empty reply changes nothing: iszhubo, the status text and the button keep
                // their previous state.
                if (!list.isEmpty()) {
                    // Any value other than "1", null included, is stored as "0". For example, "2"
                    // gives "0", which shows 未认证 and the button.
                    UserManage.iszhubo = "1".equals(list.get(0).getIs_goddess()) ? "1" : "0";
                    status.setText("1".equals(UserManage.iszhubo) ? "已认证女神" : "未认证");
                    goRenzheng.setVisibility("1".equals(UserManage.iszhubo) ? View.GONE : View.VISIBLE);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.go_renzheng:
                // Only the exact text 女 passes; a null or different gender shows the toast.
                if ("女".equals(UserManage.gender)) {
                    startActivity(new Intent(this, OrderAuth_submit.class));
                } else {
                    ToastUtil.show("仅女性用户可以认证女神");
                }
                break;
        }
    }
}
